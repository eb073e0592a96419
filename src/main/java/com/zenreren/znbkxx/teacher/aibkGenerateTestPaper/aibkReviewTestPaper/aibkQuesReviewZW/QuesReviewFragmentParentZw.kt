/*
 * Wraps the writing-answer page. When its view is created it adds one QuesReviewChildFragmentWord,
 * built with the same paper data and three indices, into the R.id.Fragment container of its
 * layout.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZW

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor

class QuesReviewFragmentParentZw(val hostActivity: AppCompatActivity,
                                 val testPaperReviewInfor: TestPaperReviewInfor,
                                 val index_A:Int,val index_B:Int,val index_C: Int) : KBaseFragment() {

    override fun createLayout(): Int = R.layout.aibk_include_preview_answer_zw_view

    override fun initView(view: View) {
        val subFragmentWord=QuesReviewChildFragmentWord(hostActivity,testPaperReviewInfor,index_A,index_B,index_C)
        // Using childFragmentManager ties the nested page to this fragment's lifecycle; commit
        // schedules the add rather than running it at once.
        childFragmentManager.beginTransaction().add(R.id.Fragment,subFragmentWord).commit()
    }

}
