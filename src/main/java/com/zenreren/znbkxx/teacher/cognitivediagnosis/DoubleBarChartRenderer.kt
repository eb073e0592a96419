/*
 * Draws bar chart data sets with a vertical gradient fill chosen per entry and rounded top
 * corners, in place of the library's plain rectangles. For each data set it first draws optional
 * full-height shadows. It then lets the shared bar buffer turn entries into pixel rectangles and
 * paints each visible one as a path. Each entry's data field must hold a Boolean, which picks blue
 * or orange.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class DoubleBarChartRenderer : BarChartRenderer {

    constructor(
        chart: BarDataProvider?, animator: ChartAnimator?,
        viewPortHandler: ViewPortHandler?
    ) : super(chart, animator, viewPortHandler)

    /**
     * Reused for every shadow rectangle, so the shadow loop allocates nothing. Left and right are
     * reset from each entry, and top and bottom from the content area.
     */
    private val mBarShadowRectBuffer = RectF()

    protected override fun drawDataSet(
        c: Canvas, dataSet: IBarDataSet,
        index: Int
    ) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = (Utils.convertDpToPixel(dataSet.barBorderWidth))
        val drawBorder = dataSet.barBorderWidth > 0f
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = (dataSet.barShadowColor)
            val barData = mChart.barData
            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2.0f
            var x: Float
            var e: BarEntry
            var i = 0
            // Limits shadows to the part of the entry range revealed by the x animation: 10
            // entries at phaseX 0.35 give ceil(3.5) = 4 shadows.
            val count = Math.min(
                (Math.ceil((dataSet.entryCount * phaseX).toDouble())).toInt(),
                dataSet.entryCount
            )
            while (i < count) {
                e = dataSet.getEntryForIndex(i)
                x = e.x
                mBarShadowRectBuffer.left = x - barWidthHalf
                mBarShadowRectBuffer.right = x + barWidthHalf
                trans.rectValueToPixel(mBarShadowRectBuffer)
                // Bars wholly left of the content area are skipped, and the first bar starting
                // past its right edge ends the loop; this relies on entries being ordered by x.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right)) {
                    i++
                    continue
                }
                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left)) break
                mBarShadowRectBuffer.top = mViewPortHandler.contentTop()
                mBarShadowRectBuffer.bottom =
                    mViewPortHandler.contentBottom()
                c.drawRect(mBarShadowRectBuffer, mShadowPaint)
                i++
            }
        }
        // initialize the buffer
        val buffer = mBarBuffers[index]
        // The phases, inversion and bar width must be set before feed, which writes four floats
        // per bar (left, top, right, bottom) in value space. pointValuesToPixel then converts them
        // in place.
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        var j = 0
        while (j < buffer.size()) {
            // j advances by 4 per bar, so j/4 is the index of the entry behind the current
            // rectangle; j+2 holds its right edge and j its left edge.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                j+=4
            else {
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

                val e: Entry = dataSet.getEntryForIndex(j/4)
                // Entry data true picks the blue gradient and false the orange one; data that is
                // null or not a Boolean makes the cast throw. The gradient runs from the bar's top
                // pixel to its bottom pixel, so every bar shows the full colour range whatever its
                // height.
                if ((e as BarEntry).data as Boolean) {//蓝色渐变
                    val redshader = LinearGradient(
                        0f, buffer.buffer[j + 1], 0f,buffer.buffer[j + 3],
                        Color.parseColor("#009CFF"),Color.parseColor("#2DE4FF"),Shader.TileMode.CLAMP
                    )
                    mRenderPaint.setShader(redshader)
                }else{//橙色渐变
                    val blueshader = LinearGradient(
                        0f, buffer.buffer[j + 1], 0f,buffer.buffer[j + 3],
                        Color.parseColor("#FF9900"),Color.parseColor("#FFD800"),Shader.TileMode.CLAMP
                    )
                    mRenderPaint.setShader(blueshader)
                }
                // 顶部圆角柱形
                val rectF = RectF(buffer.buffer[j],buffer.buffer[j + 1],buffer.buffer[j + 2],buffer.buffer[j + 3])
                val path = Path()
                // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left. Only
                // the two top corners get a 6px by 6px curve; the bottom-right has a zero y radius
                // and stays square like the bottom-left.
                var radis = floatArrayOf(6f,6f,6f,6f,6f,0f,0f,0f)
                path.addRoundRect(rectF,radis,Path.Direction.CCW)
                c.drawPath(path,mRenderPaint)
                // The border follows the same rounded path and is drawn only when the data set's
                // border width is above zero; its stroke width was converted from dp at the start.
                if (drawBorder) {
                    c.drawPath(path,mBarBorderPaint)
                }
                j += 4
            }
        }
    }

}
