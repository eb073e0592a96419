/*
 * Binds a sectioned, multi-type list of papers: section heads show a set's name and creation time,
 * and each paper row uses one of three layouts picked by its item type. The base adapter calls
 * convertHead for head rows and convert for the rest. convert first registers child click targets,
 * then fills either progress and score views (types 1 and 2) or quality-analysis views (type 3).
 * isNeedRePublish is fixed at construction and decides whether the republish target is registered
 * and whether tv_publish is shown.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.PaperInfo
import com.zenreren.znbkxx.teacher.model.data.PaperSetInfoSection
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import java.math.BigDecimal

/**
 * 试卷集合详情
 */
class PaperSetAdapter(sectionHeadResId: Int, data: MutableList<PaperSetInfoSection>, private val isNeedRePublish: Boolean) :
        BaseSectionMultiItemQuickAdapter<PaperSetInfoSection, BaseViewHolder>(sectionHeadResId, data) {
    /**
     * Each row's item type is matched against these keys to pick its layout, and convert branches
     * on the same numbers.
     */
    init {
        // 1: 已完成, 2: 跟进中, 3: 未发布
        addItemType(1, R.layout.item_paper_finished)
        addItemType(2, R.layout.item_paper_go_on)
        addItemType(3, R.layout.item_paper_unpublished)
    }

    override fun convert(helper: BaseViewHolder, item: PaperSetInfoSection?) {
        // Registering an id routes taps on that child to the adapter's child-click listener, which
        // tells them apart by view id; this runs on every bind, including recycled holders.
        helper.addOnClickListener(R.id.iv_more)//跟进管理
        helper.addOnClickListener(R.id.tv_goon)//继续发布
        helper.addOnClickListener(R.id.tv_looking)//去查看
        // With isNeedRePublish false, tv_repub is not registered, so its taps never reach the
        // child-click listener.
        if (isNeedRePublish) {
            helper.addOnClickListener(R.id.tv_repub)//重新发布
        }
        helper.addOnClickListener(R.id.tv_submited)//知识点巩固
        helper.addOnClickListener(R.id.tv_stop)//停止收发
        helper.addOnClickListener(R.id.tv_newPublish)//新发布试卷
        helper.addOnClickListener(R.id.tv_publish)//去发布（跟进中）
        helper.addOnClickListener(R.id.tv_comment)
        helper.addOnClickListener(R.id.tv_detail)
        helper.addOnClickListener(R.id.tv_delete)//删除
        helper.addOnClickListener(R.id.iv_hastencall)//催交
        helper.addOnClickListener(R.id.tv_mark)//作业讲评
        val view = helper.itemView
        val tvPaperName = view.findViewById<TextView>(R.id.tv_papername)
        // item is asserted non-null, so a null item throws NullPointerException before any view is
        // filled.
        tvPaperName.text = item!!.t.paperName
        if (helper.itemViewType == 1 || helper.itemViewType == 2) {
            // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when
            // republishing is off.
            view.findViewById<TextView>(R.id.tv_publish).visibility =
                    if (isNeedRePublish) View.VISIBLE else View.INVISIBLE
            if (item.t.evalCount == 0) {
                // Alpha 0.3 only dims the comment action; it stays clickable because its listener
                // was registered above.
                view.findViewById<TextView>(R.id.tv_comment).alpha = 0.3f
            } else {
                view.findViewById<TextView>(R.id.tv_comment).alpha = 1.0f
            }
            if (item.t.isCanEval) {
                view.findViewById<TextView>(R.id.tv_comment).alpha = 1.0f
            } else {
                view.findViewById<TextView>(R.id.tv_comment).alpha = 0.3f
            }
            view.findViewById<TextView>(R.id.tv_average_score).text = "平均分:${item.t.avgScore}"
            view.findViewById<TextView>(R.id.tv_high_score).text = "最高分:${item.t.highestScore}"
            view.findViewById<TextView>(R.id.tv_finished).text = item.t.submitCount.toString()
            view.findViewById<TextView>(R.id.tv_total).text = "/${item.t.stuCount}"
            view.findViewById<TextView>(R.id.tv_comment_num).text = item.t.evalCount.toString()
            view.findViewById<TextView>(R.id.tv_comment_total_num).text = "/${item.t.stuCount}"
            // Detail is dimmed until there is a submission, e.g. submitCount 0 gives alpha 0.3 and
            // 1 gives 1.0.
            if (item.t.submitCount > 0) {
                view.findViewById<TextView>(R.id.tv_detail).alpha = 1.0f
            } else {
                view.findViewById<TextView>(R.id.tv_detail).alpha = 0.3f
            }
            val time = view.findViewById<TextView>(R.id.tv_time)
            // The deadline view becomes a click target only for types 1 and 2, since it is
            // registered inside this branch.
            helper.addOnClickListener(R.id.tv_time)//作答期限
            // 去掉秒，日期分隔符改为 "."
            val startTime = item.t.startTime.replace("-", ".").let {
                val lastIndexOf = it.lastIndexOf(":")
                it.substring(0, lastIndexOf)
            }
            val endTime = item.t.endTime.replace("-", ".").let {
                val lastIndexOf = it.lastIndexOf(":")
                it.substring(0, lastIndexOf)
            }
            time.text = "$startTime~$endTime"

        } else if (helper.itemViewType == 3) {
            // The cast lets the compiler treat t as PaperInfo for the fields below; any other type
            // throws ClassCastException.
            item.t as PaperInfo
            if (item.t.zsdExamples.isEmpty()) {
                val tvKlg = view.findViewById<TextView>(R.id.tv_klg)
                tvKlg.text = "核心考点：--"
            } else {
                // At most two example points are joined with 、 before the total, and the ellipsis
                // is added even with a single example; count 12 yields ...（共12个）.
                val keys = StringBuilder().append("核心考点：").append(item.t.zsdExamples.take(2).joinToString("、"))
                        .append("...（共").append(item.t.importantZsdCount).append("个）").toString()
                val spannableString = SpannableStringBuilder(keys)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#ff9900"))
                // The span starts after the last 共 and stops before the trailing 个）, so only the
                // count is colored; with count 12 it covers the two characters 12.
                spannableString.setSpan(colorSpan, keys.lastIndexOf("共") + 1, keys.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val tvKlg = view.findViewById<TextView>(R.id.tv_klg)
                tvKlg.text = spannableString
            }
            view.findViewById<TextView>(R.id.tv_klg_rate).text = "${item.t.qualityAnalyze.paperKnowledgeRate}%"
            view.findViewById<TextView>(R.id.tv_matchrate).text = "${item.t.qualityAnalyze.paperMatchRate}%"
            view.findViewById<TextView>(R.id.tv_effective).text = "${item.t.qualityAnalyze.paperEffective}%"
            // stripTrailingZeros with toPlainString drops redundant decimals without exponent
            // form, so 100.0 shows as 100 and 92.50 as 92.5.
            view.findViewById<TextView>(R.id.tv_full_score).text = HtmlUtils.setText("满分：<b><font color='#333333'>${BigDecimal(item.t.fullScore).stripTrailingZeros().toPlainString()}分</font></b>")


            // Each quality figure is put into its string resource, and the result goes through
            // HtmlUtils.setText in the same way as the full-score text.
            view.findViewById<TextView>(R.id.tv_difficult).text = HtmlUtils.setText(
                mContext.resources.getString(R.string.difficult, item.t.qualityAnalyze.paperDifficulty)
            )
            view.findViewById<TextView>(R.id.tv_discrimination).text = HtmlUtils.setText(
                mContext.resources.getString(R.string.discrimination, item.t.qualityAnalyze.paperDistinguish)
            )
            // The exposure rate gets the same trailing-zero trimming before formatting, e.g. 12.50
            // becomes 12.5.
            view.findViewById<TextView>(R.id.tv_exposure).text = HtmlUtils.setText(
                mContext.resources.getString(R.string.exposure, BigDecimal(item.t.qualityAnalyze.paperExposureRate).stripTrailingZeros().toPlainString())
            )
        }
    }

    /**
     * Head rows reuse the id tv_time for the set name; helper and item are both asserted non-null.
     */
    override fun convertHead(helper: BaseViewHolder?, item: PaperSetInfoSection?) {
        val view = helper!!.itemView
        view.findViewById<TextView>(R.id.tv_time).text = item!!.setName
        view.findViewById<TextView>(R.id.tv_create_time).text = item.createTime
    }
}
