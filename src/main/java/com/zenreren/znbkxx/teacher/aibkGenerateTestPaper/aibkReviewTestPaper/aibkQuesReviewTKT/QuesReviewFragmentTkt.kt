/*
 * Shows one question, typeList[index_A].quesDetailList[index_B] of a TestPaperReviewInfor, as a
 * review page. The page has score fields, an audio player with a speed picker, and a KWebView.
 * initView sets up the speed picker and then calls showQuestionView. showQuestionView builds one
 * HTML string from the question body, each child's ask and the answer analysis, loads it, and
 * registers the "Android" JavaScript bridge. When the page finishes loading, the handler runs
 * showBlankView. showBlankView scrolls to the blank chosen by childVpPosition, highlights it and
 * writes every blank's answer into the page. childVpPosition can be set from outside through
 * fragmentJumpToSortIndex or from page clicks through JSInterface.clickFunction, so both entry
 * points end in the same handler message.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewTKT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed.PlayerSpeedChoiceAdapter
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.DrawableCenterTextView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The JvmName on the activity getter renames the generated getter so it does not clash with
 * Fragment's own getActivity(). index_A and index_B select the question that every method reads
 * and writes.
 */
class QuesReviewFragmentTkt(
    @get:JvmName("getActivity_2")
    val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {
    /**
     * Koin supplies this lazily. It is only passed on to adjustAudioSpeedHelp when a speed is
     * chosen.
     */
    private val mViewModel:MarkViewModel by viewModel()
    /**
     * Screen density, set in initView. It converts the CSS pixel offset returned by the page into
     * view pixels in showBlankView.
     */
    private var scale = 0.0f
    /**
     * Target scroll position in view pixels for the latest jump; computed inside the JavaScript
     * callback in showBlankView.
     */
    private var current_Y = 0
    /**
     * Scroll start for the next jump animation. It is updated both by user scrolling and by each
     * finished jump, so the animation starts from where the page really is.
     */
    private var last_Y = 0
    private var rootView: View? = null
    /**
     * Becomes true only after the web page has finished loading. Before that,
     * fragmentJumpToSortIndex just stores the position and lets onPageFinished trigger the jump.
     */
    private var isAddView = false
    /**
     * Child page position to jump to. The handler converts it back into an item sort index before
     * scrolling.
     */
    var childVpPosition = 0
    /**
     * Sort index of the blank currently targeted. It builds the element id "blank" + index used by
     * the page's JavaScript functions.
     */
    private var jumpSortIndex = ""
    override fun initView(view: View?) {
        // Views are looked up again from rootView on each use, so rootView must be set here before
        // any other method runs.
        scale = this.resources.displayMetrics.density
        rootView = view
        // Initial state: the article panel and its button are hidden, the speed area is shown, and
        // its option list starts collapsed.
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).setVisibility(View.GONE)
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlPlayerSpeed).visibility =
            View.VISIBLE
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).setVisibility(View.GONE)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Places the up arrow at the right edge, 74dp in from it.
        layoutParams.setMargins(0, 0, DensityUtils.dp2px(activity, 74f), 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rootView!!.findViewById<ImageView>(R.id.IvArrowUp).layoutParams = layoutParams

        // The stored speed of this question seeds both the adapter's selection and the label text
        // below.
        val audioSpeed = testPaperReviewInfor
            .typeList[index_A].quesDetailList[index_B].audioSpeed
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
            .setLayoutManager(layoutManager)
        // The adapter gets the question indices, so its choices are tied to this one question.
        val adapter = PlayerSpeedChoiceAdapter(activity, audioSpeed, index_A, index_B)
        adapter.setClickListener(object : PlayerSpeedChoiceAdapter.OnClickListener {

            override fun onClick(playerSpeed: Double) {
                // The label shows the raw double followed by "x", so a choice of 1.5 displays as
                // "1.5x".
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                    .setText(playerSpeed.toString() + "x")
                rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                    .setVisibility(View.GONE)
                val rightImage = activity.resources
                    .getDrawable(R.mipmap.aibk_icon_player_speed_open)
                rightImage.setBounds(
                    0,
                    0,
                    rightImage.minimumWidth,
                    rightImage.minimumHeight
                )
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                    .setCompoundDrawables(null, null, rightImage, null)

                // The new speed is written back into the shared model first, so a later
                // onStopChildAudioPlayer callback applies the chosen speed.
                testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed =
                    playerSpeed
                // Passes the paper, question, layer and set ids so the helper can act on the
                // chosen speed for this question through the view model.
                adjustAudioSpeedHelp.adjustAudioSpeed(
                    activity,
                    mViewModel,
                    playerSpeed,
                    testPaperReviewInfor.paperID,
                    testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesID,
                    testPaperReviewInfor.layer,
                    testPaperReviewInfor.setID
                )
            }
        })
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).setAdapter(adapter)
        rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
            .setText(audioSpeed.toString() + "x")
        rootView!!.findViewById<RelativeLayout>(R.id.RlBtnPlayerSpeed)
            .setOnClickListener(View.OnClickListener {
                // Toggles the option list. The arrow drawable swaps between the open and close
                // icons to match, and its bounds are set to the drawable's own minimum size, which
                // setCompoundDrawables requires.
                if (rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility == View.VISIBLE) {
                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                        .setVisibility(View.GONE)
                    val rightImage = activity.resources
                        .getDrawable(R.mipmap.aibk_icon_player_speed_open)
                    rightImage.setBounds(
                        0,
                        0,
                        rightImage.minimumWidth,
                        rightImage.minimumHeight
                    )
                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                        .setCompoundDrawables(null, null, rightImage, null)
                } else {
                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                        .setVisibility(View.VISIBLE)
                    val rightImage = activity.resources
                        .getDrawable(R.mipmap.aibk_icon_player_speed_close)
                    rightImage.setBounds(
                        0,
                        0,
                        rightImage.minimumWidth,
                        rightImage.minimumHeight
                    )
                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                        .setCompoundDrawables(null, null, rightImage, null)
                }
            })
        showQuestionView()
    }

    private fun showQuestionView() { //资源
        val resource = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole information block. Otherwise it shows the source text
        // and always hides the score rate line.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).setVisibility(View.GONE)
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).setText("来源: $resource")
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate)
                .setVisibility(View.GONE)
        }
        //试题评价系数
        showEvaluationCoefficient()
        //试题类型
        val typeNo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // Only type "S" shows the audio player. Every other type hides it, and its HTML gets one
        // combined analysis at the end instead of one per child.
        if (typeNo == "S") {
//音频
            val timeLength =testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength
            val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.CHINA)
            // timeLength is multiplied by 1000 and read as milliseconds, and formatting in UTC
            // keeps the local time zone offset out of the minutes. For example, 125 formats as
            // "02:05".
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)
                .setText(
                    simpleDateFormat.format(timeLength*1000)
                )
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).setVisibility(
                View.VISIBLE
            )
        } else {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).setVisibility(
                View.GONE
            )
        }
        // Accumulates the page HTML across all children. Each branch below checks whether it is
        // still empty to decide whether a leading "<br>" or the question body goes first.
        var htmlString = ""
        val quesBody = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
