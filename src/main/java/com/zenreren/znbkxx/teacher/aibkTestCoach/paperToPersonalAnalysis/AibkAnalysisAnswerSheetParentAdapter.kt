/*
 * Lists each question type of the paper as a row. Each row has a colored header with the type's
 * number, name and score, and a nested grid of answer-sheet chips from
 * AibkAnalysisAnswerSheetChildAdapter. Every bind builds a fresh child adapter for that row's type
 * index and resets the nested grid's decoration and layout manager. Chip taps pass from the child
 * listener to the listener registered through setClickParentListener as the same (A, B, C) triple.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.SpacesItemDecorationX

class AibkAnalysisAnswerSheetParentAdapter(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor
) : KBaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_answersheet_parent,parent,false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val typeIndex = paperPerAnalysisInfor.typeList[position].typeIndex
        val typeIndexStr = ZenrerenMethod.numberToChinese(typeIndex)
        val genreName = paperPerAnalysisInfor.typeList[position].genreName
        val typeName = paperPerAnalysisInfor.typeList[position].typeName
        // An empty genreName falls back to typeName in the header.
        val genreName_R = if (genreName.isEmpty())typeName else genreName

        val evalScore = paperPerAnalysisInfor.typeList[position].evalScore
        val totalScore = paperPerAnalysisInfor.typeList[position].totalScore

        if (evalScore == "--"){
            holder.convertView.findViewById<TextView>(R.id.TvTypeInfor).text = Html.fromHtml(
                activity.resources.getString(R.string.aibk_answersheet_ques_infor_blue
                    ,typeIndexStr
                    ,genreName_R
                    ,evalScore
                    ,totalScore
                ))
        }else{
            // The value from ZenrerenMethod.getCorrectRate is compared with 0.6 inclusive, the
            // same cut-off the child applies to each chip: green at or above it, red below it.
            if (ZenrerenMethod.getCorrectRate(
                    evalScore.toDouble(),
                    totalScore.toDouble()
                ) >= 0.6
            ) {
                holder.convertView.findViewById<TextView>(R.id.TvTypeInfor).text =  Html.fromHtml(activity.resources.getString(R.string.aibk_answersheet_ques_infor_green,
                    typeIndexStr,
                    genreName_R,
                    evalScore,
                    totalScore))
            } else {

                holder.convertView.findViewById<TextView>(R.id.TvTypeInfor).text =  Html.fromHtml(activity.resources.getString(R.string.aibk_answersheet_ques_infor_red,
                    typeIndexStr,
                    genreName_R,
                    evalScore,
                    totalScore))
            }

        }

        // Only the first entry of the first question decides the grid shape for the whole row. The
        // type therefore needs at least one question with at least one entry, or this index access
        // throws.
        val answerSheetChildSize = paperPerAnalysisInfor.typeList[position].quesList[0].sortIndexList[0].sortIndex

        // Row views are recycled, so decorations added on an earlier bind are removed first;
        // otherwise each rebind would stack another spacing decoration.
        while (holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).itemDecorationCount > 0) {
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).removeItemDecorationAt(0)
        }
        // Entries containing "-" are wrap-width pills in the child, so they get 4 columns with 8dp
        // spacing. Plain entries are 30dp squares and get 6 columns with no extra spacing.
        if (answerSheetChildSize.contains("-")){
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).addItemDecoration(SpacesItemDecorationX(DensityUtils.dp2px(8f)))
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).layoutManager= GridLayoutManager(activity,4)
        }else{
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).addItemDecoration(SpacesItemDecorationX(DensityUtils.dp2px(0f)))
            holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).layoutManager= GridLayoutManager(activity,6)
        }

        // position is this row's typeList index and becomes the child's index_A.
        val adapter  = AibkAnalysisAnswerSheetChildAdapter(activity,paperPerAnalysisInfor,position)
        holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).adapter = adapter

        // Forwards the child's triple unchanged. clickParentListener is dereferenced with !!, so
        // setClickParentListener has to be called before any chip is tapped.
        adapter.setClickChildListener(object :AibkAnalysisAnswerSheetChildAdapter.OnClickChildListener{
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                clickParentListener!!.onClick(index_A,index_B, index_C)
            }
        })
    }

    /**
     * One row per question type in typeList.
     */
    override fun getItemCount(): Int {
        return paperPerAnalysisInfor.typeList.size
    }



    interface OnClickParentListener {
        fun onClick( index_A: Int, index_B: Int, index_C: Int)
    }


    private var clickParentListener: OnClickParentListener? = null

    fun setClickParentListener(clickParentListener: OnClickParentListener?) {
        this.clickParentListener = clickParentListener
    }
}
