/*
 * Fragment that shows one single-choice question by putting a vertical RecyclerView (RvChoice) in
 * the layout from createLayout. It hands QuesReviewAdapterChildDxt the same activity, review info
 * and two indexes that it received.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor

/** 简单选择题 */
class QuesReviewFragmentParentDxt(val activity: AppCompatActivity, val testPaperReviewInfor: TestPaperReviewInfor, val index_A: Int, val index_B: Int) : KBaseFragment() {

    private var rootView: View? = null

    override fun initView(view: View) {
        // The root is stored first because the two RvChoice lookups below dereference it with !!.
        this.rootView = view
        var manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = manager
        // A new adapter is built on each initView call, and it reads its data from
        // testPaperReviewInfor when rows bind.
        var mQuesreviewadapterChoiceAdapter = QuesReviewAdapterChildDxt(activity, testPaperReviewInfor, index_A, index_B)
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = mQuesreviewadapterChoiceAdapter
    }

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

}
