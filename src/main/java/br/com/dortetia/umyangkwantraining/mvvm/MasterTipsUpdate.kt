/*
 * Posts true to the master-tips notification LiveData, then reposts whether the notification list
 * is empty.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class MasterTipsUpdate(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel._notificationMasterTips.postValue(true)
        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
