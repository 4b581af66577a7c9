/*
 * On confirmation, shows the activity's progress indicator if it exists, then calls the view
 * model's doUserPlayVideo for the stored user.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface
import br.com.dortetia.umyangkwantraining.models.UYKUser

internal class UsersActivityPlayVideoConfirm(private val activity: UsersActivity, private val user: UYKUser)
    : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.progress?.show()
        activity.viewModel.doUserPlayVideo(user)
    }
}
