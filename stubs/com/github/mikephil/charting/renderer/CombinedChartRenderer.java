// Stand-in for MPAndroidChart 3.1's CombinedChartRenderer (not named by the app; used by
// CombinedChart): bars first, lines over them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CombinedChartRenderer extends DataRenderer {
    private final BarChartRenderer mBars;
    private final LineChartRenderer mLines;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mBars = new BarChartRenderer(chart, animator, viewPortHandler);
        mLines = new LineChartRenderer(chart, animator, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
        // Always bars then lines; the library follows the chart's draw order setting and also
        // draws other chart types.
        mBars.drawData(c);
        mLines.drawData(c);
    }

    @Override
    public void drawValues(Canvas c) {
        mBars.drawValues(c);
        mLines.drawValues(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        mBars.drawHighlighted(c, indices);
        mLines.drawHighlighted(c, indices);
    }
}
