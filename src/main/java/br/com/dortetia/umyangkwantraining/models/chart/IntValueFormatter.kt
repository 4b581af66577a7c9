/*
 * Chart value formatter that ignores the entry, data set and viewport and prints only the integer
 * part of the value.
 */
package br.com.dortetia.umyangkwantraining.models.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class IntValueFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String {
        // toInt truncates toward zero: 3.9 prints "3", -2.7 prints "-2".
        return "${value.toInt()}"
    }
}
