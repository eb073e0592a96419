package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionDXT

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

/**
 * 单选题的单题讲评：题干在上，下面一页是各选项的作答人数与解析。
 * The detail is requested from the host activity when the page first becomes visible.
 */
class QuesEvaluationFragmentDxt(val hostActivity: AppCompatActivity, val quesId: String, val startIndex: Int) : KBaseFragment() {
    private var rootView: View? = null
    private var isGetQuesDetail = false

    override fun createLayout(): Int = R.layout.aibk_fragment_common

    override fun initView(view: View?) {
        rootView = view
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
    }

    private fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        val resource = quesEvaluationDetail.resource
        val infoView = rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
        if (resource.isEmpty()) {
            infoView.visibility = View.GONE
        } else {
            infoView.visibility = View.VISIBLE
            infoView.findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
            infoView.findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        // A single-choice question has one child, so no child counter is shown.
        rootView!!.findViewById<RelativeLayout>(R.id.RlChildAnswerTitle).visibility = View.GONE
        val quesContent = quesEvaluationDetail.quesBody
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .setAsk(hostActivity, quesContent, !WebStyleUtils.hasTable(quesContent))

        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(QuesEvaluationFragmentParentDxt(hostActivity, quesEvaluationDetail))
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter =
            KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !isGetQuesDetail) {
            Handler().postDelayed({
                val evaluationActivity = activity as AibkSingleQuesEvaluationActivity?
                evaluationActivity?.getSingleQuesEvaluation(quesId, startIndex)
                evaluationActivity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                    override fun getQuesDetailSuccess(quesEvaluationDetail: QuesEvaluationDetail) {
                        isGetQuesDetail = true
                        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                        showQuestionView(quesEvaluationDetail)
                    }

                    override fun getQuesDetailFaile() {
                    }
                })
            }, 500)
        }
    }
}
