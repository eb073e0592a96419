/*
 * Binds each ZsdArea to a list row that shows its name and two explanation texts next to a
 * checkbox, and keeps a single area selected. Checking a row clears every item's flag, marks that
 * item, reports the row's position to the OnSelectListener, and then refreshes the whole list
 * shortly after.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ZsdArea
import kotlinx.android.synthetic.main.item_zsdarea.view.*

class ZsdAreaAdapter(data: List<ZsdArea>, val listener: OnSelectListener) : BaseQuickAdapter<ZsdArea, BaseViewHolder>(data) {
    init {
        this.mLayoutResId = R.layout.item_zsdarea
    }
    override fun convert(helper: BaseViewHolder, item: ZsdArea?) {
        with(helper.itemView) {
            tv_name.text = item!!.name
            tv_child.text = item.firstExplain
            tv_sub.text = item.sccondExplain
            // A checked box cannot be clicked, so the user can change the choice only by checking
            // another row, not by clearing the current one.
            cb.isClickable = !item.checked
            // Recycled rows still hold the previous row's listener, so it is removed before the
            // programmatic isChecked change, which would otherwise fire it against the wrong item.
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = item.checked
            cb.setOnCheckedChangeListener { _, check ->
                if (check) {
                    // only one area can be selected at a time
                    data.forEach {
                        // Clearing every item, this one included, before setting this item leaves
                        // it as the only checked area.
                        it.checked = false
                    }
                    item.checked = check
                    listener.onSelect(helper.layoutPosition)
                }
                // Deferred so the list refreshes after the checkbox has finished handling its
                // change.
                postDelayed({ notifyDataSetChanged() }, 10)
            }
        }
    }

    interface OnSelectListener {
        fun onSelect(layoutPosition: Int)
    }
}
