/*
 * Turns raw JSON text loaded by MainRepository into the app's model objects and passes write
 * requests straight through to that repository. Most retrieve methods follow one pattern: load a
 * string, check it with isJSON, walk the top-level keys while skipping the "_" key, and build one
 * model entry per remaining key. Input that fails the isJSON check yields an empty model rather
 * than an error. Several loads are keyed by App().user.emailID, so retrieveMe should run before
 * them to have that user in place. retrieveUsers and updateUserLastConnection also write data back
 * through updateChild and updateChildren.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseModel
import br.com.dortetia.umyangkwantraining.extensions.getJson
import br.com.dortetia.umyangkwantraining.extensions.isJSON
import br.com.dortetia.umyangkwantraining.extensions.toMap
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Confirmation
import br.com.dortetia.umyangkwantraining.models.Confirmations
import br.com.dortetia.umyangkwantraining.models.DonationTop
import br.com.dortetia.umyangkwantraining.models.Donors
import br.com.dortetia.umyangkwantraining.models.Genealogy
import br.com.dortetia.umyangkwantraining.models.Geups
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.models.Instructors
import br.com.dortetia.umyangkwantraining.models.Statistics
import br.com.dortetia.umyangkwantraining.models.Student
import br.com.dortetia.umyangkwantraining.models.Students
import br.com.dortetia.umyangkwantraining.models.Tokens
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.models.Users

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import pyxis.uzuki.live.richutilskt.utils.getJSONBoolean
import pyxis.uzuki.live.richutilskt.utils.getJSONInt
import pyxis.uzuki.live.richutilskt.utils.getJSONString

/**
 * Keeps no cached data of its own; every call goes back to the repository, so repeated calls
 * repeat the load.
 */
class MainModel : BaseModel {
    private val repository = MainRepository()
    override var result = ""

    fun retrieveConfirmations(): Confirmations {
        // Confirmations are loaded per user, so this depends on App().user already holding an
        // emailID.
        val jsonData = repository.loadConfirmationsFrom(App().user.emailID)
        val confirmations = Confirmations()
        if (jsonData.isJSON()) {
            val jsonConfirmations = JSONObject(jsonData)
            // Every map-building method here skips the "_" key, so that key never becomes a model
            // entry.
            jsonConfirmations.keys().asSequence().filter { key -> key != "_" }.forEach { key ->
                val line = jsonConfirmations.getJSONObject(key)
                val confirmation = Confirmation()
                confirmation.key = key
                // Each entry must be an object with "g", "i", "n" and "p" fields, and the name
                // goes through tuc before it is stored.
                confirmation.geupID = line.getJSONInt("g")
                confirmation.isInstructor = line.getJSONBoolean("i")
                confirmation.name = line.getJSONString("n").tuc()
                confirmation.photoUrl = line.getJSONString("p")
                confirmations.list[key] = confirmation
            }

        }
        return confirmations
    }

    fun retrieveConfirmationGeup(instructor: String, emailID: String): String {
        return repository.loadConfirmationGeup(instructor, emailID)
    }

    fun retrieveCurriculum(): String {
        return repository.loadCurriculum()
    }

    fun retrieveDonation(): String {
        return repository.loadDonation()
    }

    fun retrieveDonors(): Donors {
        val jsonData = repository.loadDonors()
        val donors = Donors()
        if (jsonData.isJSON()) {
            val jsonDonors = JSONObject(jsonData)
            jsonDonors.keys().asSequence().filter { key -> key != "_" }.forEach { key ->
                val jsonObject = jsonDonors.get(key) as JSONObject
                val data = jsonObject.toMap()
                // Generic erasure leaves this cast unchecked at runtime, so a non-numeric value
                // only fails later, when it is read as a Double.
                donors.list[key] = data as MutableMap<String, Double>
            }

        }
        return donors
    }

    fun retrieveDonorsTop10(): List<DonationTop> {
        val jsonData = repository.loadDonorsTop10()
        var donors: List<DonationTop> = ArrayList()

        if (jsonData.isJSON()) {
            // The anonymous TypeToken subclass keeps the List<DonationTop> element type, which
            // erasure would otherwise hide from Gson.
            val typeToken = object : TypeToken<List<DonationTop>>() {}.type
            donors = Gson().fromJson(jsonData, typeToken)
        }
        return donors
    }

    fun retrieveEvents(): String {
        return repository.loadEvents()
    }

    fun retrieveGenealogy(): List<Genealogy> {
        val jsonData = repository.loadGenealogy()
        val genealogyList: MutableList<Genealogy> = mutableListOf()
        if (jsonData.isJSON()) {
            val jsonGenealogy = JSONObject(jsonData)
            jsonGenealogy.keys().asSequence().filter { key -> key != "_" }.forEach { key ->
                val line = jsonGenealogy.getJSONObject(key)
                val genealogy = Genealogy()
                genealogy.key = key
                genealogy.geupID = line.getJSONInt("g")
                genealogy.instructor = line.getJSONString("i")
                genealogy.name = line.getJSONString("n").tuc()
                genealogy.photoUrl = line.getJSONString("p")
                // Entries without "d" get "0". updateUserLastConnection writes this same "d" field
                // with the current timestamp.
                genealogy.lastConnection = line.getJSONString("d", "0")
                genealogyList.add(genealogy)
            }
        }
        return genealogyList
    }

