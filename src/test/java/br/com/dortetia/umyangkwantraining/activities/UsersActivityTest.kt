/*
 * Opens UsersActivity as the admin, with the instructors loaded into App, then checks the six sort
 * orders, search on the sorted field, row actions gated by permission flags, view holder recycling
 * and the belt-change flow. row() binds a new view holder for the first user whose name starts
 * with the given text, so each check sees the current state. names keeps each name's first word,
 * so orders read as short lists.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.adapters.UsersAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.UserItemBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.getJson
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.MainModel
import br.com.dortetia.umyangkwantraining.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UsersActivityTest {
    @get:Rule val server = DataServerRule()

    private lateinit var activity: UsersActivity
    /**
     * Read anew on each use, so it always reflects the list currently attached.
     */
    private val adapter get() = activity.binding.usersRvwList.adapter as UsersAdapter
    private val names get() = adapter.list.map { it.name.substringBefore(' ') }

    @Before
    fun openAsTheAdmin() {
        App().user = MainModel().retrieveUser("mestre_carlos_example_com").getJson<UYKUser>()!!
        App().instructors = MainModel().retrieveInstructors().list
        activity = Robolectric.buildActivity(UsersActivity::class.java).setup().get()
        // The list is filled after setup returns, so this waits until an adapter is attached.
        waitUntil { activity.binding.usersRvwList.adapter != null }
    }

    private fun row(name: String): UserItemBinding {
        // Adapter positions run one ahead of list indices, so list index 1 is bound at position 2;
        // a name that matches nothing gives index -1 and position 0.
        val index = adapter.list.indexOfFirst { it.name.startsWith(name) }
        // The view type is asked for the same position, so the holder fits that row's layout.
        val holder = adapter.createViewHolder(activity.binding.usersRvwList, adapter.getItemViewType(index + 1))
        adapter.bindViewHolder(holder, index + 1)
        return UserItemBinding.bind(holder.itemView)
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun searchesByTheSortedFieldInTheSixOrders() {
        // Starting order; each sort button below reorders the same six users, for example by name
        // into alphabetical order.
        assertEquals(listOf("Carlos", "Helena", "João", "Ana", "Pedro", "Lucas"), names)
        activity.binding.usersSortByName.performClick()
        assertEquals(listOf("Ana", "Carlos", "Helena", "João", "Lucas", "Pedro"), names)
        activity.binding.usersSortByInstructor.performClick()
        assertEquals(listOf("Carlos", "Lucas", "Pedro", "Helena", "Ana", "João"), names)
        activity.binding.usersSortByEmail.performClick()
        assertEquals(listOf("Ana", "Helena", "João", "Lucas", "Carlos", "Pedro"), names)
        activity.binding.usersSortByLast.performClick()
        assertEquals(listOf("Carlos", "Lucas", "Helena", "João", "Ana", "Pedro"), names)
        activity.binding.usersSortByVersion.performClick()
        assertEquals(listOf("Ana", "Carlos", "Helena", "João", "Lucas", "Pedro"), names)

        // Search matches the field of the current sort, so under version order "2.3" leaves one
        // user.
        activity.binding.usersSearch.setQuery("2.3", false)
        assertEquals(listOf("Pedro"), names)
        activity.binding.usersSortByInstructor.performClick()
        // Under instructor order, the query matches the instructor field, so it returns that
        // instructor's students rather than a user of that name.
        activity.binding.usersSearch.setQuery("helena", false)
        assertEquals(listOf("Ana", "João"), names)
        activity.binding.usersSortByEmail.performClick()
        activity.binding.usersSearch.setQuery("ana", false)
        assertEquals(listOf("Ana"), names)
        activity.binding.usersSortByName.performClick()
        // Under name order, a query with an accented letter still matches.
        activity.binding.usersSearch.setQuery("joão", false)
        assertEquals(listOf("João"), names)
    }

    @Test
    fun eachRowActionShowsOnlyWithItsPermissionFlag() {
        val buttons = row("João").run {
            listOf(useritemBtnAds, useritemBtnBan, useritemBtnPlayVideo, useritemBtnCurriculum, useritemBtnDelete,
                useritemBtnGeup, useritemBtnInstructor, useritemBtnMessage, useritemBtnType)
        }
        // With the admin's own permissions, all nine actions show.
        assertEquals(List(9) { View.VISIBLE }, buttons.map { it.visibility })

        // Only flags marked "x" show their action: ban and message stay visible, while delete,
        // marked "-", is hidden like every action with no flag.
        App().user.permissions = mutableMapOf("actUserBan" to "x", "actUserMessage" to "x", "actUserDelete" to "-")
        // Each row() call binds a new holder, so these lists come from separate bindings of the
        // same row.
        val shown = row("João").run { listOf(useritemBtnBan, useritemBtnMessage) }
        val gated = row("João").run {
            listOf(useritemBtnAds, useritemBtnPlayVideo, useritemBtnCurriculum, useritemBtnDelete,
                useritemBtnGeup, useritemBtnInstructor, useritemBtnType)
        }
        assertEquals(List(2) { View.VISIBLE }, shown.map { it.visibility })
        assertEquals(List(7) { View.GONE }, gated.map { it.visibility })

        row("João").useritemBtnMessage.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The message action opens MessageActivity with the user's name, email and key as extras.
        assertEquals(MessageActivity::class.java.name, intent.component?.className)
        assertEquals("João Pereira", intent.getStringExtra("user"))
        assertEquals("joao.pereira@example.com", intent.getStringExtra("email"))
        assertEquals("joao_pereira_example_com", intent.getStringExtra("emailID"))
    }

    @Test
    fun aRecycledRowShowsNoLastConnectionForAUserWithoutOne() {
        // One holder is bound to position 1, then rebound to position 2 (list[1]) after that
        // user's lastConnection is cleared; the text must be empty, not left over from the first
        // binding.
        val holder = adapter.createViewHolder(activity.binding.usersRvwList, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        adapter.list[1].lastConnection = ""
        adapter.bindViewHolder(holder, 2)
        assertEquals("", UserItemBinding.bind(holder.itemView).useritemTxtLastConnection.text.toString())
    }

    @Test
    fun beltChangeGoesThroughTheSelectorAndNeedsAnInstructor() {
        // This user has no instructor, so the belt button only raises a banner and opens no
        // dialog.
        row("Lucas").useritemBtnGeup.performClick()
        waitUntil { activity.window.decorView.findViewWithTag<View>("alerter-banner") != null }
        assertNull(ShadowDialog.getLatestDialog())

        row("João").useritemBtnGeup.performClick()
        // The positive button opens the belt selector, which becomes available after the main
        // looper idles; item 3 is then chosen.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(dialog()).clickOnItem(3)
        // Choosing item 3 must store geupID 3 on the server, then in the adapter's list, and the
        // row must show the LARANJA description.
        waitUntil { server.json("pro/users/joao_pereira_example_com/geupID") == "3" }
        waitUntil { adapter.list.first { it.name.startsWith("João") }.geupID == 3 }
        assertEquals(Faixas.LARANJA.description, row("João").useritemTxtDescription.text.toString())
    }
}
