/*
 * On confirmation, shows the activity's progress indicator when present, then calls the view
 * model's doUserCurriculumAccess with the user captured at construction.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface
import br.com.dortetia.umyangkwantraining.models.UYKUser

internal class UsersActivityCurriculumAccessConfirm(private val activity: UsersActivity, private val user: UYKUser)
    : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.progress?.show()
        activity.viewModel.doUserCurriculumAccess(user)
    }
}
