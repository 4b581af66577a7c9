// Stand-in for MPAndroidChart (not served here): the legend under the chart: a colour square and the label of each data set that has one.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
