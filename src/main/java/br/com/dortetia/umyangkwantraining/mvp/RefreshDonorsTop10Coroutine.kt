/*
 * Delegates to the model's retrieveDonorsTop10 through the refresh coroutine's presenter.
 */
package br.com.dortetia.umyangkwantraining.mvp

class RefreshDonorsTop10Coroutine(private val refreshData: RefreshDataCoroutine) {

	suspend operator fun invoke() = refreshData.presenter.model.retrieveDonorsTop10()
}
