/*
 * Whenever its size changes, swaps a plain colour background for a GradientDrawable of the same
 * colour, or reuses a gradient one, and sets the corner radius to half the height; any other
 * background is left as it is.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button whose plain colour background gets fully rounded ends.
 */
class ShapeCornerBgTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val bg = background
        // A gradient background is mutated first so that the new radius does not reach other views
        // sharing its state; any other drawable type leaves the method early.
        val shape = when (bg) {
            is ColorDrawable -> GradientDrawable().apply { setColor(bg.color) }
            is GradientDrawable -> bg.mutate() as GradientDrawable
            else -> return
        }
        // Half the height turns each end into a semicircle: h = 48 gives radius 24.
        shape.cornerRadius = h / 2f
        background = shape
    }
}
