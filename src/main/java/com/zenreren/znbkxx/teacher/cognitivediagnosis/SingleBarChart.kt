/*
 * A BarChart that keeps MPAndroidChart's setup but draws its bars with SingleBarChartRender.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/**
 * 单柱状图: a BarChart whose bars SingleBarChartRender draws (blue gradient, rounded top).
 */
class SingleBarChart : BarChart {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun init() {
        super.init()
        // Set after super.init(), which installs the default bar renderer; set before it, it would
        // be overwritten.
        mRenderer = SingleBarChartRender(this, mAnimator, mViewPortHandler)
    }
}
