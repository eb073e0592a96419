/*
 * Fills a row of summary figures. Each string item is shown as the number, and the row's position
 * decides its title and whether a unit follows it. Positions 0 to 5 are completed paper count,
 * average score rate, score-rate ranking, on-time submission rate, excellent rate and pass rate.
 * The list must be supplied in that order, with values already formatted.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R

class StuStatisticAdapter(layoutResId: Int, statisticData: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, statisticData) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        // The string is shown exactly as given, with no formatting here; a null item leaves the
        // number blank.
        helper.itemView.findViewById<TextView>(R.id.tv_num).text = item
        // The unit is hidden first, so a recycled row never keeps the unit from its previous
        // position. INVISIBLE rather than GONE keeps the unit's space in the layout, so numbers
        // line up across rows.
        helper.itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.INVISIBLE
        // The title and unit depend on the holder's position alone. Positions beyond 5 get no
        // title set and only the number.
        when (helper.position) {
            0 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = "已完成试卷份数"
                helper.itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_unit).text = "份"
            }
            1 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = "平均得分率"
                helper.itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_unit).text = "%"
            }
            // The ranking is a plain number, so its unit stays hidden.
            2 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = "试卷得分率排名"
                helper.itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.INVISIBLE
            }
            3 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = "试卷按时提交率"
                helper.itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_unit).text = "%"
            }
            4 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = "优秀率"
                helper.itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_unit).text = "%"
            }
            5 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title).text = "合格率"
                helper.itemView.findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_unit).text = "%"
            }
        }
    }
}
