/*
 * Marks the app as already rated in settings, then posts whether the notification list is now
 * empty.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class AlreadyRatedSet(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        App().settings.alreadyRated = true
        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
