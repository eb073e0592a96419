/*
 * Fills one writing-question answer page in the review. It picks the child entry by three indices
 * through QuesReviewInforIndexHelp, shows the first item's sort number, counts the reference
 * answer's words and renders that answer as styled HTML. It hands the analysis to
 * CustomTextViewToPicture and keeps the score and student-answer rows hidden.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZW

import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture
import kotlinx.android.synthetic.main.aibk_fragment_child_zw_analysis_word.view.*

class QuesReviewChildFragmentWord(val hostActivity: AppCompatActivity,
                                  val testPaperReviewInfor: TestPaperReviewInfor,
                                  val index_A:Int,val index_B:Int,val index_C: Int) : KBaseFragment() {

    private var rootView: View?=null

    override fun createLayout(): Int=R.layout.aibk_fragment_child_zw_analysis_word

    override fun initView(view: View) {
        rootView=view

        val childItemReview = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C)


        // Only the first entry of itemList supplies the number shown before the answer.
        val itemReview = childItemReview.itemList[0]
        val itemSortIndex = itemReview.itemSortIndex
        rootView!!.TvQuesNumber.text = "$itemSortIndex. "

        //统计答案单词数
        rootView!!.LlItemScore.visibility = View.GONE
        rootView!!.LlStuAnswer.visibility = View.GONE
        val childAnswer = childItemReview.childAnswer
        // Html.fromHtml drops the tags, then each run of whitespace or non-breaking spaces becomes
        // one space and the ends are trimmed, so words are left separated by exactly one space.
        val answerText = Html.fromHtml(childAnswer!!).toString().replace(Regex("[\\s\\u00A0]+"), " ").trim()
        val wordCount = if (answerText.isEmpty()) 0 else ZenrerenMethod.getKeyCount(answerText, " ") + 1
        rootView!!.TvItemWordCount.text = Html.fromHtml(hostActivity.resources.getString(R.string.aibk_zw_word_count_blue, wordCount))

        // The WebView gets the original HTML of the answer, not the stripped text used for
        // counting.
        WebStyleUtils.showWebViewCssStyle(hostActivity, rootView!!.WvItemAnswer,childAnswer,false)


        //解析内容
        val childAnalysis=childItemReview.childAnalysis
        CustomTextViewToPicture(hostActivity, rootView!!.TvItemAnalysis, childAnalysis)

    }

}
