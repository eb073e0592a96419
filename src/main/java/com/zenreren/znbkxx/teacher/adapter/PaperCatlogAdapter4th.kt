/*
 * Renders the fourth level of the paper catalog, one item_paperlibrary row per Four, with 9sp text
 * and a 25f row height, the smallest of the per-level adapters. It wraps fourName after five
 * characters and colours the text and background by isSelected. The arrow is always hidden,
 * because this level has no further list beneath it to open.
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
import com.zenreren.znbkxx.teacher.model.data.Four
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class PaperCatlogAdapter4th(data: MutableList<Four>) : BaseQuickAdapter<Four, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_paperlibrary
    }

    override fun convert(helper: BaseViewHolder, item: Four?) {
        helper.itemView.run {
            val tv = this.findViewById<TextView>(R.id.tv_catalog)
            var catlog = item!!.fourName
            // Names longer than five characters wrap after the fifth one
            if (catlog.length > 5) {
                catlog = "${catlog.substring(0,5)}\n${catlog.substring(5,catlog.length)}"
            }
            tv.text = catlog
            tv.textSize = 9f
            tv.setTextColor(Color.parseColor(if (item.isSelected) "#00afff" else "#333333"))
            // The arrow stays INVISIBLE even when selected, so its space is kept but nothing is
            // drawn.
            this.findViewById<ImageView>(R.id.iv_arrow).visibility = View.INVISIBLE
            layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 25f))
            setBackgroundColor(Color.parseColor(if (item.isSelected) "#e1f3ff" else "#00000000"))
        }
    }
}
