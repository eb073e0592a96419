/*
 * Shows one question and its answer analysis in a web view, then moves between the answer blanks
 * inside the page. When the page becomes visible for the first time, setMenuVisibility waits 500
 * ms and asks the host activity to fetch the question detail. Its listener stores the detail and
 * calls showQuestionView, which builds the HTML and loads it with a JavaScript bridge named
 * "Android". When the page finishes loading, the handler runs showBlankView: it picks a blank,
 * scrolls it to the middle of the view, highlights it and writes every answer into the page.
 * Clicking a blank in the page calls JSInterface.clickFunction, which sets jumpSortIndex and runs
 * the handler again.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionTKT

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class QuesEvaluationFragmentTkt : KBaseFragment, View.OnClickListener {

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_tkt
    }

    private var rootView: View? = null
    val activity: AppCompatActivity

    /**
     * Set from the display density in initView; showBlankView multiplies the dp offset from the
     * page by it to get pixels.
     */
    private var scale: Float = 0.toFloat()  //屏幕密度的比例

    /**
     * The scroll listener updates this whenever the user scrolls, so the next scroll animation
     * starts from where the view is now.
     */
    private var last_Y: Int = 0    //上一次移动到的Y坐标
    private var current_Y: Int = 0   //当前移动到的Y坐标

    /**
     * 题目ID
     */
    val quesId: String

    /**
     * 展示开始的题目细项索引
     */
    val startIndex: Int

    /**
     * Becomes true once the detail has arrived, so setMenuVisibility requests it only once.
     */
    private var isGetQuesDetail = false

    private var isAddView = false

    /**
     * Null until getQuesDetailSuccess runs; the handler, showBlankView and the audio code all read
     * it with !!.
     */
    var quesEvaluationDetail: QuesEvaluationDetail? = null


    /**
     * The itemSortIndex of the blank to highlight and scroll to. While it is empty, the handler
     * picks the first item of the first child.
     */
    internal var jumpSortIndex: String = ""

    constructor(activity: AppCompatActivity, quesId: String, startIndex: Int) {
        this.activity = activity
        this.quesId = quesId
        this.startIndex = startIndex
    }

    /**
     * Sets the first screen state: the GIF loading view is shown and the article view is hidden
     * until the detail arrives. It also makes the play button call onClick and hides the article
     * button.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun initView(rootView: View?) {
        scale = resources.displayMetrics.density
        this.rootView = rootView
        val rlGifLoading = rootView!!.findViewById(R.id.RlGifLoading) as RelativeLayout
        rlGifLoading.visibility = View.VISIBLE
        val rlArticleView = rootView.findViewById(R.id.RlArticleView) as RelativeLayout
        rlArticleView.visibility = View.GONE

        val ivPlayOrPause = rootView.findViewById(R.id.IvPlayOrPause) as BamImageView
        ivPlayOrPause.setOnClickListener(this)
        val ibtnArticle = rootView.findViewById(R.id.IBtnArticle) as BamImageView
        ibtnArticle.visibility = View.GONE

    }


    /**
     * 展示题目
     * @param quesEvaluationDetail 所有的题目信息
     */
    internal fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        // An empty resource hides the source block. Otherwise the source is shown and the score
        // rate is always hidden.
        val resource = quesEvaluationDetail.resource
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text =
                    "来源: $resource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        val quesTypeNo = quesEvaluationDetail.typeNo
        // Only type "S" shows the audio player and gives every child its own analysis.
        if (quesTypeNo == "S") {

            val recordTotalTime = quesEvaluationDetail.quesAudio.timeLength
            // The pattern uses the UTC time zone so the offset does not shift the minutes. For
            // example, timeLength 75 s becomes 75000 ms and is shown as "01:15".
            val sdf = SimpleDateFormat("mm:ss", Locale.CHINA) // 格式化时间
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text = sdf.format(recordTotalTime * 1000)// 秒转毫秒
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
        } else {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        }

        var htmlAsk = ""
        val quesBody = quesEvaluationDetail.quesBody
        if (quesTypeNo == "S") {
            // Each child needs at least one item, because itemList[0] is read. A sortIndexType 0
            // child gets a "sortIndex. " prefix and a type 1 child gets none. A non-empty quesBody
            // starts the text. Example: body "B" with type-0 children 1 and 2 gives "B<br>1.
            // askA<br>2. askB"; with an empty body it gives "1. askA<br>2. askB".
            for (a in 0 until quesEvaluationDetail.childList.size) {
                val sortIndex = quesEvaluationDetail.childList.get(a).itemList[0].sortIndex
                val childSortIndexType = quesEvaluationDetail.childList.get(a).sortIndexType
                val childAsk = quesEvaluationDetail.childList.get(a).childAsk
                if (childSortIndexType == 0) {
                    if (quesBody.isEmpty()) {
                        if (htmlAsk.isEmpty()) {
                            htmlAsk = """$sortIndex. $childAsk${getHtmlAnalysisSingle(quesEvaluationDetail, a)}"""
                        } else {
                            htmlAsk = htmlAsk + """<br>$sortIndex. $childAsk${getHtmlAnalysisSingle(quesEvaluationDetail, a)}"""
                        }
                    } else {
                        htmlAsk = (if (htmlAsk.isEmpty()) quesBody else htmlAsk) + """<br>$sortIndex. $childAsk${getHtmlAnalysisSingle(
                            quesEvaluationDetail,
                            a
                        )}"""
                    }
                } else if (childSortIndexType == 1) {
                    htmlAsk = (if (htmlAsk.isEmpty()) quesBody else htmlAsk) + """<br>$childAsk${getHtmlAnalysisSingle(quesEvaluationDetail, a)}"""
                }
            }
        } else {
            // Builds the same text as the "S" branch, but without per-child analysis. The analysis
            // for all children is added once, after the loop.
            for (a in 0 until quesEvaluationDetail.childList.size) {
                val sortIndex = quesEvaluationDetail.childList.get(a).itemList[0].sortIndex
                val childSortIndexType = quesEvaluationDetail.childList.get(a).sortIndexType
                val childAsk = quesEvaluationDetail.childList.get(a).childAsk
                if (childSortIndexType == 0) {
                    if (quesBody.isEmpty()) {
                        if (htmlAsk.isEmpty()) {
                            htmlAsk = """$sortIndex. $childAsk"""
                        } else {
                            htmlAsk = htmlAsk + """<br>$sortIndex. $childAsk"""
                        }
                    } else {
                        htmlAsk = (if (htmlAsk.isEmpty()) quesBody else htmlAsk) + """<br>$sortIndex. $childAsk"""
                    }
                } else if (childSortIndexType == 1) {
                    htmlAsk = (if (htmlAsk.isEmpty()) quesBody else htmlAsk) + """<br>$childAsk"""
                }
            }
            htmlAsk = htmlAsk + getHtmlAnalysisAll(quesEvaluationDetail)
        }

        // Inline handlers in the HTML become calls on the bridge named "Android", which reaches
        // JSInterface.clickFunction. The style replacement removes the inline-block, height,
        // centering and indent rules from the underlined blank spans and keeps only the border and
        // minimum width.
        htmlAsk = htmlAsk.replace("clickFunction", "Android.clickFunction")
            .replace("style=\"display:inline-block;height:20px;text-align:center;text-indent:0;border-bottom:1px solid #333;min-width:70px;", "style=\"border-bottom:1px solid #333;min-width:70px;")

        // The two calls differ only in the last flag, which is false when the HTML contains a
        // table.
        if (WebStyleUtils.hasTable(htmlAsk)) {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), htmlAsk, false)
        } else {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), htmlAsk, true)
        }


        // The image URLs are taken from the same HTML, and the bridge name matches both the
        // replaced handler names and setWebImageClick.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(this.activity, WebStyleUtils.returnImageUrlsFromHtml(htmlAsk)), "Android") //设置事件对象

        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // Blanks can be found only after the page has loaded. So this hides the web loading
            // view, enables image clicks and asks the handler, 100 ms later, to highlight and
            // scroll.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val rlWebLoading = rootView!!.findViewById(R.id.RlWebLoading) as RelativeLayout
                rlWebLoading.visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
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

                // Saves the new vertical offset t so the next animation in showBlankView starts
                // from there.
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========" + oldt)
                    last_Y = t
                }

            })
    }

    /**
     * Message 0 is sent after the page loads and after each blank click. It makes sure a blank is
     * chosen, then redraws all the blanks.
     */
    internal val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 0) {
                if (jumpSortIndex.isEmpty()) {
                    jumpSortIndex = quesEvaluationDetail!!.childList[0].itemList[0].itemSortIndex
                }
                showBlankView()
            }
            return false
        }
    })

    private fun showBlankView() {
        // The height is read before the asynchronous call, so the callback centres the blank
        // against this height.
        val webViewHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height

        // The page function topHeight takes the element id "blank" + jumpSortIndex. The callback
        // turns the result into an int in dp and then into pixels, minus half the view height, so
        // the blank ends up centred. Example: 120 dp at scale 2.0 in a 600 px view gives 240 − 300
        // = −60, and the scroll animates from last_Y to −60 over 500 ms.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript(
            "javascript:topHeight('" + "blank" + jsString(jumpSortIndex) + "')",
            ValueCallback<String> { value ->
                val dpValue = value!!.toInt()
                current_Y = Math.round(dpValue * scale) - webViewHeight / 2
                val animator = ObjectAnimator.ofInt(rootView!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y)
                animator.setDuration(500).start()
                last_Y = current_Y
            })

        // Every blank is repainted on each call. The chosen one gets a light-blue background and
        // padding, and all others are reset to a transparent background with a grey border, so
        // only one stays highlighted after a click. Each blank's answer is written again as well.
        for (a in 0 until quesEvaluationDetail!!.childList.size) {
            for (b in 0 until quesEvaluationDetail!!.childList[a].itemList.size) {
                val itemSortIndex = quesEvaluationDetail!!.childList[a].itemList[b].itemSortIndex
                val itemAnswer = quesEvaluationDetail!!.childList[a].itemList[b].itemAnswer
                val newItemAnswer = ZenrerenMethod.getNewItemAnswer(itemAnswer, true)
                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#ceebff','5px','0px solid #ffffff')")
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#00000000','0px','1px solid #666666')")
                }
                showBlankItemAnswer(itemSortIndex, newItemAnswer)
            }
        }
    }

    /**
     * Places the answer in green, with five non-breaking spaces on each side, into the element
     * "blank" + sortIndex through the page function CalledByJavaCodeWithPara.
     */
    private fun showBlankItemAnswer(sortIndex: String, itemAnswer: String) {
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank${jsString(sortIndex)}','<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp${jsString(itemAnswer)}&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")
    }

    /**
     * Escapes a value so it stays inside a single-quoted JavaScript literal in a javascript: URL.
     * Quotes, percent signs and angle brackets become \x escapes, and backslashes, line breaks and
     * the two Unicode line separators become backslash escapes. For example, it's becomes it\x27s.
     * All other characters are copied unchanged.
     */
    private fun jsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (ch in value) {
            when (ch) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\x27")
                '"' -> sb.append("\\x22")
                '%' -> sb.append("\\x25")
                '<' -> sb.append("\\x3c")
                '>' -> sb.append("\\x3e")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(ch)
            }
        }
        return sb.toString()
    }

    /**
     * Runs when this page's visibility changes. Only the first time it becomes visible does it
     * schedule the detail request, 500 ms later.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !isGetQuesDetail) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // The host must be AibkSingleQuesEvaluationActivity, and the result arrives
                    // through the OnDetailListener set below. Once the detail is saved, the GIF
                    // loading view is hidden and the question is drawn.
                    val activity = getActivity() as AibkSingleQuesEvaluationActivity?
                    if (activity != null) {
                        activity.getSingleQuesEvaluation(quesId, startIndex)
                    }
                    if (activity != null) {
                        activity.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                            override fun getQuesDetailSuccess(quesDetail: QuesEvaluationDetail) {
                                quesEvaluationDetail = quesDetail
                                isGetQuesDetail = true
                                rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility =
                                        View.GONE
                                showQuestionView(quesEvaluationDetail!!)
                            }

                            // If the request fails, isGetQuesDetail stays false, so the next time
                            // the page becomes visible it requests the detail again.
                            override fun getQuesDetailFaile() {

                            }
                        })
                    }
                }
            }, 500)
        } else {
            //不可见或已取得题目详情时暂停播放
            pauseAudio()
        }
    }

    /**
     * Returns one child's analysis inside the "【答案解析】" header block. When the analysis is empty,
     * the "no analysis" string is used instead.
     */
    private fun getHtmlAnalysisSingle(quesEvaluationDetail: QuesEvaluationDetail, index_A: Int): String {

        var childAnalysis = quesEvaluationDetail.childList.get(index_A).childAnalysis
        if (childAnalysis.isEmpty()) {
            childAnalysis = activity.getString(R.string.aibk_no_analyze)
        }

        return """<div style="color:#00afff;margin-top:10">【答案解析】 </div><div style="color:#666666;margin-left:10;margin-right:10;">$childAnalysis</div>"""
    }

    /**
     * Joins the analysis of every child with <br>. A type 0 child adds its childAnalysis. A type 1
     * child adds each item's analysis with a bold "sortIndex. " prefix, for example "<b>1.
     * </b>A<br><b>2. </b>B". Empty texts become the "no analysis" string. With an empty childList,
     * the header block is returned around an empty string.
     */
    private fun getHtmlAnalysisAll(quesEvaluationDetail: QuesEvaluationDetail): String {
        var htmlAnalysisAll = ""
        var isAppearAnalyzeKey = false
        for (c in 0 until quesEvaluationDetail.childList.size) {
            val childSortIndexType = quesEvaluationDetail.childList.get(c).sortIndexType
            if (childSortIndexType == 0) {
                var childAnalysis = quesEvaluationDetail.childList.get(c).childAnalysis
                if (childAnalysis.isEmpty()) {
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    isAppearAnalyzeKey = true
                }
                if (htmlAnalysisAll.isEmpty()) {
                    htmlAnalysisAll = childAnalysis
                } else {
                    htmlAnalysisAll = htmlAnalysisAll + """<br>$childAnalysis"""
                }
            } else if (childSortIndexType == 1) {
                for (d in 0 until quesEvaluationDetail.childList.get(c).itemList.size) {
                    val itemSortIndex = quesEvaluationDetail.childList.get(c).itemList.get(d).sortIndex
                    var itemAnalysis = quesEvaluationDetail.childList.get(c).itemList.get(d).itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        isAppearAnalyzeKey = true
                    }
                    if (htmlAnalysisAll.isEmpty()) {
                        htmlAnalysisAll = "<b>$itemSortIndex. </b>" + itemAnalysis
                    } else {
                        htmlAnalysisAll = htmlAnalysisAll + """<br><b>$itemSortIndex. </b>$itemAnalysis"""
                    }
                }
            }
        }
        // Checked once after all children: only when no child had analysis text is everything
        // replaced by the single "no analysis" string.
        if (!isAppearAnalyzeKey && quesEvaluationDetail.childList.isNotEmpty()) {
            htmlAnalysisAll = activity.getString(R.string.aibk_no_analyze)
        }
        htmlAnalysisAll = """<div style="color:#00afff;margin-top:10">【答案解析】 </div><div style="color:#666666;margin-left:10;margin-right:10;">$htmlAnalysisAll</div>"""
        return htmlAnalysisAll
    }


    /**
     * Its methods are called from page JavaScript through the "Android" bridge set in
     * showQuestionView.
     */
    inner class JSInterface(     // 网页空格点击与图片点击放大的交互回调
        var context: Context, var imageUrls: Array<String>?
    ) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            // Bridge methods are not called on the main thread, so the state change and the
            // handler message are moved onto the UI thread.
            activity.runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessage(0)
            }
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {

            val imgUrlList = ArrayList<String>()
            imgUrlList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    /**
     * 播放题目音频
     */
    private fun onPlayOrPauseAudio() {
        // Each press builds a new AudioPlayer from the player views and the question's audio path.
        // When the listener's stop callback runs, the play speed is set to the question's
        // audioSpeed.
        audioPlayer = AudioPlayer(
            activity,
            rootView!!.findViewById(R.id.IvPlayOrPause) as BamImageView,
            rootView!!.findViewById(R.id.SeekBarProgress) as SeekBar,
            rootView!!.findViewById(R.id.TvAudioCurrentTime) as TextView,
            rootView!!.findViewById(R.id.TvAudioTotalTime) as TextView,
            quesEvaluationDetail!!.quesAudio.path,
            object : AudioPlayer.ParentAudioListener {
                override fun onStopChildAudioPlayer() {
                    audioPlayer!!.setPlaySpeed(quesEvaluationDetail!!.audioSpeed.toFloat())
                }
            })
    }

    override fun onClick(view: View?) {
        // Only the play/pause button is handled. Clicks from other views are ignored.
        when (view?.getId()) {
            R.id.IvPlayOrPause -> {//播放题目音频
                onPlayOrPauseAudio()
            }
        }
    }
}
