/*
 * Recycler adapter for the rows below the top three students in the honor roll. Each row is
 * inflated from the project-distribution item layout and filled on bind from the list entry three
 * places further on. Rows show no detail arrow.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveHonorRollListInfor

/**
 * 认知指数光荣榜名单: the students after the podium's first three, each with rank, name, cognitive
 * index and title.
 */
class AibkClassStuHonorRollListAdapter(
    val context: Context,
    val classStuCognitiveHonorRollListInfor: ClassStuCognitiveHonorRollListInfor
) : KBaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_project_distribution, parent, false)
    }

    /**
     * Each position is its own view type, so a recycled row is only ever reused at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * The first three entries are skipped, and maxOf keeps the count at zero for three or fewer
     * students; 5 students give 2 rows.
     */
    override fun getItemCount(): Int = maxOf(0, classStuCognitiveHonorRollListInfor.classIndexInfoList.size - 3)

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // Rows are offset by 3 into the list and ranks are offset by 4, because ranks count from
        // 1: row 0 shows entry 3 as rank 4.
        val stu = classStuCognitiveHonorRollListInfor.classIndexInfoList[position + 3]
        holder.convertView.findViewById<TextView>(R.id.TvStuID).text = (position + 4).toString()
        holder.convertView.findViewById<TextView>(R.id.TvStuName).text = stu.stuName
        holder.convertView.findViewById<TextView>(R.id.TvProject).text = ZenrerenMethod.killlingDouble(stu.stuScore)
        holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text = stu.cognitiveGradeName
        // INVISIBLE rather than GONE keeps the arrow's space, so this row lines up with rows that
        // use the same layout.
        holder.convertView.findViewById<ImageView>(R.id.IvCheckArrow).visibility = View.INVISIBLE
    }
}
