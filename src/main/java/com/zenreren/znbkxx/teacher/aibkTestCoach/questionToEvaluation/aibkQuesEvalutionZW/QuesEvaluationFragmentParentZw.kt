/*
 * Hosts the essay grading view. It inflates a container layout and puts a
 * QuesEvaluationChildFragmentWord into it, passing the same activity, detail and index.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZW

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail

/**
 * 批改界面
 * 名称：QuesEvaluationFragmentParentZw
 */
class QuesEvaluationFragmentParentZw(
    val activity: AppCompatActivity,      //页面
    val quesEvaluationDetail: QuesEvaluationDetail, val index: Int
) : KBaseFragment() {

    override fun createLayout(): Int {
        return R.layout.aibk_include_preview_answer_zw_view
    }

    override fun initView(view: View) {
        val fragment = QuesEvaluationChildFragmentWord(activity, quesEvaluationDetail, index)
        // A new child is added each time initView runs. commit is asynchronous, so the child's
        // views exist only after the transaction executes.
        childFragmentManager.beginTransaction().add(R.id.Fragment, fragment).commit()
    }
}
