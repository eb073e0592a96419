/*
 * Binds TopicZsd items to item_unstudy_vocab rows, showing zsdString and testRate rounded to two
 * decimals. The percent text colour depends on the type given at construction.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.TopicZsd

import java.math.BigDecimal

class UnStudyTopicListAdapter(val type: Int, data: MutableList<TopicZsd>) :
    BaseQuickAdapter<TopicZsd, BaseViewHolder>(data) {
    init {
        // The row layout is set here because the superclass constructor receives only the data.
        mLayoutResId = R.layout.item_unstudy_vocab
    }

    override fun convert(helper: BaseViewHolder, item: TopicZsd?) {
        helper.itemView.let {
            it.findViewById<TextView>(R.id.tv_vocab).text = item?.zsdString
            it.findViewById<TextView>(R.id.tv_percent).apply {
                setTextColor(
                    Color.parseColor(
                        when (type) {
                            // Types 0 and 1 get their own colours; every other type is grey.
                            0 -> "#00afff"
                            1 -> "#22d7bb"
                            else -> "#999999"
                        }
                    )
                )
                // Rounds half up to two places, so 12.125 becomes "12.13". toPlainString avoids
                // exponent notation in the shown text.
                text = BigDecimal(item?.testRate).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
            }
        }
    }
}
