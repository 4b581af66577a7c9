/*
 * Runs the instructor-transfer work on the IO dispatcher, so that its map building, cache updates
 * and updateChildren call happen off the caller's thread while the coroutine waits.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.models.UYKUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launcher for UsersViewModelDoUserInstructorChangeWork
 */
internal suspend fun UsersViewModel.doUserInstructorChangeLauncher(
    user: UYKUser,
    instructor: Instructor
) {
    withContext(Dispatchers.IO) {
        UsersViewModelDoUserInstructorChangeWork(
            user, instructor, this@doUserInstructorChangeLauncher
        ).execute()
    }
}
