/*
 * Binds a two-level list where view type 0 is a sentence row and view type 1 is a comment row
 * shown under it. The init block registers one layout per type, and convert casts each item by its
 * view type, so an item's reported type must match its class. Tapping a sentence row expands or
 * collapses it through the base adapter, and the arrow and divider show the sentence's expanded
 * state on each bind.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.Comment
import com.zenreren.znbkxx.teacher.model.data.Sentence
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import kotlinx.android.synthetic.main.item_sentence_sub.view.*
import kotlinx.android.synthetic.main.item_sentence_title.view.*

/**
 * Description: 句子列表适配器
 */
class SentenceListAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // These numbers must equal the item types the entities report: 0 for Sentence rows, 1 for
        // Comment rows, or convert casts to the wrong class.
        addItemType(0, R.layout.item_sentence_title)
        addItemType(1, R.layout.item_sentence_sub)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val itemView = helper.itemView
        when (helper.itemViewType) {
            // 句子
            0 -> {
                val sentence = item as Sentence
                // index is zero-based, so index 0 is shown as "1.".
                itemView.tv_sentence.text = "${sentence.index + 1}.${sentence.sntOri}"

                // The divider and the up arrow appear only while the sentence's comments are shown
                // below it.
                if (sentence.isExpanded) {
                    itemView.v_line.visibility = View.VISIBLE
                    itemView.iv_arrow.setImageResource(R.mipmap.aibk_icon_arrow_black_up)
                } else {
                    itemView.v_line.visibility = View.GONE
                    itemView.iv_arrow.setImageResource(R.mipmap.aibk_icon_arrow_black_down)
                }
                // layoutPosition is read at click time, not captured at bind time, so it stays
                // correct after rows above are inserted or removed by expanding or collapsing.
                helper.itemView.setOnClickListener {
                    if (sentence.mExpanded) {
                        collapse(helper.layoutPosition)//点击collapse关闭列表
                    } else {
                        expand(helper.layoutPosition)//点击便展开列表
                    }
                }
            }
            // 评论
            1 -> {
                // The cast throws if a type-1 item is not a Comment or is null.
                val comment = item as Comment
                // Types other than these four show no icon.
                when (comment.type) {
                    // 警告
                    "warn" -> {
                        itemView.iv_logo.setImageResource(R.mipmap.aibk_icon_warns)
                    }

                    "error" -> {
                        itemView.iv_logo.setImageResource(R.mipmap.aibk_icon_wrong)
                    }

                    "great" -> {
                        itemView.iv_logo.setImageResource(R.mipmap.aibk_icon_recommended)
                    }
                    "error_trp" -> {
                        itemView.iv_logo.setImageResource(R.mipmap.aibk_icon_tips)
                    }
                    else -> {
                        // Row views are recycled, so the icon must be cleared here; otherwise an
                        // unmatched type would keep the icon of an earlier comment.
                        itemView.iv_logo.setImageDrawable(null)
                    }
                }
                // The category is bolded, while the message's own <b> tags become colored font
                // tags, so its emphasis shows as color; cat "语法" with msg "use <b>an</b>" gives
                // "<b>[语法]</b>use <font color=...>an</font>". Only the exact lowercase tags are
                // replaced.
                var str = "<b>[${comment.cat}]</b>"

                val str2 = comment.msg
                    .replace("<b>", "<font color=\"#0099ff\">")
                    .replace("</b>", "</font>")

                str += str2

                itemView.tv_comment.text = HtmlUtils.setText(str)
            }
        }


    }
}
