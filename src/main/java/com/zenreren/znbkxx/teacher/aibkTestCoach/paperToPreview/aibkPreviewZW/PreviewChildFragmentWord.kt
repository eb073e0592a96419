/*
 * Shows the composition answer, word count and analysis for one small question. initView looks up
 * the question's child bean through PreviewInforIndexHelp and numbers the question from its first
 * item. It hides the score and student-answer rows, then fills the count, the styled answer web
 * view and the text-and-picture analysis.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZW

import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture
import kotlinx.android.synthetic.main.aibk_fragment_child_zw_analysis_word.view.*

class PreviewChildFragmentWord constructor(
    val parentActivity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int, val index_B: Int, val index_C: Int
) :
    KBaseFragment() {
    private var rootView: View? = null


    override fun createLayout(): Int {
        return R.layout.aibk_fragment_child_zw_analysis_word
    }

    override fun initView(view: View) {
        rootView = view
        //小题Item number
        val quesNumber = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).itemList[0].itemSortIndex

        //小题
        rootView!!.TvQuesNumber.text = "$quesNumber. "

        //隐藏其他视图
        rootView!!.LlItemScore.visibility = View.GONE
        rootView!!.LlStuAnswer.visibility = View.GONE

        // The answer is dereferenced with !! below, so a null answer throws; the same bean is
        // looked up again for each field.
        var childAnswer = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).childAnswer

        //按空格统计单词数
        val answerText = Html.fromHtml(childAnswer!!).toString().replace(Regex("[\\s\\u00A0]+"), " ").trim()
        val count = if (answerText.isEmpty()) 0 else ZenrerenMethod.getKeyCount(answerText, " ") + 1
        // The count fills the string resource's format argument, and the formatted text is then
        // rendered as HTML.
        rootView!!.TvItemWordCount.text = Html.fromHtml(parentActivity.resources.getString(R.string.aibk_zw_word_count_blue, count))

        //找到 标准答案 的容器
        val webViewAnswer = rootView!!.WvItemAnswer
        // The web view gets the raw HTML answer, not the normalized text used for counting.
        WebStyleUtils.showWebViewCssStyle(parentActivity, webViewAnswer, childAnswer, false)

        var childAnalysis = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).childAnalysis
        // childAnalysis is not null-checked, so only an empty string gets the fallback text.
        if (childAnalysis.isEmpty()) {
            childAnalysis = parentActivity.getString(R.string.aibk_no_text)
        }
        // 图文解析，展示文本+图片
        CustomTextViewToPicture(parentActivity, rootView!!.TvItemAnalysis, childAnalysis)
    }
}
