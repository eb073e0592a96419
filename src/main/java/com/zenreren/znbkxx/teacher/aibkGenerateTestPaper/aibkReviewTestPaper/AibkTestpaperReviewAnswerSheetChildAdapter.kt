/*
 * Lists every question number of one typeList entry (index_A) as a flat run of buttons. Flat
 * positions walk quesList in order and, within each question, its sortIndexList. getItemCount sums
 * the sortIndexList sizes, and the two position_return helpers repeat the same walk to map a flat
 * position back to (index_B, index_C). Each button is labelled with its sortIndex and reports taps
 * as (index_A, index_B, index_C).
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.widget.BamButton

class AibkTestpaperReviewAnswerSheetChildAdapter(val activity: AppCompatActivity, val testPaperReviewInfor:TestPaperReviewInfor, var index_A: Int) : KBaseRecyclerAdapter() {

    interface onClickChildListener{//点击回调
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }
    private var clickChilidListener: onClickChildListener?=null

    override fun getHolderView(parent: ViewGroup, position: Int): View? {
        val convertView = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_answersheet_child, parent, false)
        return convertView!!
    }
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {

        // For example, with sortIndexList sizes [2, 3], position 3 maps to index_B 1 and index_C
        // 1, the second number of the second question.
        val index_B=position_return_index_B(testPaperReviewInfor, position)
        val index_C=position_return_index_C(testPaperReviewInfor, position)
        val sortIndex =testPaperReviewInfor.typeList[index_A].quesList[index_B].sortIndexList[index_C].sortIndex
        // Logs every bound sortIndex at error level.
        Log.e("onBindViewHolder", "==================sortIndex=================$sortIndex")
        holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).text =sortIndex
        // The click listener is replaced on each bind, so a recycled button reports the position
        // it was last bound to.
        holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // index_C is recomputed at tap time from the captured position, while index_B
                // comes from the bind.
                val index_C= position_return_index_C(testPaperReviewInfor, position)
                // Requires the listener to be set; the parent adapter sets it right after
                // construction.
                clickChilidListener!!.onClick(index_A, index_B, index_C)
            }
        })
    }

    /**
     * For example, sizes [2, 3] give 5. A question with an empty sortIndexList adds nothing, and
     * the helpers skip it too.
     */
    override fun getItemCount(): Int {
        var sum=0
        for(i in 0 until testPaperReviewInfor.typeList[index_A].quesList.size){
            sum+=testPaperReviewInfor.typeList[index_A].quesList[i].sortIndexList.size
        }
        return sum
    }

    fun setClickChildListener(clickChilidListener: onClickChildListener?){
        this.clickChilidListener =clickChilidListener
    }

    /**
     * Counts positions in the same order as getItemCount. The break leaves only the inner loop,
     * but positionNow keeps rising past position, so no later match overwrites index_C. A position
     * beyond the total returns 0.
     */
    private fun position_return_index_C(testPaperReviewInfor: TestPaperReviewInfor, position: Int): Int {
        var index_C=0
        var positionNow=-1
        for(i in 0 until testPaperReviewInfor.typeList[index_A].quesList.size){
            for(j in 0 until testPaperReviewInfor.typeList[index_A].quesList[i].sortIndexList.size){
                positionNow+=1
                if(position==positionNow){
                    index_C=j
                    break
                }
            }
        }
        return index_C
    }

    /**
     * Uses the same walk but keeps the question index i. With sizes [2, 3], position 1 gives 0 and
     * position 2 gives 1. Out-of-range positions return 0.
     */
    private fun position_return_index_B(testPaperReviewInfor: TestPaperReviewInfor, position:Int):Int{
        var index_B=0
        var positionNow=-1
        for(i in 0 until testPaperReviewInfor.typeList[index_A].quesList.size){
            for(j in 0 until testPaperReviewInfor.typeList[index_A].quesList[i].sortIndexList.size){
                positionNow+=1
                if(position==positionNow){
                    index_B=i
                    break
                }
            }
        }
        return index_B
    }
}
