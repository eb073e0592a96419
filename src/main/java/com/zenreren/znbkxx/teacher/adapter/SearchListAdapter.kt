/*
 * Lists search-result papers by name, with an icon chosen by the paper's layer. Every icon is
 * drawn in greyscale. Layers 0 to 2 share the basic section icon, 3 uses the textbook icon and 4
 * the topic icon.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.Paper

class SearchListAdapter(layoutResId: Int, data: MutableList<Paper>) :
    BaseQuickAdapter<Paper, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Paper) {
        val view = helper.itemView
        view.findViewById<TextView>(R.id.tv_item).text = item.paperName
        val matrix = ColorMatrix()
        // A saturation of 0 removes all colour. The filter is built and applied on every bind, so
        // each row's icon is grey whatever image it gets.
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        view.findViewById<ImageView>(R.id.iv_item).colorFilter = filter
        // Any layer value outside 0 to 4 sets no image in this method.
        when (item.layer) {
            0 -> view.findViewById<ImageView>(R.id.iv_item)
                .setImageResource(R.mipmap.icon_paper_section_basic)
            1 -> view.findViewById<ImageView>(R.id.iv_item)
                .setImageResource(R.mipmap.icon_paper_section_basic)
            2 -> view.findViewById<ImageView>(R.id.iv_item)
                .setImageResource(R.mipmap.icon_paper_section_basic)
            3 -> view.findViewById<ImageView>(R.id.iv_item)
                .setImageResource(R.mipmap.icon_paper_section_textbook)
            4 -> view.findViewById<ImageView>(R.id.iv_item)
                .setImageResource(R.mipmap.icon_paper_section_topic)
        }
    }
}
