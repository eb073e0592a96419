package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewTreeObserver.OnGlobalLayoutListener

import androidx.appcompat.widget.AppCompatTextView

/**
 * 如果文字过长，自动设置为1行,依次减小字体大小。
 */
class AdaptionSizeTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
    context!!, attrs, defStyleAttr
), OnGlobalLayoutListener {

    init {
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * Each layout pass with more than one line shrinks the text by 1px (e.g. 40px to 39px). The
     * resize triggers another layout, so this repeats until each line of the text fits on one line.
     */
    override fun onGlobalLayout() {
        if (lineCount > text.count { it == '\n' } + 1) {
            val scale = -1f
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + scale)
        }
    }

}
