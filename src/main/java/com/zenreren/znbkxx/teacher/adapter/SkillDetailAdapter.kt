/*
 * Shows one comment row per answering skill, rendering HTML from that skill's first answer-skill
 * entry.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.AnsweringSkill
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

class SkillDetailAdapter(data: ArrayList<AnsweringSkill>) :
    BaseQuickAdapter<AnsweringSkill, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.item_skilldetail_comment
    }

    override fun convert(helper: BaseViewHolder, item: AnsweringSkill) {

        // Only element 0 is shown; an empty answerSkillDataList makes get(0) throw, so each skill
        // needs at least one entry.
        helper.itemView.findViewById<TextView>(R.id.tv_content).text = HtmlUtils.setText(item.answerSkillDataList.get(0).mainContext)

    }
}
