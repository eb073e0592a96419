/*
 * Shows one essay item for grading. It reads the child entry at the given index, then shows the
 * item number, the answer text with its word count and the analysis, and hides the score and
 * student-answer rows. The answer is counted, then rendered with WebStyleUtils. The analysis is
 * rewritten by ZenrerenMethod and then drawn with CustomTextViewToPicture.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZW

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.ABaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * 批改界面
 * 名称：QuesEvaluationChildFragmentWord
 */
class QuesEvaluationChildFragmentWord(
    val activity: AppCompatActivity,
    val quesEvaluationDetail: QuesEvaluationDetail, val index: Int
) : ABaseFragment() {

    private var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_child_zw_analysis_word
    }

    override fun initView(view: View) {
        rootView = view

        // index must lie within childList, and that child's itemList must not be empty, because
        // element 0 is read without a check.
        val itemEvaList = quesEvaluationDetail.childList[index].itemList
        val itemSortIndex = itemEvaList[0].itemSortIndex
        rootView!!.findViewById<TextView>(R.id.TvQuesNumber).text = "$itemSortIndex. "
        rootView!!.findViewById<LinearLayout>(R.id.LlItemScore).visibility = View.GONE //隐藏分数
        rootView!!.findViewById<LinearLayout>(R.id.LlStuAnswer).visibility = View.GONE //隐藏学生答案

        //作答内容及词数（按空白分隔计数）
        val itemAnswer = quesEvaluationDetail.childList[index].childAnswer
        // childAnswer must not be null here, or the !! throws before anything further is shown.
        val splitString: String = itemAnswer!!.trim()
        val wordCount: Int = if (splitString.isEmpty()) 0 else splitString.split(Regex("\\s+")).size

        rootView!!.findViewById<TextView>(R.id.TvItemWordCount).text =
            Html.fromHtml(activity.resources.getString(R.string.aibk_zw_word_count_blue, wordCount))
        //显示作答内容
        WebStyleUtils.showWebViewCssStyle(
            activity,
            rootView!!.findViewById(R.id.WvItemAnswer),
            itemAnswer,
            false,
        )

        //题目解析
        var itemAnalysis = quesEvaluationDetail.childList[index].childAnalysis
        // An empty analysis is replaced by the aibk_no_text string before it is rewritten and
        // drawn.
        if (itemAnalysis.isEmpty()) itemAnalysis = activity.getString(R.string.aibk_no_text)
        val newItemAnalysis = ZenrerenMethod.getNewItemAnalysis(itemAnalysis)
        CustomTextViewToPicture(activity, rootView!!.findViewById(R.id.TvItemAnalysis), newItemAnalysis)
    }
}
