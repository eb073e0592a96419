/*
 * Lists every student in classScoreTable with name, ID, score and score change, beneath a title
 * row. The item count is the table size plus one, and each row above 0 maps to table entry
 * position - 1. The sign of scoreChange picks both the text prefix and whether an up arrow, a down
 * arrow or no icon is drawn to the right of the change.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuGradeDistributionInfor

class AibkEstimateGradeStuIntervalAdapter(val context: Context?, val classStuGradeDistributionInfor: ClassStuGradeDistributionInfor) : KBaseRecyclerAdapter() {


    // Position 0 is the title row
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        // Position 0 gets the title layout and every other position the student layout; the view
        // type equals the position, so the two layouts are never swapped on recycling.
        return if(position==0){
            LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_estimate_grade_student_title, parent, false)
        }else{
            LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_estimate_grade_student, parent, false)
        }

    }

    override fun getItemViewType(position: Int): Int{
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return classStuGradeDistributionInfor.classScoreTable.size + 1
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // The title row keeps its inflated content and is not filled from data.
        if (position > 0) {
            // Offset by one because position 0 is the title, so row 1 shows table entry 0.
            var stuName = classStuGradeDistributionInfor.classScoreTable[position-1].stuName
            var stuID = classStuGradeDistributionInfor.classScoreTable[position-1] .stuID
            var stuScore = classStuGradeDistributionInfor.classScoreTable[position-1] .stuScore
            var scoreChange = classStuGradeDistributionInfor.classScoreTable[position-1] .scoreChange
            holder.convertView.findViewById<TextView>(R.id.TvStuName).text = stuName
            holder.convertView.findViewById<TextView>(R.id.TvStuID).text = stuID
            holder.convertView.findViewById<TextView>(R.id.TvStuScore).text = ZenrerenMethod.killlingDouble(stuScore)
            // Only the absolute value is formatted, so the sign comes from the prefix alone: a
            // scoreChange of -3.5 shows "- " followed by killlingDouble(3.5), and zero gets two
            // spaces where the sign would be.
            if(scoreChange>0){
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).text = "+ " + ZenrerenMethod.killlingDouble(Math.abs(scoreChange))
            }else if(scoreChange==0.0){
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).text = "  " + ZenrerenMethod.killlingDouble(Math.abs(scoreChange))
            }else{
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).text = "- " + ZenrerenMethod.killlingDouble(Math.abs(scoreChange))
            }
            // context must be non-null here for the colour lookups.
            holder.convertView.findViewById<TextView>(R.id.TvStuName).setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvStuID).setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvStuScore).setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).setTextColor(context!!.resources.getColor(R.color.textColor2))
            // draw stays null when scoreChange is exactly 0.0, which clears any icon left on a
            // recycled row.
            var draw: Drawable? = null
            if(scoreChange>0){
                draw = context.resources.getDrawable(R.mipmap.aibk_icon_score_up)
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first.
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight())
            }else if(scoreChange!=0.0){
                draw = context.resources.getDrawable(R.mipmap.aibk_icon_score_down)
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight())
            }
            holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).setCompoundDrawables(null,null,draw,null)

        }

    }
}
