/*
 * Lists the question types of a paper preview as an answer sheet. Each row shows a heading for its
 * type and holds a nested RecyclerView with a child adapter for that type's items. A click in any
 * child adapter is passed up through this adapter's listener with the child's three indices
 * unchanged. The activity and the preview data are taken in the constructor and read on every
 * bind.
 */
package com.zenreren.znbkxx.ielts.aiysTrainPaper.aiysAnalysisPaper

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPreviewAnswerSheetChildAdapter

class AibkPreviewAnswerSheetParentAdapter(activity: AppCompatActivity, paperPreviewInfor: PaperPreviewInfor):
    KBaseRecyclerAdapter(){
    override fun getHolderView(parent: ViewGroup?, position: Int): View = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_answersheet_parent, parent, false)

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val typeIndex = paperPreviewInfor.typeList[position].typeIndex
        val typeName = paperPreviewInfor.typeList[position].typeName
        val genreName = paperPreviewInfor.typeList[position].genreName
        // The heading fills a string resource with the Chinese numeral for typeIndex and the genre
        // name, or the type name when the genre name is empty. It is then parsed as HTML.
        holder.convertView.findViewById<TextView>(R.id.TvTypeInfor).text =
            Html.fromHtml( activity.resources.getString(R.string.aibk_answersheet_ques_infor, ZenrerenMethod.numberToChinese(typeIndex), (if (genreName.isNotEmpty()) genreName else typeName)))
        // A new child adapter is built on every bind, with the row position as its type index.
        val childAdapter = AibkPreviewAnswerSheetChildAdapter(activity, paperPreviewInfor, position)
        holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).adapter = childAdapter
        childAdapter.setClickChildListener(object :AibkPreviewAnswerSheetChildAdapter.onClickChildListener{
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // setClickParentListener must be called before any child item can be clicked; with
                // no listener set, `!!` throws here.
                clickParentListener!!.onClick(index_A,index_B,index_C)
            }
        })
    }

    /**
     * One row per entry in typeList; an empty list shows nothing.
     */
    override fun getItemCount(): Int = paperPreviewInfor.typeList.size


    private var clickParentListener: onClickParentListener? = null

    fun setClickParentListener(clickParentListener: onClickParentListener?){
        this.clickParentListener = clickParentListener
    }

    interface onClickParentListener{
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }

    /**
     * These property initializers run during construction, so they are set before any bind reads
     * them.
     */
    val activity = activity
    val paperPreviewInfor = paperPreviewInfor
}
