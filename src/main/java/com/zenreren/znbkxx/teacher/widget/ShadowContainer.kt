package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * A frame that casts a soft shadow under its content (a raised button).
 */
class ShadowContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        elevation = DensityUtils.dp2px(context, 4f).toFloat()
    }
}
