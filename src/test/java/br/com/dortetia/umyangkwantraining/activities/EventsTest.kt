package br.com.dortetia.umyangkwantraining.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.EventsAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.CacheBase
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.databinding.EventFooterBinding
import br.com.dortetia.umyangkwantraining.databinding.EventItemBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.getJson
import br.com.dortetia.umyangkwantraining.extensions.toPrettyJson
import br.com.dortetia.umyangkwantraining.models.Event
import br.com.dortetia.umyangkwantraining.models.Events
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.EventViewModel
import br.com.dortetia.umyangkwantraining.mvvm.MainModel
import br.com.dortetia.umyangkwantraining.util.Consts
import br.com.dortetia.umyangkwantraining.waitUntil
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Robolectric supplies the Android framework on the JVM, so the adapter, the activities and the
 * main looper run without a device.
 */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    /**
     * Each test gets a fresh rule, and the assertions read stored values back from it by path
     * through server.json.
     */
    @get:Rule val server = DataServerRule()

    private lateinit var parent: RecyclerView
    /**
     * Records every adapter callback as an (event, action) pair, so a test can assert exactly
     * which action a tap fired and on which event.
     */
    private val actions = mutableListOf<Pair<Event, String>>()

    @Before
    fun loadTheEventsAsTheAdmin() {
        // The admin account is loaded so rows offer editing; the last test removes actEventEdit to
        // show the opposite.
        App().user = MainModel().retrieveUser("mestre_carlos_example_com").getJson<UYKUser>()!!
        App().events = Gson().fromJson(MainModel().retrieveEvents(), Events::class.java)
        // The RecyclerView needs an activity context to inflate rows against; the activity is only
        // a host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        parent = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
    }

    /**
     * Sorting by id keeps positions stable. The ids read as yyyyMMddHHmm, so "202606021200" sorts
     * before "202703201000". With two events, the tests read them at positions 1 and 2 and the
     * footer at 3.
     */
    private fun adapter() = EventsAdapter(App().events!!.list.values.sortedBy { it.id }) { event, action -> actions += event to action }

    private fun row(adapter: EventsAdapter, position: Int): View {
        // Creating and binding the holder directly means no RecyclerView layout pass is needed to
        // get a row.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // Runs main-looper work posted during binding, up to one second of simulated time, before
        // the row is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return holder.itemView
    }

    private fun editor(event: Event): EventActivity {
        val intent = Intent(parent.context, EventActivity::class.java).putExtra("event", event.toPrettyJson())
        return Robolectric.buildActivity(EventActivity::class.java, intent).setup().get()
    }

    /**
     * Edits go through the eventInfo text. If old is not in it, the text is left unchanged and the
     * later title assertion fails.
     */
    private fun EventActivity.replace(old: String, new: String) =
        binding.eventInfo.setText(binding.eventInfo.text.toString().replace(old, new))

    /**
     * Parses the list afresh from the server on every call, so it always reflects the latest
     * write.
     */
    private fun list() = JSONObject(server.json("events/list"))

    @Test
    fun theFooterAddsAnEventThroughTheEditor() {
        EventFooterBinding.bind(row(adapter(), 3)).eventfooterImage.performClick()
        val (added, action) = actions.single()
        assertEquals("add", action)

        val editor = editor(added)
        // The new event's text is expected to hold this placeholder, and the replacement becomes
        // its title.
        editor.replace("entre com o título", "Treino de verão")
        editor.binding.eventAddButton.performClick()
        // Saving is asynchronous, so the test polls until the editor finishes.
        waitUntil { editor.isFinishing }

        assertEquals(Consts.RESULT_EVENT_EDIT_OK, shadowOf(editor).resultCode)
        assertEquals("Treino de verão", list().getJSONObject(added.id).getString("title"))
        // Two seeded events plus the added one make 3. The version starts at 1 and each write
        // raises it by one.
        assertEquals(3, list().length())
        assertEquals("2", server.json("events/version"))
    }

    @Test
    fun anEditReplacesTheEventAndADeleteRemovesItEachRaisingTheVersion() {
        val editor = editor(App().events!!.list.getValue("202703201000"))
        editor.replace("Exame de faixas", "Exame de faixas e graus")
        editor.binding.eventUpdateButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { editor.isFinishing }
        assertEquals("Exame de faixas e graus", list().getJSONObject("202703201000").getString("title"))
        assertEquals(2, list().length())
        assertEquals("2", server.json("events/version"))

        // Deleting through the view model skips the UI. Its completion is only visible as the
        // version reaching 3, so the test waits on that.
        EventViewModel().doDelete(App().events!!.list.getValue("202703201000"))
        waitUntil { server.json("events/version") == "3" }
        assertEquals(listOf("202606021200"), list().keys().asSequence().toList())
        // The next refresh of the hub reads the list back from the cache the editor wrote
        assertEquals(setOf("202606021200"), Gson().fromJson(MainModel().retrieveEvents(), Events::class.java).list.keys)
    }

    @Test
    fun rowsDimPastEventsMarkNewOnesAndOfferEditingOnlyWithActEventEdit() {
        App().events!!.list = mutableMapOf(
            "202001011000" to Event().apply { id = "202001011000"; date = "01/01/2020"; title = "Passado" },
            "209901011000" to Event().apply { id = "209901011000"; date = "01/01/2099"; title = "Futuro" })
        // Marks the future event as new, stored with a timestamp one minute ahead.
        DBManager.add("newEvents", CacheBase(System.currentTimeMillis() + 60_000, "209901011000"))
        val past = EventItemBinding.bind(row(adapter(), 1))
        val future = EventItemBinding.bind(row(adapter(), 2))

        assertEquals(R.color.colorPrimaryDarkTransparent.asColor(), (past.eventitemOverlay.background as ColorDrawable).color)
        assertEquals(Color.parseColor("#cc212121"), (future.eventitemOverlay.background as ColorDrawable).color)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(past.eventitemNew.visibility, future.eventitemNew.visibility))
        assertEquals(View.VISIBLE, future.eventitemToolbarContainer.visibility)
        future.eventitemContainer.performClick()
        future.eventitemBtnEdit.performClick()
        future.eventitemBtnDelete.performClick()
        assertEquals(listOf("browse", "edit", "delete").map { "209901011000" to it }, actions.map { it.first.id to it.second })

        // The permission map is read at bind time, so a new adapter after this removal hides the
        // toolbar.
        App().user.permissions.remove("actEventEdit")
        assertEquals(View.GONE, EventItemBinding.bind(row(adapter(), 2)).eventitemToolbarContainer.visibility)
        // Without actEventEdit the footer at position 3 is hidden too.
        assertEquals(View.GONE, row(adapter(), 3).visibility)
    }
}
