/*
 * Exercises WhereActivity's map with seeded schools: a denied location permission, the school
 * bubble's share, navigate and long-press actions, and copying, editing and deleting schools
 * through SchoolActivity. open() loads the user and schools into App before building the activity.
 * tapSchool zooms, centres and draws the map so markers get screen positions, then sends a tap
 * near the school. Native graphics mode lets the map draw into a real Bitmap. Changes are checked
 * on the server's list and version nodes and on DBManager's cached versions.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.extensions.getJson
import br.com.dortetia.umyangkwantraining.extensions.toPrettyJson
import br.com.dortetia.umyangkwantraining.models.School
import br.com.dortetia.umyangkwantraining.models.SchoolData
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.MainModel
import br.com.dortetia.umyangkwantraining.util.Consts
import br.com.dortetia.umyangkwantraining.waitUntil
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhereActivityTest {
    @get:Rule val server = DataServerRule()

    /**
     * Coordinates of the seeded school that the tests tap.
     */
    private val meninoDeus = GeoPoint(-30.0536, -51.2232)
    private lateinit var where: WhereActivity
    private val map get() = where.binding.whereMap
    /**
     * The bubble is read as the map's first child view, which a marker tap adds.
     */
    private val bubble get() = map.getChildAt(0)

    // The signed-in user and the schools the hub keeps in memory, then the map
    private fun open(user: String, granted: Boolean = true) {
        App().user = MainModel().retrieveUser(user).getJson<UYKUser>()!!
        App().schools = Gson().fromJson(MainModel().retrieveSchools(), SchoolData::class.java)
        // The location permissions are granted before launch; granted = false leaves them denied,
        // so the activity asks first.
        if (granted) shadowOf(App()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        where = Robolectric.buildActivity(WhereActivity::class.java).setup().get()
    }

    /**
     * Runs main-looper tasks for the given simulated time, one second by default.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // Draws the map around the point (markers take their place when drawn), then taps just above it
    private fun tapSchool(at: GeoPoint, zoom: Double = 11.0) {
        map.controller.setZoom(zoom)
        map.controller.setCenter(at)
        idle()
        // One draw into an offscreen bitmap puts the markers in place; before it, a tap finds no
        // marker.
        map.draw(Canvas(Bitmap.createBitmap(map.width, map.height, Bitmap.Config.ARGB_8888)))
        val p = map.projection.toPixels(at, null)
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same spot, 50 ms apart, form a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y - 20f, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y - 20f, 0))
        idle()
    }

    private fun text(id: Int) = bubble.findViewById<TextView>(id).text.toString()
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()
    /**
     * Names of the schools in the server's list, in stored order.
     */
    private fun schools() = Gson().fromJson(server.json("schools/list"), Array<School>::class.java).map { it.name }

    @Test
    fun deniedLocationClosesTheMap() {
        open("joao_pereira_example_com", granted = false)
        // The negative button of the permission dialog must close the map.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(where.isFinishing)
    }

    @Test
    fun withLocationTheMapShowsASchoolToShareAndNavigateTo() {
        open("joao_pereira_example_com")
        // With permissions granted, no dialog appears.
        assertNull(dialog())
        tapSchool(meninoDeus)
        assertEquals("ACADEMIA MENINO DEUS", text(R.id.bubble_title))
        // The copy and delete buttons are gone for this user, so those actions need other rights.
        assertEquals(View.GONE, bubble.findViewById<View>(R.id.bubble_btn_copy).visibility)
        assertEquals(View.GONE, bubble.findViewById<View>(R.id.bubble_btn_delete).visibility)

        bubble.findViewById<View>(R.id.bubble_btn_share).performClick()
        // Share starts a chooser, so the shared text is read from the intent wrapped in
        // EXTRA_INTENT.
        val shared = shadowOf(where).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Avenida Getúlio Vargas, 1500"))

        // Once the maps package is installed, navigation targets it, with the destination as
        // daddr=lat,lon.
        shadowOf(where.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        bubble.findViewById<View>(R.id.bubble_btn_navigate).performClick()
        val navigate = shadowOf(where).nextStartedActivity
        assertEquals("com.google.android.apps.maps", navigate.`package`)
        assertTrue(navigate.dataString!!.startsWith("http://maps.google.com/maps?daddr=-30.0536,-51.2232"))

        where.longPressHelper(meninoDeus)
        // A long press copies the point as "lat,lon" to the clipboard.
        val clip = (where.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("-30.0536,-51.2232", clip.getItemAt(0).text)
        // the address is looked up off the main thread, then shown with the coordinates
        waitUntil { ShadowToast.getTextOfLatestToast()?.endsWith("-30.0536,-51.2232") == true }
    }

    @Test
    fun aCopiedSchoolWithANewNameIsAddedAndFoundOnTheMap() {
        open("mestre_carlos_example_com")
        tapSchool(meninoDeus)
        // Copy starts SchoolActivity for a result with RC_SCHOOL_EDIT, and that same intent builds
        // the editor below.
        bubble.findViewById<View>(R.id.bubble_btn_copy).performClick()
        val edit = shadowOf(where).nextStartedActivityForResult
        assertEquals(Consts.RC_SCHOOL_EDIT, edit.requestCode)

        val school = Robolectric.buildActivity(SchoolActivity::class.java, edit.intent).setup().get()
        // Under a new name the copy is added as a new school, placed after the original, so the
        // list grows from three to four and every version becomes "2".
        school.binding.schoolInfo.setText(school.binding.schoolInfo.text.toString().replace("Academia Menino Deus", "Academia Portão"))
        school.binding.schoolAddButton.performClick()
        waitUntil { school.isFinishing }
        assertEquals(listOf("Academia Menino Deus", "Academia Portão", "Academia Cambuí", "Academia Vila Mariana"), schools())
        assertEquals("2", server.json("schools/version"))
        assertEquals("2", DBManager.get("schoolsWebVersion")!!.value)
        assertEquals("2", DBManager.get("schoolLocalVersion")!!.value)

        // Handing the editor's result back makes the map reload; the copy kept the original
        // coordinates, so a tap there at zoom 18 shows the copy's title.
        shadowOf(where).receiveResult(edit.intent, shadowOf(school).resultCode, null)
        tapSchool(meninoDeus, zoom = 18.0)
        assertEquals("ACADEMIA PORTÃO", text(R.id.bubble_title))
    }

    @Test
    fun savingAnEditedSchoolReplacesIt() {
        open("mestre_carlos_example_com")
        val copied = App().schools!!.list.first { it.name == "Academia Cambuí" }
        // The editor is started directly with the school as pretty JSON under "school".
        val intent = Intent(App(), SchoolActivity::class.java).putExtra("school", copied.toPrettyJson())
        val school = Robolectric.buildActivity(SchoolActivity::class.java, intent).setup().get()
        school.binding.schoolInfo.setText(school.binding.schoolInfo.text.toString().replace("Cambuí", "Taquaral"))
        // Update asks for confirmation, then replaces the school in its slot, leaving three
        // schools.
        school.binding.schoolUpdateButton.performClick()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { school.isFinishing }
        assertEquals(listOf("Academia Menino Deus", "Academia Taquaral", "Academia Vila Mariana"), schools())
        assertEquals("2", server.json("schools/version"))
    }

    @Test
    fun deletingASchoolNeedsInternetAndWritesTheListWithoutIt() {
        open("mestre_carlos_example_com")
        tapSchool(meninoDeus)
        // Offline, delete only opens OfflineActivity, and the server list keeps its three schools.
        App().settings.hasInternet = false
        bubble.findViewById<View>(R.id.bubble_btn_delete).performClick()
        assertEquals(OfflineActivity::class.java.name, shadowOf(where).nextStartedActivity.component?.className)
        assertEquals(3, schools().size)

        App().settings.hasInternet = true
        bubble.findViewById<View>(R.id.bubble_btn_delete).performClick()
        // Confirming deletes the school on the server and raises the version; afterwards the map
        // has no child view left, so the bubble is closed.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { server.json("schools/version") == "2" }
        assertEquals(listOf("Academia Cambuí", "Academia Vila Mariana"), schools())
        waitUntil { DBManager.get("schoolsWebVersion")?.value == "2" }
        assertEquals(0, map.childCount)
    }
}