    fun retrieveGeups(): Geups {
        val jsonData = repository.loadGeups()
        val geups = Geups()
        if (jsonData.isJSON()) {
            val jsonGeups = JSONObject(jsonData)
            jsonGeups.keys().asSequence().filter { key -> key != "_" }.forEach { key ->
                val jsonGeup = jsonGeups.getJSONObject(key)
                // The map is keyed by the inner "id" field, not by the JSON key, so two geups
                // sharing an id leave only the last one.
                val geupID = jsonGeup.getJSONInt("id")
                val jsonMember = jsonGeup.getJSONObject("members")
                val map = jsonMember.toMap()
                // The member count is the key count minus one. For example, a members object with
                // 4 keys stores 3.
                geups.list[geupID] = map.size - 1
            }
        }

        return geups
    }

    fun retrieveHistory(): String {
        return repository.loadHistory()
    }

    fun retrieveInstructors(): Instructors {
        val jsonData = repository.loadInstructors()
        val instructors = Instructors()
        if (jsonData.isJSON()) {
            val jsonInstructors = JSONObject(jsonData)
            jsonInstructors.keys().asSequence().filter { key -> key != "_" }.forEach { key ->
                val line = jsonInstructors.getJSONObject(key)
                val instructor = Instructor()
                instructor.key = key
                instructor.geupID = line.getJSONInt("g")
                instructor.name = line.getJSONString("n").tuc()
                instructor.photoUrl = line.getJSONString("p")
                instructors.list[key] = instructor
            }
        }

        return instructors
    }

    fun retrieveMe(): UYKUser {
        val userJson = repository.loadUser(App().user.emailID)

        if (userJson.isJSON())
            // The non-null assertion throws if getJson returns null even though isJSON accepted
            // the text.
            App().user = userJson.getJson<UYKUser>()!!

        // If the load is not JSON, the existing App().user is returned unchanged.
        return App().user
    }

    fun retrieveSchools(): String {
        return repository.loadSchools()
    }

    fun retrieveSettings(): String {
        return repository.loadSettings()
    }

    fun retrieveStatistics(): Statistics {
        val jsonData = repository.loadStatistics()
        val statistics = Statistics()
        if (jsonData.isJSON()) {
            val typeToken = object : TypeToken<Statistics>() {}.type
            // A parsed result is returned as is; the empty Statistics created above is used only
            // on non-JSON input.
            return Gson().fromJson(jsonData, typeToken)
        }

        return statistics
    }

    fun retrieveStudents(): Students {
        val jsonData = repository.loadStudentsFrom(App().user.emailID)
        val students = Students()
        if (jsonData.isJSON()) {
            val jsonStudents = JSONObject(jsonData)
            jsonStudents.keys().asSequence().filter { key -> key != "_" }.forEach { key ->
                val line = jsonStudents.getJSONObject(key)
                val student = Student()
                student.key = key
                student.geupID = line.getJSONInt("g")
                student.isInstructor = line.getJSONBoolean("i")
                student.name = line.getJSONString("n").tuc()
                student.photoUrl = line.getJSONString("p")
                // Every student starts unconfirmed, whatever the stored data holds, so a confirmed
                // state has to be set later by the caller.
                student.isConfirmed = false
                students.list[key] = student
            }
        }
        return students
    }

    fun retrieveTips(): String {
        return repository.loadTips()
    }

    fun retrieveTokens(): Tokens {
        val jsonData = repository.loadTokens()
        val tokens = Tokens()
        if (jsonData.isJSON()) {
            val jsonTokens = JSONObject(jsonData)
            jsonTokens.keys().asSequence().filter { key -> key != "_" }.forEach { key ->
                val line = jsonTokens.getJSONString(key)
                tokens.list[key] = line
            }
        }

        return tokens
    }

    fun retrieveUser(emailID: String): String {
        return repository.loadUser(emailID)
    }

    fun retrieveUsers(changed: Boolean = false): Users {
        val jsonData = repository.loadUsers(changed)
        val users = Users()
        if (jsonData.isJSON()) {
            val json = JSONObject(jsonData)
            json.keys().asSequence().filter { key -> key != "_" }.forEach { key ->
                val userJson = json.getJSONObject(key).toString()
                val user = userJson.getJson<UYKUser>()!!
                // With changed set, the value of photo moves into photoUrl and photo is cleared,
                // so callers should read the picture from photoUrl.
                if (changed) {
                    user.photoUrl = user.photo
                    user.photo = ""
                }
                users.list[key] = user
            }
            // The user count is written back only when the load parsed. For example, 12 users
            // writes 12 to "statistics|users".
            updateChild(
                "statistics|users",
                users.list.size
            )
        }

        return users
    }

    fun retrieveUsersChanges(): Boolean {
        val jsonData = repository.loadUsersChanges()
        // This is a plain substring test, so any text containing "true", such as a value of
        // "untrue", gives true.
        return (jsonData.contains("true"))
    }

    fun updateChildren(
        map: Map<String, Any?>,
        root: String = App().firebase.ROOT_BASE
    ) {
        repository.updateChildren(map, root)
    }

    fun updateChild(path: String, value: Any?) {
        repository.updateChild(path, value)
    }

    fun updateUserLastConnection(timestamp: Long) {
        val hashMap: MutableMap<String, Any> = mutableMapOf()
        // Both paths get the same timestamp in one updateChildren call, which keeps the users
        // record and the genealogy "d" field read by retrieveGenealogy in step.
        hashMap["users/${App().user.emailID}/lastConnection"] = timestamp
        hashMap["genealogy/${App().user.emailID}/d"] = timestamp
        updateChildren(hashMap)
    }

    fun updateUsersCache(content: String) {
        // The content is handed on unchanged; this class does not parse it or check it.
        repository.updateUsersCache(content)
    }

    fun updateEvents(events: String, version: String) {
        // The events text and version go to the repository together in one call.
        repository.updateEvents(events, version)
    }

    fun updateToken(path: String, value: String) {
        // The path is passed as given, so the caller decides where the token is stored.
        repository.updateToken(path, value)
    }
}
