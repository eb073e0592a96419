/*
 * Draws a progress ring with a percentage label in its centre, the fill animated upward from zero.
 * setPercentData starts a ValueAnimator whose frames store the current value in percent and
 * redraw, and onDraw turns percent into the arc sweep and the label. end() cancels and empties the
 * ring, and detaching cancels any running animation. Each new start cancels the one before, so at
 * most one animator writes percent.
 */
package com.zenreren.znbkxx.teacher.widget

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * A ring filled clockwise to a percentage, with the value and its unit in the middle.
 */
class CirclePercentBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Ring thickness in px, shared by both stroke paints and used to inset the oval by half.
     */
    private val ringWidth = DensityUtils.dp2px(context, 8f).toFloat()
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#e5f4ff")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#00aaff")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = DensityUtils.dp2px(context, 20f).toFloat()
    }
    private val oval = RectF()

    private var percent = 0f
    private var unit = ""
    private var animator: ValueAnimator? = null

    /**
     * Animates the ring from 0 to percent (0..100). type 0 runs for a second; any other type
     * runs for a minute (the recording ring), until end() stops it.
     */
    fun setPercentData(data: Float, unit: String, interpolator: TimeInterpolator, type: Int) {
        this.unit = unit
        // Without this cancel, an earlier animator would keep writing percent alongside the new
        // one.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, data).apply {
            duration = if (type == 0) 1000L else 60000L
            this.interpolator = interpolator
            addUpdateListener {
                percent = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Stops the running animation and empties the ring.
     */
    fun end() {
        animator?.cancel()
        percent = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        val half = ringWidth / 2
        val left = (width - size) / 2
        val top = (height - size) / 2
        // A stroke is centred on its path, so the half-width inset keeps the ring inside the
        // square; in a 300 by 200 view with a 24 px ring the oval runs from (62, 12) to (238,
        // 188).
        oval.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(oval, 0f, 360f, false, backPaint)
        // Starts at the top (-90 degrees) and clamps percent to 0..100, so the sweep stays within
        // one turn; 25 gives a 90 degree arc, while the label still shows the unclamped value.
        canvas.drawArc(oval, -90f, 360f * percent.coerceIn(0f, 100f) / 100f, false, arcPaint)
        // %.0f rounds to a whole number, so 66.6 shows as 67 followed by unit.
        val text = String.format("%.0f", percent) + unit
        canvas.drawText(text, width / 2f, height / 2f + DensityUtils.measureTextHeight(textPaint) / 2, textPaint)
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops frames from invalidating a view that is no longer attached.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
