/*
 * Dismisses the dialog it is handed and leaves curriculum access for the user unchanged.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface

internal class UsersActivityCurriculumAccessCancel : (DialogInterface) -> Unit  {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
