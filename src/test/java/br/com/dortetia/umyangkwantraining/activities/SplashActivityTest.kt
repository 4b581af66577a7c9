/*
 * Drives SplashActivity under Robolectric against seeded data and checks each way startup can end:
 * going on to LoginActivity, showing a blocking dialog, or showing an offline notice that waits
 * for a tap. Each test edits data nodes through the rule before launching, because the activity
 * reads them while it starts up. waitForLogin and dialog poll with waitUntil, because the outcome
 * arrives after setup returns.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val server = DataServerRule()

    /**
     * setup runs the activity through create, start and resume, so its startup work has already
     * begun when the instance comes back.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun waitForLogin(splash: SplashActivity) {
        // Finishing is the signal that the splash is done, and only then is the next started
        // activity checked.
        waitUntil { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    private fun dialog(): AlertDialog {
        // The dialog appears only after asynchronous work, so this polls for it; the cast fails if
        // the latest dialog is not an AlertDialog.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun theSeedDataLeadsToTheLoginScreen() {
        waitForLogin(launch())
        // With seed data, the valid products are the two ids, each prefixed with the package name,
        // for example "<package>.sku000".
        assertEquals(listOf("sku000", "sub000").map { "${App().packageName}.$it" }, App().validProducts)
    }

    @Test
    fun aMissingSettingsNodeIsAnEssentialError() {
        // Writing the JSON literal null empties the settings node, which must show the essential
        // error and keep the splash open.
        server.put("pro/settings", "null")
        val splash = launch()
        assertEquals(splash.getString(R.string.essential_error), shadowOf(dialog()).message.toString())
        assertFalse(splash.isFinishing)
    }

    @Test
    fun aHistoryWithoutThisVersionBlocksAndANewerOneOnlyWarns() {
        // History keys are version numbers: this history lacks the running version and blocks,
        // while the second one also has 2410 and only warns, naming 2410.
        server.put("pro/history", """{"2300":true,"2500":true}""")
        val blocked = launch()
        assertEquals(blocked.getString(R.string.message_newer_version), shadowOf(dialog()).message.toString())
        assertFalse(blocked.isFinishing)

        // Clears the recorded dialogs so dialog() cannot return the blocked launch's dialog.
        ShadowDialog.reset()
        server.put("pro/history", """{"2400":true,"2410":true}""")
        val warned = launch()
        val dialog = dialog()
        assertTrue(shadowOf(dialog).message.toString().startsWith("A versão 2410"))
        // The negative button dismisses the warning, and startup must then go on to login.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitForLogin(warned)
    }

    @Test
    fun offlineItWaitsForATapAndThenGoesOn() {
        val connectivity = App().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so it can be restored after the offline simulation.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch()
        assertEquals(splash.getString(R.string.you_are_offline), splash.findViewById<TextView>(R.id.splash_txt_info).text.toString())
        assertFalse(App().settings.hasInternet)

        // The network is restored before the tap, so the retry finds a connection and sets
        // hasInternet to true.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        splash.findViewById<View>(R.id.splash_offline).performClick()
        waitForLogin(splash)
        assertTrue(App().settings.hasInternet)
    }
}
