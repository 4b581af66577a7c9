package br.com.dortetia.umyangkwantraining.mvp

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.models.Confirmations
import br.com.dortetia.umyangkwantraining.models.Students
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Refreshes every presenter list at once. Being a coroutineScope, it returns only after every
 * async child finishes; a failure in any load cancels the others, leaves the lists as they were
 * and hides the progress before it goes on to the caller.
 */
suspend fun Presenter.refreshData() = coroutineScope {
    this@refreshData.activity?.progressShow(R.string.message_updating.asString())

    //load data in parallel
    val me = async(Dispatchers.IO) { loadMe() }
    val instructors = async(Dispatchers.IO) { loadInstructors() }
    val genealogy = async(Dispatchers.IO) { loadGenealogy() }
    val fromNet = async(Dispatchers.IO) { loadFromNet() }
    val tokens = async(Dispatchers.IO) { loadTokens() }
    val donors = async(Dispatchers.IO) { loadDonors() }

    //instructors' special data
    var confirmations: Deferred<Confirmations>? = null
    var students: Deferred<Students>? = null
    // Confirmations and students are loaded only for instructors; for other users the deferreds
    // stay null and those lists end up empty after the clear below.
    if (app.user.isInstructor()) {
        confirmations = async(Dispatchers.IO) { loadConfirmations() }
        students = async(Dispatchers.IO) { loadStudents() }
    }


    // every load is awaited before the old data goes
    try {
        listOfNotNull(me, instructors, genealogy, fromNet, tokens, donors, confirmations, students).awaitAll()
    } catch (e: Exception) {
        this@refreshData.activity?.progressHide()
        throw e
    }

    //clear the old data before filling in the new results
    this@refreshData.confirmations.list.clear()
    this@refreshData.donorsTop10.clear()
    this@refreshData.students.list.clear()
    this@refreshData.instructors.list.clear()
    this@refreshData.genealogyList.clear()
    this@refreshData.tokens.list.clear()


    // The awaits run in sequence, but the loads already run in parallel, so the total wait is
    // about the slowest load.
    confirmations?.await()?.let {
        this@refreshData.confirmations.list.putAll(it.list)
    }

    students?.await()?.let {
        this@refreshData.students.list.putAll(it.list)
    }

    me.await().let {
        setMe(it)
    }
    instructors.await().let {
        this@refreshData.instructors.list.putAll(it.list)
    }

    genealogy.await().let {
        this@refreshData.genealogyList.addAll(it)
    }

    fromNet.await().let {
        setFromNet(it)
    }

    tokens.await().let {
        this@refreshData.tokens.list.putAll(it.list)
    }

    donors.await().let {
        this@refreshData.donorsTop10.addAll(it)
    }

    // Runs only after every await has returned, so the UI redraws once with the complete data.
    this@refreshData.activity?.progressHide()
    this@refreshData.activity?.refreshUI()
}
