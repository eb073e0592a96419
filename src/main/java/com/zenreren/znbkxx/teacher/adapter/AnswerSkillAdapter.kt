/*
 * Binds each AnswerSkillCom row: it styles the comment button by whether isComment is 0, shows the
 * type title, splits the answer count and the rounded loss rate into two-color spans, and picks a
 * type icon from the typeNo code. The button is registered as a child click target, so taps on it
 * reach the adapter's child-click listener instead of the row click.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.AnswerSkillCom
import java.math.BigDecimal

class AnswerSkillAdapter(data: List<AnswerSkillCom>) : BaseQuickAdapter<AnswerSkillCom, BaseViewHolder>(data) {

    /**
     * The constructor passes only the data list, so the row layout is assigned here, before any
     * view holder is created.
     */
    init {
        this.mLayoutResId = R.layout.aibk_item_latest_skill
    }

    override fun convert(helper: BaseViewHolder?, item: AnswerSkillCom?) {
        helper!!.addOnClickListener(R.id.btn_comment)
        val itemView = helper.itemView

        // Only isComment 0 gets the first label and color scheme; any other value gets the second
        // one.
        if (item?.isComment == 0){
            itemView.findViewById<TextView>(R.id.btn_comment).text = "技巧讲评"
            itemView.findViewById<TextView>(R.id.btn_comment).setTextColor(Color.parseColor("#00afff"))
            itemView.findViewById<TextView>(R.id.btn_comment).setBackgroundResource(R.drawable.aibk_1v1_bg_e5f8ff)
        }else{
            itemView.findViewById<TextView>(R.id.btn_comment).text = "再次讲评"
            itemView.findViewById<TextView>(R.id.btn_comment).setTextColor(Color.parseColor("#ff6f2f"))
            itemView.findViewById<TextView>(R.id.btn_comment).setBackgroundResource(R.drawable.aibk_1v1_bg_fdf1eb)
        }

        // A non-empty genreName wins; typeName is shown only when genreName is empty.
        itemView.findViewById<TextView>(R.id.tv_type).text = if(item!!.genreName.length > 0) item.genreName else item.typeName
        val text = SpannableString("作答总次数：${item.answerNum}次")
        // The label span ends just before the full-width colon and the value span starts at it, so
        // the colon takes the value color; for answerNum 5 the text "作答总次数：5次" splits at index 5.
        text.setSpan(ForegroundColorSpan(Color.parseColor("#788aa4")), 0, text.lastIndexOf("："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(Color.parseColor("#00afff")), text.lastIndexOf("："), text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        itemView.findViewById<TextView>(R.id.tv_answer_num).text = text

        // Rounded half up to a whole percent; lossRate 0.125 shows "13%".
        val lossRateText = SpannableString("平均失分率：${BigDecimal.valueOf(item.lossRate).multiply(BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP)}%")
        // Same split as the answer count: label color up to the colon, value color from the colon
        // through the percent sign.
        lossRateText.setSpan(ForegroundColorSpan(Color.parseColor("#788aa4")), 0, lossRateText.lastIndexOf("："), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        lossRateText.setSpan(ForegroundColorSpan(Color.parseColor("#f97676")), lossRateText.lastIndexOf("："), lossRateText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        itemView.findViewById<TextView>(R.id.tv_lost_percent).text = lossRateText

        // 按题型编号选择图标
        when(item.typeNo){
            "Q", "b", "d", "k",
            "f", "g", "V", "W", "X" -> itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.mipmap.aibk_icon_wrong_write)
            "S", "x",
            "E", "F", "G" -> itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.mipmap.aibk_icon_wrong_listen)
            else -> itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.mipmap.aibk_icon_wrong_choice)
        }
    }

}
