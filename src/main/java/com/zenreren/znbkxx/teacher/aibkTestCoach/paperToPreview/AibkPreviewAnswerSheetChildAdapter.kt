/*
 * Shows every sortIndex entry of one question type, typeList[index_A], as a numbered button. It
 * does this by flattening the sortIndexList of each of that type's quesList entries into one run
 * of positions. getItemCount sums those list sizes. onBindViewHolder maps a position back to its
 * (index_B, index_C) pair through the two private walkers before setting the button text. A tap
 * hands all three indexes to the listener given to setClickChildListener, which has to be set
 * before any tap.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.widget.BamButton

/**
 * AibkPreviewAnswerSheetChildAdapter:  目录序号Adapter
 */
class AibkPreviewAnswerSheetChildAdapter (val activity: AppCompatActivity,
                                          val paperPreviewInfor: PaperPreviewInfor,
                                          var index_A: Int): KBaseRecyclerAdapter() {

    /**
     * Receives button taps; the click handler in onBindViewHolder dereferences it with !!, so a
     * tap before setClickChildListener is called throws.
     */
    private var clickChilidListener:onClickChildListener?= null

    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        val viewHolderLayout  = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_answersheet_child, parent, false)
        return viewHolderLayout
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // Both lookups rescan the nested lists from the start, so each bind costs time in
        // proportion to the position. Example: sortIndexList sizes 2 and 3 give positions 0 to 4,
        // and position 3 maps to index_B 1 and index_C 1.
        val index_B = position_return_index_B(paperPreviewInfor, position)
        val index_C = position_return_index_C(paperPreviewInfor, position)
        val sortIndex = paperPreviewInfor.typeList[index_A].quesList[index_B].sortIndexList[index_C].sortIndex
        Log.e("onBindViewHolder", "==================sortIndex=================" + sortIndex)
        holder.getConvertView().findViewById<BamButton>(R.id.BtnSortIndex).text = sortIndex

        holder.getConvertView().findViewById<BamButton>(R.id.BtnSortIndex).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // index_C is recomputed from the captured position, while index_A and index_B come
                // from the enclosing bind.
                val index_C = position_return_index_C(paperPreviewInfor, position)
                clickChilidListener!!.onClick(index_A, index_B, index_C)
            }
        })

    }

    override fun getItemCount(): Int {
        var count = 0
        // Sum of the sortIndexList sizes; it is zero when the type has no questions, which gives
        // an empty list.
        for (i in 0 until paperPreviewInfor.typeList[index_A].quesList.size){
            count += paperPreviewInfor.typeList[index_A].quesList[i].sortIndexList.size
        }
        return count
    }

    fun setClickChildListener(clickChilidListener: onClickChildListener?){
        this.clickChilidListener = clickChilidListener
    }

    //列表模式中根据所在的位置(position)返回大题的索引值(index_B)
    private fun position_return_index_B(paperPreviewInfor: PaperPreviewInfor, position: Int):Int{
        // Starts at -1 so that the first increment marks position 0.
        var number = - 1
        var returnIndex_B= 0
        for (index_B in 0 until paperPreviewInfor.typeList[index_A].quesList.size){
            for (index_C in 0 until paperPreviewInfor.typeList[index_A].quesList[index_B].sortIndexList.size){

                number++
                if (position == number){
                    returnIndex_B = index_B
                    return returnIndex_B
                }
            }
        }
        // Reached only when position is at or past the item count, in which case it falls back to
        // 0.
        return returnIndex_B
    }

    //列表模式中根据所在的位置(position)返回目录序号的索引值(index_C)
    private fun position_return_index_C(paperPreviewInfor: PaperPreviewInfor, position: Int):Int{
        var number = - 1
        var returnIndex_C= 0
        for (i in 0 until paperPreviewInfor.typeList[index_A].quesList.size){
            for (k in 0 until paperPreviewInfor.typeList[index_A].quesList[i].sortIndexList.size){

                number++
                if (position == number){
                    returnIndex_C = k
                    return returnIndex_C
                }
            }
        }
        return returnIndex_C
    }

    interface onClickChildListener{
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }


}
