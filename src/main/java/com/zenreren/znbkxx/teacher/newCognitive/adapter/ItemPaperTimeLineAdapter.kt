/*
 * Shows a timeline of the days in releasedPaperList. Each day is labelled with its month, its day
 * and the result of TimeUtils.getWeek, and the day at the bean's timeIndex gets a focus dot.
 * Tapping a row's ViewThumb stores that position as timeIndex, redraws all rows and passes the
 * position to the listener as dayIndex.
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
import com.zenreren.znbkxx.teacher.utils.TimeUtils
import com.zenreren.znbkxx.teacher.widget.AutofitTextView

import kotlin.math.absoluteValue

class ItemPaperTimeLineAdapter(
    val context: Context,
    private val historyPaperAnswerBean: HistoryPaperAnswerBean
) :
    KBaseRecyclerAdapter() {

    private var clickListener: OnClickListener? = null

    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.tt_adapter_item_paper_time_line,
            parent,
            false
        )

        return itemView
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val timeIndex = historyPaperAnswerBean.timeIndex
        val exDay =  historyPaperAnswerBean.releasedPaperList[position].dayTime
        val timeStamp =  historyPaperAnswerBean.releasedPaperList[position].dayLongTime
        // dayTime is cut at fixed offsets, so it must follow a yyyy-MM-dd layout with the month at
        // characters 5 and 6 and the day at 8 and 9. toInt drops a leading zero, so "04" shows as
        // "4". A shorter string throws StringIndexOutOfBoundsException.
        val startMonth =  exDay.substring(5, 7).toInt().absoluteValue.toString()
        val startDay =  exDay.substring(8, 10).toInt().absoluteValue.toString()
        val startTimeValue =  startMonth + "月" + startDay + "日"
        // The week text comes from the dayLongTime timestamp, not from the dayTime string parsed
        // above.
        val time = TimeUtils.getWeek(timeStamp)
        // Both dot images are set in each branch, so exactly one dot is visible in every row even
        // when a holder is bound again after timeIndex changes.
        if (timeIndex == position) {
            holder.convertView.findViewById<ImageView>(R.id.IvTimeDot).visibility =
                View.GONE
            holder.convertView.findViewById<ImageView>(R.id.IvTimeDotFocus).visibility =
                View.VISIBLE
        } else {
            holder.convertView.findViewById<ImageView>(R.id.IvTimeDot).visibility =
                View.VISIBLE
            holder.convertView.findViewById<ImageView>(R.id.IvTimeDotFocus).visibility =
                View.GONE
        }
        holder.convertView.findViewById<AutofitTextView>(R.id.TvTimePoint).text =
           "$startTimeValue $time"
        // Only ViewThumb reacts to taps; the rest of the row does not.
        holder.convertView.findViewById<View>(R.id.ViewThumb)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    historyPaperAnswerBean.timeIndex = position
                    notifyDataSetChanged()
                    // The listener is called after the rows are redrawn and gets the tapped
                    // position as the day index.
                    clickListener?.clickDayItem(position)
                }
            })
    }

    override fun getItemCount(): Int {
        return historyPaperAnswerBean.releasedPaperList.size
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        fun clickDayItem(dayIndex:Int)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position has its own view type, so rows are never recycled across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
