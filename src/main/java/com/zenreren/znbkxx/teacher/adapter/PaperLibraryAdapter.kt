/*
 * Renders one level of a generic catalog into item_paperlibrary rows, and the level number passed
 * in as catalog decides the text size and row height. Unlike the per-level adapters, it shows the
 * catalog text without wrapping and sizes the row width to its content. The arrow appears only on
 * a selected item whose hasChild is true.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Constraints

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.PaperLibraryCatalog
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class PaperLibraryAdapter(private val catalog: Int, data: MutableList<PaperLibraryCatalog>) : BaseQuickAdapter<PaperLibraryCatalog, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_paperlibrary
    }

    override fun convert(helper: BaseViewHolder, item: PaperLibraryCatalog?) {
        helper.itemView.run {
            val tv = this.findViewById<TextView>(R.id.tv_catalog)
            tv.text = item!!.catalog
            // Deeper catalog levels get smaller text and shorter rows
            tv.textSize = (12 - (catalog - 1)).toFloat()
            tv.setTextColor(Color.parseColor(if (item.isSelected) "#00afff" else "#333333"))
            this.findViewById<ImageView>(R.id.iv_arrow).visibility = if (item.isSelected && item.hasChild) View.VISIBLE else View.INVISIBLE
            // Level 1 gives 12sp and 40f, level 2 gives 11sp and 35f, and level 4 gives 9sp and
            // 25f, so each deeper level takes 1sp and 5f off, matching the per-level adapters.
            layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mContext, (40 - (catalog - 1) * 5).toFloat()))
            setBackgroundColor(Color.parseColor(if (item.isSelected) "#e1f3ff" else "#00000000"))
        }
    }
}
