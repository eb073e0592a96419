/*
 * Shows each published class name as text in one row.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R

class PublishedClassAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(data) {

    /**
     * The layout is set here because the constructor passes only data to the base adapter.
     */
    init {
        mLayoutResId = R.layout.item_class_published
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.itemView.findViewById<TextView>(R.id.tv_class).text = item
    }
}
