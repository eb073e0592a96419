// Stand-in for MPAndroidChart 3.1's LineChartRenderer (not named by the app; used by LineChart and
// CombinedChart): a path through the points (straight or smoothed), optional fill (color
// or drawable), point circles and values through the set's ValueFormatter.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** Pixel x, y pairs of the entries shown at the current animation phase. */
    private float[] points(ILineDataSet set) {
        int count = Math.min((int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()), set.getEntryCount());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = points(set);
        if (pts.length == 0) return;
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            float x0 = pts[i - 2], y0 = pts[i - 1], x1 = pts[i], y1 = pts[i + 1];
            // Every mode other than LINEAR is drawn as this midpoint curve, so STEPPED gets no
            // steps and cubic intensity is ignored; the library draws each mode its own way.
            if (set.getMode() == LineDataSet.Mode.LINEAR) {
                path.lineTo(x1, y1);
            } else {
                float cx = (x0 + x1) / 2f;
                path.cubicTo(cx, y0, cx, y1, x1, y1);
            }
        }
        if (set.isDrawFilledEnabled() && pts.length > 2) {
            // The fill edge is y = 0 clamped to the content area; the library asks the set's fill
            // formatter for that level.
            float zero = mChart.getTransformer(set.getAxisDependency()).pixelY(0f);
            float base = Math.max(mViewPortHandler.contentTop(), Math.min(mViewPortHandler.contentBottom(), zero));
            Path fill = new Path(path);
            fill.lineTo(pts[pts.length - 2], base);
            fill.lineTo(pts[0], base);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                // Fixed at 85, the library's default, but a fill alpha set on the data set is
                // ignored here.
                mRenderPaint.setAlpha(85);
                c.drawPath(fill, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        c.drawPath(path, mRenderPaint);
        if (!set.isDrawCirclesEnabled()) return;
        for (int i = 0; i < pts.length; i += 2) {
            if (!mViewPortHandler.isInBoundsX(pts[i])) continue;
            mCirclePaint.setColor(set.getCircleColor(i / 2));
            c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mCirclePaint);
            if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                mCirclePaint.setColor(set.getCircleHoleColor());
                c.drawCircle(pts[i], pts[i + 1], set.getCircleHoleRadius(), mCirclePaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            mValuePaint.setTextSize(set.getValueTextSize());
            ValueFormatter formatter = set.getValueFormatter();
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            float[] pts = points(set);
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBounds(pts[i], pts[i + 1])) continue;
                Entry e = set.getEntryForIndex(i / 2);
                // Calls getFormattedValue with the y value; the library calls the formatter's
                // getPointLabel(entry).
                drawValue(c, formatter.getFormattedValue(e.getY()), pts[i], pts[i + 1] - lift, set.getValueTextColor(i / 2));
            }
        }
    }

    /** Cross lines through the highlighted point. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ChartData<?> all = mChart.getData();
        if (all == null) return;
        for (Highlight h : indices) {
            IDataSet<?> s = all.getDataSetByIndex(h.getDataSetIndex());
            Entry e = all.getEntryForHighlight(h);
            if (!(s instanceof ILineDataSet) || !s.isHighlightEnabled() || e == null) continue;
            Transformer trans = mChart.getTransformer(s.getAxisDependency());
            float x = trans.pixelX(e.getX()), y = trans.pixelY(e.getY() * mAnimator.getPhaseY());
            // Uses the renderer's fixed highlight paint; the library takes the set's highlight
            // color and line width.
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }
}
