package com.zenreren.znbkxx.teacher.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Score text that counts up from 0 to the number, each frame written with the given format, e.g.
 * showNumberWithAnimation(85.5f, "%1$01.1f") ends on "85.5".
 */
class NumberAnimTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null

    fun showNumberWithAnimation(number: Float, format: String) {
        this.animator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, number)
        this.animator = animator
        animator.duration = 1000
        animator.addUpdateListener { text = String.format(format, it.animatedValue as Float) }
        animator.start()
    }
}
