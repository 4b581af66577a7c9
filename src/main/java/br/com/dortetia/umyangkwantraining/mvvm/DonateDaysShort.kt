/*
 * Sets donateDays to a random whole number from 20 through 30, then reposts whether notifications
 * are empty.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class DonateDaysShort(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {

        App().settings.donateDays = (20..30).shuffled().last()
        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
