/*
 * Dismisses the dialog it is handed; no ban request is sent and nothing else changes.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface

internal class UsersActivityBanCancel : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
