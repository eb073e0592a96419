// Stand-in for MPAndroidChart 3.1's Description, written from the app's callers: the chart's
// description, which the app only disables; the stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
