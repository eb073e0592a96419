/*
 * Lists student names for progress display, writing each stuName into the tv view of the
 * caller-supplied layout, which must contain that id; the data list may be null.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.StuProgressInfo

class StuProgressAdapter(resId: Int, data: List<StuProgressInfo>?) :
    BaseQuickAdapter<StuProgressInfo, BaseViewHolder>(resId, data) {
    override fun convert(helper: BaseViewHolder, item: StuProgressInfo) {
        helper.itemView.findViewById<TextView>(R.id.tv).text = item.stuName
    }
}
