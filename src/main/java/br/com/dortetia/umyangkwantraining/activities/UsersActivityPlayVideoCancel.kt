package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface

/**
 * Negative-button handler; only dismisses, so nothing is requested.
 */
internal class UsersActivityPlayVideoCancel : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
