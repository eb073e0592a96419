/*
 * Shows one button per scored sub-item in every question of the type at index_A, treating the
 * two-level quesList / sortScoreRateList data as one flat list of positions. getItemCount adds up
 * the inner list sizes. onBindViewHolder walks the lists again to turn a flat position back into a
 * question index and an inner index, labels the button with sortIndex and colours it by scoreRate.
 * A tap sends the (index_A, index_B, index_C) triple up through OnClickChildListener, which the
 * parent adapter sets right after it creates this adapter.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.widget.BamButton

class AibkEvaluationAnswerSheetChildAdapter(
    val context: Context,
    val paperEvaluationInfor: PaperEvaluationInfor,
    var index_A: Int
) :
    KBaseRecyclerAdapter() {
    /**
     * Must be set before any button is tapped, because the click handler dereferences it with !!.
     */
    private var clickChilidListener: OnClickChildListener? = null

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aibk_adapter_answersheet_child, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // Example: with inner list sizes [2, 3], position 3 is the second entry of the second
        // question, so index_B is 1 and index_C is 1.
        val index_B = position_return_index_B(paperEvaluationInfor, position)
        val index_C = position_return_index_C(paperEvaluationInfor, position)
        val sortIndex =
            paperEvaluationInfor.typeList[index_A].quesList[index_B].sortScoreRateList[index_C].sortIndex
        val scoreRate =
            paperEvaluationInfor.typeList[index_A].quesList[index_B].sortScoreRateList[index_C].scoreRate
        val doubleScore: Double
        holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex)
            .setText(sortIndex)
        doubleScore = if (scoreRate == "--") 0.0 else scoreRate.toDouble()

        // Bands: 0.85 and above is green, 0.7 up to 0.85 is blue, 0.6 up to 0.7 is orange, and
        // anything lower is red. For example, 0.72 gives blue.
        if (doubleScore >= 0.85) {
            holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex)
                .setBackgroundResource(R.mipmap.aibk_icon_choice_green)
        } else if (doubleScore >= 0.7 && doubleScore < 0.85) {
            holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex)
                .setBackgroundResource(R.mipmap.aibk_icon_choice_blue)
        } else if (doubleScore >= 0.6 && doubleScore < 0.7) {
            holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex)
                .setBackgroundResource(R.mipmap.aibk_icon_choice_orange)
        } else {
            holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex)
                .setBackgroundResource(R.mipmap.aibk_icon_choice_red)
        }
        holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex)
            .setTextColor(context.resources.getColor(R.color.lancoooWhite))
        holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex)
            .setOnClickListener {
                // The inner index is worked out again from the position this cell was bound with,
                // and the handler passes it with the index_B captured at bind time.
                val index_C = position_return_index_C(paperEvaluationInfor, position)
                clickChilidListener!!.onClick(index_A, index_B, index_C)
            }
    }

    override fun getItemCount(): Int {
        // With sortScoreRateList sizes [2, 3] the count is 5; a type with no questions gives 0, so
        // the child list is empty.
        var count = 0
        for (i in 0 until paperEvaluationInfor.typeList[index_A].quesList.size) {
            count += paperEvaluationInfor.typeList[index_A].quesList[i].sortScoreRateList.size
        }
        return count
    }

    fun setClickChildListener(clickChilidListener: OnClickChildListener?) {
        this.clickChilidListener = clickChilidListener
    }

    interface OnClickChildListener {
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }

    private fun position_return_index_B(
        paperEvaluationInfor: PaperEvaluationInfor,
        position: Int
    ): Int {
        var index_B = 0
        var num = -1
        for (i in 0 until paperEvaluationInfor.typeList[index_A].quesList.size) {
            for (j in 0 until paperEvaluationInfor.typeList[index_A].quesList[i].sortScoreRateList.size) {
                // num is the flat position of (i, j). The break leaves only the inner loop, but
                // num keeps rising after that, so no later entry can match again. A position past
                // the end leaves index_B at 0.
                num++
                if (position == num) {
                    index_B = i
                    break
                }
            }
        }
        return index_B
    }

    private fun position_return_index_C(
        paperEvaluationInfor: PaperEvaluationInfor,
        position: Int
    ): Int {
        // Uses the same walk as position_return_index_B, but keeps the inner index j instead of
        // the question index i.
        var index_C = 0
        var num = -1
        for (i in 0 until paperEvaluationInfor.typeList[index_A].quesList.size) {
            for (j in 0 until paperEvaluationInfor.typeList[index_A].quesList[i].sortScoreRateList.size) {
                num++
                if (position == num) {
                    index_C = j
                    break
                }
            }
        }
        return index_C
    }
}
