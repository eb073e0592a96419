/*
 * Shows three animated circular progress indicators for one class, titled for vocabulary or
 * grammar by rzId. initView stores the root view and calls showCircleProgressView. That method
 * formats four titles with the label from arrayModel. It scales firstScoreRate, secondScoreRate
 * and thirdScoreRate to percentages and feeds them to CircleProgressA, CircleProgressB and
 * CircleProgressC.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyGrammarInfor
import com.zenreren.znbkxx.teacher.widget.CircleProgressWithDot

class LayoutChyf2Fragment(val classVocabularyGrammarInfor: ClassVocabularyGrammarInfor,
                          val rzId:Int) : KBaseFragment() {
    private val arrayModel = arrayOf("词汇","语法")
    private var rootView: View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_chyf_2
    }
    override fun initView(v: View) {
        // Must be set before showCircleProgressView, whose lookups all use rootView!!.
        rootView = v
        showCircleProgressView()
    }

    private fun showCircleProgressView(){
        // rzId must be 0 or 1 or this lookup throws; rzId changes only the titles, since the three
        // rates are read from the same fields either way.
        val tvTitle0 = requireActivity().getString(R.string.tv_chyf_title_d,arrayModel[rzId])
        val tvBottomTitleA = requireActivity().getString(R.string.tv_chyf_title_e1,arrayModel[rzId])
        val tvBottomTitleB = requireActivity().getString(R.string.tv_chyf_title_e2,arrayModel[rzId])
        val tvBottomTitleC = requireActivity().getString(R.string.tv_chyf_title_e3,arrayModel[rzId])
        val ScoreRate1 = classVocabularyGrammarInfor.firstScoreRate
        val ScoreRate2 = classVocabularyGrammarInfor.secondScoreRate
        val ScoreRate3 = classVocabularyGrammarInfor.thirdScoreRate

        rootView!!.findViewById<AppCompatTextView>(R.id.TvTitle0).text = tvTitle0
        rootView!!.findViewById<AppCompatTextView>(R.id.TvBottomTitleA).text = tvBottomTitleA
        rootView!!.findViewById<AppCompatTextView>(R.id.TvBottomTitleB).text = tvBottomTitleB
        rootView!!.findViewById<AppCompatTextView>(R.id.TvBottomTitleC).text = tvBottomTitleC

        // Each rate is multiplied by 100 before roundInt, so 0.6 becomes 60.0, and 1000 is passed
        // as the second argument.
        rootView!!.findViewById<CircleProgressWithDot>(R.id.CircleProgressA).setProgressWithAnimation(
            ZenrerenMethod.roundInt(ScoreRate1.toFloat()*100,0), 1000)
        rootView!!.findViewById<CircleProgressWithDot>(R.id.CircleProgressB).setProgressWithAnimation(
            ZenrerenMethod.roundInt(ScoreRate2.toFloat()*100,0), 1000)
        rootView!!.findViewById<CircleProgressWithDot>(R.id.CircleProgressC).setProgressWithAnimation(
            ZenrerenMethod.roundInt(ScoreRate3.toFloat()*100,0), 1000)

    }
}
