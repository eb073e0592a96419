/*
 * Renders the third level of the paper catalog, one item_paperlibrary row per Three, with 10sp
 * text and a 30f row height. Like the upper levels, it wraps threeName after five characters and
 * colours the text and background by isSelected. The arrow is always hidden here, because convert
 * sets it to INVISIBLE whatever the item holds.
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
import com.zenreren.znbkxx.teacher.model.data.Three
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class PaperCatlogAdapter3rd(data: List<Three>) : BaseQuickAdapter<Three, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_paperlibrary
    }

    override fun convert(helper: BaseViewHolder, item: Three?) {
        helper.itemView.run {
            val tv = this.findViewById<TextView>(R.id.tv_catalog)
            var catlog = item!!.threeName
            // Names longer than five characters wrap after the fifth one
            if (catlog.length > 5) {
                catlog = "${catlog.substring(0,5)}\n${catlog.substring(5,catlog.length)}"
            }
            tv.text = catlog
            tv.textSize = 10f
            tv.setTextColor(Color.parseColor(if (item.isSelected) "#00afff" else "#333333"))
            // INVISIBLE keeps the arrow's space in the shared layout while never drawing it, even
            // for a selected item.
            this.findViewById<ImageView>(R.id.iv_arrow).visibility = View.INVISIBLE
            layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 30f))
            setBackgroundColor(Color.parseColor(if (item.isSelected) "#e1f3ff" else "#00000000"))
        }
    }
}
