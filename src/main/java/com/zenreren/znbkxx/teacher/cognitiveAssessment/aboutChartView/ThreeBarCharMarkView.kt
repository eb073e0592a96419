package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zenreren.znbkxx.teacher.R

/**
 * 语言能力分组柱状图的标记视图: for the touched group (groups start at x = 1, one unit wide) it
 * shows the skill name and its good, general and bad student counts.
 */
class ThreeBarCharMarkView(
    context: Context,
    private val arraySkillName: Array<String?>,
    private val arrayGoodNum: Array<Int?>,
    private val arrayGeneralNum: Array<Int?>,
    private val arrayBadNum: Array<Int?>
) : MarkerView(context, R.layout.aibk_layout_linechart_marker_view) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val i = e.x.toInt() - 1
        findViewById<TextView>(R.id.TvContent1).text = arraySkillName[i]
        findViewById<TextView>(R.id.TvContent2).text =
            "较好${arrayGoodNum[i]}人 一般${arrayGeneralNum[i]}人 较差${arrayBadNum[i]}人"
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
