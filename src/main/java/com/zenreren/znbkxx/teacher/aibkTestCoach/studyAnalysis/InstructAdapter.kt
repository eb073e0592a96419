/*
 * Binds one row per PaperTypeName into a list of paper-type statistics. Each row shows the average
 * score rate, plus a label with the paper count and its share, in a colour picked by the row's
 * position. convert writes the score-rate text first. A when on the row position then sets the
 * same colour on both the InstructLineView marker and tv_instruct, and fills that label. What each
 * row means comes only from its position, so the data must arrive in the order of the six labels.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperTypeName
import java.math.BigDecimal

class InstructAdapter(layoutResId: Int, instructData: List<PaperTypeName> ) :
    BaseQuickAdapter<PaperTypeName, BaseViewHolder>(layoutResId, instructData) {
    override fun convert(helper: BaseViewHolder, item: PaperTypeName?) {
        val itemView=helper.itemView
        // item is dereferenced with !!, so a null item throws here. The value times 100 goes
        // through its string form into a BigDecimal and is rounded half-up to no decimals, so
        // 0.875 becomes 87.5 and shows as 88%.
        itemView.findViewById<TextView>(R.id.tv_score_rate).text="平均得分率："+
                BigDecimal((item!!.scoreRate*100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)+"%"
        // Positions 0 to 5 each have a fixed label and colour. Any other position matches no
        // branch, so the marker and tv_instruct keep whatever an earlier bind of the recycled view
        // set.
        when(helper.adapterPosition){
            0->{
                itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(itemView.resources.getColor(R.color.cff7070))
                itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(itemView.resources.getColor(R.color.cff7070))
                // The label is the type name, then item.count, then item.rate rounded the same way
                // as the score rate; count 3 and rate 0.25 give the name followed by 3份（25%）.
                itemView.findViewById<TextView>(R.id.tv_instruct).text="教材复习"+item.count.toString()+"份（"+
                        BigDecimal((item.rate*100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)+"%）"
            }
            1->{
                itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(itemView.resources.getColor(R.color.c2dbcff))
                itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(itemView.resources.getColor(R.color.c2dbcff))
                itemView.findViewById<TextView>(R.id.tv_instruct).text="专题复习"+item.count.toString()+"份（"+
                        BigDecimal((item.rate*100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)+"%）"
            }
            2->{
                itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(itemView.resources.getColor(R.color.cff9b00))
                itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(itemView.resources.getColor(R.color.cff9b00))
                itemView.findViewById<TextView>(R.id.tv_instruct).text="基础复习"+item.count.toString()+"份（"+
                        BigDecimal((item.rate*100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)+"%）"
            }
            3->{
                itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(itemView.resources.getColor(R.color.c22d7bb))
                itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(itemView.resources.getColor(R.color.c22d7bb))
                itemView.findViewById<TextView>(R.id.tv_instruct).text="拓展复习"+item.count.toString()+"份（"+
                        BigDecimal((item.rate*100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)+"%）"
            }
            4->{
                itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(itemView.resources.getColor(R.color.c3261fa))
                itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(itemView.resources.getColor(R.color.c3261fa))
                itemView.findViewById<TextView>(R.id.tv_instruct).text="校本试卷"+item.count.toString()+"份（"+
                        BigDecimal((item.rate*100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)+"%）"
            }
            5->{
                itemView.findViewById<InstructLineView>(R.id.view_instruct).setPaintColor(itemView.resources.getColor(R.color.cb143ff))
                itemView.findViewById<TextView>(R.id.tv_instruct).setTextColor(itemView.resources.getColor(R.color.cb143ff))
                itemView.findViewById<TextView>(R.id.tv_instruct).text="模考复习"+item.count.toString()+"份（"+
                        BigDecimal((item.rate*100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)+"%）"
            }
        }

    }
}
