/*
 * Handles incoming Firebase messages and shows a notification only when the message's "sented"
 * entry equals the current user's email ID. The notification is built by OreoNotification on its
 * channel. The sender's "user" entry picks the pending-intent request code and the notification
 * ID, and it is passed on to SplashActivity. New tokens are stored as in MyFirebaseIdService.
 */
package br.com.dortetia.umyangkwantraining.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.app.NotificationManager

import androidx.core.app.NotificationCompat

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.activities.SplashActivity
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.captalise
import br.com.dortetia.umyangkwantraining.mvvm.MainModel

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso

import java.io.IOException

import jp.wasabeef.picasso.transformations.CropCircleTransformation

class MyFirebaseMessaging : FirebaseMessagingService() {

    private var model = MainModel()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        model.updateToken("tokens|${App().user.emailID}", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message without a "sented" entry gives null here. Such a message does not match a
        // non-null email ID, so it is dropped with no notification.
        val sented = remoteMessage.data["sented"]
        if (App().user.emailID == sented) {
            sendOreoNotification(remoteMessage)
        }
    }

    private fun sendOreoNotification(remoteMessage: RemoteMessage) {
        val user = remoteMessage.data["user"]
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val picture = remoteMessage.data["picture"]

        // The "user" entry must be present or this throws NullPointerException. Its hash serves as
        // both the request code and the notification ID. Each sender therefore gets its own
        // pending intent, and a later message from the same sender replaces the earlier
        // notification.
        val hash = user!!.hashCode()

        val intent = Intent(this, SplashActivity::class.java)
        val bundle = Bundle()
        bundle.putString("userid", user)
        intent.putExtras(bundle)
        // If SplashActivity is already in the task, the activities above it are cleared rather
        // than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_ONE_SHOT lets the intent fire once. FLAG_IMMUTABLE stops other apps from altering
        // it, and apps targeting Android 12 or later must state either this flag or FLAG_MUTABLE.
        val pendingIntent = PendingIntent.getActivity(this, hash, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val oreoNotification = OreoNotification(this)
        // The icon travels as the string form of its resource ID and is turned back with toInt.
        // The title, body and picture entries must be present or the !! throws.
        val builder =
            oreoNotification.oreoNotification(title!!, body!!, pendingIntent, defaultSound, R.drawable.ic_umyangkwan.toString(), picture!!)

        // A negative hash maps to 0; for example, a hash of -5 becomes ID 0. All senders with
        // non-positive hashes share ID 0 and replace one another's notification.
        val notificationId = if (hash > 0) hash else 0
        oreoNotification.manager().notify(notificationId, builder.build())

    }

    /**
     * Follows the same steps as sendOreoNotification but uses NotificationCompat.Builder with no
     * channel ID. An IOException from the picture load propagates to the caller.
     */
    @Throws(IOException::class)
    private fun sendNotification(remoteMessage: RemoteMessage) {

        val user = remoteMessage.data["user"]
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val picture = remoteMessage.data["picture"]

        val hash = user!!.hashCode()

        val intent = Intent(this, SplashActivity::class.java)
        val bundle = Bundle()
        bundle.putString("userid", user)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = PendingIntent.getActivity(this, hash, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Picasso's get() loads the picture synchronously on the calling thread and crops it to a
        // circle.
        val bitmap = Picasso.get().load(picture).transform(CropCircleTransformation()).placeholder(R.drawable.ic_account_circle_black_48dp).get()

        val builder = NotificationCompat.Builder(this)
            .setContentIntent(pendingIntent)
            .setContentTitle(title!!.captalise())
            .setContentText(body!!.asHtml())
            .setAutoCancel(true)
            .setSound(defaultSound)
            .setSmallIcon(R.drawable.ic_umyangkwan)
            .setLargeIcon(bitmap)
            .setWhen(System.currentTimeMillis())
            .setStyle(NotificationCompat.BigTextStyle().bigText(body.asHtml()).setBigContentTitle(title.captalise()))

        val noti = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = if (hash > 0) hash else 0
        noti.notify(notificationId, builder.build())
    }

}
