/*
 * On confirm, shows the activity's progress indicator if there is one, stores the chosen list
 * position on the activity, then starts the type change for that user.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface

import br.com.dortetia.umyangkwantraining.models.UYKUser

internal class UsersActivityTypeChangeConfirm(
    private val activity: UsersActivity,
    private val position: Int,
    private val user: UYKUser
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        activity.progress?.show()
        activity.position = position
        activity.viewModel.doUserTypeChange(user)
    }
}
