/*
 * Gives the presenter a data layer whose every read and write is handed to the firebase object
 * reached through presenter.app. Retrieve methods return whatever firebase returns, and update
 * methods pass their arguments through unchanged, with nothing cached or altered here.
 */
package br.com.dortetia.umyangkwantraining.mvp

import br.com.dortetia.umyangkwantraining.bases.BaseModel
import br.com.dortetia.umyangkwantraining.models.Confirmations
import br.com.dortetia.umyangkwantraining.models.Instructors

/**
 * The firebase object is looked up through the presenter on every call rather than stored.
 */
class Model(private val presenter: Presenter) : BaseModel {

    /**
     * Starts empty, and no method in this class writes it.
     */
    override var result: String = ""

    fun retrieveConfirmations(): Confirmations = presenter.app.firebase.retrieveConfirmations()

    fun retrieveInstructors(): Instructors = presenter.app.firebase.retrieveInstructors()

    fun retrieveMe() = presenter.app.firebase.retrieveMe()

    fun retrieveStudents() = presenter.app.firebase.retrieveStudents()

    fun retrieveGenealogy() = presenter.app.firebase.retrieveGenealogy()

    fun retrieveDonors() = presenter.app.firebase.retrieveDonors()

    fun retrieveDonorsTop10() = presenter.app.firebase.retrieveDonorsTop10()

    /**
     * Passes changed to firebase, using false when the caller omits it.
     */
    fun retrieveUsers(changed: Boolean = false) = presenter.app.firebase.retrieveUsers(changed)

    fun retrieveUsersChanges() = presenter.app.firebase.retrieveUsersChanges()

    fun retrieveTokens() = presenter.app.firebase.retrieveTokens()

    fun retrieveGeups() = presenter.app.firebase.retrieveGeups()

    fun retrieveStatistics() = presenter.app.firebase.retrieveStatistics()

    fun updateUserLastConnection(timestamp: Long) = presenter.app.firebase.updateUserLastConnection(timestamp)

    fun updateChildren(map: Map<String, Any>, root: String) = presenter.app.firebase.updateChildren(map, root)

    /**
     * Passes value as given, including null.
     */
    fun updateChild(path: String, value: Any?) = presenter.app.firebase.updateChild(path, value)

}
