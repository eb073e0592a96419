/*
 * Fills each grid cell with an error type's label and checkbox. Checking a box sets that item's
 * priority to 1 and unchecking sets it to 0, written straight into the list the activity reads on
 * submit.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkPublicActivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ErrorRecovery
import com.zenreren.znbkxx.teacher.base.BaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.base.BaseRecyclerViewHolder

import kotlinx.android.synthetic.main.adapter_item_error_recovery.view.*

class AibkAdapterErrorRecovery(
    val context: Context,
    val errorRecovery: List<ErrorRecovery>
) : BaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.adapter_item_error_recovery, parent, false)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // The label is the item's error text, the same string that is joined into the submitted
        // type.
        holder.convertView.TvRecovery.text = errorRecovery[position].error
        //多选
        holder.convertView.CheckBoxErrorRecovery.setOnCheckedChangeListener { buttonView, isChecked ->
            //勾选
            if (isChecked) {
                // Setting isChecked to the value it already holds does not fire this listener
                // again, so this line causes no loop.
                holder.convertView.CheckBoxErrorRecovery.isChecked = true
                errorRecovery[position].priority = 1
            }
            //取消勾选
            else {
                holder.convertView.CheckBoxErrorRecovery.isChecked = false
                errorRecovery[position].priority = 0
            }
        }
    }

    // One cell per error type.
    override fun getItemCount(): Int = errorRecovery.size


}
