/*
 * Binds each Vocab into an item_master_words row, built the same way as StuTopicInfoListAdapter
 * rows. Here the label comes from applicationRequire, the requirement line shows examRequire, and
 * no topic line is written.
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
import com.zenreren.znbkxx.teacher.model.data.Vocab
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import java.math.BigDecimal

class StuVocabInfoListAdapter(data: List<Vocab>) :
    BaseQuickAdapter<Vocab, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_master_words
    }

    override fun convert(helper: BaseViewHolder, item: Vocab?) {
        helper.itemView.apply {
            // item is asserted non-null, so a null entry in the data list throws here.
            val text = SpannableStringBuilder("${item!!.zsdString}(${item.applicationRequire})")
            // 按考查频率设置括号内文字颜色
            val color = when (item.applicationRequire) {
                "常考" -> "#00afff"
                "次常考" -> "#00c0a2"
                else -> "#999999"
            }
            // Labels other than the two named in the when above fall back to #999999.
            val colorSpan = ForegroundColorSpan(Color.parseColor(color))
            val sizeSpan = AbsoluteSizeSpan(10, true)
            // The spans start at the bracket appended above. For example, name ab with label Y
            // gives ab(Y), so the spans cover indexes 2 to 5.
            text.setSpan(colorSpan, text.lastIndexOf("("), text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            text.setSpan(sizeSpan, text.lastIndexOf("("), text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.tv_words).text = text
            // Two decimal places, rounded half up, so 0.375 shows as 0.38.
            findViewById<TextView>(R.id.tv_test_rate).text = HtmlUtils.setText("测试概率:<font color='#00c0a2'>" +
                    BigDecimal(item.testRate).setScale(2, BigDecimal.ROUND_HALF_UP) + "</font>")
            findViewById<TextView>(R.id.tv_point).text = HtmlUtils.setText("达标分:<font color='#ff9900'>" +
                    item.standardScore + "</font>")
            findViewById<TextView>(R.id.tv_excellent_point).text = HtmlUtils.setText("优秀学生认知积分:<font color='#00afff'>" +
                    BigDecimal(item.excellentScore).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "分</font>")
            // One decimal place, with no unit, so 7.25 shows as 7.3.
            findViewById<TextView>(R.id.tv_personal_score).text =
                BigDecimal(item.personalScore).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
            findViewById<TextView>(R.id.tv_require).text = "考试要求:" + item.examRequire
        }
    }
}
