/*
 * Lists the given excellent answers followed by one extra trailing tile that uses the add
 * background. getItemCount reports one slot beyond the data, getItemViewType marks that last slot
 * as TYPE_ADD, and convert picks the binding by view type.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

class ClassicalAdapter(layoutResId: Int, data: List<Classical>) : BaseQuickAdapter<Classical, BaseViewHolder>(layoutResId, data) {

    override fun getItemViewType(position: Int): Int {
        // The position just past the data is the add tile. For example, with 2 items, positions 0
        // and 1 are TYPE_CLASSICAL and position 2 is TYPE_ADD.
        return if (position == data.size) TYPE_ADD
        else TYPE_CLASSICAL
    }

    override fun getItemCount(): Int {
        // Reserves one extra slot for the trailing add tile.
        return data.size + 1
    }

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_CLASSICAL = 2
    }

    override fun convert(helper: BaseViewHolder, item: Classical?) {
        helper.itemView.apply {
            when (helper.itemViewType) {
                TYPE_ADD -> {
                    // For the add tile, this branch only sets the background and makes the row
                    // visible; tv_classical and iv_del are left as the layout has them.
                    findViewById<ImageView>(R.id.iv_bg).setBackgroundResource(R.mipmap.item_classical_add)
                    visibility = View.VISIBLE
                }
                TYPE_CLASSICAL -> {
                    findViewById<TextView>(R.id.tv_classical).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_bg).setBackgroundResource(R.mipmap.item_classical)
                    // Delete taps on iv_del reach the adapter's child-click listener, which is
                    // where removal has to be handled.
                    helper.addOnClickListener(R.id.iv_del)
                    // Type 0 formats R.string.classic with the student's name through HtmlUtils.
                    // Any other type shows fixed text with item.num.
                    findViewById<TextView>(R.id.tv_classical).text = if (item != null && item.type == 0) {
                        HtmlUtils.setText(mContext.getString(R.string.classic,item.stuName))
                    } else "推荐的优秀\n作答${item!!.num}"
                }
            }
        }

    }


}
