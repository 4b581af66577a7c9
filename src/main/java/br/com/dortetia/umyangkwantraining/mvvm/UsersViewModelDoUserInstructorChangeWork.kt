/*
 * Moves a user to a new instructor by building one map of database paths to new values, with null
 * for the entries to clear. A geup the user picked while waiting for confirmation is applied
 * first, so the membership, genealogy and student entries all carry the resulting geup. Any key
 * with an empty segment stops the work with an error result before the cache or the database is
 * touched. Otherwise the cached records in App are updated, the map is passed to the view model's
 * updateChildren, and an OK result is posted.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.models.Student
import br.com.dortetia.umyangkwantraining.models.UYKUser

/**
 * The work of UsersViewModel.doUserInstructorChange
 */
internal class UsersViewModelDoUserInstructorChangeWork(
    private val user: UYKUser,
    private val instructor: Instructor,
    private val viewModel: UsersViewModel
) {

    fun execute() {

        val childUpdates = mutableMapOf<String, Any?>()

        // Alterar user
        // ----------------------------
        childUpdates["users/_"] = true
        childUpdates["users/${user.emailID}/instructor"] = instructor.key
        childUpdates["users/${user.emailID}/waitingConfirmation"] = false
        // The same value 3 is also set on the cached user and on the signed-in user below, which
        // keeps the cache and the database in step.
        childUpdates["users/${user.emailID}/instructorNegativate"] = 3
        childUpdates["users/${user.emailID}/parent"] = "na"

        // Verificar se já tinha sido selecionado uma faixa
        viewModel.model.retrieveConfirmationGeup(user.parent, user.emailID).also {
            // Both the string "null" and an empty string skip this step. For example, "4" removes
            // the confirmation and sets geupID to 4, while "x" fails toInt and keeps the current
            // geupID.
            if (it != "null" && it.isNotEmpty()) {
                childUpdates["confirmations/${user.parent}/${user.emailID}"] = null
                try {
                    childUpdates["users/${user.emailID}/geupID"] = it.toInt()
                    user.geupID = it.toInt()
                } catch (ex: Exception) {
                    childUpdates["users/${user.emailID}/geupID"] = user.geupID
                }
            }
        }

        // Alterar faixa se necessário
        val geupNameID = Faixas.getID(user.geupID).nameID
        Faixas.values().forEach {
            childUpdates["geups/${it.nameID}/members/${user.emailID}"] = null
        }
        // Written after the loop so that it replaces the null for this one geup.
        childUpdates["geups/${geupNameID}/members/${user.emailID}"] = true

        // Alterar genealogia
        childUpdates["genealogy/${user.emailID}/g"] = user.geupID
        childUpdates["genealogy/${user.emailID}/i"] = instructor.key
        childUpdates["genealogy/${user.emailID}/n"] = user.name
        childUpdates["genealogy/${user.emailID}/p"] = user.photoUrl
        childUpdates["genealogy/${user.emailID}/d"] = System.currentTimeMillis()

        // Alterar estudante
        // -------------------------------------------
        if (user.instructor == instructor.key) {
            childUpdates["students/${user.instructor}/${user.emailID}/g"] = user.geupID
            childUpdates["students/${user.instructor}/${user.emailID}/i"] = user.isInstructor
            childUpdates["students/${user.instructor}/${user.emailID}/n"] = user.name
            childUpdates["students/${user.instructor}/${user.emailID}/p"] = user.photoUrl
        } else {
            childUpdates["students/${user.instructor}/${user.emailID}"] = null
            childUpdates["students/${instructor.key}/${user.emailID}/g"] = user.geupID
            childUpdates["students/${instructor.key}/${user.emailID}/i"] = user.isInstructor
            childUpdates["students/${instructor.key}/${user.emailID}/n"] = user.name
            childUpdates["students/${instructor.key}/${user.emailID}/p"] = user.photoUrl
        }


        // Chave com "//" indica dado vazio; nada é gravado
        childUpdates.keys.firstOrNull { it.contains("//") }?.let { badKey ->
            viewModel._result.postValue(Pair("DO_USER_INSTRUCTOR_CHANGE_ERROR",
                "4;" + str(R.string.title_users) + ";Erro na entrada [" + badKey + "]. Transfer\u00eancia n\u00e3o efetuada.;5000"))
            // No App data has changed yet, so stopping here leaves the cache and the database as
            // they were.
            return
        }

        // Inside apply, a bare user would be the application's signed-in user
        val user = this.user
        App.invoke().apply {

            // If the signed-in user is the new instructor, the transferred user is added to the
            // cached students when absent, marked as confirmed, and removed from pending
            // confirmations. For any other signed-in user, the transferred user is dropped from
            // the cached students.
            if (this.user.emailID == instructor.key) {
                if (!students.containsKey(user.emailID)) {
                    students[user.emailID] = Student().apply {
                        key = user.emailID
                        geupID = user.geupID
                        isInstructor = user.isInstructor
                        isConfirmed = true
                        name = user.name
                        photoUrl = user.photoUrl
                    }
                }
                if (confirmations.containsKey(user.emailID)) {
                    confirmations.remove(user.emailID)
                }
            } else {
                students.remove(user.emailID)
            }

            (users.list[user.emailID])?.let { userTosave ->
                userTosave.instructor = instructor.key
                userTosave.instructorName = instructor.name
                userTosave.instructorNegativate = 3
                userTosave.waitingConfirmation = false
                userTosave.parent = "na"
                // The fields written to the database are mirrored here, and instructorName and
                // parentName are also set, but only in the cache.
                userTosave.parentName = ""
            }
            if (user.emailID == this.user.emailID) {
                this.user.instructor = instructor.key
                this.user.waitingConfirmation = false
                this.user.instructorNegativate = 3
                this.user.parent = "na"
                // Copies the geup that may have come from the confirmation above.
                this.user.geupID = user.geupID
                this.user.save()
            }

            val userGenealogy = genealogyList.filter { it.key == user.emailID }
            if (userGenealogy.isNotEmpty()) {
                // The entry is taken out and added back after its instructor, geup, name and photo
                // are refreshed. Unlike the database write above, nothing is created here when no
                // entry matches.
                genealogyList.remove(userGenealogy[0])
                userGenealogy[0].instructor = instructor.key
                userGenealogy[0].geupID = user.geupID
                userGenealogy[0].name = user.name
                userGenealogy[0].photoUrl = user.photoUrl
                genealogyList.add(userGenealogy[0])
            }

        }

        viewModel.updateChildren(childUpdates)

        viewModel._result.postValue(Pair("DO_USER_INSTRUCTOR_CHANGE_OK", ""))
    }
}
