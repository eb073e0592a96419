/*
 * Shows the answer and analysis of one composition or translation child question, picked by the
 * outer index index_A and the child index index_B in testPaperReplaceQuesInfor. createLayout
 * supplies the layout and initView fills it. The score and student-answer layouts are hidden. The
 * item number, a word count of the answer, the answer HTML in a WebView and the analysis text are
 * shown. The constructor must store the data and indices before initView reads them.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZW

import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * 作文和翻译题-子
 *
 * **/
class QuesReplaceChildFragmentWord : KBaseFragment {

    private var rootView: View? = null
    /**
     * The JVM name keeps this property's getter from clashing with Fragment's own getActivity().
     */
    @get:JvmName("getActivity_2")
    val activity: AppCompatActivity
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor
    val index_A: Int
    val index_B: Int

    constructor(
        activity: AppCompatActivity,
        testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
        index_A: Int,
        index_B: Int
    ) {
        this.activity = activity
        this.testPaperReplaceQuesInfor = testPaperReplaceQuesInfor
        this.index_A = index_A
        this.index_B = index_B
    }

    override fun initView(view: View?) {
        rootView = view
        // Only the first item of the child is read, so a child with an empty itemList throws here.
        val itemSortIndex = testPaperReplaceQuesInfor[index_A].childList[index_B].itemList[0].itemSortIndex
        rootView!!.findViewById<TextView>(R.id.TvQuesNumber).text = itemSortIndex+". "
        rootView!!.findViewById<LinearLayout>(R.id.LlItemScore).visibility = View.GONE  //分数布局
        rootView!!.findViewById<LinearLayout>(R.id.LlStuAnswer).visibility = View.GONE  //学生答案布局

        // The answer is unwrapped with !!, so a null childAnswer throws before anything below is
        // shown.
        val childAnswer = testPaperReplaceQuesInfor[index_A].childList[index_B].childAnswer
        //统计学生答案的字数
        val answerText = Html.fromHtml(childAnswer!!).toString().replace(Regex("[\\s\\u00A0]+"), " ").trim()
        val wordCount = if (answerText.isEmpty()) 0 else ZenrerenMethod.getKeyCount(answerText, " ")+1
        rootView!!.findViewById<TextView>(R.id.TvItemWordCount).text = Html.fromHtml(activity.resources.getString(R.string.aibk_zw_word_count_blue,wordCount))
        //学生答案内容
        WebStyleUtils.showWebViewCssStyle(activity,rootView!!.findViewById<WebView>(R.id.WvItemAnswer),childAnswer,false)

        val childAnalysis = testPaperReplaceQuesInfor[index_A].childList[index_B].childAnalysis
        //解析内容
        CustomTextViewToPicture(activity,rootView!!.findViewById<TextView>(R.id.TvItemAnalysis),childAnalysis)

    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_child_zw_analysis_word
    }

}
