/*
 * Backs the class-picker list: each row shows a class name from classInfor and a check icon on the
 * row whose name equals the shared Ext.COURSE_CLASSNAME. A tap reports the row's position to the
 * listener set through setSwitchSolutionListener. The adapter never changes the selection itself.
 * The owner updates Ext and calls notifyDataSetChanged, and the rebinding then moves the check.
 */
package com.zenreren.znbkxx.teacher.newCognitive.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.model.data.BaseInfo

class ClassAdapter(
    val context: Context,
    val classInfor: List<BaseInfo>?
) : KBaseRecyclerAdapter() {
    override fun getItemCount(): Int {
        // classInfor must be non-null once the list is laid out, because the !! throws otherwise;
        // an empty list gives zero rows.
        return classInfor!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a row view is only reused at the same position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(context).inflate(
            R.layout.aibk_adapter_item_check_class,
            parent, false
        )
    }
    private var clickListener: OnClickSwitchListener? = null

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val className = classInfor!![position].courseClassName
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvClassName).text =
            className
        //展示默认对勾
        if (className == Ext.COURSE_CLASSNAME) {
            // Rows are matched by name, not by ID, so two classes with the current name would both
            // show the check; INVISIBLE keeps the icon's space in the row.
            holder.convertView.findViewById<AppCompatImageView>(R.id.Iv).visibility =
                View.VISIBLE
        } else {
            holder.convertView.findViewById<AppCompatImageView>(R.id.Iv).visibility =
                View.INVISIBLE
        }
        //添加点击缩放
        ZenrerenMethod.addClickScale(holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView))
        holder.convertView.findViewById<RelativeLayout>(R.id.RlItemView).setOnClickListener {
            // The listener must be set before any tap, since !! throws on null; position is the
            // value captured at bind time.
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
    fun setSwitchSolutionListener(clickListener: OnClickSwitchListener) {
        this.clickListener = clickListener
    }
    interface OnClickSwitchListener {
        fun onCheckIndex(pos: Int)
    }
}
