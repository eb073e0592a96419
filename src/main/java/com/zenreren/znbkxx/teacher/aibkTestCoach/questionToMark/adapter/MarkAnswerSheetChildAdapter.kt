/*
 * Shows every sort index of one question group, typeList[index_A], as one flat grid of buttons and
 * reports a tap as an (index_A, index_B, index_C) triple. Each flat position is mapped back to a
 * question (B) and a slot in its sortIndexList (C) by walking the lists in order, so getItemCount
 * and both mapping helpers must keep that same order.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Type
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.widget.ScaleButton

/**
 * index_A is a var, and the click handler reads it at tap time, so changing it after binding
 * changes the group reported by rows already bound.
 */
class MarkAnswerSheetChildAdapter(val activity: AppCompatActivity, val typeList: MutableList<Type>, var index_A: Int) : KBaseRecyclerAdapter() {

    private var clickChilidListener: OnClickChildListener? = null

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.layout_answersheet_child, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val index_B = position_return_index_B(position)
        val index_C = position_return_index_C(position)
        //设置内容
        val tag = "-"
        val sortIndex = typeList[index_A].quesList[index_B].sortIndexList[index_C].sortIndex
        holder.convertView.findViewById<ScaleButton>(R.id.BtnSortIndex).text = sortIndex
        // Labels containing a dash get a wrap-content pill so longer text fits; all others get a
        // fixed 30dp square with the choice icon.
        if (sortIndex.contains(tag)) {
            //子布局大小   加载子空间
            val loparam: ViewGroup.LayoutParams = holder.convertView.findViewById<ScaleButton>(R.id.BtnSortIndex).layoutParams
            loparam.width = ViewGroup.LayoutParams.WRAP_CONTENT
            loparam.height = DensityUtils.dp2px(30f)
            holder.convertView.findViewById<ScaleButton>(R.id.BtnSortIndex).layoutParams = loparam
            holder.convertView.findViewById<ScaleButton>(R.id.BtnSortIndex).setBackgroundResource(R.drawable.aibk_drawable_button_white_gct_radius_50)
        } else {
            //子布局大小   加载子空间
            val loparam: ViewGroup.LayoutParams = holder.convertView.findViewById<ScaleButton>(R.id.BtnSortIndex).layoutParams
            loparam.width = DensityUtils.dp2px(30f)
            loparam.height = DensityUtils.dp2px(30f)
            holder.convertView.findViewById<ScaleButton>(R.id.BtnSortIndex).layoutParams = loparam
            holder.convertView.findViewById<ScaleButton>(R.id.BtnSortIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)
        }
        //添加点击事件
        holder.convertView.findViewById<ScaleButton>(R.id.BtnSortIndex).setOnClickListener {
            // C is recomputed from the captured position at tap time; with no listener set the tap
            // throws NullPointerException, so setClickChildListener must be called first.
            val currentIndexC = position_return_index_C(position)
            clickChilidListener?.onClick(
                    this@MarkAnswerSheetChildAdapter.index_A,
                    index_B,
                    currentIndexC
            ) ?: throw NullPointerException()
        }

        //假如在数据集合中，这个题目已经评阅过了
        if (typeList[index_A].quesList[index_B].sortIndexList[index_C].isEval) {
            // Both branches set visibility because recycled holders keep the previous one; the
            // marker shows only for slots not yet evaluated.
            holder.convertView.findViewById<View>(R.id.v_select).visibility = View.GONE
        } else {
            holder.convertView.findViewById<View>(R.id.v_select).visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        // Items are the summed sortIndexList sizes of the group's questions, e.g. sizes [2, 3]
        // give 5.
        var itemCount = 0
        typeList[index_A].quesList.forEachIndexed { indexInTypeList, _ ->
            itemCount += typeList[index_A].quesList[indexInTypeList].sortIndexList.size
        }
        return itemCount
    }

    fun setClickChildListener(clickChilidListener: OnClickChildListener?) {
        this.clickChilidListener = clickChilidListener
    }


    interface OnClickChildListener {
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }

    /**
     * Returns the question holding the flat position; with sizes [2, 3], position 3 lands in
     * question 1. A position past the end returns 0.
     */
    private fun position_return_index_B(position: Int): Int {
        var numberOfPosition = -1
        typeList[index_A].quesList.forEachIndexed { quesIndex, _ ->
            typeList[index_A].quesList[quesIndex].sortIndexList.forEachIndexed { _, _ ->
                numberOfPosition++
                if (position == numberOfPosition) {
                    return quesIndex
                }
            }
        }
        return 0
    }

    /**
     * Same walk, but returns the slot inside that question: sizes [2, 3] and position 3 give 1;
     * past the end gives 0.
     */
    private fun position_return_index_C(position: Int): Int {
        //相对 index_B 的状态下
        var numberOfPosition = -1
        typeList[index_A].quesList.forEachIndexed { quesIndex, _ ->
            typeList[index_A].quesList[quesIndex].sortIndexList.forEachIndexed { sortPosition, _ ->
                numberOfPosition++
                if (position == numberOfPosition) {
                    return sortPosition
                }
            }
        }
        return 0
    }
}
