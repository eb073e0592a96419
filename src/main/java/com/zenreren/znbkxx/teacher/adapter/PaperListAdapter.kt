/*
 * Binds a sectioned list of paper sets to a RecyclerView through the BaseRecyclerViewAdapterHelper
 * section multi-item adapter. Header rows show a set's name, a layer icon, and either the producer
 * or release counts. Content rows pick one of three layouts by view type: the two published types
 * show scores and submission counts, and the unpublished type shows quality-analysis rates.
 * Clickable child views are registered on every bind, so the host reacts through the base
 * adapter's child-click listener rather than through this class.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.PaperSetSection
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * The header layout id goes to the base class, and the content layouts are registered in init;
 * each PaperSetSection is bound by convertHead or by convert.
 */
class PaperListAdapter(sectionHeadResId: Int, data: List<PaperSetSection>) :
    BaseSectionMultiItemQuickAdapter<PaperSetSection, BaseViewHolder>(
        sectionHeadResId, data
    ) {

    /**
     * convert compares helper.itemViewType against these values, and init maps each value to its
     * layout.
     */
    companion object {
        const val TYPE_FINISHED = 1
        const val TYPE_ON_GOING = 2
        const val TYPE_UN_PUBLISHED = 3
    }

    /**
     * Each content type gets its own layout file, so the view ids looked up in convert differ by
     * type.
     */
    init {
        addItemType(TYPE_FINISHED, R.layout.item_paper_finished)
        addItemType(TYPE_ON_GOING, R.layout.item_paper_go_on)
        addItemType(TYPE_UN_PUBLISHED, R.layout.item_paper_unpublished)
    }

    /**
     * Every view state is set in both branches because rows are recycled and could otherwise keep
     * a value from an earlier binding.
     */
    override fun convertHead(helper: BaseViewHolder?, item: PaperSetSection?) {
        with(helper!!.itemView) {
            isClickable = false
            // Headers at positions 0 and 1 hide the v_head view; from position 2 on it is shown.
            if (helper.layoutPosition == 1 || helper.layoutPosition == 0) {
                findViewById<View>(R.id.v_head).visibility = View.GONE
            } else {
                findViewById<View>(R.id.v_head).visibility = View.VISIBLE
            }

            // Layers 0 to 2 share one icon. Any other layer value leaves the icon as the recycled
            // view had it.
            when (item!!.layer) {
                0, 1, 2 ->
                    findViewById<ImageView>(R.id.iv_head).setImageResource(R.mipmap.icon_paper_section_basic)
                3 ->
                    findViewById<ImageView>(R.id.iv_head).setImageResource(R.mipmap.icon_paper_section_textbook)
                4 ->
                    findViewById<ImageView>(R.id.iv_head).setImageResource(R.mipmap.icon_paper_section_topic)
            }

            findViewById<TextView>(R.id.tv_set_name)?.apply {
                text = item.paperSet?.setName
            }

            findViewById<TextView>(R.id.tv_set_size)?.apply {
                text = when {
                    // The !! throws if paperSet or flag is null. With flag 3 the producer line is
                    // shown; with flag 2 the released and predicted counts are shown.
                    item.paperSet?.flag!! > 2 -> HtmlUtils.setText(
                        mContext.resources.getString(
                            R.string.producer,
                            item.paperSet?.producerName
                        )
                    )
                    else -> HtmlUtils.setText(
                        mContext.resources.getString(
                            R.string.list_child_paper_infor,
                            item.paperSet?.releaseCount,
                            item.paperSet?.predictCount
                        )
                    )
                }
            }

        }
    }

    /**
     * The listeners are added on each bind, and ids missing from the current layout are passed
     * through as they are.
     */
    override fun convert(helper: BaseViewHolder, item: PaperSetSection?) {
        helper.addOnClickListener(R.id.iv_menu)
        helper.addOnClickListener(R.id.rl_share)
        helper.addOnClickListener(R.id.tv_publish)
        helper.addOnClickListener(R.id.textView18)
        helper.addOnClickListener(R.id.rl_comment)
        helper.addOnClickListener(R.id.iv_state)
        helper.addOnClickListener(R.id.rl_see_detail)

        with(helper.itemView) {
            // Full-width brackets become ASCII brackets so that lastIndexOf finds them. For
            // example, "Unit 1（A）" becomes "Unit 1(A)", and the grey span covers indices 6 to 9.
            val paperName = item!!.t.paperName.replace("（", "(").replace("）", ")")
            val spannable = SpannableStringBuilder(paperName)
            // Grey out the trailing bracketed part of the name, if there is one
            val bracketStart = paperName.lastIndexOf("(")
            if (bracketStart >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#999999")),
                    bracketStart, paperName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            findViewById<TextView>(R.id.tv_papername).text = spannable

            when(helper.itemViewType){
                TYPE_FINISHED,TYPE_ON_GOING -> {
                    findViewById<TextView>(R.id.tv_comment).apply {
                        // A zero evalCount dims the comment button to 30% opacity; any other count
                        // restores full opacity.
                        if(item.t.evalCount == 0){
                            alpha = 0.3f
                        }else{
                            alpha = 1f
                        }
                    }
                    findViewById<TextView>(R.id.tv_average_score).text = """平均分:${item.t.averageScore}"""
                    findViewById<TextView>(R.id.tv_high_score).text = """最高分:${item.t.highestScore}"""
                    // Submitted and total student counts are split across two views, for example
                    // "12" and "/40".
                    findViewById<TextView>(R.id.tv_finished).text = """${item.t.submitCount}"""
                    findViewById<TextView>(R.id.tv_total).text = """/${item.t.stuCount}"""

                    if (helper.itemViewType == TYPE_ON_GOING){
                        findViewById<TextView>(R.id.tv_detail).apply {
                            // State 2 dims the detail button. That button exists only in the
                            // ongoing layout.
                            if(item.t.state == 2){
                                alpha = 0.3f
                            }else{
                                alpha = 1f
                            }
                        }
                        // Replacing "-" with "." keeps the length, so cutting the last 9
                        // characters of the original length is valid on the replaced string. A
                        // 19-character value keeps its first 10 characters, and a value shorter
                        // than 9 characters throws.
                        findViewById<TextView>(R.id.tv_time).text = """${item.t.startTime.replace("-",".").substring(0, item.t.startTime.length-9)}~${item.t.endTime.replace("-",".").substring(0, item.t.endTime.length-9)}"""
                    }

                }
                TYPE_UN_PUBLISHED -> {
                    // Layers 3 and 4 hide the high-score, effectiveness and two label views. Other
                    // layers make those visible again, along with tv_average_score and textView12,
                    // to undo a recycled hidden state.
                    when(item.t.layer){
                        3,
                        4 -> {
                            findViewById<TextView>(R.id.tv_high_score).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_effective).visibility = View.GONE
                            findViewById<TextView>(R.id.textView11).visibility = View.GONE
                            findViewById<TextView>(R.id.textView14).visibility = View.GONE
                        }
                        else ->{
                            findViewById<TextView>(R.id.tv_average_score).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_high_score).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_effective).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.textView11).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.textView12).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.textView14).visibility = View.VISIBLE
                        }
                    }

                    // In this layout the score views hold quality rates shown as percentages, so a
                    // knowledge rate of 85 is shown as "85%".
                    findViewById<TextView>(R.id.tv_average_score).text = """${item.t.paperQualityAnalyze.paperKnowledgeRate}%"""
                    findViewById<TextView>(R.id.tv_high_score).text = """${item.t.paperQualityAnalyze.paperMatchRate}%"""
                    findViewById<TextView>(R.id.tv_effective).text = """${item.t.paperQualityAnalyze.paperEffective}%"""
                    // Difficulty, discrimination and exposure are inserted into string resources,
                    // and HtmlUtils.setText turns the result into the displayed text.
                    findViewById<TextView>(R.id.tv_difficult).text = HtmlUtils.setText(
                        mContext.resources.getString(R.string.difficult,
                            item.t.paperQualityAnalyze.paperDifficulty))
                    findViewById<TextView>(R.id.tv_discrimination).text = HtmlUtils.setText(
                        mContext.resources.getString(R.string.discrimination,
                            item.t.paperQualityAnalyze.paperDistinguish))
                    findViewById<TextView>(R.id.tv_exposure).text = HtmlUtils.setText(
                        mContext.resources.getString(R.string.exposure,
                            item.t.paperQualityAnalyze.paperExposureRate))

                }
            }
        }
    }
}
