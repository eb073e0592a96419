/*
 * Draws bars standing on the bottom edge that rise and fall while running. A self-reposting
 * runnable bumps the phase every 150 ms and redraws; start() posts it once, and stop() or
 * detaching removes it and redraws every bar at rest height.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A small level meter of bouncing bars shown while audio plays; start() sets it moving, stop()
 * lets it rest.
 */
class SoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#00aaff") }
    private val bars = 4
    private var running = false
    private var phase = 0

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            phase++
            invalidate()
            postDelayed(this, 150)
        }
    }

    fun start() {
        if (running) return
        running = true
        post(tick)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
        phase = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bars and the gaps between them share one width, so 4 bars need 7 slots: a 70 px view
        // gives 10 px bars at x = 0, 20, 40 and 60.
        val slot = width / (bars * 2f - 1)
        for (i in 0 until bars) {
            // Each bar cycles through five heights from 30% to 100% of the view. With phase 3 the
            // first bar gets 0.3 + 0.7 × 3/4 = 0.825, and the second gets (3 + 2) % 5 = 0, so 0.3.
            val level = if (running) 0.3f + 0.7f * (((phase + i * 2) % 5) / 4f) else 0.3f
            val top = height * (1 - level)
            val left = i * 2 * slot
            canvas.drawRect(left, top, left + slot, height.toFloat(), paint)
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
