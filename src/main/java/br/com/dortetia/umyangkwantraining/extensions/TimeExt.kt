/*
 * Builds millisecond spans from seconds up to 365-day years, each unit built from the one below
 * it, and moves dates by days through a new Calendar.
 */
package br.com.dortetia.umyangkwantraining.extensions

import br.com.dortetia.umyangkwantraining.util.Consts
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/* Time spans in milliseconds */
fun sec(n: Int): Long = n * 1000L

fun min(n: Int): Long = n * 60 * sec(1)

fun day(n: Int): Long = n * 24 * 60 * min(1)

fun days(n: Int): Long = day(n)

fun Int.years(): Long = this * 365 * day(1)

val calendar: Calendar get() = Calendar.getInstance()

/**
 * Month and year roll over as needed; a negative n moves the date back.
 */
fun Date.addDays(n: Int): Date = with(calendar) {
    time = this@addDays
    add(Calendar.DAY_OF_MONTH, n)
    time
}

fun Date.asString(format: String = Consts.DATE_FORMAT): String = SimpleDateFormat(format, Consts.ptBR).format(this)
