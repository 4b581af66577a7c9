/*
 * Stateless shared callback that dismisses whichever dialog it receives, keeping nothing between
 * calls.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.content.DialogInterface

internal object UsersActivityDismiss : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
