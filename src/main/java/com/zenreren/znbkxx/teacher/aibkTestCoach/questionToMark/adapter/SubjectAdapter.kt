/*
 * Binds a list of SubjectData to rows inflated from item_comment_subject, with one tappable label
 * per entry. Each bind shows or hides the v_select marker from showMark. When isSelect is true the
 * label is white on bg_comment_select, otherwise blue on bg_comment_unselect, and its text comes
 * from childIndex. Taps go to the listener passed to setOnItemClickListener, which has to be set
 * before any row is tapped because the click handler uses it with !!.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.SubjectData

class SubjectAdapter
/**
 * 普通的RecyclerAdapter 继承自 KBaseRecyclerAdapter
 * 相当于 RecyclerView.Adapter**/
(private val context: Context, private val itemList: List<SubjectData>) :
    KBaseRecyclerAdapter() {
    private var onItemClickListener: OnItemClickListener? = null
    // Both fields are overwritten on every bind, so they only point at the views of the most
    // recently bound row. The click handler therefore looks v_select up again from its own holder.
    private lateinit var tvSubject: TextView
    private lateinit var vSelect: View


    /**
     * 返回ViewHolder的itemView**/
    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.item_comment_subject, parent, false)
    }

    /**
     * 关联HolderView和数据**/
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        tvSubject = holder.itemView.findViewById(R.id.tv_subject)
        vSelect = holder.itemView.findViewById(R.id.v_select)
        if (itemList[position].showMark) {
            vSelect.visibility = View.VISIBLE
        } else {
            vSelect.visibility = View.GONE
        }
        if (itemList[position].isSelect) {
            tvSubject.setTextColor(holder.itemView.resources.getColor(R.color.white))
            tvSubject.background =
                holder.itemView.resources.getDrawable(R.drawable.bg_comment_select)
        } else {
            tvSubject.setTextColor(holder.itemView.resources.getColor(R.color.c009CFF))
            tvSubject.background =
                holder.itemView.resources.getDrawable(R.drawable.bg_comment_unselect)
        }
        tvSubject.text = itemList[position].childIndex
        tvSubject.setOnClickListener {
            // The listener gets the position this row was bound with and this row's own v_select
            // marker.
            onItemClickListener!!.onItemClickPlay(position, holder.itemView.findViewById(R.id.v_select))
        }
    }

    /**
     * 以下两个方法额外操作都需要
     * getItemCount简单返回**/
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * getItemId简单返回position即可**/
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * getItemViewType简单返回position即可**/
    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        abstract fun onItemClickPlay(position: Int, view: View)
    }

}