//合并试题和答案
        if (typeNo == "S") { //新音频
            // For audio questions each child's analysis block is appended right after that child's
            // text. Reading itemList[0] requires every child to have at least one item.
            for (index_c in testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.indices) {
                val titleChildSort = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor, index_A, index_B, index_c
                ).itemList[0].sortIndex
                val titleChildType = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor, index_A, index_B, index_c
                ).sortIndexType
                val titleChild = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor, index_A, index_B, index_c
                ).childAsk
                var htmlTitleAndAnswerChild = titleChild
                val htmlAnalysisChild = getHtmlAnalysisSingle(index_c)
                // sortIndexType 0 children get a "sort. ask" prefix. Type 1 children are appended
                // without a number. Any other type adds nothing to the page.
                if (titleChildType == 0) {
                    if (quesBody.isEmpty()) {
                        htmlString = if (htmlString.isEmpty()) {
                            htmlTitleAndAnswerChild = "$titleChildSort. $titleChild"
                            htmlTitleAndAnswerChild + htmlAnalysisChild
                        } else {
                            htmlTitleAndAnswerChild = htmlString + "<br>" + titleChildSort + ". " + titleChild
                            htmlTitleAndAnswerChild + htmlAnalysisChild
                        }
                    } else {
                        // The question body is used as the prefix only while nothing has been
                        // accumulated yet. For example, body "Listen" with type 0 children 1:"A"
                        // and 2:"B" gives "Listen<br>1. A" + analysis + "<br>2. B" + analysis.
                        htmlTitleAndAnswerChild = (if (htmlString.isEmpty()) quesBody else htmlString) + "<br>" + "$titleChildSort. $titleChild"
                        htmlString = htmlTitleAndAnswerChild + htmlAnalysisChild
                    }
                } else if (titleChildType == 1) {
                    // A type 1 child always starts with "<br>", even when it is the first child.
                    htmlTitleAndAnswerChild = htmlString + "<br>" + titleChild
                    htmlString = htmlTitleAndAnswerChild + htmlAnalysisChild
                }
            }
        } else { //新文字
            // Text questions use the same numbering rules as the audio branch but without
            // per-child analysis. The same itemList[0] precondition applies.
            for (index_c in testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.indices) {
                val titleChildSort = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor, index_A, index_B, index_c
                ).itemList[0].sortIndex
                val titleChildType = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor, index_A, index_B, index_c
                ).sortIndexType
                val titleChild = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor, index_A, index_B, index_c
                ).childAsk
                var htmlTitleAndAnswerChild = titleChild
                if (titleChildType == 0) {

                    if (quesBody.isEmpty()) {
                        htmlString = if (htmlString.isEmpty()) {
                            "$titleChildSort. $titleChild"
                        } else {
                            htmlString + "<br>" + titleChildSort + ". " + titleChild
                        }
                    } else {
                        htmlString = (if (htmlString.isEmpty()) quesBody else htmlString) + "<br>" + "$titleChildSort. $titleChild"
                    }
                } else if (titleChildType == 1) {
                    htmlString += "<br>" + htmlTitleAndAnswerChild
                }
            }
            // A single analysis block covering all children is appended once, after the whole
            // question.
            htmlString += getHtmlAnalysisAll()
        }
