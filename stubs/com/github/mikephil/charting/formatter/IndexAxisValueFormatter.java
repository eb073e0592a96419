// Stand-in for MPAndroidChart 3.1's IndexAxisValueFormatter, written from the app's callers: the
// label of axis value v is the v-th string (rounded); values outside the list get "".
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues;

    public IndexAxisValueFormatter(String[] values) {
        mValues = values != null ? values : new String[0];
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        this(values != null ? values.toArray(new String[0]) : null);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || mValues[index] == null) return "";
        return mValues[index];
    }
}
