/*
 * Binds a sectioned list of papers in which all three item types share one layout, and convert
 * changes the row's publish-state parts by type. Type 3 rows hide the published-classes line and
 * offer publishing. Other types list the published classes and offer to continue publishing. Every
 * row then shows a trimmed paper name and quality figures, and head rows show the set name and
 * creation time.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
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
class PaperSetReceiverAdapter(sectionHeadResId: Int, data: MutableList<PaperSetInfoSection>,private val isNeedRePublish:Boolean) :
        BaseSectionMultiItemQuickAdapter<PaperSetInfoSection, BaseViewHolder>(sectionHeadResId, data) {
    /**
     * All three types map to the same layout, so only convert's type check makes rows differ.
     */
    init {
        addItemType(1, R.layout.item_paper_unpublished_receiver)
        addItemType(2, R.layout.item_paper_unpublished_receiver)
        addItemType(3, R.layout.item_paper_unpublished_receiver)
    }

    override fun convert(helper: BaseViewHolder, item: PaperSetInfoSection?) {
        // Only tv_publish is a click target, and its label changes below, so the listener gets the
        // same id for both the publish and continue actions.
        helper.addOnClickListener(R.id.tv_publish)//去发布（跟进中）

        val view = helper.itemView
        // 3: 未发布
        if(item?.itemType== 3){
            // Visibility, icon and label are set in both branches because holders of this one
            // layout are reused across types; setting them on one side only would leave values
            // from the previous row.
            view.findViewById<TextView>(R.id.tv_publish_class).visibility = View.GONE

            view.findViewById<ImageView>(R.id.imageView3).setImageResource(R.mipmap.paper_following_unpublished)
            view.findViewById<TextView>(R.id.tv_publish).text="发布试卷"

        }else{
            view.findViewById<TextView>(R.id.tv_publish_class).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.imageView3).setImageResource(R.mipmap.paper_following_have_publish)
            // A null or empty class list shows the -- placeholder.
            if (item?.t?.releaseCourseClass.isNullOrEmpty()) view.findViewById<TextView>(R.id.tv_publish_class).text = "已发布的班级：--"
            else {
                // Names are joined with 、 and no trailing separator, e.g. classes A, B, C give
                // A、B、C.
                val publishClass = StringBuilder().apply {
                    item?.t?.releaseCourseClass?.forEachIndexed { index, s ->
                        append(s)
                        if (index != item?.t?.releaseCourseClass?.lastIndex) append("、")
                    }
                }
                view.findViewById<TextView>(R.id.tv_publish_class).text = "已发布的班级：$publishClass"
            }
            view.findViewById<TextView>(R.id.tv_publish).text="继续发布"

        }

        // From here item is asserted non-null, so a null item throws NullPointerException.
        val fullName = item!!.t.fullName
        // 去掉试卷名末尾括号中的内容
        val paperName = if (fullName.contains("(")){
            fullName.subSequence(0, fullName.lastIndexOf("("))
        }else{
            fullName
        }
        view.findViewById<TextView>(R.id.tv_papername).text = paperName


        // The cast lets t be read as PaperInfo below; any other type throws ClassCastException.
        item.t as PaperInfo
        if (item.t.zsdExamples.isEmpty()) {
            val tvKlg = view.findViewById<TextView>(R.id.tv_klg)
            tvKlg.text = "核心考点：--"
        } else {
            val keys = StringBuilder().append("核心考点：").append(item.t.zsdExamples.take(2).joinToString("、"))
                    .append("...（共").append(item.t.importantZsdCount).append("个）").toString()
            val spannableString = SpannableStringBuilder(keys)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#ff9900"))
            // The span runs from just after 共 to just before 个）, coloring only the count, e.g. the
            // digits 12 in （共12个）.
            spannableString.setSpan(colorSpan, keys.lastIndexOf("共") + 1, keys.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val tvKlg = view.findViewById<TextView>(R.id.tv_klg)
            tvKlg.text = spannableString
        }
        view.findViewById<TextView>(R.id.tv_klg_rate).text = "${item.t.qualityAnalyze.paperKnowledgeRate}%"
        view.findViewById<TextView>(R.id.tv_matchrate).text = "${item.t.qualityAnalyze.paperMatchRate}%"
        view.findViewById<TextView>(R.id.tv_effective).text = "${item.t.qualityAnalyze.paperEffective}%"
        // Trailing zeros are stripped without exponent form, so a full score of 100.0 shows as
        // 100.
        view.findViewById<TextView>(R.id.tv_full_score).text = HtmlUtils.setText("满分：<b><font color='#333333'>${BigDecimal(item.t.fullScore).stripTrailingZeros().toPlainString()}分</font></b>")


        view.findViewById<TextView>(R.id.tv_difficult).text = HtmlUtils.setText(
            mContext.resources.getString(R.string.difficult, item.t.qualityAnalyze.paperDifficulty)
        )
        view.findViewById<TextView>(R.id.tv_discrimination).text = HtmlUtils.setText(
            mContext.resources.getString(R.string.discrimination, item.t.qualityAnalyze.paperDistinguish)
        )
        // The exposure rate is trimmed the same way, e.g. 12.50 becomes 12.5, before it is
        // formatted into the resource string.
        view.findViewById<TextView>(R.id.tv_exposure).text = HtmlUtils.setText(
            mContext.resources.getString(R.string.exposure, BigDecimal(item.t.qualityAnalyze.paperExposureRate).stripTrailingZeros().toPlainString())
        )
    }

    /**
     * Head rows put the set name into the view with id tv_time; helper and item are asserted
     * non-null.
     */
    override fun convertHead(helper: BaseViewHolder?, item: PaperSetInfoSection?) {
        val view = helper!!.itemView
        view.findViewById<TextView>(R.id.tv_time).text = item!!.setName
        view.findViewById<TextView>(R.id.tv_create_time).text = item.createTime
    }
}
