/*
 * Shows one single-choice question of the AI paper review on the shared DxtPageFragment page. It
 * reads the source, body and ask from the question at index_B in type index_A, and builds the
 * answer page from the same indexes.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.DxtPageFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor

/** AI组卷审阅中的单选题：来源、评价系数与题干，下面是选项与解析。 */
class QuesReviewFragmentDxt(
    private val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int
) : DxtPageFragment(activity) {

    /**
     * index_A picks the question type and index_B the question in its detail list. childList[0]
     * below throws if the question has no child.
     */
    private val ques get() = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B]
    override val resource: String get() = ques.resource
    override val quesBody: String get() = ques.quesBody
    override val childAsk: String get() = ques.childList[0].childAsk

    override fun answerPage(): Fragment = QuesReviewFragmentParentDxt(activity, testPaperReviewInfor, index_A, index_B)

    override fun initView(view: View) {
        // The order matters: the base setup hides the evaluation block, and the next line shows it
        // again.
        super.initView(view)
        showEvaluationCoefficient(view, ques.HVAL, ques.DVAL, ques.EXVAL)
    }
}
