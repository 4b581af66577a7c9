/*
 * Base for the app's view models: subclasses post errors to _exception, observers watch the
 * read-only exception, and app reaches the running UYKApplication.
 */
package br.com.dortetia.umyangkwantraining.bases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.app.UYKApplication
import br.com.dortetia.umyangkwantraining.models.ViewModelException

abstract class BaseViewModel : ViewModel() {
    protected val _exception = MutableLiveData<ViewModelException>()
    val exception: LiveData<ViewModelException> = _exception

    val app: UYKApplication get() = App()
}
