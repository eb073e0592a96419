/*
 * Holds a fragment built on the split-question layout for one question picked by index_A and
 * index_B in paperEvaluationInfor. initView stores the root view it receives and then calls
 * showQuestionView.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionYDPP

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class EvaluationFragmentYdpp(val activity: AppCompatActivity, val paperEvaluationInfor: PaperEvaluationInfor, val index_A: Int, val index_B: Int) : KBaseFragment() {

    private var rootView: View? = null


    override fun initView(rootView: View?) {
        this.rootView = rootView
        showQuestionView()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    private fun showQuestionView() {
    }
}
