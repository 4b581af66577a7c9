/*
 * Returns the Boolean from the model's retrieveUsersChanges, reached through the refresh
 * coroutine's presenter.
 */
package br.com.dortetia.umyangkwantraining.mvp

class RefreshUsersChangesCoroutine(private val refreshData: RefreshDataCoroutine) {

	suspend operator fun invoke(): Boolean {
		return refreshData.presenter.model.retrieveUsersChanges()
	}
}
