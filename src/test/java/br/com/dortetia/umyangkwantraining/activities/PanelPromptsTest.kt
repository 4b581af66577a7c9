/*
 * Runs the hub as Ana and presses buttons in the notices panel, checking which screen or link each
 * opens, what settings each changes, and whether the notice appears again when the hub is started
 * anew. startHub sets the user and builds a new activity each time, while App() keeps its state
 * across starts within a test. press opens the panel when it is hidden, lays it out, finds the row
 * by title, clicks one of its buttons and idles the main looper.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.getJson
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.MainViewModel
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

/** The panel's prompts and their buttons, through the running hub (the rules of MainActivityTest aside). */
@RunWith(RobolectricTestRunner::class)
class PanelPromptsTest {

    @get:Rule val server = DataServerRule()

    private fun startHub(): MainActivity {
        // The user is set on every start, so a second start in one test begins from the same
        // entry.
        App().user = server.json("pro/users/ana_lima_example_com").getJson<UYKUser>()!!
        val hub = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { ViewModelProvider(hub)[MainViewModel::class.java].notifications.value != null && !hub.progress!!.isVisible() }
        return hub
    }

    private fun titles() = App().notifications.map { it.title }

    /** Presses a button of the panel's notice with that title. */
    private fun press(hub: MainActivity, title: String, button: Int) {
        val panel = hub.findViewById<RecyclerView>(R.id.main_notifications)!!
        // The toolbar is only pressed while the panel is hidden, so press can be called again on
        // the same hub.
        if (!panel.isShown) hub.binding.sessionToolbar.mainToolbarNotification.performClick()
        // An unspecified height lays out every notice row, so any row can be found by title.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        panel.layout(0, 0, 1080, panel.measuredHeight)
        (0 until panel.childCount).map { panel.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.notificationrow_title)?.text == title }
            .findViewById<View>(button).performClick()
        // Runs what the click posted before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstUseOkOpensTheProfileAndTheNoticeDoesNotComeBack() {
        val hub = startHub()
        press(hub, "Primeiro acesso", R.id.notificationrow_positive_button)
        assertEquals(ProfileActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)

        // A second hub rebuilds the notices, so the first-use notice must not be among them any
        // more.
        startHub()
        assertFalse("Primeiro acesso" in titles())
    }

    @Test
    fun newEventsAreNoticedOnceAndDiscarded() {
        val hub = startHub()
        assertTrue("Novos eventos" in titles())
        press(hub, "Novos eventos", R.id.notificationrow_positive_button)
        // The positive button clears App().showNewEvents and takes the notice off the list.
        assertFalse(App().showNewEvents || "Novos eventos" in titles())

        startHub()
        assertFalse("Novos eventos" in titles())
    }

    @Test
    fun ratingAndDonationButtonsOpenTheStoreAndTheDonationScreenOrPutThemOff() {
        App().settings.usedTimes = 29 // the 30th use: rating, and donation every 30
        var hub = startHub()
        press(hub, "Avaliação", R.id.notificationrow_negative_button)
        // Declining the rating must leave usedTimes somewhere in 4 to 7.
        assertTrue(App().settings.usedTimes in 4..7)
        press(hub, "Doações", R.id.notificationrow_positive_button)
        assertEquals(DonationActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)

        App().settings.usedTimes = 8
        hub = startHub()
        press(hub, "Avaliação", R.id.notificationrow_positive_button)
        // Accepting the rating opens the store page for the app's own package and sets
        // alreadyRated.
        assertEquals("market://details?id=${hub.packageName}", shadowOf(hub).nextStartedActivity.dataString)
        assertTrue(App().settings.alreadyRated)
    }
}
