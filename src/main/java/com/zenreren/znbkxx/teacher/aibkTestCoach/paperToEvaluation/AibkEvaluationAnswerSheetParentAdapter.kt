/*
 * Builds one row per question type, each with a heading and a nested RecyclerView of that type's
 * scored sub-items. Every bind creates a new child adapter keyed by the row position and passes
 * its clicks, unchanged, to the listener set through setClickParentListener.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class AibkEvaluationAnswerSheetParentAdapter(
    val context: Context,
    val paperEvaluationInfor: PaperEvaluationInfor
) :
    KBaseRecyclerAdapter() {
    private var clickParentListener: onClickParentListener? = null

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aibk_adapter_answersheet_parent, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val typeIndex = paperEvaluationInfor.typeList[position].typeIndex
        var typeName: String?
        val genreName = paperEvaluationInfor.typeList[position].genreName
        // genreName is used whenever it is not empty; only an empty genreName falls back to
        // typeName.
        typeName = if (genreName.isEmpty()) {
            paperEvaluationInfor.typeList[position].typeName
        } else {
            genreName
        }
        // The heading is typeIndex written in Chinese numerals by ZenrerenMethod.numberToChinese,
        // followed by "、" and the chosen name.
        holder.convertView.findViewById<TextView>(R.id.TvTypeInfor).text =
            ZenrerenMethod.numberToChinese(typeIndex) + "、" + typeName

        // The row position is used as index_A, so rows must stay in the same order as typeList.
        val adapter = AibkEvaluationAnswerSheetChildAdapter(context, paperEvaluationInfor, position)
        holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).adapter = adapter
        adapter.setClickChildListener(object : AibkEvaluationAnswerSheetChildAdapter.OnClickChildListener{
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // Requires setClickParentListener to have been called; the dialog sets it right
                // after attaching this adapter.
                clickParentListener!!.onClick(index_A,index_B,index_C)
            }
        })
    }

    override fun getItemCount(): Int {
        return paperEvaluationInfor.typeList.size
    }

    fun setClickParentListener(clickParentListener: onClickParentListener?){
        this.clickParentListener = clickParentListener
    }

    interface onClickParentListener{
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }
}
