/*
 * Drives the instructor's confirmation and student screens under Robolectric against the data
 * server rule, then reads the stored JSON back to check what each action wrote. The setup step
 * puts Helena in App() and copies what MainModel retrieves into App()'s shared fields, so the
 * activities and adapters work from the same state the tests inspect. confirmLucas carries the
 * whole confirm flow through to the finished activity, and the accept and reject tests then check
 * the paths it changed. The last test binds the two adapters directly and adds one permission
 * between two checks.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.ConfirmationsAdapter
import br.com.dortetia.umyangkwantraining.adapters.StudentsAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.MainModel
import br.com.dortetia.umyangkwantraining.util.Consts
import br.com.dortetia.umyangkwantraining.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class InstructorScreensTest {
    /**
     * Each test gets this rule's server; server.json(path) returns the stored JSON text at a path,
     * and the tests read the text null as an entry that is gone.
     */
    @get:Rule val server = DataServerRule()

    private val helena = "helena_souza_example_com"
    private val lucas = "lucas_martins_example_com"

    // Helena signed in, with the data the hub loads for an instructor
    @Before fun signInAsHelena() {
        // Registers Picasso's content provider by hand so that any Picasso use by the screens
        // finds its context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        App().user = UYKUser(email = "helena.souza@example.com")
        val model = MainModel()
        model.retrieveMe()
        // Each retrieve result is stored in App(), where the screens read it, instead of being
        // passed to them.
        App().instructors = model.retrieveInstructors().list
        App().tokens = model.retrieveTokens()
        App().genealogyList = model.retrieveGenealogy().toMutableList()
        App().confirmations = model.retrieveConfirmations().list
        App().students = model.retrieveStudents().list
    }

    /**
     * Measures at an exact 720 px width with an unspecified height and lays out 2000 px tall so
     * the holders for the first rows exist; findViewHolderForAdapterPosition gives null for a row
     * not laid out, and the !! then fails the test.
     */
    private fun row(list: RecyclerView, position: Int, id: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 720, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /**
     * Idles the main looper so the posted dialog is shown before its positive button is looked up;
     * with no dialog the lookup gives null and the click throws.
     */
    private fun answerYes() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Taps Lucas's request [taps] times (1 accept, 2 reject), then confirms all. */
    private fun confirmLucas(taps: Int): Activity {
        // setup() takes the activity through create, start and resume, so the list is bound before
        // any row is tapped.
        val activity = Robolectric.buildActivity(ConfirmationsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.confirmation_rvw_list)
        repeat(taps) { row(list, 1, R.id.rowitem_container).performClick() }
        activity.findViewById<View>(R.id.confirmation_btn_confirm).performClick()
        answerYes()
        // The confirm work ends asynchronously, so the helper polls until the activity finishes
        // before checking the result.
        waitUntil { activity.isFinishing }
        // RESULT_DATA_REFRESH is the code both outcomes must return, and the request under Helena
        // must be deleted whether it was accepted or rejected.
        assertEquals(Consts.RESULT_DATA_REFRESH, shadowOf(activity).resultCode)
        assertEquals("null", server.json("pro/confirmations/$helena/$lucas"))
        return activity
    }

    @Test fun acceptingARequestMakesTheUserHerStudentAndPushesHim() {
        confirmLucas(1)

        // Compared as text, so the key order and the upper-cased name must match exactly.
        assertEquals("""{"g":1,"i":false,"n":"LUCAS MARTINS","p":""}""", server.json("pro/students/$helena/$lucas"))
        assertEquals("\"$helena\"", server.json("pro/users/$lucas/instructor"))
        assertEquals("2", server.json("pro/users/$lucas/instructorNegativate"))
        assertEquals("false", server.json("pro/users/$lucas/waitingConfirmation"))
        // Accepting moves Lucas from the visitor group to the branca group's members.
        assertEquals("true", server.json("pro/geups/branca/members/$lucas"))
        assertEquals("null", server.json("pro/geups/visitor/members/$lucas"))
        assertEquals("\"$helena\"", server.json("pro/genealogy/$lucas/i"))
        // what the hub reloads next: no request left, and Lucas among her students
        assertTrue(MainModel().retrieveConfirmations().list.isEmpty())
        assertTrue(MainModel().retrieveStudents().list.containsKey(lucas))
        // The push goes out asynchronously; single() then fails if more than one was sent.
        waitUntil { server.server.pushes().isNotEmpty() }
        val push = server.server.pushes().single()
        // The push text is the failure message; it must carry the fixed recipient value in to and
        // Lucas's id in sented.
        assertTrue(push, push.contains("\"to\":\"a91341a7-bfe2-4f39-9d63-f15fed1fa5ae\"") && push.contains("\"sented\":\"$lucas\""))
    }

    @Test fun rejectingARequestUnlinksTheUserWithInstructorNegativate1() {
        confirmLucas(2)

        assertEquals("1", server.json("pro/users/$lucas/instructorNegativate"))
        assertEquals("\"na\"", server.json("pro/users/$lucas/instructor"))
        assertEquals("\"na\"", server.json("pro/users/$lucas/parent"))
        assertEquals("null", server.json("pro/students/$helena/$lucas"))
        // Rejecting sends no push at all.
        assertTrue(server.server.pushes().isEmpty())
    }

    @Test fun removingAStudentDemotesAndUnlinksHim() {
        val activity = Robolectric.buildActivity(StudentsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.students_rvw_list)
        // sorted by belt: João (verde) first, Ana (amarela) second
        row(list, 2, R.id.rowitem_btn_delete).performClick()
        answerYes()
        // Removal is done once App().students shrinks from its two seeded students to one.
        waitUntil { App().students.size == 1 }

        val ana = "ana_lima_example_com"
        assertEquals("null", server.json("pro/students/$helena/$ana"))
        assertEquals("\"na\"", server.json("pro/users/$ana/instructor"))
        assertEquals("1", server.json("pro/users/$ana/instructorNegativate"))
        // Ana goes back to geupID 1 and the branca group, leaving amarela, and her genealogy entry
        // is removed.
        assertEquals("1", server.json("pro/users/$ana/geupID"))
        assertEquals("true", server.json("pro/geups/branca/members/$ana"))
        assertEquals("null", server.json("pro/geups/amarela/members/$ana"))
        assertEquals("null", server.json("pro/genealogy/$ana"))
    }

    @Test fun transferIsOfferedOnlyWithActUserInstructor() {
        // onCreateViewHolder needs a parent with a layout manager to inflate rows into.
        val parent = RecyclerView(App()).apply { layoutManager = LinearLayoutManager(App()) }
        fun transferShown(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): Boolean {
            // Both adapters are checked with view type 1 and position 1.
            val holder = adapter.onCreateViewHolder(parent, 1)
            adapter.onBindViewHolder(holder, 1)
            return holder.itemView.findViewById<View>(R.id.rowitem_btn_transfer).visibility == View.VISIBLE
        }
        val confirmations = ConfirmationsAdapter(App().confirmations.values.toList(), { _, _ -> })
        val students = StudentsAdapter(Activity(), App().students.values.toList())

        assertEquals(false, transferShown(confirmations))
        assertEquals(false, transferShown(students))
        // Only the presence of the key changes between the two pairs of checks; the value here is
        // x.
        App().user.permissions["actUserInstructor"] = "x"
        assertEquals(true, transferShown(confirmations))
        assertEquals(true, transferShown(students))
    }
}
