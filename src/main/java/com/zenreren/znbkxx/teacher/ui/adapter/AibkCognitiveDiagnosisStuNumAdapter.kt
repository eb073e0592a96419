/*
 * Shows a read-only table of students' cognitive index scores and weekly changes, with a header
 * row at position 0 that reuses the student row layout. The header's change column reads "认知指数较上周"
 * followed by the distreIndex value from the same ClassStuCognitiveDiagnosisInfor. Rows 1 to n
 * show classIndexTable[p − 1] with a signed change and an up, down or no icon. The check arrow is
 * hidden on every row and no click handling is attached.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveDiagnosisInfor

import kotlin.math.abs

class AibkCognitiveDiagnosisStuNumAdapter(
    val context: Context?,val classStuCognitiveDiagnosisInfor: ClassStuCognitiveDiagnosisInfor
) :
    KBaseRecyclerAdapter() {
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position, header included, inflates the same student row layout; the header differs
     * only in what onBindViewHolder writes into it.
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_project_distribution, parent, false)

    }


    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, @SuppressLint("RecyclerView") position: Int) {

        if (position == 0) {
            // distreIndex is placed directly into the header text through string interpolation, so
            // a null value would show up as the text "null".
            var distreIndex = classStuCognitiveDiagnosisInfor.distreIndex
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange)
                .setCompoundDrawables(null, null, null, null)
            // Only TvProject and TvProjectChange are filled on the header; TvStuName and TvStuID
            // keep whatever text the layout supplies.
            holder.convertView.findViewById<TextView>(R.id.TvProject).text = "认知指数"
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text =
                "认知指数较上周$distreIndex"
            holder.convertView.findViewById<ImageView>(R.id.IvCheckArrow)
                .setVisibility(View.INVISIBLE)
        } else {
            // Entry p − 1 skips the header at position 0; for example, position 1 binds
            // classIndexTable[0].
            val stuName =
                classStuCognitiveDiagnosisInfor.classIndexTable.get(position - 1).stuName
            val stuID =
                classStuCognitiveDiagnosisInfor.classIndexTable.get(position - 1).stuID

            val stuScore =
                classStuCognitiveDiagnosisInfor.classIndexTable.get(position - 1).stuScore
            val stuScoreChange =
                classStuCognitiveDiagnosisInfor.classIndexTable.get(position - 1).stuScoreChange
            holder.convertView.findViewById<TextView>(R.id.TvStuName).text = stuName
            holder.convertView.findViewById<TextView>(R.id.TvStuID).text = stuID
            holder.convertView.findViewById<TextView>(R.id.TvProject)!!.text = ZenrerenMethod.killlingDouble(stuScore)
            // Sign prefix followed by the absolute change


            if(stuScoreChange>0)holder.convertView.findViewById<TextView>(R.id.TvProjectChange)!!.text = "+ ${ZenrerenMethod.killlingDouble(
                abs(stuScoreChange))}"
            else if(stuScoreChange==0.0)holder.convertView.findViewById<TextView>(R.id.TvProjectChange)!!.text = "  ${ZenrerenMethod.killlingDouble(
                abs(stuScoreChange))}"
            else holder.convertView.findViewById<TextView>(R.id.TvProjectChange)!!.text = "- ${ZenrerenMethod.killlingDouble(
                abs(stuScoreChange))}"

            holder.convertView.findViewById<TextView>(R.id.TvStuName)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvStuID)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvProject)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))

            // A change of exactly 0.0 gets a null drawable, which clears any icon left from a
            // previous bind. Positive values get the up icon and all other values get the down
            // icon, and bounds are set before attaching because setCompoundDrawables draws with
            // the drawable's current bounds.
            val drawable: Drawable?
            //这个是文字上涨和下降
            if (stuScoreChange > 0){
                drawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_up)
                drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            }
            else if (stuScoreChange==0.0)
                drawable=null
            else {
                drawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_down)
                drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            }
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange)
                .setCompoundDrawables(null, null, drawable, null)

            // Unlike the interval adapter, this table attaches no click listener, so the arrow
            // stays hidden on student rows as well as on the header.
            holder.convertView.findViewById<ImageView>(R.id.IvCheckArrow)
                .setVisibility(View.INVISIBLE)

        }

    }

    /**
     * The count includes the header row, so an empty classIndexTable still yields one row.
     */
    override fun getItemCount(): Int {
        return classStuCognitiveDiagnosisInfor.classIndexTable.size + 1
    }

    /**
     * Using the position as the view type stops views from being reused between rows of different
     * positions, even though all of them share one layout here.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
