/*
 * Delegates to the model's retrieveStudents through the refresh coroutine's presenter.
 */
package br.com.dortetia.umyangkwantraining.mvp

class RefreshStudentsCoroutine(private val refreshData: RefreshDataCoroutine) {

	suspend operator fun invoke() = refreshData.presenter.model.retrieveStudents()
}
