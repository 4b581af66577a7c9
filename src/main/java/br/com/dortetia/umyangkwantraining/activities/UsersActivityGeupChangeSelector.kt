/*
 * When invoked, opens a pick list of every Faixas description and, on a tap, asks the activity's
 * view model to change one user's geup. The tapped position goes through Faixas.getID to get the
 * id sent, and the row index given at construction is written to activity.position before the
 * progress message and the request.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.extensions.strong
import br.com.dortetia.umyangkwantraining.models.UYKUser
import org.jetbrains.anko.selector

internal class UsersActivityGeupChangeSelector(
        private val activity: UsersActivity,
        private val index: Int,
        private val user: UYKUser
): (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // Sorting by id fixes the list order, so position 0 is the entry with the smallest id, and
        // that position is what Faixas.getID receives.
        val descriptions = Faixas.values().sortedBy {
            it.id
        }.map {
            it.description
        }
        activity.selector(
                strong(activity.getString(R.string.message_geup_change)),
                descriptions) { _: DialogInterface, which: Int ->
            val id = Faixas.getID(which)
            // Set before the request so the activity holds this row index while the update runs.
            activity.position = index
            activity.progress?.show(str(R.string.message_updating))
            activity.viewModel.doUserGeupChange(id, user)
        }
    }
}
