package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * 不显示顶部渐隐边缘的滚动视图
 */
class OneFadingScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {


    /**
     * Zero strength removes only the top fade. The bottom edge keeps the default.
     */
    override fun getTopFadingEdgeStrength(): Float = 0F

}
