/*
 * Renders the second level of the paper catalog, one item_paperlibrary row per Two, in the same
 * steps as the top-level adapter but with smaller sizes. On every bind, convert sets the wrapped
 * twoName, an 11sp text size, the selection colours, the arrow and a 35f row height, so recycled
 * rows carry nothing over. The arrow shows only for the selected item whose threeList is not
 * empty.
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
import com.zenreren.znbkxx.teacher.model.data.Two
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class PaperCatlogAdapter2nd(data: List<Two>) : BaseQuickAdapter<Two, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_paperlibrary
    }

    override fun convert(helper: BaseViewHolder, item: Two?) {
        helper.itemView.run {
            val tv = this.findViewById<TextView>(R.id.tv_catalog)
            var catlog = item!!.twoName
            // Names longer than five characters wrap after the fifth one
            if (catlog.length > 5) {
                catlog = "${catlog.substring(0,5)}\n${catlog.substring(5,catlog.length)}"
            }
            tv.text = catlog
            tv.textSize = 11f
            tv.setTextColor(Color.parseColor(if (item.isSelected) "#00afff" else "#333333"))
            // An unselected item, or a selected one with no third level under it, keeps the
            // arrow's space but hides it.
            this.findViewById<ImageView>(R.id.iv_arrow).visibility = if (item.isSelected && item.threeList.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            layoutParams = Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 35f))
            setBackgroundColor(Color.parseColor(if (item.isSelected) "#e1f3ff" else "#00000000"))
        }
    }
}
