/*
 * Binds HastenCallBean messages to item_message rows; BaseQuickAdapter inflates that layout and
 * calls convert for each row it shows. Each row gets its text through HtmlUtils.setText and its
 * createTime as stored.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.HastenCallBean
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

class MessageAdapter(data: MutableList<HastenCallBean>) : BaseQuickAdapter<HastenCallBean, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_message
    }

    override fun convert(helper: BaseViewHolder, item: HastenCallBean?) {
        helper.itemView.run {
            // The dot shows only while isRead is false, and GONE for a read message also frees the
            // dot's space.
            this.findViewById<ImageView>(R.id.iv_point).visibility = if (item!!.isRead) View.GONE else View.VISIBLE
            this.findViewById<TextView>(R.id.tv_content).text = HtmlUtils.setText(item.text)
            this.findViewById<TextView>(R.id.tv_time).text = item.createTime
        }
    }
}
