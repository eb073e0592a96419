/*
 * Custom view that draws a donut chart from a float array. setData swaps the array and
 * invalidates. onDraw sums the values, fits a square ring centred in the view with a stroke one
 * sixth of its side, and sweeps one arc per value, cycling through seven colours.
 */
package com.zenreren.znbkxx.teacher.ui.mpAndroidChart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 环形图: a ring split into arcs in proportion to the values of setData, one colour each, starting
 * at the top and going clockwise.
 */
class AnnularChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * A value past the seventh reuses colours from the start, so value 8 is drawn blue again.
     */
    private val colors = intArrayOf(
        Color.parseColor("#00afff"), Color.parseColor("#22d7bb"), Color.parseColor("#f9ad4f"),
        Color.parseColor("#fa8d8d"), Color.parseColor("#9b8cff"), Color.parseColor("#57ee53"),
        Color.parseColor("#ffd800")
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()
    private var values = FloatArray(0)

    fun setData(values: FloatArray) {
        this.values = values
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = values.sum()
        // Empty or all-zero data draws nothing, which also avoids dividing by a zero total.
        if (total <= 0f) return
        val size = minOf(width, height).toFloat()
        val ringWidth = size / 6f
        paint.strokeWidth = ringWidth
        val left = (width - size) / 2f + ringWidth / 2f
        val top = (height - size) / 2f + ringWidth / 2f
        // The oval is inset by half the stroke so the ring stays inside the square; in a 300×200
        // view, size is 200, the stroke is about 33.3, and the left edge is 50 + 16.7 ≈ 66.7.
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth)
        var start = -90f
        values.forEachIndexed { i, v ->
            val sweep = v / total * 360f
            paint.color = colors[i % colors.size]
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
    }
}
