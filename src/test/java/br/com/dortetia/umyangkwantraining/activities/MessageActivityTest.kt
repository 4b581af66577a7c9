/*
 * Tests MessageActivity, opened by the admin for João with his name, email and emailID as extras,
 * and the MessageViewModel behind it. Sending writes the message under João's id and pushes to his
 * token, read from the tokens App() holds; the mail button hands the text to a mail app instead.
 * An empty body is stopped before the confirm dialog, and an empty recipient is turned into an
 * error result by the view model.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.getJson
import br.com.dortetia.umyangkwantraining.models.Dates
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.MainModel
import br.com.dortetia.umyangkwantraining.mvvm.MessageViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import br.com.dortetia.umyangkwantraining.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    @get:Rule val server = DataServerRule()

    private lateinit var activity: MessageActivity
    private val joao = "joao_pereira_example_com"

    @Before
    fun openFromTheUsersRowOfJoao() {
        // The admin is loaded from the server as the sender; getJson!! fails the setup if the
        // entry does not read as a user.
        App().user = MainModel().retrieveUser("mestre_carlos_example_com").getJson<UYKUser>()!!
        // The send looks up the recipient's push token among these.
        App().tokens = MainModel().retrieveTokens()
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java)
            .putExtra("user", "João Pereira").putExtra("email", "joao.pereira@example.com").putExtra("emailID", joao)
        activity = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
    }

    @Test
    fun sendWritesTheMessageWithTheNameFilledAndPushesTheUser() {
        activity.binding.messageTitle.setText("Treino")
        // The test expects %username% to be replaced with the recipient's name in upper case, here
        // JOÃO PEREIRA.
        activity.binding.messageText.setText("Olá %username%, até sábado.")
        activity.binding.messageBtnSend.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { server.server.pushes().isNotEmpty() }

        val message = JSONObject(server.json("pro/messages/$joao"))
        assertEquals("Olá JOÃO PEREIRA, até sábado.", message.getString("text"))
        assertEquals("Treino", message.getString("title"))
        assertTrue(message.getBoolean("published") && message.getBoolean("answer"))
        // expires is stored as text in FULL_DATE_FORMAT, so it is parsed back to milliseconds.
        val expires = SimpleDateFormat(Consts.FULL_DATE_FORMAT).parse(message.getString("expires"))!!.time
        // the app's Dates.today is fixed when first read
        assertTrue(abs(expires - Dates.today.time - 3 * 86_400_000L) < 60_000)
        // The single push must name João's token as stored under pro/tokens.
        assertTrue(server.server.pushes().single().contains(JSONObject(server.json("pro/tokens")).getString(joao)))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyBodyIsRefusedAndMailIsHandedToTheMailApp() {
        val before = server.json("pro/messages/$joao")
        activity.binding.messageTitle.setText("Treino")
        activity.binding.messageBtnSend.performClick()
        // With no body, no confirm dialog opens; an alerter banner is shown and the stored message
        // stays as it was.
        assertNull(ShadowDialog.getLatestDialog())
        assertNotNull(activity.window.decorView.findViewWithTag<View>("alerter-banner"))
        assertEquals(before, server.json("pro/messages/$joao"))

        activity.binding.messageText.setText("Olá")
        activity.binding.messageBtnSendMail.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        // The mail button starts a SENDTO intent with the recipient's email as an array and the
        // body as text.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("joao.pereira@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Olá", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEmptyRecipientIsReportedAsAnErrorAndNotSent() {
        val vm = MessageViewModel()
        // Called directly with an empty recipient id, then the main looper is idled so the result
        // is posted.
        vm.send("", "Treino", "Olá")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("DO_MESSAGE_ERROR", vm.result.value?.first)
        // The test also expects no expires entry directly under pro/messages.
        assertEquals("null", server.json("pro/messages/expires"))
    }
}
