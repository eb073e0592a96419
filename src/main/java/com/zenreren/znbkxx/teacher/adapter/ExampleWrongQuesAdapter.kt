/*
 * Renders each ClassicWrongQue as a card showing its source paper, its loss rate as a whole
 * percent, its brief rendered as HTML, and its record date. Every card also shows the same
 * typeName passed to the constructor.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.ClassicWrongQue
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import java.math.BigDecimal

class ExampleWrongQuesAdapter(private val typeName: String, data: List<ClassicWrongQue>) :
    BaseQuickAdapter<ClassicWrongQue, BaseViewHolder>(data) {
    init {
        mLayoutResId = R.layout.item_example_wrongproblem
    }

    override fun convert(helper: BaseViewHolder, item: ClassicWrongQue?) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.tv_from).text = "来源：${item!!.paperName}"
            // Turns the loseRate fraction into a whole percent, rounded half-up. For example,
            // 0.125 becomes 12.5 and then 13%. BigDecimal.valueOf works from the double's string
            // form.
            findViewById<TextView>(R.id.tv_percent).text =
                "失分率：" + BigDecimal.valueOf(item.loseRate).multiply(BigDecimal(100)).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ) + "%"
            findViewById<TextView>(R.id.tv_content).text = HtmlUtils.setText(item.brief)
            findViewById<TextView>(R.id.tv_type_name).text = typeName
            // Keeps the part of recordTime before its last "T", which is the date in a "dateTtime"
            // stamp. recordTime must contain "T", or substring receives -1 and throws.
            val lastIndexOf = item.recordTime.lastIndexOf("T")
            findViewById<TextView>(R.id.tv_paper_time).text = item.recordTime.substring(0, lastIndexOf)
        }
    }

}
