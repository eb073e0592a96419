/*
 * Shows each not-reviewed student's name in a text view whose width is fixed to about 86.7 dp,
 * which is 65 × 4/3 converted by DensityUtils.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.NotReviewed
import com.zenreren.znbkxx.teacher.utils.DensityUtils

class ReviewedAdapter(resId: Int, data: MutableList<NotReviewed>) :
    BaseQuickAdapter<NotReviewed, BaseViewHolder>(resId, data) {
    override fun convert(helper: BaseViewHolder, item: NotReviewed?) {
        val view = helper.itemView
        val layoutParams = view.findViewById<TextView>(R.id.tv).layoutParams
        layoutParams.width = DensityUtils.dp2px(mContext, 65f * 4 / 3)
        view.findViewById<TextView>(R.id.tv).let {
            // Setting the params back, not just changing their width, makes the view request a new
            // layout with that width.
            it.layoutParams = layoutParams
        }
        view.findViewById<TextView>(R.id.tv).let {
            // A null item leaves the text null.
            it.text = item?.stuName
        }
    }
}
