/*
 * Holds a user's profile, settings and permissions, serializable by kotlinx and saved as Gson JSON
 * in the app preferences. Saving first applies the stored photo and local name to the app's
 * current user, then writes this object.
 */
package br.com.dortetia.umyangkwantraining.models

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.util.Consts
import com.google.gson.Gson
import kotlinx.serialization.Serializable

@Serializable
class UYKUser(
    var appVersion: String = "",
    var email: String = "",
    var geupID: Int = 0,
    var instructor: String = "na",
    var instructorNegativate: Long = 0,
    var isInstructor: Boolean = false,
    var lastConnection: String = System.currentTimeMillis().toString(),
    var name: String = "",
    var parent: String = "na",
    var permissions: MutableMap<String, String> = mutableMapOf(),
    var photo: String = "",
    var settings: UserSettings = UserSettings(),
    var waitingConfirmation: Boolean = false,
) {
    var birthday = ""
    var donationValue = 0.0
    var gender = ""
    var instructorName = ""
    var nameLocal = ""
    var parentName = ""
    var photoLocal = ""
    var photoUrl = ""
    var userId = ""

    /**
     * Turns an email into a key by replacing @, dots and hyphens with underscores, so
     * "a.b@x-y.com" becomes "a_b_x_y_com".
     */
    val emailID get() = email.replace("@","_").replace(".","_").replace("-","_")

    val isAuthenticated get() = App.INSTANCE.invoke().auth.currentUser != null

    /**
     * A visitor has geup 0 and no signed-in auth user.
     */
    val isVisitor get() = (geupID == 0 && !isAuthenticated)

    // Applies the locally stored photo and name to the app's current user
    fun tryApplyLocalInfo() {
        if (App.INSTANCE.invoke().user.photo.isNotEmpty()) App.INSTANCE.invoke().user.photoUrl = App.INSTANCE.invoke().user.photo
        if (App.INSTANCE.invoke().user.nameLocal.isNotEmpty()) App.INSTANCE.invoke().user.name = App.INSTANCE.invoke().user.nameLocal
    }

    fun save() {
        // Acts on the app's current user, which may be a different object from this one.
        tryApplyLocalInfo()
        // Overwrites the one stored user under a single preference key.
        App.INSTANCE.invoke().prefs.edit().putString(Consts.PREFS_SETTINGS_USER, Gson().toJson(this)).apply()
    }
}
