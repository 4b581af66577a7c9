// Stand-in for MPAndroidChart (not served here): the description switch; the app sets no description text, so none is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
