/*
 * Binds each recommended question into item_expand_train, showing its brief rendered through
 * HtmlUtils.setText beside a type label that is the same for the whole list.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.RecQuesID
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

class ExpandTrainAdapter(
    private val typeName: String,
    data: MutableList<RecQuesID>
) : BaseQuickAdapter<RecQuesID, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_expand_train
    }

    override fun convert(helper: BaseViewHolder, item: RecQuesID?) {
        val view = helper.itemView
        val tvText = view.findViewById<TextView>(R.id.tv_content)
        // The double-bang throws a NullPointerException when the item or its quesBrief is null, so
        // every row needs a brief.
        tvText.text = HtmlUtils.setText(item?.quesBrief!!)
        val tvTypeName = view.findViewById<TextView>(R.id.tv_type_name)
        tvTypeName.text = typeName
    }
}
