/*
 * Hosts a vertical list for one part of a test paper review: it inflates the shared parent layout,
 * gives RvChoice a vertical LinearLayoutManager and binds a QuesReviewAdapterChildPpt built from
 * the review data. The three indexes pass through unchanged, so the adapter alone decides which
 * part of the data they select.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import kotlinx.android.synthetic.main.aibk_adapter_parent_xzt.view.*

class QuesReviewFragmentParentPpt(
    private val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseFragment() {
    // Assigned only in initView, so any read before the view is created throws.
    private lateinit var mAdapter: QuesReviewAdapterChildPpt
    private lateinit var Rootview: View
    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View) {
        Rootview = view
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        Rootview.RvChoice.layoutManager = mLayoutManager
        mAdapter = QuesReviewAdapterChildPpt(
            activity,
            testPaperReviewInfor,
            index_A,
            index_B,
            index_C
        )
        Rootview.RvChoice.adapter = mAdapter
    }
}
