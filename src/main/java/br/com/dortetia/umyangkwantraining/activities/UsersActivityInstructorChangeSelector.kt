/*
 * When invoked, opens a pick list of every instructor except the one sharing the user's name and,
 * on a tap, sends the chosen instructor to the view model's doUserInstructorChange. Shown names
 * are passed through tuc and sorted, so the tapped index refers to that sorted list, and the
 * choice is mapped back by comparing tuc of each stored name.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.extensions.strong
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.UYKUser
import org.jetbrains.anko.selector

internal class UsersActivityInstructorChangeSelector(
        private val activity: UsersActivity,
        private val user: UYKUser,
        private val index: Int
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Instructors other than the user himself, listed by display name
        val filteredInstructors = App.invoke()
                .instructors
                .filter { it.value.name != user.name }
                .asSequence()
                .map { tuc(it.value.name) }
                .sorted()
                .toMutableList()
        activity.selector(
                strong(activity.getString(R.string.title_instructor)),
                filteredInstructors) { _: DialogInterface, which: Int ->
            val selected = filteredInstructors[which]
            // first throws NoSuchElementException if no stored name matches; if two instructors
            // give the same tuc result, the first in map iteration order is used.
            val instructor = App.invoke()
                    .instructors
                    .values
                    .first { tuc(it.name) == selected }
            // Records the row index on the activity before the progress message and the request,
            // as the geup selector also does.
            activity.position = index
            activity.progress?.show(str(R.string.message_updating))
            activity.viewModel.doUserInstructorChange(instructor, user)
        }
    }
}
