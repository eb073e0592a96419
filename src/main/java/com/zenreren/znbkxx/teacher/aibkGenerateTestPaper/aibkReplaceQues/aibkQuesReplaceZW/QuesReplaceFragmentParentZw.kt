/*
 * Acts as the page that the outer replace-question fragment puts into its ViewPager. It has no
 * content of its own: initView creates a QuesReplaceChildFragmentWord with the same data and
 * indices. That child is placed into the R.id.Fragment container of this fragment's layout.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZW

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

/**
 * 替换试题-父Fragment
 *
 * **/
class QuesReplaceFragmentParentZw : KBaseFragment {

    @get:JvmName("getActivity_2")
    val activity: AppCompatActivity
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor
    val index_A: Int
    val index_B: Int

    constructor(activity: AppCompatActivity,testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,index_A:Int,index_B:Int){
        this.activity = activity
        this.testPaperReplaceQuesInfor = testPaperReplaceQuesInfor
        this.index_A = index_A
        this.index_B = index_B
    }

    override fun initView(view: View?) {
        val mTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // The child is added through childFragmentManager, so its lifecycle follows this fragment.
        // commit() runs the transaction later, not right away.
        val fragment: Fragment = QuesReplaceChildFragmentWord(activity,testPaperReplaceQuesInfor,index_A,index_B)
        mTransaction.add(R.id.Fragment, fragment).commit()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_include_preview_answer_zw_view
    }
}
