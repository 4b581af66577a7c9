/*
 * On confirmation, shows the activity's progress indicator if it is not null, then passes the
 * stored user to the view model's doUserBanned.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface
import br.com.dortetia.umyangkwantraining.models.UYKUser

internal class UsersActivityBanConfirm(private val activity: UsersActivity, private val user: UYKUser)
    : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.progress?.show()
        activity.viewModel.doUserBanned(user)
    }
}
