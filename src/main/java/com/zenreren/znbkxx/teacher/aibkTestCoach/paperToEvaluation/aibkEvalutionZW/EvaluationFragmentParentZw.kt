/*
 * Acts as a wrapper fragment that inflates its own layout and places an
 * EvaluationChildFragmentWord in it, passing the activity, evaluation data and three indexes
 * through unchanged.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZW

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class EvaluationFragmentParentZw(
    val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int,
) : KBaseFragment() {

    override fun createLayout(): Int {
        return R.layout.aibk_include_preview_answer_zw_view
    }

    override fun initView(view: View?) {

        // The transaction uses add, not replace, so anything already in the R.id.Fragment
        // container stays.
        val fragment = EvaluationChildFragmentWord(activity, paperEvaluationInfor, index_A, index_B, index_C)
        childFragmentManager
            .beginTransaction()
            .add(R.id.Fragment, fragment)
            .commit()
    }
}