//设置富文本
        htmlString = htmlString.replace("clickFunction", "Android.clickFunction")

        // Before this check, every "clickFunction" in the markup was renamed to
        // "Android.clickFunction", so inline handlers reach the bridge registered below under the
        // same name. The last argument passed to WebStyleUtils is chosen by whether
        // WebStyleUtils.hasTable finds a table.
        if (WebStyleUtils.hasTable(htmlString)) {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), htmlString, false)
        } else {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), htmlString, true)
        }
        // The bridge name "Android" must match both the rename above and the name passed to
        // setWebImageClick.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(htmlString)
            ), "Android"
        )
        // Page load drives the first jump. It hides the loading overlay, wires image clicks, marks
        // the view as ready and posts handler message 0 after 100 ms.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }

                // Only the vertical offset t is kept. It becomes the start point of the next
                // animated jump.
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    last_Y = t
                }
            })
    }

    /**
     * Needs the loaded page, because it calls the page functions topHeight, setBackGroundColor and
     * CalledByJavaCodeWithPara, and needs jumpSortIndex already set by the handler.
     */
    private fun showBlankView() {
        // The view height in pixels is read before the asynchronous call, and half of it is used
        // to centre the target.
        val height = (rootView!!.findViewById<View>(R.id.WvAsk) as KWebView).height


        (rootView!!.findViewById<View>(R.id.WvAsk) as KWebView).evaluateJavascript(
            "javascript:topHeight('blank" + escapeJsString(jumpSortIndex) + "')",
            ValueCallback<String>
            { value ->
                val offset = Integer.valueOf(value!!)
                // The callback value must parse as an integer, or Integer.valueOf throws. The page
                // offset is scaled by density into view pixels.
                current_Y = Math.round(offset * scale)
                // For example, offset 400 at scale 2.0 with a 1000 px view gives 800 - 500 = 300,
                // which puts the blank mid-screen.
                current_Y -= height / 2
                // Animates the view's scrollY from last_Y to the target over 500 ms, then records
                // the target as the new start.
                val animator: ObjectAnimator = ObjectAnimator.ofInt(
                    rootView!!.findViewById<KWebView>(R.id.WvAsk),
                    "scrollY", last_Y, current_Y
                )
                animator.setDuration(500).start()
                last_Y = current_Y
            })


        // Runs right away, without waiting for the scroll callback. It visits every item of every
        // child, so each blank is restyled and filled on every jump.
        val sub_size = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (sub_index in 0 until sub_size) {
            val num = QuesReviewInforIndexHelp.getChildListBean(
                testPaperReviewInfor,
                index_A,
                index_B,
                sub_index
            ).itemList.size
            for (index in 0 until num) {
                val itemSortIndex = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    sub_index
                ).itemList[index].itemSortIndex
                val itemAnswer = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    sub_index
                ).itemList[index].itemAnswer
                // The answer is passed through ZenrerenMethod.getNewItemAnswer before it is
                // written into the blank.
                val newItemAnswer = ZenrerenMethod.getNewItemAnswer(itemAnswer, true)
                // The targeted blank gets a light blue background with 5px rounding and no border.
                // All other blanks are reset to transparent with a 1px grey border, so only one
                // stays highlighted.
                if (itemSortIndex == jumpSortIndex) {
                    (rootView!!.findViewById<View>(R.id.WvAsk) as KWebView).evaluateJavascript("javascript:setBackGroundColor('blank" + escapeJsString(itemSortIndex) + "','#ceebff','5px','0px solid #ffffff')", null)
                } else {
                    (rootView!!.findViewById<View>(R.id.WvAsk) as KWebView).evaluateJavascript("javascript:setBackGroundColor('blank" + escapeJsString(itemSortIndex) + "','#00000000','0px','1px solid #666666')", null)
                }
                showBlankItemAnswer(itemSortIndex, newItemAnswer)
            }
        }
    }

    /**
     * Writes the answer into the blank whose element id is "blank" + tartgetBlankSortIndex.
     */
    private fun showBlankItemAnswer(tartgetBlankSortIndex: String, blankItemAnswer: String) {
        // The answer is padded with five non-breaking spaces on each side and coloured green. The
        // markup contains double quotes, so it is escaped before being placed inside the quoted
        // JavaScript argument.
        val answerHtml = "<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp" + blankItemAnswer + "&nbsp&nbsp&nbsp&nbsp&nbsp</font>"
        (rootView!!.findViewById<View>(R.id.WvAsk) as KWebView).evaluateJavascript("javascript:CalledByJavaCodeWithPara('blank" + escapeJsString(tartgetBlankSortIndex) + "','" + escapeJsString(answerHtml) + "')", null)
    }

    /**
     * Makes a value usable inside a single-quoted JavaScript string literal. Backslash, quotes,
     * CR, LF and the U+2028 and U+2029 line separators are each replaced by an escape sequence, so
     * the value cannot end the literal or the line. For example, a'b becomes a\'b.
     */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            // Each input character is handled once, so a backslash added by one case is never
            // escaped again.
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    private fun showEvaluationCoefficient() { //试题评价系数
        // Shows the HVAL, DVAL and EXVAL strings of the question as they are.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * Message 0 is the only jump trigger. It turns childVpPosition into an item sort index and
     * runs showBlankView. It is posted from page load, from fragmentJumpToSortIndex and from the
     * bridge.
     */
    val handler: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            jumpSortIndex = QuesReviewInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                testPaperReviewInfor,
                index_A,
                index_B,
                childVpPosition
            )
            showBlankView()
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        false
    })

    /**
     * Called from outside to jump to a blank by its item sort index. Only the child page position
     * is stored, and the handler converts it back.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition = QuesReviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
            testPaperReviewInfor, itemSortIndex
        )
        // If the page is not loaded yet, nothing is posted here, and the jump happens when
        // onPageFinished sends the message.
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * pauseAudio is called on every visibility change, both when the page is shown and when it is
     * hidden.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    /**
     * Builds the analysis block for one child of an audio question.
     */
    private fun getHtmlAnalysisSingle(index_C: Int): String {
        var analysis = QuesReviewInforIndexHelp.getChildListBean(
            testPaperReviewInfor,
            index_A,
            index_B,
            index_C
        ).childAnalysis
        // An empty analysis is replaced by the no-analysis placeholder string, so the block is
        // never blank.
        if (analysis.isEmpty()) {
            analysis = activity.getString(R.string.aibk_no_analyze)
        }
        // Screen width is converted from pixels to dp. For example, 1080 px at density 3 gives 360
        // dp, so the text column is 260 wide next to the 100-wide label.
        val width = DensityUtils.getScreenWidth(activity).toDouble()
        val dp = DensityUtils.px2dp(activity, width.toFloat())
        // The analysis is put into the markup as it is, without escaping, so it may contain HTML
        // of its own.
        val html = "<div>\n" +
                "    <p style=\"width:100;float: left;color:#00afff;\">【答案解析】</p>\n" +
                "    <div style=\"width: ${dp - 100};float: left;word-wrap: break-word;\">\n" +
                "      <p>$analysis</p>\n" +
                "    </div>\n" +
                "  </div>"
        return html
    }

    /**
     * Builds the single analysis block for a text question from every child, joining entries with
     * "<br>".
     */
    private fun getHtmlAnalysisAll(): String {
        var analysis = ""
        var isDataAnalysis = false
        for (sub_index in 0 until testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            val childType = QuesReviewInforIndexHelp.getChildListBean(
                testPaperReviewInfor,
                index_A,
                index_B,
                sub_index
            ).sortIndexType
            // Type 0 children give their childAnalysis. Type 1 children give each item's analysis,
            // prefixed with its bold sort index. Other types give nothing.
            if (childType == 0) {
                var childAnalysis = QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    sub_index
                ).childAnalysis
                if (childAnalysis.isEmpty()) {
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    isDataAnalysis = true
                }
                if (analysis.isEmpty()) {
                    analysis = childAnalysis
                } else {
                    analysis += "<br>$childAnalysis"
                }
            } else if (childType == 1) {
                // For example, items with sort 3 and 4 and analyses "X" and "" give "<b>3.
                // </b>X<br><b>4. </b>" followed by the placeholder.
                for (index in 0 until QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    sub_index
                ).itemList.size) {
                    val sortIndex = QuesReviewInforIndexHelp.getChildListBean(
                        testPaperReviewInfor,
                        index_A,
                        index_B,
                        sub_index
                    ).itemList[index].sortIndex
                    var itemAnalysis = QuesReviewInforIndexHelp.getChildListBean(
                        testPaperReviewInfor,
                        index_A,
                        index_B,
                        sub_index
                    ).itemList[index].itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        isDataAnalysis = true
                    }
                    if (analysis.isEmpty()) {
                        analysis = "<b>$sortIndex. </b>$itemAnalysis"
                    } else {
                        analysis += "<br><b>$sortIndex. </b>$itemAnalysis"
                    }
                }
            }
        }
        // Checked once after all children, so a question with no analysis at all shows the
        // placeholder once, not once per child.
        if (!isDataAnalysis) {
            analysis = activity.getString(R.string.aibk_no_analyze)
        }

        // Same layout and width calculation as getHtmlAnalysisSingle.
        val width = DensityUtils.getScreenWidth(activity).toDouble()
        val dp = DensityUtils.px2dp(activity, width.toFloat())
        val html = "<div>\n" +
                "    <p style=\"width:100;float: left;color:#00afff;\">【答案解析】</p>\n" +
                "    <div style=\"width: ${dp - 100};float: left;word-wrap: break-word;\">\n" +
                "      <p>$analysis</p>\n" +
                "    </div>\n" +
                "  </div>"
        return html
    }

    /**
     * Only the play/pause button is handled here. The speed controls have their own listeners set
     * in initView.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.IvPlayOrPause) {
                val audioUrl = testPaperReviewInfor
                    .typeList[index_A].quesDetailList[index_B].quesAudio.path
                // A new AudioPlayer is created and stored on every tap, using this question's
                // audio path and its seek bar and time views.
                audioPlayer = AudioPlayer(
                    activity, rootView!!
                        .findViewById(R.id.IvPlayOrPause),
                    rootView!!.findViewById(R.id.SeekBarProgress),
                    rootView!!.findViewById(R.id.TvAudioCurrentTime),
                    rootView!!.findViewById(R.id.TvAudioTotalTime),
                    audioUrl,
                    object : AudioPlayer.ParentAudioListener {

                        // Reapplies the speed stored in the model, which the speed picker keeps up
                        // to date.
                        override fun onStopChildAudioPlayer() {
                            val audioSpeed = testPaperReviewInfor
                                .typeList[index_A].quesDetailList[index_B].audioSpeed
                            audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                        }
                    }
                )
            }
        }
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_tkt
    }

    /**
     * Exposed to the page as "Android". Its methods run when the page's JavaScript calls them, not
     * on the UI thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {


        /**
         * Called from a blank's click handler with that item's sort index.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
            // Switches to the UI thread before changing childVpPosition and posts the jump at
            // once, since the page is already loaded when it can be clicked.
            activity.runOnUiThread {
                childVpPosition = QuesReviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
                    testPaperReviewInfor,
                    position
                )
                handler.sendEmptyMessage(0)
            }
        }

        /**
         * Opens the tapped image URL in a large-image dialog. pos is only logged.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imgList: MutableList<String> = ArrayList()
            imgList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }
}
