/*
 * An MPAndroidChart marker that shows two values for the highlighted entry. The values come from
 * array1 and array2 and are rounded to one decimal by ZenrerenMethod.roundFloat. Entry x values
 * are treated as 1-based indexes, so x = 1 reads element 0 of both arrays. The marker is drawn to
 * the left of the point, offset by its width plus 10 px.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod

class LineChartMarkView(context: Context,val array1:Array<Float?>,val array2:Array<Float?>) : MarkerView(context, R.layout.aibk_layout_linechart_marker_view) {

    private var mOffset: MPPointF? = null

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Only a BarEntry is accepted; any other Entry type fails the cast.
        val xIndex: Float = (e as BarEntry).x
        this.findViewById<TextView>(R.id.TvContent1).text = ZenrerenMethod.roundFloat(array1[xIndex.toInt()-1]!!,1).toString()
        this.findViewById<TextView>(R.id.TvContent2).text = ZenrerenMethod.roundFloat(array2[xIndex.toInt()-1]!!,1).toString()
        // The superclass call comes after the text is set, so the marker is measured and laid out
        // with the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // The offset is built once from the width at first use and then reused.
        if (mOffset == null) {
            mOffset = MPPointF(-(width + 10).toFloat(), 0f)
        }
        return mOffset!!
    }
}
