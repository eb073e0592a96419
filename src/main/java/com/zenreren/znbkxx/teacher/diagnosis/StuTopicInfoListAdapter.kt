/*
 * Binds each TopicZsd into an item_master_grammar row. The row shows the point name followed by
 * its application label in brackets, then the test rate, pass score, excellent-student score, the
 * student's own score, the exam requirement and the topic. The bracketed label is drawn smaller
 * and coloured by its value, and decimals are rounded half up before display.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.TopicZsd
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import java.math.BigDecimal

class StuTopicInfoListAdapter(data: List<TopicZsd>) :
    BaseQuickAdapter<TopicZsd, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_master_grammar
    }

    override fun convert(helper: BaseViewHolder, item: TopicZsd?) {
        helper.itemView.apply {
            // item is asserted non-null, so a null entry in the data list throws here.
            val text = SpannableStringBuilder("${item!!.zsdString}(${item.application})")
            // 按考查频率设置括号内文字颜色
            val color = when (item.application) {
                "常考" -> "#00afff"
                "次常考" -> "#00c0a2"
                else -> "#999999"
            }
            // Labels other than the two named in the when above fall back to #999999.
            val colorSpan = ForegroundColorSpan(Color.parseColor(color))
            val sizeSpan = AbsoluteSizeSpan(10, true)
            // lastIndexOf finds the bracket appended above. For example, name abc with label X
            // gives abc(X), so both spans cover indexes 3 to 6. The true in AbsoluteSizeSpan makes
            // the 10 a dp size.
            text.setSpan(colorSpan, text.lastIndexOf("("), text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            text.setSpan(sizeSpan, text.lastIndexOf("("), text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.tv_words).text = text
            // Two decimal places, rounded half up, so 0.125 shows as 0.13.
            findViewById<TextView>(R.id.tv_test_rate).text = HtmlUtils.setText("测试概率:<font color='#00c0a2'>" +
                    BigDecimal(item.testRate).setScale(2, BigDecimal.ROUND_HALF_UP) + "</font>")
            findViewById<TextView>(R.id.tv_point).text = HtmlUtils.setText("达标分:<font color='#ff9900'>" +
                    item.standardScore + "</font>")
            // One decimal place, rounded half up, so 85.25 shows as 85.3; toPlainString keeps
            // exponent notation out of the text.
            findViewById<TextView>(R.id.tv_excellent_point).text = HtmlUtils.setText("优秀学生认知积分:<font color='#00afff'>" +
                    BigDecimal(item.excellentScore).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "分</font>")
            findViewById<TextView>(R.id.tv_personal_score).text =
                BigDecimal(item.personalScore).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
            findViewById<TextView>(R.id.tv_require).text = "考试要求:" + item.abilityCode
            findViewById<TextView>(R.id.tv_topic).text = "所属专题:" + item.topic
        }
    }
}
