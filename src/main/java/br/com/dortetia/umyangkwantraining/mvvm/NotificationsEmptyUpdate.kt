/*
 * Recomputes notification emptiness and posts it through postValue, so it may run off the main
 * thread.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class NotificationsEmptyUpdate(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {

        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
