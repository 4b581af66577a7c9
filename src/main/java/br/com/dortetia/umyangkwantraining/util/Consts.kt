/*
 * Gathers the preference key strings, date and time patterns, a Brazilian Portuguese locale,
 * numeric request and result codes, and job names that the app shares. None of it has logic of its
 * own. The values are grouped by use, and nothing checks that they are unique, so each group stays
 * distinct only as long as new entries are picked with care.
 */
package br.com.dortetia.umyangkwantraining.util

import java.util.Locale

interface Consts {

    /**
     * These are plain vals rather than const, so they are read through the companion's getters and
     * cannot be used where Kotlin needs a compile-time constant, such as an annotation argument.
     */
    companion object {

        /* Preferences */
        val PREFS_LOCAL                             = "br.com.afsystems.japassou.prefs"
        /**
         * The string on the right is the key that is actually stored, so renaming a string (rather
         * than the constant) leaves any value saved under the old key unread.
         */
        val PREFS_VERSION                           = "version"
        val PREFS_SETTINGS_ALREADY_RATED              = "settings.alreadyRated"
        val PREFS_SETTINGS_AUTOCONNECT              = "settings.autoConnect"
        val PREFS_SETTINGS_BASE                     = "settings.base"
        val PREFS_SETTINGS_CURRICULUM                   = "settings.curriculum"
        /**
         * Curriculum, events, schools and tips each have a local version key and a web version
         * key, stored under separate names so both values can be held at once.
         */
        val PREFS_SETTINGS_CURRICULUM_LOCAL_VERSION     = "settings.curriculumLocalVersion"
        val PREFS_SETTINGS_CURRICULUM_WEB_VERSION       = "settings.curriculumWebVersion"
        val PREFS_SETTINGS_DELEGATIONS              = "settings.delegations"
        val PREFS_SETTINGS_DISMISSED_MESSAGES       = "settings.dismissedMessages"
        val PREFS_SETTINGS_DONATE_DAYS              = "settings.donateDays"
        val PREFS_SETTINGS_EVENTS                   = "settings.events"
        val PREFS_SETTINGS_EVENTS_LOCAL_VERSION     = "settings.eventsLocalVersion"
        val PREFS_SETTINGS_EVENTS_WEB_VERSION       = "settings.eventsWebVersion"
        val PREFS_SETTINGS_HAS_INTERNET             = "settings.hasInternet"
        val PREFS_SETTINGS_LOGIN_PROVIDER           = "settings.loginProvider"
        val PREFS_SETTINGS_PERMISSIONS              = "settings.permissions"
        val PREFS_SETTINGS_SCHOOLS                  = "settings.schools"
        /**
         * The prefs name says "school", singular, unlike the constant (the cached web version is
         * "schoolsWebVersion", MainRepository). Keep it as it is so existing saved values still match.
         */
        val PREFS_SETTINGS_SCHOOLS_LOCAL_VERSION    = "settings.schoolLocalVersion"
        val PREFS_SETTINGS_SCHOOLS_WEB_VERSION      = "settings.schoolWebVersion"
        val PREFS_SETTINGS_MENU_MANAGEMENT_EXPANDED = "settings.menuManagementExpanded"
        val PREFS_SETTINGS_MENU_GENERAL_EXPANDED    = "settings.menuGeneralExpanded"
        val PREFS_SETTINGS_MENU_INSTRUCTOR_EXPANDED = "settings.menuInstructorExpanded"
        val PREFS_SETTINGS_MENU_TRAINING_EXPANDED   = "settings.menuTrainingExpanded"
        val PREFS_SETTINGS_MENU_KNOWLEDGE_EXPANDED  = "settings.menuKnowledgeExpanded"
        val PREFS_SETTINGS_MENU_EVENTS_EXPANDED     = "settings.menuEventsExpanded"
        val PREFS_SETTINGS_USED_TIMES               = "settings.usedTimes"
        val PREFS_SETTINGS_USER                     = "settings.user"
        val PREFS_SETTINGS_USERS_CHANGE_NOTIFICATED = "settings.usersChangeNotificated"
        val PREFS_SETTINGS_FIRST_USAGE              = "settings.firstUsage"
        val PREFS_SETTINGS_SHOW_TIPS                = "settings.showTips"
        val PREFS_SETTINGS_TIPS                     = "settings.tips"
        val PREFS_SETTINGS_TIPS_LOCAL_VERSION       = "settings.tipsLocalVersion"
        val PREFS_SETTINGS_TIPS_WEB_VERSION         = "settings.tipsWebVersion"
        val PREFS_SETTINGS_VIDEOS_PATH              = "settings.videosPath"
        val PREFS_SETTINGS_TUTORIAL_CONFIRMATION    = "settings.tutorialConfirmation"
        val PREFS_SETTINGS_TUTORIAL_LOGIN           = "settings.tutorialLogin"
        val PREFS_SETTINGS_TUTORIAL_MAIN            = "settings.tutorialMain"
        val PREFS_SETTINGS_TUTORIAL_PROFILE         = "settings.tutorialProfile"

        /* Advertisement */
        val PREFS_ADS_SHOW_AFTER                    = "settings.adsShowAfter"
        val PREFS_ADS_TIME_BETWEEN                  = "settings.adsTimeBetween"
        val PREFS_ADS_NOT_SHOW                      = "settings.adsNotShow"

        /* Options */
        val PREF_MESH_PIXELS = "MeshPixels"
        val PREF_DURATION = "Duration"
        val PREF_PAGE_MODE = "PageMode"


        ////////////
        /* Misc */
        ////////////

        /* Default formats */
        val DATE_FORMAT                             = "dd/MM/yyyy"
        val TIME_FORMAT                             = "HH:mm:ss"
        /**
         * Joining the two patterns with one space gives "dd/MM/yyyy HH:mm:ss". In these pattern
         * letters MM is the month and mm the minutes, and HH is the hour from 0 to 23.
         */
        val FULL_DATE_FORMAT                        = DATE_FORMAT + " " + TIME_FORMAT
        /**
         * Built from the language code "pt" and the country code "BR".
         */
        val ptBR: Locale                            = Locale("pt", "BR")

        /* Codigo para encerrar um result */
        val RC_SIGN_IN                              = 1000
        val RC_PURCHASE                             = 1002
        val RC_PICK_PHOTO                           = 2000
        val RC_TAKE_PHOTO                           = 3000
        val RC_CROP_PHOTO                           = 3001
        val RC_SCHOOL_EDIT                          = 4000

        /* Codigo para enviar/retornar um resultado */
        val RC_ACTIVITY                             = 10001
        val RESULT_BELT_CLICK                       = 20001
        val RESULT_BELT_LONG_CLICK                  = 20002
        val RESULT_DATA_REFRESH                     = 20003
        val RESULT_BADGES_UPDATE                    = 20004
        val RESULT_CONNECTED                        = 20005
        val RESULT_NOT_CONNECTED                    = 20006
        val RESULT_CURRICULUM_OPEN                  = 20007
        val RESULT_WITH_RETURN                      = 20008
        val RESULT_OFFLINE                          = 20009
        val RESULT_EVENT_EDIT_OK                    = 20010
        /**
         * The wizard results start their own 30001 series, separate from the 20001 to 20010 block
         * above.
         */
        val RESULT_WIZARD                           = 30001
        val RESULT_WIZARD_GOOGLE                    = 30002
        val RESULT_WIZARD_PHOTO                     = 30003
        val RESULT_WIZARD_NAME                      = 30004
        val RESULT_WIZARD_FINISHED                  = 30005

        /* Jobs */
        val JOB_USERS_CHANGED                       = "job_users_changed"
        val JOB_MESSAGE_RECEIVED                    = "job_message_received"

    }

}
