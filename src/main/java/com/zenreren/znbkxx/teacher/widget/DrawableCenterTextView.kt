package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose left or right drawable stays next to the text, the pair centred in the view.
 */
open class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val drawable = drawables[0] ?: drawables[2]
        if (drawable != null) {
            val textWidth = paint.measureText(text.toString())
            val bodyWidth = textWidth + compoundDrawablePadding + drawable.bounds.width()
            val free = width - paddingLeft - paddingRight - bodyWidth
            if (free > 0) {
                // the text is drawn from the left (left drawable) or from the right (right drawable)
                if (drawables[0] != null) {
                    canvas.translate(free / 2, 0f)
                } else {
                    canvas.translate(-free / 2, 0f)
                }
            }
        }
        super.onDraw(canvas)
    }
}
