/*
 * Changes a student's records when the student moves to another instructor, changes belt, or is
 * removed. Each action runs on the IO dispatcher and builds an insertion-ordered map from path to
 * value, where null marks a path to clear. If any path holds an empty segment, the batch is
 * rejected. Otherwise the app's in-memory caches are patched and the whole map goes to
 * model.updateChildren against app.firebase.ROOT_BASE. The outcome is posted to result as a status
 * code plus a semicolon-separated message string, which is empty on success.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.models.Student
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudentsViewModel : BaseViewModel() {

    private val TAG = "StudentsViewModel"

    var model = MainModel()

    /**
     * First element is a code ending in _OK or _ERROR. postValue is used because every write
     * happens on an IO thread.
     */
    private val _result = MutableLiveData<Pair<String,String>>()
    val result : LiveData<Pair<String,String>> = _result

    /**
     * Clears the student under the current user's e-mail ID and recreates its g, i, n and p fields
     * under the new instructor's key. Genealogy fields are written only for geupID above zero, so
     * a student with geupID 0 gets no genealogy entries in the batch.
     */
    fun doInstructorChange(instructor: Instructor, student: Student) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val updates: MutableMap<String, Any?> = LinkedHashMap()
            updates["students/${app.user.emailID}/${student.key}"] = null
            updates["students/${instructor.key}/${student.key}/g"] = student.geupID
            updates["students/${instructor.key}/${student.key}/i"] = student.isInstructor
            updates["students/${instructor.key}/${student.key}/n"] = student.name
            updates["students/${instructor.key}/${student.key}/p"] = student.photoUrl
            if (student.geupID > 0) {
                updates["genealogy/${student.key}/g"] = student.geupID
                updates["genealogy/${student.key}/i"] = instructor.key
                updates["genealogy/${student.key}/n"] = student.name
                updates["genealogy/${student.key}/p"] = student.photoUrl
            }
            updates["users/_"] = true
            updates["users/${student.key}/instructor"] = instructor.key

            // An empty key or e-mail ID leaves a double slash in the path
            updates.keys.firstOrNull { it.contains("//") }?.let {
                _result.postValue(Pair("DO_INSTRUCTOR_CHANGE_ERROR","4;${str(R.string.title_students)};Erro na entrada [${it}]. Transferência não efetuada.;5000"))
                // This leaves only the withContext block. No cache is touched, updateChildren is
                // never called and no OK code is posted, so a rejected batch changes nothing.
                return@withContext
            }

            app.students.remove(student.key)

            // Users missing from the cached list are skipped by the safe calls.
            app.users.list[student.key]?.instructor = instructor.key
            app.users.list[student.key]?.instructorName = instructor.name

            // Only the first match is patched. It is removed and re-added, so it ends up at the
            // tail of genealogyList.
            val selected = app.genealogyList.filter { it.key == student.key }
            if (selected.isNotEmpty()) {
                app.genealogyList.remove(selected[0])
                selected[0].instructor = instructor.key
                selected[0].geupID = student.geupID
                selected[0].name = student.name
                selected[0].photoUrl = student.photoUrl
                app.genealogyList.add(selected[0])
            }

            model.updateChildren(updates,app.firebase.ROOT_BASE)
            _result.postValue(Pair("DO_INSTRUCTOR_CHANGE_OK",""))
        }
    }

    /**
     * Every belt's membership for the student is cleared, then the new belt is set. The key for
     * the new belt was already inserted with null by the loop, so assigning true replaces that
     * value in place and leaves exactly one true membership in the map.
     */
    fun doGeupChange(geup: Faixas, student: Student) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val updates: MutableMap<String, Any?> = LinkedHashMap()
            // Only updates an existing genealogy entry and never creates one for a student who is
            // not already listed.
            if (app.genealogyList.any { it.key == student.key })
                updates["genealogy/${student.key}/g"] = geup.id
            for (faixa in Faixas.values()) {
                updates["geups/${faixa.nameID}/members/${student.key}"] = null
            }
            updates["geups/${geup.nameID}/members/${student.key}"] = true
            // Both conditions must hold. A student flagged as instructor but absent from
            // app.instructors gets no instructors path.
            if ((student.isInstructor) && (app.instructors.entries.any { it.key == student.key }))
                updates["instructors/${student.key}/g"] = geup.id
            updates["students/${app.user.emailID}/${student.key}/g"] = geup.id
            updates["users/_"] = true
            updates["users/${student.key}/geupID"] = geup.id

            // An empty key or e-mail ID leaves a double slash in the path
            updates.keys.firstOrNull { it.contains("//") }?.let {
                _result.postValue(Pair("DO_GEUP_CHANGE_ERROR","4;${str(R.string.title_students)};Erro na entrada [${it}]. Troca de graduação não efetuada.;5000"))
                return@withContext
            }

            app.students[student.key]?.geupID = geup.id
            app.users.list[student.key]?.geupID = geup.id
            if (student.isInstructor)
                app.instructors[student.key]?.geupID = geup.id

            val selected = app.genealogyList.filter { it.key == student.key }
            if (selected.isNotEmpty()) {
                app.genealogyList.remove(selected[0])
                selected[0].geupID = geup.id
                app.genealogyList.add(selected[0])
            }

            model.updateChildren(updates,app.firebase.ROOT_BASE)
            _result.postValue(Pair("DO_GEUP_CHANGE_OK",""))
        }
    }

    /**
     * Demotes by one step, for example geupID 3 becomes 2 while 0 stays 0. Membership is set on
     * the belt Faixas.getID returns for that value, and the user's instructor is replaced by "na".
     */
    fun doDelete(student: Student) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val updates: MutableMap<String, Any?> = LinkedHashMap()
            val newGeupID = if (student.geupID > 0) student.geupID-1 else 0
            val newGeupName = Faixas.getID(newGeupID).nameID
            if (app.genealogyList.any { it.key == student.key })
                updates["genealogy/${student.key}"] = null
            for (geup in Faixas.values()) {
                updates["geups/${geup.nameID}/members/${student.key}"] = null
            }
            updates["geups/${newGeupName}/members/${student.key}"] = true
            updates["students/${app.user.emailID}/${student.key}"] = null
            updates["users/_"] = true
            updates["users/${student.key}/instructorNegativate"] = 1
            updates["users/${student.key}/geupID"] = newGeupID
            updates["users/${student.key}/instructor"] = "na"

            // An empty key or e-mail ID leaves a double slash in the path
            updates.keys.firstOrNull { it.contains("//") }?.let {
                _result.postValue(Pair("DO_DELETE_ERROR","4;${str(R.string.title_students)};Erro na entrada [${it}]. Exclusão não efetuada.;5000"))
                return@withContext
            }

            // Only the students cache and genealogyList are patched here. Cached users entries
            // keep their old geupID and instructor.
            app.students.remove(student.key)
            val selected = app.genealogyList.filter { it.key == student.key }
            if (selected.isNotEmpty())
                app.genealogyList.remove(selected[0])

            model.updateChildren(updates,app.firebase.ROOT_BASE)
            _result.postValue(Pair("DO_DELETE_OK",""))
        }
    }

}
