/*
 * Removes a school from the list held by App, then writes that list, sorted, along with an
 * incremented school version through MainModel under the firebase root, and finally posts an
 * outcome pair to the result LiveData for observers.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.models.School
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapsViewModel : BaseViewModel() {

    private var model: MainModel = MainModel()
    private var TAG = "MapsViewModel"

    /**
     * All the work runs inside withContext(Dispatchers.IO) on viewModelScope, and the returned Job
     * lets callers wait for it or cancel it.
     */
    fun doDelete(school: School): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                App().schools?.list?.remove(school)

                //VERSION STEP
                val schoolVersion = DBManager.get("schoolLocalVersion")?.value
                    ?: "0"
                // A missing stored version counts as "0", so the first delete writes version 1,
                // and a stored "4" yields 5.
                val newVersion: Int = schoolVersion.toInt() + 1

                // write the sorted school list and the new version to the database
                val updates = mutableMapOf<String, Any>(
                    "schools/list" to
                            App().schools?.list!!
                                .asSequence()
                                .sortedWith(compareBy({ it.state }, { it.city }, { it.name }))
                                .toMutableList(),
                    "schools/version" to newVersion,
                )

                model.updateChildren(updates, App().firebase.ROOT)
                // postValue is needed because this runs off the main thread.
                _result.postValue(Pair("DO_DELETE_OK", newVersion.toString()))
            }
        }
    }

    val _result = MutableLiveData<Pair<String, String>>()
    val result: LiveData<Pair<String, String>>
        get() = _result

}
