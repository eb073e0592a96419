/*
 * An outer adapter with one row per testPaperReviewInfor.typeList entry, each showing a heading
 * and a nested list of question-number buttons. Each bind creates an
 * AibkTestpaperReviewAnswerSheetChildAdapter for that row's position. The child's (index_A,
 * index_B, index_C) taps are passed on unchanged to the single OnClickParentListener that the
 * dialog registers.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor

class AibkTestPaperReviewAnswerSheetParentAdapter(val activity: AppCompatActivity, val testPaperReviewInfor:TestPaperReviewInfor) : KBaseRecyclerAdapter() {


    interface OnClickParentListener{//点击回调
        fun onClick(index_A: Int, index_B: Int, index_C: Int)
    }
    private var clickParentListener: OnClickParentListener?=null

    /**
     * Every row uses the same layout, so position is ignored here.
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View? {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_answersheet_parent, parent, false)
        return inflate!!
    }
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val typeIndex=testPaperReviewInfor.typeList[position].typeIndex
        val typeName=testPaperReviewInfor.typeList[position].typeName
        val genreName=testPaperReviewInfor.typeList[position].genreName

        // The heading uses genreName when it is non-empty and typeName otherwise; for example,
        // empty genreName with typeName "X" shows "X". typeIndex goes through numberToChinese, and
        // the formatted resource string is parsed as HTML.
        holder.convertView.findViewById<TextView>(R.id.TvTypeInfor).text =
            Html.fromHtml(activity.resources.getString(R.string.aibk_answersheet_ques_infor, ZenrerenMethod.numberToChinese(typeIndex),if(genreName.isEmpty()) typeName else genreName))

        // A fresh child adapter is made on every bind, so a recycled row never keeps an earlier
        // type's adapter, and position becomes the child's index_A.
        val aibkTestpaperReviewAnswerSheetChildAdapter = AibkTestpaperReviewAnswerSheetChildAdapter(activity, testPaperReviewInfor, position)
        holder.convertView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild).adapter=aibkTestpaperReviewAnswerSheetChildAdapter

        aibkTestpaperReviewAnswerSheetChildAdapter.setClickChildListener(object :AibkTestpaperReviewAnswerSheetChildAdapter.onClickChildListener{  //子布局点击事件
            override fun onClick(index_A: Int, index_B: Int, index_C: Int) {
                // Requires clickParentListener to be set; the dialog sets it right after building
                // this adapter.
                clickParentListener!!.onClick(index_A, index_B, index_C)
            }
        })

    }
    /**
     * An empty typeList gives an empty answer sheet.
     */
    override fun getItemCount(): Int {
        return testPaperReviewInfor.typeList.size
    }

    fun setClickParentListener(clickParentListener: OnClickParentListener?){
        this.clickParentListener =clickParentListener
    }
}
