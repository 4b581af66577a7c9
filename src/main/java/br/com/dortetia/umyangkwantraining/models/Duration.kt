/*
 * Shifts the construction time back and forward by value units of a Calendar field, storing both
 * dates once.
 */
package br.com.dortetia.umyangkwantraining.models

import br.com.dortetia.umyangkwantraining.extensions.calendar

import java.util.Date

class Duration(internal val unit: Int, internal val value: Int) {
    val ago = calculate(Date(), -value)
    val since = calculate(Date(), value)

    private fun calculate(from: Date, value: Int) =
        with(calendar) {
            time = from
            add(unit, value)
            time
        }

    override fun hashCode(): Int = unit.hashCode() * value.hashCode()
    /**
     * Equal when unit and value match, even if the two were created at different times.
     */
    override fun equals(other: Any?): Boolean = other != null && other is Duration && unit == other.unit && value == other.value
}
