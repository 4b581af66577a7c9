/*
 * Only reposts whether the notification list is empty, without changing any setting or flag.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class NotificationsEmptyRefresh(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {

        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
