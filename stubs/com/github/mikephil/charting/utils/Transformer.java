// Stand-in for MPAndroidChart 3.1's Transformer, written from the app's callers: maps chart values
// to pixels in the content rectangle (taking zoom and scroll of the ViewPortHandler into account).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin = 0f, mDeltaX = 1f, mYMin = 0f, mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The value window: x from xMin over deltaX, y from yMin over deltaY. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        mXMin = xMin;
        mDeltaX = deltaX == 0f ? 1f : deltaX;
        mYMin = yMin;
        mDeltaY = deltaY == 0f ? 1f : deltaY;
    }

    public float pixelX(float x) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentLeft() + v.getTransX() + (x - mXMin) / mDeltaX * v.contentWidth() * v.getScaleX();
    }

    public float pixelY(float y) {
        ViewPortHandler v = mViewPortHandler;
        return v.contentBottom() - (y - mYMin) / mDeltaY * v.contentHeight();
    }

    public float valueX(float px) {
        ViewPortHandler v = mViewPortHandler;
        return mXMin + (px - v.contentLeft() - v.getTransX()) / (v.contentWidth() * v.getScaleX()) * mDeltaX;
    }

    /** Turns x, y value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        r.set(pixelX(r.left), pixelY(r.top), pixelX(r.right), pixelY(r.bottom));
        r.sort();
    }
}
