/*
 * Binds one RecyclerView row for each specialFocus student of the given ClassIndexDistributeInfor.
 * A row shows the photo, the name, the rounded score and the size of the score change. A change of
 * zero or more is shown in green with an up arrow, and a negative change in red with a down arrow.
 * Tapping a row writes the student's id and name into Ext's global fields and then opens
 * DiagnosisStuActivity. The item count is read from specialFocus on every call, so that list must
 * stay in place while the adapter is in use.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassIndexDistributeInfor
import com.zenreren.znbkxx.teacher.cognitivediagnosis.DiagnosisStuActivity
import kotlinx.android.synthetic.main.aibk_adapter_item_cjxq_student.view.*

class LayoutCjxq2Adapter(val context: Context, val classIndexDistributeInfor: ClassIndexDistributeInfor) : KBaseRecyclerAdapter() {
    private val arrayArrowIcon = arrayOf(R.mipmap.aibk_icon_arrow_up_green, R.mipmap.aibk_icon_arrow_down_red)
    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_cjxq_student, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val photoPath = classIndexDistributeInfor.specialFocus[position].photoPath
        val stuName = classIndexDistributeInfor.specialFocus[position].stuName
        val stuIndex = classIndexDistributeInfor.specialFocus[position].stuIndex
        val changeIndex = classIndexDistributeInfor.specialFocus[position].changeIndex
        ZenrerenMethod.loadRoundImage(
            context,
            holder.convertView.IvCjxqStudentHeadShot,
            photoPath
        )
        holder.convertView.TvCjxqStudentName.text = stuName
        // Unlike the change text, the score is shown without the "分" unit.
        holder.convertView.TvStuIndex.text = ZenrerenMethod.roundInt(stuIndex, 0).toString()
        holder.convertView.TvChangeIndex.text =
            ZenrerenMethod.roundInt(Math.abs(changeIndex), 0).toString() + "分"
        // Zero goes to the green branch. Both branches set the icon and the color, so a bound view
        // never keeps the other state.
        if (changeIndex >= 0) {
            holder.convertView.IvUnit.setImageResource(arrayArrowIcon[0])
            holder.convertView.TvChangeIndex.setTextColor(Color.parseColor("#00aa00"))
        } else {
            holder.convertView.IvUnit.setImageResource(arrayArrowIcon[1])
            holder.convertView.TvChangeIndex.setTextColor(Color.parseColor("#ee4a4a"))
        }

        ZenrerenMethod.addClickScale(holder.convertView.LlStuItemView)
        // position is captured at bind time. The Ext fields are written before startActivity, so
        // they hold this row's student when the activity is launched.
        holder.convertView.LlStuItemView.setOnClickListener {
            Ext.STU_ID = classIndexDistributeInfor.specialFocus[position].stuID
            Ext.STU_NAME = classIndexDistributeInfor.specialFocus[position].stuName
            context.startActivity(Intent(context, DiagnosisStuActivity::class.java))
        }

        // Only the last row hides its divider. Both branches set visibility explicitly, so a
        // rebound view cannot keep a stale setting.
        if (position == specialFocusListSize - 1) {
            holder.convertView.ViewDividingLine.visibility = View.GONE
        } else {
            holder.convertView.ViewDividingLine.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return this.specialFocusListSize
    }

    // Computed on each access, so it follows any change in the size of specialFocus.
    private val specialFocusListSize: Int
        get() {
            return classIndexDistributeInfor.specialFocus.size
        }

    // Ids equal positions, so they identify a student only while the list order stays fixed.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position gets its own view type, so RecyclerView never reuses one row's view for
    // another position.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
