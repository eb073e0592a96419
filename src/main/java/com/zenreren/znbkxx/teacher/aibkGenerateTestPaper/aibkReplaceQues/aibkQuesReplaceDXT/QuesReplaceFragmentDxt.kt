/*
 * Shows one single-choice question from the replacement list on the shared DxtPageFragment page.
 * The getters read the source, body and first child's ask from the entry at index_A, and the
 * answer page is built from the same list and index.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.DxtPageFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

/** 换题列表中的一道单选题（第 index_A 道）：来源、评价系数与题干，下面是选项与解析。 */
class QuesReplaceFragmentDxt(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : DxtPageFragment(activity) {

    /**
     * This is a getter, so every read indexes the list again. An index_A outside the list throws
     * once the page's view is set up.
     */
    private val ques get() = testPaperReplaceQuesInfor[index_A]
    override val resource: String get() = ques.resource
    override val quesBody: String get() = ques.quesBody
    override val childAsk: String get() = ques.childList[0].childAsk

    override fun answerPage(): Fragment = QuesReplaceFragmentParentDxt(activity, testPaperReplaceQuesInfor, index_A)

    override fun initView(view: View) {
        super.initView(view)
        // This must come after super.initView, which hides RlQuesAssessment. This call shows the
        // block again with the difficulty, discrimination and exposure values.
        showEvaluationCoefficient(view, ques.HVAL, ques.DVAL, ques.EXVAL)
    }
}
