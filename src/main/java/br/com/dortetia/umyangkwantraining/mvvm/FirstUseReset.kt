/*
 * Sets firstUse to false without signalling the first-use notification, then reposts whether
 * notifications are empty.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class FirstUseReset(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        App().settings.firstUse = false

        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
