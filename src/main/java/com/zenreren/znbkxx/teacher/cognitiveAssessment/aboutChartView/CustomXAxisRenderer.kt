/*
 * An MPAndroidChart X-axis renderer that lets one label span several lines. The formatted label is
 * split on newline characters. Each piece is drawn at the same x, anchor and angle, one text
 * height lower than the one before. Set it on a chart to replace the default single-line label
 * drawing.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {


    //按换行符分行绘制X轴标签
    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF,
        angleDegrees: Float
    ) {
        val line = formattedLabel.split("\n")
        for (i in line.indices) {
            // Offset grows by one text size per line. For example, "A\nB" at text size 30 puts B
            // 30 px below A.
            val verticalOffset: Float = i * mAxisLabelPaint.textSize
            Utils.drawXAxisValue(
                c,
                line[i],
                x,
                y + verticalOffset,
                mAxisLabelPaint,
                anchor,
                angleDegrees
            )
        }
    }
}
