/*
 * Moves one pending confirmation request to another instructor, or settles every pending request
 * of the current user at once. Each method builds a map from database paths to values and sends it
 * through MainModel in a single updateChildren call. Both run on the IO dispatcher inside
 * viewModelScope and refuse the whole map if any path has an empty segment. They report through
 * result. On success they set App.INSTANCE().doAction to 2, drop the cached data and post
 * "DO_CONFIRMATION_OK" with an empty second item.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Confirmation
import br.com.dortetia.umyangkwantraining.models.Instructor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmationViewModel() : BaseViewModel() {

    private var model = MainModel()

    private var TAG = "ConfirmationViewModel"

    private val _result = MutableLiveData<Pair<String, String>>()
    /**
     * The first item is "DO_CONFIRMATION_OK" or "DO_CONFIRMATION_ERROR". On error the second item
     * holds fields split by ";": 4, the confirmation title, a text naming the bad path, and 5000.
     * Values are posted from a background thread, so observers get them on the main thread.
     */
    val result: LiveData<Pair<String, String>>
        get() = _result

    /**
     * Takes the request out of the current user's confirmations node and rebuilds it under the
     * target instructor with c set to false. It then points the student's users/<key>/parent at
     * that instructor.
     */
    fun doConfirmationInstructorChange(instructor: Instructor, confirmation: Confirmation) =
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                val updates: MutableMap<String, Any?> = mutableMapOf()

                // Null marks the old entry under the current user for removal, while the entries
                // below recreate it under the new instructor.
                updates["confirmations/" + App.INSTANCE().user.emailID + "/" + confirmation.key] = null
                updates["confirmations/" + instructor.key + "/" + confirmation.key + "/g"] = confirmation.geupID
                updates["confirmations/" + instructor.key + "/" + confirmation.key + "/n"] = confirmation.name
                updates["confirmations/" + instructor.key + "/" + confirmation.key + "/p"] = confirmation.photoUrl
                updates["confirmations/" + instructor.key + "/" + confirmation.key + "/i"] = confirmation.isInstructor
                updates["confirmations/" + instructor.key + "/" + confirmation.key + "/c"] = false
                updates["users/" + confirmation.key + "/parent"] = instructor.key

                // an empty path segment (e.g. a missing key) shows up as "//"
                var allIsOK = true
                // Only the first bad path is reported: the loop breaks after one post, and nothing
                // is written or cleared. For example, an empty instructor.key gives
                // "confirmations//<key>/g" and stops the transfer.
                for ((k, _) in updates) {
                    if (k.contains("//")) {
                        allIsOK = false
                        _result.postValue(
                            "DO_CONFIRMATION_ERROR" to
                                "4;" + str(R.string.title_confirmation) + ";Erro na entrada [$k]. Transferência não efetuada.;5000"
                        )
                        break
                    }
                }

                if (allIsOK) {
                    // Keeps the in-memory map in step with the database, where the request no
                    // longer sits under the current user.
                    if (App.INSTANCE().confirmations.containsKey(confirmation.key)) {
                        App.INSTANCE().confirmations.remove(confirmation.key)
                    }

                    App.INSTANCE().doAction = 2
                    model.updateChildren(
                        updates,
                        App.INSTANCE().firebase.ROOT_BASE
                    )
                    // The hub reloads when this screen closes: its cached requests are stale now
                    DBManager.del("confirmations")
                    _result.postValue("DO_CONFIRMATION_OK" to "")
                }
            }
        }

    /**
     * Walks every entry in App.INSTANCE().confirmations. An isConfirmed of 1 accepts the student
     * and 2 rejects them. Any other value adds nothing to the map, so that request stays pending.
     */
    fun doConfirmationAcceptAll() =
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                val updates: MutableMap<String, Any?> = mutableMapOf()

                for ((k, v) in App.INSTANCE().confirmations.entries) {
                    val geupName = Faixas.getID(v.geupID).nameID
                    if (v.isConfirmed == 1) {
                        updates["confirmations/" + App.INSTANCE().user.emailID + "/" + k] = null
                        updates["students/" + App.INSTANCE().user.emailID + "/" + k + "/g"] = v.geupID
                        updates["students/" + App.INSTANCE().user.emailID + "/" + k + "/i"] = v.isInstructor
                        updates["students/" + App.INSTANCE().user.emailID + "/" + k + "/n"] = v.name
                        updates["students/" + App.INSTANCE().user.emailID + "/" + k + "/p"] = v.photoUrl
                        updates["users/_"] = true
                        updates["users/" + k + "/geupID"] = v.geupID
                        updates["users/" + k + "/instructor"] = App.INSTANCE().user.emailID
                        updates["users/" + k + "/instructorNegativate"] = 2
                        updates["users/" + k + "/waitingConfirmation"] = false
                        updates["users/" + k + "/isInstructor"] = v.isInstructor
                        updates["users/" + k + "/parent"] = "na"
                        // An accepted instructor gets an entry under instructors/<key>, and an
                        // accepted student has any such entry removed.
                        if (v.isInstructor) {
                            updates["instructors/" + k + "/g"] = v.geupID
                            updates["instructors/" + k + "/n"] = v.name
                            updates["instructors/" + k + "/p"] = v.photoUrl
                        } else
                            updates["instructors/$k"] = null
                        // Clears the member from every belt's members node. The true written next
                        // then wins for the current belt, because it replaces the null set here
                        // for the same key. With the order reversed, the member would be removed
                        // from their own belt.
                        for (geup in Faixas.values()) {
                            updates["geups/" + geup.nameID + "/members/$k"] = null
                        }
                        updates["geups/$geupName/members/$k"] = true
                        updates["genealogy/$k/g"] = v.geupID
                        updates["genealogy/$k/i"] = App.INSTANCE().user.emailID
                        updates["genealogy/$k/n"] = v.name
                        updates["genealogy/$k/p"] = v.photoUrl
                        // d stores the acceptance time in milliseconds since the epoch.
                        updates["genealogy/$k/d"] = System.currentTimeMillis()
                    }
                    else if (v.isConfirmed == 2) {
                        updates["confirmations/" + App.INSTANCE().user.emailID + "/" + k] = null
                        updates["students/" + App.INSTANCE().user.emailID + "/" + k] = null
                        updates["users/_"] = true
                        updates["users/" + k + "/instructor"] = "na"
                        updates["users/" + k + "/instructorNegativate"] = 1
                        updates["users/" + k + "/waitingConfirmation"] = false
                        updates["users/" + k + "/parent"] = "na"
                        updates["genealogy/$k"] = null
                    }
                }

                // an empty path segment (e.g. a missing key) shows up as "//"
                var allIsOK = true
                // Same guard as in the single transfer: one bad path cancels every accepted and
                // rejected entry in this batch.
                for ((k, _) in updates) {
                    if (k.contains("//")) {
                        allIsOK = false
                        _result.postValue(
                            "DO_CONFIRMATION_ERROR" to
                                "4;" + str(R.string.title_confirmation) + ";Erro na entrada [$k]. Confirmação(ões) não efetuada(s).;5000"
                        )
                        break
                    }
                }

                if (allIsOK) {
                    App.INSTANCE().doAction = 2
                    model.updateChildren(
                        updates,
                        App.INSTANCE().firebase.ROOT_BASE
                    )
                    // The hub reloads when this screen closes: its cached requests and students are stale now
                    DBManager.del("confirmations")
                    // The student cache is keyed by the user's e-mail ID, so only the current
                    // user's list is dropped.
                    DBManager.del("students_${App.INSTANCE().user.emailID}")

                    _result.postValue("DO_CONFIRMATION_OK" to "")
                }

            }
        }

}
