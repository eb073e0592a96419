/*
 * Shows a class's grammar mastery per student as a list with a header row followed by one row per
 * entry of classTopicTable. Position 0 binds column titles. Each later position p binds entry p -
 * 1: name, ID, current rate as a whole percent, and the weekly change with a sign prefix and an up
 * or down icon. Tapping a data row's LinearLayout passes the adapter position to OnClickListener,
 * which must be set through setClickListener before any tap.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarMasterDistribInfor

import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.roundToInt

class AibkGrammarMasterStuIntervalAdapter(
    val context: Context?,
    val classGrammarMasterDistribInfor: ClassGrammarMasterDistribInfor
) : KBaseRecyclerAdapter() {

    /**
     * Set only through setClickListener; if it is still null when a data row is tapped, the click
     * handler throws NullPointerException.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Position 0 gets the title layout and every other position the data-row layout, matching
     * onBindViewHolder, which treats position 0 as the header.
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return if (position == 0) {
            LayoutInflater.from(context)
                .inflate(R.layout.aibk_adapter_item_project_distribution_title, parent, false)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.aibk_adapter_item_project_distribution, parent, false)
        }
    }

    /**
     * Returning the position gives each row its own view type, so no two positions share a type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == 0) {
            holder.convertView.findViewById<TextView>(R.id.TvProjectChangeX)
                .setCompoundDrawables(null, null, null, null)
            holder.convertView.findViewById<TextView>(R.id.TvProjectX).text = "语法掌握率"
            holder.convertView.findViewById<TextView>(R.id.TvProjectChangeX).text =
                "语法掌握率较上周变化"

            // INVISIBLE rather than GONE keeps the arrow's space in the header layout.
            holder.convertView.findViewById<ImageView>(R.id.IvCheckArrowX).visibility = View.INVISIBLE

        } else {
            // Data rows are offset by one for the header: position 1 reads classTopicTable[0], and
            // position 3 reads classTopicTable[2].
            val stuName = classGrammarMasterDistribInfor.classTopicTable[position - 1].stuName

            val stuID = classGrammarMasterDistribInfor.classTopicTable[position - 1].stuID

            val curMasterRate =
                classGrammarMasterDistribInfor.classTopicTable[position - 1].curMasterRate
            val masterRateChange =
                classGrammarMasterDistribInfor.classTopicTable[position - 1].masterRateChange

            holder.convertView.findViewById<TextView>(R.id.TvStuName).text = stuName
            holder.convertView.findViewById<TextView>(R.id.TvStuID).text = stuID

            //当前
            val curMasterRateText = ((BigDecimal(curMasterRate).setScale(
                2,
                BigDecimal.ROUND_HALF_UP
            ).toDouble() * 100.0).roundToInt()).toString() + "%"
            // The rate is rounded half-up to two decimals before scaling, so 0.8567 becomes 0.86,
            // then 86.0, then "86%"; roundToInt absorbs float error such as 0.29 * 100 giving
            // 28.999999999999996.
            holder.convertView.findViewById<TextView>(R.id.TvProject).text = curMasterRateText
            //变化
            val changePercent = BigDecimal(abs(masterRateChange)).setScale(
                2,
                BigDecimal.ROUND_HALF_UP
            ).toDouble() * 100.0

            // The change is taken as an absolute value and rounded the same way, so -0.123 gives
            // 0.12 and then 12.0; the sign is shown separately by the prefix and the icon below.
            val changeNumber = ZenrerenMethod.killlingDouble(changePercent)
            val changeText = changeNumber + "%"
            // A positive change gets "+ ", exactly zero gets two spaces instead of a sign, and any
            // other value gets "- ".
            if (masterRateChange > 0) {
                holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text =
                    "+ $changeText"
            } else if (masterRateChange == 0.0) {
                holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text =
                    "  $changeText"
            } else {
                holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text =
                    "- $changeText"
            }
            // context!! throws NullPointerException if the adapter was built with a null context;
            // the later calls in this branch rely on the smart cast from this check.
            holder.convertView.findViewById<TextView>(R.id.TvStuName)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvStuID)
                .setTextColor(context.resources.getColor(R.color.textColor2))

            holder.convertView.findViewById<TextView>(R.id.TvProject)
                .setTextColor(context.resources.getColor(R.color.textColor2))

            holder.convertView.findViewById<TextView>(R.id.TvProjectChange)
                .setTextColor(context.resources.getColor(R.color.textColor2))


            // setCompoundDrawables uses the drawable's own bounds, so each icon is given bounds
            // from its minimum size. A zero change uses null, which clears any icon left from an
            // earlier bind of this view.
            val drawable: Drawable?
            if (masterRateChange > 0) {
                drawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_up)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            } else if (masterRateChange == 0.0) {
                drawable = null
            } else {
                drawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_down)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange)
                .setCompoundDrawables(null, null, drawable, null)
            holder.convertView.findViewById<ImageView>(R.id.IvCheckArrow).visibility = View.VISIBLE

            // position is the adapter position captured at bind time, header included, so a
            // listener indexing classTopicTable has to subtract one.
            holder.convertView.findViewById<LinearLayout>(R.id.LlStuDiagnosisInforView)
                .setOnClickListener {
                    if (clickListener == null) {
                        throw NullPointerException()
                    }
                    clickListener!!.onClick(position)
                }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header; an empty classTopicTable still shows the header on its
        // own.
        return classGrammarMasterDistribInfor.classTopicTable.size + 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnClickListener {
        fun onClick(pos: Int)
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
