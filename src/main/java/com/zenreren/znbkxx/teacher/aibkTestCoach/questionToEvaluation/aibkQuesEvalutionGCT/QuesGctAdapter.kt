/*
 * Binds each ItemEva of the analysis list to an item_gct_analysis row, showing its sort index, its
 * answer and its analysis as HTML text.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionGCT

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemEva
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

class QuesGctAdapter(data: List<ItemEva>) :
    BaseQuickAdapter<ItemEva, BaseViewHolder>(data) {

    override fun convert(helper: BaseViewHolder, item: ItemEva?) {
        val itemView: View = helper.itemView
        val tvTag = itemView.findViewById<TextView>(R.id.tv_stuAnswer)
        tvTag.text = "${item?.itemSortIndex}."
        val tvAnswer = itemView.findViewById<TextView>(R.id.tv_answer)
        // Alternative answers separated by "$/" are joined with "或"; a null item throws here.
        tvAnswer.text = HtmlUtils.setText(item?.itemAnswer!!.replace("$/", "或"))
        val tvAnalyze = itemView.findViewById<TextView>(R.id.tv_analyze)
        // A blank analysis shows the placeholder "...略".
        tvAnalyze.text = HtmlUtils.setText((if (item.itemAnalysis.isBlank()) "...略" else item.itemAnalysis))
    }

    init {
        // The row layout is assigned here rather than passed through the constructor.
        mLayoutResId = R.layout.item_gct_analysis

    }
}
