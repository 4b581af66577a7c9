/*
 * Reloads the cached users list, fully when isForced and otherwise only if the model reports
 * changes, and resets the users|_ flag in either case. It then fills each user's instructorName
 * and parentName from the cached instructors and sets fromNet when changed or forced.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.tuc

fun UsersViewModel.retrieveUsersUpdate(isForced: Boolean) {
  val changed = model.retrieveUsersChanges()
  if (isForced) {
    App().users = model.retrieveUsers(true)
    model.updateChild("users|_", false)
  } else {
    App().users = model.retrieveUsers(changed)
  }
  if (changed) {
    model.updateChild("users|_", false)
  }
  for (user in App().users.list.values) {
    if (App().instructors.containsKey(user.instructor)) {
      val instructor = App().instructors[user.instructor]!!
      user.instructorName = tuc(instructor.name)
    }
    if (App().instructors.containsKey(user.parent)) {
      val instructor = App().instructors[user.parent]!!
      user.parentName = tuc(instructor.name)
    }
  }
  App().users.fromNet = changed || isForced
}
