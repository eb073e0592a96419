/*
 * Intercepts every setText. Text that parses as a non-zero number counts up from 0 to it over a
 * second, while anything else, or zero, is set at once and stops a running count. Frames are
 * written through the superclass with rolling set, so those writes skip the interception.
 */
package com.zenreren.znbkxx.teacher.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Shows a number by counting up to it from zero; other text is shown as it is.
 */
class RollNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null
    private var rolling = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        val target = text?.toString()?.toBigDecimalOrNull()
        if (rolling || target == null || target.signum() == 0) {
            if (!rolling) animator?.cancel()
            super.setText(text, type)
            return
        }
        animator?.cancel()
        // Decimals shown per frame follow the input, so "12.5" rolls with one decimal and "40"
        // with none.
        val scale = maxOf(target.scale(), 0)
        animator = ValueAnimator.ofFloat(0f, target.toFloat()).apply {
            duration = 1000
            addUpdateListener {
                val value = BigDecimal((it.animatedValue as Float).toDouble()).setScale(scale, RoundingMode.HALF_UP)
                // The last frame shows the given text itself, so the final text matches the input
                // exactly.
                val shown = if (it.animatedFraction >= 1f) text.toString() else value.toPlainString()
                rolling = true
                super@RollNumberView.setText(shown, type)
                rolling = false
            }
            start()
        }
    }
}
