/*
 * Adds a rubber-band pull to a NestedScrollView: when the content is at its top and dragged down,
 * or at its bottom and dragged up, the first child is moved by laying it out again. The offset
 * grows more slowly the farther the finger travels from where it went down. On release a translate
 * animation eases the child back and it is laid out at its original place. The touch handler keeps
 * its state across DOWN, MOVE and UP, and each event still reaches the normal scroll handling.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation

import androidx.core.widget.NestedScrollView

/**
 * 实现阻尼效果的NestedScrollView
 * 监听MotionEvent的DOWN、MOVE、UP事件，
 * 并且实现手指的Y值减去上一次的手指Y值，作为手指滑动的Y值，然后按照一定的比例作为moveHeight，
 * 显示不同的偏移量，然后通过一个移动的动画来实现阻尼的效果
 */
class DampScrollView : NestedScrollView {
    private var childView: View? = null
    private val topRect = Rect()
    /**
     * 滑动的高度
     */
    private var moveHeight = 0f
    /**
     * 开始滑动的Y值  也就是Down的Y值。
     * 当前手指滑动时的Y值  也就是Move的Y值。
     * 前一个手指滑动时的Y值 用于监听当前Y值高前一个Y值的差。滑动方向。
     */
    private var startY: Int = 0
    private var currentY: Int = 0
    private var previousY: Int = 0
    /**
     * 移动的距离值
     */
    private var deltaY: Int = 0
    /**
     * 移动回调
     */
    private var moveListener: OnMoveListener? = null

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun onFinishInflate() {
        // The platform overscroll glow is turned off because the moving child shows the overscroll
        // instead.
        overScrollMode = View.OVER_SCROLL_NEVER
        if (childCount > 0) {
            // Only the first child is ever moved.
            childView = getChildAt(0)
        }
        super.onFinishInflate()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (childView == null) {
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            //手指DOWN事件
            MotionEvent.ACTION_DOWN -> {
                previousY = event.y.toInt()
                startY = previousY
                // Records the child's resting position, which UP restores, and clears the offset
                // left from the previous gesture.
                topRect.set(childView!!.left, childView!!.top, childView!!.right, childView!!.bottom)
                moveHeight = 0f
            }
            //手指UP事件
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // An empty rectangle means no DOWN was recorded, so there is nothing to restore.
                if (!topRect.isEmpty) {
                    // The animation is built before the child is laid back, because it reads the
                    // child's displaced top.
                    upDownMoveAnimation()
                    childView!!.layout(topRect.left, topRect.top, topRect.right, topRect.bottom)
                }
                startY = 0
                currentY = 0
                // Emptying the rectangle makes a later UP without a DOWN do nothing.
                topRect.setEmpty()
            }
            //手指滑动事件
            MotionEvent.ACTION_MOVE -> {

                currentY = event.y.toInt()
                deltaY = currentY - previousY

                previousY = currentY

                // 只有在顶部继续下拉或在底部继续上拉时才做阻尼偏移
                if (canScrollVertically(-1) || (currentY - startY <= 0)) {
                    if (canScrollVertically(1) || (currentY - startY >= 0)) {
                        return super.dispatchTouchEvent(event)
                    }
                }

                // Distance from the DOWN point, without sign.
                var ofs = currentY - startY
                if (ofs < 0) {
                    ofs *= -1
                }

                // 在这里改变阻尼滑动的系数,使其能更平滑的过渡
                val height = height.toFloat()
                // The factor falls from 1 toward 0 as the pull nears the view height: with height
                // 1000 and a 200px pull it is 0.8, and a pull beyond the height gives 0; a zero
                // height uses 0.5.
                val factor = if (height == 0f) 0.5f else {
                    (if (ofs > height) 0f else (height - ofs) / height)
                }

                // 如果为上滑，则路程变短
                val damp = (if (currentY - startY < 0) 1 - factor else factor) * 0.25f + 0.25f
                // Adds the damped per-event step to a running total: a 10px move at damp 0.45 adds
                // 4.5px.
                moveHeight += deltaY * damp


                childView!!.layout(topRect.left, (topRect.top + moveHeight).toInt(), topRect.right, (topRect.bottom + moveHeight).toInt())

                if (moveListener != null) {
                    // The listener gets the total offset from the resting position, truncated to
                    // whole pixels.
                    moveListener!!.moveY(moveHeight.toInt())
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 设置回弹动画
     */
    private fun upDownMoveAnimation() {
        // Translates from the displaced top to the resting top over 600ms, and fillAfter keeps the
        // end state.
        val animation = TranslateAnimation(0f, 0f, childView!!.top.toFloat(), topRect.top.toFloat())
        animation.duration = 600
        animation.fillAfter = true
        animation.interpolator = DampInterpolator()
        childView!!.animation = animation
    }

    fun setMoveListener(moveListener: OnMoveListener?) {
        this.moveListener = moveListener
    }

    interface OnMoveListener {
        fun moveY(mY: Int)
        fun move(mY: Int)
    }

    /**
     * 阻尼动画插值器
     */
    inner class DampInterpolator : Interpolator {

        override fun getInterpolation(input: Float): Float {
            // decelerate Interpolator
            val f = 1.0f - input
            // Decelerating curve 1 − (1 − t)^5: halfway through, 1 − 1/32 ≈ 0.97 of the distance
            // is already covered.
            return 1.0f - f * f * f * f * f
        }
    }
}
