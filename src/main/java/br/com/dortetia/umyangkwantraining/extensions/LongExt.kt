package br.com.dortetia.umyangkwantraining.extensions

import android.text.format.DateFormat
import br.com.dortetia.umyangkwantraining.util.Consts
import java.util.Date

fun Long.asDateString(format: String = Consts.DATE_FORMAT): String = DateFormat.format(format, this).toString()

/**
 * Formats the millis to text and parses it back, so any time fields the format omits are dropped
 * from the result.
 */
fun Long.asDate(format: String = Consts.DATE_FORMAT): Date = DateFormat.format(format, this).toString().asDate(format)

fun Long.asFullDate(format: String = Consts.FULL_DATE_FORMAT): Date = asDate(format)

// format is a direction ('<' pads at the start, '>' at the end) followed by the pad char;
// the resulting width is the format's length minus one
fun Long.pad(format: String="<0") = this.toString().run {
  // Width is format length minus one, e.g. 7.pad("<000") gives "007"; a one-char format throws on
  // format[1].
  when (format.first()) {
    '<' -> padStart(format.length-1, format[1])
    '>' -> padEnd(format.length-1, format[1])
    else -> padStart(format.length-1, format[1])
  }
}
