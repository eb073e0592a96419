/*
 * Binds one row per paper-type statistic. Every row shows the item's average score rate as a
 * rounded whole percent. The row's position alone picks its review category, the shared colour of
 * its InstructLineView and label, and a label built from the item's count and rate. The list
 * passed in must therefore be ordered to match positions 0 through 6. BaseQuickAdapter calls
 * convert once each time a row is bound, and every view is looked up by id on each call.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuPaperTypeName
import java.math.BigDecimal

/**
 * The layout given as layoutResId must hold tv_score_rate, tv_instruct and an InstructLineView
 * with id view_instruct, because convert finds each by id.
 */
class StuInstructAdapter(layoutResId: Int, instructData: List<StuPaperTypeName>) :
    BaseQuickAdapter<StuPaperTypeName, BaseViewHolder>(layoutResId, instructData) {

    /**
     * A null item throws a NullPointerException at the !! below; after that first use, item is
     * smart-cast to non-null for the branches that follow.
     */
    override fun convert(helper: BaseViewHolder, item: StuPaperTypeName?) {
        // scoreRate is read as a fraction: it is multiplied by 100, printed as a string and
        // rounded half up to zero decimals, so 0.875 becomes 87.5 and shows as 88%. Building the
        // BigDecimal from the string rounds the printed decimal digits rather than the double's
        // exact binary value.
        helper.itemView.findViewById<TextView>(R.id.tv_score_rate).text =
            "平均得分率：${BigDecimal((item!!.scoreRate * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%"
        // The category comes from adapterPosition, not from any field of item. Positions outside 0
        // to 6 match no branch, so their line colour and label text are left as they already were.
        when (helper.adapterPosition) {
            0 -> {
                // The line view and the label use the same colour resource in each branch, so both
                // mark the same category.
                helper.itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(
                    helper.itemView.resources.getColor(
                        R.color.cffba4f
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(
                    helper.itemView.resources.getColor(
                        R.color.cffba4f
                    )
                )
                // The label's percentage is rounded the same way as scoreRate: with count 3 and
                // rate 0.25, it shows 3 papers with 25% in brackets.
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).text =
                    "基础复习${item.count}份（${BigDecimal((item.rate * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%）"
            }
            1 -> {
                helper.itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(
                    helper.itemView.resources.getColor(
                        R.color.c22d7bb
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(
                    helper.itemView.resources.getColor(
                        R.color.c22d7bb
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).text =
                    "拓展复习${item.count}份（${BigDecimal((item.rate * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%）"
            }
            // Each branch repeats the same three steps: line colour, label colour, then label
            // text. Only the colour resource and the label prefix change.
            2 -> {
                helper.itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(
                    helper.itemView.resources.getColor(
                        R.color.cca7fff
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(
                    helper.itemView.resources.getColor(
                        R.color.cca7fff
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).text =
                    "模考复习${item.count}份（${BigDecimal((item.rate * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%）"
            }
            3 -> {
                helper.itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(
                    helper.itemView.resources.getColor(
                        R.color.c48c845
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(
                    helper.itemView.resources.getColor(
                        R.color.c48c845
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).text =
                    "教材复习${item.count}份（${BigDecimal((item.rate * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%）"
            }
            4 -> {
                helper.itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(
                    helper.itemView.resources.getColor(
                        R.color.c2dbcff
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(
                    helper.itemView.resources.getColor(
                        R.color.c2dbcff
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).text =
                    "专题复习${item.count}份（${BigDecimal((item.rate * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%）"
            }
            5 -> {
                helper.itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(
                    helper.itemView.resources.getColor(
                        R.color.c6589fb
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(
                    helper.itemView.resources.getColor(
                        R.color.c6589fb
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).text =
                    "校本试卷${item.count}份（${BigDecimal((item.rate * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%）"
            }
            // Position 6 is the last case handled. Its label puts the count straight before the
            // bracketed percent, with no unit after it.
            6 -> {
                helper.itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(
                    helper.itemView.resources.getColor(
                        R.color.cff7f7f
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(
                    helper.itemView.resources.getColor(
                        R.color.cff7f7f
                    )
                )
                helper.itemView.findViewById<TextView>(R.id.tv_instruct).text =
                    "校本化复习方案${item.count}（${BigDecimal((item.rate * 100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%）"
            }
        }
    }
}
