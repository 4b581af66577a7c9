/*
 * Shows a progress message, loads the instructors from the model on the IO dispatcher, swaps the
 * presenter's instructor entries for the loaded ones, then hides the progress and refreshes the
 * activity.
 */
package br.com.dortetia.umyangkwantraining.mvp

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.extensions.asString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Reloads the instructors list of the [Presenter] in the background and refreshes the UI
 */
suspend fun Presenter.retrieveInstructors() = coroutineScope {
    activity?.progressShow(R.string.message_updating.asString())

    val instructors = async(Dispatchers.IO) {
        model.retrieveInstructors()
    }
    this@retrieveInstructors.instructors.list.clear()
    if (instructors != null)
        // The await suspends until the background load returns.
        this@retrieveInstructors.instructors.list.putAll(instructors.await().list)

    activity?.progressHide()
    activity?.refreshUI()
}
