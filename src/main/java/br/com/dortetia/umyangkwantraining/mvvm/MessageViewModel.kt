/*
 * Sends a message to one recipient. send writes six fields under messages/<to> through
 * MainModel.updateChildren at the ROOT_BASE reference, with an expiry three days after
 * Dates.today. Observers get a status pair through result, and thrown errors are recorded with
 * crashlytics and posted to the inherited _exception.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.extensions.addDays
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Dates
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import br.com.dortetia.umyangkwantraining.util.Consts

import kotlinx.coroutines.launch

import pyxis.uzuki.live.richutilskt.utils.asDateString

class MessageViewModel : BaseViewModel() {

    private var model = MainModel()
    private var TAG = "MessageViewModel"

    private val _result = MutableLiveData<Pair<String, String>>()
    val result: LiveData<Pair<String, String>> = _result

    fun send(
        to: String,
        title: String,
        message: String = "",
        canReplay: Boolean = false
    ) = viewModelScope.launch {
        kotlin.runCatching {
            // Every key shares the messages/<to> prefix, so one update call sets the whole
            // message.
            val updates = mutableMapOf<String, Any?>()
            // The expiry feeds both the expires field and the id, so the id is the expiry time
            // written as yyyyMMddHHmmss digits.
            val expiry = Dates.today.addDays(3)

            updates.put("messages/${to}/expires", expiry.asDateString(Consts.FULL_DATE_FORMAT))
            updates.put("messages/${to}/id", expiry.asDateString("yyyyMMddHHmmss"))
            updates.put("messages/${to}/published", true)
            updates.put("messages/${to}/text", message)
            updates.put("messages/${to}/answer", canReplay)
            updates.put("messages/${to}/title", title)

            // An empty to yields keys such as "messages//expires", which this check catches before
            // anything is written.
            val invalid = updates.keys.firstOrNull { it.contains("//") }
            if (invalid != null) {
                _result.postValue(Pair("DO_MESSAGE_ERROR", "4;" + R.string.title_message.str() + ";" +
                        "Erro na entrada [${invalid}]. " +
                        "Mensagem não enviada.;5000"))
                // Leaves before onSuccess, whose OK would replace the pending error
                return@launch
            } else {
                model.updateChildren(updates, App().firebase.ROOT_BASE)
            }
        }.onSuccess {
            // Success carries an empty second value.
            _result.postValue(Pair("DO_MESSAGE_OK", ""))
        }.onFailure {
            App().crashlytics.recordException(it)
            _exception.postValue(ViewModelException("", it.message.toString()))
        }
    }
}
