/*
 * Stacks its children top to bottom at full width. Children between the first and the last are
 * measured normally; the first gets the split height out of what is left, and the last gets the
 * remainder. A touch that goes down near the border under the first child is intercepted, and each
 * move then shifts the split by the finger's vertical travel and lays the children out again.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * Two panes one above the other: the first child is mSplitHeight px high, the last child takes
 * the rest, children in between (a drag bar) keep their own height. Dragging the border moves it.
 */
class SplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private var mSplitHeight = -1
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var dragging = false
    private var lastY = 0f

    fun setmSplitHeight(splitHeight: Int) {
        mSplitHeight = splitHeight
        requestLayout()
    }

    /**
     * A negative mSplitHeight, such as the initial -1, means half the space, and larger values are
     * capped at total. With total 980: -1 gives 490, 600 stays 600, and 2000 gives 980.
     */
    private fun splitHeight(total: Int): Int =
        (if (mSplitHeight < 0) total / 2 else mSplitHeight).coerceIn(0, total)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        if (childCount == 0) return
        val exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        var used = 0
        // The range is empty with fewer than three children, so then only the first and last
        // children are sized.
        for (i in 1 until childCount - 1) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            used += child.measuredHeight
        }
        // With height 1000 and a 20 px bar, the first child gets 490 by default and the last gets
        // 1000 − 20 − 490 = 490.
        val first = splitHeight(maxOf(height - used, 0))
        getChildAt(0).measure(exactWidth, MeasureSpec.makeMeasureSpec(first, MeasureSpec.EXACTLY))
        if (childCount > 1) {
            val rest = maxOf(height - used - first, 0)
            getChildAt(childCount - 1).measure(exactWidth, MeasureSpec.makeMeasureSpec(rest, MeasureSpec.EXACTLY))
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            child.layout(0, top, child.measuredWidth, top + child.measuredHeight)
            top += child.measuredHeight
        }
    }

    /**
     * The grab zone reaches twice the touch slop above the first child's bottom and below the
     * bottom of the child just before the last. With slop 8, a first bottom of 490 and a bar
     * bottom of 510, it spans 474 to 526. With fewer than two children there is no border to grab.
     */
    private fun onBorder(y: Float): Boolean {
        if (childCount < 2) return false
        val first = getChildAt(0)
        val borderBottom = if (childCount > 2) getChildAt(childCount - 2).bottom else first.bottom
        return y >= first.bottom - touchSlop * 2 && y <= borderBottom + touchSlop * 2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Taking the down event on the border sends the rest of the gesture to onTouchEvent
        // instead of to the children.
        if (ev.action == MotionEvent.ACTION_DOWN && onBorder(ev.y)) {
            dragging = true
            lastY = ev.y
            return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = onBorder(event.y)
                lastY = event.y
                return dragging
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // The new split is the first child's current height plus the travel since the last
                // event. Updating lastY afterwards makes each move add only its own delta.
                setmSplitHeight(getChildAt(0).height + (event.y - lastY).toInt())
                lastY = event.y
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }
}
