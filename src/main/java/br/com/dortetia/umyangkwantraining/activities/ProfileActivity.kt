/*
 * Shows and edits the signed-in user's profile: name, photo, graduation picked on a belt carousel,
 * the chosen instructor, and whether the user is a student or an instructor. onCreate fills the
 * views from App() user data, then wires the click handlers, then subscribes to the
 * ProfileViewModel streams. Every edit goes through the view model and comes back as a result key,
 * and that key picks which UI refresh runs. View tags carry state between steps: profileInstructor
 * holds the chosen instructor key and profileImInstructor holds "s" or "i", and the send button
 * reads both. A photo change runs as a chain of activity results: pick or capture, then
 * CropActivity, then upload.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.BeltsAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityProfileBinding
import br.com.dortetia.umyangkwantraining.databinding.DialogEditNameBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.strong
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.mvvm.ProfileViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import java.io.File
import java.io.IOException
import org.jetbrains.anko.alert
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivityForResult

/**
 * The parent inflates ActivityProfileBinding through the passed ::inflate reference, and every
 * method here reads views from that binding.
 */
class ProfileActivity : AppCompatParentActivity<ActivityProfileBinding>(ActivityProfileBinding::inflate) {

    /**
     * The viewModels() delegate scopes this view model to the activity, so it survives
     * configuration changes.
     */
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Besides feeding the carousel, the adapter's myCurrentPosition is the graduation index read
     * by the type toggle and by profileConfirmationRequest.
     */
    private var beltsAdapter = BeltsAdapter()
    private var granted = false
    /**
     * Set by profileConfirmationRequest. refreshUI reads it to choose between finishing at once
     * (cancel) and notifying the instructor (request).
     */
    private var confirm = false
    /**
     * The instructor key of the last confirmation request, after delegation mapping. refreshUI
     * uses it to look up the notification token.
     */
    var instructor = ""
    /**
     * The graduation index taken from the carousel at send time, not from the stored user data.
     */
    private var geupID = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The views are filled before the listeners and observers are attached.
        initViews()
        initListeners()
        initObservers()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both request codes lead to the crop step. The camera branch below also launches with
        // RC_PICK_PHOTO, so a capture arrives here as well.
        if (requestCode == Consts.RC_PICK_PHOTO || requestCode == Consts.RC_TAKE_PHOTO) {

            if (resultCode == Activity.RESULT_OK) {

                // A gallery pick returns its URI in data. When data carries no URI, as can happen
                // for a capture written to EXTRA_OUTPUT, photoLocal is not changed here.
                if (data?.data != null) App().photoLocal = data.data!!

                // Go to photo crop Activity
                startActivityForResult<CropActivity>(Consts.RC_CROP_PHOTO)

            }

        } else if (requestCode == Consts.RC_CROP_PHOTO) {

            if (resultCode == Activity.RESULT_OK) {

                // The progress indicator shown here is hidden by profilePhotoReload,
                // profilePhotoUpdateError or the exception observer.
                progress?.show("updating photo...")

                viewModel.profilePhotoUpdate(App().user.photoLocal)

            }
        }
    }

    private fun initViews() {

        initMainUI(R.string.title_profile)

        // The notification icon, its badge and the header avatar are hidden on this screen.
        binding.sessionToolbar.mainToolbarNotification.hide()
        binding.sessionToolbar.mainToolbarNotificationBadge.hide()

        binding.sessionHeader.headerAvatar.hide()
        binding.sessionHeader.headerAvatarName.hide()

        // Defaults to student with tag "s". The block below switches to "i" when the stored user
        // is an instructor.
        binding.profileImInstructor.setImageResource(R.drawable.ic_hkd_student)
        binding.profileImInstructorDescription.text = this@ProfileActivity.getString(R.string.message_im_student).strong()
        binding.profileImInstructor.setTag("s")

        if (App().user.isInstructor) {
            binding.profileImInstructor.setImageResource(R.drawable.ic_hkd_instructor)
            binding.profileImInstructorDescription.text = this@ProfileActivity.getString(R.string.message_im_instructor)
            binding.profileImInstructor.setTag("i")
        }

        // The tag starts as settings.delegated with the "not in the list" text. It is replaced
        // only when user.instructor is neither "na" nor empty and matches a loaded instructor. For
        // example, user.instructor = "na" leaves this text and the delegated tag.
        binding.profileInstructor.setTag(App().settings.delegated)
        binding.profileInstructor.text = this@ProfileActivity.getString(R.string.not_in_the_list).strong()

        if (App().user.instructor != "na" && App().user.instructor.isNotEmpty()) {

            // Flattens the instructor map to its values and keeps those whose key equals
            // user.instructor. Only the first match is used below.
            val instructors = App().instructors.toList().map { (_, value) -> value }.filter { it -> it.key == App().user.instructor }

            if (instructors.isNotEmpty()) {

                binding.profileInstructor.text = instructors[0].name.strong()
                binding.profileInstructorGeup.text = Faixas.getID(instructors[0].geupID).description
                binding.profileInstructor.setTag(instructors[0].key)

            }

        }

        binding.profileName.text = App().user.name.strong()

        binding.profileEmail.text = App().user.email

        // Faixas.getID turns the graduation index into a belt whose description is shown. The same
        // index positions the carousel below.
        binding.profileGeupDescription.text =  Faixas.getID(App().user.geupID).description.strong()

        binding.profilePhoto.loadUrl(App().user.photoUrl, R.drawable.ic_account_circle_black_48dp)

        binding.profileGeup.adapter = beltsAdapter

        // The centred item is scaled to 1.2 and its neighbours shrink toward 0.7, both around the
        // item's centre.
        binding.profileGeup.setItemTransformer(ScaleTransformer.Builder()
                .setMaxScale(1.2f)
                .setMinScale(0.7f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build())

        binding.profileGeup.setSlideOnFling(true)
        // Scrolling to geupID makes the adapter position match the stored graduation, so an
        // unchanged carousel sends the same geupID.
        binding.profileGeup.scrollToPosition(App().user.geupID)
        binding.profileGeup.setItemTransitionTimeMillis(200)

        binding.profileScroll.setScrollViewCallbacks(this)

        // Opening the profile clears the first-use flag.
        App().settings.firstUse = false

    }

    private fun initListeners() {

        initMainListeners()

        // Fires each time the carousel settles on an item. The description follows the new
        // position at once.
        binding.profileGeup.addOnItemChangedListener { _, position ->

            binding.profileGeupDescription.text = Faixas.getID(position).description

            // post defers the adapter update to a later turn of the UI thread's message queue,
            // outside this callback.
            binding.profileGeup.post({
                beltsAdapter.myCurrentPosition(position)
            })

        }

        binding.profileNameEdit.setOnClickListener {

            // This local binding for the dialog shadows the activity binding inside this listener.
            // The field is prefilled with the current name passed through tuc.
            val binding = DialogEditNameBinding.inflate(layoutInflater)

            binding.mainHeaderAvatarName.setText(App().user.name.tuc())

            alert {

                // Not cancelable, so only the two buttons close the dialog.
                isCancelable = false

                customView = binding.root

                positiveButton(R.string.btn_ok) {

                    // Newlines are stripped so the name stays on one line. The answer arrives
                    // later as PROFILE_NAME_UPDATE_OK or PROFILE_NAME_UPDATE_ERROR.
                    viewModel.profileNameUpdate(binding.mainHeaderAvatarName.text.toString().tuc().replace("\n", ""))

                    it.dismiss()

                }

                negativeButton (R.string.btn_cancel) {

                    it.cancel()

                }

            }.show()

        }

        // Tapping the name opens the same edit dialog.
        binding.profileName.setOnClickListener {

            binding.profileNameEdit.performClick()

        }

        binding.profileInstructorContainer.setOnClickListener {

            var instructor = Instructor()

            // Builds the names of all instructors except the entry keyed by the user's own
            // emailID, passed through tuc and sorted.
            var list = App().instructors.filter { it.key != App().user.emailID }.map { it.value.name.tuc() }.sorted().toMutableList()

            // The prepended "not in the list" entry shifts every name by one, so selector index i
            // maps directly to list[i].
            list.add(0, this@ProfileActivity.getString(R.string.not_in_the_list))

            selector(this@ProfileActivity.getString(R.string.title_instructor).strong(), list) { _, i ->

                binding.profileInstructor.text = this@ProfileActivity.getString(R.string.not_in_the_list).strong()
                binding.profileInstructor.setTag(App().developerID)

                if (i == 0) return@selector

                val name = list[i]

                // Instructors are matched by their tuc name. If several share a name, the last one
                // wins. If none matches, the Instructor() created above is shown.
                val instructors = App().instructors.toList().map { (_, value) -> value }

                instructors.forEach {

                    if (name == it.name.tuc()) {

                        instructor = it

                    }

                }

                binding.profileInstructor.text = instructor.name.tuc().strong()

                binding.profileInstructorGeup.text = Faixas.getID(instructor.geupID).description

                binding.profileInstructor.setTag(instructor.key)

            }

        }

        binding.profileImInstructor.setOnClickListener {

            // A carousel position below 10 blocks the toggle with an alert and leaves the tag
            // unchanged. For example, position 9 alerts and position 10 toggles.
            if (beltsAdapter.myCurrentPosition < 10) {

                alerter (3, this@ProfileActivity.getString(R.string.title_type), this@ProfileActivity.getString(R.string.message_graduation_not_allowed_be_instructor), 3000, R.drawable.ic_hkd_belts)

            } else {

                if (binding.profileImInstructor.getTag() == "s") {

                    binding.profileImInstructor.setTag("i")
                    binding.profileImInstructor.setImageResource(R.drawable.ic_hkd_instructor)
                    binding.profileImInstructorDescription.text = this@ProfileActivity.getString(R.string.message_im_instructor)

                } else {

                    binding.profileImInstructor.setTag("s")
                    binding.profileImInstructor.setImageResource(R.drawable.ic_hkd_student)
                    binding.profileImInstructorDescription.text = this@ProfileActivity.getString(R.string.message_im_student)

                }
            }

        }

        binding.profileBtnSend.setOnClickListener {

            // waitingConfirmation decides the action. The first dialog sends a request (true); the
            // second cancels a pending one (false).
            if (!App().user.waitingConfirmation) {

                alert {

                    title = this@ProfileActivity.getString(R.string.title_profile).strong()

                    message = this@ProfileActivity.getString(R.string.ask_correct_informations)

                    isCancelable = false

                    positiveButton(R.string.answer_yes) { profileConfirmationRequest(true) }

                    negativeButton(R.string.answer_no) { it.dismiss() }

                }.show()

            } else {

                alert {

                    title = this@ProfileActivity.getString(R.string.title_profile).strong()

                    message = this@ProfileActivity.getString(R.string.ask_student_cancel_confirmation)

                    isCancelable = false

                    positiveButton(R.string.answer_yes) { profileConfirmationRequest(false) }

                    negativeButton(R.string.answer_no) { it.dismiss() }

                }.show()

            }

        }

        // Tapping the photo opens the same image menu as the edit button.
        binding.profilePhoto.setOnClickListener {

            binding.profilePhotoEdit.performClick()

        }

        binding.profilePhotoEdit.setOnClickListener {

            // The order of these three entries matches the branches of the when below.
            var list = mutableListOf(

                R.string.menu_choose_image.asString(),
                R.string.menu_take_picture.asString(),
                R.string.menu_back.asString()

            )

            selector(this@ProfileActivity.getString(R.string.title_profile_image).strong(), list) { _, i ->

                when (i) {

                    0 -> {

                        // ACTION_PICK on external images starts the system gallery picker.
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

                        // Start the system photo picker
                        startActivityForResult(intent, Consts.RC_PICK_PHOTO)

                    }

                    1 -> {

                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                        // The camera is launched only if some activity handles
                        // ACTION_IMAGE_CAPTURE. Otherwise nothing happens.
                        if (intent.resolveActivity(packageManager) != null) {

                            var file: File? = null

                            try {

                                // Create the file where the photo should go
                                file = File.createTempFile(
                                        "uyk_profile",
                                        ".jpg",
                                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString())
                                )

                            } catch (e: IOException) {

                                // No file for the photo: the camera is not started, and the user is told why
                                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()

                            }

                            // Continue only if the File was successfully created
                            if (file != null) {

                                // getUriForFile needs a provider declared with the authority
                                // package name + ".provider". For any other authority it throws
                                // IllegalArgumentException.
                                val uri = FileProvider.getUriForFile(this, App().getPackageName() + ".provider", file)

                                // The URI is stored before launching, so onActivityResult still
                                // has it when the capture returns no data.
                                App().photoLocal = uri

                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

                                // Start the system camera
                                startActivityForResult(intent, Consts.RC_PICK_PHOTO)

                            }

                        }

                    }

                    2 -> {

                        // The third entry shows progress and calls profilePhotoUpdate with no
                        // argument.
                        progress?.show("updating photo...")

                        viewModel.profilePhotoUpdate()

                    }

                }

            }

        }

    }

    private fun initObservers() {

        // Observe messages
        viewModel.exception.observe(this, {
            // Any exception from the view model hides progress and shows its message.
            progress?.hide()
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        })

        // Observe results
        viewModel.result.observe(this, {
            // The result is a pair: first is the outcome key, second is detail passed to the
            // confirmation error handler. Any other key reaches refreshUI.
            when (it.first) {
                "PROFILE_NAME_UPDATE_OK" -> profileNameReload()
                "PROFILE_NAME_UPDATE_ERROR" -> profileNameUpdateError()
                "PROFILE_PHOTO_UPDATE_OK" -> profilePhotoReload()
                "PROFILE_PHOTO_UPDATE_ERROR" -> profilePhotoUpdateError()
                "PROFILE_CONFIRMATION_REQUEST_ERROR" -> profileConfirmationRequestError(it.second)
                else -> refreshUI()
            }
        })

    }

    private fun profilePhotoReload() {

        // Reloads from user.photoUrl, using the account icon as the placeholder.
        binding.profilePhoto.loadUrl(App().user.photoUrl, R.drawable.ic_account_circle_black_48dp)

        progress?.hide()

    }

    private fun profilePhotoUpdateError() {

        progress?.hide()

        alerter (4, R.string.title_profile, this@ProfileActivity.getString(R.string.message_unable_to_upload_photo), 5000)

    }

    private fun profileNameReload() {

        // Shows the name now stored in App().user after a successful update.
        binding.profileName.text = App().user.name

        progress?.hide()

    }

    private fun profileNameUpdateError() {

        progress?.hide()

        alerter (4, R.string.title_profile, this@ProfileActivity.getString(R.string.message_could_not_change_name), 5000)

    }

    private fun profileConfirmationRequest(doRequest : Boolean) {

        // Stored for refreshUI, which runs when the request result arrives.
        confirm = doRequest

        // The tag must hold a String here, because the cast throws otherwise. It was set from a
        // key, from delegated or from developerID. A cancel goes to the instructor asked (parent).
        instructor = if (doRequest) binding.profileInstructor.getTag() as String else App().user.parent
        // Holds "s" or "i", set in initViews or by the type toggle.
        val instructorType = binding.profileImInstructor.getTag()

        val isInstructor = instructorType == "i"
        geupID = beltsAdapter.myCurrentPosition

        // Nothing to send if instructor, type and graduation are unchanged (a cancel needs no change)
        if (doRequest && (instructor == App().user.instructor && isInstructor == App().user.isInstructor && geupID == App().user.geupID) || instructor == "") {

            // The condition groups as (doRequest && unchanged) || instructor == "", so an empty
            // instructor key stops a cancel too. For example, a cancel with an empty user.parent
            // ends here.
            alerter(2, this@ProfileActivity.getString(R.string.title_profile), this@ProfileActivity.getString(R.string.message_nothing_changed), 3000)

            return

        }

        // The delegation lookup runs after the unchanged check, so that check compares the key
        // before mapping. A delegated key redirects the request to its mapped instructor.
        if (App().delegations.containsKey(instructor)) {

            instructor = App().delegations[instructor]!!

        }

        progress?.show()

        // The outcome comes back through the result observer, as a confirmation error or via
        // refreshUI.
        viewModel.profileConfirmationRequest(doRequest, instructor, geupID, isInstructor)

    }

    private fun profileConfirmationRequestError(input: String) {

        progress?.hide()

        // The offending input is echoed inside brackets in the alert text.
        alerter (4, R.string.title_confirmation, "Erro na entrada [" + input + "]. Confirmação não solicitada.", 5000)

    }

    /**
     * Reached for every result key not handled explicitly. The result is set to OK first, and a
     * cancel (confirm false) finishes the activity at once.
     */
    fun refreshUI() {

        progress?.hide()

        setResult(Activity.RESULT_OK)

        if (!confirm) {

            finish()

        } else {

            // Looks up the notification token for the instructor key, falling back to an empty
            // string when the list is empty or has no entry.
            val fcmToken = if (App().tokens.list.isNotEmpty() && App().tokens.list.containsKey(instructor)) { App().tokens.list[instructor]!! } else { "" }

            // With no usable token the notification is skipped, but the waiting alert below still
            // shows.
            if (fcmToken != "" && fcmToken != "na") {

                // The user's name is wrapped in strong tags inside the notification body.
                val body = "<strong>" + App().user.name.tuc() + "</strong> solicitou sua confirmação."

                // Notify the instructor
                App().firebase.notify (fcmToken, App().user.emailID, instructor, R.string.title_confirmation.asString(), body, R.drawable.ic_umyangkwan_24dp, App().user.photoUrl, { },
                        { error ->
                            Toast.makeText(this, "Notificação falhou, mas sua confirmação foi solicitada.\n\n[error] $error", Toast.LENGTH_SHORT).show()
                        }
                )

            }

            // The activity finishes from the alert's callback. A notification failure only shows a
            // toast and does not stop this.
            alerter(2, R.string.title_students, R.string.wait_for_instructor_confirmation, 3000, 0, R.color.dark_goldenrod, {}) {

                setResult(Activity.RESULT_OK)

                finish()

            }

        }

    }

    /**
     * Builds six targets with the same styling, but the sequence runs only while
     * settings.profileTutorial is true.
     */
    private fun showTutorial() {

        val target_9_profile = TapTarget.forView(binding.profileGeup, getString(R.string.tutorial_profile_title_1), getString(R.string.tutorial_profile_1))
                .outerCircleColor(R.color.colorPrimaryDark)
                .outerCircleAlpha(0.96f)
                .targetCircleColor(R.color.white)
                .titleTextColor(R.color.white)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(true)

        val target_10_profile = TapTarget.forView(binding.profileImInstructor, getString(R.string.tutorial_profile_title_2), getString(R.string.tutorial_profile_2))
                .outerCircleColor(R.color.colorPrimaryDark)
                .outerCircleAlpha(0.96f)
                .targetCircleColor(R.color.white)
                .titleTextColor(R.color.white)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(true)

        val target_11_profile = TapTarget.forView(binding.profileInstructor, getString(R.string.tutorial_profile_title_3), getString(R.string.tutorial_profile_3))
                .outerCircleColor(R.color.colorPrimaryDark)
                .outerCircleAlpha(0.96f)
                .targetCircleColor(R.color.white)
                .titleTextColor(R.color.white)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(true)

        val target_12_profile = TapTarget.forView(binding.profileBtnSend, getString(R.string.tutorial_profile_title_4), getString(R.string.tutorial_profile_4))
                .outerCircleColor(R.color.colorPrimaryDark)
                .outerCircleAlpha(0.96f)
                .targetCircleColor(R.color.white)
                .titleTextColor(R.color.white)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(true)

        val target_13_profile = TapTarget.forView(binding.profilePhoto, getString(R.string.tutorial_profile_title_5), getString(R.string.tutorial_profile_5))
                .outerCircleColor(R.color.colorPrimaryDark)
                .outerCircleAlpha(0.96f)
                .targetCircleColor(R.color.white)
                .titleTextColor(R.color.white)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(true)

        val target_14_profile = TapTarget.forView(binding.profileName, getString(R.string.tutorial_profile_title_6), getString(R.string.tutorial_profile_6))
                .outerCircleColor(R.color.colorPrimaryDark)
                .outerCircleAlpha(0.96f)
                .targetCircleColor(R.color.white)
                .titleTextColor(R.color.white)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(true)
                .transparentTarget(true)

        if (App().settings.profileTutorial) {

            val profile = TapTargetSequence(this)

            // Visit order: photo, name, belt carousel, type toggle, instructor, send button.
            profile.targets(
                    target_13_profile,
                    target_14_profile,
                    target_9_profile,
                    target_10_profile,
                    target_11_profile,
                    target_12_profile
            ).start()

            // Cleared right after starting, so the sequence is shown once.
            App().settings.profileTutorial = false

        }

    }

}
