/*
 * Starts MainActivity, the hub, under Robolectric as different users from the seed, and checks its
 * header, menus, notices panel and management tasks against the stored data. signIn puts the seed
 * user both in FirebaseAuth and in App().user, and startHub waits until the view model has
 * published its notices and the progress view is hidden, so the tests only read after the refresh
 * is done. titles lays out a menu list in full and reads each row's title in order. State in App()
 * outlives one activity, which the use counter test relies on when it starts the hub twice.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.AlertDialog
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule val server = DataServerRule()

    /** Signs the seed's user in as the login does: Firebase's account and App().user. */
    private fun signIn(emailID: String) {
        // getJson gives null when the entry does not read as a user, and the !! then fails the
        // test.
        val user = server.json("pro/users/$emailID").getJson<UYKUser>()!!
        // The credential's id token here is a JSON text with the user's email and name.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("""{"email":"${user.email}","name":"${user.name}"}""", null))
        App().user = user
    }

    /** Starts the hub and waits until its refresh and the notices are done. */
    private fun startHub(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // progress!! throws if the hub has no progress view.
        waitUntil { ViewModelProvider(activity)[MainViewModel::class.java].notifications.value != null && !activity.progress!!.isVisible() }
        return activity
    }

    private fun titles(recycler: RecyclerView): List<String> {
        // An unspecified height lets the list measure all its rows; laying it out at that height
        // makes every row a child, and rows without a title view are skipped.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        return (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<TextView>(R.id.menuitem_title)?.text?.toString() }
    }

    @Test
    fun theRefreshOfAStudentFillsTheHeaderAndTheMenusHeMaySee() {
        signIn("joao_pereira_example_com")
        val activity = startHub()

        with(activity.binding) {
            assertEquals("JOÃO PEREIRA", sessionHeader.mainHeaderAvatarName.text.toString())
            assertEquals("Faixa verde", sessionHeader.mainHeaderAvatarGraduation.text.toString())
            // The lists are compared in order, so menu order is checked too.
            assertEquals(listOf("Perfil", "Doações", "Maiores apoiadores"), titles(sessionGeneral.mainGeneralMenuRecycler))
            assertEquals(listOf("Currículo", "Graduações"), titles(sessionTraining.mainTrainingMenuRecycler))
            assertEquals(View.GONE, sessionInstructor.mainInstructorContainer.visibility)
            assertEquals(View.GONE, sessionManagement.mainManagementContainer.visibility)
            assertEquals(View.VISIBLE, mainAdview.visibility)
        }
        assertTrue(App().instructors.containsKey("helena_souza_example_com"))
        assertEquals(4, App().genealogyList.size)
        assertTrue(App().students.isEmpty())
    }

    @Test
    fun anAdminSeesTheManagementEntriesAndRunsItsTasks() {
        signIn("mestre_carlos_example_com")
        val activity = startHub()

        with(activity.binding) {
            assertEquals(listOf("Confirmações", "Alunos", "Dicas do mestre"), titles(sessionInstructor.mainInstructorMenuRecycler))
            val management = sessionManagement.mainManagementMenuRecycler
            assertEquals(listOf("Usuários", "Mensagem para todos", "Gerar maiores apoiadores", "Gerar estatísticas", "Corrigir última conexão"), titles(management))
            assertEquals(View.GONE, mainAdview.visibility)

            // Clears the statistics first, so a 1 under 15 can only come from the task run below.
            server.put("pro/statistics/geups", "null")
            // Child 3 is the fourth title listed above, Gerar estatísticas, since every row there
            // has a title.
            management.getChildAt(3).performClick()
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { server.json("pro/statistics/geups/15") == "1" }
    }

    @Test
    fun aVisitorGetsOnlyTheCommonData() {
        // A user with no seed entry, standing for a visitor.
        App().user = UYKUser(email = "visitante@mail.com", name = "Visitante")
        val activity = startHub()

        assertTrue(App().events!!.list.isNotEmpty())
        assertTrue(App().instructors.isEmpty() && App().genealogyList.isEmpty() && App().tokens.list.isEmpty())
        assertEquals(View.GONE, activity.binding.sessionInstructor.mainInstructorContainer.visibility)
        assertEquals("Visitante", activity.binding.sessionHeader.mainHeaderAvatarGraduation.text.toString())
        // The notice to all, but not the first-use one
        val notices = App().notifications.map { it.title }
        assertTrue("Exame de faixas" in notices)
        assertFalse("Primeiro acesso" in notices)
    }

    @Test
    fun aPersonalMessageShowsInThePanelAndDismissingItDeletesItOnTheServer() {
        signIn("joao_pereira_example_com")
        val activity = startHub()
        // The toolbar's notification button opens the panel.
        activity.binding.sessionToolbar.mainToolbarNotification.performClick()

        val panel = activity.findViewById<RecyclerView>(R.id.main_notifications)!!
        assertTrue(panel.isShown)
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        panel.layout(0, 0, 1080, panel.measuredHeight)
        val row = (0 until panel.childCount).map { panel.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.notificationrow_title)?.text == "Treino de sábado" }
        assertEquals("Responder", row.findViewById<TextView>(R.id.notificationrow_neutral_button)!!.text.toString())
        // The negative button dismisses the notice; the test then waits for the message entry on
        // the server to go away.
        row.findViewById<View>(R.id.notificationrow_negative_button)!!.performClick()

        waitUntil { server.json("pro/messages/joao_pereira_example_com") == "null" }
        assertFalse(App().notifications.any { it.title == "Treino de sábado" })
    }

    @Test
    fun theRatingAndDonationPromptsFollowTheUseCounter() {
        signIn("ana_lima_example_com")
        // With usedTimes 8 and donateDays 9 both prompts must appear; with alreadyRated set and
        // donateDays 7 neither may.
        App().settings.usedTimes = 8
        App().settings.donateDays = 9
        startHub()
        assertTrue(App().notifications.map { it.title }.containsAll(listOf("Avaliação", "Doações")))

        App().settings.alreadyRated = true
        App().settings.donateDays = 7
        startHub()
        assertFalse(App().notifications.any { it.title == "Avaliação" || it.title == "Doações" })
    }

    @Test
    fun aBannedUserIsToldAndLeaves() {
        signIn("pedro_alves_example_com")
        // The seed entry for pedro makes the hub show a dialog, and its positive button must close
        // the hub.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
    }
}
