/*
 * Installs the rounded bar renderer after the base init, so it replaces the chart's default
 * renderer. Each bar's colour is picked from its data set index alone.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/**
 * 三组分组柱状图: the good, general and bad data sets (in that order) are blue, green and orange.
 */
class CustomThreeBarXChart : BarChart {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun init() {
        super.init()
        // The value is ignored, and any data set past index 1 gets the third colour.
        mRenderer = BandBarChartRenderer(this, mAnimator, mViewPortHandler) { dataSetIndex, _ ->
            when (dataSetIndex) {
                0 -> Color.parseColor("#00afff")
                1 -> Color.parseColor("#22d7bb")
                else -> Color.parseColor("#f9ad4f")
            }
        }
    }
}
