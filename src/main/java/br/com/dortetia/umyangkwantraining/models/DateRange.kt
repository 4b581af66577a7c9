package br.com.dortetia.umyangkwantraining.models

import java.util.Date

import kotlin.ranges.ClosedRange

class DateRange(override val start: Date, override val endInclusive: Date) : ClosedRange<Date> {
    /**
     * Both ends are included, so the start and end dates themselves count as contained.
     */
    override fun contains(value: Date) = this.start <= value && value <= this.endInclusive
}
