// Stand-in for MPAndroidChart (not served here): one bar: its index and its value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
