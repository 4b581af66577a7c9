/*
 * Lets callers suspend until the view model's ban job finishes, waiting on the IO dispatcher.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.UYKUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UsersViewModel.doUserBanned(user: UYKUser) = withContext(Dispatchers.IO) {
    // Kotlin prefers members over extensions, so this calls the Job-returning member rather than
    // itself.
    doUserBanned(user).join()
}
