/*
 * Draws a grey ring with an arc filled clockwise from the top and a round dot at the arc's leading
 * end. The arc and dot colour is read once in init from progressTint, with a blue default.
 * setProgressWithAnimation animates progress from zero with a decelerating curve, each frame
 * redrawing, and onDraw derives the sweep and the dot position from it. A new animation cancels
 * the previous one, and detaching cancels it too.
 */
package com.zenreren.znbkxx.teacher.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * A ring filled clockwise to a percentage, with a dot on the end of the filled arc. The colour
 * of the arc is android:progressTint in the layout.
 */
class CircleProgressWithDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val ringWidth = DensityUtils.dp2px(context, 6f).toFloat()
    private val dotRadius = ringWidth
    private val progressColor: Int
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#eeeeee")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        // Only progressTint is requested, so it sits at index 0 of the typed array, which is
        // recycled once the colour is read.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.progressTint))
        progressColor = a.getColor(0, Color.parseColor("#00aaff"))
        a.recycle()
        arcPaint.color = progressColor
        dotPaint.color = progressColor
    }

    /**
     * Fills the ring from 0 to progress (0..100) in duration ms.
     */
    fun setProgressWithAnimation(progress: Int, duration: Int) {
        animator?.cancel()
        // The target is clamped to 0..100, so 150 fills the ring once and -5 leaves it empty.
        animator = ValueAnimator.ofFloat(0f, progress.coerceIn(0, 100).toFloat()).apply {
            this.duration = duration.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                this@CircleProgressWithDot.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        // The inset is the dot radius, not half the ring width, because the dot is twice as wide
        // as the ring and is centred on the ring's middle line; this keeps it inside the view.
        val inset = dotRadius
        val left = (width - size) / 2 + inset
        val top = (height - size) / 2 + inset
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset)
        canvas.drawArc(oval, 0f, 360f, false, backPaint)
        val sweep = 360f * progress / 100f
        canvas.drawArc(oval, -90f, sweep, false, arcPaint)
        // The angle is measured like drawArc's, from 3 o'clock with y pointing down, so
        // subtracting 90 puts progress 0 at the top; at 25 the sweep is 90, the angle 0, and the
        // dot sits at the ring's rightmost point.
        val angle = Math.toRadians((sweep - 90f).toDouble())
        val radius = oval.width() / 2
        canvas.drawCircle(
            oval.centerX() + (radius * Math.cos(angle)).toFloat(),
            oval.centerY() + (radius * Math.sin(angle)).toFloat(),
            dotRadius, dotPaint
        )
    }

    override fun onDetachedFromWindow() {
        // Stops frames from redrawing a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
