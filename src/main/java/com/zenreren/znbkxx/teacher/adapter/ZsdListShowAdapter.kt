/*
 * Shows the chosen knowledge points as styled tags. Rows whose isSelect is 0 are hidden instead of
 * removed, so the data list itself stays unchanged.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ImportKlg
import kotlinx.android.synthetic.main.item_zsd_detail.view.*

/**
 * 知识点筛选结果列表
 */
class ZsdListShowAdapter(data: MutableList<ImportKlg>) :
    BaseQuickAdapter<ImportKlg, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.item_zsd_detail
    }

    override fun convert(helper: BaseViewHolder, item: ImportKlg?) {
        helper.itemView.run {
            // Only isSelect 0 hides a row; a null item or any other value stays visible. GONE also
            // drops the hidden row's space.
            visibility = if (item != null && item.isSelect == 0) View.GONE else View.VISIBLE
            // zsdName is preferred; name is used only when zsdName is null.
            tv_zsd.text = item?.zsdName ?: item?.name
            tv_zsd.setTextColor(Color.parseColor("#ffffff"))
            tv_zsd.setBackgroundResource(R.drawable.aibk_bg_zsd_select)

        }

    }
}
