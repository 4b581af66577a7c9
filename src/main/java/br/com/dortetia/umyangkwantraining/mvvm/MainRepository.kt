/*
 * Serves every data set the app shows as JSON strings, read from Firebase URLs through openUrl and
 * kept in DBManager under fixed keys with an expiry time. Loaders for rarely changing data
 * (curriculum, events, schools, tips) first get a version number through loadWebVersion and
 * refetch only when it is higher than the stored local version. Other loaders return a stored
 * entry while it is still valid, or always refetch and pass the stored copy along to openUrl.
 * Writes go straight to the Firebase database through updateChild and updateChildren, while the
 * update methods rewrite stored entries.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.CacheBase
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.enums.CacheType
import br.com.dortetia.umyangkwantraining.extensions.day
import br.com.dortetia.umyangkwantraining.extensions.days
import br.com.dortetia.umyangkwantraining.extensions.min
import br.com.dortetia.umyangkwantraining.extensions.openUrl
import br.com.dortetia.umyangkwantraining.extensions.sec
import br.com.dortetia.umyangkwantraining.extensions.years

import com.blankj.utilcode.util.ResourceUtils
import com.google.firebase.database.FirebaseDatabase

import khronos.Dates

class MainRepository
{
    // Most loaders set this to MISS first and to HIT when a stored entry supplies their value.
    // Because loadWebVersion also writes it, a loader that calls loadWebVersion keeps the version
    // lookup's value unless its own stored copy is then used.
    private var cache = CacheType.MISS
    // Expiry offset of thirty years, added to Dates.today.time for entries meant to stay
    // effectively forever.
    private var cacheTime = years(30)

    companion object {
        // @Volatile makes a write from one thread visible to others, which the unlocked first read
        // in getInstance relies on.
        @Volatile private var instance: MainRepository? = null
        fun getInstance() =
            instance
                ?: synchronized(lock = this) {
                // Checked again inside the lock, so two threads that both saw null still create
                // only one repository.
                instance
                    ?: MainRepository()
                        .also { instance = it }
            }
    }

    fun loadUser(emailID: String) : String
    {
        cache = CacheType.MISS
        // The key "me" does not contain emailID, so this single entry holds whatever user was last
        // loaded.
        val db = DBManager.get("me")
        var cacheString = ""

        if (db != null) {
            cache = CacheType.HIT
            cacheString = db.value
        }

        // The stored copy, or "" if none, goes to openUrl as the second argument. The reply is
        // then stored even on a HIT, so the network is read on every call.
        val json = openUrl(
            App().firebase.ROOT_BASE + "/users/$emailID.json",
            cacheString
        )

        DBManager.add("me", CacheBase(Dates.today.time + cacheTime, json))

        return json
    }

    // the path segments are separated by '|'
    fun updateChild(path: String, value: Any?)
    {
        // The pipe is escaped because a bare "|" in a regex means alternation and would split
        // between every character. For example, "users|abc|token" splits into three parts and
        // writes to ROOT_BASE/users/abc/token.
        val paths = path.split(regex = "\\|".toRegex())
        // Only 2 to 5 segments are handled, and any other count writes nothing. A trailing
        // separator counts too: "users|abc|" gives ["users", "abc", ""], size 3, and the empty
        // last part means nothing is written.
        when(paths.size)
        {
            2 -> {
                if (paths[0].isNotEmpty()
                    && paths[1].isNotEmpty()
                ) {
                    FirebaseDatabase.getInstance()
                        .getReferenceFromUrl(App().firebase.ROOT_BASE)
                        .child(paths[0])
                        .child(paths[1]).setValue(value)
                }
            }
            3 -> {
                if (paths[0].isNotEmpty()
                    && paths[1].isNotEmpty()
                    && paths[2].isNotEmpty()
                ) {
                    FirebaseDatabase.getInstance()
                        .getReferenceFromUrl(App().firebase.ROOT_BASE)
                        .child(paths[0])
                        .child(paths[1])
                        .child(paths[2]).setValue(value)
                }
            }
            4 -> {
                if (paths[0].isNotEmpty()
                    && paths[1].isNotEmpty()
                    && paths[2].isNotEmpty()
                    && paths[3].isNotEmpty()
                ) {
                    FirebaseDatabase.getInstance()
                        .getReferenceFromUrl(App().firebase.ROOT_BASE)
                        .child(paths[0])
                        .child(paths[1])
                        .child(paths[2])
                        .child(paths[3]).setValue(value)
                }
            }
            5 -> {
                if (paths[0].isNotEmpty()
                    && paths[1].isNotEmpty()
                    && paths[2].isNotEmpty()
                    && paths[3].isNotEmpty()
                    && paths[4].isNotEmpty()
                ) {
                    FirebaseDatabase.getInstance()
                        .getReferenceFromUrl(App().firebase.ROOT_BASE)
                        .child(paths[0])
                        .child(paths[1])
                        .child(paths[2])
                        .child(paths[3])
                        .child(paths[4]).setValue(value)
                }
            }
        }
    }

    // Each map key is a child path under root. Firebase applies all the entries together as one
    // multi-path update, and keys not in the map are left as they are.
    fun updateChildren(map: Map<String, Any?>, root: String = App().firebase.ROOT_BASE)
    {
        FirebaseDatabase.getInstance()
            .getReferenceFromUrl(root).updateChildren(map)
    }

    fun updateUsersCache(content: String)
    {
        // This writes the same "users" key that loadUsers reads, but with the thirty-year expiry
        // instead of loadUsers' five minutes. A list stored here stays readable until
        // loadUsers(fromNet = true) replaces it.
        DBManager.add("users", CacheBase(Dates.today.time + cacheTime, content))
    }

    fun updateToken(path: String, token: String) {
        // The path uses updateChild's '|' format, so it must have 2 to 5 non-empty segments or the
        // token is not written.
        updateChild(path, token)
    }

    fun loadConfirmationsFrom(emailID: String): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("confirmations")
        var cacheString = ""

        if (db != null) {
            cache = CacheType.HIT
            cacheString = db.value
        }

        val json = openUrl(
            App().firebase.ROOT_BASE + "/confirmations/$emailID.json",
            cacheString
        )

        // The ten-second expiry covers only a quick repeat call. Every call still fetches, and the
        // key is shared by all emailIDs.
        DBManager.add("confirmations", CacheBase(Dates.today.time + sec(10), json))

        return json
    }

    // Reads with no stored copy or second argument, and leaves the cache field unchanged.
    fun loadConfirmationGeup(instructor: String, emailID: String) =
        openUrl(App().firebase.ROOT_BASE + "/confirmations/$instructor/$emailID/g.json")

    fun loadCurriculum(): String
    {
        cache = CacheType.MISS
        // The bundled asset is the base copy. !! throws if the asset cannot be read.
        var json = ResourceUtils.readAssets2String("curriculum.json")!!
        var curriculumWebVersion = loadWebVersion(LoadType.Curriculum)

        val db = DBManager.get("curriculumLocalVersion")
        var curriculumLocalVersion = "0"

        if (db != null) {
            curriculumLocalVersion = db.value
        }

        // Both versions must be integer strings; loadWebVersion gives "0" for a web reply that is
        // not one, and parseInt throws NumberFormatException on a stored local version that isn't.
        if (Integer.parseInt(curriculumWebVersion) > Integer.parseInt(curriculumLocalVersion)) {
            // For example, web "3" and local "2": the local version becomes "3" before the fetch,
            // and the bundled JSON is passed to openUrl with it.
            DBManager.add("curriculumLocalVersion", CacheBase(Dates.today.time + cacheTime, curriculumWebVersion))

            json = openUrl(
                App().firebase.ROOT_CURRICULUM,
                json
            )

            DBManager.add("curriculum", CacheBase(Dates.today.time + cacheTime, json))
        }
        else {
            // checksExpireDate = false reads the stored curriculum even past its expiry, since the
            // version check has already decided it is current.
            val db = DBManager.get("curriculum", checksExpireDate = false)

            // If nothing is stored, json stays the bundled asset.
            db?.let {
                cache = CacheType.HIT
                json = it.value
            }
        }

        return json
    }

    fun loadDonation(): String
    {
        cache = CacheType.MISS
        // The default DBManager.get is used here, so an entry is returned only until its expiry of
        // one day from when it was stored.
        val db = DBManager.get("donations")

        db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(
            App().firebase.ROOT_DONATION,
            ""
        )

        DBManager.add("donations", CacheBase(Dates.today.time + day(1), json))

        return json
    }

    fun loadDonors(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("donors")

        db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(
            App().firebase.ROOT_BASE_DONORS,
            ""
        )

        // Donor lists are kept for thirty days, so a new donor may not show until the entry
        // expires.
        DBManager.add("donors", CacheBase(Dates.today.time + days(30), json))

        return json
    }

    fun loadDonorsTop10(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("donorsTop10")

        db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(
            App().firebase.ROOT_BASE_DONORS_TOP10,
            ""
        )

        DBManager.add("donorsTop10", CacheBase(Dates.today.time + days(30), json))

        return json
    }

    fun loadEvents(): String
    {
        cache = CacheType.MISS
        var eventsWebVersion = loadWebVersion(LoadType.Events)
        // Placeholder list with one dummy entry and version 0. It is returned when no newer web
        // version exists and no events are stored, and it is passed to openUrl when fetching.
        val json = "{\"list\":{\"197001010000\":{\"addr\":\"_\",\"date\":\"_\",\"desc\":\"_\",\"hour\":\"_\",\"local\":\"_\",\"title\":\"_\",\"url\":\"_\",\"img\":\"_\",\"id\":\"_\"}},\"version\":0}"

        val db = DBManager.get("eventsLocalVersion")
        var eventsLocalVersion = "0"

        if (db != null) {
            eventsLocalVersion = db.value
        }

        // A web version not higher than the local one (equal, or "0" from a failed lookup) means
        // no download.
        if (Integer.parseInt(eventsWebVersion) <= Integer.parseInt(eventsLocalVersion)) {
            val db = DBManager.get("events", checksExpireDate = false)

            db?.let {
                cache = CacheType.HIT
                return it.value
            }

            return json
        }

        // The local version is recorded before the events are fetched.
        DBManager.add("eventsLocalVersion", CacheBase(Dates.today.time + cacheTime, eventsWebVersion))

        val events = openUrl(
            App().firebase.ROOT_EVENTS,
            json
        )

        DBManager.add("events", CacheBase(Dates.today.time + cacheTime, events))

        return events
    }

    fun updateEvents(events: String, version: String) {
        // One expiry value is shared by all three entries so they expire together.
        val time = Dates.today.time + cacheTime
        DBManager.add("events", CacheBase(time, events))
        DBManager.add("eventsWebVersion", CacheBase(time, version))
        // Setting the local version to the given version makes a later loadEvents, whose web
        // version is not higher, return these events from storage without downloading.
        DBManager.add("eventsLocalVersion", CacheBase(time, version))
    }

    fun loadGenealogy(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("genealogy")

        db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(
            App().firebase.ROOT_BASE_GENEALOGY,
            ""
        )

        DBManager.add("genealogy", CacheBase(Dates.today.time + day(1), json))

        return json
    }

    fun loadGeups(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("geups")

        db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(
            App().firebase.ROOT_BASE_GEUPS,
            ""
        )

        DBManager.add("geups", CacheBase(Dates.today.time + days(30), json))

        return json
    }

    fun loadHistory(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("history")
        // Any stored history makes a HIT, but the fetch below still runs every time. The stored
        // value only goes to openUrl as its second argument.
        val cacheString = db?.let {
            cache = CacheType.HIT
            it.value
        } ?: ""

        val json = openUrl(
            App().firebase.ROOT_BASE_HISTORY,
            cacheString
        )

        DBManager.add("history", CacheBase(Dates.today.time + cacheTime, json))

        return json
    }

    fun loadInstructors(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("instructors")

        db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(
            App().firebase.ROOT_BASE_INSTRUCTORS,
            ""
        )

        // Five minutes keeps the instructor list fairly fresh while repeated calls in that window
        // avoid the network.
        DBManager.add("instructors", CacheBase(Dates.today.time + min(5), json))

        return json
    }

    fun loadSchools(): String
    {
        cache = CacheType.MISS
        // Unlike loadCurriculum there is no !!, so the asset result is used as it is.
        var json = ResourceUtils.readAssets2String("schools.json")
        var schoolsWebVersion = loadWebVersion(LoadType.Schools)

        val db = DBManager.get("schoolLocalVersion")
        var schoolLocalVersion = "0"

        if (db != null) {
            schoolLocalVersion = db.value
        }

        if (Integer.parseInt(schoolsWebVersion) > Integer.parseInt(schoolLocalVersion)) {
            DBManager.add("schoolLocalVersion", CacheBase(Dates.today.time + cacheTime, schoolsWebVersion))

            json = openUrl(
                App().firebase.ROOT_SCHOOLS,
                json
            )

            // Stored for thirty days, but the else branch reads it with checksExpireDate = false,
            // so the expiry does not stop it being used.
            DBManager.add("schools", CacheBase(Dates.today.time + days(30), json))
        }
        else {
            val db = DBManager.get("schools", checksExpireDate = false)

            db?.let {
                cache = CacheType.HIT
                json = it.value
            }
        }

        return json
    }

    fun loadSettings(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("settings")
        // Same pattern as loadHistory: the stored settings are only passed along, and every call
        // fetches and stores again for thirty years.
        val cacheString = db?.let {
            cache = CacheType.HIT
            it.value
        } ?: ""

        val json = openUrl(
            App().firebase.ROOT_BASE_SETTINGS,
            cacheString
        )

        DBManager.add("settings", CacheBase(Dates.today.time + cacheTime, json))

        return json
    }

    fun loadStatistics(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("statistics")

        db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(
            App().firebase.ROOT_BASE_STATISTICS,
            ""
        )

        DBManager.add("statistics", CacheBase(Dates.today.time + day(1), json))

        return json
    }

    fun loadStudentsFrom(emailID: String): String
    {
        cache = CacheType.MISS
        // Chain: a stored "students_<emailID>" entry is returned directly; otherwise the fetch
        // result is stored for five minutes and returned.
        return DBManager.get("students_$emailID")
            ?.let {
                cache = CacheType.HIT
                it.value }
            ?: openUrl(
                App().firebase.ROOT_BASE + "/students/$emailID.json",
                ""
            )
                .also {
                    DBManager.add("students_$emailID", CacheBase(Dates.today.time + min(5), it)) }
    }

    fun loadTips(): String
    {
        cache = CacheType.MISS
        val tipsWebVersion = loadWebVersion(LoadType.Tips)
        val db = DBManager.get("tipsLocalVersion")
        var tipsLocalVersion = "0"
        // Placeholder tips list with one sample entry. It is returned when no newer version exists
        // and nothing is stored, and it is passed to openUrl for the download.
        val json = "{\"list\":{\"1540000000000\":{\"g\":16,\"k\":\"emailid\",\"n\":\"name\",\"p\":\"photo\",\"t\":\"tip\"}},\"version\": 1}"

        if (db != null) {
            tipsLocalVersion = db.value
        }

        // Only the newer-version case falls through to the download below. The else branch always
        // returns.
        if (Integer.parseInt(tipsWebVersion) > Integer.parseInt(tipsLocalVersion)) {
            DBManager.add("tipsLocalVersion", CacheBase(Dates.today.time + cacheTime, tipsWebVersion))
        }
        else {
            DBManager.get("tips", checksExpireDate = false)?.let {
                cache = CacheType.HIT
                return it.value
            }

            return json
        }

        val tips = openUrl(
            App().firebase.ROOT_TIPS,
            json
        )

        DBManager.add("tips", CacheBase(Dates.today.time + cacheTime, tips))

        return tips
    }

    fun loadTokens(): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("tokens")

        db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(
            App().firebase.ROOT_BASE_TOKENS,
            ""
        )

        DBManager.add("tokens", CacheBase(Dates.today.time + min(5), json))

        return json
    }

    // fromNet (the list changed, or a forced reload) skips the stored copy
    fun loadUsers(fromNet: Boolean = false): String
    {
        cache = CacheType.MISS
        val db = DBManager.get("users")

        // With fromNet false, an unexpired stored list is returned. With fromNet true the stored
        // entry is ignored and replaced.
        if (!fromNet) db?.let {
            cache = CacheType.HIT
            return it.value
        }

        val json = openUrl(App().firebase.ROOT_BASE_USERS, "")

        DBManager.add("users", CacheBase(Dates.today.time + min(5), json))

        return json
    }

    fun loadUsersChanges(): String
    {
        cache = CacheType.MISS
        // Offline, the literal string "false" is returned rather than JSON, so callers must check
        // for it before parsing.
        return if (App().settings.hasInternet) {
            openUrl(App().firebase.ROOT_BASE + "/users/_.json")
        }
        else {
            "false"
        }
    }

    private fun loadWebVersion(type: LoadType): String
    {
        cache = CacheType.MISS
        // Key is built from the enum name, e.g. LoadType.Tips gives "tipsWebVersion", the same key
        // updateEvents writes for Events, and Schools "schoolsWebVersion", which school edits write.
        val key = "${type.name}WebVersion"
        val db = DBManager.get(key)
        val cacheString = db?.let {
            cache = CacheType.HIT
            it.value
        } ?: ""

        // The when must cover every LoadType, so a new constant needs its own version URL branch
        // here.
        val json = when(type) {
            LoadType.Curriculum -> openUrl(
                App().firebase.ROOT_CURRICULUM_VERSION,
                cacheString
            )
            LoadType.CurriculumNew -> openUrl(
                App().firebase.ROOT_CURRICULUM_NEW_VERSION,
                cacheString
            )
            LoadType.Events -> openUrl(
                App().firebase.ROOT_EVENTS_VERSION,
                cacheString
            )
            LoadType.Schools -> openUrl(
                App().firebase.ROOT_SCHOOLS_VERSION,
                cacheString
            )
            LoadType.Tips -> openUrl(
                App().firebase.ROOT_TIPS_VERSION,
                cacheString
            )
        }

        // The raw reply is stored for thirty years even when it is not an integer, and on the next
        // call it is passed to openUrl as the cached value.
        DBManager.add(key, CacheBase(Dates.today.time + cacheTime, json))

        // A reply that is not an integer, such as the empty reply offline with nothing stored,
        // counts as version 0, so the bundled or stored copy is used.
        return if (json.toIntOrNull() == null) "0" else json
    }
}
