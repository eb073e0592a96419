/*
 * Shows one question's evaluation detail, but fetches it only after the page first becomes
 * visible. setMenuVisibility waits 500 ms, asks the host activity to fetch the question for quesId
 * and startIndex, then registers a detail listener. On success the listener stores the detail,
 * sets isAddView, hides the RlGifLoading view found in rootView and passes the detail to
 * showQuestionView. rootView comes from initView, so the callback depends on initView having run
 * first.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionYDPP

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity

class QuesEvaluationFragmentYdpp constructor(val activity: AppCompatActivity, val quesId: String, val startIndex: Int): KBaseFragment() {
    var quesEvaluationDetail: QuesEvaluationDetail? = null
    /**
     * Stays false until a detail arrives, so each turn to visible before then schedules another
     * fetch; once true, later visibility changes do nothing.
     */
    private var isAddView = false
    private var rootView: View? = null

    override fun createLayout(): Int {
        return com.zenreren.znbkxx.teacher.R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View) {
        rootView = view
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!isAddView && menuVisible){
            // Load the question detail lazily once the page becomes visible
            Handler().postDelayed(Runnable {
                // The host must be an AibkSingleQuesEvaluationActivity: a cast to a nullable type
                // still throws for any other non-null activity, so the safe calls below only skip
                // a null.
                val parentActivity = activity as AibkSingleQuesEvaluationActivity?
                parentActivity?.getSingleQuesEvaluation(quesId, startIndex)
                parentActivity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                    override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                        quesEvaluationDetail = quesEvaluationDetailX
                        isAddView = true
                        // The non-null assertion assumes initView has already stored the root view
                        // by the time the delayed callback runs.
                        val RlGifLoading = rootView!!.findViewById<RelativeLayout>(com.zenreren.znbkxx.teacher.R.id.RlGifLoading)
                        RlGifLoading.visibility = View.GONE
                        showQuestionView(quesEvaluationDetail!!)
                    }
                    override fun getQuesDetailFaile() {

                    }
                })
            }, 500)
        }
    }

    internal fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
    }

}
