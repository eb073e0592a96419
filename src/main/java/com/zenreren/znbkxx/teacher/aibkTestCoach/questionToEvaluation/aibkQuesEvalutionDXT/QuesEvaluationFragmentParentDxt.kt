/*
 * Hosts a vertical RecyclerView (RvChoice) in the aibk_adapter_parent_xzt layout and fills it with
 * QuesEvaluationAdapterChildDxt for the given quesEvaluationDetail.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail

class QuesEvaluationFragmentParentDxt(
    val hostActivity: AppCompatActivity,
    var quesEvaluationDetail: QuesEvaluationDetail
): KBaseFragment() {
    private var rootView:View? = null

    override fun initView(view: View?) {
        rootView = view
        val layoutManager = LinearLayoutManager(hostActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // rootView!! requires initView to receive a non-null view; the layout manager is attached
        // before the adapter.
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = layoutManager
       // The adapter keeps the detail it receives here, so reassigning quesEvaluationDetail
       // afterwards does not reach it.
       val adapter = QuesEvaluationAdapterChildDxt(hostActivity, quesEvaluationDetail)
       rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = adapter
    }

    override fun createLayout(): Int = R.layout.aibk_adapter_parent_xzt


}
