/*
 * Shows one student's result for a single question: the score, the typed or recorded answer, the
 * teacher's comment, the reference answer and the analysis. initView reads the question entry
 * through index_A and index_B, and through index_C via AnalysisInforIndexHelp. It colours and
 * fills the score, sets the answer text and word count, and binds the passed-in AudioTracker to
 * this page's play icon. It then builds the comment through showComment and renders the answer and
 * analysis. The AudioTracker comes from the caller, and initView replaces its image view and play
 * listener.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZW

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.ui.activity.CompositionCommentActivity
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * typeList[index_A].quesAnswerList[index_B] picks the question; its childAnswerList is always read
 * at element 0, while index_C is only used through AnalysisInforIndexHelp.getChildListBean.
 */
class AnalysisChildFargmentAudio(
    activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int,
    val audioTrackerA: AudioTracker
) : KBaseFragment() {
    /*
   答案+解析
    */
    private var rootView: View? = null
    /**
     * Holds the activity for colour and string lookups, runOnUiThread, and as the context for the
     * WebView and analysis helpers.
     */
    val activity_2 = activity
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_child_zw_analysis_audio
    }

    override fun initView(view: View) {
        rootView = view
        val itemList =
            AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList
        // An empty itemList makes get(0) throw, so the data must hold at least one item.
        val itemSortIndex = itemList.get(0).itemSortIndex

        // An itemSortIndex of 3 shows as "3. ".
        view.findViewById<TextView>(R.id.TvQuesNumber).text = itemSortIndex.toString() + ". "

        val itemAnalysis = paperPerAnalysisInfor.typeList.get(index_A)
            .quesAnswerList.get(index_B)
            .childAnswerList.get(0)
            .itemList[0]
        val evalScore = itemAnalysis.evalScore
        val scoreRate = paperPerAnalysisInfor.typeList.get(index_A)
            .quesAnswerList.get(index_B)
            .childAnswerList.get(0)
            .scoreRate
        // A state of 0 shows "--" in blue and skips scoreRate and evalScore entirely.
        if (paperPerAnalysisInfor.typeList.get(index_A)
                .quesAnswerList.get(index_B)
                .childAnswerList.get(0)
                .state == 0
        ) {
            view.findViewById<TextView>(R.id.TvItemScore).text = "--"
            view.findViewById<TextView>(R.id.TvItemScoreTitle).setTextColor(
                activity_2.resources.getColor(
                    R.color.lancoooBlue
                )
            )
            view.findViewById<TextView>(R.id.TvItemScore).setTextColor(
                activity_2.resources.getColor(
                    R.color.lancoooBlue
                )
            )
        } else {
            // The threshold is inclusive: a scoreRate of 0.6 is green and 0.59 is red.
            if (scoreRate >= 0.6) {
                view.findViewById<TextView>(R.id.TvItemScoreTitle).setTextColor(activity_2.resources.getColor(R.color.lancoooGreen))
                view.findViewById<TextView>(R.id.TvItemScore).setTextColor(
                    activity_2.resources.getColor(
                        R.color.lancoooGreen
                    )
                )
            } else {
                view.findViewById<TextView>(R.id.TvItemScoreTitle).setTextColor(activity_2.resources.getColor(R.color.lancoooRed))
                view.findViewById<TextView>(R.id.TvItemScore).setTextColor(activity_2.resources.getColor(R.color.lancoooRed))
            }
            // The text is evalScore's toString followed by 分.
            view.findViewById<TextView>(R.id.TvItemScore).text = "${evalScore.toString()}分"
        }
        var stuAnswerStr =
            paperPerAnalysisInfor.typeList.get(index_A).quesAnswerList.get(index_B).childAnswerList.get(
                0
            )
                .stuAnswer
        val audioPath =
            paperPerAnalysisInfor.typeList.get(index_A).quesAnswerList.get(index_B).childAnswerList.get(
                0
            )
                .audioPath
        if (TextUtils.isEmpty(stuAnswerStr)) {
            stuAnswerStr = if (TextUtils.isEmpty(audioPath)) {
                "未填写"
            } else {
                "仅音频作答"
            }
        }
        view.findViewById<TextView>(R.id.TvAudioTxt).text = stuAnswerStr
        if (TextUtils.isEmpty(audioPath)) {
            view.findViewById<LinearLayout>(R.id.LlStuAudioAnswerView).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.LlStuAudioAnswerView).visibility = View.VISIBLE
            // The !! throws if Ext.OBSINFO is null. The file name is the text after the last "/",
            // so ".../x/a.mp3" gives "a.mp3"; with no slash, lastIndexOf returns -1 and the whole
            // URL is used.
            val saveUrl = Ext.OBSINFO!!.serverWithBucket + audioPath
            val lastIndexOf = saveUrl.lastIndexOf("/")
            val saveName = saveUrl.substring(lastIndexOf + 1)
            // The tracker is shared, so it is pointed at this page's icon before the download
            // starts and the listener is set.
            audioTrackerA.setImageView(view.findViewById(R.id.IvAudioAnswer))
            audioTrackerA.downLoadAudio(saveUrl, saveName)
            audioTrackerA.setPlayListener(object : AudioTracker.PlayListener {
                override fun playPrepare() {
                    // Wrapped in runOnUiThread so the toast goes to the main thread whichever
                    // thread calls playPrepare.
                    activity_2.runOnUiThread { MyToast.showToast("音频正在加载中...") }
                }

                override fun playStart() {

                }

                override fun playFinish() {

                }
            })
            view.findViewById<ImageView>(R.id.IvAudioAnswer).setOnClickListener(View.OnClickListener {
                audioTrackerA.start()
            })

        }
        // Adds one to what getKeyCount returns for " " in the trimmed answer, so a returned 2
        // displays as 3 words.
        val wordTotalNum =
            ZenrerenMethod.getKeyCount(stuAnswerStr.toString().trim(), " ") + 1
        // The count is shown only for a real typed answer, not for blank text or the two fallback
        // strings.
        if (!TextUtils.isEmpty(stuAnswerStr.trim()) && !stuAnswerStr.equals("未填写") && !stuAnswerStr.equals(
                "仅音频作答"
            )
        ) {
            view.findViewById<TextView>(R.id.TvStuWordCount).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.TvStuWordCount).text = Html.fromHtml(
                activity_2.resources.getString(
                    R.string.aibk_zw_word_count_blue, wordTotalNum
                )
            )
        } else {
            view.findViewById<TextView>(R.id.TvStuWordCount).visibility = View.GONE
        }
        // The comment block is hidden for an empty comment; showComment checks the same field
        // again.
        if (paperPerAnalysisInfor.typeList.get(index_A).quesAnswerList.get(index_B).comment.isEmpty()) {
            view.findViewById<LinearLayout>(R.id.LlItemComment).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.LlItemComment).visibility = View.VISIBLE
            var tvItemComment = view.findViewById<TextView>(R.id.TvItemComment)
            showComment(tvItemComment)
        }
        /*
        答案
         */

        var childTrueAnswer =
            AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childAnswer

        val WvItemAnswer = view.findViewById<WebView>(R.id.WvItemAnswer)

        val isLimitSizeStu = false
        // Passes false for isLimitSizeStu along with the raw reference answer.
        WebStyleUtils.showWebViewCssStyle(activity_2, WvItemAnswer, childTrueAnswer, isLimitSizeStu)

        /*
       解析
        */
        var content = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childAnalysis
        // An empty analysis is replaced by the aibk_no_text string so the view is never left
        // blank.
        if (content.isEmpty()) {
            content = activity_2.getString(R.string.aibk_no_text)

        }
        val TvItemAnalysis = view.findViewById<TextView>(R.id.TvItemAnalysis)
        // The helper is constructed with the view and content, and its instance is not kept.
        CustomTextViewToPicture(activity_2, TvItemAnalysis, content)
    }

    /**
     * Builds "【评语】" + comment + "批改详情>>" and puts two clickable spans on it. For the comment
     * "Good", the prefix covers 0–4 and the link covers 8–14. indexOf finds the first match, so a
     * comment that itself contains "批改详情>>" moves the link span onto that text.
     */
    private fun showComment(tvComment: TextView) {
        var content = paperPerAnalysisInfor.typeList.get(index_A).quesAnswerList.get(index_B).comment
        if (content.isNotEmpty()) {
            content = "【评语】$content"
            val contentStr = content + "批改详情>>"
            val startIndex = contentStr.indexOf("批改详情>>")
            val endIndex = startIndex + "批改详情>>".length
            var startIndex1 = contentStr.indexOf("【评语】")
            var endIndex1 = startIndex1 + "【评语】".length
            val ss = SpannableString(contentStr)
            // Makes any hint text invisible.
            tvComment.setHintTextColor(Color.TRANSPARENT)
            // The trailing link opens CompositionCommentActivity for this paper, question and
            // student.
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {

                    avoidHintColor(widget) //去除背景颜色
                    val paperID = paperPerAnalysisInfor.paperID
                    val quesID =
                        paperPerAnalysisInfor.typeList.get(index_A).quesDetailList.get(index_B).quesID
                    val stuId = paperPerAnalysisInfor.stuId
                    CompositionCommentActivity.launch(requireContext(), paperID, quesID, stuId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#00afff") //去除默认的蓝色字体
                    ds.isUnderlineText = false //去除下划线
                }

            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The orange prefix is clickable only so that clearing the highlight applies; tapping
            // it does nothing else.
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {

                    avoidHintColor(widget) //去除背景颜色

                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#ff8203") //去除默认的蓝色字体
                    ds.isUnderlineText = false //去除下划线


                }

            }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvComment.text = ss
            // Without LinkMovementMethod, taps never reach the ClickableSpans.
            tvComment.movementMethod = LinkMovementMethod.getInstance();

        }
    }

    /**
     * Makes the tap highlight transparent so a tapped span shows no background; views that are not
     * a TextView are left unchanged.
     */
    private fun avoidHintColor(view: View) {
        if (view is TextView) {
            view.highlightColor =
                requireActivity().resources.getColor(R.color.transparent)
        }
    }
}
