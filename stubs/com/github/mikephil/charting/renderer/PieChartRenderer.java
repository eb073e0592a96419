// Stand-in for MPAndroidChart 3.1's PieChartRenderer (not named by the app; used by PieChart):
// slices as arcs, the hole, and values/entry labels inside the slices or outside on a value line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    private PieDataSet dataSet() {
        PieData data = mChart.getData();
        PieDataSet set = data == null ? null : data.getDataSet();
        return set == null || !set.isVisible() || data.getYValueSum() <= 0f ? null : set;
    }

    private void drawSlice(Canvas c, PieDataSet set, int i, float grow) {
        float sweep = mChart.getSliceAngle(i, mAnimator.getPhaseY());
        RectF box = mChart.getCircleBox();
        float gap = (float) Math.toDegrees(set.getSliceSpace() / Math.max(1f, box.width() / 2f));
        if (sweep <= gap) gap = 0f;
        mRect.set(box);
        mRect.inset(-grow, -grow);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getColor(i));
        c.drawArc(mRect, mChart.getSliceStartAngle(i, mAnimator.getPhaseY()) + gap / 2f, sweep - gap, true, mRenderPaint);
    }

    @Override
    public void drawData(Canvas c) {
        PieDataSet set = dataSet();
        if (set == null) return;
        for (int i = 0; i < set.getEntryCount(); i++) drawSlice(c, set, i, 0f);
    }

    /** Draws the highlighted slices again, moved out by the selection shift. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieDataSet set = dataSet();
        if (set == null) return;
        for (Highlight h : indices) {
            int i = (int) h.getX();
            if (i >= 0 && i < set.getEntryCount()) drawSlice(c, set, i, set.getSelectionShift());
        }
    }

    public void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled() || dataSet() == null) return;
        RectF box = mChart.getCircleBox();
        float r = box.width() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        // The transparent circle uses this color's own alpha here, whereas the library keeps its
        // paint's alpha when the transparent circle color is set.
        mRenderPaint.setColor(mChart.getTransparentCircleColor());
        c.drawCircle(box.centerX(), box.centerY(), r * mChart.getTransparentCircleRadius() / 100f, mRenderPaint);
        mRenderPaint.setColor(mChart.getHoleColor());
        c.drawCircle(box.centerX(), box.centerY(), r * mChart.getHoleRadius() / 100f, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        PieDataSet set = dataSet();
        if (set == null) return;
        RectF box = mChart.getCircleBox();
        float r = box.width() / 2f, cx = box.centerX(), cy = box.centerY();
        float total = mChart.getData().getYValueSum();
        float inside = mChart.isDrawHoleEnabled() ? r * (1f + mChart.getHoleRadius() / 100f) / 2f : r * 2f / 3f;
        ValueFormatter formatter = set.getValueFormatter();
        mValuePaint.setTextSize(set.getValueTextSize());
        mLabelPaint.setColor(mChart.getEntryLabelColor());
        mLabelPaint.setTextSize(mChart.getEntryLabelTextSize());
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        float lineGap = Utils.convertDpToPixel(2f);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float phase = mAnimator.getPhaseY();
            double mid = Math.toRadians(mChart.getSliceStartAngle(i, phase) + mChart.getSliceAngle(i, phase) / 2f);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float value = mChart.isUsePercentValuesEnabled() ? e.getY() / total * 100f : e.getY();
            // Calls getFormattedValue; the library calls the formatter's getPieLabel(value,
            // entry), so an override of that method alone is not used here.
            String valueText = set.isDrawValuesEnabled() ? formatter.getFormattedValue(value) : null;
            String label = mChart.isDrawEntryLabels() ? e.getLabel() : null;
            boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float outX = 0f, outY = 0f;
            Paint.Align outAlign = cos >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT;
            if ((valueOut && valueText != null) || (labelOut && label != null && !label.isEmpty())) {
                float start = r * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = start + r * set.getValueLinePart1Length();
                float bx = cx + bend * cos, by = cy + bend * sin;
                outX = bx + Math.signum(cos == 0f ? 1f : cos) * r * set.getValueLinePart2Length();
                outY = by;
                mLinePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor());
                c.drawLine(cx + start * cos, cy + start * sin, bx, by, mLinePaint);
                c.drawLine(bx, by, outX, outY, mLinePaint);
                outX += (cos >= 0f ? lineGap : -lineGap);
            }
            float ix = cx + inside * cos, iy = cy + inside * sin;
            if (valueText != null) {
                mValuePaint.setTextAlign(valueOut ? outAlign : Paint.Align.CENTER);
                drawValue(c, valueText, valueOut ? outX : ix, valueOut ? outY : iy, set.getValueTextColor(i));
            }
            if (label != null && !label.isEmpty()) {
                mLabelPaint.setTextAlign(labelOut ? outAlign : Paint.Align.CENTER);
                float dy = valueText != null && valueOut == labelOut ? mLabelPaint.getTextSize() : 0f;
                c.drawText(label, labelOut ? outX : ix, (labelOut ? outY : iy) + dy, mLabelPaint);
            }
        }
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }
}
