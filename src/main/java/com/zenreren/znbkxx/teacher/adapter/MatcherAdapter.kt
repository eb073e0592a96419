/*
 * Builds a two-level expandable list: ItemEva rows are answers, and ItemOptionEva rows are the
 * wrong options under an expanded answer. Both levels share item_choice_wrong and are told apart
 * by view type. Clicking an answer calls the library's expand or collapse, which inserts or
 * removes its children. convert picks backgrounds so each answer and its children form one rounded
 * block.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemEva
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemOptionEva

class MatcherAdapter(data: MutableList<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * convert casts type 0 rows to ItemEva and type 1 rows to ItemOptionEva, so those classes must
     * report these item types. TYPE_LEVEL_0 stays 0, since its private setter is never called.
     */
    var TYPE_LEVEL_0 = 0
        private set
    val TYPE_WRONG = 1

    init {
        addItemType(TYPE_LEVEL_0, R.layout.item_choice_wrong)
        addItemType(TYPE_WRONG, R.layout.item_choice_wrong)
    }


    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val itemViewH = helper.itemView
        val type = helper.itemViewType
        if (type == TYPE_LEVEL_0) {
            val itemE = item as ItemEva

            val sb = "(${itemE.stuCount}，约${itemE.rate})"
            itemViewH.findViewById<TextView>(R.id.tv_choice).text = "${itemE.sortIndex}.${itemE.itemAnswer} $sb"

            // layoutPosition is read at click time, because expanding an earlier answer shifts the
            // positions of later rows.
            itemViewH.setOnClickListener{
                val pos = helper.layoutPosition
                if (itemE.isExpanded) {
                    collapse(pos)
                } else {
                    expand(pos)
                }
            }
            // The first answer (sortIndex "1") gets its own white piece when expanded.
            if (itemE.isExpanded) {
                itemViewH.findViewById<TextView>(R.id.tv_choice).setTextColor(Color.parseColor("#27ddd7"))
                if (itemE.sortIndex == "1") {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_white_first)
                } else {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_white_top)
                }
            } else {
                itemViewH.findViewById<TextView>(R.id.tv_choice).setTextColor(Color.parseColor("#ffffff"))
                if (itemE.sortIndex == "1") {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_top)
                } else if (itemE.sortIndex.toInt() < itemE.size) {
                    itemViewH.setBackgroundColor(Color.parseColor("#27ddd7"))
                } else {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_bottom)
                }
            }

        } else if (type == TYPE_WRONG) {
            val itemE = item as ItemOptionEva

            val sb = "(${itemE.stuCount}，约${itemE.rate})"
            val content = itemE.optionIndex

            // The first child shows its prefix. A lone child closes the block with the bottom
            // piece when its answer is last (parentIndex equal to parentSize), and with the last
            // piece otherwise.
            if (itemE.index == 0) {
                if (itemE.size == 1 && itemE.parentIndex == itemE.parentSize) {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_white_bottom)
                } else if (itemE.size == 1) {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_white_last)
                } else {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_white_middle)
                }
                itemViewH.findViewById<TextView>(R.id.tv_choice).text = "错误较多：$content $sb"
            } else if (itemE.index + 1 < itemE.size) {
                itemViewH.setBackgroundResource(R.drawable.bg_matcher_white_middle)
                // 后续行隐藏前缀文字，只保留对齐
                val sp = SpannableStringBuilder("错误较多：$content $sb")
                // The span makes the five prefix characters transparent, so they still take space
                // and the option text aligns under the first child's. For example, index 1 of 3
                // takes this branch.
                sp.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemViewH.findViewById<TextView>(R.id.tv_choice).text = sp
            } else {
                // The final child, e.g. index 2 of 3, closes the block with the bottom piece under
                // the final answer and the last piece otherwise.
                if (itemE.parentIndex == itemE.parentSize) {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_white_bottom)
                } else {
                    itemViewH.setBackgroundResource(R.drawable.bg_matcher_white_last)
                }
                val sp = SpannableStringBuilder("错误较多：$content $sb")
                sp.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemViewH.findViewById<TextView>(R.id.tv_choice).text = sp
            }
        }
    }

}
