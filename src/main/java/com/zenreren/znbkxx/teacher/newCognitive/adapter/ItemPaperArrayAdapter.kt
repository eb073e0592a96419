/*
 * Lists the papers released on one day, picked by dayIndex in releasedPaperList, showing each
 * paper's full score and a focused or unfocused icon. Selection lives in the bean, where the day's
 * paperIndex marks the focused paper. Tapping an icon rewrites paperIndex, redraws every row, and
 * then reports the paper's ID and name to the listener given to setClickListener.
 */
package com.zenreren.znbkxx.teacher.newCognitive.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.model.ttbean.HistoryPaperAnswerBean
import com.zenreren.znbkxx.teacher.utils.MathUtils
import com.zenreren.znbkxx.teacher.utils.setDinBoldTtf
import com.zenreren.znbkxx.teacher.widget.AutofitTextView

/**
 * dayIndex must be a valid index into releasedPaperList for every bind and count. The bean is held
 * by reference, so the paperIndex written on click changes it for any other code using the same
 * bean.
 */
class ItemPaperArrayAdapter(
    val context: Context,
    private val historyPaperAnswerBean: HistoryPaperAnswerBean,
    private val dayIndex: Int
) :
    KBaseRecyclerAdapter() {
    private var clickListener: OnClickListener? = null

    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        val itemView =
            LayoutInflater.from(context).inflate(
                R.layout.tt_adapter_item_paper_array,
                parent,
                false
            )
        return itemView
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // A paperIndex that matches no position leaves every icon unfocused.
        var focusIndex = historyPaperAnswerBean.releasedPaperList[dayIndex].paperIndex
        val paperScore =  historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList[position].paperFullScore


        // Both branches set the icon, so a holder that is bound again after the focus moves never
        // keeps the old image.
        if (focusIndex == position) {
            holder.convertView.findViewById<ImageView>(R.id.IvPaper)
                .setImageResource(R.mipmap.tt_icon_paper_test_focus)
        } else {
            holder.convertView.findViewById<ImageView>(R.id.IvPaper)
                .setImageResource(R.mipmap.tt_icon_paper_test_unfocus)
        }
        holder.convertView.findViewById<AutofitTextView>(R.id.TvFullScore).setDinBoldTtf()
        holder.convertView.findViewById<AutofitTextView>(R.id.TvFullScore).text =
            MathUtils.subZeroAndDot(paperScore.toString())
        // The click listener is set again on every bind, so the position it captures is always the
        // one just bound.
        holder.convertView.findViewById<ImageView>(R.id.IvPaper).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                historyPaperAnswerBean.releasedPaperList[dayIndex].paperIndex = position
                val paperId =historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList[position] .paperID
                val paperName =historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList[position] .paperName
                // The rows are redrawn before the callback runs, so the focus icon moves even when
                // no listener is set.
                notifyDataSetChanged()
                clickListener?.clickPaperItem(paperId, paperName)
            }
        })
    }


    override fun getItemCount(): Int {
        // The row count follows the chosen day's paper list, so an empty day shows no rows.
        return historyPaperAnswerBean.releasedPaperList[dayIndex].releasedPaperList.size
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        fun clickPaperItem(paperId: String, paperName: String)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses one row's view for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
