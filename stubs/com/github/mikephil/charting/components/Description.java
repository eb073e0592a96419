// Stand-in for MPAndroidChart 3.1's Description, written from the app's callers: a text drawn at the
// chart's bottom right (or at a set position); callers mostly disable it.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {
    private String mText = "Description Label";
    private MPPointF mPosition;

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public void setText(String text) { mText = text; }
    public String getText() { return mText; }

    public void setPosition(float x, float y) {
        mPosition = new MPPointF(x, y);
    }

    public MPPointF getPosition() { return mPosition; }
}
