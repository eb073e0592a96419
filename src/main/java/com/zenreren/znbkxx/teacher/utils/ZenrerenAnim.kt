/*
 * expand measures the view's natural height, animates the layout height from 0 up to it, and then
 * restores WRAP_CONTENT. collapse animates from the current measured height down to 0 and then
 * hides the view. Both set layoutParams.height from a ValueAnimator and request layout on every
 * frame.
 */
package com.zenreren.znbkxx.teacher.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Opens and closes a panel by animating its height.
 */
object ZenrerenAnim {

    private const val DURATION = 300L

    @JvmStatic
    fun expand(view: View) {
        // Measuring at the parent's width gives the height that wrapped content will need. A
        // parent not yet laid out (width 0) falls back to an unspecified width.
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight
        // Height is set to 0 before the view becomes VISIBLE, so it does not flash at full size
        // before the first frame.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, targetHeight) {
            // Returning to WRAP_CONTENT lets later content changes resize the panel.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }

    @JvmStatic
    fun collapse(view: View) {
        // Starts from measuredHeight, so the view must already have been measured.
        animateHeight(view, view.measuredHeight, 0) {
            view.visibility = View.GONE
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, end: () -> Unit) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = DURATION
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
            // The end action runs on the update frame where the fraction reaches 1.
            if (it.animatedFraction >= 1f) end()
        }
        animator.start()
    }
}
