/*
 * Replaces MPAndroidChart's bar drawing with one rounded path per bar. Each bar's colour comes
 * from the barColor function, so a chart can pick a colour from the data set index, the value, or
 * both. drawDataSet prepares the data set's buffer as the base renderer does, converts it to
 * pixels, then walks it bar by bar.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer of the cognition bar charts: each bar is filled with the colour that barColor gives
 * for its data set index and value, and its top corners are rounded.
 */
class BandBarChartRenderer(
    chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler,
    private val barColor: (dataSetIndex: Int, value: Float) -> Int
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val buffer = mBarBuffers[index]
        buffer.setPhases(mAnimator.phaseX, mAnimator.phaseY)
        buffer.setDataSet(index)
        buffer.isInverted = mChart.isInverted(dataSet.axisDependency)
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        val b = buffer.buffer
        // The buffer holds four pixel values per bar (left, top, right, bottom), so bar j/4 starts
        // at b[j]. For example, j = 8 is entry 2.
        var j = 0
        while (j + 3 < buffer.size()) {
            // A bar whose right edge is left of the viewport is skipped. The first bar starting
            // past the right edge ends the loop.
            if (!mViewPortHandler.isInBoundsLeft(b[j + 2])) {
                j += 4
                continue
            }
            if (!mViewPortHandler.isInBoundsRight(b[j])) break
            // The shader is cleared so that the fill uses the solid colour.
            mRenderPaint.shader = null
            mRenderPaint.color = barColor(index, dataSet.getEntryForIndex(j / 4).y)
            val path = Path()
            path.addRoundRect(RectF(b[j], b[j + 1], b[j + 2], b[j + 3]), floatArrayOf(6f, 6f, 6f, 6f, 0f, 0f, 0f, 0f), Path.Direction.CCW)
            c.drawPath(path, mRenderPaint)
            j += 4
        }
    }
}
