/*
 * Binds search-result papers into one of three row layouts, chosen by each item's type. Types 1
 * and 2 share the score and submission fields, and type 2 also gets a date range and a dimmed
 * detail button. Type 3 shows quality-analysis figures instead. Each call to convert registers the
 * child click targets, colours the paper name, then branches on the row's view type. Rows are
 * recycled, so each branch sets both the dimmed and the normal state of a view.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.Paper
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * 搜索
 */
class SearchPaperListAdapter(data: List<Paper>) :
    BaseMultiItemQuickAdapter<Paper, BaseViewHolder>(data) {
    /**
     * Type codes 1 to 3 must match the type each Paper reports, since that value selects the
     * layout inflated for it.
     */
    init {
        addItemType(1, R.layout.item_paper_finished)
        addItemType(2, R.layout.item_paper_go_on)
        addItemType(3, R.layout.item_paper_unpublished)
    }

    override fun convert(helper: BaseViewHolder, item: Paper) {
        // Registering these ids routes taps on them to the adapter's child-click listener, which
        // receives the tapped view's id.
        helper.addOnClickListener(R.id.iv_modify)
        helper.addOnClickListener(R.id.iv_share)
        helper.addOnClickListener(R.id.iv_delete)
        helper.addOnClickListener(R.id.textView18)
        helper.addOnClickListener(R.id.cl_root)
        helper.addOnClickListener(R.id.tv_time)
        helper.addOnClickListener(R.id.tv_detail)

        val tv_papername = helper.itemView.findViewById<TextView>(R.id.tv_papername)
        // Full-width brackets become ASCII ones so the search below finds either form; for example
        // "Unit 1（A）" becomes "Unit 1(A)", lastIndexOf gives 6, and the grey span covers "(A)"
        // through the end.
        val papername = item.paperName.replace("（","(").replace("）",")")
        val builder = SpannableStringBuilder(papername)
        // 最后一个括号起的部分显示为灰色
        val bracketIndex = papername.lastIndexOf("(")
        if (bracketIndex >= 0) {
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")),
                bracketIndex,
                papername.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tv_papername.setText(builder)
        if (helper.itemViewType == 1 || helper.itemViewType == 2) {

            // No evaluations dims the comment label; the else restores full opacity so a recycled
            // row does not keep an earlier dimming.
            if (item.evalCount == 0) {
                helper.itemView.findViewById<TextView>(R.id.tv_comment).alpha = 0.3f
            } else {
                helper.itemView.findViewById<TextView>(R.id.tv_comment).alpha = 1f
            }

            helper.itemView.findViewById<TextView>(R.id.tv_average_score).text =
                "平均分:" + item.averageScore
            helper.itemView.findViewById<TextView>(R.id.tv_high_score).text =
                "最高分:" + item.highestScore
            helper.itemView.findViewById<TextView>(R.id.tv_finished).text =
                item.submitCount.toString()
            helper.itemView.findViewById<TextView>(R.id.tv_total).text = "/" + item.stuCount

            if (helper.itemViewType == 2) {
                // Only type 2 rows carry a date range; among them state 2 dims the detail button.
                if (item.state == 2) {
                    helper.itemView.findViewById<TextView>(R.id.tv_detail).alpha = 0.3f
                } else {
                    helper.itemView.findViewById<TextView>(R.id.tv_detail).alpha = 1f
                }
                // Dashes become dots without changing the length, then the last 9 characters are
                // dropped from each time, so a 19-character value in the form yyyy-MM-dd HH:mm:ss
                // keeps its first 10 as yyyy.MM.dd; each time needs at least 9 characters for
                // substring to succeed.
                helper.itemView.findViewById<TextView>(R.id.tv_time).text =
                    item.startTime.replace("-", ".")
                        .substring(0, item.startTime.length - 9) + "~" + item.endTime.replace(
                        "-",
                        "."
                    ).substring(0, item.endTime.length - 9)
            }

        } else if (helper.getItemViewType() == 3) {
            // Layers 3 and 4 hide part of the quality figures; the else shows them again because a
            // recycled row may have been hidden for an earlier item.
            if (item.layer == 3 || item.layer == 4) {
                helper.itemView.findViewById<TextView>(R.id.tv_high_score).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.tv_effective).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.textView11).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.textView14).visibility = View.GONE
            } else {
                helper.itemView.findViewById<TextView>(R.id.tv_average_score).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_high_score).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_effective).visibility =
                    View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.textView11).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.textView12).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.textView14).visibility = View.VISIBLE
            }

            helper.itemView.findViewById<TextView>(R.id.tv_average_score).text =
                item.paperQualityAnalyze.paperKnowledgeRate      //平均掌握率
            helper.itemView.findViewById<TextView>(R.id.tv_high_score).text =
                item.paperQualityAnalyze.paperMatchRate          //考察匹配
            helper.itemView.findViewById<TextView>(R.id.tv_effective).text =
                item.paperQualityAnalyze.paperEffective             //有效性
            // Difficulty, discrimination and exposure are filled into string-resource templates
            // and passed through HtmlUtils.setText before display.
            helper.itemView.findViewById<TextView>(R.id.tv_difficult).text = HtmlUtils.setText(
                mContext.resources.getString(
                    // 难度
                    R.string.difficult, item.paperQualityAnalyze.paperDifficulty
                )
            )
            helper.itemView.findViewById<TextView>(R.id.tv_discrimination).text =
                HtmlUtils.setText(
                    mContext.resources.getString(
                        //区分度
                        R.string.discrimination, item.paperQualityAnalyze.paperDistinguish
                    )
                )
            helper.itemView.findViewById<TextView>(R.id.tv_exposure).text = HtmlUtils.setText(
                mContext.resources.getString(
                    //曝光度
                    R.string.exposure, item.paperQualityAnalyze.paperExposureRate
                )
            )
        }
    }

}
