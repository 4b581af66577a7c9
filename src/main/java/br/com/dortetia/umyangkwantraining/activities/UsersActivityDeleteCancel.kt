/*
 * Dismisses the dialog it is handed; no delete request is made for the user.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface

internal class UsersActivityDeleteCancel : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
