/*
 * Date helpers built on the imported calendar: today, time, tomorrow and yesterday are captured
 * once when the object is first used and never advance afterwards, while of() overrides chosen
 * fields of the current time.
 */
package br.com.dortetia.umyangkwantraining.models

import br.com.dortetia.umyangkwantraining.extensions.calendar

import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date

object Dates {
    val today = Date()
    val time = Date().time
    val tomorrow = setDate(1)
    val yesterday = setDate(-1)

    private fun setDate(value: Int) =
            with(calendar) {
                time = Date()
                add(DAY_OF_MONTH, value)
                time
            }

    /**
     * Starts from now and sets only the fields passed; month is 1-based, so of(month = 3) stores
     * Calendar MONTH 2 (March), and year, hour, minute and second also accept 0.
     */
    fun of(year: Int = -1, month: Int = -1, day: Int = -1, hour: Int = -1, minute: Int = -1, second: Int = -1) =
            with(calendar) {
                time = Date()
                if (year > -1) set(YEAR, year)
                if (month > 0) set(MONTH, month - 1)
                if (day > 0) set(DAY_OF_MONTH, day)
                if (hour > -1) set(HOUR_OF_DAY, hour)
                if (minute > -1) set(MINUTE, minute)
                if (second > -1) set(SECOND, second)
                time
            }
}
