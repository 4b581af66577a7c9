/*
 * Runs the app's Firebase-backed data work for its screens on app.scope, and keeps the fetched
 * collections as mutable fields. Each public entry point either starts on the main dispatcher and
 * hands off to its matching body function, or does the work inline. Batch writes go through
 * updateChildren with slash-separated paths, while profile edits call app.firebase.updateChild
 * with pipe-separated paths. A profile edit first changes app.user and saves it locally, then
 * copies the value into every node that mirrors it and sets "users|_" to true. Progress and error
 * feedback go to getActivity(), which may be null, so each such call is skipped safely when no
 * activity is attached.
 */
package br.com.dortetia.umyangkwantraining.mvp

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.bases.BasePresenter
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.models.Confirmations
import br.com.dortetia.umyangkwantraining.models.DonationTop
import br.com.dortetia.umyangkwantraining.models.Genealogy
import br.com.dortetia.umyangkwantraining.models.Instructors
import br.com.dortetia.umyangkwantraining.models.Statistics
import br.com.dortetia.umyangkwantraining.models.Students
import br.com.dortetia.umyangkwantraining.models.Tips
import br.com.dortetia.umyangkwantraining.models.Tokens
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.models.Users

import com.google.firebase.storage.FirebaseStorage

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Presenter: BasePresenter() {

    var fromNet = false

    /**
     * Built with this presenter as its argument; generateDonationsTop10 calls it to fetch users
     * and donors on the IO dispatcher.
     */
    var model = Model(this)

    /**
     * These fields start as empty instances rather than null, so code that reads them before a
     * fetch sees empty data.
     */
    var confirmations: Confirmations = Confirmations()
    var donorsTop10: MutableList<DonationTop> = mutableListOf()
    var students: Students = Students()
    var instructors: Instructors = Instructors()
    var genealogyList: MutableList<Genealogy> = mutableListOf()
    var tips: Tips = Tips()
    var tokens: Tokens = Tokens()
    var users: Users = Users()
    var statistics: Statistics = Statistics()
    var me: UYKUser = UYKUser()

    /***********************************************************************************************
     ** REFRESH DATA INTERFACE                                                                    **
     ***********************************************************************************************/
    fun refreshData() = app.scope.launch(Dispatchers.Main) { refreshDataBody() }

    /***********************************************************************************************
     ** TOP10                                                                                     **
     ***********************************************************************************************/
    fun generateDonationsTop10() = app.scope.launch(Dispatchers.Main) {
        getActivity()?.progressShow(R.string.progress_generating.asString())
        // Refreshes app.users with forced set to true before the donors are fetched, so the name
        // lookup below works against current users; the block's result is the donors.
        val donors = withContext(Dispatchers.IO) {
            app.users = model.retrieveUsers(true)
            model.retrieveDonors()
        }

        val donTop: MutableList<DonationTop> = mutableListOf()
        // Sums every value under each donor key; for example, values 10.0 and 5.5 give 15.5. A key
        // with no matching user gets an empty name.
        for (key in donors.list.keys)
        {
            var sum = 0.0
            donors.list[key]?.forEach { sum += it.value }
            donTop.add(DonationTop(key, app.users.list[key]?.name ?: "", sum))
        }
        // The list is sorted from largest to smallest total, so take(10) keeps the ten largest;
        // with fewer donors, the stored list is just shorter.
        donTop.sortByDescending{it.v}
        val map = mutableMapOf<String, Any>("donorsTop10" to donTop.take(10))
        if (map.isNotEmpty()) {
            // Sets "donors/_" to false in the same batch, so it is written together with the new
            // ranking.
            map["donors/_"] = false
            updateChildren(map)
        }
        // updateChildren only launches its write, so the progress indicator can be hidden before
        // that write finishes.
        getActivity()?.progressHide()
    }

    /***********************************************************************************************
     ** STATISTICS                                                                                **
     ***********************************************************************************************/
    fun generateStatistics() = app.scope.launch(Dispatchers.Main) { generateStatisticsBody() }

    fun retrieveInstructors() = app.scope.launch(Dispatchers.Main) { retrieveInstructorsBody() }

    /**
     * forced defaults to false and is passed through unchanged.
     */
    fun retrieveUsers(forced: Boolean = false) = app.scope.launch(Dispatchers.Main) {
        retrieveUsersBody(forced)
    }

    fun retrieveStatistics() = app.scope.launch(Dispatchers.Main) { retrieveStatisticsBody() }

    /***********************************************************************************************
     ** UTILITIES                                                                                 **
     ***********************************************************************************************/
    fun updateChildren(map: Map<String, Any?>, root: String = app.firebase.ROOT_BASE)
            = app.scope.launch(Dispatchers.Main) { updateChildrenBody(map, root) }

    /**
     * p is a local file path; an empty p reverts to the auth provider photo instead of uploading.
     */
    fun userPhotoUpdate(p: String = "")
    {
        getActivity()?.progressShow("updating photo...")
        app.user.apply {
            val check1 = "users|" + app.user.emailID + "|photo"
            val check2 = "students|" + app.user.instructor + "|" + app.user.emailID + "|p"
            val check3 = "genealogy|" + app.user.emailID + "|p"
            val check4 = "instructors|" + app.user.emailID + "|p"
            // An empty emailID or instructor leaves two pipes next to each other, e.g.
            // "users||photo", so every write is refused if any path has an empty segment.
            if (check1.contains("||") || check2.contains("||") || check3.contains("||") || check4.contains("||")) {
                // Um segmento do caminho está vazio
                getActivity()?.userPhotoUpdateError()
            } else {
                if (p.isEmpty()) {
                    photo = ""
                    // An empty path means reverting to the auth provider photo; with none, the URL
                    // is left empty.
                    photoUrl = app.auth.currentUser?.photoUrl?.toString().orEmpty()
                    // The user is saved locally before the remote copies are updated.
                    save()
                    // Atualiza dados de texto no Firebase e todas as referências com o invólucro dos studentes
                    app.firebase.updateChild(check1, photoUrl)
                    // An instructor of "na" means the user has none, so the student and genealogy
                    // copies are skipped.
                    if (instructor != "na") {
                        app.firebase.updateChild(check2, photoUrl)
                        app.firebase.updateChild(check3, photoUrl)
                    }
                    // The instructors copy is written only for users flagged as instructors.
                    if (isInstructor) app.firebase.updateChild(check4, photoUrl)
                    app.firebase.updateChild("users|_", true)
                    getActivity()?.userPhotoReload()
                } else {

                    // Open the local photo file
                    val stream = FileInputStream(File(p))

                    // Get a reference to store file at <emailID>.png
                    val storageRef = FirebaseStorage.getInstance().reference
                    // The photo is stored under the user's emailID, so a new upload replaces the
                    // same storage object.
                    val photoRef = storageRef.child(emailID + ".png")
                    // Upload file to Firebase Storage
                    val uploadTask = photoRef.putStream(stream)
                    // On failure the exception is rethrown so the listener below gets a failed
                    // task; on success the chain goes on to fetch the download URL.
                    uploadTask.continueWithTask { task ->
                        if (!task.isSuccessful) {
                            task.exception?.let {
                                throw it
                            }
                        }
                        photoRef.downloadUrl
                    }.addOnCompleteListener { task ->
                        // The upload has ended either way, so the photo file is let go
                        stream.close()
                        // Salva localmente após atualizado no firebaseStorage
                        if (task.isSuccessful) {
                            // On success, task.result is the download URL, while photo keeps the
                            // local path p.
                            photoUrl = task.result.toString()
                            photo = p
                            save()

                            // Atualiza dados de texto no Firebase e todas as referências com o invólucro dos studentes
                            app.firebase.updateChild(check1, photoUrl)
                            if (instructor != "na") {
                                app.firebase.updateChild(check2, photoUrl)
                                app.firebase.updateChild(check3, photoUrl)
                            }
                            if (isInstructor) app.firebase.updateChild(check4, photoUrl)
                            app.firebase.updateChild("users|_", true)

                        }
                        // The reload runs whether or not the upload succeeded; on failure app.user
                        // was left unchanged.
                        getActivity()?.userPhotoReload()
                    }
                }
            }

        }
    }

    /**
     * Follows the same path checks and mirroring as userPhotoUpdate, but for the name, which is
     * stored as "name" under users and as "n" in the copies.
     */
    fun userNameUpdate(n: String){

        app.user.apply {
            val check1 = "users|" + app.user.emailID + "|name"
            val check2 = "students|" + app.user.instructor + "|" + app.user.emailID + "|n"
            val check3 = "genealogy|" + app.user.emailID + "|n"
            val check4 = "instructors|" + app.user.emailID + "|n"
            if (check1.contains("||") || check2.contains("||") || check3.contains("||") || check4.contains("||"))
            {
                // Um segmento do caminho está vazio
                getActivity()?.userNameUpdateError()
            } else {

                if (n.isEmpty()) {
                    // An empty name restores the auth display name and clears nameLocal. As with
                    // the photo, a missing displayName leaves the name empty.
                    name = app.auth.currentUser?.displayName.orEmpty()
                    nameLocal = ""
                } else {
                    // nameLocal keeps the name the user chose, and it is cleared again when the
                    // user reverts to the auth name.
                    nameLocal = n
                    name = n
                }
                save()
                // Atualiza dados de texto no Firebase e todas as referências com o invólucro dos studentes
                app.firebase.updateChild(check1, name)
                // With no instructor ("na"), only the users entry and, for instructors, the
                // instructors entry are written.
                if (instructor != "na")
                {
                    app.firebase.updateChild(check2, name)
                    app.firebase.updateChild(check3, name)
                }
                if (isInstructor) app.firebase.updateChild(check4, name)
                app.firebase.updateChild("users|_", true)
                getActivity()?.userNameReload()
            }
        }
    }

    /**
     * c set to true asks the given instructor to confirm this user; c set to false withdraws that
     * request. All changes are collected into one map and written with a single updateChildren
     * call.
     */
    fun userConfirmationRequest(c: Boolean, instructor: String, g: Int, isins: Boolean) {
        getActivity()?.progressShow("")
        val map: MutableMap<String, Any?> = mutableMapOf()
        app.user.apply {
            // The request records grade, name, photo URL and the instructor flag, with c set to
            // false, and it also resets instructorNegativate and points parent at the new
            // instructor.
            if (c) {
                waitingConfirmation = true
                map["confirmations/$instructor/$emailID/g"] = g
                map["confirmations/$instructor/$emailID/n"] = name
                map["confirmations/$instructor/$emailID/p"] = photoUrl
                map["confirmations/$instructor/$emailID/i"] = isins
                map["confirmations/$instructor/$emailID/c"] = false
                map["users/_"] = true
                map["users/$emailID/instructorNegativate"] = 0
                map["users/$emailID/waitingConfirmation"] = waitingConfirmation
                map["users/$emailID/parent"] = instructor
                // Remove registro de outro instrutor caso exista
                if (this.instructor != "na") map["students/${this.instructor}/$emailID"] = null

            } else {
                waitingConfirmation = false
                // Setting the value to null removes the whole confirmation entry, and parent goes
                // back to "na".
                map["confirmations/$instructor/$emailID"] = null
                map["users/_"] = true
                map["users/$emailID/instructorNegativate"] = 0
                map["users/$emailID/waitingConfirmation"] = waitingConfirmation
                map["users/$emailID/parent"] = "na"
            }
        }
        if (map.isNotEmpty()) {
            // A "//" in a key means a path segment is empty, e.g. an empty instructor gives
            // "confirmations//id/g". The first such key is reported, and nothing is written.
            for (key in map.keys) if (key.contains("//")) {
                getActivity()?.userConfirmationRequestError(key)
                return
            }
            // The batch is written under the default root.
            updateChildren(map)
        }
    }

}
