/*
 * Builds the list of in-app notifications for the main screen and publishes it through
 * _notifications. It first checks remote messages meant for everyone and for the current user. It
 * then adds fixed prompts for new events, first use, rating, donations and tips, each gated by
 * flags in App(). The order of the checks sets the order of the notifications in the list. Every
 * button carries an action object that receives this view model. The usage counter is raised on
 * each call, between the first-use and rating checks.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.asDate
import br.com.dortetia.umyangkwantraining.extensions.openUrl
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Dates
import br.com.dortetia.umyangkwantraining.models.Message
import br.com.dortetia.umyangkwantraining.models.Notification
import br.com.dortetia.umyangkwantraining.util.Consts

import com.google.gson.Gson

internal suspend fun MainViewModel.checkNotificationsBlock() {
    // Runs twice: once for messages stored under "all" and once for those stored under the
    // signed-in user's emailID.
    for (emailId in listOf("all", App().user.emailID)) {
        // Messages retrieving
        val publishedUrl = App().firebase.ROOT_BASE + "/messages/$emailId/published.json"
        val published = publishedUrl.openUrl()

        var response = ""

        // The message body is fetched only when the published flag reads exactly "true". Any other
        // reply, including an empty one, leaves response empty, so the message is skipped.
        if ("true" == published) {
            val messageUrl = App().firebase.ROOT_BASE + "/messages/$emailId.json"
            response = messageUrl.openUrl()
        }

        if (response.isNotEmpty()) {
            val message = Gson().fromJson(response, Message::class.java)

            // The expires text must match Consts.FULL_DATE_FORMAT. The message shows only while
            // this date is later than today.
            val expirationDate = message.expires.asDate(Consts.FULL_DATE_FORMAT)

            // Case-insensitive match on each id of the ';'-separated list of dismissed ids
            val hasBeenDismissed = App().settings.dismissedMessages.split(";").any { it.equals(message.id, ignoreCase = true) }

            // Example: with dismissedMessages "m1;M2", a message with id "m2" counts as dismissed
            // and is skipped even before it expires.
            if (!hasBeenDismissed && expirationDate > Dates.today) {
                // Discard hands MessageDismissal the emailId and the message. The answer button is
                // added only when message.answer is true, otherwise neutralButton is null.
                val notification = Notification(
                        title = message.title,
                        message = message.text,
                        icon = R.drawable.ic_hkd_messages,
                        positiveButton = Notification.Button(str(R.string.btn_ok), NotificationsEmptyRefresh(this)),
                        negativeButton = Notification.Button(str(R.string.btn_discard), MessageDismissal(emailId, this, message)),
                        neutralButton = if (message.answer) Notification.Button(str(R.string.btn_answer), NotificationMessagesUpdate(this)) else null
                )

                App().notifications.add(notification)
            }
        }
    }

    // New events notification
    if (App().showNewEvents) {
        // Only a positive button is given, and it carries NewEventsHidden.
        val notification = Notification(
                title = str(R.string.title_new_events),
                message = str(R.string.message_new_events),
                icon = R.drawable.ic_newspaper_black_24dp,
                positiveButton = Notification.Button(str(R.string.btn_discard), NewEventsHidden(this)))

        App().notifications.add(notification)
    }

    // First use notification, not shown to visitors
    if (App().settings.firstUse && !App().user.isVisitor) {
        val notification = Notification(
                title = str(R.string.title_first_use),
                message = str(R.string.message_first_use),
                icon = R.drawable.ic_first_use,
                positiveButton = Notification.Button(str(R.string.btn_ok), FirstUseDone(this)),
                negativeButton = Notification.Button(str(R.string.btn_not_yet), NotificationsEmptyUpdate(this)),
                neutralButton = Notification.Button(str(R.string.btn_done), FirstUseReset(this))
        )

        App().notifications.add(notification)
    }

    // Used times counter
    App().settings.usedTimes++

    // Rating
    if (App().settings.usedTimes > 8 && !App().settings.alreadyRated) {
        // usedTimes was just incremented, so a counter at 8 before this call becomes 9 and the
        // prompt appears. It then reappears on every call until alreadyRated is true.
        val notification = Notification(
                title = str(R.string.rating),
                message = str(R.string.message_rating),
                icon = R.drawable.ic_star,
                positiveButton = Notification.Button(str(R.string.btn_ok), RatingDone(this)),
                negativeButton = Notification.Button(str(R.string.btn_later), RatingReset(this)),
                neutralButton = Notification.Button(str(R.string.btn_done), AlreadyRatedSet(this)))

        App().notifications.add(notification)
    }

    // Donations
    if (App().settings.showDonation) {
        // Shown only on multiples of donateDays. With donateDays 5, the prompt appears when
        // usedTimes is 5, 10, 15 and so on.
        if (App().settings.usedTimes % App().settings.donateDays == 0) {
            val notification = Notification(
                    title = str(R.string.title_donations),
                    message = str(R.string.message_donations),
                    icon = R.drawable.ic_donate_black_24dp,
                    positiveButton = Notification.Button(str(R.string.btn_donation_positive), DonationShown(this)),
                    negativeButton = Notification.Button(str(R.string.btn_donation_later), DonateDaysShort(this)),
                    neutralButton = Notification.Button(str(R.string.btn_donation_neutral), DonateDaysReset(this))
            )

            App().notifications.add(notification)
        }
    }

    // Tips
    if (App().settings.showTips) {
        // Elvis binds tighter than >, so a missing tips object or list counts as 0. At least two
        // tips are needed to add this entry.
        if (App().tips?.list?.size ?: 0 > 1) {
            val notification = Notification(
                    title = str(R.string.title_master_tips),
                    message = "...",
                    icon = R.drawable.ic_hkd_tips,
                    positiveButton = Notification.Button(str(R.string.btn_see), MasterTipsUpdate(this)))

            App().notifications.add(notification)
        }
    }

    // Posts a new list copied from App().notifications, so later adds do not change the posted
    // list. postValue allows this to be called off the main thread.
    _notifications.postValue(App().notifications.toMutableList())
}
