/*
 * Shows one single-choice question of a student's paper analysis on the shared DxtPageFragment
 * layout. The source, body and first child's ask are read from
 * typeList[index_A].quesDetailList[index_B]. initView is not overridden, so no evaluation
 * coefficients appear, and the answer page gets the same indexes.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisDXT

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.DxtPageFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor

/** 单选题的学生作答分析：来源与题干，下面是选项、学生的选择与解析。 */
class AnalysisFragmentDxt(
    private val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) : DxtPageFragment(activity) {

    private val ques get() = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B]
    override val resource: String get() = ques.resource
    override val quesBody: String get() = ques.quesBody
    override val childAsk: String get() = ques.childList[0].childAsk

    override fun answerPage(): Fragment = AnalysisFragmentParentDxt(activity, paperPerAnalysisInfor, index_A, index_B)
}
