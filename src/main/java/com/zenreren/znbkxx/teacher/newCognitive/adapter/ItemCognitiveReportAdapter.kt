/*
 * Shows a student report table in which row 0 is a title and each later row n shows entry n - 1 of
 * stuReportDetailInfoList. showItemCount caps how many student rows appear, and showAllList and
 * showSixList change that cap and refresh the list. Because getItemViewType returns the position
 * itself, only position 0 inflates the title layout and every other row uses the content layout.
 */
package com.zenreren.znbkxx.teacher.newCognitive.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.model.ttbean.CognitiveReportBean
import com.zenreren.znbkxx.teacher.utils.MathUtils

/**
 * showItemCount is the starting cap on student rows; getItemCount clamps it to the list size, so a
 * cap larger than the list is harmless.
 */
class ItemCognitiveReportAdapter(
    val context: Context,
    private val cognitiveReportBean: CognitiveReportBean,
    private var showItemCount: Int
) :
    KBaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        // viewType equals the adapter position, so 0 can only be the title row.
        val itemView = if (viewType == 0)LayoutInflater.from(context).inflate(
            R.layout.tt_adapter_item_cognitive_report_title,
            parent,
            false
        )
        else LayoutInflater.from(context).inflate(
            R.layout.tt_adapter_item_cognitive_report_content,
            parent,
            false
        )
        return itemView
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        when (position) {
            // The title row shows its layout as inflated; nothing is bound to it.
            0 -> {
            }
            else -> {
                // Row n shows list entry n - 1.
                val studentName =
                    cognitiveReportBean.stuReportDetailInfoList[position - 1].stuName
                val baseQuestionCount =
                    cognitiveReportBean.stuReportDetailInfoList[position - 1].paperCount
                var averageScoreRateVal =
                    cognitiveReportBean.stuReportDetailInfoList[position - 1].paperScoreRate
                averageScoreRateVal = if (averageScoreRateVal == "--") {
                    "$averageScoreRateVal%"
                } else {
                    MathUtils.roundHalfUp((averageScoreRateVal.toDouble() * 100).toString(), 0) +"%"
                }
                val examScoreVal =
                    cognitiveReportBean.stuReportDetailInfoList[position - 1].predictedScore
                val classRankVal =
                    cognitiveReportBean.stuReportDetailInfoList[position - 1].classRank
                val gradeRankVal =
                    cognitiveReportBean.stuReportDetailInfoList[position - 1].gradeRank
                // The rank column reads class rank, a slash, then grade rank, for example "3/120".
                var paperRankVal = "$classRankVal/$gradeRankVal"
                val tvTag1: TextView = holder.convertView.findViewById(R.id.Tv1)
                tvTag1.text = studentName
                val tvTag2: TextView = holder.convertView.findViewById(R.id.Tv2)
                tvTag2.text = "${baseQuestionCount}份"
                val tvTag3: TextView = holder.convertView.findViewById(R.id.Tv3)
                tvTag3.text = averageScoreRateVal
                val tvTag4: TextView = holder.convertView.findViewById(R.id.Tv4)
                tvTag4.text =  examScoreVal
                val tvTag5: TextView = holder.convertView.findViewById(R.id.Tv5)
                tvTag5.text =  paperRankVal
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the title row. With 12 students and a cap of 5 this gives 6 rows, with 3
        // students it gives 4, and an empty list still shows the title.
        return minOf(showItemCount, cognitiveReportBean.stuReportDetailInfoList.size) + 1
    }

    fun showAllList() {
        // A cap equal to the list size lets every student row appear.
        showItemCount = cognitiveReportBean.stuReportDetailInfoList.size
        notifyDataSetChanged()
    }

    fun showSixList() {
        // Five student rows (fewer if the class is smaller) plus the title row.
        showItemCount = 5
        notifyDataSetChanged()
    }

    /**
     * Item IDs are row positions, so an ID names a row slot rather than a particular student.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
