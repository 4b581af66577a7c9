/*
 * Sets donateDays to a random whole number from 40 through 50, then reposts whether notifications
 * are empty.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class DonateDaysReset(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {

        App().settings.donateDays = (40..50).shuffled().last()
        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
