/*
 * Parses a school from JSON, adds it to the shared in-memory school list, and writes the sorted
 * list with an incremented version number under the Firebase root. All steps run inside
 * runCatching. Any failure during parsing, version parsing or the write is recorded to Crashlytics
 * and posted as a ViewModelException. On success, "DO_CRUD_OK" is posted together with the new
 * version as text.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.models.School
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.comparisons.compareBy
import kotlinx.coroutines.launch

class SchoolViewModel : BaseViewModel() {
    private var model = MainModel()
    private var TAG = "SchoolViewModel"

    private val _result = MutableLiveData<Pair<String, String>>()
    val result: LiveData<Pair<String, String>> = _result

    fun doCRUD(text: String) = viewModelScope.launch {
        runCatching {
            // The !! turns a null parse result into an exception, which then goes to onFailure.
            val school = Gson().fromJson<School>(text, object : TypeToken<School>() {}.type)!!
            // a missing local version counts as 0
            val schoolLocalVersion =
                (DBManager.get("schoolLocalVersion")?.value ?: "0").toInt() + 1
            // plus builds a new list, so the shared list is not yet changed; the copy is ordered
            // by state, then city, then name.
            val list = App.INSTANCE().schools?.list?.plus(school)?.asSequence()
                ?.sortedWith(
                    compareBy(School::state, School::city, School::name)
                )?.toMutableList()
            val data = mutableMapOf(
                "schools/list" to list,
                "schools/version" to schoolLocalVersion
            )
            // Both the list and the version are passed together in one update call.
            model.updateChildren(data, App.INSTANCE().firebase.ROOT)
            // The new school joins the shared in-memory list only after the write, so a failed
            // update leaves the list as it was.
            App.INSTANCE().schools?.list?.add(school)
            schoolLocalVersion
        }.onSuccess {
            // it is the version number returned from the runCatching block, for example "5".
            _result.postValue(Pair("DO_CRUD_OK", it.toString()))
        }.onFailure {
            App.INSTANCE().crashlytics.recordException(it)
            _exception.postValue(ViewModelException("", it.message.toString()))
        }
    }
}
