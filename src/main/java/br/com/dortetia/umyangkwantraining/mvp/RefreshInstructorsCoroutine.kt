/*
 * Delegates to the model's retrieveInstructors through the refresh coroutine's presenter.
 */
package br.com.dortetia.umyangkwantraining.mvp

class RefreshInstructorsCoroutine(private val refreshData: RefreshDataCoroutine) {

	suspend operator fun invoke() = refreshData.presenter.model.retrieveInstructors()
}
