/*
 * Lists knowledge points as checkable items whose state mirrors each ImportKlg's isSelect flag.
 * User toggles are written back into that same data list, so the caller reads the selections from
 * the list it passed in.
 */
package com.zenreren.znbkxx.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ImportKlg
import kotlinx.android.synthetic.main.item_zsd.view.*

/**
 * 知识点列表
 */
class ZSdListAdapter(data: MutableList<ImportKlg>) :
    BaseQuickAdapter<ImportKlg, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.item_zsd
    }

    override fun convert(helper: BaseViewHolder, item: ImportKlg?) {
        helper.itemView.run {
            tv_zsd.text = item?.name
            // A null item, or any isSelect other than 1, shows as unchecked.
            tv_zsd.isChecked = item != null && item.isSelect == 1
            //选中回调
            tv_zsd.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    // The listener is replaced on every bind and reads layoutPosition when
                    // toggled, so the write goes to the row currently shown.
                    data[helper.layoutPosition].isSelect = 1
                } else
                    data[helper.layoutPosition].isSelect = 0
            }
        }

    }
}
