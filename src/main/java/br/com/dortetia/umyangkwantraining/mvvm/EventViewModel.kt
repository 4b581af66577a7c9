/*
 * Applies one event change to the event map held by App, then writes the whole map and a bumped
 * version number under the remote ROOT. doCRUD inserts or replaces an event by id, and doDelete
 * removes one by id. Both then rebuild the same two-key args map and call model.updateChildren
 * before model.updateEvents. They report through result on success or through the inherited
 * _exception on failure.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.extensions.toJson
import br.com.dortetia.umyangkwantraining.models.Event
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventViewModel : BaseViewModel() {

    private var model: MainModel = MainModel()
    private var TAG = "EventViewModel"

    // Mutable, only changed inside this view model
    internal val _result = MutableLiveData<Pair<String, String>>()

    // Immutable public view, only meant to be observed
    val result : LiveData<Pair<String, String>> = _result

    /**
     * Takes the JSON of one Event. An existing id is replaced and a new id is added. Runs on
     * viewModelScope, so it is cancelled with the view model.
     */
    fun doCRUD(text: String): Job = viewModelScope.launch {
        runCatching {
            // The !! turns a null parse into an exception caught by runCatching, so it ends up in
            // _exception.
            val event = Gson().fromJson<Event>(text, object : TypeToken<Event>() {}.type)!!

            // If events or list is null, the put is skipped and the remaining steps still run.
            App.INSTANCE().events?.list?.put(event.id, event)

            val args = mutableMapOf<String, Any>()

            val eventsSet = mutableMapOf<String, Event>()

            App.INSTANCE().events?.list?.values?.forEach {
                eventsSet[it.id] = it
            }
            args["events/list"] = eventsSet

            val item = DBManager.get("eventsLocalVersion")
            // A missing entry counts as 0, so the first write sends 1, and a stored "4" sends 5. A
            // non-numeric value makes toInt throw, which lands in onFailure.
            val eventsVers = (item?.value?:"0").toInt() + 1
            args["events/version"] = eventsVers

            // Both keys go in one updateChildren call against ROOT.
            model.updateChildren(args, App.INSTANCE().firebase.ROOT)

            val jsonEvents = App.INSTANCE().events?.toJson()?:""
            model.updateEvents(jsonEvents, eventsVers.toString())
        }.onSuccess {
            _result.postValue("DO_CRUD_OK" to "")
        }.onFailure {
            App.INSTANCE().crashlytics.recordException(it)
            // A throwable with a null message posts the text "null".
            _exception.postValue(ViewModelException("", it.message.toString()))
        }
    }

    /**
     * Same steps as doCRUD but removes by id. An absent id leaves the list unchanged and still
     * bumps the version.
     */
    fun doDelete(event: Event): Job = viewModelScope.launch {
        runCatching {
            App.INSTANCE().events?.list?.remove(event.id)

            val args = mutableMapOf<String, Any>()
            val eventsSet = mutableMapOf<String, Event>()

            App.INSTANCE().events?.list?.values?.forEach {
                eventsSet[it.id] = it
            }
            args["events/list"] = eventsSet

            val item = DBManager.get("eventsLocalVersion")
            val eventsVers = (item?.value?:"0").toInt() + 1
            args["events/version"] = eventsVers

            model.updateChildren(args, App.INSTANCE().firebase.ROOT)

            val jsonEvents = App.INSTANCE().events?.toJson()?:""
            model.updateEvents(jsonEvents, eventsVers.toString())

        }.onSuccess {
            _result.postValue("DO_DELETE_OK" to "")
        }.onFailure {
            App.INSTANCE().crashlytics.recordException(it)
            _exception.postValue(ViewModelException("", it.message.toString()))
        }
    }
}
