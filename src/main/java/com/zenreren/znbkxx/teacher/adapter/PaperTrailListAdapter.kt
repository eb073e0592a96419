/*
 * Binds a sectioned list of papers: each header row shows the weekday and dotted date parsed from
 * its section header, and each content row is bound by one of three layouts picked by its view
 * type. Types 1 and 2 share one binding showing submission and evaluation counts, scores and a
 * start~end time range, while type 3 shows core knowledge points and paper quality rates. Clicks
 * are not handled here: convert only registers child view ids so the library passes taps to the
 * adapter's child click listener.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.PaperTime
import com.zenreren.znbkxx.teacher.model.data.PaperTrailSection
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * sectionHeadResId is the layout for header rows, and isNeedRePublish controls both the tv_publish
 * visibility and whether tv_need_publish reports clicks.
 */
class PaperTrailListAdapter(sectionHeadResId: Int,
                            data: MutableList<PaperTrailSection>,
                            private val isNeedRePublish: Boolean
) :
    BaseSectionMultiItemQuickAdapter<PaperTrailSection, BaseViewHolder>(sectionHeadResId, data) {

    /**
     * Each row's view type comes from its section entity and selects one of these layouts; a type
     * with no entry here has no layout.
     */
    init {
        addItemType(1, R.layout.item_paper_finished)
        addItemType(2, R.layout.item_paper_go_on)
        addItemType(3, R.layout.item_paper_unpublished)
    }

    /**
     * The header must be in yyyy/MM/dd form, because it is parsed to find the weekday; text that
     * does not parse makes SimpleDateFormat.parse throw ParseException.
     */
    override fun convertHead(helper: BaseViewHolder?, item: PaperTrailSection?) {
        val itemView = helper!!.itemView
        val weekday =
            SimpleDateFormat("yyyy/MM/dd").run {
                val cal = Calendar.getInstance()
                cal.time = parse(item!!.header)
                // Calendar numbers days from 1 for Sunday to 7 for Saturday, so each case maps
                // straight to a weekday name.
                when(cal.get(Calendar.DAY_OF_WEEK)){
                    1 -> "星期天"
                    2 -> "星期一"
                    3 -> "星期二"
                    4 -> "星期三"
                    5 -> "星期四"
                    6 -> "星期五"
                    7 -> "星期六"
                    else -> "星期天"
                }
            }
        itemView.findViewById<TextView>(R.id.tv_time).text = weekday
        // Shows the header date with dots instead of slashes, so yyyy/MM/dd appears as yyyy.MM.dd.
        itemView.findViewById<TextView>(R.id.tv_create_time).text = item!!.header.replace("/", ".")
    }

    override fun convert(helper: BaseViewHolder, item: PaperTrailSection?) {
        helper.addOnClickListener(R.id.constraint_paper_live_sheet)
        helper.addOnClickListener(R.id.tv_importance)
        helper.addOnClickListener(R.id.iv_recall)
        // tv_need_publish reports clicks only when isNeedRePublish is true; tv_publish below is
        // registered in every case.
        if (isNeedRePublish){
            helper.addOnClickListener(R.id.tv_need_publish)
        }
        helper.addOnClickListener(R.id.tv_submited)
        helper.addOnClickListener(R.id.tv_evaluationed)
        helper.addOnClickListener(R.id.tv_publish)
        helper.addOnClickListener(R.id.tv_comment)
        helper.addOnClickListener(R.id.tv_detail)
        helper.addOnClickListener(R.id.tv_awaiting)
        helper.addOnClickListener(R.id.iv_hastencall)
        // One call registers both tv_time and tv_mark.
        helper.addOnClickListener(R.id.tv_time, R.id.tv_mark)
        val itemView = helper.itemView
        with(item!!.t) {
            // Full-width brackets become ASCII ones so that one lastIndexOf search finds either
            // form; a name ending in （A） becomes ...(A), and the span runs from that ( to the end.
            val papername = paperName.replace("（", "(").replace("）", ")")
            val spannableStringBuilder = SpannableStringBuilder(papername)
            // Gray out the trailing parenthesised part of the paper name
            val bracketStart = papername.lastIndexOf("(")
            // Names without a bracket keep the default text color.
            if (bracketStart >= 0) {
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), bracketStart, papername.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            itemView.findViewById<TextView>(R.id.tv_papername).run {
                text = spannableStringBuilder
            }
            itemView.findViewById<TextView>(R.id.tv_mark).text = "作业讲评"
        }
        when (helper.itemViewType) {
            1, 2 -> {
                itemView.findViewById<TextView>(R.id.tv_publish).run {
                    // INVISIBLE rather than GONE keeps the view's space in the row when
                    // republishing is off.
                    visibility = if (isNeedRePublish) View.VISIBLE else View.INVISIBLE
                }

                itemView.findViewById<TextView>(R.id.tv_comment).run {
                    // Both branches set alpha because a recycled holder may still carry the dimmed
                    // value from an earlier row.
                    if (item.t.evalCount == 0){
                        alpha = 0.3f
                    }else{
                        alpha = 1f
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_average_score).text = "平均分:${item.t.averageScore}"
                itemView.findViewById<TextView>(R.id.tv_high_score).text = "最高分:${item.t.highestScore}"
                itemView.findViewById<TextView>(R.id.tv_finished).text = item.t.submitCount.toString()
                // Submitted and evaluated counts are each shown against the class size stuCount,
                // e.g. 12 in one view and /40 beside it.
                itemView.findViewById<TextView>(R.id.tv_total).text = "/${item.t.stuCount}"
                itemView.findViewById<TextView>(R.id.tv_comment_num).text = item.t.completeEvalCount.toString()
                itemView.findViewById<TextView>(R.id.tv_comment_total_num).text = "/${item.t.stuCount}"
                // Details are dimmed to 30% opacity unless at least one submission exists.
                if (item.t.submitCount > 0){
                    itemView.findViewById<TextView>(R.id.tv_detail).alpha = 1f
                }else{
                    itemView.findViewById<TextView>(R.id.tv_detail).alpha = 0.3f
                }
                // Each time has its dashes turned into dots and is cut at its last colon, so a
                // value ending in HH:mm:ss shows as HH:mm; both times must contain a colon, or
                // substring(0, -1) throws.
                itemView.findViewById<TextView>(R.id.tv_time).text =
                    "${item.t.startTime.replace("-", ".").run {
                        substring(0, lastIndexOf(":"))
                    }}~${item.t.endTime.replace("-", ".").run {
                        substring(0, lastIndexOf(":"))
                    }}"
            }
            3 -> {
                // Type-3 rows must hold a PaperTime, or this cast throws ClassCastException.
                with(item.t as PaperTime) {
                    if (zsdExamples.isEmpty()){
                        itemView.findViewById<TextView>(R.id.tv_klg).text = "核心考点：--"
                    }else{
                    // Shows at most the first two examples joined by 、, always followed by ...,
                    // then importantZsdCount in brackets. The orange span starts after the last 共
                    // and stops two characters before the end, leaving out 个）. With a count of 12
                    // the text ends in 共12个）, so only 12 is colored.
                    val spannableStringBuilder = SpannableStringBuilder("核心考点：${zsdExamples.take(2).joinToString("、") + "..."}（共${item.t.importantZsdCount}个）")
                        // Highlight the total count
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#ff9900")),
                            spannableStringBuilder.lastIndexOf("共") + 1,
                            spannableStringBuilder.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        itemView.findViewById<TextView>(R.id.tv_klg).text = spannableStringBuilder
                    }
                }
                // Quality rates are shown as stored, with a percent sign added.
                itemView.findViewById<TextView>(R.id.tv_klg_rate).text =
                    "${item.t.paperQualityAnalyze.paperKnowledgeRate}%"
                itemView.findViewById<TextView>(R.id.tv_matchrate).text =
                    "${item.t.paperQualityAnalyze.paperMatchRate}%"
                itemView.findViewById<TextView>(R.id.tv_effective).text =
                    "${item.t.paperQualityAnalyze.paperEffective}%"
                // The full score is built as HTML markup and passed through HtmlUtils.setText;
                // stripTrailingZeros with toPlainString drops needless zeros, so 100.0 shows as
                // 100 rather than 100.0 or 1E+2.
                itemView.findViewById<TextView>(R.id.tv_full_score).text = HtmlUtils.setText(
                    "满分：<b><font color='#333333'>${BigDecimal(item.t.fullScore).stripTrailingZeros().toPlainString()}分</font></b>"
                )
                // Difficulty, discrimination and exposure are filled into string resources as
                // format arguments and then passed to HtmlUtils.setText; exposure first loses its
                // trailing zeros in the same way as the full score.
                itemView.findViewById<TextView>(R.id.tv_difficult).text =
                    HtmlUtils.setText(mContext.resources.getString(R.string.difficult, item.t.paperQualityAnalyze.paperDifficulty))
                itemView.findViewById<TextView>(R.id.tv_discrimination).text =
                    HtmlUtils.setText(mContext.resources.getString(
                        R.string.discrimination,
                        item.t.paperQualityAnalyze.paperDistinguish
                    ))
                itemView.findViewById<TextView>(R.id.tv_exposure).text =
                    HtmlUtils.setText(mContext.resources.getString(
                        R.string.exposure,
                        BigDecimal(item.t.paperQualityAnalyze.paperExposureRate).stripTrailingZeros()
                            .toPlainString()
                    ))
            }
        }
    }
}
