/*
 * Shows one written-answer sub-item of a paper evaluation, located in paperEvaluationInfor by the
 * three indexes through PaperEvaluationInforIndexHelp. initView reads that entry to fill the
 * question number, a word count of the answer, the answer rendered in a web view, and the analysis
 * rendered by CustomTextViewToPicture. The score and student-answer rows are hidden here.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZW

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.ABaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

class EvaluationChildFragmentWord(
    val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int,
) : ABaseFragment() {

    private var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_child_zw_analysis_word
    }

    override fun initView(view: View?) {
        rootView = view
        val childListBean = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)

        // Only the first entry of itemList supplies the number, so an empty list throws here.
        val itemSortIndex = childListBean.itemList[0].itemSortIndex

        rootView!!.findViewById<TextView>(R.id.TvQuesNumber).text = itemSortIndex.toString() + ". "

        val llItemScore = rootView!!.findViewById<LinearLayout>(R.id.LlItemScore)//隐藏此控件
        llItemScore.visibility = View.GONE

        rootView!!.findViewById<LinearLayout>(R.id.LlStuAnswer).visibility = View.GONE//隐藏此控件

        // childAnswer is null-asserted on the next line, so a null answer throws instead of
        // showing zero.
        val childAnswer = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childAnswer
        // word count = number of non-empty whitespace-separated tokens in the trimmed answer
        val wordCount = childAnswer!!.trim().split(Regex("\\s+")).count { it.isNotEmpty() }
        // Html.fromHtml lets the string resource style the count with markup.
        rootView!!.findViewById<TextView>(R.id.TvItemWordCount).text = Html.fromHtml(activity.resources.getString(R.string.aibk_zw_word_count_blue, wordCount))

        WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvItemAnswer), childAnswer, false)

        val childAnalysis = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childAnalysis
        // An empty analysis is replaced by a placeholder string before rendering.
        val itemAnalysis = if (childAnalysis.isEmpty()) activity.getString(R.string.aibk_no_text) else childAnalysis
        CustomTextViewToPicture(activity, rootView!!.findViewById(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(itemAnalysis))
    }
}
