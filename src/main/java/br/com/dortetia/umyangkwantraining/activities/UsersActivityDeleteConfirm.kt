/*
 * On confirmation, shows the activity's progress indicator if set, then hands the stored user to
 * the view model's doUserDelete.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface
import br.com.dortetia.umyangkwantraining.models.UYKUser

internal class UsersActivityDeleteConfirm(private val activity: UsersActivity, private val user: UYKUser)
    : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.progress?.show()
        activity.viewModel.doUserDelete(user)
    }
}
