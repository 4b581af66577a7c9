/*
 * On confirmation, shows the activity's progress indicator when one is set, then calls the view
 * model's doUserAdsChange for the user stored at construction.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface
import br.com.dortetia.umyangkwantraining.models.UYKUser

internal class UsersActivityAdsChangeConfirm(private val activity: UsersActivity, private val user: UYKUser)
    : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.progress?.show()
        activity.viewModel.doUserAdsChange(user)
    }
}
