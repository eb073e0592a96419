// Stand-in for MPAndroidChart 3.1's Description, written from the app's callers: a text drawn at the
// chart's bottom right unless disabled (the app only disables it).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {
    private final String mText = "Description Label";

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public String getText() { return mText; }
}
