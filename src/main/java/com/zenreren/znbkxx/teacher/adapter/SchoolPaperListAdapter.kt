/*
 * Binds a school paper card showing the classes it was published to, its core exam points and its
 * coverage, effectiveness, match-rate and full-score figures. Most lines are built as HTML with
 * coloured spans and passed through HtmlUtils.setText. The two export views are registered for
 * child clicks so the owner can tell an export tap from a row tap.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.SchoolPaper
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

import java.math.BigDecimal

class SchoolPaperListAdapter(data: MutableList<SchoolPaper>) :
    BaseQuickAdapter<SchoolPaper, BaseViewHolder>(data) {

    init {
        // The constructor takes only data, so the row layout is set here on the base adapter's
        // layout field.
        mLayoutResId = R.layout.item_school_paper
    }

    override fun convert(helper: BaseViewHolder, item: SchoolPaper) {
        helper.addOnClickListener(R.id.tv_export)
        helper.addOnClickListener(R.id.ll_export)
        val view = helper.itemView
        // 处理发布班级
        val pubs = item.releaseCourseClass
        val tvPublishClass = view.findViewById<TextView>(R.id.tv_publish_class)
        // A null or empty class list hides the line completely, so recycled rows do not keep
        // another paper's classes.
        if (pubs == null || pubs.isEmpty()) {
            tvPublishClass.visibility = View.GONE
        } else {
            tvPublishClass.visibility = View.VISIBLE
            val classNames = StringBuilder().apply {
                // Class names are joined with "、" with no trailing separator. For example, [A, B]
                // gives "A、B".
                pubs.forEachIndexed { index, className ->
                    append(className)
                    if (index != pubs.lastIndex) {
                        append("、")
                    }
                }
            }.toString()
            tvPublishClass.text = "已发布的班级：$classNames"
        }

        view.findViewById<TextView>(R.id.tv_paper_name).text = item.paperName
        // 处理核心考点
        if (item.zsdExamples.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_klg).text = "核心考点：--"
        } else {
            view.findViewById<TextView>(R.id.tv_klg).text = HtmlUtils.setText(
                "核心考点：" + item.zsdExamples.take(2).joinToString("、") +
                        "...（共<font color='#ff9900'>" + item.importantZsdCount + "</font>个）"
            )
        }
        // 其他统计信息
        view.findViewById<TextView>(R.id.tv_klg_rate).text = HtmlUtils.setText(
            "知识点覆盖率：<font color='#00afff'>" + item.paperKnowledgeRate + "%</font>"
        )
        view.findViewById<TextView>(R.id.tv_effective).text = HtmlUtils.setText(
            "有效度：<font color='#ff9900'>" + item.paperEffective + "%</font>"
        )
        view.findViewById<TextView>(R.id.tv_matchrate).text = HtmlUtils.setText(
            "匹配度：<font color='#1ab600'>" + item.paperMatchRate + "%</font>"
        )
        view.findViewById<TextView>(R.id.tv_full_score).text = HtmlUtils.setText(
            "满分：<b><font color='#333333'>" +
                    BigDecimal(item.fullScore).stripTrailingZeros().toPlainString() + "分</font></b>"
        )
    }
}
