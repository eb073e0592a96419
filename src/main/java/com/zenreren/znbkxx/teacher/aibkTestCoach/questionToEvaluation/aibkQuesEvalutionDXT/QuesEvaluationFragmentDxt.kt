/*
 * Shows the single-choice question of an evaluation whose detail is loaded only once the page is
 * made visible. setMenuVisibility waits 500 ms, asks the host AibkSingleQuesEvaluationActivity for
 * quesId from startIndex and registers a listener. On success the detail is stored, the loading
 * view is hidden and showQuestion runs. The overridden properties and answerPage all read that
 * detail, so they must not be used before then.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionDXT

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.DxtPageFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent

/**
 * 单选题的单题讲评：题干在上，下面一页是各选项的作答人数与解析。
 * The detail is requested from the host activity when the page first becomes visible.
 */
class QuesEvaluationFragmentDxt(val hostActivity: AppCompatActivity, val quesId: String, val startIndex: Int) : DxtPageFragment(hostActivity) {
    private var rootView: View? = null
    private var isGetQuesDetail = false
    /**
     * Reading this before getQuesDetailSuccess has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var quesEvaluationDetail: QuesEvaluationDetail

    override val resource: String get() = quesEvaluationDetail.resource
    override val quesBody: String get() = quesEvaluationDetail.quesBody
    override val childAsk: String get() = quesEvaluationDetail.childList[0].childAsk

    override fun answerPage(): Fragment = QuesEvaluationFragmentParentDxt(hostActivity, quesEvaluationDetail)

    override fun initView(view: View) {
        rootView = view
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The flag is set only on success, so after a failure, or before an answer arrives, each
        // new visibility posts another request.
        if (menuVisible && !isGetQuesDetail) {
            Handler().postDelayed({
                // If the fragment is detached when the delay ends, activity is null and both calls
                // are skipped.
                val evaluationActivity = activity as AibkSingleQuesEvaluationActivity?
                evaluationActivity?.getSingleQuesEvaluation(quesId, startIndex)
                evaluationActivity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                    override fun getQuesDetailSuccess(quesEvaluationDetail: QuesEvaluationDetail) {
                        isGetQuesDetail = true
                        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                        this@QuesEvaluationFragmentDxt.quesEvaluationDetail = quesEvaluationDetail
                        showQuestion(rootView!!)
                    }

                    override fun getQuesDetailFaile() {
                    }
                })
            }, 500)
        }
    }
}
