/*
 * Shows the three coefficient values of the question at typeList[index_A].quesDetailList[index_B]
 * in the split layout, with the audio player and article view hidden. initView stores the root
 * view before showEvaluationCoefficient reads it.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewGCT

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor

class QuesReviewFragmentGct(val activity: AppCompatActivity,val testPaperReviewInfor: TestPaperReviewInfor, val index_A: Int,val index_B: Int):KBaseFragment() {

    private var rootView: View? = null

    override fun createLayout() = R.layout.aibk_fragment_model_splitlayout

    override fun initView(view: View?) {
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        showEvaluationCoefficient()
    }

    /**
     * rootView is only set in initView, so this must not run before it; otherwise the !! lookups
     * throw.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }
}
