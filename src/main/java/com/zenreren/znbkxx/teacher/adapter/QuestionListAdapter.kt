/*
 * Binds a two-layout question list in which each Finished item's type picks either an unfinished
 * row or a finished row. Both row kinds share a header: a question-type label, a paper and set
 * caption, and a week marker decided by isOutWeek. Unfinished rows also show a rounded score
 * percentage and an average answer time formatted by setAnswerTime. Finished rows show read,
 * passed and failed counts. The two companion helpers are public and hold no state.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.Finished
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class QuestionListAdapter(data: List<Finished>?) :
    BaseMultiItemQuickAdapter<Finished, BaseViewHolder>(data) {

    /**
     * Item type 0 maps to the unfinished layout and type 1 to the finished layout; the same
     * numbers choose the branch in convert.
     */
    init {
        addItemType(0, R.layout.item_comment_unfinished)
        addItemType(1, R.layout.item_comment_finished)
    }

    override fun convert(helper: BaseViewHolder, item: Finished) {
        // Registers both text views for child clicks, so taps on them reach the adapter's
        // child-click listener rather than the row's item click.
        helper.addOnClickListener(R.id.textView15)
        helper.addOnClickListener(R.id.textView16)
        val view = helper.itemView
        // The divider view and the week label show only when the update date is more than seven
        // days old and isShow is set. Otherwise both are set to GONE, which also clears a recycled
        // row that showed them.
        if (isOutWeek(item.updateTime)&&item.isShow) {
            view.findViewById<View>(R.id.view).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_week).visibility = View.VISIBLE
        }else{
            view.findViewById<View>(R.id.view).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_week).visibility = View.GONE
        }
        // The genre name is used when it has text; otherwise the type name is shown.
        view.findViewById<TextView>(R.id.tv_questiontype).text =
            if (item.genreName.isNotBlank()) {
                item.genreName
            } else {
                item.typeName
            }
        // A blank paper name shows only the set name in parentheses. A paper name with no
        // full-width parenthesis is shown alone, and the set name is left out.
        view.findViewById<TextView>(R.id.tv_paperSubname).text = if (item.paperName.isBlank()) {
            "(${item.setName})"
        } else {
            // Drop the trailing full-width parenthesised suffix and append the set name
            if (item.paperName.lastIndexOf("（")!=-1){
                var name = item.paperName
                // For example, paperName "Exam（A）" with setName "S1" cuts at the last "（" and
                // gives "(Exam-S1)".
                val i = item.paperName.lastIndexOf("（")
                name = name.substring(0,i)
                "($name-${item.setName})"
            }else{
                "(${item.paperName})"
            }
        }
        when (helper.itemViewType) {
            0 -> {
                // The score rate is a fraction scaled to a whole percent, rounded half-up. For
                // example, 0.125 becomes 12.5 and shows as "13%".
                view.findViewById<TextView>(R.id.tv_percent_lost_str).text =
                    BigDecimal.valueOf(item.scoreRate).multiply(BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP)
                        .toString() + "%"
                setAnswerTime(
                    view.context,
                    item.duration,
                    view.findViewById<TextView>(R.id.tv_answertime)
                )
            }
            1 -> {
                view.findViewById<TextView>(R.id.tv_read_numstr).text =
                    item.readCount.toString()
                view.findViewById<TextView>(R.id.tv_finished_numstr).text =
                    item.passedCount.toString()
                view.findViewById<TextView>(R.id.tv_unfinished_numstr).text =
                    item.failedCount.toString()
            }
        }
    }

    companion object {
        @SuppressLint("SetTextI18n")
        fun setAnswerTime(context: Context, duration: String, tv: TextView) {
            val pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
            if (duration == "--") {
                tv.text = "平均作答时长：" + duration
            } else {
                // Replace the Chinese unit characters with separators to extract the numbers
                val matcher = pattern.matcher(duration)
                val newTime: String = matcher.replaceAll("|")

                val split = newTime.split("|")

                val parts = if (split.isNotEmpty()) {
                    // Only trailing empty entries are removed. For example, "1时2分3秒" becomes
                    // "1|2|3|", which splits to [1, 2, 3, ""] and trims to three parts. Empty
                    // entries between numbers are kept and count toward the size.
                    split.subList(0, split.indexOfLast { it.isNotEmpty() } + 1)
                } else {
                    listOf()
                }
                var h: String = ""
                var hunit: String = "小时"
                var m: String = ""
                var munit: String = "分钟"
                var s: String = ""
                var sunit: String = "秒"


                // Three parts fill hours, minutes and seconds in order. A count that matches no
                // branch leaves all six values empty.
                when (parts.size) {
                    3 -> {
                        h = parts[0]
                        hunit = "小时"
                        m = parts[1]
                        munit = "分钟"
                        s = parts[2]
                        sunit = "秒"
                    }
                    2 -> {
                        // With two parts, a "时" in the text means hours and minutes, as in
                        // "1时30分". Otherwise a "分" means minutes and seconds. If neither is
                        // present, everything is blank.
                        if (duration.contains("时")) {
                            h = parts[0]
                            hunit = "小时"
                            m = parts[1]
                            munit = "分钟"
                            s = ""
                            sunit = ""
                        } else if (duration.contains("分")) {
                            h = ""
                            hunit = ""
                            m = parts[0]
                            munit = "分钟"
                            s = parts[1]
                            sunit = "秒"
                        } else {
                            h = ""
                            hunit = ""
                            m = ""
                            munit = ""
                            s = ""
                            sunit = ""
                        }
                    }
                    1 -> {
                        // With one part, the unit comes from the first of 时, 分 and 秒 found in the
                        // text, checked in that order.
                        if (duration.contains("时")) {
                            h = parts[0]
                            hunit = "小时"
                            m = ""
                            munit = ""
                            s = ""
                            sunit = ""
                        } else if (duration.contains("分")) {
                            h = ""
                            hunit = ""
                            m = parts[0]
                            munit = "分钟"
                            s = ""
                            sunit = ""
                        } else if (duration.contains("秒")) {
                            h = ""
                            hunit = ""
                            m = ""
                            munit = ""
                            s = parts[0]
                            sunit = "秒"
                        } else {
                            h = ""
                            hunit = ""
                            m = ""
                            munit = ""
                            s = ""
                            sunit = ""
                        }
                    }
                    else -> {
                        h = ""
                        hunit = ""
                        m = ""
                        munit = ""
                        s = ""
                        sunit = ""
                    }
                }

                // The six arguments fill the avgtime format string in the order hour value, hour
                // unit, minute value, minute unit, second value, second unit. The result is passed
                // through HtmlUtils.setText.
                tv.text = HtmlUtils.setText(
                    context.getString(
                        R.string.avgtime,
                        h,
                        hunit,
                        m,
                        munit,
                        s,
                        sunit
                    )
                )
            }
        }

        /**
         * Parses the text as yyyy-MM-dd, which gives midnight in the default time zone, then adds
         * seven days. It returns true once the current time is past that point, so a date parsed
         * as day D counts as out of week from midnight of D+7. Any text after the date pattern is
         * ignored by parse.
         */
        fun isOutWeek(time: String): Boolean {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val timeDate = sdf.parse(time)
            calendar.time = timeDate!!
            calendar.add(Calendar.DATE, 7)
            return calendar.before(Calendar.getInstance())
        }
    }
}
