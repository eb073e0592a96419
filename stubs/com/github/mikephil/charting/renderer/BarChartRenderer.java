// Stand-in for MPAndroidChart 3.1's BarChartRenderer, written from the app's callers: drawData calls
// drawDataSet (overridden by the app's renderers) per visible set with a BarBuffer; bars are plain
// rectangles (gradient if the set has one), values are drawn through the set's ValueFormatter.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected BarBuffer[] mBarBuffers;
    /** Shadow and border paints, for the app's renderers (this one draws neither). */
    protected Paint mShadowPaint = new Paint();
    protected Paint mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.FILL);
    }

    /** Draws every visible set with drawDataSet, one BarBuffer per set (grown as needed). */
    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        if (mBarBuffers == null || mBarBuffers.length != data.getDataSetCount()) {
            mBarBuffers = new BarBuffer[data.getDataSetCount()];
            for (int i = 0; i < mBarBuffers.length; i++) mBarBuffers[i] = new BarBuffer(data.getDataSetByIndex(i).getEntryCount() * 4);
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.isVisible()) drawDataSet(c, set, i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseX = mAnimator.getPhaseX(), phaseY = mAnimator.getPhaseY();
        float barWidth = mChart.getBarData().getBarWidth();
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setBarWidth(barWidth);
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        int[] gradient = dataSet instanceof DataSet ? ((DataSet<?>) dataSet).getGradientColor() : null;
        float[] b = buffer.buffer;
        for (int j = 0; j + 3 < buffer.size(); j += 4) {
            if (!mViewPortHandler.isInBoundsLeft(b[j + 2])) continue;
            if (!mViewPortHandler.isInBoundsRight(b[j])) break;
            float top = Math.min(b[j + 1], b[j + 3]), bottom = Math.max(b[j + 1], b[j + 3]);
            if (gradient != null) {
                mRenderPaint.setShader(new LinearGradient(0f, bottom, 0f, top, gradient[0], gradient[1], Shader.TileMode.CLAMP));
            } else {
                mRenderPaint.setShader(null);
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }
            c.drawRect(b[j], top, b[j + 2], bottom, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            // The library first checks that the entry count is below the chart's max visible value
            // count times the zoom; this stub draws values at any count.
            if (!set.isVisible() || !(set.isDrawValuesEnabled() || set.isDrawIconsEnabled())) continue;
            mValuePaint.setTextSize(set.getValueTextSize());
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            ValueFormatter formatter = set.getValueFormatter();
            int count = Math.min((int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()), set.getEntryCount());
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = trans.pixelX(e.getX()), y = trans.pixelY(e.getY() * mAnimator.getPhaseY());
                if (!mViewPortHandler.isInBoundsRight(x)) break;
                if (!mViewPortHandler.isInBoundsLeft(x)) continue;
                boolean up = e.getY() >= 0f;
                // Values always sit outside the bar end, above a positive bar and below a negative
                // one; the library puts them inside the bar when the chart's draw-value-above-bar
                // setting is off.
                float textY = up ? y - offset : y + offset + textHeight;
                if (set.isDrawValuesEnabled()) {
                    // Calls getFormattedValue with the y value, while the library calls the
                    // formatter's getBarLabel(entry), so a formatter that overrides only
                    // getBarLabel shows its default text here.
                    drawValue(c, formatter.getFormattedValue(e.getY()), x, textY, set.getValueTextColor(j));
                }
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
                    int iconTop = (int) (up ? textY - textHeight - offset - h : textY + offset);
                    icon.setBounds((int) (x - w / 2f), iconTop, (int) (x - w / 2f) + w, iconTop + h);
                    icon.draw(c);
                }
            }
        }
    }

    /** Darkens the highlighted bar with the set's highlight alpha. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        ChartData<?> all = mChart.getData();
        if (barData == null || all == null) return;
        for (Highlight h : indices) {
            IDataSet<?> s = all.getDataSetByIndex(h.getDataSetIndex());
            Entry e = all.getEntryForHighlight(h);
            if (!(s instanceof IBarDataSet) || !s.isHighlightEnabled() || e == null) continue;
            IBarDataSet set = (IBarDataSet) s;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Always black here; the library uses the set's highlight color with this alpha.
            mHighlightPaint.setColor(Color.BLACK);
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            float half = barData.getBarWidth() / 2f;
            mBarRect.set(e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0f);
            trans.rectValueToPixel(mBarRect);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
