// Stand-in for MPAndroidChart 3.1's BarBuffer, written from the app's callers (bar renderers): feed
// turns a data set into left, top, right, bottom values (4 floats per bar, one bar per stack value),
// scaled by the animation phases; the renderer then maps them to pixels.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float mBarWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[Math.max(size, 4)];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /** Called by the app's renderers; the buffer needs no set index. */
    public void setDataSet(int index) { }
    /** Called by the app's renderers; no y axis is inverted. */
    public void setInverted(boolean inverted) { }
    public boolean isInverted() { return false; }
    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }

    /** Number of floats filled by the last feed. */
    public int size() { return index; }

    private void addBar(float left, float top, float right, float bottom) {
        if (index + 4 > buffer.length) {
            float[] grown = new float[buffer.length * 2];
            System.arraycopy(buffer, 0, grown, 0, index);
            buffer = grown;
        }
        buffer[index++] = left;
        buffer[index++] = top * phaseY;
        buffer[index++] = right;
        buffer[index++] = bottom * phaseY;
    }

    public void feed(IBarDataSet data) {
        index = 0;
        float half = mBarWidth / 2f;
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        for (int i = 0; i < Math.min(count, data.getEntryCount()); i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) continue;
            float x = e.getX();
            float[] vals = e.getYVals();
            if (vals == null) {
                float y = e.getY();
                addBar(x - half, Math.max(y, 0f), x + half, Math.min(y, 0f));
                continue;
            }
            float pos = 0f, neg = 0f;
            for (float v : vals) {
                if (v >= 0f) {
                    addBar(x - half, pos + v, x + half, pos);
                    pos += v;
                } else {
                    addBar(x - half, neg, x + half, neg + v);
                    neg += v;
                }
            }
        }
    }
}
