/*
 * Tests ProfileActivity as João, a student of Helena: renaming, asking an instructor for
 * confirmation, the belt rule for asking as an instructor, and choosing a photo through
 * CropActivity. open signs him in to FirebaseAuth with a Google name and photo, saves his own
 * entry and loads the instructors and tokens the screen reads from App(). The helpers drive
 * dialogs: pick clicks a list item, yes clicks the positive button, and both then advance the main
 * looper so the resulting writes have run. Each test reads the stored JSON under pro back to check
 * every path a change reaches.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import br.com.dortetia.umyangkwantraining.DataServerRule
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.mvvm.MainModel
import br.com.dortetia.umyangkwantraining.openDescriptors
import br.com.dortetia.umyangkwantraining.waitUntil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileActivityTest {
    @get:Rule val server = DataServerRule()

    private val me = "joao_pereira_example_com"

    // João, a student of Helena, signed in as the login does, with the lists the hub keeps in memory
    private fun open(): ProfileActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
            """{"email": "joao.pereira@example.com", "name": "João Pereira", "photo": "https://fotos.example/joao.png"}""", null))
        App().user = UYKUser(email = "joao.pereira@example.com")
        val model = MainModel()
        // The retrieved entry is saved, unlike the discarded result in the instructor tests.
        model.retrieveMe().save()
        App().instructors = model.retrieveInstructors().list
        App().tokens = model.retrieveTokens()
        return screen()
    }

    private fun screen() = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

    /**
     * Advances the main looper's clock by the given seconds, running delayed work due by then.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()
    /**
     * shadowOf(dialog()) fails if no dialog is showing.
     */
    private fun pick(i: Int) = shadowOf(dialog()).clickOnItem(i).also { idle() }
    private fun yes() = dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { idle() }
    private fun data(path: String) = server.json("pro/$path")

    // The selector lists "not in the list", then the instructors but me by name: Carlos, Helena
    private fun send(activity: ProfileActivity, instructor: Int) {
        activity.binding.profileInstructorContainer.performClick()
        pick(instructor)
        activity.binding.profileBtnSend.performClick()
        yes()
    }

    @Test
    fun aNewNameIsWrittenOnEveryPathAndAnEmptyOneGoesBackToTheGoogleName() {
        val activity = open()
        fun rename(name: String) {
            activity.binding.profileNameEdit.performClick()
            // The name field inside the rename dialog has the header's avatar name id.
            dialog().findViewById<EditText>(R.id.main_header_avatar_name).setText(name)
            yes()
        }

        // The new name is stored in upper case under the user, his entry among Helena's students
        // and his genealogy; he is not an instructor, so nothing is written there.
        rename("joão da silva")
        assertEquals("\"JOÃO DA SILVA\"", data("users/$me/name"))
        assertEquals("\"JOÃO DA SILVA\"", data("students/helena_souza_example_com/$me/n"))
        assertEquals("\"JOÃO DA SILVA\"", data("genealogy/$me/n"))
        assertEquals("null", data("instructors/$me"))
        assertEquals("JOÃO DA SILVA", activity.binding.profileName.text.toString())

        // An empty name falls back to the Google account's name exactly as given, not upper-cased.
        rename("")
        assertEquals("\"João Pereira\"", data("users/$me/name"))
        assertEquals("João Pereira", activity.binding.profileName.text.toString())
    }

    @Test
    fun aRequestIsWrittenAndPushedToTheInstructorAndCancellingItUndoesIt() {
        val activity = open()
        send(activity, 1)

        // Compared as text, so key order matters; here the request keeps the Google name as given.
        assertEquals("""{"g":4,"n":"João Pereira","p":"","i":false,"c":false}""", data("confirmations/mestre_carlos_example_com/$me"))
        assertEquals("\"mestre_carlos_example_com\"", data("users/$me/parent"))
        assertEquals("true", data("users/$me/waitingConfirmation"))
        assertEquals("null", data("students/helena_souza_example_com/$me"))
        waitUntil { server.server.pushes().isNotEmpty() }
        // The push goes to a fixed recipient value read from the tokens App() holds.
        assertTrue(server.server.pushes()[0].contains("\"to\":\"c48b25f4-a12b-44c2-8720-332d8a8785fd\""))
        // The screen finishes after a delay, so the clock is advanced four seconds.
        idle(4)
        assertTrue(activity.isFinishing)

        // the cancel needs no pick: it goes to the instructor asked
        screen().binding.profileBtnSend.performClick()
        // Confirming the cancel deletes the request and resets parent and waitingConfirmation.
        yes()
        assertEquals("null", data("confirmations/mestre_carlos_example_com/$me"))
        assertEquals("\"na\"", data("users/$me/parent"))
        assertEquals("false", data("users/$me/waitingConfirmation"))
    }

    @Test
    fun onlyFromBeltPosition10CanTheRequestBeForAnInstructor() {
        val activity = open()
        // At the starting belt the tag stays s after a tap; from position 10 the tap sets i.
        activity.binding.profileImInstructor.performClick()
        assertEquals("s", activity.binding.profileImInstructor.tag)

        activity.binding.profileGeup.scrollToPosition(10)
        idle()
        activity.binding.profileImInstructor.performClick()
        assertEquals("i", activity.binding.profileImInstructor.tag)

        // The request to Helena carries belt 10 and the instructor flag.
        send(activity, 2)
        assertEquals("10", data("confirmations/helena_souza_example_com/$me/g"))
        assertEquals("true", data("confirmations/helena_souza_example_com/$me/i"))
    }

    @Test
    fun aPickedPhotoIsCroppedUploadedAndWrittenAndBackRestoresTheGooglePhoto() {
        val activity = open()
        val png = File(activity.cacheDir, "galeria.png")
        // A 90 by 60 source image, so the final 512 by 512 size can only come from the crop step.
        png.outputStream().use { Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        activity.binding.profilePhotoEdit.performClick()
        // Item 0 opens the gallery; item 2 below restores the Google photo.
        pick(0)
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val cropping = shadowOf(activity).nextStartedActivityForResult
        // The crop screen is built from the intent the profile started, so it gets the picked
        // image.
        val crop = Robolectric.buildActivity(CropActivity::class.java, cropping.intent).setup().get()
        waitUntil { crop.binding.cropImg.getCroppedImage() != null }
        crop.binding.cropCut.performClick()
        // No file descriptors may stay open on the local photo once the cut is done.
        assertEquals(0, openDescriptors(App().user.photoLocal))
        // The crop's result code goes back to the profile screen, which starts the upload and the
        // writes.
        shadowOf(activity).receiveResult(cropping.intent, shadowOf(crop).resultCode, null)
        waitUntil { data("users/$me/photo") != "\"\"" }

        val url = data("users/$me/photo")
        // The stored link ends with João's id and .png under storage, and the same link is written
        // in his student and genealogy entries.
        assertTrue(url.endsWith("/storage/$me.png\""))
        assertEquals(url, data("students/helena_souza_example_com/$me/p"))
        assertEquals(url, data("genealogy/$me/p"))
        val uploaded = URL(url.trim('"')).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(512 to 512, uploaded.width to uploaded.height)

        activity.binding.profilePhotoEdit.performClick()
        pick(2)
        assertEquals("\"https://fotos.example/joao.png\"", data("users/$me/photo"))

        // an account with no photo of its own leaves the photo empty
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("""{"email": "joao.pereira@example.com"}""", null))
        activity.binding.profilePhotoEdit.performClick()
        pick(2)
        assertEquals("\"\"", data("users/$me/photo"))
    }

    @Test
    fun cutWithNoPhotoLoadedLeavesTheCropOpen() {
        // A file that does not exist, so the crop has no image to cut.
        App().photoLocal = Uri.fromFile(File("nao_existe.png"))
        val crop = Robolectric.buildActivity(CropActivity::class.java).setup().get()
        idle()
        crop.binding.cropCut.performClick()
        assertFalse(crop.isFinishing)
    }
}
