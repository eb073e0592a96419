/*
 * Shows one question's grading view as a vertical list. The fragment inflates a layout holding
 * RvChoice, gives that list a vertical LinearLayoutManager, and binds a
 * QuesEvaluationAdapterChildPpt built from the activity, the evaluation detail and the two indexes
 * given at construction.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail

/**
 * 题目批改界面
 * 名称：QuesEvaluationFragmentParentPpt
 */
class QuesEvaluationFragmentParentPpt(
    val activity: AppCompatActivity,      //页面
    val quesEvaluationDetail: QuesEvaluationDetail
    ,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment() {

    private var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View) {
        rootView = view
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = manager
        // Both indexes pass to the adapter unchanged. This fragment never reads them, so whatever
        // meaning they have comes from the adapter.
        val adapter = QuesEvaluationAdapterChildPpt(
            activity, quesEvaluationDetail,
            index_A, index_B,
        )
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = adapter
    }
}
