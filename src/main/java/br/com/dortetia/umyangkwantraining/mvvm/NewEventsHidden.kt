/*
 * Turns off the app-level showNewEvents flag, then reposts whether the notification list is empty.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class NewEventsHidden(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        App().showNewEvents = false
        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
