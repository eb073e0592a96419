package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/**
 * 两色柱状图: bars at or above BarHelpUnits.avgValue (the class average, in percent) are blue, the
 * others orange.
 */
class CustomTwoBarChart : BarChart {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun init() {
        super.init()
        mRenderer = BandBarChartRenderer(this, mAnimator, mViewPortHandler) { _, value -> if (value >= BarHelpUnits.avgValue) Color.parseColor("#00afff") else Color.parseColor("#f9ad4f") }
    }
}
