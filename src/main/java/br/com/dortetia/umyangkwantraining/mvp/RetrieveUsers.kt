/*
 * Loads the users on the IO dispatcher, adds each user's instructor and parent names from the
 * app's instructors map, records whether the data counts as from the network, then refreshes the
 * activity and fragment.
 */
package br.com.dortetia.umyangkwantraining.mvp

import br.com.dortetia.umyangkwantraining.extensions.tuc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [retrieveUsers] Loads the users (always from the network when [forced]) and fills in their instructor names
 */
suspend fun Presenter.retrieveUsers(forced: Boolean) {
    activity?.progressShow("")
    // The change flag is read first because the non-forced load receives it and it also triggers
    // the child update below.
    val isChanged = withContext(Dispatchers.IO) { model.retrieveUsersChanges() }

    if (!forced)
        users = withContext(
            Dispatchers.IO
        ) { model.retrieveUsers(isChanged) }
    else {
        users = withContext(Dispatchers.IO) { model.retrieveUsers(true) }
        app.firebase.updateChild("users|_", false)
    }

    if (isChanged)
        app.firebase.updateChild("users|_", false)

    for (user in users.list.values) {
        // A user whose instructor or parent id is missing from the map keeps its current name.
        if (app.instructors.containsKey(user.instructor))
            user.instructorName = app.instructors[user.instructor]!!.name.tuc()
        if (app.instructors.containsKey(user.parent))
            user.parentName = app.instructors[user.parent]!!.name.tuc()
    }

    app.users.fromNet = isChanged || forced

    // Back to UI
    activity?.refreshUI()
    fragment?.refreshUI()
}
