/*
 * Binds a checkbox list of classes whose checked state lives on each ClassFlag item. Toggling a
 * box writes back to its item and calls the optional OnCheckedClass callback, which can then ask
 * isSelectAll.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.CheckBox
import android.widget.CompoundButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ClassFlag

class PublishClassListAdapter(resId: Int,
                              data: MutableList<ClassFlag>?,
                              val listener: OnCheckedClass?)
    :
    BaseQuickAdapter<ClassFlag, BaseViewHolder>(resId, data) {
    override fun convert(helper: BaseViewHolder, item: ClassFlag?) {
        val itemView = helper.itemView
        itemView.findViewById<CheckBox>(R.id.cb_class).run {
            text = item!!.courseClassName
            // The listener is replaced before isChecked is set, so restoring the state on a
            // recycled checkbox writes to this row's item and not to the one it showed before; a
            // state change here also calls checked().
            setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    item.checked = isChecked
                    listener?.checked()
                }
            })
            isChecked = item.checked
        }
    }

    interface OnCheckedClass{
        fun checked()
    }

    /**
     * Sets every item's flag, then rebinds so each box shows it.
     */
    fun selectAll(isAll: Boolean){
        data.forEach {
            it.checked = isAll
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list counts as all selected.
     */
    fun isSelectAll():Boolean{
        var isAll = true
        data.forEach {
            if (!it.checked){
                isAll = false
            }
        }
        return isAll
    }
}
