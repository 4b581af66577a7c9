/*
 * Checks that MyFirebaseMessaging shows a data message only to its addressee and saves a new
 * token, and that NotificationReceiver shows its toast. Robolectric shadows stand in for the
 * notification manager and toasts.
 */
package br.com.dortetia.umyangkwantraining.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import br.com.dortetia.umyangkwantraining.broadcasts.NotificationReceiver
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.activities.SplashActivity
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.models.UYKUser
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingTest {
    @get:Rule val server = DataServerRule()

    /**
     * "sented" holds the key of the addressee; "user" is the key passed on to the tap intent.
     */
    private fun message(to: String) = RemoteMessage.Builder(to).setData(mapOf(
        "user" to "helena_souza_example_com", "sented" to to,
        "title" to "confirmação", "body" to "Sua faixa foi confirmada", "picture" to ""
    )).build()

    @Test
    fun aMessageIsShownOnlyToTheUserItIsAddressedTo() {
        App().user = UYKUser(email = "joao.pereira@example.com")
        val service = Robolectric.buildService(MyFirebaseMessaging::class.java).create().get()
        val notifications = shadowOf(App().getSystemService(NotificationManager::class.java))

        service.onMessageReceived(message("ana_lima_example_com"))
        // A message for another key posts no notification.
        assertEquals(0, notifications.allNotifications.size)

        service.onMessageReceived(message("joao_pereira_example_com"))
        val shown = notifications.allNotifications.single()
        // The title is shown with its first letter capitalized.
        assertEquals("Confirmação", shown.extras.getString(Notification.EXTRA_TITLE))
        // Tapping the notification opens SplashActivity with the "user" value as the "userid"
        // extra.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("helena_souza_example_com", tap.getStringExtra("userid"))
    }

    @Test
    fun theReceiverShowsItsToastMessage() {
        App().sendBroadcast(Intent(App(), NotificationReceiver::class.java).putExtra("toastMessage", "Aula amanhã"))
        // The broadcast is delivered only when the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Aula amanhã", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewTokenIsKeptUnderTheUser() {
        App().user = UYKUser(email = "ana.lima@example.com")
        Robolectric.buildService(MyFirebaseMessaging::class.java).create().get().onNewToken("token-novo")

        // The token is stored as a JSON string under the user's key in "tokens".
        assertEquals("\"token-novo\"", server.json("pro/tokens/ana_lima_example_com"))
    }
}
