/*
 * Backs the student-picker list. Each row shows one entry of classStudentInfor.classStuInfo, with
 * a round photo loaded from its stuPhotoPath and the student's name. A tap passes the row
 * position, which indexes classStuInfo, to the listener from setSwitchSolutionListener. Unlike
 * ClassAdapter, it marks no row as selected and reads no shared state.
 */
package com.zenreren.znbkxx.teacher.newCognitive.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuInfo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudentInfor

class StudentAdapter(
    val context: Context,
    val classStudentInfor: ClassStudentInfor?
) : KBaseRecyclerAdapter() {
    override fun getItemCount(): Int {
        // classStudentInfor must be non-null once the list is laid out, because !! throws
        // otherwise; an empty classStuInfo gives no rows.
        return classStudentInfor!!.classStuInfo.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each row is its own view type, so a view is only reused for the same position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(context).inflate(
            R.layout.aibk_adapter_item_check_student,
            parent, false
        )
    }

    private var clickListener: OnClickSwitchSolutionListener? = null

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val classStuInfo: ClassStuInfo =  classStudentInfor!!.classStuInfo[position]
        val stuPhotoPath = classStuInfo.stuPhotoPath
        val stuName = classStuInfo.stuName
        ZenrerenMethod.loadRoundImage(
            context, holder.convertView
                .findViewById<AppCompatImageView>(R.id.IvStudentHeadShot),
            stuPhotoPath
        )
        holder.convertView
            .findViewById<AppCompatTextView>(R.id.TvStudentName).text = stuName
        //添加点击缩放
        ZenrerenMethod.addClickScale(holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView))
        //点击回调所选学生位置
        holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView).setOnClickListener {
            // This throws if no listener was set; the position is the one captured when the row
            // was bound.
            clickListener!!.onCheckIndex(position)
        }
        //去掉最后一个item的分隔线
        if (position == itemCount - 1) {
            holder.convertView.findViewById<View>(R.id.ViewItemDecoration).visibility = View.GONE
        } else {
            holder.convertView.findViewById<View>(R.id.ViewItemDecoration).visibility =
                View.VISIBLE
        }
    }

    fun setSwitchSolutionListener(clickListener: OnClickSwitchSolutionListener) {
        this.clickListener = clickListener
    }

    interface OnClickSwitchSolutionListener {
        fun onCheckIndex(pos: Int)
    }


}
