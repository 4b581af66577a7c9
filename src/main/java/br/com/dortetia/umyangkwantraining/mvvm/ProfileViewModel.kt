/*
 * ViewModel that changes the signed-in user's profile photo, name and instructor confirmation
 * request, writing each change to the locally held App().user and to several database entries
 * through model. Each public method launches a coroutine in viewModelScope and returns its Job.
 * Outcomes reach observers through result as a pair of status code and detail. Failures are
 * recorded to crashlytics and posted to _exception, which comes from BaseViewModel. Photo and name
 * updates build "|"-separated paths for updateChild, while the confirmation request builds
 * "/"-separated keys for one updateChildren call on App().firebase.ROOT_BASE.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.models.ViewModelException

import com.google.firebase.storage.FirebaseStorage

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.launch

class ProfileViewModel : BaseViewModel() {
    /**
     * Every database write in this class goes through this model; the photo file upload goes
     * straight to FirebaseStorage instead.
     */
    var model = MainModel()
    private var TAG = "ProfileViewModel"

    /**
     * The first value is a status code such as PROFILE_NAME_UPDATE_OK. The second is empty except
     * for PROFILE_CONFIRMATION_REQUEST_ERROR, which carries the offending key.
     */
    private val _result = MutableLiveData<Pair<String, String>>()
    val result: LiveData<Pair<String, String>> = _result

    /**
     * p is a local file path to upload; an empty p resets the photo to the auth account's photo
     * URL instead.
     */
    fun profilePhotoUpdate(p: String = "") = viewModelScope.launch {
        try {
            val usersPath = "users|" + App().user.emailID + "|photo"
            // The student path embeds the instructor, so with emailID "abc" and an empty
            // instructor it becomes "students||abc|p" and the update is rejected.
            val studentPath = "students|" + App().user.instructor + "|" + App().user.emailID + "|p"
            val genealogyPath = "genealogy|" + App().user.emailID + "|p"
            val instructorPath = "instructors|" + App().user.emailID + "|p"
            // An empty path segment means the user data is incomplete
            if (usersPath.contains("||") || studentPath.contains("||") || genealogyPath.contains("||") || instructorPath.contains("||")) {
                _result.postValue(Pair("PROFILE_PHOTO_UPDATE_ERROR", ""))
                return@launch
            }

            if (p.isEmpty()) {
                App().user.photo = ""
                // With no signed-in user or no photo, the URL is left empty.
                App().user.photoUrl = App().auth.currentUser?.photoUrl?.toString().orEmpty()
                App().user.save()
                model.updateChild(usersPath, App().user.photoUrl)
                // "na" means the user has no instructor, so the student and genealogy copies are
                // only written when one is set.
                if (App().user.instructor != "na") {
                    model.updateChild(studentPath, App().user.photoUrl)
                    model.updateChild(genealogyPath, App().user.photoUrl)
                }
                if (App().user.isInstructor) {
                    model.updateChild(instructorPath, App().user.photoUrl)
                }
                // Written after the profile fields in both the reset and the upload branch.
                model.updateChild("users|_", true)
                _result.postValue(Pair("PROFILE_PHOTO_UPDATE_OK", ""))
                return@launch
            }

            // A missing file throws here, inside the try, so it is reported through _exception and
            // no upload starts.
            val stream = FileInputStream(File(p))
            // The object name depends only on emailID, so each upload by the same user targets the
            // same storage object.
            val storageReference = FirebaseStorage.getInstance().reference.child("${App().user.emailID}.png")
            val uploadTask = storageReference.putStream(stream)

            // Chains the download URL request onto the upload. A failed upload is rethrown so the
            // chained task fails too, and the completion listener then skips its success branch.
            uploadTask.continueWithTask { task ->
                if (!task.isSuccessful) {
                    task.exception?.let {
                        App().crashlytics.recordException(it)
                        _exception.postValue(
                            ViewModelException(
                                "",
                                it.message.toString()
                            )
                        )
                        throw it
                    }
                }
                // Continue with the task to get the download URL
                storageReference.downloadUrl
            }.addOnCompleteListener { task ->
                // The upload has ended either way, so the photo file is let go
                stream.close()
                // On failure nothing is posted to result; only the _exception posted above signals
                // it.
                if (task.isSuccessful) {
                    App().user.photo = task.result.toString()
                    model.updateChild(usersPath, App().user.photo)
                    if (App().user.instructor != "na") {
                        model.updateChild(studentPath, App().user.photo)
                        model.updateChild(genealogyPath, App().user.photo)
                    }
                    if (App().user.isInstructor) {
                        model.updateChild(instructorPath, App().user.photo)
                    }
                    model.updateChild("users|_", true)
                    // photoUrl is kept equal to the uploaded URL because
                    // profileConfirmationRequest sends photoUrl to the instructor.
                    App().user.photoUrl = App().user.photo
                    App().user.save()
                    _result.postValue(Pair("PROFILE_PHOTO_UPDATE_OK", ""))
                }
            }
        } catch (ex: Exception) {
            App().crashlytics.recordException(ex)
            _exception.postValue(ViewModelException("", ex.message.toString()))
        }
    }

    /**
     * An empty n falls back to the auth account's display name.
     */
    fun profileNameUpdate(n: String) = viewModelScope.launch {

        try {
            val usersPath = "users|" + App().user.emailID + "|name"
            val studentPath = "students|" + App().user.instructor + "|" + App().user.emailID + "|n"
            val genealogyPath = "genealogy|" + App().user.emailID + "|n"
            val instructorPath = "instructors|" + App().user.emailID + "|n"
            // An empty path segment means the user data is incomplete
            if (usersPath.contains("||") || studentPath.contains("||") || genealogyPath.contains("||") || instructorPath.contains("||")) {
                _result.postValue(Pair("PROFILE_NAME_UPDATE_ERROR", ""))
                return@launch
            }

            // nameLocal holds the name the user typed. It is cleared below when the auth name is
            // used instead.
            App().user.nameLocal = n
            App().user.name = n
            if (n.isEmpty()) {
                // With no signed-in user or no display name, the name is left empty.
                App().user.name = App().auth.currentUser?.displayName.orEmpty()
                App().user.nameLocal = ""
            }
            App().user.save()
            model.updateChild(usersPath, App().user.name)
            if (App().user.instructor != "na") {
                model.updateChild(studentPath, App().user.name)
                model.updateChild(genealogyPath, App().user.name)
            }
            if (App().user.isInstructor) {
                model.updateChild(instructorPath, App().user.name)
            }
            model.updateChild("users|_", true)
            _result.postValue(Pair("PROFILE_NAME_UPDATE_OK", ""))
        } catch (ex: Throwable) {
            App().crashlytics.recordException(ex)
            _exception.postValue(ViewModelException("", ex.message.toString()))
        }
    }

    /**
     * c true sends a confirmation request to instructor with g and isInstructor; c false withdraws
     * the request from that instructor.
     */
    fun profileConfirmationRequest(c: Boolean, instructor: String, g: Int, isInstructor: Boolean) = viewModelScope.launch {
        try {
            val updateMap = mutableMapOf<String, Any?>()
            // These fields change before the key check below, so they keep the new values even
            // when the error result is posted.
            App().user.waitingConfirmation = c
            App().user.parent = if (c) instructor else "na"
            if (c) {
                val confirmationPath = "confirmations/$instructor/" + App().user.emailID + "/"
                // Uses the user's current instructor, not the requested one. Setting it to null
                // below removes the user from that instructor's students when one is set.
                val studentPath = "students/" + App().user.instructor + "/" + App().user.emailID
                updateMap[confirmationPath + "g"] = g
                updateMap[confirmationPath + "n"] = App().user.name
                updateMap[confirmationPath + "p"] = App().user.photoUrl
                updateMap[confirmationPath + "i"] = isInstructor
                updateMap[confirmationPath + "c"] = false
                updateMap["users/_"] = true
                updateMap["users/" + App().user.emailID + "/instructorNegativate"] = 0
                updateMap["users/" + App().user.emailID + "/waitingConfirmation"] = App().user.waitingConfirmation
                updateMap["users/" + App().user.emailID + "/parent"] = instructor
                if (App().user.instructor != "na") updateMap[studentPath] = null
                // "//" appears when instructor or emailID is empty. For example, an instructor of
                // "" gives "confirmations//abc/g", which is posted as the error detail.
                val key = updateMap.keys.find { it.contains("//") }
                if (key == null) {
                    // The whole map is sent in one call, so none of the keys is written when the
                    // check fails.
                    model.updateChildren(updateMap, App().firebase.ROOT_BASE)
                } else {
                    _result.postValue(Pair("PROFILE_CONFIRMATION_REQUEST_ERROR", key))
                    return@launch
                }
            } else {
                // The entry is set to null without a trailing slash, so the whole pending request
                // under this instructor is removed. The instructor argument must match the one the
                // request was sent to.
                val confirmationPath = "confirmations/$instructor/" + App().user.emailID
                updateMap[confirmationPath] = null
                updateMap["users/_"] = true
                updateMap["users/" + App().user.emailID + "/instructorNegativate"] = 0
                updateMap["users/" + App().user.emailID + "/waitingConfirmation"] = App().user.waitingConfirmation
                updateMap["users/" + App().user.emailID + "/parent"] = "na"
                val key = updateMap.keys.find { it.contains("//") }
                if (key == null) {
                    model.updateChildren(updateMap, App().firebase.ROOT_BASE)
                } else {
                    _result.postValue(Pair("PROFILE_CONFIRMATION_REQUEST_ERROR", key))
                    return@launch
                }
            }
            _result.postValue(Pair("PROFILE_CONFIRMATION_REQUEST_OK", ""))
        } catch (ex: Throwable) {
            App().crashlytics.recordException(ex)
            _exception.postValue(ViewModelException("", ex.message.toString()))
        }
    }

}
