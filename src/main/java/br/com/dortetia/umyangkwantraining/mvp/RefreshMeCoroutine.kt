/*
 * Delegates to the model's retrieveMe through the refresh coroutine's presenter.
 */
package br.com.dortetia.umyangkwantraining.mvp

class RefreshMeCoroutine(private val refreshData: RefreshDataCoroutine) {

	suspend operator fun invoke() = refreshData.presenter.model.retrieveMe()
}
