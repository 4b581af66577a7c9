/*
 * Loads and posts the data for the main screen. refreshData first parses the shared curriculum,
 * schools, tips and events into App. Then, unless the user is a visitor, it runs eight fetches
 * from MainModel at once; each posts its data to its own LiveData and adds its bit to refreshDone.
 * Some of the fetches also add notices to App().notifications, which checkNotifications extends
 * afterwards. The generate and fix methods read data, derive values and write them back through
 * updateChildren or the model; every outcome goes out as a result pair or through _exception, with
 * failures also recorded to Crashlytics.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel
import br.com.dortetia.umyangkwantraining.data.CacheBase
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.extensions.years
import br.com.dortetia.umyangkwantraining.models.Confirmations
import br.com.dortetia.umyangkwantraining.models.DonationTop
import br.com.dortetia.umyangkwantraining.models.Events
import br.com.dortetia.umyangkwantraining.models.Genealogy
import br.com.dortetia.umyangkwantraining.models.Instructors
import br.com.dortetia.umyangkwantraining.models.Logger
import br.com.dortetia.umyangkwantraining.models.Notification
import br.com.dortetia.umyangkwantraining.models.SchoolData
import br.com.dortetia.umyangkwantraining.models.Students
import br.com.dortetia.umyangkwantraining.models.Tips
import br.com.dortetia.umyangkwantraining.models.Tokens
import br.com.dortetia.umyangkwantraining.models.UYKCurriculum
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.models.Users
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel() {
    private val TAG = "::uykt"
    /**
     * Replaced by the list that fixLastConnection loads; each of those users then gets its
     * genealogy write.
     */
    var users : Users = Users()

    internal var model: MainModel = MainModel()

    // Each refresh adds its own bit (1, 2, 4, ... 128) so observers can tell which parts are done;
    // the refreshes run at the same time, so each add and post holds the view model's lock
    private var refreshDoneValue = 0

    /**
     * The first item is an outcome key such as "REFRESH_DATA_OK" or "USER_BANNED"; every post in
     * this class leaves the second item empty.
     */
    private val _result = MutableLiveData<Pair<String,String>>()
    val result : LiveData<Pair<String,String>> = _result

    private val _refreshDone = MutableLiveData<Int>(0)
    val refreshDone : LiveData<Int> = _refreshDone

    private val _dataMe = MutableLiveData<UYKUser>()
    val dataMe : LiveData<UYKUser> = _dataMe

    private val _dataInstructors = MutableLiveData<Instructors?>()
    val dataInstructors : LiveData<Instructors?> = _dataInstructors

    private val _dataGenealogy = MutableLiveData<List<Genealogy>>()
    val dataGenealogy : LiveData<List<Genealogy>> = _dataGenealogy

    private val _dataFromNet = MutableLiveData<Boolean>()
    val dataFromNet : LiveData<Boolean> = _dataFromNet

    private val _dataTokens = MutableLiveData<Tokens?>()
    val dataTokens : LiveData<Tokens?> = _dataTokens

    private val _dataDonorsTop10 = MutableLiveData<List<DonationTop>>()
    val dataDonorsTop10 : LiveData<List<DonationTop>> = _dataDonorsTop10

    private val _dataConfirmations = MutableLiveData<Confirmations?>()
    val dataConfirmations : LiveData<Confirmations?> = _dataConfirmations

    private val _badgeConfirmations = MutableLiveData<Boolean>()
    val badgeConfirmations : LiveData<Boolean> = _badgeConfirmations

    private val _dataStudents = MutableLiveData<Students>()
    val dataStudents : LiveData<Students> = _dataStudents

    /**
     * These are internal so that code outside the class can post to them; the OK button of the
     * confirmations notice, for example, posts true to _notificationConfirmation.
     */
    internal val _notificationFirstUse = MutableLiveData<Boolean>()
    val notificationFirstUse : LiveData<Boolean> = _notificationFirstUse
    internal val _notificationRating = MutableLiveData<Boolean>()
    val notificationRating : LiveData<Boolean> = _notificationRating
    internal val _notificationDonation = MutableLiveData<Boolean>()
    val notificationDonation : LiveData<Boolean> = _notificationDonation
    internal val _notificationMessages = MutableLiveData<Boolean>()
    val notificationMessages : LiveData<Boolean> = _notificationMessages
    internal val _notificationMasterTips = MutableLiveData<Boolean>()
    val notificationMasterTips : LiveData<Boolean> = _notificationMasterTips
    internal val _notificationConfirmation = MutableLiveData<Boolean>()
    val notificationConfirmation : LiveData<Boolean> = _notificationConfirmation
    internal val _notifications = MutableLiveData<List<Notification>>()
    val notifications : LiveData<List<Notification>> = _notifications
    internal val _notificationsIsEmpty = MutableLiveData<Boolean>()
    val notificationsIsEmpty : LiveData<Boolean> = _notificationsIsEmpty

    /**
     * Adds the notices of checkNotificationsBlock to the list that refreshMe and
     * refreshConfirmations append to. Call it after a refresh so their notices are included.
     */
    fun checkNotifications() = viewModelScope.launch(Dispatchers.IO) {
        Logger.d(TAG, "MainViewModel::checkNotifications()")
        try {
            checkNotificationsBlock()
            // Reads the shared list only after checkNotificationsBlock returns, so the flag covers
            // notices added by that block and by any refresh that came before it.
            _notificationsIsEmpty.postValue(App().notifications.isEmpty())
        } catch (cause: Throwable) {
            App().crashlytics.recordException(cause)
            _exception.postValue(ViewModelException("", cause.message.toString()))
        }
    }

    /**
     * The default root is read from App().firebase each time the method is called. The write runs
     * on IO; if it throws, no UPDATE_CHILDREN result is posted and the failure goes to _exception
     * instead.
     */
    fun updateChildren(map: MutableMap<String, Any>, root: String = App().firebase.ROOT_BASE) = viewModelScope.launch {
        Logger.d(TAG, "MainViewModel::updateChildren()")
        try {
            withContext(Dispatchers.IO) {
                model.updateChildren(map, root)
            }
            _result.postValue(Pair("UPDATE_CHILDREN",""))
        } catch (cause: Throwable) {
            App().crashlytics.recordException(cause)
            _exception.postValue(ViewModelException("", cause.message.toString()))
        }
    }

    fun refreshData() = viewModelScope.launch(Dispatchers.IO) {
        Logger.d(TAG, "MainViewModel::refreshData()")
        try {
            // Each refresh builds the notices anew
            App().notifications.clear()
            // refreshCommons runs before the visitor check, so visitors still get curriculum,
            // schools, tips and events; a visitor gets no refreshDone bits and none of the eight
            // fetches.
            refreshCommons()

            if (App().user.isVisitor) {
                _result.postValue(Pair("REFRESH_DATA_IS_VISITOR", ""))
                return@launch
            }

            // Each async inherits Dispatchers.IO from this launch, so the eight steps can run at
            // the same time. awaitAll waits for all of them and rethrows the first failure, which
            // the catch below reports.
            mutableListOf(
                async { refreshMeStep() },
                async { refreshInstructorsStep() },
                async { refreshGenealogyStep() },
                async { refreshUsersChanges() },
                async { refreshTokens() },
                async { refreshDonorsTop10() },
                async { refreshConfirmations() },
                async { refreshStudents() }
            ).awaitAll()

            // Posted only after every step has finished without throwing.
            _result.postValue(Pair("REFRESH_DATA_OK", ""))
        } catch (cause: Throwable) {
            App().crashlytics.recordException(cause)
            _exception.postValue(ViewModelException("", cause.message.toString()))
        }
    }

    /**
     * A banned user returns before bit 1 is added and before dataMe is posted. Observers then
     * never see bit 1 from this refresh, and the only signal is USER_BANNED.
     */
    internal fun refreshMe() {
        val me = model.retrieveMe()

        if (me.settings.isBanned) {
            _result.postValue(Pair("USER_BANNED", ""))
            return
        }

        // A value of 1 gives a red notice and 2 gives a green one; any other value (0 while a
        // request waits, 3 once answered) has nothing to report.
        if (me.instructorNegativate == 1L || me.instructorNegativate == 2L) {
            val notif = Notification(
                title = str(R.string.title_confirmation),
                icon = R.drawable.ic_confirmations_white_24dp,
                backgroundColor = R.color.green_900
            )
            when {
                me.instructorNegativate == 1L -> {
                    notif.message = str(R.string.message_instructor_does_not_know_you)
                    notif.backgroundColor = R.color.red_900
                }
                me.instructorNegativate == 2L -> {
                    notif.message = str(R.string.message_instructor_knows_you)
                    // Writing 3 both on the server and on the local copy means the green notice is
                    // shown once; the next refresh reads 3 and adds no notice.
                    model.updateChild("users|${me.emailID}|instructorNegativate", 3)
                    me.instructorNegativate = 3L
                }
            }
            App().notifications.add(notif)
        }

        // The pre-increment adds this step's bit, 1. For example, if refreshMe and refreshTokens
        // have finished first, the posted value is 1 + 16 = 17.
        synchronized(this) { _refreshDone.postValue(++refreshDoneValue) }
        _dataMe.postValue(me)
        Logger.d(TAG, "MainViewModel::refreshMe(1)")
    }

    internal fun refreshInstructors() {
        val instructors = model.retrieveInstructors()
        // Each remaining step adds its own power of two in the same way, so finished steps can be
        // read back as set bits.
        synchronized(this) { refreshDoneValue += 2; _refreshDone.postValue(refreshDoneValue) }
        _dataInstructors.postValue(instructors)
        Logger.d(TAG, "MainViewModel::refreshInstructors(2)")
    }

    internal fun refreshGenealogy() {
        val genealogy = model.retrieveGenealogy()
        synchronized(this) { refreshDoneValue += 4; _refreshDone.postValue(refreshDoneValue) }
        _dataGenealogy.postValue(genealogy)
        Logger.d(TAG, "MainViewModel::refreshGenealogy(4)")
    }

    private fun refreshUsersChanges() {
        val usersChanged = model.retrieveUsersChanges()
        synchronized(this) { refreshDoneValue += 8; _refreshDone.postValue(refreshDoneValue) }
        // Posts whatever retrieveUsersChanges returns as dataFromNet; this step does not look at
        // the value itself.
        _dataFromNet.postValue(usersChanged)
        Logger.d(TAG, "MainViewModel::refreshUsersChanges(8)")
    }

    private fun refreshTokens() {
        val tokens = model.retrieveTokens()
        synchronized(this) { refreshDoneValue += 16; _refreshDone.postValue(refreshDoneValue) }
        _dataTokens.postValue(tokens)
        Logger.d(TAG, "MainViewModel::refreshTokens(16)")
    }

    private fun refreshDonorsTop10() {
        val donorsTop10 = model.retrieveDonorsTop10()
        synchronized(this) { refreshDoneValue += 32; _refreshDone.postValue(refreshDoneValue) }
        _dataDonorsTop10.postValue(donorsTop10)
        Logger.d(TAG, "MainViewModel::refreshDonorsTop10(32)")
    }

    private fun refreshConfirmations() {
        // The bit is added before the instructor check, so non-instructors count as done at once
        // without a fetch. In that case dataConfirmations is not posted and no notice is added.
        synchronized(this) { refreshDoneValue += 64 }
        if (!App().user.isInstructor) {
            synchronized(this) { _refreshDone.postValue(refreshDoneValue) }
            Logger.d(TAG, "MainViewModel::refreshConfirmations(64)")
            return
        }

        val confirmations = model.retrieveConfirmations()
        // Only a non-empty list adds a notice, and its message carries the count; with 3 pending
        // confirmations the message is formatted with 3.
        if (confirmations.list.isNotEmpty())
            App().notifications.add(
                Notification(
                    type = 2,
                    title = str(R.string.title_confirmation),
                    message = str(R.string.message_instructor_you_have_confirmations, confirmations.list.size),
                    icon = R.drawable.ic_hkd_confirmations,
                    backgroundColor = R.color.dark_goldenrod,
                    positiveButton = Notification.Button(
                        text = str(R.string.btn_ok),
                        onClickListener = { _notificationConfirmation.postValue(true) }
                    )
                ))
        synchronized(this) { _refreshDone.postValue(refreshDoneValue) }
        _dataConfirmations.postValue(confirmations)
        Logger.d(TAG, "MainViewModel::refreshConfirmations(64)")
    }

    private fun refreshStudents() {
        // Like refreshConfirmations, a non-instructor gets bit 128 at once and dataStudents is
        // left without a new value.
        synchronized(this) { refreshDoneValue += 128 }
        if (!App().user.isInstructor) {
            synchronized(this) { _refreshDone.postValue(refreshDoneValue) }
            Logger.d(TAG, "MainViewModel::refreshStudents(128)")
            return
        }

        val students = model.retrieveStudents()
        synchronized(this) { _refreshDone.postValue(refreshDoneValue) }
        _dataStudents.postValue(students)
        Logger.d(TAG, "MainViewModel::refreshStudents(128)")
    }

    private fun refreshCommons() {
        // fromJson returns null when the model gives no JSON; the !! then throws, and the catch in
        // refreshData reports the failure before any fetch starts.
        App().curriculum = Gson().fromJson<UYKCurriculum>(
            model.retrieveCurriculum(),
            object : TypeToken<UYKCurriculum>() {}.type
        )!!

        App().schools = Gson().fromJson<SchoolData>(
            model.retrieveSchools(),
            object : TypeToken<SchoolData>() {}.type
        )!!

        App().tips = Gson().fromJson<Tips>(
            model.retrieveTips(),
            object : TypeToken<Tips>() {}.type
        )!!

        // Tips take their ids from their map keys; for example, a tip under key "12" gets id 12. A
        // key that is not a number throws NumberFormatException.
        App().tips?.list?.let {
            for (k in it.keys) {
                it[k]?.id = k.toLong()
            }
        }

        App().events = Gson().fromJson<Events>(
            model.retrieveEvents(),
            object : TypeToken<Events>() {}.type
        )!!

        // Events whose id is not yet in the stored list are reported as new
        val previousEvents = DBManager.get("previousEvents")?.value.orEmpty()
        // Example: with "a;b" stored and events a, b and c loaded, newEvents becomes [c].
        // "newEvents" is then stored as "c" and "previousEvents" as "a;b;c".
        val newEvents = mutableListOf<String>()
        App().events?.list?.values?.let {
            for (event in it) {
                // previousEvents is a single stored string of ids separated by ';', looked up id by id
                if (!previousEvents.split(";").contains(event.id)) {
                    newEvents.add(event.id)
                }
            }
        }

        // Both entries expire 30 years from now. When nothing is new, the stored entries are left
        // as they are, and only showNewEvents is set to false.
        if (newEvents.isNotEmpty()) {
            DBManager.add("newEvents", CacheBase(System.currentTimeMillis() + 30.years(), newEvents.joinToString(";")))
            DBManager.add("previousEvents", CacheBase(System.currentTimeMillis() + 30.years(), previousEvents + ";" + newEvents.joinToString(";")))
        }
        App().showNewEvents = newEvents.isNotEmpty()
        Logger.d(TAG, "MainViewModel::loadCommons(0)")
    }

    fun generateDonationsTop10() = viewModelScope.launch {
        Logger.d(TAG, "MainViewModel::generateDonationsTop10()")
        try {
            val newDonorsList = mutableListOf<DonationTop>()
            val donors = withContext(Dispatchers.IO) {
                loadDonors()!!
            }
            // Each donor's values are added up into one total; for example, values 10.0 and 5.5
            // give 15.5. A donor missing from App().users gets an empty name.
            for (k in donors.list.keys) {
                val donor = donors.list[k]
                var sum = 0.0
                donor?.values?.let {
                    for (v in it) {
                        sum += v
                    }
                }
                newDonorsList.add(DonationTop(k, App().users.list[k]?.name ?: "", sum))
            }

            val map = mutableMapOf<String, Any>()
            // Sorted from the highest total down, and cut to at most 10 entries; with fewer
            // donors, all of them are kept.
            map["donorsTop10"] = newDonorsList.sortedByDescending { it.v }.take(10)

            map["donors/_"] = false

            if (map.isNotEmpty()) {
                // updateChildren starts its own coroutine and is not awaited. The
                // GENERATED_DONATIONS_TOP10 result is therefore posted before the write finishes,
                // and a failed write is reported from that other coroutine.
                updateChildren(map)
            }
            _result.postValue(Pair("GENERATED_DONATIONS_TOP10",""))
        } catch (cause: Throwable) {
            App().crashlytics.recordException(cause)
            _exception.postValue(ViewModelException("", cause.message.toString()))
        }
    }

    fun generateStatistics() = viewModelScope.launch {
        Logger.d(TAG, "MainViewModel::generateStatistics()")
        try {
            val geups = withContext(Dispatchers.IO) {
                loadGeups()!!
            }

            val statisticsMap = mutableMapOf<String, Any>()
            for (geup in geups.list) {
                // Each geup entry becomes one path, with its key and value converted to Int; for
                // example, key "3" writes to statistics/geups/3.
                statisticsMap["statistics/geups/${geup.key.toInt()}"] = geup.value.toInt()
            }

            if (statisticsMap.isNotEmpty()) {
                // As in generateDonationsTop10, the write runs in its own coroutine, and
                // GENERATED_STATISTICS does not wait for it.
                updateChildren(statisticsMap)
            }
            _result.postValue(Pair("GENERATED_STATISTICS", ""))
        } catch (cause: Throwable) {
            App().crashlytics.recordException(cause)
            _exception.postValue(ViewModelException("", cause.message.toString()))
        }
    }

    fun fixLastConnection() = viewModelScope.launch {
        Logger.d(TAG, "MainViewModel::fixLastConnection()")
        try {
            // The loaded list is kept in the users field as well as used for the writes below.
            users = withContext(Dispatchers.IO) {
                fixLastConnectionUsers()!!
            }

            // This makes one write per user, copying lastConnection into genealogy/<emailID>/d.
            // These writes run on the IO dispatcher too, off the main thread.
            withContext(Dispatchers.IO) {
                for (user in users.list.values) {
                    val genealogy = mutableMapOf<String, Any>("genealogy/${user.emailID}/d" to user.lastConnection)
                    // Writes are awaited one by one on this thread. If one throws, the writes
                    // already done stay in place, the remaining users are skipped and
                    // FIX_LAST_CONNECTION is not posted.
                    model.updateChildren(genealogy, App().firebase.ROOT_BASE)
                }
            }
            _result.postValue(Pair("FIX_LAST_CONNECTION", ""))
        } catch (cause: Throwable) {
            App().crashlytics.recordException(cause)
            _exception.postValue(ViewModelException("", cause.message.toString()))
        }
    }
}
