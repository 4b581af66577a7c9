/*
 * Registers a notification channel and builds notifications for it, using the base context wrapped
 * as a ContextWrapper. The channel is created whenever an instance is constructed, so a
 * Notification.Builder from oreoNotification always has its channel in place. The caller builds
 * the result and posts it through manager() with its own ID.
 */
package br.com.dortetia.umyangkwantraining.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.extensions.asBitmap
import br.com.dortetia.umyangkwantraining.extensions.asDrawable
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.captalise

import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.CropCircleTransformation

class OreoNotification(base: Context) : ContextWrapper(base) {

    val CHANNEL_ID = "br.com.example.umyangkwantraining"
    val CHANNEL_NAME = "UmYangKwan Training"

    /**
     * Creating a channel whose ID already exists does not reset the user's settings for it, so
     * running this on every construction is harmless.
     */
    init {
        createChannel()
    }

    private fun createChannel() {
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.lightColor = Color.parseColor("#ff660000")
        // On a secure lock screen, only basic information is shown and the notification's content
        // stays hidden.
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        manager().createNotificationChannel(channel)
    }

    fun manager(): NotificationManager {
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Loads the picture synchronously, so this must not run on the main thread, where Picasso's
     * get() throws. Any failure while loading falls back to the placeholder drawable converted to
     * a bitmap.
     */
    fun oreoNotification(
        title: String, body: String,
        intent: PendingIntent, soundUri: Uri,
        icon: String, picture: String
    ):
            Notification.Builder {

        val builder: Notification.Builder
        var picToView: Bitmap? = null
        try {
            val bitmap = Picasso.get().load(picture).transform(CropCircleTransformation()).placeholder(R.drawable.ic_account_circle_black_48dp).get()
            picToView = bitmap
        } catch (e: Exception) {
            // If asDrawable returns null, let still runs with null, so picToView stays null and
            // the notification has no large icon.
            R.drawable.ic_account_circle_black_48dp.asDrawable()?.asBitmap().let {
                picToView = it
            }
        }
        builder = Notification.Builder(applicationContext, CHANNEL_ID)
            .setContentIntent(intent)
            .setContentTitle(title.captalise())
            .setContentText(body.asHtml())
            .setAutoCancel(true)
            .setSound(soundUri)
            .setSmallIcon(icon.toInt())
            .setLargeIcon(picToView)
            .setWhen(System.currentTimeMillis())
            .setStyle(Notification.BigTextStyle().bigText(body.asHtml()).setBigContentTitle(title.captalise()))

        // The builder is returned unbuilt so the caller chooses when to build it and which
        // notification ID to use.
        return builder

    }

}
