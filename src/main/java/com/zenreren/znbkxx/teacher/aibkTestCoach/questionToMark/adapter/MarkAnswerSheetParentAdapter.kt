/*
 * Lists each question group of the answer sheet as a titled row holding a nested grid of its sort
 * indexes. Each bind builds a fresh MarkAnswerSheetChildAdapter for typeList[position] and relays
 * its taps upward, so a tap in any grid reaches the listener from setClickParentListener as the
 * child's (index_A, index_B, index_C).
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Type
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.SpacesItemDecorationX

class MarkAnswerSheetParentAdapter(val activity: AppCompatActivity, val typeList: MutableList<Type>) : KBaseRecyclerAdapter() {

    private var clickParentListener: OnClickParentListener? = null

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_answersheet_parent, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val typeIndex = typeList[position].typeIndex
        val typeName = typeList[position].typeName
        val genreName = typeList[position].genreName
        // The title is the group number in Chinese numerals plus genreName, falling back to
        // typeName when genreName is empty, rendered as HTML from the string resource.
        holder.convertView.findViewById<TextView>(R.id.TvTypeInfor).text = Html.fromHtml(activity.resources.getString(
                R.string.aibk_answersheet_ques_infor,
                ZenrerenMethod.numberToChinese(typeIndex),
                if (genreName.isEmpty()) typeName
                else genreName))

        val childAdapter = MarkAnswerSheetChildAdapter(activity, typeList, position)
        holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).adapter = childAdapter
        // With no parent listener set, a forwarded tap throws NullPointerException, so
        // setClickParentListener must be called before taps arrive.
        childAdapter.setClickChildListener(object : MarkAnswerSheetChildAdapter.OnClickChildListener {
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                clickParentListener?.onClick(
                        index_A,
                        index_B,
                        index_C
                ) ?: throw NullPointerException()
            }
        })

        // Recycled holders keep decorations from earlier binds, so all are removed before one is
        // added; otherwise spacing would stack on every rebind.
        while (holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).itemDecorationCount > 0) {
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).removeItemDecorationAt(0)
        }
        // The layout follows the group's first sort index only and needs quesList and its first
        // sortIndexList to be non-empty: a dash picks 4 columns with 8dp spacing for the wider
        // pill buttons, otherwise 6 columns with no spacing.
        if (typeList[position].quesList[0].sortIndexList[0].sortIndex.contains("-")) {
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).addItemDecoration(SpacesItemDecorationX(DensityUtils.dp2px(8f)))
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).layoutManager = GridLayoutManager(activity, 4)
        } else {
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).addItemDecoration(SpacesItemDecorationX(DensityUtils.dp2px(0f)))
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).layoutManager = GridLayoutManager(activity, 6)
        }
    }

    override fun getItemCount(): Int {
        return typeList.size
    }

    fun setClickParentListener(clickParentListener: OnClickParentListener?) {
        this.clickParentListener = clickParentListener
    }

    interface OnClickParentListener {
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }
}
