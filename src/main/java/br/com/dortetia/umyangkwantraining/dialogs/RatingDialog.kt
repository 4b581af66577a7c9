/*
 * Counts calls to show in App().settings.usedTimes and, once the count passes 8 while alreadyRated
 * is false, shows a non-cancelable dialog asking the user to rate the app. Each of the three
 * buttons updates those two settings and then runs the callback.
 */
package br.com.dortetia.umyangkwantraining.dialogs

import android.app.Activity
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.DialogRatingBinding
import org.jetbrains.anko.alert
import org.jetbrains.anko.browse

class RatingDialog(val context: Activity) {
    fun show(callback: () -> Unit = {}) {
        App().settings.usedTimes += 1
        // When this test fails, no dialog is shown and callback never runs, because it is called
        // only from the button handlers.
        if ((App().settings.usedTimes > 8) && !App().settings.alreadyRated) {
            val binding = DialogRatingBinding.inflate(context.layoutInflater)

            context.alert {
                customView = binding.root
                isCancelable = false

                positiveButton(context.getString(R.string.btn_ok)) {
                    App().settings.alreadyRated = true
                    // The market scheme needs a store app. The https store page is the
                    // fallback when no activity handles it (browse returns false).
                    if (!context.browse("market://details?id=${context.packageName}"))
                        context.browse("https://play.google.com/store/apps/details?id=${context.packageName}")
                    callback()
                }
                negativeButton(context.getString(R.string.btn_later)) {
                    App().settings.alreadyRated = false
                    // Sets the counter to a random value from 4 to 7. With the increment at the
                    // top of show, the dialog comes back after 2 to 5 more calls: 7 reaches 9 in
                    // two calls, and 4 needs five.
                    App().settings.usedTimes = (4..7).shuffled().last()
                    callback()
                }
                // Marks the app as rated without opening the store, so later calls never show the
                // dialog.
                neutralPressed(context.getString(R.string.btn_done)) {
                    App().settings.alreadyRated = true
                    callback()
                }

            }.show()
        }
    }
}
