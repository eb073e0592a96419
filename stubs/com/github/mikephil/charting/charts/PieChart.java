// Stand-in for MPAndroidChart 3.1's PieChart (with its PieRadarChartBase), written from the app's
// callers: slices in a circle (optionally with a hole), values in percent or as given, entry labels,
// rotation angle; a tap on a slice highlights it (its x is the slice index).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private RectF mCircleBox;
    private boolean mDrawHole;
    private float mHoleRadiusPercent;
    private int mHoleColor;
    private float mTransparentCircleRadiusPercent;
    private int mTransparentCircleColor;
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels;
    private int mEntryLabelColor;
    private float mEntryLabelTextSize;
    private float mRotationAngle;
    private boolean mRotationEnabled;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mCircleBox = new RectF();
        mDrawHole = true;
        mHoleRadiusPercent = 50f;
        mHoleColor = Color.WHITE;
        mTransparentCircleRadiusPercent = 55f;
        mTransparentCircleColor = Color.argb(100, 255, 255, 255);
        mDrawEntryLabels = true;
        mEntryLabelColor = Color.WHITE;
        mEntryLabelTextSize = Utils.convertDpToPixel(13f);
        mRotationAngle = 270f;
        mRotationEnabled = true;
    }

    private void calculateOffsets() {
        float[] off = new float[4];
        if (mData != null) addLegendOffsets(off);
        float min = Utils.convertDpToPixel(5f);
        mViewPortHandler.restrainViewPort(off[0] + mExtraLeftOffset + min, off[1] + mExtraTopOffset + min,
                off[2] + mExtraRightOffset + min, off[3] + mExtraBottomOffset + min);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        float radius = Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f - shift);
        if (set != null && (set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE)) {
            radius /= 1f + set.getValueLinePart1Length();
        }
        float cx = mViewPortHandler.getContentRect().centerX(), cy = mViewPortHandler.getContentRect().centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (drawNoData(c)) return;
        calculateOffsets();
        PieChartRenderer r = (PieChartRenderer) mRenderer;
        r.drawData(c);
        if (valuesToHighlight()) r.drawHighlighted(c, mIndicesToHighlight);
        r.drawHole(c);
        r.drawValues(c);
        drawLegend(c);
        drawMarkers(c);
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            labels.add(label);
            colors.add(set.getColor(i));
        }
    }

    /** Start angle (degrees, clockwise from 3 o'clock) of slice index, at animation phase (0..1). */
    public float getSliceStartAngle(int index, float phase) {
        float angle = mRotationAngle;
        for (int i = 0; i < index; i++) angle += getSliceAngle(i, phase);
        return angle;
    }

    public float getSliceAngle(int index, float phase) {
        return mData.getDataSet().getEntryForIndex(index).getY() / mData.getYValueSum() * 360f * phase;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || mData.getYValueSum() <= 0f) return null;
        float dx = x - mCircleBox.centerX(), dy = y - mCircleBox.centerY();
        if (Math.hypot(dx, dy) > mCircleBox.width() / 2f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - mRotationAngle) % 360f + 720f) % 360f;
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += getSliceAngle(i, 1f);
            if (angle < acc) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
        }
        return null;
    }

    /** Middle of the slice, halfway out (between the hole and the edge when there is one). */
    @Override
    protected float[] getMarkerPosition(Highlight h) {
        int i = (int) h.getX();
        double mid = Math.toRadians(getSliceStartAngle(i, 1f) + getSliceAngle(i, 1f) / 2f);
        float r = mCircleBox.width() / 2f;
        float dist = mDrawHole ? r * (1f + mHoleRadiusPercent / 100f) / 2f : r * 2f / 3f;
        return new float[]{mCircleBox.centerX() + dist * (float) Math.cos(mid), mCircleBox.centerY() + dist * (float) Math.sin(mid)};
    }

    public RectF getCircleBox() { return mCircleBox; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public int getHoleColor() { return mHoleColor; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = Color.argb(Color.alpha(mTransparentCircleColor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleColor = (mTransparentCircleColor & 0x00ffffff) | ((alpha & 0xff) << 24);
    }

    public int getTransparentCircleColor() { return mTransparentCircleColor; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    /** The stand-in has no center text. */
    public void setDrawCenterText(boolean enabled) { }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public boolean isDrawEntryLabels() { return mDrawEntryLabels; }
    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }
    public int getEntryLabelColor() { return mEntryLabelColor; }
    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) { mEntryLabelTextSize = Utils.convertDpToPixel(size); }
    public float getEntryLabelTextSize() { return mEntryLabelTextSize; }
    /**
     * The angle is stored as given in this stub, unlike MPAndroidChart, which keeps it normalized
     * to 0..360; here an angle of 450 makes slice start angles run from 450, and
     * getHighlightByTouchPoint wraps it back with its own modulo.
     */
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
}
