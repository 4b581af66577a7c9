/*
 * Runs the user geup-change work on the IO dispatcher, and suspends the calling coroutine until
 * that work has built, checked and submitted its updates.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.models.UYKUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launcher for UsersViewModelDoUserGeupChangeWork
 */
internal suspend fun UsersViewModel.doUserGeupChangeLauncher(
    user: UYKUser,
    geup: Faixas
) {
    withContext(Dispatchers.IO) {
        UsersViewModelDoUserGeupChangeWork(
            user, geup, this@doUserGeupChangeLauncher
        ).execute()
    }
}
