/*
 * Clears the rated flag, sets usedTimes to a random value from 4 through 7, then reposts
 * notification emptiness.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class RatingReset(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        App().settings.alreadyRated = false
        App().settings.usedTimes = (4..7).shuffled().last()
        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
