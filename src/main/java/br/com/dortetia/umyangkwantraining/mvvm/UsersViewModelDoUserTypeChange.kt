package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.models.UYKUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Flips the user's instructor flag, builds one multi-path update map, rejects it if any key has an
 * empty segment, then updates caches before writing.
 */
suspend fun UsersViewModel.doUserTypeChange(user: UYKUser) {
  return withContext(Dispatchers.IO) {
    val dpath = "//"
    val emailID = user.emailID
    // New state is the inverse of the current flag; every path below uses this inverted value.
    val isInstructor = !user.isInstructor
    val updates = mutableMapOf<String, Any?>()
    if (user.instructor != "na") {
      val value = "students/" + user.instructor + "/" + emailID + "/i"
      updates[value] = isInstructor
    }
    var value: String
    value = "users/_"
    // Writing "users/_" marks the users node as changed, which retrieveUsersUpdate later reads and
    // clears.
    updates[value] = true
    value = "users/" + emailID + "/isInstructor"
    updates[value] = isInstructor
    if (isInstructor) {
      value = "instructors/" + emailID + "/g";       updates[value] = user.geupID
      value = "instructors/" + emailID + "/n";       updates[value] = user.name
      value = "instructors/" + emailID + "/p";       updates[value] = user.photoUrl
    } else {
      // Users whose instructor is this user
      val students = App().users.list.filter {
        it.value.instructor == emailID
      }.toMutableMap()
      // Their new instructor: this user's instructor, or the developer
      val newInstructorID = if (user.instructor == "na") App().developerID else user.instructor
      // Each former student is re-listed under the new instructor with its details and has its
      // instructor field repointed.
      for (student in students.values) {
        value = "students/" + newInstructorID + "/" + student.emailID + "/g"; updates[value] = student.geupID
        value = "students/" + newInstructorID + "/" + student.emailID + "/i"; updates[value] = student.isInstructor
        value = "students/" + newInstructorID + "/" + student.emailID + "/n"; updates[value] = student.name
        value = "students/" + newInstructorID + "/" + student.emailID + "/p"; updates[value] = student.photoUrl
        value = "users/" + student.emailID + "/instructor";                updates[value] = newInstructorID
        // Genealogy is only rewritten for students with a positive geupID.
        if (student.geupID > 0) {
          value = "genealogy/" + student.emailID + "/i";                  updates[value] = newInstructorID
        }
      }
      // Null values delete this user's students and instructors nodes.
      value = "students/" + emailID;                                     updates[value] = null
      value = "instructors/" + emailID;                                  updates[value] = null
    }

    // Validation runs after the whole map is built so no cache or remote change happens on a bad
    // key, e.g. "users//isInstructor" from an empty emailID.
    for (k in updates.keys) {
      if (k.contains(dpath)) {
        val txt = "Erro na entrada [" + k + "]. Mudança de tipo não efetuada."
        val itMsg = "4;" + str(R.string.title_users) + ";" + txt + ";5000"
        _result.postValue("DO_USER_TYPE_CHANGE_ERROR" to itMsg)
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
    // The remote write comes last, after all cached objects are updated.
    updateChildren(updates)
    // Done
    _result.postValue("DO_USER_TYPE_CHANGE_OK" to "")
  }
}
