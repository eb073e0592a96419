/*
 * Shows one card per question type with its name, average score rate and share of all questions.
 * Each card's background colour cycles by position. The share is computed on every bind by summing
 * count over the whole data list, so it always reflects the adapter's current items.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.Type

import java.math.BigDecimal
import java.math.RoundingMode

class QuestionTypeAdapter(layoutResId: Int, data: MutableList<Type>) :
    BaseQuickAdapter<Type, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Type) {
        val pos = helper.layoutPosition
        val totalCount = getTotalCount()
        val view = helper.itemView
        // The type-name and score-rate views are looked up null-safely, so a layout without them
        // is skipped. The percent view and the cl container must exist.
        view.findViewById<TextView>(R.id.tv_questiontype)?.let {
            it.text = if (item.genreName.isNotBlank()) {
                item.genreName
            } else {
                item.typeName
            }
        }
        view.findViewById<TextView>(R.id.tv_read_num)?.let {
            // An average score rate of 0.8 shows as "80.00%".
            it.text = BigDecimal.valueOf(item.avgScoreRate).multiply(BigDecimal(100)).setScale(
                2,
                RoundingMode.HALF_UP
            ).toString() + "%"
        }
        view.findViewById<TextView>(R.id.tv_percent_num).text =
            BigDecimal(if (totalCount == 0) 0.0 else item.count.toDouble() / totalCount.toDouble() * 100).setScale(
                2, RoundingMode.HALF_UP
            ).toString() + "%"
        view.findViewById<ConstraintLayout>(R.id.cl)
            .setBackgroundResource(
                when (pos % 3) {
                    0 -> R.mipmap.questype_bg_blue
                    1 -> R.mipmap.questype_bg_yellow
                    else -> R.mipmap.questype_bg_red
                }
            )
    }

    private fun getTotalCount(): Int {
        var sum = 0
        for (i in 0 until data.size) {
            sum += data[i].count
        }
        return sum
    }
}
