/*
 * Renders the top level of a paper catalog as item_paperlibrary rows, one per PaperCatlog, through
 * BaseQuickAdapter's convert callback. Every bind rewrites the text, colours, arrow and row size
 * from the item alone, so a recycled row never keeps another item's selected look. The arrow shows
 * only for the selected item whose twoList is not empty.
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
import com.zenreren.znbkxx.teacher.model.data.PaperCatlog
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class PaperCatlogAdapter(data: MutableList<PaperCatlog>) : BaseQuickAdapter<PaperCatlog, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_paperlibrary
    }

    override fun convert(helper: BaseViewHolder, item: PaperCatlog?) {
        helper.itemView.run {
            val tv = this.findViewById<TextView>(R.id.tv_catalog)
            var catlog = item!!.oneName
            // Names longer than five characters wrap after the fifth one
            if (catlog.length > 5) {
                // A seven-character name such as ABCDEFG becomes ABCDE, a line break, then FG,
                // while names of five characters or fewer stay as they are.
                catlog = "${catlog.substring(0,5)}\n${catlog.substring(5,catlog.length)}"
            }
            tv.text = catlog
            tv.textSize = 12f
            tv.setTextColor(Color.parseColor(if (item.isSelected) "#00afff" else "#333333"))
            this.findViewById<ImageView>(R.id.iv_arrow).visibility = if (item.isSelected && item.twoList.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 40f))
            // The unselected colour has zero alpha in ARGB, so the row background is transparent.
            setBackgroundColor(Color.parseColor(if (item.isSelected) "#e1f3ff" else "#00000000"))
        }
    }
}
