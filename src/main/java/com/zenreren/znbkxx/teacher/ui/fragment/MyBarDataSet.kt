/*
 * Bar data set that colours each bar by its entry, using the entry's data as an index into the
 * colour list.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

class MyBarDataSet(val yVals: MutableList<BarEntry>, label: String) :
    BarDataSet(yVals, label) {
    override fun getEntryIndex(e: BarEntry?): Int {
        var index = -1
        if (e != null) {
            index = yVals.indexOf(e)
        }
        return index
    }

    override fun getColor(index: Int): Int {
        val entry = yVals[index]
        // data must be a non-null Int within range of mColors; for example, data 2 picks the third
        // colour.
        val colorIndex = entry.data as Int
        return mColors[colorIndex]
    }
}
