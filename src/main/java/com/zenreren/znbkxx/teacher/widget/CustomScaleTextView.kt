/*
 * Shrinks its own text size one pixel at a time until the current text fits the view width minus
 * horizontal padding. The fitting runs on every onDraw, using a copy of the paint. It only ever
 * lowers the size, so text that later gets shorter stays small.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

open class CustomScaleTextView : AppCompatTextView {

    private var testPaint: Paint? = null
    private var cTextSize: Float =0f

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    private fun refitText(text: String, viewWidth: Int) {
        if (viewWidth > 0) {
            testPaint = Paint()
            testPaint!!.set(this.paint)

            // Space left for glyphs once horizontal padding is subtracted.
            val targetWidth = viewWidth - paddingLeft - paddingRight

            val bounds = Rect()
            testPaint!!.getTextBounds(text, 0, text.length, bounds)

            var textWidth = bounds.width()

            cTextSize = textSize
            // For a 200px view with 10px padding on each side, text measuring 195px at size 40 is
            // tried at 39, 38 and so on until its bounds are 180px or less.
            while (textWidth > targetWidth) {
                cTextSize--
                testPaint!!.textSize = cTextSize
                testPaint!!.getTextBounds(text, 0, text.length, bounds)
                textWidth = bounds.width()
            }

            // Applied in pixels, because cTextSize started from textSize, which is in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, cTextSize)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        refitText(text.toString(), width)
    }

}
