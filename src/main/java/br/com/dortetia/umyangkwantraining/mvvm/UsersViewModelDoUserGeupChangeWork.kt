/*
 * Changes a user's geup by collecting every database path to write into one map, with null values
 * for the entries to clear. Before anything else is touched, the map's keys are checked for an
 * empty path segment, and a bad key posts only an error result. Otherwise the cached records held
 * by App are updated, the whole map goes to the view model's updateChildren, and an OK result is
 * posted last.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.UYKUser

/**
 * The work of UsersViewModel.doUserGeupChange
 */
internal class UsersViewModelDoUserGeupChangeWork(
    private val user: UYKUser,
    private val geup: Faixas,
    private val viewModel: UsersViewModel
) {

    fun execute() {

        // Keys are slash-separated paths, and a later write to the same key replaces an earlier
        // one, which the membership step below relies on.
        val childUpdates = mutableMapOf<String, Any?>()

        // Atualizar genealogia se já estiver presente
        if (App.invoke().genealogyList.any{it.key == user.emailID}) {
            // Written only when the cached genealogy list already holds this user, so no new
            // genealogy node is created here.
            childUpdates["genealogy/${user.emailID}/g"] = geup.id
        }

        // Alterar estata de atletas
        Faixas.values().forEach {
            childUpdates["geups/${it.nameID}/members/${user.emailID}"] = null
        }
        // This must follow the loop, because it overwrites the null just set for the new geup and
        // leaves the user listed under exactly one.
        childUpdates["geups/${geup.nameID}/members/${user.emailID}"] = true

        // Alterar se for instrutor
        if(user.isInstructor && App.invoke().instructors.containsKey(user.emailID)) {
            childUpdates["instructors/${user.emailID}/g"] = geup.id
        }

        // Alterar estudante
        // -------------------------------------------
        childUpdates["students/${user.instructor}/${user.emailID}/g"] = geup.id
        childUpdates["students/${user.instructor}/${user.emailID}/i"] = user.isInstructor
        childUpdates["students/${user.instructor}/${user.emailID}/n"] = user.name
        childUpdates["students/${user.instructor}/${user.emailID}/p"] = user.photoUrl

        // Alterar User
        childUpdates["users/_"] = true
        childUpdates["users/${user.emailID}/geupID"] = geup.id

        // Chave com "//" indica dado vazio; nada é gravado
        childUpdates.keys.firstOrNull { it.contains("//") }?.let { badKey ->
            viewModel._result.postValue(Pair("DO_USER_GEUP_CHANGE_ERROR",
                "4;" + str(R.string.title_users) + ";Erro na entrada [" + badKey + "]. Troca de gradua\u00e7\u00e3o n\u00e3o efetuada.;5000"))
            // Nothing has been changed yet, so returning here leaves both the cache and the
            // database as they were.
            return
        }

        // Inside apply, a bare user would be the application's signed-in user
        val user = this.user
        App.invoke().apply {

            if (students.containsKey(user.emailID)) {
                students[user.emailID]?.geupID = geup.id
            }
            (users.list[user.emailID])?.geupID = geup.id

            if (user.isInstructor) {
                instructors[user.emailID]?.geupID = geup.id
            }

            // The signed-in user is updated and saved only when the changed user is that same
            // user.
            if (user.emailID == this.user.emailID) {
                this.user.geupID = geup.id
                this.user.save()
            }

            val userGenealogy = genealogyList.filter { it.key == user.emailID }
            if (userGenealogy.isNotEmpty()) {
                // The matching entry is taken out, updated with the new geup and the user's
                // current instructor, name and photo, and then added back.
                genealogyList.remove(userGenealogy[0])
                userGenealogy[0].geupID = geup.id
                userGenealogy[0].instructor = user.instructor
                userGenealogy[0].name = user.name
                userGenealogy[0].photoUrl = user.photoUrl
                genealogyList.add(userGenealogy[0])
            }

        }

        // Called only after the cache is updated; the OK result is posted once this call returns.
        viewModel.updateChildren(childUpdates)

        viewModel._result.postValue(Pair("DO_USER_GEUP_CHANGE_OK", ""))
    }
}
