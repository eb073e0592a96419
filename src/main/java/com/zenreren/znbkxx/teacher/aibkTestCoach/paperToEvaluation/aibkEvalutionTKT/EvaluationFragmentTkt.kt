/*
 * Shows one question of an evaluated paper in a fragment. The question picked by index_A and
 * index_B becomes one HTML string (the body, numbered child asks and answer analysis), which loads
 * into the WvAsk web view; type "S" questions also get an audio player. The page and Kotlin call
 * each other: HTML click handlers reach the JSInterface registered as "Android", and Kotlin runs
 * page functions such as topHeight, setBackGroundColor and CalledByJavaCodeWithPara. Every jump to
 * a blank sets childVpPosition and then sends message 0 to handler, which works out jumpSortIndex
 * and runs showBlankView to scroll to, highlight and fill the blanks. isAddView holds back outside
 * jumps until onPageFinished has run.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionTKT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

/**
 * Built directly from its activity, paper data and two indices. index_A picks the entry in
 * typeList and index_B the question inside it, and every lookup below reuses both.
 */
class EvaluationFragmentTkt(activity: AppCompatActivity, paperEvaluationInfor: PaperEvaluationInfor, index_A: Int, index_B: Int) : KBaseFragment(), View.OnClickListener {

    /**
     * The JVM getter of this property is named getActivity_2.
     */
    @get:JvmName("getActivity_2")
    val appActivity = activity
    val paperEvaluationInfor = paperEvaluationInfor
    val index_A = index_A
    val index_B = index_B
    /**
     * Child page index of the blank to jump to. clickFunction and fragmentJumpToSortIndex write
     * it, and it is read only when message 0 is handled.
     */
    var childVpPosition = 0
    /**
     * Becomes true in onPageFinished. Until then fragmentJumpToSortIndex only records the target,
     * and the jump happens from onPageFinished.
     */
    private var isAddView = false
    /**
     * Sort index of the blank to highlight, rebuilt from childVpPosition on each message 0. The
     * page scripts use it in the element id "blank" + value.
     */
    private var jumpSortIndex = ""
    private var rootView: View? = null
    /**
     * Screen density, set in initView, that converts the CSS pixel offsets returned by topHeight
     * into view pixels.
     */
    private var scale = 0f
    private var current_Y = 0
    /**
     * Last known scrollY of WvAsk. Both the scroll listener and each jump animation update it, so
     * the next animation starts where the page actually is.
     */
    private var last_Y = 0


    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_tkt
    }

    /**
     * Sets scale before anything can reach showBlankView, hides the article view and button, wires
     * the play button, then builds the question page.
     */
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)//播放或暂停音频


        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).visibility = View.GONE//隐藏文章按钮

        showQuestionView()
    }


    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {

        /**
         * Page script calls this through the "Android" object off the UI thread, so the work is
         * posted with runOnUiThread. The page's sort index string becomes a child page index
         * before message 0 is sent.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
            appActivity.runOnUiThread {
                childVpPosition = PaperEvaluationInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor, position)
                handler.sendEmptyMessage(0)
            }
        }

        /**
         * 点击图片查看大图
         * @param img 当前url
         * @param pos 下标
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val list = ArrayList<String>()
            list.add(img)
            // The dialog shows only img; pos appears only in the log.
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(appActivity, img)
        }
    }

    /**
     * Fills the header (source, score rate, audio time), builds and loads the HTML, then attaches
     * the script bridge, page client and scroll listener.
     */
    private fun showQuestionView() {
        rootView!!.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility = View.VISIBLE//点击评卷模块可见
        rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)//点评卷
        ZenrerenMethod.addClickScale(rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues))//点评卷
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE//每道题的评价隐藏
        val webStyle = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource//来源
        // An empty source makes the label INVISIBLE, so it keeps its space in the layout instead
        // of collapsing.
        if (webStyle.isEmpty()) rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE//隐藏来源
        else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE//显示来源
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $webStyle"
        }
        // The score rate comes from quesList, while the other fields come from quesDetailList,
        // both at index_B.
        val scoreRate = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate//得分率
        var scoreRateItem = ""
        // The value "--" is shown as is and any other value gets a percent sign, e.g. "85" shows
        // as 得分率: 85%.
        if (scoreRate == "--") scoreRateItem = scoreRate else scoreRateItem = "$scoreRate%"
        rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).text = "得分率: $scoreRateItem"
        val quesType = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].typeNo//试题类型
        //音频
        if (quesType == "S") {
            val audioTimeLength = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength//时长
            // timeLength is in seconds and is formatted as milliseconds in UTC, so no local time
            // zone offset is added. For example, 95 becomes 95000 ms and shows as 01:35.
            val mFormatBuilder = SimpleDateFormat("mm:ss", Locale.CHINA)
            mFormatBuilder.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text = mFormatBuilder.format(audioTimeLength * 1000)//总时长
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE//播放显示
        } else rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE//播放隐藏
        //题干
        var quesAskItem = ""
        val quesBody = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody//题干

        // When the body is non-empty it comes first, and each child is then appended after <br>.
        // When the body is empty, children are joined with <br>.
        if (quesType == "S") {
            // For type S, each child's own analysis follows its ask. itemList[0] must exist, as
            // its sortIndex numbers the child.
            val childListSize = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
            for (index_C in 0 until childListSize) {
                val itemSortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                    .itemList[0].sortIndex
                val sortIndexType = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                    .sortIndexType
                val childAsk = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                    .childAsk
                // Type 0 children are numbered with their first item's sortIndex, e.g. body "Read"
                // with children 1 and 2 gives "Read<br>1. ask1…<br>2. ask2…". Children of any type
                // other than 0 or 1 are left out.
                if (sortIndexType == 0) {
                    quesAskItem = if (quesBody.isEmpty()) {
                        if (quesAskItem.isEmpty()) "$itemSortIndex. $childAsk${getHtmlAnalysisSingle(index_C)}"
                        else "$quesAskItem<br>$itemSortIndex. $childAsk${getHtmlAnalysisSingle(index_C)}"
                    } else {
                        if (quesAskItem.isEmpty()) "$quesBody<br>$itemSortIndex. $childAsk${getHtmlAnalysisSingle(index_C)}"
                        else "$quesAskItem<br>$itemSortIndex. $childAsk${getHtmlAnalysisSingle(index_C)}"
                    }
                } else if (sortIndexType == 1) {
                    // Type 1 asks get no number prefix, and the body goes in front whenever
                    // nothing has been added yet.
                    quesAskItem = if (quesAskItem.isEmpty()) "$quesBody<br>$childAsk${getHtmlAnalysisSingle(index_C)}"
                    else "$quesAskItem<br>$childAsk${getHtmlAnalysisSingle(index_C)}"
                }
            }
        } else {
            val childListSize = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
            for (index_C in 0 until childListSize) {
                val itemSortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                    .itemList[0].sortIndex
                val sortIndexType = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                    .sortIndexType
                val childAsk = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                    .childAsk
                if (sortIndexType == 0) {
                    quesAskItem = if (quesBody.isEmpty()) {
                        if (quesAskItem.isEmpty()) "$itemSortIndex. $childAsk" else "$quesAskItem<br>$itemSortIndex. $childAsk"
                    } else {
                        if (quesAskItem.isEmpty()) "$quesBody<br>$itemSortIndex. $childAsk" else "$quesAskItem<br>$itemSortIndex. $childAsk"
                    }
                } else if (sortIndexType == 1) {
                    // Type 1 asks stay unnumbered; for these children getHtmlAnalysisAll lists
                    // each item's analysis under its own sortIndex.
                    quesAskItem = if (quesAskItem.isEmpty()) "$quesBody<br>$childAsk" else "$quesAskItem<br>$childAsk"
                }
            }
            // Outside type S, one combined analysis block follows all the asks.
            quesAskItem += getHtmlAnalysisAll()
        }


        // Inline handlers named clickFunction are rewritten to Android.clickFunction so they reach
        // JSInterface, registered under that name below. The style rewrite keeps only the
        // underline and minimum width of the blank spans, dropping the fixed height, inline-block
        // display, centring and indent.
        quesAskItem = quesAskItem.replace("clickFunction", "Android.clickFunction")
            .replace(
                "style=\"display:inline-block;height:20px;text-align:center;text-indent:0;border-bottom:1px solid #333;min-width:70px;",
                "style=\"border-bottom:1px solid #333;min-width:70px;"
            )

        // The last argument is false when the HTML contains a table and true otherwise.
        if (WebStyleUtils.hasTable(quesAskItem))//是否包含表格
            WebStyleUtils.showWebViewCssStyle(appActivity, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesAskItem, false)//显示html
        else
            WebStyleUtils.showWebViewCssStyle(appActivity, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesAskItem, true)//显示html

        // Image URLs taken from the same HTML go to the bridge. The name "Android" matches the
        // prefix added above and the name passed to setWebImageClick.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(appActivity, WebStyleUtils.returnImageUrlsFromHtml(quesAskItem)),
            "Android"//与js交互
        )
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE//隐藏加载框
                // Hooks image clicks in the loaded page to the "Android" bridge.
                WebStyleUtils.setWebImageClick(view, "Android")
                // Set before the delayed message is posted, so any later call to
                // fragmentJumpToSortIndex posts message 0 directly.
                isAddView = true
                //等加载完成后再执行
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }

                // Keeps last_Y in step with manual scrolling, so the jump animation starts from
                // the current position.
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    last_Y = t
                    Log.e("KWvA", "=======oldt========$last_Y")
                }

            })

    }


    /**
     * Message 0 is the only message handled: it maps childVpPosition back to an item sort index
     * and redraws the blanks. Returning false lets the Handler's own handleMessage run as well.
     */
    val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            0 -> {
                jumpSortIndex = PaperEvaluationInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                    paperEvaluationInfor,
                    index_A, index_B, childVpPosition
                )
                showBlankView()
            }
        }
        false
    })

    /**
     * Scrolls WvAsk so the blank for jumpSortIndex sits at mid-height, then restyles every blank,
     * highlighting only the match, and writes each blank's answer into the page.
     */
    private fun showBlankView() {
        // The height is read before the asynchronous script call, and the callback uses this
        // value.
        val kWvHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        // topHeight must return the blank's top offset as an integer string for toInt. Example:
        // 300 with scale 2.0 and an 800 px tall view gives 600 - 400 = 200 as the target scrollY.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("javascript:topHeight('blank$jumpSortIndex')", object : ValueCallback<String>{
            override fun onReceiveValue(s: String?) {
                // 将空白处滚动到 WebView 中间
                current_Y = Math.round(s!!.toInt() * scale) - kWvHeight/2
                // Animates scrollY from last_Y over 500 ms; last_Y then takes the target so the
                // next jump starts there.
                val animator = ObjectAnimator.ofInt(rootView!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y)
                animator.setDuration(500).start()
                last_Y = current_Y
            }
        })

        // This loop runs as soon as the script call is queued, without waiting for its result.
        // Items are matched by itemSortIndex, while the labels above use sortIndex.
        val childListSize = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (index_C in 0 until childListSize) {
            val itemListSize = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                .itemList.size
            for (index_D in 0 until itemListSize) {
                val itemSortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                    .itemList[index_D].itemSortIndex//小题序号
                var itemAnswer = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C)
                    .itemList[index_D].itemAnswer
                itemAnswer = ZenrerenMethod.getNewItemAnswer(itemAnswer, true)
                // Only the matching blank gets the light-blue fill. Every other blank goes back to
                // transparent with a grey border, which clears any earlier highlight.
                if (itemSortIndex == jumpSortIndex) {//高亮位置
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank$itemSortIndex','#ceebff','5px','0px solid #ffffff')")//空白填充 高亮
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank$itemSortIndex','#00000000','0px','1px solid #666666')")//还原
                }
                // Every blank gets its answer on each call, not only the highlighted one.
                showBlankItemAnswer(itemSortIndex, itemAnswer)
            }
        }
    }

    /**
     * Writes the answer into the element blank+sortIndex in green, padded with five non-breaking
     * spaces on each side. Carriage returns and newlines become \r and \n escapes, so the
     * JavaScript string literal in the URL stays on one line.
     */
    private fun showBlankItemAnswer(sortIndex: String, itemAnswer: String) {
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara" +
                    "('blank$sortIndex','<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp${itemAnswer.replace("\r", "\\r").replace("\n", "\\n")}&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")//空白填充 显示正确答案
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvPlayOrPause -> {
                val audioSrc = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path//获取音频文件地址
                val ivPlayOrPause = rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)//音频开始暂停按钮
                val seekBarProgress = rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress)//seekBar播放进度
                val tvAudioCurrentTime = rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime)//播放时间
                val tvAudioTotalTime = rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)//总时长
                // When the player reports that its child audio stopped, the question's audioSpeed
                // is applied as the play speed.
                val parentAudioListener = object : AudioPlayer.ParentAudioListener {
                    override fun onStopChildAudioPlayer() {
                        val audioSpeed = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].audioSpeed//获取音频文件播放速度
                        audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                    }
                }
                // Each tap on the play button creates a new AudioPlayer and assigns it to
                // audioPlayer.
                audioPlayer = AudioPlayer(appActivity, ivPlayOrPause, seekBarProgress, tvAudioCurrentTime, tvAudioTotalTime, audioSrc, parentAudioListener)
            }
            // Opens the comment detail screen for this same question.
            R.id.BtnEvaluationQues -> JumpActivityHelp.goToCommentDetailActivity(appActivity, paperEvaluationInfor, index_A, index_B)
        }

    }


    /**
     * Public entry for jumping to a blank from outside the page. Before the page finishes loading,
     * only childVpPosition is stored; onPageFinished later posts message 0, which uses it.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition = PaperEvaluationInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor, itemSortIndex)
        if (isAddView)//网页加载完成后才执行
            handler.sendEmptyMessageDelayed(0, 100)
    }

    /**
     * Runs on every menu visibility change, shown or hidden, and pauses audio each time.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // 暂停音频
        pauseAudio()
    }


    /**
     * Wraps one child's analysis in a header div and a body div, using the aibk_no_analyze string
     * when the child has none. Only type S questions use it, inline after each ask.
     */
    private fun getHtmlAnalysisSingle(index_C: Int): String {
        var childAnalysis = PaperEvaluationInforIndexHelp.getChildListBean(
            paperEvaluationInfor,
            index_A,
            index_B,
            index_C
        ).childAnalysis
        if (childAnalysis.isEmpty()) {
            childAnalysis = appActivity.getString(R.string.aibk_no_analyze)
        }
        return "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div>" +
                "<div style=\"color:#666666;margin-left:10;margin-right:10;\">" + childAnalysis + "</div>"
    }

    /**
     * Builds one analysis block for all children. Type 0 children add their childAnalysis, type 1
     * children add each item's itemAnalysis after its bold sortIndex, and all entries are joined
     * with <br>.
     */
    private fun getHtmlAnalysisAll(): String {
        var analyses = ""
        // 只要有一条解析不为空即为 true
        var isNoAnalysis = false
        val childListSize = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (index_C in 0 until childListSize) {
            val sortIndexType = PaperEvaluationInforIndexHelp.getChildListBean(
                paperEvaluationInfor,
                index_A,
                index_B,
                index_C
            ).sortIndexType
            if (sortIndexType == 0) {
                var childAnalysis = PaperEvaluationInforIndexHelp.getChildListBean(
                    paperEvaluationInfor,
                    index_A,
                    index_B,
                    index_C
                ).childAnalysis
                if (childAnalysis.isEmpty()) {
                    childAnalysis = appActivity.getString(R.string.aibk_no_analyze)
                } else {
                    // Any non-empty analysis sets the flag, and the placeholders for the other
                    // entries then stay in the text.
                    isNoAnalysis = true
                }
                analyses += if (analyses.isEmpty()) {
                    childAnalysis
                } else {
                    "<br>$childAnalysis"
                }
            } else if (sortIndexType == 1) {
                val itemListSize = PaperEvaluationInforIndexHelp.getChildListBean(
                    paperEvaluationInfor,
                    index_A,
                    index_B,
                    index_C
                ).itemList.size
                for (index_D in 0 until itemListSize) {
                    val itemSortIndex = PaperEvaluationInforIndexHelp.getChildListBean(
                        paperEvaluationInfor,
                        index_A,
                        index_B,
                        index_C
                    ).itemList[index_D].sortIndex
                    var itemAnalysis = PaperEvaluationInforIndexHelp.getChildListBean(
                        paperEvaluationInfor,
                        index_A,
                        index_B,
                        index_C
                    ).itemList[index_D].itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = appActivity.getString(R.string.aibk_no_analyze)
                    } else
                        isNoAnalysis = true
                    // Example: items 3 and 4 with analyses A and B give "<b>3. </b>A<br><b>4.
                    // </b>B".
                    analyses += if (analyses.isEmpty()) {
                        ("<b>$itemSortIndex. </b>$itemAnalysis")
                    } else {
                        ("<br><b>$itemSortIndex. </b>$itemAnalysis")
                    }
                }
            }
        }
        // Only when no child has any analysis is the text replaced by the placeholder.
        if (!isNoAnalysis) {
            // Example: two children with no analysis would give two placeholders joined by <br>,
            // but here they collapse into one placeholder.
            analyses = appActivity.getString(R.string.aibk_no_analyze)
        }
        return "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div>" +
                "<div style=\"color:#666666;margin-left:10;margin-right:10;\">" + analyses + "</div>"
    }


}
