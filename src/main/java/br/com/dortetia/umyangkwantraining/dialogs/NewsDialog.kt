/*
 * Shows an alerter banner with the count of confirmations when new events are flagged. The block
 * passed to alerter clears the flag and then calls the callback.
 */
package br.com.dortetia.umyangkwantraining.dialogs

import android.app.Activity
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.alerter

class NewsDialog(val context: Activity) {
    fun show(callback: () -> Unit = { }) {
        // Unlike DonationDialog, this still calls callback right away when there is nothing to
        // show.
        if (!App().showNewEvents) return callback()

        context.alerter(2,
            R.string.title_new_events,
            context.getString(R.string.message_new_events).format(App().confirmations.size),
            4000L, R.drawable.ic_newspaper_black_24dp, R.color.dark_goldenrod) {
            App().showNewEvents = false
            callback()
        }
    }
}
