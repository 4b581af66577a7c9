/*
 * Dismisses the dialog it is handed without opening the geup pick list.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface

internal class UsersActivityGeupChangeCancel: (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
