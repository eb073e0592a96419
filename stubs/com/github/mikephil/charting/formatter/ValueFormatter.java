// Stand-in for MPAndroidChart 3.1's ValueFormatter, written from the app's callers: subclasses
// override getFormattedValue(float) (or the axis form); axes call the axis form, data renderers call
// getFormattedValue(float) for the values drawn on bars, points and slices.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter implements IAxisValueFormatter {
    /** Older form; axis labels pass through it, so overriding either form works. */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
