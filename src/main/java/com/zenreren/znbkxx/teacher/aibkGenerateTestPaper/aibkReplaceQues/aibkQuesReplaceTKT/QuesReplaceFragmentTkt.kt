/*
 * Shows one entry of testPaperReplaceQuesInfor, chosen by index_A, as a question page in a
 * WebView. showQuestionView builds an HTML string from the question body, the child asks and their
 * analyses, loads it with CSS through WebStyleUtils, and registers JSInterface under the name
 * "Android". When the page finishes loading, handler message 0 calls showBlankView, which scrolls
 * the page to the blank named by jumpSortIndex, highlights that blank and writes every item's
 * answer into its blank. A tap that reaches clickFunction stores a new jumpSortIndex and sends
 * message 0 again. last_Y and current_Y carry the scroll position between the scroll listener and
 * the scroll animation.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceTKT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

/**
 * index_A picks the single entry of testPaperReplaceQuesInfor that every method below reads, so it
 * must be a valid index into that list.
 */
class QuesReplaceFragmentTkt(
    val activity: AppCompatActivity,       //页面 activity
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int                   //大题的下标
) : KBaseFragment(), View.OnClickListener {

    /**
     * Screen density, set in initView; it converts the offset that the page's topHeight returns
     * into physical pixels before scrolling.
     */
    private var scale = 0f
    /**
     * Start point of the next scroll animation; the scroll listener and showBlankView both update
     * it, so an animation starts from where the user left the page.
     */
    private var last_Y = 0
    private var current_Y = 0
    private var rootView: View? = null
    private var isAddView: Boolean = false
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_tkt
    }

    /**
     * rootView is assigned before showQuestionView runs, because every later lookup dereferences
     * rootView!!.
     */
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        this.rootView = view
        //文章
        val RlArticleView = view!!.findViewById<RelativeLayout>(R.id.RlArticleView)
        RlArticleView.visibility = View.GONE
        //控制播放的按钮
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        //点击文章图标的按钮
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).visibility = View.GONE

        //展示数据
        showQuestionView()
    }

    /*
     * 展示数据
     * */
    private fun showQuestionView() {
        //显示 来源
        val quesResource = testPaperReplaceQuesInfor[index_A].resource
        // An empty source hides the whole information block; when it is shown, the score-rate
        // field inside it is always hidden.
        if (quesResource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $quesResource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        //显示系数
        showEvaluationCoefficient()
        //显示题目问题
        val typeNo = testPaperReplaceQuesInfor[index_A].typeNo
        //S 题型显示音频播放器
        if (typeNo == "S") {
            // timeLength is read as seconds and multiplied into milliseconds; with the formatter
            // in UTC the value prints as a duration, e.g. 95 → 95000 ms → "01:35". The pattern has
            // no hour field, so 3700 s prints as "01:40".
            val timeLength = testPaperReplaceQuesInfor[index_A].quesAudio.timeLength
            val sdf = SimpleDateFormat("mm:ss", Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date_1 = sdf.format(timeLength * 1000)
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text = date_1
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
        } else {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        }

        var htmlAnswer = ""
        //题干
        val quesBody = testPaperReplaceQuesInfor[index_A].quesBody
        // Type "S" questions place each child's analysis right after its ask; every other type
        // gathers all analyses into one block at the end.
        if (typeNo == "S") {
            for (index_B in testPaperReplaceQuesInfor[index_A].childList.indices) {
                // Only itemList[0] is read for the displayed number, so each child needs at least
                // one item or this indexing throws.
                val sortIndex = testPaperReplaceQuesInfor[index_A].childList[index_B]
                    .itemList[0].sortIndex
                val sortIndexType =
                    testPaperReplaceQuesInfor[index_A].childList[index_B].sortIndexType
                val childAsk = testPaperReplaceQuesInfor[index_A].childList[index_B]
                    .childAsk
                // Type 0 is a numbered child question. With a non-empty body, the body leads and
                // the asks follow it. In both cases the asks are joined with <br>.
                if (sortIndexType == 0) {
                    if (quesBody.isEmpty()) {
                        if (htmlAnswer.isEmpty()) {
                            htmlAnswer =
                                sortIndex + ". " + childAsk + getHtmlAnalysisSingle(index_B)
                        } else {
                            htmlAnswer += "<br>" + sortIndex + ". " + childAsk +
                                    getHtmlAnalysisSingle(index_B)
                        }
                    } else {
                        if (htmlAnswer.isEmpty()) {
                            htmlAnswer = quesBody + "<br>" + sortIndex + ". " + childAsk +
                                    getHtmlAnalysisSingle(index_B)
                        } else {
                            htmlAnswer += "<br>" + sortIndex + ". " + childAsk +
                                    getHtmlAnalysisSingle(index_B)
                        }
                    }
                } else if (sortIndexType == 1) { //小问的内容
                    // A type 1 child adds its ask with no number and always starts with "<br>".
                    // The question body is written only by a type 0 child that finds htmlAnswer
                    // still empty. Any other sortIndexType adds nothing.
                    htmlAnswer += "<br>" + childAsk + getHtmlAnalysisSingle(index_B)
                }
            }
        } else {
            for (index_B in testPaperReplaceQuesInfor[index_A].childList.indices) {
                val sortIndex = testPaperReplaceQuesInfor[index_A].childList[index_B]
                    .itemList[0].sortIndex
                val sortIndexType =
                    testPaperReplaceQuesInfor[index_A].childList[index_B].sortIndexType
                val childAsk = testPaperReplaceQuesInfor[index_A].childList[index_B]
                    .childAsk

                // Example: body "B" with two type 0 children, numbered "1" and "2", with asks "A1"
                // and "A2", builds "B<br>1. A1<br>2. A2".
                if (sortIndexType == 0) {
                    if (quesBody.isEmpty()) {
                        if (htmlAnswer.isEmpty()) {
                            htmlAnswer = "$sortIndex. $childAsk"
                        } else {
                            htmlAnswer += "<br>$sortIndex. $childAsk"
                        }
                    } else {
                        if (htmlAnswer.isEmpty()) {
                            htmlAnswer = "$quesBody<br>$sortIndex. $childAsk"
                        } else {
                            htmlAnswer += "<br>$sortIndex. $childAsk"
                        }
                    }
                } else if (sortIndexType == 1) { //小问的内容
                    htmlAnswer += "<br>" + childAsk
                }
            }
            //需要显示 答案解析
            htmlAnswer += getHtmlAnalysisAll()
        }
        //题体 答案和解析
        val htmlContent = htmlAnswer.replace("clickFunction", "Android.clickFunction")
        // The last argument is false when the content contains a table and true otherwise.
        if (WebStyleUtils.hasTable(htmlContent)) {
            WebStyleUtils.showWebViewCssStyle(
                activity, rootView!!.findViewById(R.id.WvAsk), htmlContent, false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                activity, rootView!!.findViewById(R.id.WvAsk), htmlContent, true
            )
        }
        //增加JavaScript接口
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                activity, WebStyleUtils.returnImageUrlsFromHtml(htmlContent)
            ), "Android"
        )

        //页面加载完成后隐藏加载框并定位到空格
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // Hides the loading overlay and hooks image clicks under the same "Android" name. It
            // then sends message 0 after 100 ms, which runs the first scroll and fills in the
            // answers; at that point jumpSortIndex is usually still empty, so the handler picks
            // the first item.
            override fun onPageFinished(webview: WebView, Url: String) {
                super.onPageFinished(webview, Url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(webview, "Android")
                isAddView = true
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

                // Only the new top offset is kept, as last_Y, so the next animation starts from
                // the user's current position.
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    last_Y = t
                }
            })
    }

    /*
     * 滑动滚动条
     * */
    private fun showBlankView() {
        // The height is read before the asynchronous call and captured, so the callback can centre
        // the blank in the visible area.
        val webViewHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .evaluateJavascript("javascript:topHeight('blank${escapeJsString(jumpSortIndex)}')", object : ValueCallback<String?> {
                override fun onReceiveValue(value: String?) {
                    // The result is parsed as an integer, so a null or non-numeric reply throws
                    // here. Example: headTop 300, scale 2.0, height 800 → 600 − 400 = 200, which
                    // puts the blank in the vertical middle of the view.
                    val headTop = Integer.valueOf(value!!)
                    current_Y = Math.round(headTop * scale) - webViewHeight / 2
                    val animator = ObjectAnimator.ofInt(
                        rootView!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y
                    )
                    animator.setDuration(500).start()
                    last_Y = current_Y
                }
            })

        //显示答案
        for (index_B in testPaperReplaceQuesInfor[index_A].childList.indices) {
            for (index_C in testPaperReplaceQuesInfor[index_A].childList[index_B].itemList.indices) {
                    val sortIndex = testPaperReplaceQuesInfor[index_A].childList[index_B]
                        .itemList[index_C].itemSortIndex
                    val answer = testPaperReplaceQuesInfor[index_A].childList[index_B]
                        .itemList[index_C].itemAnswer
                    val itemAnswer = ZenrerenMethod.getNewItemAnswer(answer, true)
                    // Blanks are matched on itemSortIndex, while showQuestionView numbers asks
                    // with sortIndex.
                    if (sortIndex == jumpSortIndex) {
                        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                            "javascript:setBackGroundColor('blank" + escapeJsString(sortIndex) + "','#ceebff'," + "'5px','0px solid #ffffff')"
                        )
                    } else {
                        rootView!!.findViewById<KWebView>(R.id.WvAsk)
                            .loadUrl("javascript:setBackGroundColor('blank" + escapeJsString(sortIndex) + "','#00000000','0px','1px solid #666666')")
                    }
                    showBlankItemAnswer(sortIndex, itemAnswer)

            }
        }
    }

    /*
     * 展示空的答案
     * */
    private fun showBlankItemAnswer(sortIndex: String, itemAnswer: String) {
        // The answer is wrapped in green text padded with five non-breaking spaces on each side,
        // and the whole fragment is escaped so it fits inside the quoted JavaScript argument.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank" + escapeJsString(sortIndex) + "','" +
                    escapeJsString("<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp" + itemAnswer + "&nbsp&nbsp&nbsp&nbsp&nbsp" + "</font>") + "')"
        )
    }

    /*
     * 转义为 JS 单引号字符串内容
     * */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '%', '<', '>', '\u2028', '\u2029' -> sb.append(String.format("\\u%04x", c.code))
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }

    /*
    * 显示评估系数
    * */
    private fun showEvaluationCoefficient() {
        // The three coefficient fields are copied as-is from HVAL, DVAL and EXVAL, with no
        // formatting.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            testPaperReplaceQuesInfor[index_A].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReplaceQuesInfor[index_A].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReplaceQuesInfor[index_A].EXVAL
    }

    /**
     * pauseAudio is called on every visibility change, whether the page is being shown or hidden.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    /*
     * 获取单个小问的答案解析
     * */
    private fun getHtmlAnalysisSingle(index_B: Int): String {
        var childAnalysis =
            testPaperReplaceQuesInfor[index_A].childList[index_B].childAnalysis
        if (childAnalysis.isEmpty()) {
            childAnalysis = activity.getString(R.string.aibk_no_analyze)
        }
        val screenWidthInt = DensityUtils.getScreenWidth(activity)
        return "<div>\n" +
                "    <p style=\"width:100;float: left;color:#00afff;\">【答案解析】</p>\n" +
                "    <div style=\"width: ${DensityUtils.px2dp(activity, screenWidthInt) - 100};float: left;word-wrap: break-word;\">\n" +
                "      <p>$childAnalysis</p>\n" +
                "    </div>\n" +
                "  </div>"
    }

    /*
     * 获取所有小问的答案解析
     * */
    private fun getHtmlAnalysisAll(): String {
        var htmlAnalysis = ""
        var isNeedShow = false
        for (index_B in testPaperReplaceQuesInfor[index_A].childList.indices) {
            //小问下的所有内容
            if (testPaperReplaceQuesInfor[index_A].childList[index_B]
                    .sortIndexType == 0
            ) {
                //当前为材料小问的内容，直接取小问解析
                var childAnalysis =
                    testPaperReplaceQuesInfor[index_A].childList[index_B].childAnalysis
                if (childAnalysis.isEmpty()) {
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    isNeedShow = true
                }
                if (htmlAnalysis.isEmpty()) {
                    htmlAnalysis = childAnalysis
                } else {
                    htmlAnalysis += "<br>$childAnalysis"
                }
            } else if (testPaperReplaceQuesInfor[index_A].childList[index_B]
                    .sortIndexType == 1
            ) {
                for (index_C in testPaperReplaceQuesInfor[index_A].childList[index_B].itemList
                    .indices
                ) {
                    val sortIndex = testPaperReplaceQuesInfor[index_A].childList[index_B]
                        .itemList[index_C].sortIndex
                    var itemAnalysis = testPaperReplaceQuesInfor[index_A].childList[index_B]
                        .itemList[index_C].itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        isNeedShow = true
                    }
                    //拼接解析
                    if (htmlAnalysis.isEmpty()) {
                        htmlAnalysis = "<b>$sortIndex. </b>$itemAnalysis"
                    } else {
                        htmlAnalysis += "<br><b>$sortIndex. </b>$itemAnalysis"
                    }
                }
            }
        }
        // Checked once after all children, so the placeholder alone is used only when no analysis
        // is non-empty.
        if (!isNeedShow) {
            htmlAnalysis = activity.getString(R.string.aibk_no_analyze)
        }
        val screenWidthInt = DensityUtils.getScreenWidth(activity)
        return "<div>\n" +
                "    <p style=\"width:100;float: left;color:#00afff;\">【答案解析】</p>\n" +
                "    <div style=\"width: ${DensityUtils.px2dp(activity, screenWidthInt) - 100};float: left;word-wrap: break-word;\">\n" +
                "      <p>$htmlAnalysis</p>\n" +
                "    </div>\n" +
                "  </div>"
    }


    /**
     * Each tap on the play button builds a new AudioPlayer for the question's audio path and
     * stores it in the inherited audioPlayer field. When the listener is called, it sets the
     * playback speed from audioSpeed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvPlayOrPause -> {
                val path = testPaperReplaceQuesInfor[index_A].quesAudio.path
                val listener = object : AudioPlayer.ParentAudioListener {
                    override fun onStopChildAudioPlayer() {
                        val playSpeed =
                            testPaperReplaceQuesInfor[index_A].audioSpeed
                                .toFloat()
                        audioPlayer!!.setPlaySpeed(playSpeed)
                    }
                }
                audioPlayer =
                    AudioPlayer(activity,
                        rootView!!.findViewById(R.id.IvPlayOrPause),
                        rootView!!.findViewById(R.id.SeekBarProgress),
                        rootView!!.findViewById(R.id.TvAudioCurrentTime),
                        rootView!!.findViewById(R.id.TvAudioTotalTime),
                        path,
                        listener)
            }
        }
    }

    /*
     * 可以点击图片放大
     * js 接口
     * */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        @JavascriptInterface
        fun clickFunction(position: String) {
            // jumpSortIndex and the handler are touched only on the UI thread, so clickFunction
            // switches threads before storing the clicked blank and sending message 0.
            activity.runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessage(0)
            }
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imagePathLis: MutableList<String> = ArrayList()
            imagePathLis.add(img)
            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    /**
     * itemSortIndex of the blank to scroll to and highlight. It is empty until a page click sets
     * it or the handler picks a default.
     */
    private var jumpSortIndex = ""

    /**
     * Only message 0 is handled. An empty jumpSortIndex falls back to the first item of the first
     * child, which needs a non-empty childList and itemList. The callback returns false in every
     * case.
     */
    val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                0 -> {
                    if (jumpSortIndex.isEmpty()) {
                        jumpSortIndex =
                            testPaperReplaceQuesInfor[index_A].childList[0].itemList[0].itemSortIndex
                    }
                    showBlankView()
                }
            }
            return false
        }
    })
}
