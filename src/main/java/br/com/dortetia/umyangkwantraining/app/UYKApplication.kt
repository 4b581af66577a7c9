/*
 * Holds the process-wide state of the app. When created it publishes itself as instance, so App()
 * and the extensions reach it. It opens the local preferences and the settings built on them, and
 * keeps the in-memory lists and maps that screens fill. onCreate sets instance before starting
 * Firebase, the database and the map library's configuration and before restoring the saved user,
 * so anything those steps reach through App() already works.
 */
package br.com.dortetia.umyangkwantraining.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.models.Confirmation
import br.com.dortetia.umyangkwantraining.models.DonationTop
import br.com.dortetia.umyangkwantraining.models.Events
import br.com.dortetia.umyangkwantraining.models.Firebase
import br.com.dortetia.umyangkwantraining.models.Genealogy
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.models.Notification
import br.com.dortetia.umyangkwantraining.models.SchoolData
import br.com.dortetia.umyangkwantraining.models.Statistics
import br.com.dortetia.umyangkwantraining.models.Student
import br.com.dortetia.umyangkwantraining.models.Tips
import br.com.dortetia.umyangkwantraining.models.Tokens
import br.com.dortetia.umyangkwantraining.models.UYKCurriculum
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.models.Users
import br.com.dortetia.umyangkwantraining.models.billing.Donation
import br.com.dortetia.umyangkwantraining.util.Consts
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.qonversion.android.sdk.dto.products.QProduct
import org.osmdroid.config.Configuration

class UYKApplication : Application() {

    companion object {
        /**
         * This is lateinit: reading it before onCreate runs throws
         * UninitializedPropertyAccessException, so App() must not be called earlier.
         */
        lateinit var instance: UYKApplication
    }

    /**
     * Opened on first access; at the latest, the user restore in onCreate opens it.
     */
    val prefs: SharedPreferences by lazy { getSharedPreferences(Consts.PREFS_LOCAL, Context.MODE_PRIVATE) }
    val settings by lazy { Settings(prefs) }
    val firebase by lazy { Firebase(this) }
    /**
     * These are getters, not stored values: each read asks the library for its shared instance.
     */
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
    val crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
    val res: Resources get() = resources

    // The signed-in user, as last saved by UYKUser.save()
    var user: UYKUser = UYKUser()

    // Receives the requests that have no instructor of their own
    val developerID = "mestre_carlos_example_com"

    /**
     * These caches live only in memory for the life of the process; nothing in this class saves or
     * reloads them.
     */
    var users = Users()
    var instructors: MutableMap<String, Instructor> = mutableMapOf()
    var students: MutableMap<String, Student> = mutableMapOf()
    var confirmations: MutableMap<String, Confirmation> = mutableMapOf()
    var genealogyList: MutableList<Genealogy> = mutableListOf()
    var tokens = Tokens()
    var statistics = Statistics()
    var donorsTop10: MutableList<DonationTop> = mutableListOf()
    var curriculum: UYKCurriculum? = null
    var schools: SchoolData? = null
    var tips: Tips? = null
    var events: Events? = null
    var notifications: MutableList<Notification> = mutableListOf()
    var showNewEvents = false
    // 1: refresh, 2: refresh and notify, set by the screens that change the data
    var doAction = 0
    var delegations: Map<String, String> = mapOf()
    var donation = Donation()
    var base64EncodedPublicKey = ""
    var validProducts: MutableList<String> = mutableListOf()
    var products: MutableList<QProduct> = mutableListOf()
    var photoLocal: Uri = Uri.EMPTY

    /**
     * From API 33 reading videos needs READ_MEDIA_VIDEO instead of READ_EXTERNAL_STORAGE, so the
     * list holds whichever one the running system checks.
     */
    val neededPermissionsStorage: List<String> =
        if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.READ_MEDIA_VIDEO)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Builds a new list on each call, with fine and coarse location together.
     */
    fun getNeededPermissionsGPS() =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        DBManager.init(this)
        // osmdroid keeps its configuration in its own preferences file, apart from the app's local
        // one.
        Configuration.getInstance().load(this, getSharedPreferences("osmdroid", Context.MODE_PRIVATE))
        // When the key is missing, the default UYKUser from the field stays; otherwise Gson parses
        // the stored text into a new UYKUser that replaces it.
        prefs.getString(Consts.PREFS_SETTINGS_USER, null)?.let {
            user = Gson().fromJson(it, UYKUser::class.java)
        }
    }
}
