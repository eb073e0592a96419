/*
 * Replaces the library's drawing of bar values. For each visible data set that draws values, each
 * entry's formatted y value is drawn a few dp above its bar top and follows the chart's grow-in
 * animation. The entry at index 3 stays unlabelled unless the flag given to the constructor is
 * set.
 */
package com.zenreren.znbkxx.teacher.widget.newBarChart;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Renderer of the score-grade chart (优秀, 良好, 合格, 不合格 in that order): the count above the
 * last bar, 不合格, is only drawn when isShowUnqualifiedNum is set.
 */
public class CheckScoreBarChartRenderer extends BarChartRenderer {

    /**
     * Position of the 不合格 bar among the grades.
     */
    private static final int UNQUALIFIED_INDEX = 3;

    private final boolean isShowUnqualifiedNum;

    public CheckScoreBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                      ViewPortHandler viewPortHandler, boolean isShowUnqualifiedNum) {
        super(chart, animator, viewPortHandler);
        this.isShowUnqualifiedNum = isShowUnqualifiedNum;
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        // Labels sit 4.5 dp above the scaled bar top.
        float offset = Utils.convertDpToPixel(4.5f);
        float[] point = new float[2];
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize());
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            ValueFormatter formatter = set.getValueFormatter();
            // Only entries that the horizontal animation has reached get a label: 4 entries at
            // phase 0.6 give ceil(2.4) = 3.
            int count = Math.min((int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()), set.getEntryCount());
            for (int j = 0; j < count; j++) {
                // The skip goes by the entry's index, not its x value.
                if (j == UNQUALIFIED_INDEX && !isShowUnqualifiedNum) {
                    continue;
                }
                BarEntry e = set.getEntryForIndex(j);
                point[0] = e.getX();
                // Scaling by the vertical phase keeps the label on top of the bar while the bar
                // grows.
                point[1] = e.getY() * mAnimator.getPhaseY();
                // Converts the point in place from chart values to pixel coordinates.
                trans.pointValuesToPixel(point);
                // Drawing stops at the first point past the right edge of the view, while points
                // left of the view are skipped.
                if (!mViewPortHandler.isInBoundsRight(point[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(point[0])) {
                    continue;
                }
                drawValue(c, formatter.getFormattedValue(e.getY()), point[0], point[1] - offset, set.getValueTextColor(j));
            }
        }
    }
}
