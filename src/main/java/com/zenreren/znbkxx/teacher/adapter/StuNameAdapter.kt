/*
 * Shows student names as checkable items whose checked mark and background image both mirror each
 * ValidStu's checked flag.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.CheckedTextView
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ValidStu

class StuNameAdapter(data: List<ValidStu>) :
    BaseQuickAdapter<ValidStu, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.item_stuname
    }

    override fun convert(helper: BaseViewHolder, item: ValidStu) {
        helper.itemView.findViewById<CheckedTextView>(R.id.tv_name).text = item.stuName
        helper.itemView.findViewById<CheckedTextView>(R.id.tv_name).isChecked = item.checked
        // Both backgrounds are set explicitly because rows are recycled; a changed checked flag
        // shows only after the row is rebound, for example through a notify call.
        if (item.checked) {
            helper.itemView.findViewById<ImageView>(R.id.iv_stuName).setBackgroundResource(R.mipmap.icon_stuname_bg_select)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.iv_stuName).setBackgroundResource(R.mipmap.icon_stuname_bg_unselect)
        }

    }
}
