/*
 * Exposes the app's stored preferences as properties, plus a few values held only in memory. The
 * delegated and getter-backed properties go to prefs on each access, so two Settings over the same
 * prefs see each other's writes. The plain fields at the end are lost with the object and start
 * again from their initial values.
 */
package br.com.dortetia.umyangkwantraining.app

import android.content.SharedPreferences
import br.com.dortetia.umyangkwantraining.extensions.bool
import br.com.dortetia.umyangkwantraining.extensions.get
import br.com.dortetia.umyangkwantraining.extensions.int
import br.com.dortetia.umyangkwantraining.extensions.set
import br.com.dortetia.umyangkwantraining.util.Consts
import com.qonversion.android.sdk.dto.entitlements.QEntitlement

/**
 * The app's local settings, kept in the SharedPreferences file Consts.PREFS_LOCAL under the
 * Consts.PREFS_SETTINGS_* names.
 */
class Settings(private val prefs: SharedPreferences) {
    var alreadyRated by prefs.bool(false, Consts.PREFS_SETTINGS_ALREADY_RATED)
    var autoConnect by prefs.bool(false, Consts.PREFS_SETTINGS_AUTOCONNECT)
    var confirmationTutorial by prefs.bool(true, Consts.PREFS_SETTINGS_TUTORIAL_CONFIRMATION)
    var profileTutorial by prefs.bool(true, Consts.PREFS_SETTINGS_TUTORIAL_PROFILE)
    var donateDays by prefs.int(30, Consts.PREFS_SETTINGS_DONATE_DAYS)
    var firstUse by prefs.bool(true, Consts.PREFS_SETTINGS_FIRST_USAGE)
    var hasInternet by prefs.bool(true, Consts.PREFS_SETTINGS_HAS_INTERNET)
    var showTips by prefs.bool(true, Consts.PREFS_SETTINGS_SHOW_TIPS)
    var usedTimes by prefs.int(0, Consts.PREFS_SETTINGS_USED_TIMES)

    /**
     * There is no backing field: each read calls prefs.get with this key and "pro", and each write
     * calls prefs.set, so nothing is cached in this object.
     */
    var base: String
        get() = prefs.get(Consts.PREFS_SETTINGS_BASE, "pro")
        set(value) = prefs.set(Consts.PREFS_SETTINGS_BASE, value)
    var delegations: String
        get() = prefs.get(Consts.PREFS_SETTINGS_DELEGATIONS, "")
        set(value) = prefs.set(Consts.PREFS_SETTINGS_DELEGATIONS, value)
    var dismissedMessages: String
        get() = prefs.get(Consts.PREFS_SETTINGS_DISMISSED_MESSAGES, "")
        set(value) = prefs.set(Consts.PREFS_SETTINGS_DISMISSED_MESSAGES, value)
    var videosPath: String
        get() = prefs.get(Consts.PREFS_SETTINGS_VIDEOS_PATH, "")
        set(value) = prefs.set(Consts.PREFS_SETTINGS_VIDEOS_PATH, value)

    // Given by the server's settings at every start
    var showDonation = true
    /**
     * Like the fields around it, this lives only in memory, so each new Settings starts it at 200
     * whatever was set before.
     */
    var tipSize = 200
    // The instructor a confirmation request goes to when none is chosen
    var delegated = ""
    // The "premium_access" entitlement of the last purchase check
    var premium: QEntitlement? = null
}
