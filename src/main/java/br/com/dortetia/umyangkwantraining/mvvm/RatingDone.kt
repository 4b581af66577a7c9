/*
 * Marks the app as rated, posts true to the rating notification, then reposts whether
 * notifications are empty.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App

class RatingDone(private val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        App().settings.alreadyRated = true
        viewModel._notificationRating.postValue(true)
        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())
    }
}
