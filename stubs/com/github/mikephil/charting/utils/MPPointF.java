// Stand-in for MPAndroidChart 3.1's MPPointF, written from the app's callers: a plain x/y pair
// (markers return it from getOffset, axis renderers pass it as a label anchor).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
