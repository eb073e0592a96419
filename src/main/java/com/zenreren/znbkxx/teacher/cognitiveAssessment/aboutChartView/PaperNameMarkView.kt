/*
 * Each highlight refills the marker's two texts from the entry, lets MarkerView re-measure the
 * view, then offsets the marker by its own size so it sits centred above the touched point.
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
 * 试卷得分率的标记视图: the name of the paper at the touched x (1-based) and its rate in percent.
 */
class PaperNameMarkView(context: Context, private val arrayPaperName: Array<String?>) :
    MarkerView(context, R.layout.aibk_layout_linechart_marker_view) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        findViewById<TextView>(R.id.TvContent1).text = arrayPaperName[e.x.toInt() - 1]
        // y is rounded half up: 87.5 shows 88%, and 87.4 shows 87%.
        findViewById<TextView>(R.id.TvContent2).text = "${Math.round(e.y)}%"
        super.refreshContent(e, highlight)
    }

    /**
     * A 200×80 marker gets the offset (-100, -80).
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
