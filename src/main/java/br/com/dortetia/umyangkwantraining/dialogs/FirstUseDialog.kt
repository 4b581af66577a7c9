package br.com.dortetia.umyangkwantraining.dialogs

import android.app.Activity
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.activities.ProfileActivity
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.util.Consts
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivityForResult

class FirstUseDialog(val context: Activity) {
    fun show(callback: () -> Unit = { }) {
        // Returns without calling callback when the prompt is not due; each button calls it once.
        if (!App().settings.firstUse || App().user.isVisitor) return

        context.alert {
            title = R.string.title_first_use.asString()
            message = R.string.message_first_use.asString()

            positiveButton(R.string.btn_ok) {
                // Cleared before opening the profile so the prompt is not shown again.
                App().settings.firstUse = false
                context.startActivityForResult<ProfileActivity>(Consts.RC_ACTIVITY)
                callback()
            }
            // "Not yet" leaves firstUse set, so the prompt returns on a later launch.
            negativeButton(R.string.btn_not_yet) { it.dismiss(); callback() }
            neutralPressed(R.string.btn_done) { App().settings.firstUse = false; callback() }
        }.show()
    }
}
