/*
 * Delegates to the model's retrieveGenealogy through the refresh coroutine's presenter.
 */
package br.com.dortetia.umyangkwantraining.mvp

class RefreshGenealogyCoroutine(private val refreshData: RefreshDataCoroutine) {

	suspend operator fun invoke() = refreshData.presenter.model.retrieveGenealogy()
}
