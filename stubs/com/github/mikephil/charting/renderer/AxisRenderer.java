// Stand-in for MPAndroidChart 3.1's AxisRenderer, written from the app's callers: the axis'
// transformer and paints (mAxisLabelPaint is used by the app's subclasses), and the choice of the
// values that get a label: steps of one significant digit (at least the granularity) over the
// range.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setColor(Color.RED);
    }

    public Paint getPaintAxisLabels() { return mAxisLabelPaint; }

    public void computeAxis(float min, float max) {
        computeAxisValues(Math.min(min, max), Math.max(min, max));
    }

    protected void computeAxisValues(float min, float max) {
        double range = max - min;
        int labelCount = mAxis.getLabelCount();
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        // The axis' forced label count is not read here; the library, when labels are forced,
        // spreads exactly that many values evenly from min to max.
        double interval = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        interval = Math.round(interval / magnitude) * magnitude;
        if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) interval = mAxis.getGranularity();
        magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) interval = 10 * magnitude;
        double first = Math.ceil(min / interval) * interval;
        if (mAxis.isCenterAxisLabelsEnabled()) first -= interval;
        double last = Math.floor(max / interval) * interval;
        int n = (int) Math.min(1000, Math.floor((last - first) / interval + 1e-6) + 1);
        float[] entries = new float[Math.max(n, 0)];
        for (int i = 0; i < entries.length; i++) {
            double v = first + i * interval;
            entries[i] = v == 0.0 ? 0f : (float) v;
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        mAxis.mCenteredEntries = new float[entries.length];
        float shift = mAxis.isCenterAxisLabelsEnabled() ? (float) interval / 2f : 0f;
        for (int i = 0; i < entries.length; i++) mAxis.mCenteredEntries[i] = entries[i] + shift;
    }

    protected void setupGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
    }

    protected void setupAxisLinePaint() {
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    /**
     * Empty here, so no limit line is drawn on any axis; in the library this method is abstract
     * and each axis renderer draws its axis' limit lines.
     */
    public void renderLimitLines(Canvas c) {
    }
}
