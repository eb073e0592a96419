/*
 * Shows class names as checkboxes whose checked state is read from posList by layout position,
 * with the first entry checked at first.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R

class ClassListAdapter(layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * The map is keyed by layout position. convert unwraps the lookup with !!, so every bound
     * position needs an entry.
     */
    val posList = HashMap<Int,Boolean>()

    init {
        // 0..size is inclusive, so it makes size+1 entries. For example, 3 names give keys 0 to 3
        // with only 0 set to true.
        for(i in 0..data!!.size){
            if (i == 0) posList[i] = true
            else posList[i] = false
        }
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.itemView.apply {
            findViewById<CheckBox>(R.id.tv).text = item
            findViewById<CheckBox>(R.id.tv).isChecked = posList[helper.layoutPosition]!!
        }
    }
}
