/*
 * Fills the detail page for one written-word answer: the sub-question number, a colour-coded
 * score, the student's text with a word count, an optional teacher comment, the reference answer
 * and the analysis. Every value comes from the PaperPerAnalysisInfor passed in. The number,
 * reference answer and analysis are looked up through AnalysisInforIndexHelp using all three
 * indices. The score, student answer and comment are read directly with index_A and index_B and
 * always use childAnswerList[0]. All views are filled in one pass in initView, and showComment
 * adds a tappable link that opens the full comment screen.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZW

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.ui.activity.CompositionCommentActivity
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/*
    主观题单词填写
 */
class AnalysisChildFargmentWord(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseFragment() {

    /**
     * Set at the start of initView; every later access uses !!, so nothing may read it before
     * initView runs.
     */
    private var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_child_zw_analysis_word
    }

    override fun initView(view: View) {
        rootView = view

        //**小题编号
        val itemSortIndex = AnalysisInforIndexHelp.getChildListBean(
            paperPerAnalysisInfor,
            index_A,
            index_B,
            index_C
        ).itemList[0].itemSortIndex
        // Only the first entry of the child's itemList supplies the number, so an empty itemList
        // throws here.
        rootView!!.findViewById<TextView>(R.id.TvQuesNumber).text = itemSortIndex.toString() + ". "

        //**小题得分
        val evalScore =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].itemList[0].evalScore
        val scoreRate =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].scoreRate
        // State 0 shows "--" in blue and ignores the score. Otherwise the colour depends on
        // scoreRate: 0.6 gives green and 0.59 gives red.
        if (paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].state == 0) {
            rootView!!.findViewById<TextView>(R.id.TvItemScoreTitle)
                .setTextColor(activity.resources.getColor(R.color.lancoooBlue))
            rootView!!.findViewById<TextView>(R.id.TvItemScore)
                .setTextColor(activity.resources.getColor(R.color.lancoooBlue))
            rootView!!.findViewById<TextView>(R.id.TvItemScore).text = "--"
        } else {
            if (scoreRate >= 0.6) {
                rootView!!.findViewById<TextView>(R.id.TvItemScoreTitle)
                    .setTextColor(activity.resources.getColor(R.color.lancoooGreen))
                rootView!!.findViewById<TextView>(R.id.TvItemScore)
                    .setTextColor(activity.resources.getColor(R.color.lancoooGreen))
            } else {
                rootView!!.findViewById<TextView>(R.id.TvItemScoreTitle)
                    .setTextColor(activity.resources.getColor(R.color.lancoooRed))
                rootView!!.findViewById<TextView>(R.id.TvItemScore)
                    .setTextColor(activity.resources.getColor(R.color.lancoooRed))
            }
            rootView!!.findViewById<TextView>(R.id.TvItemScore).text = evalScore.toString() + "分"
        }

        //**学生答案
        var stuAnswer =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].stuAnswer
        // An empty answer is replaced by the placeholder text, which is why the word-count check
        // below has to exclude that placeholder.
        if (stuAnswer.length == 0) {
            stuAnswer = "未填写"
        }
        rootView!!.findViewById<TextView>(R.id.TvWordTxt).text = stuAnswer
        //**单词数量统计---只有填写了内容,才显示单词数量
        var WordCount = ZenrerenMethod.getKeyCount(stuAnswer.trim(), " ") + 1
        // The count is computed before this check but is shown only for a real answer. It is one
        // more than getKeyCount's result for the trimmed text with a single-space key.
        if (stuAnswer.trim().isNotEmpty() && stuAnswer != "未填写") {
            rootView!!.findViewById<TextView>(R.id.TvStuWordCount).visibility = View.VISIBLE
            // Html.fromHtml is used so that any markup in the formatted string resource is
            // rendered rather than shown literally.
            rootView!!.findViewById<TextView>(R.id.TvStuWordCount).text = Html.fromHtml(
                this.activity.resources.getString(
                    R.string.aibk_zw_word_count_blue, WordCount
                )
            )
        } else {
            rootView!!.findViewById<TextView>(R.id.TvStuWordCount).visibility = View.GONE
        }

        //**评语显示
        if (paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].comment.length == 0) {
            // The comment block is hidden for an empty comment; showComment repeats the length
            // check, so calling it here never sees an empty string.
            rootView!!.findViewById<LinearLayout>(R.id.LlItemComment).visibility = View.GONE
        } else {
            rootView!!.findViewById<LinearLayout>(R.id.LlItemComment).visibility = View.VISIBLE
            val tvItemComment = rootView!!.findViewById<TextView>(R.id.TvItemComment)
            showComment(tvItemComment)
        }

        //**参考答案
        val referenceAnswer =
            AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C)
                .childAnswer
        WebStyleUtils.showWebViewCssStyle(
            activity,
            rootView!!.findViewById<WebView>(R.id.WvItemAnswer),
            referenceAnswer,
            false
        )
        //**分析
        var strAnalysis =
            AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C)
                .childAnalysis
        if (strAnalysis.length == 0) {
            // An empty analysis falls back to the app's "no text" string, so the view is never
            // blank.
            strAnalysis = activity.getString(R.string.aibk_no_text)
        }
        CustomTextViewToPicture(
            activity,
            rootView!!.findViewById<TextView>(R.id.TvItemAnalysis),
            strAnalysis
        )
    }

    //**显示评语
    private fun showComment(tvComment: TextView) {
        //**获取评语
        val whold_comment =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].comment
        if (whold_comment.length > 0) {
            // The label, the comment and the link text are joined into one string so that both
            // ends can be styled as separate spans of a single TextView.
            val strComment =
                "【评语】" + whold_comment + "批改详情>>"  //    我们要改变这两个关键字的样式.
            val style = SpannableString(strComment)

            // Both offsets come from indexOf on the joined string; the label is the prefix, so
            // indexCommentBegin is always 0.
            val indexDetailBegin = strComment.indexOf("批改详情>>")
            val indexCommentBegin = strComment.indexOf("【评语】")

            // A colour value of 0 is fully transparent ARGB.
            tvComment.setHintTextColor(0)

            // 设置前景色为蓝色，并且添加点击监听
            style.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    avoidHintColor(widget)
                    CompositionCommentActivity.launch(
                        this@AnalysisChildFargmentWord.requireContext(),
                        paperPerAnalysisInfor.paperID,
                        paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesID,
                        paperPerAnalysisInfor.stuId
                    )
                }

                // Overriding updateDrawState replaces the default link colour and removes the
                // underline that ClickableSpan would otherwise draw.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#00afff")
                    ds.isUnderlineText = false // 设置无下划线
                }
            }, indexDetailBegin, indexDetailBegin + ("批改详情>>").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置前景色为橙色，并且添加点击监听
            style.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    avoidHintColor(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#ff8203")
                    ds.isUnderlineText = false // 设置无下划线
                }
            }, indexCommentBegin, indexCommentBegin + ("【评语】").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvComment.text = style
            // ClickableSpan onClick fires only when the TextView has LinkMovementMethod set.
            tvComment.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // 点击后把高亮背景设为透明
    private fun avoidHintColor(view: View) {
        // The tap highlight is made transparent so the link doesn't keep a coloured background
        // after a click; views that are not a TextView are left alone.
        if (view is TextView) {
            view.highlightColor = requireActivity().resources.getColor(R.color.transparent)
        }
    }
}
