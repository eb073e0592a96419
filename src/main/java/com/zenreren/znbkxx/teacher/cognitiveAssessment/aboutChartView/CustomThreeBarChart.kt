package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/**
 * 三色柱状图: bars at or above BarHelpUnits.goodValue (percent) are blue, below BarHelpUnits.badValue
 * yellow, the others green, as the value texts of its callers.
 */
class CustomThreeBarChart : BarChart {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun init() {
        super.init()
        mRenderer = BandBarChartRenderer(this, mAnimator, mViewPortHandler) { _, value ->
            when {
                value >= BarHelpUnits.goodValue -> Color.parseColor("#2DE3FF")
                value < BarHelpUnits.badValue -> Color.parseColor("#FFD800")
                else -> Color.parseColor("#57EE53")
            }
        }
    }
}
