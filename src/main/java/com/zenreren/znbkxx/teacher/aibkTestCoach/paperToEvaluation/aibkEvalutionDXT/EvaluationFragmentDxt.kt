/*
 * Fills the class-evaluation page of one single-choice question. The source, stem and answer page
 * come from typeList[index_A].quesDetailList[index_B] through the shared DxtPageFragment layout.
 * This class adds a button that opens the comment detail screen for the same indexes. It also
 * replaces the source block, so the score rate is always shown; the rate is taken from the
 * quesList entry at the same indexes.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionDXT

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.DxtPageFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

/** 单选题的作业讲评：来源、得分率与题干，查看评语按钮，下面是各选项的作答人数与解析。 */
class EvaluationFragmentDxt(
    private val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int
) : DxtPageFragment(activity), View.OnClickListener {

    /**
     * index_A picks the type and index_B the question. Its first child supplies the ask, so a
     * question with no children throws here.
     */
    private val ques get() = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B]
    override val resource: String get() = ques.resource
    override val quesBody: String get() = ques.quesBody
    override val childAsk: String get() = ques.childList[0].childAsk

    override fun answerPage(): Fragment = EvaluationFragmentParentDxt(activity, paperEvaluationInfor, index_A, index_B)

    override fun initView(view: View) {
        super.initView(view)
        // Shows the comment button row and routes the button's click to onClick below;
        // addClickScale is applied to the same button.
        view.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility = View.VISIBLE
        view.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)
        ZenrerenMethod.addClickScale(view.findViewById(R.id.BtnEvaluationQues))
    }

    /** As on the other evaluation pages: the score rate always shows, an empty source keeps its space. */
    override fun showQuesInformation(infoView: View) {
        val source = infoView.findViewById<TextView>(R.id.TvSourceFrom)
        // Unlike the base version, the info view itself is never hidden, and the source text is
        // set even when the line is invisible.
        source.visibility = if (resource.isEmpty()) View.INVISIBLE else View.VISIBLE
        source.text = "来源: $resource"
        // The rate comes from quesList, not quesDetailList, at the same indexes, so the two lists
        // must line up. For example, "85" shows as "得分率: 85%", while "--" shows as "得分率: --".
        var scoreRate = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        // "--" marks a missing rate and gets no percent sign.
        if (scoreRate != "--") {
            scoreRate += "%"
        }
        infoView.findViewById<TextView>(R.id.TvScoreRate).text = "得分率: $scoreRate"
    }

    /**
     * Only the comment button is handled; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        //查看评语
        if (v?.id == R.id.BtnEvaluationQues) {
            JumpActivityHelp.goToCommentDetailActivity(activity, paperEvaluationInfor, index_A, index_B)
        }
    }
}
