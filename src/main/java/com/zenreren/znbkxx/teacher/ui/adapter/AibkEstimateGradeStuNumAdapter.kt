/*
 * Lists either the students whose score rose or those whose score fell, chosen once by isUpScore,
 * beneath a header row at position 0. getItemCount and onBindViewHolder both use the same flag to
 * pick stuUpList or stuDownList, and row n shows list entry n - 1. Each student row shows name,
 * ID, formatted score and the size of the change, with a "+ " or "- " prefix and a matching arrow
 * icon on the right.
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuNumUpDownInfor

/**
 * isUpScore is fixed at construction, so switching between the rising and falling lists needs a
 * new adapter.
 */
class AibkEstimateGradeStuNumAdapter(val context: Context?, val classStuNumUpDownInfor: ClassStuNumUpDownInfor, val isUpScore: Boolean) : KBaseRecyclerAdapter() {


    /**
     * Every row, the header included, uses the student row layout.
     */
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_estimate_grade_student, parent, false)
    }

    override fun getItemViewType(position: Int): Int{
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        // A null list counts as empty, giving a count of 1 so only the header is bound; a
        // stuUpList of 4 students gives 5 rows.
        var size = 0
        if(isUpScore){
            size = classStuNumUpDownInfor.stuUpList?.size?:0
        }else{
            size = classStuNumUpDownInfor.stuDownList?.size?:0
        }
        return size + 1
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // The header keeps the layout's own text and only has its arrow removed, so the arrow from
        // an earlier student bind is cleared.
        if (position == 0) {
            holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).setCompoundDrawables(null,null,null,null)
        } else {
            // The list is indexed without a null check; this relies on getItemCount reporting only
            // the header when the list is null.
            if(isUpScore){
                var stuName = classStuNumUpDownInfor.stuUpList[position-1].stuName
                var stuID = classStuNumUpDownInfor.stuUpList[position-1].stuID
                var stuScore = classStuNumUpDownInfor.stuUpList[position-1].stuScore
                var upScore = classStuNumUpDownInfor.stuUpList[position-1].upScore
                holder.convertView.findViewById<TextView>(R.id.TvStuName).text = stuName
                holder.convertView.findViewById<TextView>(R.id.TvStuID).text = stuID
                holder.convertView.findViewById<TextView>(R.id.TvStuScore).text = ZenrerenMethod.killlingDouble(stuScore)
                // Math.abs means the sign shown comes only from the "+ " prefix, whatever sign
                // upScore has.
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).text = "+ " + ZenrerenMethod.killlingDouble(Math.abs(upScore))
                // context must be non-null here for the colour lookups.
                holder.convertView.findViewById<TextView>(R.id.TvStuName).setTextColor(context!!.resources.getColor(R.color.textColor2))
                holder.convertView.findViewById<TextView>(R.id.TvStuID).setTextColor(context!!.resources.getColor(R.color.textColor2))
                holder.convertView.findViewById<TextView>(R.id.TvStuScore).setTextColor(context!!.resources.getColor(R.color.textColor2))
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).setTextColor(context!!.resources.getColor(R.color.textColor2))
                // Rows in the rising list always get the up arrow, and its bounds are set because
                // setCompoundDrawables uses them as they stand.
                var draw: Drawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_up)
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight())
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).setCompoundDrawables(null,null,draw,null)
            }else{
                var stuName = classStuNumUpDownInfor.stuDownList[position-1].stuName
                var stuID = classStuNumUpDownInfor.stuDownList[position-1].stuID
                var stuScore = classStuNumUpDownInfor.stuDownList[position-1].stuScore
                var downScore = classStuNumUpDownInfor.stuDownList[position-1].downScore
                holder.convertView.findViewById<TextView>(R.id.TvStuName).text = stuName
                holder.convertView.findViewById<TextView>(R.id.TvStuID).text = stuID
                holder.convertView.findViewById<TextView>(R.id.TvStuScore).text = ZenrerenMethod.killlingDouble(stuScore)
                // A downScore of either 2.5 or -2.5 shows as "- " followed by killlingDouble(2.5).
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).text = "- " + ZenrerenMethod.killlingDouble(Math.abs(downScore))
                holder.convertView.findViewById<TextView>(R.id.TvStuName).setTextColor(context!!.resources.getColor(R.color.textColor2))
                holder.convertView.findViewById<TextView>(R.id.TvStuID).setTextColor(context!!.resources.getColor(R.color.textColor2))
                holder.convertView.findViewById<TextView>(R.id.TvStuScore).setTextColor(context!!.resources.getColor(R.color.textColor2))
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).setTextColor(context!!.resources.getColor(R.color.textColor2))
                // Rows in the falling list always get the down arrow, sized the same way as the up
                // arrow.
                var draw: Drawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_down)
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight())
                holder.convertView.findViewById<TextView>(R.id.TvStuScoreChange).setCompoundDrawables(null,null,draw,null)
            }


        }

    }
}
