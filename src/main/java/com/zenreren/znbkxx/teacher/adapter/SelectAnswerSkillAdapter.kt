/*
 * Lists answer-skill cards, each with a title, body text and one add/cancel button whose look
 * follows the item's isSelect flag.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.AnswerSkillData

class SelectAnswerSkillAdapter(
    val listener: View.OnClickListener,
    data: ArrayList<AnswerSkillData>
) :
    BaseQuickAdapter<AnswerSkillData, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.item_answer_skill_card
    }

    override fun convert(helper: BaseViewHolder, item: AnswerSkillData) {
        helper.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
        helper.itemView.findViewById<TextView>(R.id.tv_text).text = item.mainContext

        // The one listener from the constructor is attached to every card's button and receives
        // only the button view, not the item; the button is redrawn only after isSelect changes
        // and the row is rebound.
        helper.itemView.findViewById<TextView>(R.id.tv_add).setOnClickListener(listener)

        // Both branches set text, colour and background so a recycled button never keeps the other
        // state.
        if (item.isSelect) {
            helper.itemView.findViewById<TextView>(R.id.tv_add).text = "取消"
            helper.itemView.findViewById<TextView>(R.id.tv_add).setTextColor(Color.parseColor("#00afff"))
            helper.itemView.findViewById<TextView>(R.id.tv_add).setBackgroundResource(R.drawable.aibk_bg_cancel)
        } else {
            helper.itemView.findViewById<TextView>(R.id.tv_add).text = "添加"
            helper.itemView.findViewById<TextView>(R.id.tv_add).setTextColor(Color.parseColor("#ffffff"))
            helper.itemView.findViewById<TextView>(R.id.tv_add).setBackgroundResource(R.drawable.aibk_bg_add)
        }
    }
}
