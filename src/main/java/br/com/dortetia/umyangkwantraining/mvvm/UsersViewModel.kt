/*
 * A user-administration ViewModel that runs each action in viewModelScope and reports the outcome
 * through result as a (key, message) pair, or through _exception on failure. updateChildren and
 * retrieveUsers do their work on the IO dispatcher and post a fixed key. Six user actions forward
 * to the aliased extension tasks. The ads and ban toggles run inline on IO: they build a
 * pipe-separated path, reject an empty segment, flip the flag in the model and in
 * App().users.list, copy it to App().user when the edited user is the signed-in one, rewrite the
 * users cache, then post an OK key.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
// The task bodies are the extensions beside this class; the same-named members shadow them
import br.com.dortetia.umyangkwantraining.mvvm.doUserInstructorChangeLauncher as userInstructorChangeTask
import br.com.dortetia.umyangkwantraining.mvvm.doUserGeupChangeLauncher as userGeupChangeTask
import br.com.dortetia.umyangkwantraining.mvvm.doUserDelete as userDeleteTask
import br.com.dortetia.umyangkwantraining.mvvm.doUserTypeChange as userTypeChangeTask
import br.com.dortetia.umyangkwantraining.mvvm.doUserCurriculumAccess as userCurriculumAccessTask
import br.com.dortetia.umyangkwantraining.mvvm.doUserPlayVideo as userPlayVideoTask

class UsersViewModel: BaseViewModel() {

    var model = MainModel()
    private var TAG = "UsersViewModel"

    /**
     * Because it is internal, code elsewhere in the module can post to it, not only this class.
     * Observers tell results apart by the first element of the pair.
     */
    internal val _result = MutableLiveData<Pair<String, String>>()
    val result: LiveData<Pair<String, String>> = _result

    /**
     * The default root is read from a new App() each time the method is called. Any Throwable from
     * the IO write is sent to crashlytics and turned into a ViewModelException. If the throwable
     * has no message, the text becomes "null" through toString.
     */
    fun updateChildren(map: Map<String, Any?>, root: String = App().firebase.ROOT_BASE): Job = viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                model.updateChildren(map, root)
            }

            // Success posts a fixed key with an empty payload, so observers react to the key
            // alone.
            _result.postValue("UPDATE_CHILDREN" to "")
        } catch (e:Throwable) {
            App().crashlytics.recordException(e)
            _exception.postValue(ViewModelException("", e.message.toString()))
        }
    }

    /**
     * The forced flag goes through unchanged to retrieveUsersUpdate. Errors are handled the same
     * way as in updateChildren.
     */
    fun retrieveUsers(forced: Boolean = false): Job = viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                retrieveUsersUpdate(forced)
            }

            _result.postValue("RETRIEVE_USERS" to "")
        } catch (e:Throwable) {
            App().crashlytics.recordException(e)
            _exception.postValue(ViewModelException("", e.message.toString()))
        }
    }

    fun doUserInstructorChange(instructor: Instructor, user: UYKUser) = viewModelScope.launch {
        // The task takes the user first, which is the reverse of this method's parameter order.
        userInstructorChangeTask(user, instructor)
    }

    fun doUserGeupChange(geup: Faixas, user: UYKUser) = viewModelScope.launch {
        userGeupChangeTask(user, geup)
    }

    fun doUserDelete(user: UYKUser) = viewModelScope.launch {
        userDeleteTask(user)
    }

    fun doUserTypeChange(user: UYKUser) = viewModelScope.launch {
        userTypeChangeTask(user)
    }

    fun doUserAdsChange(user: UYKUser) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // For emailID "abc" the path is "users|abc|settings|ads". An empty emailID gives
            // "users||settings|ads", which the check below catches.
            val path = "users|${user.emailID}|settings|ads"
            // an empty emailID leaves an empty segment in the path
            if (path.contains("||")) {
                // The payload holds semicolon-separated fields. An error payload also includes the
                // rejected path.
                _result.postValue("DO_USER_ADS_CHANGE_ERROR" to "4;ADs;Erro na entrada [$path]. Propagandas n\u00e3o efetuada.;5000")
                return@withContext
            }

            val message: String
            // The new value is the opposite of the passed user's flag. The model, the list entry
            // and the message all follow from that one branch.
            if (user.settings.showAds) {
                model.updateChild(path, false)
                App().users.list[user.emailID]!!.settings.showAds = false
                message = "2;ADs;ADs removed from user [${user.name.tuc()}].;2000"
            } else {
                model.updateChild(path, true)
                App().users.list[user.emailID]!!.settings.showAds = true
                message = "3;ADs;Showing ADs for user [${user.name.tuc()}].;2000"
            }

            if (user.emailID == App().user.emailID) {
                // Copies the flag that was just toggled into App().user and saves it, so the
                // signed-in user's own stored settings agree with the list entry; other users'
                // edits skip this.
                App().user.settings.showAds = user.settings.showAds
                App().user.save()
            }

            // After the toggle, the whole users list is serialized with Gson, so the cache holds
            // the changed entry.
            model.updateUsersCache(Gson().toJson(App().users.list))
            _result.postValue("DO_USER_ADS_CHANGE_OK" to message)
        }
    }

    fun doUserCurriculumAccess(user: UYKUser) = viewModelScope.launch {
        userCurriculumAccessTask(user)
    }

    /**
     * Works the same way as doUserAdsChange, but uses the banned path, the isBanned flag and the
     * Ban keys.
     */
    fun doUserBanned(user: UYKUser) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val path = "users|${user.emailID}|settings|banned"
            // an empty emailID leaves an empty segment in the path
            if (path.contains("||")) {
                _result.postValue("DO_USER_BANNED_ERROR" to "4;Ban;Erro na entrada [$path]. Banimento n\u00e3o efetuada.;5000")
                return@withContext
            }

            val message: String
            if (user.settings.isBanned) {
                model.updateChild(path, false)
                App().users.list[user.emailID]!!.settings.isBanned = false
                message = "2;Ban;User [${user.name.tuc()}] can access the app.;2000"
            } else {
                model.updateChild(path, true)
                App().users.list[user.emailID]!!.settings.isBanned = true
                message = "3;Ban;User [${user.name.tuc()}] was banned.;2000"
            }

            // When admins edit their own entry, the flag is copied into App().user and saved,
            // which keeps the stored session in step with the list.
            if (user.emailID == App().user.emailID) {
                App().user.settings.isBanned = user.settings.isBanned
                App().user.save()
            }

            model.updateUsersCache(Gson().toJson(App().users.list))
            _result.postValue("DO_USER_BANNED_OK" to message)
        }
    }

    fun doUserPlayVideo(user: UYKUser) = viewModelScope.launch {
        // Forwards only the user. Any result comes from the task.
        userPlayVideoTask(user)
    }

}
