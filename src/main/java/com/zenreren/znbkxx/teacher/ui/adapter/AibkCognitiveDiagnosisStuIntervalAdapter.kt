/*
 * Binds a list with a fixed header row followed by one row per entry of classIndexTable in the
 * supplied ClassStuCognitiveDiagnosisInfor, showing each student's name, ID, score and signed
 * weekly score change. Row 0 uses a separate title layout and static labels; row p ≥ 1 reads table
 * entry p − 1, so position 3 shows classIndexTable[2]. The change column gets a "+ ", blank or "-
 * " prefix and a matching up icon, no icon or down icon. Tapping a student row reports its adapter
 * position, header included, to the listener set through setClickListener.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveDiagnosisInfor

import kotlin.math.abs

class AibkCognitiveDiagnosisStuIntervalAdapter(
    val context: Context?,val classStuCognitiveDiagnosisInfor: ClassStuCognitiveDiagnosisInfor
) :
    KBaseRecyclerAdapter() {

    /**
     * Receives taps on student rows; it is dereferenced with !! on every tap, so setClickListener
     * must be given a non-null listener before any student row can be tapped.
     */
    private var clickListener: OnClickListener? = null
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Picks the layout by position alone: 0 gets the title layout, whose view IDs end in X, and
     * every other position gets the per-student layout.
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return if (position == 0) {
            LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_project_distribution_title, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_project_distribution, parent, false)
        }
    }


    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // The header binds the X-suffixed IDs that only the title layout has, clearing the
        // compound drawable and hiding the arrow so the header carries no trend icon or navigation
        // hint.
        if (position == 0) {
            holder.convertView.findViewById<TextView>(R.id.TvProjectChangeX)
                .setCompoundDrawables(null, null, null, null)
            holder.convertView.findViewById<TextView>(R.id.TvProjectX).text = "认知指数"
            holder.convertView.findViewById<TextView>(R.id.TvProjectChangeX).text =
                "认知指数较上周变化"
            holder.convertView.findViewById<ImageView>(R.id.IvCheckArrowX)
                .setVisibility(View.INVISIBLE)
        } else {

            // Student rows are offset by one because the header occupies position 0; an index past
            // the table end would throw here, so getItemCount must stay size + 1.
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
            // killlingDouble turns the Double score into the text shown; the change value below
            // goes through the same call after abs, so the sign comes only from the prefix.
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

            // The icon follows the same three cases as the text prefix: a positive change gets the
            // up icon, exactly 0.0 gets none, and anything else gets the down icon.
            val drawable: Drawable?
            //这个是文字上涨和下降
            if (stuScoreChange > 0){
                drawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_up)
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set to its minimum size here; zero bounds would make the icon invisible.
                drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            }
            else if (stuScoreChange==0.0)
                drawable=null
            else {
                drawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_down)
                drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            }
            // Setting the drawable on every bind, null included, replaces whatever icon a reused
            // view still held from an earlier row.
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange)
                .setCompoundDrawables(null, null, drawable, null)

            holder.convertView.findViewById<ImageView>(R.id.IvCheckArrow)
                .setVisibility(View.VISIBLE)

            // A new listener is attached on each bind and captures this bind's position, so the
            // reported position is the adapter position; callers subtract 1 to reach
            // classIndexTable.
            holder.convertView.findViewById<LinearLayout>(R.id.LlStuDiagnosisInforView).setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    clickListener!!.onClick(position)
                }
            })
        }

    }

    interface OnClickListener{
        fun onClick(pos:Int)
    }

    /**
     * Can be called at any time; later taps use whichever listener was stored last.
     */
    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * One more than the table size to make room for the header, so an empty table still shows the
     * header row.
     */
    override fun getItemCount(): Int {
        return classStuCognitiveDiagnosisInfor.classIndexTable.size + 1
    }

    /**
     * Returns the position itself, so each row is its own view type and a view inflated for the
     * header is not handed to a student row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
