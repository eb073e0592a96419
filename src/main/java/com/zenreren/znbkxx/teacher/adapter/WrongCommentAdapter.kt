/*
 * Renders wrong-answer questions as cards with a type label, loss rate, answer time, a type icon
 * and a comment button. The button's label and colours depend on isComment. Its clicks are
 * registered as child clicks, so the host handles commenting through the adapter's child-click
 * listener.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.Ques
import kotlinx.android.synthetic.main.aibk_item_latest_skill.view.*
import java.math.BigDecimal

class WrongCommentAdapter(data: MutableList<Ques>) :
    BaseQuickAdapter<Ques, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.aibk_item_latest_skill
    }

    override fun convert(helper: BaseViewHolder, item: Ques?) {
        helper.addOnClickListener(R.id.btn_comment)
        helper.itemView.run {
            // Only isComment 0 gets the first-comment style; any other value, or a null item,
            // falls through to the repeat-comment style.
            if (item != null  && item.isComment == 0) {
                btn_comment.text = "错题讲评"
                btn_comment.setTextColor(Color.parseColor("#00afff"))
                btn_comment.setBackgroundResource(R.drawable.aibk_1v1_bg_e5f8ff)
            } else {//再次讲评
                btn_comment.text = "再次讲评"
                btn_comment.setTextColor(Color.parseColor("#ff6f2f"))
                btn_comment.setBackgroundResource(R.drawable.aibk_1v1_bg_fdf1eb)
            }
            // genreName is shown unless it is an empty string, in which case typeName is used.
            tv_type.text= if (item!!.genreName.isEmpty()) item.typeName else item.genreName
            // lossRate is scaled by 100 and rounded half-up to a whole number, so 0.456 becomes
            // 45.6 and then 46, shown as 46%.
            val spannableStr = SpannableString("失分率：" + BigDecimal.valueOf(item.lossRate).multiply(BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP) + "%")
            // The label before the full-width colon gets the first colour, and the colon through
            // the end gets the second; lastIndexOf finds the split point whatever the label
            // length.
            spannableStr.setSpan(ForegroundColorSpan(Color.parseColor("#788aa4")), 0, spannableStr.lastIndexOf("："), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStr.setSpan(ForegroundColorSpan(Color.parseColor("#00afff")), spannableStr.lastIndexOf("："), spannableStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_answer_num.text = spannableStr
            // Keeps only the part of answerDate before the last "T" and swaps dashes for dots, so
            // "yyyy-MM-ddThh:mm" becomes "yyyy.MM.dd".
            tv_lost_percent.text = "作答时间："+item.answerDate.substring(startIndex = 0, endIndex = item.answerDate.lastIndexOf("T")).replace("-",".")

            //不同题型展示不同图标
            iv_type.setImageResource(when(item.typeNo){
                "Q", "b", "d", "k", "f" , "g", "V", "W", "X" ->R.mipmap.aibk_icon_wrong_write
                "E","F","G","S","x"->R.mipmap.aibk_icon_wrong_listen
                else ->R.mipmap.aibk_icon_wrong_choice
            })
        }
    }
}
