/*
 * Draws one bar data set for an MPAndroidChart bar chart, replacing the stock flat fill with a
 * vertical gradient and rounded top corners. drawDataSet first paints optional full-height shadows
 * behind the visible entries, then fills the renderer's per-data-set buffer with bar rectangles,
 * converts them to pixels through the axis transformer and draws each visible one as a path. Both
 * loops skip bars left of the content area and stop at the first bar past its right edge, so they
 * rely on entries sorted by x. The animator's phases decide how many shadows and how much of each
 * bar appear.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class SingleBarChartRender(chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Reused for every shadow rectangle instead of allocating one per bar; left and right come
     * from the entry, top and bottom are set only after the bounds checks pass.
     */
    private val mBarShadowRectBuffer = RectF()

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {

        val trans = mChart.getTransformer(dataSet.axisDependency)

        mBarBorderPaint.color = dataSet.barBorderColor
        // The width is given in dp and converted to pixels; a width of 0 turns the border off
        // below.
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)

        val drawBorder = dataSet.barBorderWidth > 0f


        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY


        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor

            val barData = mChart.barData

            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2.0f
            var x: Float

            var i = 0
            // Shadows follow the horizontal animation: with 10 entries and phaseX 0.45, ceil(4.5)
            // gives 5 shadows; the min keeps the count within entryCount.
            val count = Math.min(Math.ceil((dataSet.entryCount * phaseX).toDouble())
                    .toInt(), dataSet.entryCount)

            while (i < count) {

                val e = dataSet.getEntryForIndex(i)

                x = e.x

                mBarShadowRectBuffer.left = x - barWidthHalf
                mBarShadowRectBuffer.right = x + barWidthHalf

                trans.rectValueToPixel(mBarShadowRectBuffer)

                // A bar whose right edge lies left of the content is skipped; the first bar whose
                // left edge lies past the right edge ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right)) {
                    i++
                    continue
                }

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left))
                    break

                // Shadows span the full content height whatever the bar's value.
                mBarShadowRectBuffer.top = mViewPortHandler.contentTop()
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom()

                c.drawRect(mBarShadowRectBuffer, mShadowPaint)

                i++
            }
        }

        // initialize the buffer
        val buffer = mBarBuffers[index]
        // The buffer must be configured before feed, which reads these settings, so the phases
        // shape the bars it produces.
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.isInverted = mChart.isInverted(dataSet.axisDependency)
        buffer.setBarWidth(mChart.barData.barWidth)

        // feed writes four floats per bar, left, top, right and bottom, in value units; the next
        // call converts them to pixels in place, and the loop below steps through them by four.
        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        var j = 0
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break

            // vertical gradient fill for each bar
            val shader: Shader = LinearGradient(0F, buffer.buffer[j + 1], 0F, buffer.buffer[j + 3], Color.parseColor("#0074ff"), Color.parseColor("#00d0ff"), Shader.TileMode.CLAMP)
            // The gradient runs from the bar's pixel top to its bottom, so a new one is built for
            // each bar; the data set's own colors are not used for the fill.
            mRenderPaint.shader = shader
            val rectf = RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                    buffer.buffer[j + 3])
            val path = Path()
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left: both
            // top corners get 6-pixel radii, and the bottom corners have a zero y-radius, so they
            // stay square.
            val radius = floatArrayOf(6F, 6F, 6F, 6F, 6F, 0F, 0F, 0F)
            path.addRoundRect(rectf, radius, Path.Direction.CCW)
            c.drawPath(path, mRenderPaint)

            if (drawBorder) {
                // The border reuses the same path, so its outline follows the rounded top corners.
                c.drawPath(path, mBarBorderPaint)
            }

            j += 4
        }
    }
}
