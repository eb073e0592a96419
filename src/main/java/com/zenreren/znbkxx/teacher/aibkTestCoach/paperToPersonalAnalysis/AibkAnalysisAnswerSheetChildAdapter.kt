/*
 * Shows one question type's answer sheet as a flat grid of chips. Every sortIndexList entry of
 * every question under typeList[index_A] becomes one item. A flat position is mapped back to a
 * question index (B) and an entry index (C) by walking the lists in the order getItemCount counts
 * them. Each chip shows its sortIndex, is sized and shaped by whether that text contains "-", and
 * is colored by state and scoreRate. A tap reports the (A, B, C) triple to the listener registered
 * through setClickChildListener.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.widget.BamButton

/**
 * index_A picks which typeList entry this adapter shows; every bind and count reads it afresh.
 */
class AibkAnalysisAnswerSheetChildAdapter(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    var index_A: Int
) : KBaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_answersheet_child,parent,false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // Both lookups rescan the lists from the start, so each bind costs time in proportion to
        // the position.
        val index_B = position_return_index_B(paperPerAnalysisInfor,position)
        val index_C = position_return_index_C(paperPerAnalysisInfor,position)

        val sortIndex = paperPerAnalysisInfor.typeList[index_A].quesList[index_B].sortIndexList[index_C].sortIndex
        val scoreRate = paperPerAnalysisInfor.typeList[index_A].quesList[index_B].sortIndexList[index_C].scoreRate
        val state = paperPerAnalysisInfor.typeList[index_A].quesList[index_B].sortIndexList[index_C].state

        holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).text = sortIndex

        // A sortIndex containing "-" becomes a pill that wraps its text at 30dp height on a
        // rounded drawable; any other sortIndex becomes a fixed 30x30dp chip on an icon. The
        // parent's column count is chosen to fit these two shapes.
        if (sortIndex.contains("-")){
            val layoutParams = holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).layoutParams
            layoutParams.width =ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = DensityUtils.dp2px(30f)
            holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).layoutParams = layoutParams

            // state 0 gives blue whatever the scoreRate; otherwise the 0.6 cut-off is inclusive,
            // so a rate of exactly 0.6 is green and 0.59 is red.
            if (state == 0){
                //没作答
                holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setBackgroundResource(R.drawable.aibk_drawable_button_blue_gct_radius_50)
            }else{
                //得分率大于等于0.6正确
                if (scoreRate >= 0.6)
                    holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setBackgroundResource(R.drawable.aibk_drawable_button_green_gct_radius_50)
                else
                    holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setBackgroundResource(R.drawable.aibk_drawable_button_red_gct_radius_50)
            }

        }else{
            val layoutParams = holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).layoutParams
            layoutParams.width =DensityUtils.dp2px(30f)
            layoutParams.height = DensityUtils.dp2px(30f)
            holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).layoutParams = layoutParams

            if (state == 0){
                //没作答
                holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_blue)
            }else{
                //得分率大于等于0.6正确
                if (scoreRate >= 0.6)
                    holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_green)
                else
                    holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_red)
            }
        }


        holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setTextColor(activity.resources.getColor(R.color.lancoooWhite))


        // index_B is captured from this bind and index_C is recomputed from the same position, so
        // both match the chip as it was bound. The listener is dereferenced with !!, so it has to
        // be set before any chip is tapped.
        holder.convertView.findViewById<BamButton>(R.id.BtnSortIndex).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val index_C =  position_return_index_C(paperPerAnalysisInfor,position)
                clickChilidListener!!.onClick(index_A, index_B, index_C)
            }
        })


    }

    override fun getItemCount(): Int {
        var answerSheetNum = 0
        // Adds up the sortIndexList sizes of every question of this type; question sizes 2 and 3
        // give 5 items.
        for (j in 0 until paperPerAnalysisInfor.typeList[index_A].quesList.size) {

            answerSheetNum += paperPerAnalysisInfor.typeList[index_A].quesList[j].sortIndexList.size
        }
        return answerSheetNum
    }

    interface OnClickChildListener {
        fun onClick( index_A: Int, index_B: Int, index_C: Int)
    }


    /**
     * Receives chip taps; stays null until setClickChildListener is called.
     */
    private var clickChilidListener: OnClickChildListener? = null


    fun setClickChildListener(clickChilidListener: OnClickChildListener?) {
        this.clickChilidListener = clickChilidListener
    }


    /**
     * The counter starts at -1 so the first entry is position 0. Example: with sizes [2, 3] and
     * position 3, the counter reaches 0 and 1 in question 0, then 2 and 3 in question 1, so B = 1.
     * A position past the last entry falls through and returns 0.
     */
    private fun position_return_index_B(paperPerAnalysisInfor: PaperPerAnalysisInfor, position: Int):Int{

        val index_A = this.index_A

        var answerSheetNum = -1

        var index_B = 0

        for (i in 0 until  paperPerAnalysisInfor.typeList[index_A].quesList.size){

            for (j in 0 until paperPerAnalysisInfor.typeList[index_A].quesList[i].sortIndexList.size){
                answerSheetNum += 1
                if (position == answerSheetNum){
                    index_B = i
                    return index_B
                }
            }
        }

        return index_B
    }

    /**
     * Same walk as position_return_index_B, but it returns the entry's index inside its question.
     * With sizes [2, 3] and position 3, the counter reaches 3 on the second entry of question 1,
     * so C = 1.
     */
    private fun position_return_index_C(paperPerAnalysisInfor: PaperPerAnalysisInfor, position: Int):Int{

        val index_A = this.index_A

        var answerSheetNum = -1

        var index_C = 0

        for (i in 0 until  paperPerAnalysisInfor.typeList[index_A].quesList.size){

            for (j in 0 until paperPerAnalysisInfor.typeList[index_A].quesList[i].sortIndexList.size){
                answerSheetNum += 1

                if (position == answerSheetNum){
                    index_C = j
                    return index_C
                }

            }
        }

        return index_C
    }





}
