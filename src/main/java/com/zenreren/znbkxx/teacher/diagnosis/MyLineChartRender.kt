package com.zenreren.znbkxx.teacher.diagnosis

import android.graphics.Canvas
import android.graphics.Color

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Y-axis renderer that draws the "0" and "10" labels whole in grey and every other label in three
 * coloured pieces.
 */
class MyLineChartRender(viewPortHandler: ViewPortHandler?, yAxis: YAxis?, trans: Transformer?) :
    YAxisRenderer(viewPortHandler, yAxis, trans) {


    override fun drawYLabels(
        c: Canvas?,
        fixedPosition: Float,
        positions: FloatArray?,
        offset: Float
    ) {

        var from =
            if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
        var to =
            if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else (mYAxis.mEntryCount - 1)

        // draw
        for (i in from..to) {
            val text: String = mYAxis.getFormattedLabel(i)
            if (text.isEmpty()) continue
            if (text == "0" || text == "10") {
                mAxisLabelPaint.color = Color.parseColor("#788aa4")
                // positions holds x,y pairs, so i * 2 + 1 is the y of entry i.
                c?.drawText(
                    text,
                    fixedPosition,
                    positions!![i * 2 + 1] + offset,
                    mAxisLabelPaint
                )
            } else {
                // last character in grey, the digits before it in orange, the rest in grey
                mAxisLabelPaint.color = Color.parseColor("#788aa4")
                c?.drawText(
                    text,
                    text.length - 1,
                    text.length,
                    fixedPosition,
                    positions!![i * 2 + 1] + offset,
                    mAxisLabelPaint
                )
                mAxisLabelPaint.color = Color.parseColor("#ff9900")
                // The orange piece is the single character before the last one, or the three
                // before it when the label has a dot. So "123" draws as grey "1", orange "2", grey
                // "3", and "12.34" as "1", "2.3", "4". Labels shorter than 2 characters, or
                // shorter than 4 when they have a dot, start the orange piece at index 0.
                c?.drawText(
                    text,
                    maxOf(0, if (text.contains(".")) text.length - 4 else text.length - 2),
                    text.length - 1,
                    fixedPosition -
                            mAxisLabelPaint.measureText(
                                text,
                                text.length - 1,
                                text.length
                            ),
                    positions!![i * 2 + 1] + offset,
                    mAxisLabelPaint
                )
                mAxisLabelPaint.color = Color.parseColor("#788aa4")
                // Each piece is moved left by the widths of the pieces to its right, so the pieces
                // only join up when the paint is right-aligned.
                c?.drawText(
                    text,
                    0,
                    maxOf(0, if (text.contains(".")) text.length - 4 else text.length - 2),
                    fixedPosition -
                            mAxisLabelPaint.measureText(
                                text,
                                maxOf(0, if (text.contains(".")) text.length - 4 else text.length - 2),
                                text.length
                            ),
                    positions!![i * 2 + 1] + offset,
                    mAxisLabelPaint
                )
            }
        }
    }
}
