/*
 * Exercises LoginActivity's sign-in paths under Robolectric with the data server rule, checking
 * the stored user entries and App() afterwards. The Google path goes through answerSignIn, which
 * taps the button, catches the sign-in intent the screen starts and feeds a result back through
 * onActivityResult with the email and name as extras. signIn adds waiting for the screen to finish
 * and start MainActivity. The activity is lazy, so each test builds it only when the test body
 * first touches it.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.waitUntil
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = DataServerRule()

    private val login by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }

    /** Taps the Google button and answers the sign-in intent as the device's sign-in app would. */
    private fun answerSignIn(resultCode: Int, data: Intent) {
        login.findViewById<View>(R.id.login_btn_google).performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        // Fails early if the button started anything but the Google sign-in intent.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, request.intent.action)
        // Answers with the request code the screen used, so its result handler accepts it.
        shadowOf(login).callOnActivityResult(request.requestCode, resultCode, data)
    }

    private fun signIn(email: String, name: String) {
        answerSignIn(Activity.RESULT_OK, Intent().putExtra("email", email).putExtra("name", name))
        waitForMain()
    }

    private fun waitForMain() {
        waitUntil { login.isFinishing }
        // nextStartedActivity consumes the started intent, so a second call would see a different
        // one.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    private fun user(emailID: String): JsonObject = JsonParser.parseString(server.json("pro/users/$emailID")).asJsonObject

    /**
     * Walks the view tree depth first and collects the text of every TextView; other leaf views
     * add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aNewAccountGetsItsEntryWithTheDefaults() {
        // Taken before sign-in, so any lastConnection written by this sign-in is at least this
        // value.
        val start = System.currentTimeMillis()
        signIn("nova.aluna@example.com", "Nova Aluna")
        // The token can be written after the screen has finished, so the test polls for it.
        waitUntil { server.json("pro/tokens/nova_aluna_example_com") != "null" }

        val user = user("nova_aluna_example_com")
        assertEquals("Nova Aluna", user["name"].asString)
        assertEquals("nova.aluna@example.com", user["email"].asString)
        assertEquals(0, user["geupID"].asInt)
        assertEquals("na", user["instructor"].asString)
        assertFalse(user["isInstructor"].asBoolean)
        // Compared as serialized text, so the key order of the stored settings must match.
        assertEquals("""{"ads":true,"banned":false,"curriculum":false,"video":true}""", user["settings"].toString())
        assertEquals("2.4.00", user["appVersion"].asString)
        assertEquals("", user["photo"].asString)
        assertTrue(user["lastConnection"].asLong >= start)
        assertEquals("true", server.json("pro/geups/visitor/members/nova_aluna_example_com"))
        // The token must be stored as a JSON string, whatever its value.
        assertTrue(JsonParser.parseString(server.json("pro/tokens/nova_aluna_example_com")).asJsonPrimitive.isString)
        assertEquals("nova_aluna_example_com", App().user.emailID)
        assertTrue(App().settings.autoConnect)
    }

    @Test
    fun anExistingAccountKeepsItsDataAndUpdatesLastConnection() {
        val start = System.currentTimeMillis()
        val before = user("helena_souza_example_com")
        signIn("helena.souza@example.com", "Helena Souza")

        val after = user("helena_souza_example_com")
        // remove returns the removed value; with lastConnection taken out of both, every other
        // field must be unchanged.
        assertTrue(after.remove("lastConnection").asLong >= start)
        before.remove("lastConnection")
        assertEquals(before, after)
        assertEquals(11, App().user.geupID)
    }

    @Test
    fun anEntryThatDoesNotReadAsAUserIsReportedOnTheLoginScreen() {
        // Puts a string where the user's geupID number is expected, so the entry no longer reads
        // as a user; the test expects a toast and the screen to stay open.
        server.put("pro/users/helena_souza_example_com/geupID", "\"onze\"")
        answerSignIn(Activity.RESULT_OK, Intent().putExtra("email", "helena.souza@example.com").putExtra("name", "Helena Souza"))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(login.isFinishing)
    }

    @Test
    fun aCancelledSignInStaysOnTheLoginScreen() {
        answerSignIn(Activity.RESULT_CANCELED, Intent())
        // Runs the posted UI work before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(login.isFinishing)
        assertNull(App().auth.currentUser)
        // The not-logged title must appear in some TextView of the whole window.
        assertTrue(login.getString(R.string.title_not_logged) in texts(login.window.decorView))
    }

    @Test
    fun aVisitorEntryWritesNothing() {
        // Reading the empty path snapshots the whole data tree, so any write by the visitor entry
        // would change it.
        val before = server.json("")
        login.findViewById<View>(R.id.login_btn_visitor).performClick()
        waitForMain()

        assertEquals(before, server.json(""))
        assertFalse(App().user.isAuthenticated)
        assertFalse(App().settings.autoConnect)
    }
}
