/*
 * Signs a user in either from the current Firebase auth account or as a fixed visitor profile,
 * then reconciles that profile with the server record and reports the outcome through result. Both
 * login paths fill the shared App().user and then hand off to firstSteps. firstSteps does its work
 * on the IO dispatcher: it fetches the stored record, and if that record is not JSON, createEntry
 * writes a fresh one and returns it. It then decodes the record back into App().user, saves it,
 * and stamps version, connection time and messaging token. A decode failure is posted on
 * _exception instead of result.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.extensions.isJSON
import br.com.dortetia.umyangkwantraining.extensions.json
import br.com.dortetia.umyangkwantraining.extensions.stringfy
import br.com.dortetia.umyangkwantraining.models.Logger
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : BaseViewModel() {
    private var model: MainModel = MainModel()
    /**
     * Captured once when the view model is created, so createEntry and firstSteps write the same
     * lastConnection value however late the login happens.
     */
    private val timestamp: Long = System.currentTimeMillis()

    /**
     * The first element is a status code, FIRST_STEPS_IS_VISITOR or FIRST_STEPS_OK; the second is
     * always empty here.
     */
    private val _result: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val result: LiveData<Pair<String, String>> = _result

    /**
     * The uid!! throws when no account is signed in; a missing photo or display name becomes an
     * empty string through orEmpty.
     */
    fun loginAsGoogle(): Job {
        return viewModelScope.launch {
            Logger.d("::uykt", "LoginViewModel::loginAsGoogle()")
            // Cria UKYUser
            App().user.userId = App().auth.uid!!
            App().user.photoUrl = App().auth.currentUser?.photoUrl?.toString().orEmpty()
            App().user.email = App().auth.currentUser?.email.toString()
            App().user.name = App().auth.currentUser?.displayName.orEmpty()
            App().user.gender = ""
            App().user.birthday = ""
            // Persiste UKYUser
            App().user.save()
            // Proceed
            firstSteps()
        }
    }

    /**
     * Fills a fixed visitor profile without saving it, then continues to firstSteps like a normal
     * login.
     */
    fun loginAsVisitor(): Job {
        return viewModelScope.launch {
            Logger.d("::uykt", "LoginViewModel::loginAsVisitor()")
            // Cria UKYUser
            App().user.userId = "1"
            App().user.photoUrl = ""
            App().user.email = "visitante@mail.com"
            App().user.name = "Visitante"
            App().user.gender = "I"
            App().user.birthday = "01/01/1970"
            App().user.geupID = 0
            App().user.isInstructor = false
            // Proceed
            firstSteps()
        }
    }

    /**
     * Returns its own launched Job, which the login methods do not wait on, so their Jobs may
     * complete before this work does.
     */
    private fun firstSteps(): Job {
        return viewModelScope.launch {
            Logger.d("::uykt", "LoginViewModel::firstSteps()")
            withContext(Dispatchers.IO) {
                // Check if visitor profile
                if (!App().user.isAuthenticated) {
                    _result.postValue(Pair("FIRST_STEPS_IS_VISITOR", ""))
                    return@withContext
                }
                // Get from server, creating the entry until a JSON comes back
                var serverEntry: String = model.retrieveUser(App().user.emailID)
                // createEntry returns a stringified copy of what it wrote, so the loop stops as
                // soon as that copy passes isJSON.
                while (!isJSON(serverEntry)) {
                    serverEntry = createEntry()
                }
                //-------------------------------------------------------------------------------
                // Update UKYUser
                //-------------------------------------------------------------------------------
                App().user = try {
                    // An empty entry decodes to null rather than being parsed.
                    if (serverEntry != "") json.decodeFromString<UYKUser?>(serverEntry)
                    else null
                } catch (e: Exception) {
                    // An entry that does not read as a user is reported and the login stops there
                    App().crashlytics.recordException(e)
                    _exception.postValue(ViewModelException("", e.message.toString()))
                    return@withContext
                }!!
                App().user.save()
                //-------------------------------------------------------------------------------
                // Update TOKEN
                //-------------------------------------------------------------------------------
                model.updateChild("users|" + App().user.emailID + "|appVersion", "2.4.00")
                model.updateChild("users|" + App().user.emailID + "|lastConnection", timestamp)
                // The token arrives asynchronously, so the tokens write can land after
                // FIRST_STEPS_OK has already been posted.
                val token = FirebaseMessaging.getInstance().token
                token.addOnSuccessListener {
                    model.updateChild("tokens|" + App().user.emailID, it)
                }
                // The users|_ flag is written for every account except the one whose emailID
                // equals developerID.
                if (App().user.emailID != App().developerID) {
                    model.updateChild("users|_", true)
                }
                //-------------------------------------------------------------------------------
                _result.postValue(Pair("FIRST_STEPS_OK", ""))
                //-------------------------------------------------------------------------------
            }
        }
    }

    /**
     * Writes a default record in a single updateChildren call, then returns only the user's own
     * fields as a string. For emailID abc, the key /users/abc/name becomes name.
     */
    private fun createEntry(): String {
        val emailID: String = App().user.emailID
        val entry: MutableMap<String, Any?> = mutableMapOf(
            "/users/_" to true,
            "/users/$emailID/appVersion" to "2.4.00",
            "/users/" + emailID + "/email" to App().user.email,
            "/users/" + emailID + "/geupID" to 0,
            "/users/" + emailID + "/instructor" to "na",
            "/users/" + emailID + "/instructorNegativate" to 0,
            "/users/" + emailID + "/isInstructor" to false,
            "/users/" + emailID + "/lastConnection" to timestamp,
            "/users/" + emailID + "/name" to App().user.name,
            "/users/" + emailID + "/parent" to "na",
            "/users/" + emailID + "/permissions/_" to true,
            "/users/" + emailID + "/photo" to App().user.photoUrl,
            "/users/" + emailID + "/settings/ads" to true,
            "/users/" + emailID + "/settings/banned" to false,
            "/users/" + emailID + "/settings/curriculum" to false,
            "/users/" + emailID + "/settings/video" to true,
            "/users/" + emailID + "/waitingConfirmation" to false,
            "/geups/visitor/members/$emailID" to true
        )
        model.updateChildren(entry)
        // These two keys lie outside the user's node, so they are dropped before the remaining
        // keys are shortened to plain field names for decoding.
        entry.remove("/users/_")
        entry.remove("/geups/visitor/members/$emailID")
        return entry.mapKeys {
            it.key.replace("/users/$emailID/", "")
        }.stringfy()
    }
}
