/*
 * Binds a two-level grammar list in which type-0 rows are topic headers (SubsetGrammer) and type-1
 * rows are per-point detail rows (GrammerZsd). Each header shows its score rate as a percentage. A
 * header's arrow, background and hint color are rebuilt on every bind from its mExpanded flag.
 * Tapping a header passes its position to the adapter's expand or collapse. Detail rows choose
 * their background from their index and size, so that only the last row of a group gets the
 * rounded bottom.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.GrammerZsd
import com.zenreren.znbkxx.teacher.model.SubsetGrammer

import java.math.BigDecimal
import java.math.RoundingMode

class GrammarListAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * convert casts the item according to these type numbers, so a header item must report type 0
     * and a detail item type 1, or the cast fails.
     */
    init {
        addItemType(0, R.layout.item_grammar_title)
        addItemType(1, R.layout.item_grammar_sub)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val view = helper.itemView
        when (helper.itemViewType) {
            0 -> {
                val grammer = item as SubsetGrammer
                view.findViewById<TextView>(R.id.tv_text).text = grammer.u_TopicName
                val scoreRate = grammer.u_TopicScoreRate
                // The rate is a fraction scaled to a percent and rounded half-up to two places,
                // then stripped of trailing zeros. For example, 0.8567 gives 85.67%, 0.85 gives
                // 85.00 and then 85%, and 1 gives 100.00, which strips to 1E+2 and prints as 100%
                // through toPlainString.
                val scoreRateStr = scoreRate.multiply(BigDecimal(100))
                    .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%"

                view.findViewById<TextView>(R.id.tv_hint).text = scoreRateStr
                if (grammer.mExpanded) {
                    // Only these three level strings set a hint color; any other value leaves the
                    // color the view already had.
                    when (grammer.u_MasteredLevel) {
                        "较好" -> {
                            view.findViewById<TextView>(R.id.tv_hint)
                                .setTextColor(Color.parseColor("#0099ff"))
                        }
                        "一般" -> {
                            view.findViewById<TextView>(R.id.tv_hint)
                                .setTextColor(Color.parseColor("#00aa00"))
                        }
                        "较差" -> {
                            view.findViewById<TextView>(R.id.tv_hint)
                                .setTextColor(Color.parseColor("#ff6565"))
                        }
                    }
                    view.findViewById<ImageView>(R.id.iv_arrow)
                        .setImageResource(R.mipmap.aibk_icon_arrow_up_blue)
                    view.findViewById<ConstraintLayout>(R.id.cl)
                        .setBackgroundResource(R.drawable.aibk_item_light_blue_radius_2)
                } else {
                    // Collapsed headers reset the color, arrow and background, because a recycled
                    // view keeps whatever an expanded bind set.
                    view.findViewById<TextView>(R.id.tv_hint)
                        .setTextColor(Color.parseColor("#333333"))
                    view.findViewById<ImageView>(R.id.iv_arrow)
                        .setImageResource(R.mipmap.aibk_icon_arrow_down_grammar)
                    view.findViewById<ConstraintLayout>(R.id.cl)
                        .setBackgroundResource(R.drawable.aibk_item_light_grey_radius_2)
                }
                // A new listener is set on every bind, and layoutPosition is read at click time,
                // so it reflects the row's current place after rows were inserted or removed.
                view.setOnClickListener {
                    if (grammer.mExpanded) {
                        collapse(helper.layoutPosition)
                    } else {
                        expand(helper.layoutPosition)

                    }
                }
            }

            1 -> {
                val grammerZsd = item as GrammerZsd
                view.findViewById<TextView>(R.id.tv_grammar).text = grammerZsd.zsdString
                // The test rate is rounded half-up to one place, so 3.25 shows as 3.3 and 3.0
                // shows as 3.
                view.findViewById<TextView>(R.id.tv_test_rate).text =
                    grammerZsd.testRate.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros()
                        .toPlainString()
                val scoreRate = grammerZsd.scoreRate
                val scoreRateStr =
                    scoreRate.multiply(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP)
                        .stripTrailingZeros().toPlainString()
                view.findViewById<TextView>(R.id.tv_master).text =
                    scoreRateStr + "%"
                view.findViewById<TextView>(R.id.tv_index).text = grammerZsd.personalScore.setScale(2,
                    RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                // The last row of a group (index + 1 == size) gets the rounded-bottom drawable and
                // every other row a flat fill. With size 3, indices 0 and 1 are flat and index 2
                // is rounded, and a lone row (index 0, size 1) is rounded.
                if (grammerZsd.index == 0) {
                    if (grammerZsd.size == 1) {
                        view.setBackgroundResource(R.drawable.aibk_item_light_blue_radius_2_bottom)
                    } else {
                        view.setBackgroundColor(Color.parseColor("#f2faff"))
                    }

                } else {
                    if (grammerZsd.index + 1 < grammerZsd.size) {
                        view.setBackgroundColor(Color.parseColor("#f2faff"))

                    } else {
                        view.setBackgroundResource(R.drawable.aibk_item_light_blue_radius_2_bottom)

                    }

                }
            }
        }
    }
}
