/*
 * Shows a donation prompt that the user cannot cancel. It appears only when donations are enabled
 * and the usage count is a multiple of donateDays. Whichever button closes it calls the callback.
 * The two deferring buttons re-roll donateDays to a new random interval.
 */
package br.com.dortetia.umyangkwantraining.dialogs

import android.app.Activity
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.activities.DonationActivity
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.DialogDonationBinding
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.util.Consts
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivityForResult

class DonationDialog(val context: Activity) {
    fun show(callback: () -> Unit = { }) {
        if (!App().settings.showDonation) return
        // Only ask once every donateDays uses
        if (App().settings.usedTimes % App().settings.donateDays != 0) return

        val binding = DialogDonationBinding.inflate(context.layoutInflater)
        binding.dialogDonationText.text = context.getString(R.string.message_dialog_donations).asHtml()

        context.alert {
            customView = binding.root
            // Because the prompt cannot be cancelled, it closes only through a button, and each
            // button calls callback once.
            isCancelable = false

            positiveButton(R.string.btn_donation_positive) {
                context.startActivityForResult<DonationActivity>(Consts.RC_ACTIVITY)
                callback()
            }
            negativeButton(R.string.btn_donation_later) {
                // shuffled().last() picks a random value from 20 to 30. For example, 25 means the
                // prompt returns when usedTimes is next a multiple of 25.
                App().settings.donateDays = (20..30).shuffled().last()
                callback()
            }
            neutralPressed(R.string.btn_donation_neutral) {
                App().settings.donateDays = (40..50).shuffled().last()
                callback()
            }
        }.show()
    }
}
