/*
 * Dismisses the dialog it is handed without opening the instructor pick list.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface

internal class UsersActivityInstructorChangeCancel: (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
