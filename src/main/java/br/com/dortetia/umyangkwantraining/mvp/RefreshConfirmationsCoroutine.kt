/*
 * Suspends while the model, reached through the refresh coroutine's presenter, retrieves
 * confirmations, and returns whatever that call returns.
 */
package br.com.dortetia.umyangkwantraining.mvp

// --------------------------------------------------------------
// Refresh Individual Data
// --------------------------------------------------------------

class RefreshConfirmationsCoroutine(private val refreshData: RefreshDataCoroutine) {

	suspend operator fun invoke() = refreshData.presenter.model.retrieveConfirmations()
}
