// Stand-in for MPAndroidChart 3.1's Entry, written from the app's callers: one x/y value with an
// optional data object and icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private float x;
    private final float y;
    private Object mData;
    private Drawable mIcon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public Object getData() { return mData; }
    public void setData(Object data) { mData = data; }
    public Drawable getIcon() { return mIcon; }
    public void setIcon(Drawable icon) { mIcon = icon; }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
