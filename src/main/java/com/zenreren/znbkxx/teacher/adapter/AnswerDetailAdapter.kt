/*
 * Binds each student's answer record: a name line, a score rate shown as a percentage, and a
 * nested list of that student's answers drawn by AnswerListAdapter. On every bind, the audio
 * callback and this adapter's item click listener are handed down to the nested list.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.AnswerDetail
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import java.math.BigDecimal

class AnswerDetailAdapter(
    private val onAudioClickListener: AnswerListAdapter.OnAudioClickListener,
    layoutResId: Int,
    data: MutableList<AnswerDetail>
) : BaseQuickAdapter<AnswerDetail, BaseViewHolder>(layoutResId, data) {
    /**
     * 绑定数据
     */
    override fun convert(helper: BaseViewHolder, item: AnswerDetail?) {
        with(helper.itemView) {
            val tv_stuName = findViewById<TextView>(R.id.tv_stuName)
            val tv_score = findViewById<TextView>(R.id.tv_score)
            val rv = findViewById<RecyclerView>(R.id.rv)
            tv_stuName.text = "${item!!.stuName}的作答"

            // scoreRate goes through its string form into BigDecimal and is multiplied by 100, so
            // 0.5 becomes 50.0, then 5E+1 after stripping zeros, and prints plainly as 50%.
            tv_score.text = HtmlUtils.setText(
                "<font color='#7e7e7e'>得分率:</font>" +
                        "<font color='#ff9900'>${
                            BigDecimal(item.scoreRate.toString()).multiply(BigDecimal(100)).stripTrailingZeros().toPlainString()
                        }%</font>"
            )
            val adapter = AnswerListAdapter(
                0,
                R.layout.item_stu_answer,
                item.answerList,
                onAudioClickListener,
                helper.layoutPosition
            ).apply {
                // The listener is read at bind time, so it must be set on this adapter before rows
                // are bound; image taps in nested rows then reach that same handler.
                setOnItemClickListener(this@AnswerDetailAdapter.onItemClickListener)
            }
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = adapter
        }
    }
}
