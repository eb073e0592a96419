/*
 * Lists imported knowledge points, each row showing the item's name in tv_zsd.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ImportKlg

class KnowledgeListAdapter(
    layoutId: Int,
    data: MutableList<ImportKlg>
) : BaseQuickAdapter<ImportKlg, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: ImportKlg?) {

        // A null item or name sets null text, which TextView shows as empty.
        helper.itemView.findViewById<TextView>(R.id.tv_zsd).text = item?.name

    }

}
