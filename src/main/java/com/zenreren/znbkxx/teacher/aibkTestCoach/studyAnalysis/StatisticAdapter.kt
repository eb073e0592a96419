/*
 * Shows six preformatted statistic strings as cards. Each card's title comes from its position,
 * and only the first card (completed paper count) shows the unit label.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R

class StatisticAdapter(layoutResId: Int, statisticData: List<String> ) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, statisticData) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val itemView=helper.itemView
        itemView.findViewById<TextView>(R.id.tv_num).text=item
        // The unit is hidden on every bind and shown again only for position 0, so a recycled view
        // does not carry a visible unit into another card. Positions above 5 keep the title from
        // an earlier bind.
        itemView.findViewById<TextView>(R.id.tv_unit).visibility=View.INVISIBLE
        when(helper.position){
            0->{
                itemView.findViewById<TextView>(R.id.tv_title).text="已完成试卷份数"
                itemView.findViewById<TextView>(R.id.tv_unit).visibility=View.VISIBLE
            }
            1->{
                itemView.findViewById<TextView>(R.id.tv_title).text="班级得分率"
            }
            2->{
                itemView.findViewById<TextView>(R.id.tv_title).text="班级试卷平均得分率排名"
            }
            3->{
                itemView.findViewById<TextView>(R.id.tv_title).text="试卷按时提交率"
            }
            4->{
                itemView.findViewById<TextView>(R.id.tv_title).text="班级优秀率"
            }
            5->{
                itemView.findViewById<TextView>(R.id.tv_title).text="班级合格率"
            }
        }
    }
}
