package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.UYKUser

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UsersViewModel.doUserCurriculumAccess(user: UYKUser) = withContext(Dispatchers.IO) {
    /**
     * Verificação de path
     */
    val path = "users|"+user.emailID+"|settings|curriculum"
    // An empty emailID leaves "||" in the path; stop and report instead of writing to a wrong
    // node.
    if(path.contains("||")) {
        _result.postValue(
            "DO_USER_CURRICULUM_ACCESS_ERROR" to
                    "4;Curriculum;Erro na entrada ["+path+"]. Visibilidade do currículo não efetuada.;5000"
        )
        return@withContext
    }

    // Each branch assigns this message so it can be posted after the cache is saved.
    val result: String
    // Toggles the flag: the stored value becomes the opposite of the one the user object holds
    // now.
    if(user.settings.showFullCurriculum) {
        /**
         * Update user setting
         */
        model.updateChild(path, false)
        /**
         * Save user on local memory
         */
        App().users.list[user.emailID]!!.settings.showFullCurriculum = false
        /**
         * Show result to the user
         */
        result = "2;Curriculum;Full access for user [" + user.name.tuc() + "] was removed.;2000"
    }
    else {
        /**
         * Update user setting
         */
        model.updateChild(path, true)
        /**
         * Save user on local memory
         */
        App().users.list[user.emailID]!!.settings.showFullCurriculum = true
        /**
         * Show result to the user
         */
        result = "3;Curriculum;Full access for user [" + user.name.tuc() + "] was granted.;2000"
    }

    /**
     * Verifica se o usuário modificado é o mesmo que entrou no app
     * Atualiza as configurações do usuário
     */
    if (user.emailID == App().user.emailID) {
        // user is the cached entry toggled above (the users screen passes it), so this copies the
        // new flag.
        App().user.settings.showFullCurriculum = user.settings.showFullCurriculum
        App().user.save()
    }

    /**
     * Save users cache
     */
    model.updateUsersCache(Gson().toJson(App().users.list))

    /**
     * Show result to the user
     */
    _result.postValue("DO_USER_CURRICULUM_ACCESS_OK" to result)
}
