/*
 * Renders entry index_A of a replacement-question list inside an AudioComponent's web view, whose
 * blanks have JavaScript ids of the form "blank" plus an item sort index. initView sets rootView,
 * and every later rootView!! call depends on that having run first. showQuestionView builds one
 * HTML string from the question body, each child's ask text and answer analysis, loads it and
 * registers a JavaScript bridge named "Android". When the page finishes loading, and again
 * whenever the page calls clickFunction, handler message 0 runs showBlankView: it scrolls to the
 * chosen blank, highlights it and writes every blank's answer into the page. Audio controls are
 * shown only for type "S"; playback is paused when the fragment pauses or is hidden and released
 * when it is destroyed.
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
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.util.ArrayList

/**
 * The getter is renamed with JvmName because a Kotlin property named activity would compile to
 * getActivity(), which clashes with the Fragment method of that name; every method reads only
 * testPaperReplaceQuesInfor[index_A].
 */
class NewQuesReplaceFragmentTkt(
    @get:JvmName("getActivity_2") val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : KBaseFragment(), View.OnClickListener {

    /**
     * Set once in initView and read through !! everywhere else, so any use before initView throws.
     */
    private var rootView: View? = null

    /**
     * Screen density, used to turn the CSS-pixel offset returned by the page's topHeight function
     * into physical scroll pixels.
     */
    private var scale = 0f

    private var isAddView = false

    /**
     * Becomes true the first time the fragment is visible, so hiding it only pauses audio after it
     * has been shown once.
     */
    private var loadFinish = false

    /**
     * Last known scroll offset of the web view, kept current by the scroll listener and by each
     * scroll animation; it is the start value of the next animation.
     */
    private var last_Y = 0
    private var current_Y = 0

    /**
     * itemSortIndex of the blank to highlight and scroll to; empty means none has been chosen yet.
     */
    var jumpSortIndex = ""
    /**
     * Message 0 comes 100 ms after the page finishes loading, or from clickFunction. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    private val handler = Handler(Handler.Callback { msg: Message ->
        when (msg.what) {
            0 -> {
                // The default target is the first item of the first child, so at least one child
                // with one item is required here.
                if (jumpSortIndex.isEmpty())
                    jumpSortIndex =
                        testPaperReplaceQuesInfor[index_A].childList!![0].itemList!![0].itemSortIndex
                showBlankView()
            }

        }
        false
    })

    override fun initView(view: View?) {
        scale = resources.displayMetrics.density


        rootView = view

        // The audio bar starts hidden; showQuestionView turns it back on for type "S" only.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    // 显示题目内容
    private fun showQuestionView() {
        //来源
        val quesSource = testPaperReplaceQuesInfor[index_A].resource
        // With no source text the whole information panel is hidden; otherwise the panel shows the
        // source and always hides the score-rate label.
        if (quesSource.isEmpty()) {
            rootView!!.findViewById<View?>(R.id.IncludeQuesInformationView).visibility =
                View.GONE
        } else {
            rootView!!.findViewById<View?>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View?>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $quesSource"
            rootView!!.findViewById<View?>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        // 设置难度、区分度、曝光度
        showEvaluationCoefficient()
        val TypeNo = testPaperReplaceQuesInfor[index_A].typeNo
        // Type "S" configures the audio component with the question's audio path, guidance text
        // and play speed, and hides its article area.
        if (TypeNo == "S") {
            //听力分组题
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            val audioPath = testPaperReplaceQuesInfor[index_A].quesAudio.path
            val audioSpeed = testPaperReplaceQuesInfor[index_A].audioSpeed
            val guide = testPaperReplaceQuesInfor[index_A].quesGuidance
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(audioPath)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(guide)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setPlaySpeed(audioSpeed.toFloat())
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).articleVisible(View.GONE)
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        }
        var quesBody = ""
        quesBody = testPaperReplaceQuesInfor[index_A].quesBody
        var html = ""
        // For sortIndexType 0 each child is prefixed by its first item's sortIndex, and a
        // non-empty quesBody is put only before the first child. For example, body "Read" with
        // children ("1", "A") and ("2", "B") gives "Read<br>1. A<br>2. B". Type 1 children are
        // appended without a number. In this branch each child is followed by its own analysis
        // block.
        if (TypeNo == "S") {
            //听力分组题
            for (ii in 0 until testPaperReplaceQuesInfor[index_A].childList!!.size) {

                val qzIndex =
                    testPaperReplaceQuesInfor[index_A].childList!![ii].itemList!![0].sortIndex
                val sortIndexType = testPaperReplaceQuesInfor[index_A].childList!![ii].sortIndexType
                val body = testPaperReplaceQuesInfor[index_A].childList!![ii].childAsk
                if (sortIndexType == 0) {
                    if (quesBody.isEmpty()) {
                        if (html.isEmpty()) {
                            html = "$qzIndex. $body${getHtmlAnalysisSingle(ii)}"
                        } else {
                            html = "$html<br>$qzIndex. $body${getHtmlAnalysisSingle(ii)}"


                        }
                    } else
                        html = if (html.isEmpty()) "$quesBody<br>$qzIndex. $body${getHtmlAnalysisSingle(ii)}" else "$html<br>$qzIndex. $body${getHtmlAnalysisSingle(ii)}"

                } else if (sortIndexType == 1) {
                    html = "$html<br>$body${getHtmlAnalysisSingle(ii)}"
                }

            }
        } else {
            //非听力分组题
            for (ii in 0 until testPaperReplaceQuesInfor[index_A].childList!!.size) {

                val qzIndex =
                    testPaperReplaceQuesInfor[index_A].childList!![ii].itemList!![0].sortIndex
                val sortIndexType = testPaperReplaceQuesInfor[index_A].childList!![ii].sortIndexType
                val body = testPaperReplaceQuesInfor[index_A].childList!![ii].childAsk
                if (sortIndexType == 0) {
                    if (quesBody.isEmpty()) {
                        if (html.isEmpty())
                            html = "$qzIndex. $body"
                        else
                            html = "$html<br>$qzIndex. $body"
                    } else
                        html = if (html.isEmpty()) "$quesBody<br>$qzIndex. $body" else "$html<br>$qzIndex. $body"
                } else if (sortIndexType == 1) {
                    html = "$html<br>$body"
                }

            }
            // Outside type "S" one combined analysis block is appended after all children.
            html += getHtmlAnalysisAll()


        }
        // Onclick handlers in the question HTML call clickFunction; the "Android." prefix routes
        // every occurrence to the JSInterface registered under that name below.
        html = html.replace("clickFunction", "Android.clickFunction")
        // The last argument of setAsk is false only when WebStyleUtils.hasTable finds a table in
        // the HTML.
        if (WebStyleUtils.hasTable(html))
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, html, false)
        else
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, html, true)

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(html)
            ), "Android"
        )

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .setWebClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Image click hooks are attached only after loading, because they need the
                    // rendered images in the page.
                    WebStyleUtils.setWebImageClick(view, "Android")
                    isAddView = true
                    // The first highlight and scroll are triggered here, so they always run
                    // against a loaded page.
                    handler.sendEmptyMessageDelayed(0, 100)
                }
            })


        //监听webView滑动摆动
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    // Tracks scrolling by the user so that the next animation starts from the real
                    // position instead of a stale one.
                    last_Y = t
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }
            })
    }

    /**
     * The evaluateJavascript callback runs asynchronously, so the highlight loop below can finish
     * before the scroll happens. The offset is centred in the view: a value of "300" at scale 2
     * with an 800 px view gives 600 - 400 = 200. Integer.valueOf throws if the page returns
     * something that is not an integer.
     */
    private fun showBlankView() {
        val kWvHeight: Int =
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAskHeight()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .evaluateJavascript("javascript:topHeight('blank${jsString(jumpSortIndex)}')", object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    current_Y = Math.round(Integer.valueOf(value!!) * scale) - kWvHeight / 2
                    // 滚动到选中的空
                    val oa =
                        ObjectAnimator.ofInt(
                            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAsk(),
                            "scrollY",
                            last_Y,
                            current_Y
                        )
                    // The target becomes the start of the next animation, which keeps consecutive
                    // jumps continuous.
                    oa.setDuration(500).start()
                    last_Y = current_Y

                }
            })

        // Every item of every child is redrawn: the selected blank gets a light-blue background,
        // and all others get a transparent background with a 1px solid grey border.
        for (ii in 0 until testPaperReplaceQuesInfor[index_A].childList!!.size) {
            for (jj in 0 until testPaperReplaceQuesInfor[index_A].childList!![ii].itemList!!.size) {
                val itemSortIndex =
                    testPaperReplaceQuesInfor[index_A].childList!![ii].itemList!![jj].itemSortIndex
                val itemAnswer =
                    testPaperReplaceQuesInfor[index_A].childList!![ii].itemList!![jj].itemAnswer
                val newItemAnswer: String =
                    ZenrerenMethod.getNewItemAnswer(itemAnswer, true)
                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl("javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#ceebff','5px','0px solid #ffffff')")
                } else {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl("javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#00000000','0px','1px solid #666666')")

                }
                // Each answer is written after its blank's style, whether or not that blank is
                // selected.
                showBlankItemAnswer(itemSortIndex,newItemAnswer)
            }
        }
    }

    /**
     * Puts the answer into the blank in green, padded with five non-breaking spaces on each side,
     * through the page's CalledByJavaCodeWithPara function.
     */
    private fun showBlankItemAnswer(itemSortIndex: String?,  itemAnswer: String?) {
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .loadUrl("javascript:CalledByJavaCodeWithPara('blank${jsString(itemSortIndex)}','<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp${jsString(itemAnswer)}&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")
    }

    private fun jsString(value: String?): String {
        val sb = StringBuilder()
        for (c in value.toString()) {
            if (c < ' ' || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", c.toInt()))
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Copies the entry's HVAL, DVAL and EXVAL strings into the three coefficient labels.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            testPaperReplaceQuesInfor[index_A].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReplaceQuesInfor[index_A].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReplaceQuesInfor[index_A].EXVAL
    }

    /**
     * An empty childAnalysis is replaced by the aibk_no_analyze string. The label column takes 100
     * and the text column takes the screen width in dp minus 100; for example, a px2dp result of
     * 360 gives 260.
     */
    private fun getHtmlAnalysisSingle(index_B: Int): String {
        var html = ""
        var analysis = testPaperReplaceQuesInfor[index_A].childList!![index_B].childAnalysis
        if (analysis.isEmpty()) {
            analysis = activity.getString(R.string.aibk_no_analyze)
        }
        val width: Int = DensityUtils.getScreenWidth(activity)
        html = """<div>
    <p style="width:100;float: left;color:#00afff;">【答案解析】</p>
    <div style="width: ${DensityUtils.px2dp(activity, width) - 100};float: left;word-wrap: break-word;">
      <p>$analysis</p>
    </div>
  </div>"""
        return html
    }

    /**
     * Type 0 children contribute their childAnalysis, and type 1 children contribute one line per
     * item prefixed with that item's bold sortIndex, all joined with <br>. Missing analyses are
     * filled with aibk_no_analyze.
     */
    private fun getHtmlAnalysisAll(): String {
        var html = ""
        var hasAnalysis = false
        for (ii in 0 until testPaperReplaceQuesInfor[index_A].childList!!.size) {
            val sortIndexType =
                testPaperReplaceQuesInfor[index_A].childList!![ii].sortIndexType
            if (sortIndexType == 0) {
                var analysis =
                    testPaperReplaceQuesInfor[index_A].childList!![ii].childAnalysis
                if (analysis.isEmpty()) {
                    analysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    hasAnalysis = true
                }
                html = if (html.isNotEmpty()) {
                    "$html<br>$analysis"
                } else
                    analysis
            } else if (sortIndexType == 1) {
                for (jj in 0 until testPaperReplaceQuesInfor[index_A].childList!![ii].itemList!!.size) {
                    var qzIndex =
                        testPaperReplaceQuesInfor[index_A].childList!![ii].itemList!![jj].sortIndex
                    qzIndex = "<b>$qzIndex. </b>"
                    var analysis =
                        testPaperReplaceQuesInfor[index_A].childList!![ii].itemList!![jj].itemAnalysis
                    if (analysis.isEmpty()) {
                        analysis = activity.getString(R.string.aibk_no_analyze)
                    } else hasAnalysis = true
                    if (html.isEmpty())
                        html = "$qzIndex$analysis"
                    else
                        html = "$html<br>$qzIndex$analysis"
                }
            }

        }
        // If no analysis was present at all, the list of placeholders is replaced by a single
        // placeholder.
        if (!hasAnalysis) html = activity.getString(R.string.aibk_no_analyze)

        val width: Int = DensityUtils.getScreenWidth(activity)
        html = """<div>
    <p style="width:100;float: left;color:#00afff;">【答案解析】</p>
    <div style="width: ${DensityUtils.px2dp(activity, width) - 100};float: left;word-wrap: break-word;">
      <p>$html</p>
    </div>
  </div>"""
        return html
    }

    override fun onClick(view: View?) {
    }

    // 供网页中的JS调用的接口
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        // 点击图片查看图片
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val urlImages: MutableList<String> = ArrayList()
            urlImages.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Shows the clicked image in a large-image dialog; pos is only logged.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        // 用于跳转题目
        @JavascriptInterface
        fun clickFunction(position: String) {
            // JavaScript interface methods run off the main thread, so state changes and the
            // handler message are posted to the UI thread.
            activity.runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessage(0)
            }

        }
    }


    override fun createLayout(): Int {
        return R.layout.aibk_fragment_tkt
    }

    /**
     * Stops playback whenever the host pauses; rootView must still be set.
     */
    override fun onPause() {
        super.onPause()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the audio player after the base class destroy step.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    /**
     * Visibility hints from a pager act as resume and pause: a visible fragment marks itself
     * loaded, and hiding a loaded fragment pauses its audio.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // 相当于Fragment的onResume
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            // 相当于Fragment的onPause
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

}
