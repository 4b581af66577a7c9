/*
 * Holds a version number as LiveData that starts at -1 until updateVersion sets it. updateVersion
 * assigns value directly, so callers must be on the main thread.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dortetia.umyangkwantraining.bases.BaseViewModel

class CurriculumViewModel() : BaseViewModel() {

    private var model = MainModel()
    private val TAG = "::uykt"

    private val _version = MutableLiveData<Int>(-1)
    val version: LiveData<Int>
        get() = _version

    fun updateVersion(newVersion: Int) {
        _version.value = newVersion
    }

}
