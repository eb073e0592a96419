/*
 * Binds a fixed menu where the row position, not the item text, picks the icon. Position 0 also
 * shows an unread badge driven by num, position 2 picks one of two mode icons by its exact label,
 * and rows past position 3 get only their text. Callers change the badge through updateNum, which
 * rebinds every row.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R

class PersonalCenterAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(data) {

    init {
        mLayoutResId = R.layout.item_personal_center
    }

    /**
     * Badge count for row 0; zero or a negative value hides the badge.
     */
    var num = 0

    override fun convert(helper: BaseViewHolder, item: String?) {
        val itemView = helper.itemView
        itemView.findViewById<TextView>(R.id.tv).text = item
        when(helper.layoutPosition){
            0 -> {
                itemView.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.icon_message)
                if (num > 0){
                    itemView.findViewById<TextView>(R.id.tv_message_num).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_message_num).text = num.toString()
                }else{
                    itemView.findViewById<TextView>(R.id.tv_message_num).visibility = View.GONE
                }
            }
            1 -> itemView.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.icon_sysm)
            2 -> {
                // Only the exact label 日间模式 selects the day-mode icon; any other text shows the
                // night-mode icon.
                when(item){
                    "日间模式" -> itemView.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.icon_daymode)
                    else -> itemView.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.icon_nightmode)
                }
            }
            3 -> itemView.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.icon_setting)
        }
    }

    fun updateNum(num: Int){
        this.num = num
        notifyDataSetChanged()
    }
}
