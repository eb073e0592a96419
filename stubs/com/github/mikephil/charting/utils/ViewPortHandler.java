// Stand-in for MPAndroidChart 3.1's ViewPortHandler, written from the app's callers: the chart's
// size, its content rectangle (less the offsets) and the horizontal zoom/scroll of bar-line charts.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;
    private float mScaleX = 1f;
    private float mTransX = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, mChartWidth - right, mChartHeight - bottom);
        translateX(0f);
    }

    public RectF getContentRect() { return mContentRect; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentTop() { return mContentRect.top; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }

    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1; }
    public boolean isInBoundsRight(float x) { return mContentRect.right >= x - 1; }
    public boolean isInBoundsTop(float y) { return mContentRect.top <= y + 1; }
    public boolean isInBoundsBottom(float y) { return mContentRect.bottom >= y - 1; }
    public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }
    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsTop(y) && isInBoundsBottom(y);
    }

    public float getScaleX() { return mScaleX; }
    public float getTransX() { return mTransX; }

    /** Sets the horizontal zoom (at least 1) and keeps the scroll inside the zoomed content. */
    public void setScaleX(float scaleX) {
        mScaleX = Math.max(1f, scaleX);
        translateX(0f);
    }

    /** Scrolls by dx pixels, clamped so the content never leaves the content rectangle. */
    public void translateX(float dx) {
        float min = -(contentWidth() * mScaleX - contentWidth());
        mTransX = Math.max(Math.min(mTransX + dx, 0f), Math.min(min, 0f));
    }

    public void fitScreen() {
        mScaleX = 1f;
        mTransX = 0f;
    }
}
