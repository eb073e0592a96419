/*
 * Fills a marker layout from three arrays indexed by the touched entry and places the marker above
 * the point.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zenreren.znbkxx.teacher.R

/**
 * 成绩走势的标记视图: for the touched x (1-based) it shows the answered paper count, the cognitive
 * index and the predicted score of that point.
 */
class MultiLineChartMarkView(
    context: Context,
    private val arrayAnsweredPaperNum: Array<Int?>,
    private val arrayCurrentIndex: Array<Float?>,
    private val arrayPredictedScore: Array<Float?>
) : MarkerView(context, R.layout.aibk_layout_linechart_marker_view) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // x is 1-based, so x = 3 reads index 2. An x below 1 or past the arrays' ends throws, and
        // a null element prints as "null".
        val i = e.x.toInt() - 1
        findViewById<TextView>(R.id.TvContent1).text = "答卷数:${arrayAnsweredPaperNum[i]}份"
        findViewById<TextView>(R.id.TvContent2).text = "认知指数:${arrayCurrentIndex[i]}  预估成绩:${arrayPredictedScore[i]}分"
        super.refreshContent(e, highlight)
    }

    /**
     * This shifts the marker left by half its width and up by its height, so it is centred above
     * the touched point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
