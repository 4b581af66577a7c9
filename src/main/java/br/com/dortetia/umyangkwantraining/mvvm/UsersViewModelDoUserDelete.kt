package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.UYKUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UsersViewModel.doUserDelete(user: UYKUser) = withContext(Dispatchers.IO) {

    // A null value deletes that node and true sets it, so all paths go out in one updateChildren
    // call.
    val paths: MutableMap<String, Any?> = mutableMapOf()

    paths["genealogy/${user.emailID}"] = null

    // The user may be listed under any belt, so a delete path is added for every Faixas value.
    for(f in Faixas.values()) {
        paths["geups/${f.nameID}/members/${user.emailID}"] = null
    }

    paths["instructors/${user.emailID}"] = null

    // Procura o usuário como estudante na lista na estrutura de intrutores
    for(instructor in App().instructors) {
        paths["students/${instructor.key}/${user.emailID}"] = null
    }

    // msg de alteração base de usuários
    // Writing "users/_" marks that the user base changed.
    paths["users/_"] = true

    // Remove o usuário da base
    paths["users/${user.emailID}"] = null

    paths.keys.forEach {
        // An empty emailID leaves a path ending in "/" (the parent node itself); abort before any
        // local or remote change is made.
        if(it.contains("//") || it.endsWith("/")) {
            _result.postValue(
                "DO_USER_DELETE_ERROR" to
                        "4;${R.string.title_users.str()};Erro na entrada [$it]. Exclusão não efetuada.;5000"
            )
            return@withContext
        }
    }

    /**
     * Se existir ainda em estudantes, apaga
     */
    if(App().students.containsKey(user.emailID)) { App().students.remove(user.emailID) }

    /**
     * Apaga o usuário da base local
     * Apaga o usuário da genealogia
     */
    App().users.list.remove(user.emailID)
    // Removes only the first genealogy entry whose key matches the user.
    App().genealogyList.filter { it.key == user.emailID }
        .takeIf { it.isNotEmpty() }?.apply { App().genealogyList.remove(first()) }

    /**
     * Realiza as atualizações
     */
    updateChildren(paths)

    /**
     * Informa o resultado
     */
    _result.postValue("DO_USER_DELETE_OK" to "")
}
