/*
 * Describes one notification: its text, duration, icon, background colour, up to three buttons and
 * a dismiss callback. Only the positive button is always present.
 */
package br.com.dortetia.umyangkwantraining.models

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.extensions.str

data class Notification(
    var type: Int = 2,
    var title: String = "",
    var message: String = "",
    var duration: Long = 4000,
    var icon: Int = -1,
    var backgroundColor: Int = R.color.white_smoke,
    var positiveButton: Button = Button(),
    var negativeButton: Button? = null,
    var neutralButton: Button? = null,
    var onDismissListener: () -> Unit = { }
) {
    // The text default calls str() on btn_ok anew each time a Button is built without text.
    data class Button(
        var text: String = R.string.btn_ok.str(),
        var onClickListener: () -> Unit = { }
    )
}
