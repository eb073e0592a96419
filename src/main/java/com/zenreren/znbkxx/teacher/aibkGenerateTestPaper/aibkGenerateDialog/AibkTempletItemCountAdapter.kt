/*
 * Shows one toggle button for each item-count option in countList of entry indexA, labelled with
 * its itemNum. The selected option is stored in that entry's itemCountCheckedPosition, so every
 * bind takes the highlight from the data. A click updates this value, reports (indexA, position)
 * to OnClickItemCountListener and redraws all rows. The reported position indexes countList, the
 * same index AibkTempletAttachedAdapter uses as indexB.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletSelectedTypeListInfor
import com.zenreren.znbkxx.teacher.widget.BamButton

/**
 * 题量筛选适配器
 */
class AibkTempletItemCountAdapter(val activity: AppCompatActivity, val templetSelectedTypeListInfor: TempletSelectedTypeListInfor, var indexA: Int) : KBaseRecyclerAdapter() {

    private var clickItemCountListener: OnClickItemCountListener? = null

    /**
     * 返回用于 RecyclerView 的条目布局
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(activity)
            .inflate(R.layout.aibk_adapter_item_itemcount_rank, parent, false)
    }


    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val itemNum=templetSelectedTypeListInfor[indexA].countList[position].itemNum
        val itemCountCheckedPosition=templetSelectedTypeListInfor[indexA].itemCountCheckedPosition

        holder.convertView.findViewById<BamButton>(R.id.BtnItemCount).text=itemNum.toString()

        // Exactly one button is highlighted when itemCountCheckedPosition is a valid countList
        // index. For example, a value of 1 highlights the second button.
        holder.convertView.findViewById<BamButton>(R.id.BtnItemCount).isSelected=position==itemCountCheckedPosition

        holder.convertView.findViewById<BamButton>(R.id.BtnItemCount).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The choice is saved before the callback, so the listener already sees the new
                // itemCountCheckedPosition. The !! means setClickItemCountListener must be called
                // with a non-null listener before any click.
                templetSelectedTypeListInfor[indexA].itemCountCheckedPosition=position
                clickItemCountListener!!.onClickItemCount(indexA,position)
                notifyDataSetChanged()
            }

        })

    }

    override fun getItemCount(): Int {
        return templetSelectedTypeListInfor[indexA].countList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // There is one view type per position, so holders are never shared between positions.
        return position
    }

    /**
     * 设置监听
     */
    fun setClickItemCountListener(clickItemCountListener: OnClickItemCountListener?) {
        this.clickItemCountListener = clickItemCountListener
    }


    /**
     * Item 点击事件接口
     */
    interface OnClickItemCountListener {
        /**
         * 点击 Item
         */
        fun onClickItemCount(indexA:Int,indexB:Int)
    }

}
