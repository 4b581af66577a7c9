package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.UYKUser
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Toggles the user's video permission remotely and in the cached user list, then posts an OK or
 * ERROR result with a message.
 */
suspend fun UsersViewModel.doUserPlayVideo(user: UYKUser) {
  return withContext(Dispatchers.IO) {
    // Reject paths with an empty segment
    val path = "users|" + user.emailID + "|settings|video"
    // An empty emailID yields "users||settings|video", so the check stops a write to a malformed
    // path.
    if (path.contains("||")) {
      val message = "4;Video;Erro na entrada [" + path + "]. Execução de vídeos não efetuado.;5000"
      _result.postValue("DO_USER_PLAY_VIDEO_ERROR" to message)
      return@withContext
    }
    val message = if (user.settings.showVideo) {
      model.updateChild(path, false)
      // The cached entry is flipped here; the users screen passes that same entry as "user", so
      // the later read of user.settings.showVideo sees the new value.
      App().users.list[user.emailID]!!.settings.showVideo = false
      "2;Video;User [" + tuc(user.name) + "] can't play videos on app.;2000"
    } else {
      model.updateChild(path, true)
      App().users.list[user.emailID]!!.settings.showVideo = true
      "3;Video;User [" + tuc(user.name) + "] can play videos on app.;2000"
    }
    if (user.emailID == App().user.emailID) {
      // Copies user.settings.showVideo, now toggled, into the saved signed-in user.
      App().user.settings.showVideo = user.settings.showVideo
      App().user.save()
    }
    // The whole cached list is serialized, so the cache mirrors every in-memory user, not just
    // this one.
    model.updateUsersCache(Gson().toJson(App().users.list))
    // Done
    _result.postValue("DO_USER_PLAY_VIDEO_OK" to message)
  }
}
