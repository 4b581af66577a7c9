/*
 * Signs a user in and brings the app's local data in line with the Firebase backend, keeping all
 * state on the `UYKApplication` object held in `app`. `loginAsGoogle` or `loginAsVisitor` fills
 * `app.user` first. `firstSteps` then refreshes the curriculum, schools, tips and events, loads
 * the user's stored record, and applies it or writes a new entry through `createEntry`.
 * `firstSteps` needs `app.user.emailID` to be set beforehand, or it only calls `problemListener`.
 */
package br.com.dortetia.umyangkwantraining.models

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.app.UYKApplication
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.isJSON

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Authentication {

    /**
     * Every method reads and writes through this object, so its `user`, `settings`, `cache` and
     * `firebase` members carry all state between calls.
     */
    val app: UYKApplication = App()
    /**
     * Captured once when the object is built, so every `lastConnection` written by this instance
     * records construction time, not the moment of the write.
     */
    private val timestamp = Dates.getTime()

    fun loginAsGoogle() {
        // The `!!` throws if no Firebase user is signed in, so this must run only after
        // authentication succeeds.
        app.user.userId = app.auth.uid!!
        // Kotlin's nullable `toString()` turns a missing value into the text "null" rather than an
        // empty string, here and in the next two lines.
        app.user.photoUrl = app.auth.currentUser?.photoUrl.toString()
        app.user.email = app.auth.currentUser?.email.toString()
        app.user.name = app.auth.currentUser?.displayName.toString()
        app.user.gender = ""
        app.user.birthday = ""

        // A locally stored photo or name overrides the provider's value whenever it is non-empty.
        if (app.user.photo.isNotEmpty()) app.user.photoUrl = app.user.photo
        if (app.user.nameLocal.isNotEmpty()) app.user.name = app.user.nameLocal
        app.user.save()
    }

    /**
     * Sets a fixed visitor profile in memory with `geupID` 0 and `isConnected` false.
     */
    fun loginAsVisitor() {
        app.user.userId = "1"
        app.user.photoUrl = ""
        app.user.email = "visitante@mail.com"
        app.user.name = "Visitante"
        app.user.gender = "I"
        app.user.birthday = "01/01/1970"
        app.user.geupID = 0
        app.user.isVisitor = true
        app.user.isInstructor = false
        app.user.isConnected = false
    }

    /**
     * Each of the four datasets follows the same steps: fetch the web version number, download the
     * JSON only when it is higher than the local one, then always parse the cached copy. For
     * example, web "5" against local "4" downloads, while "4" against "4" reuses the settings
     * copy.
     */
    private fun loadCommons() {
        // Loading current web Curriculum
        app.settings.curriculumWebVersion = app.firebase.loadCurriculumWebVersion()
        // `toInt()` throws NumberFormatException if either version string is not a whole number,
        // the empty string included.
        if (app.settings.curriculumWebVersion.toInt() > app.settings.curriculumLocalVersion.toInt()) {
            val json = app.firebase.loadCurriculum()
            app.settings.curriculumLocalVersion = app.settings.curriculumWebVersion
            app.settings.curriculum = json.trimIndent()
        }
        // Gson returns null for empty input, so with no cached curriculum the `!!` throws.
        app.curriculum = Gson().fromJson<UYKCurriculum>(app.settings.curriculum, object : TypeToken<UYKCurriculum>() {}.type)!!

        // Loading current web Schools data
        app.settings.schoolWebVersion = app.firebase.loadSchoolsWebVersion()
        if (app.settings.schoolWebVersion.toInt() > app.settings.schoolLocalVersion.toInt()) {
            val json = app.firebase.loadSchools()
            app.settings.schoolLocalVersion = app.settings.schoolWebVersion
            app.settings.schools = json.trimIndent()
        }
        app.schools = Gson().fromJson<SchoolData>(app.settings.schools, object : TypeToken<SchoolData>() {}.type)!!

        // Loading current web tips
        app.settings.tipsWebVersion = app.firebase.loadTipsWebVersion()
        if (app.settings.tipsWebVersion.toInt() > app.settings.tipsLocalVersion.toInt()) {
            val json = app.firebase.loadTips()
            app.settings.tipsLocalVersion = app.settings.tipsWebVersion
            app.settings.tips = json.trimIndent()
        }
        app.tips = Gson().fromJson<Tips>(app.settings.tips, object : TypeToken<Tips>() {}.type)!!
        // Each tip's `id` is taken from its map key, so key "12" gives id 12, and a non-numeric
        // key throws in `toLong()`.
        app.tips?.list?.keys?.forEach { key ->
            app.tips!!.list[key]?.id = key.toLong()
        }

        // Loading current web events
        app.settings.eventsWebVersion = app.firebase.loadEventsWebVersion()
        if (app.settings.eventsWebVersion.toInt() > app.settings.eventsLocalVersion.toInt()) {
            val json = app.firebase.loadEvents()
            app.settings.eventsLocalVersion = app.settings.eventsWebVersion
            app.settings.events = json.trimIndent()
        }
        app.events = Gson().fromJson<Events>(app.settings.events, object : TypeToken<Events>() {}.type)!!
        // Ids not yet in the cached `previousEvents` are collected as new.
        app.events.list.values.forEach { event: Event ->
            if (!app.cache.previousEvents.contains(event.id)) {
                app.newEvents.add(event.id)
            }
        }
        if (!app.newEvents.isNullOrEmpty()) {
            // The ids are joined with ";" and appended after a ";" onto the stored previousEvents,
            // so the contains check above is a plain substring test on that stored value.
            app.cache.previousEvents += app.newEvents.joinToString(";", prefix = ";")
        }
        // The flag is true only when this load found at least one unseen event.
        app.showNewEvents = !app.newEvents.isNullOrEmpty()
    }

    /**
     * Builds one map from database paths to values and sends it in a single `updateChildren` call,
     * which writes many nodes at once.
     */
    private fun createEntry(isVisitor: Boolean = false) {
        val data = mutableMapOf<String, Any?>()
        if (isVisitor) {
            data["/users/_"] = true
            data["/users/" + app.user.emailID + "/settings/ads"] = true
            data["/users/" + app.user.emailID + "/settings/curriculum"] = false
            data["/users/" + app.user.emailID + "/permissions/_"] = true
            data["/users/" + app.user.emailID + "/lastConnection"] = timestamp
            data["/users/" + app.user.emailID + "/geupID"] = 0
            data["/users/" + app.user.emailID + "/email"] = app.user.email
            data["/users/" + app.user.emailID + "/instructor"] = "na"
            data["/users/" + app.user.emailID + "/instructorNegativate"] = 0
            data["/users/" + app.user.emailID + "/isInstructor"] = false
            data["/users/" + app.user.emailID + "/name"] = app.user.name
            data["/users/" + app.user.emailID + "/parent"] = "na"
            data["/users/" + app.user.emailID + "/photo"] = app.user.photoUrl
            data["/users/" + app.user.emailID + "/waitingConfirmation"] = false
            data["/geups/visitor/members/" + app.user.emailID] = true

            app.firebase.updateChildren(data)

            val gson = Gson()
            // The geup membership path is dropped so that only the user's own fields are
            // serialized back into the local profile.
            data.remove("/geups/visitor/members/" + app.user.emailID)
            val result = gson.toJson(data)

            // Stripping the prefix turns "/users/<emailID>/name" into "name", which gives `setup`
            // keys relative to the user node. The "/users/_" key does not match the prefix and
            // passes through unchanged.
            val json = result.replace("/users/" + app.user.emailID + "/", "")
            app.user.setup(json)
            app.user.isConnected = true
        } else {
            data["/users/" + app.user.emailID + "/settings/ads"] = app.user.settings.ads
            data["/users/" + app.user.emailID + "/settings/banned"] = app.user.settings.banned
            data["/users/" + app.user.emailID + "/settings/curriculum"] = app.user.settings.curriculum
            data["/users/" + app.user.emailID + "/permissions/_"] = true
            // Copies every stored permission except "_", which is always written as true just
            // above.
            app.user.permissions.keys.forEach {
                if (it != "_") data["/users/" + app.user.emailID + "/permissions/" + it] = app.user.permissions[it]
            }
            data["/users/" + app.user.emailID + "/geupID"] = app.user.geupID
            data["/users/" + app.user.emailID + "/email"] = app.user.email
            data["/users/" + app.user.emailID + "/instructor"] = app.user.instructor
            data["/users/" + app.user.emailID + "/instructorNegativate"] = app.user.instructorNegativate
            data["/users/" + app.user.emailID + "/isInstructor"] = app.user.isInstructor
            data["/users/" + app.user.emailID + "/name"] = app.user.name
            data["/users/" + app.user.emailID + "/parent"] = "na"
            data["/users/" + app.user.emailID + "/photo"] = app.user.photoUrl
            data["/users/" + app.user.emailID + "/waitingConfirmation"] = app.user.waitingConfirmation
            // Registers the user under the geup node whose name comes from `Faixas.getID` for the
            // current `geupID`.
            data["/geups/" + Faixas.getID(app.user.geupID).nameID + "/members/" + app.user.emailID] = true

            // "na" means no instructor. Otherwise a short student record and a genealogy record
            // are written with keys g, i, n and p.
            if (app.user.instructor != "na") {
                data["/students/" + app.user.instructor + "/" + app.user.emailID + "/g"] = app.user.geupID
                data["/students/" + app.user.instructor + "/" + app.user.emailID + "/i"] = app.user.isInstructor
                data["/students/" + app.user.instructor + "/" + app.user.emailID + "/n"] = app.user.name
                data["/students/" + app.user.instructor + "/" + app.user.emailID + "/p"] = app.user.photoUrl
                data["genealogy/" + app.user.emailID + "/g"] = app.user.geupID
                data["genealogy/" + app.user.emailID + "/i"] = app.user.instructor
                data["genealogy/" + app.user.emailID + "/n"] = app.user.name
                data["genealogy/" + app.user.emailID + "/p"] = app.user.photoUrl
            }
            if (app.user.isInstructor) {
                data["/instructors/" + app.user.emailID + "/g"] = app.user.geupID
                data["/instructors/" + app.user.emailID + "/n"] = app.user.name
                data["/instructors/" + app.user.emailID + "/p"] = app.user.photoUrl
            }

            app.firebase.updateChildren(data)
            app.user.isConnected = true
            // `geupID` 0 marks a visitor, the same rule `firstSteps` applies to a loaded record.
            app.user.isVisitor = app.user.geupID == 0
        }
        app.user.save()
    }

    /**
     * Returns the launched Job. Network work runs on the IO dispatcher, and the listeners run on
     * Main.
     */
    fun firstSteps(listener: () -> Unit = {}, problemListener: () -> Unit = {}) =
        app.scope.launch(Dispatchers.Main) {
            if (app.user.emailID.isEmpty()) {
                problemListener()
                return@launch
            }
            withContext(Dispatchers.IO) {
                loadCommons()
            }
            val result: String = withContext(Dispatchers.IO) {
                app.firebase.loadUser(emailID = app.user.emailID)
            }
            when {
                // A JSON reply means a stored record exists, and it replaces the in-memory
                // profile.
                result.isJSON() -> {
                    app.user.setup(json = result)
                    app.user.isConnected = true
                    app.user.isVisitor = app.user.geupID == 0
                    app.user.save()
                }
                // With no stored record, an `isConnected` flag already true leads to a full entry
                // built from the current profile fields.
                app.auth.currentUser != null && app.user.isConnected -> {
                    // Authorized and connected, but no user data found
                    createEntry()
                }
                // Otherwise a signed-in user is written as a visitor. When there is no current
                // user and no record, nothing changes.
                app.auth.currentUser != null -> {
                    // Authorized but not connected, no user data found
                    createEntry(isVisitor = true)
                }
            }
            // Runs only once a record was loaded or created. Paths here are separated with "|"
            // instead of "/".
            if (app.user.isConnected) {
                withContext(Dispatchers.IO) {
                    app.firebase.updateChild("users|" + app.user.emailID + "|appVersion", "2.0.7")
                    app.firebase.updateChild("users|" + app.user.emailID + "|lastConnection", timestamp)
                    // The token is written asynchronously on success, so it may land after
                    // `listener` has already run.
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
                        app.firebase.updateChild("tokens|" + app.user.emailID, it.token)
                    }
                    if (app.user.emailID != app.developerID) app.firebase.updateChild("users|_", true)
                }
            }
            // Called whether or not the user ended up connected.
            listener()
        }
}
