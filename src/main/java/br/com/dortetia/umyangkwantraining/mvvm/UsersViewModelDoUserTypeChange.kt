/*
 * Flips a user between instructor and student on the IO dispatcher. It first builds one map from
 * database paths to new values, then rejects the whole change if any path has an empty segment.
 * Only after that check does it update the in-memory caches and pass the map to updateChildren.
 * When the user stops being an instructor, their students move to this user's own instructor, or
 * to the developer ID when that is "na". The outcome is posted to _result as a key paired with a
 * semicolon-separated message.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.models.UYKUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UsersViewModel.doUserTypeChange(user: UYKUser) {
  return withContext(Dispatchers.IO) {
    val emailID = user.emailID
    // The new value, the opposite of the current flag; every later write uses it.
    val isInstructor = !user.isInstructor
    val updates = mutableMapOf<String, Any?>()
    if (user.instructor != "na") {
      updates["students/" + user.instructor + "/" + emailID + "/i"] = isInstructor
    }
    // retrieveUsersUpdate reads changes and sets this users/_ flag back to false.
    updates["users/_"] = true
    updates["users/" + emailID + "/isInstructor"] = isInstructor
    if (isInstructor) {
      updates["instructors/" + emailID + "/g"] = user.geupID
      updates["instructors/" + emailID + "/n"] = user.name
      updates["instructors/" + emailID + "/p"] = user.photoUrl
    } else {
      // Users whose instructor is this user
      val students = App().users.list.filter {
        it.value.instructor == emailID
      }.toMutableMap()
      // Their new instructor: this user's instructor, or the developer
      val newInstructorID = if (user.instructor == "na") App().developerID else user.instructor
      // Example: if A, whose instructor is "na", stops being an instructor, student B gets entries
      // under students/<developerID>/B and users/B/instructor becomes developerID.
      for (student in students.values) {
        updates["students/" + newInstructorID + "/" + student.emailID + "/g"] = student.geupID
        updates["students/" + newInstructorID + "/" + student.emailID + "/i"] = student.isInstructor
        updates["students/" + newInstructorID + "/" + student.emailID + "/n"] = student.name
        updates["students/" + newInstructorID + "/" + student.emailID + "/p"] = student.photoUrl
        updates["users/" + student.emailID + "/instructor"] = newInstructorID
        // Only students with geupID above zero get a genealogy entry.
        if (student.geupID > 0) {
          updates["genealogy/" + student.emailID + "/i"] = newInstructorID
        }
      }
      updates["students/" + emailID] = null
      updates["instructors/" + emailID] = null
    }

    for (k in updates.keys) {
      // An empty emailID or instructor ID gives a path like "students//B/i"; the change is then
      // dropped before any cache or database write.
      if (k.contains("//")) {
        val message = "4;" + str(R.string.title_users) + ";Erro na entrada [" + k + "]. Mudança de tipo não efetuada.;5000"
        _result.postValue("DO_USER_TYPE_CHANGE_ERROR" to message)
        return@withContext
      }
    }
    // Update cached objects
    if (App().students.containsKey(user.emailID)) {
      App().students[user.emailID]?.isInstructor = isInstructor
    }
    App().users.list[user.emailID]?.isInstructor = isInstructor
    if (user.emailID == App().user.emailID) {
      App().user.isInstructor = isInstructor
      App().user.save()
    }
    if (isInstructor) {
      // Add to the cached instructors, if missing
      val existing = App().instructors.filter {
        it.key == emailID
      }.toMutableMap()
      if (existing.isEmpty()) {
        App().instructors[emailID] = Instructor().also {
          it.key = emailID
          it.geupID = user.geupID
          it.name = user.name
          it.photoUrl = user.photoUrl
        }
      }
    } else {
      App().instructors.remove(emailID)
    }
    // The database is written only after the caches change.
    updateChildren(updates)
    // Done
    _result.postValue("DO_USER_TYPE_CHANGE_OK" to "")
  }
}
