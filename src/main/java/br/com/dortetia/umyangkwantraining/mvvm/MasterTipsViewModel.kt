/*
 * Publishes a tip built from the user held by App and the given text. send flattens the tip into
 * keys under tips/list/<timestamp>, raises the tips version and passes the map to
 * MainModel.updateChildren at the ROOT reference. Results reach observers through result, and
 * thrown errors go to crashlytics and the inherited _exception.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Tip
import br.com.dortetia.umyangkwantraining.models.ViewModelException

import kotlinx.coroutines.launch

class MasterTipsViewModel : BaseViewModel() {

    private var model = MainModel()
    private var TAG = "MasterTipsViewModel"

    /**
     * The first value is a status code. The second is the new version on success, or a
     * semicolon-separated message on input error.
     */
    private val _result = MutableLiveData<Pair<String, String>>()
    val result: LiveData<Pair<String, String>> = _result

    fun send(text: String = "") = viewModelScope.launch {
        kotlin.runCatching {

            val updates = mutableMapOf<String, Any?>()

            // This one timestamp serves as both the tip id and its path segment, so a tip's key is
            // unique only per millisecond.
            val currentDate = System.currentTimeMillis()
            val tip = Tip()
            tip.id = currentDate
            tip.key = App().user.emailID
            tip.geupID = App().user.geupID
            tip.name = App().user.name.tuc()
            tip.photoUrl = App().user.photoUrl
            tip.tip = text

            updates.put("tips/list/$currentDate/g", tip.geupID)
            updates.put("tips/list/$currentDate/k", tip.key)
            updates.put("tips/list/$currentDate/n", tip.name)
            updates.put("tips/list/$currentDate/p", tip.photoUrl)
            updates.put("tips/list/$currentDate/t", tip.tip)

            // Incrementa a versão das dicas.
            var oldvalue = DBManager.get("tipsLocalVersion")?.value ?: "0"
            // Example: a stored "7" writes 8 to tips/version, and no stored value counts as "0"
            // and gives 1. Non-numeric text makes toInt throw, which lands in onFailure.
            var version = oldvalue.toInt()
            version++

            updates.put("tips/version", version)
            // The !! throws if App().tips is null, and runCatching routes that to onFailure.
            App().tips!!.list.put(currentDate, tip)

            // Only the first key holding "//" is named in the error.
            val invalid = updates.keys.firstOrNull { it.contains("//") }
            if (invalid != null) {
                _result.postValue(Pair("DO_MASTER_TIPS_ERROR", "4;" + (R.string.title_master_tips).str() + ";Erro na entrada [$invalid]. Publicação da dica não efetuada.;5000"))
                // Leaves before onSuccess, whose OK would replace the pending error
                return@launch
            } else {
                model.updateChildren(updates, App().firebase.ROOT)
            }
            // The new version is the success message, which the screen stores as the tips version
            version
        }.onSuccess {
            _result.postValue(Pair("DO_MASTER_TIPS_OK", it.toString()))
        }.onFailure {
            App().crashlytics.recordException(it)
            _exception.postValue(ViewModelException("", it.message.toString()))
        }
    }

}
