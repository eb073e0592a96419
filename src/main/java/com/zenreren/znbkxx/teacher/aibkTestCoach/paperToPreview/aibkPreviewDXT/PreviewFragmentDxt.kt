/*
 * Supplies the single-choice preview page with the question at
 * typeList[index_A].quesDetailList[index_B]. The base page reads the question's source, its stem
 * and its first sub-question's ask through the overridden properties, and answerPage opens the
 * options-and-analysis page on the same indices.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.DxtPageFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor

/** 单选题预览：typeList[index_A].quesDetailList[index_B] 的来源、评价系数与题干，下面是选项与解析。 */
class PreviewFragmentDxt(
    private val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int,
    val index_B: Int
) : DxtPageFragment(activity) {

    /**
     * This is a getter, so each read indexes the current lists again instead of caching the
     * question.
     */
    private val ques get() = paperPreviewInfor.typeList[index_A].quesDetailList[index_B]
    override val resource: String get() = ques.resource
    override val quesBody: String get() = ques.quesBody
    override val childAsk: String get() = ques.childList[0].childAsk

    override fun answerPage(): Fragment = PreviewFragmentParentDxt(activity, paperPreviewInfor, index_A, index_B)

    override fun initView(view: View) {
        super.initView(view)
        showEvaluationCoefficient(view, ques.HVAL, ques.DVAL, ques.EXVAL)
    }
}
