/*
 * Shows paper summaries in one of four layouts, chosen through BaseMultiItemQuickAdapter by each
 * item's type value 0 to 3. Every row binds the paper name, a type label and the creation time. It
 * also registers child clicks for the adapter's child click listener.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.PaperBaseInfo

class HomeWorkAdapter(data: List<PaperBaseInfo>) :
    BaseMultiItemQuickAdapter<PaperBaseInfo, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_paper_1v1_unpublished)
        addItemType(1, R.layout.item_paper_1v1_hastencall)
        addItemType(2, R.layout.item_paper_1v1_comment)
        addItemType(3, R.layout.item_paper_1v1_finished)
    }

    override fun convert(helper: BaseViewHolder, item: PaperBaseInfo?) {
        // The same five child ids are registered for every layout.
        helper.addOnClickListener(R.id.card)
        helper.addOnClickListener(R.id.tv_edit)
        helper.addOnClickListener(R.id.tv_analyze)
        helper.addOnClickListener(R.id.tv_answer)
        helper.addOnClickListener(R.id.iv_hastencall)
        val contentView = helper.itemView
        contentView.findViewById<TextView>(R.id.tv_paper_name).text = item!!.paperName

        // layer 0 selects the first label, and any other layer value selects the second.
        contentView.findViewById<TextView>(R.id.tv_type_name).text = when {
            item.layer == 0 -> "语法专项"
            else -> "语言能力专项"
        }
        contentView.findViewById<TextView>(R.id.tv_time).text = item.createTime
    }
}
