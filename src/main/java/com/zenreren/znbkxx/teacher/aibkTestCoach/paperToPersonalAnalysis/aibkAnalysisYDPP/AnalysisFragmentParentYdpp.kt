/*
 * Shows the answer analysis for one child question of a paper in a WebView fragment. initView
 * builds the HTML and loads it. For genre 42 it shows the student's answer for the first blank in
 * a native text view. For other genres it calls showAnother, which registers the "Android" JS
 * bridge and marks the blanks once the page finishes. Taps in the page, page load and
 * goToNextWbItem all set jumpSortIndex and then run showBlankView. showBlankView scrolls that
 * blank to the middle, highlights it and writes every blank's answer into the page. The listener
 * must be set before initView runs.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisYDPP

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture
import com.zenreren.znbkxx.teacher.widget.KWebView

import kotlin.math.roundToInt

/**
 * index_A, index_B and index_C are used directly as list positions into typeList, quesDetailList
 * or quesAnswerList, and childList or childAnswerList, so each must be in range for the given
 * paperAnalysisInfor.
 */
class AnalysisFragmentParentYdpp(
    private val activity: AppCompatActivity,
    val paperAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseFragment() {

    private var rootView: View? = null

    private var clickListener: OnClickListener? = null

    /**
     * Start point of the next scroll animation. It is updated both by manual scrolling and at the
     * end of each animated jump, so a jump starts from where the view really is.
     */
    private var last_Y: Int = 0

    /**
     * Target scrollY computed in showBlankView.
     */
    private var current_Y: Int = 0
    /**
     * Screen density, used to turn the blank's offset reported by JS into view pixels.
     */
    private var scale: Float = 0f


    override fun createLayout(): Int {
        return R.layout.aibk_fragment_parent_ydpp
    }

    override fun initView(view: View) {
        rootView = view
        scale = resources.displayMetrics.density

        // index_A, index_B and index_C pick the type, the question and the child.
        val genreID =
            paperAnalysisInfor.typeList[index_A].genreID

        val childAsk =
            paperAnalysisInfor.typeList[index_A].quesDetailList[index_B]
                .childList[index_C].childAsk

        val analysisContent: String
        // Genre 42 gets only the first blank's sort index as a prefix and no analysis block. Other
        // genres get the question followed by the combined analysis. Rewriting clickFunction to
        // Android.clickFunction routes the page's calls to the bridge registered in showAnother.
        if (genreID == 42) {
            //题干前加上序号
            analysisContent = paperAnalysisInfor.typeList[index_A].quesDetailList[index_B]
                .childList[index_C].itemList[0].itemSortIndex.toString() + "." +
                    childAsk.replace("clickFunction", "Android.clickFunction")
        } else {
            //其余题型需要加上html的解析
            analysisContent = childAsk.replace("clickFunction", "Android.clickFunction") +
                    "<br>" + "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div>" +
                    "<div style=\"color:#000000;margin-left:10;margin-right:10;\">${getHtmlAnalysisAll()}</div>"
        }

        // The only difference between the two calls is the last flag, which is false when the HTML
        // contains a table and true otherwise.
        if (WebStyleUtils.hasTable(analysisContent))
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById(R.id.WvChildAsk),
                analysisContent,
                false
            )
        else
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById(R.id.WvChildAsk),
                analysisContent,
                true
            )

        // Genre 42 shows the answer natively below the page and does not register the JS bridge.
        // Other genres hide that text view and mark the answers inside the page instead.
        if (genreID == 42)
            showCurrentTvStuAnswer(0)
        else {

            rootView!!.findViewById<AppCompatTextView>(R.id.TvStuAnswer).visibility = View.GONE
            showAnother(0)
        }

        // setClickListener must have been called before this point, or the non-null assertion
        // throws.
        clickListener!!.onShowAnsweredView()

    }

    //展示空的内容和学生做题答案
    fun showCurrentTvStuAnswer(index: Int) {

        // itemAnswer comes from the detail tree and stuAnswer from the parallel answer tree, so
        // both must have an item at the same index.
        val itemAnswer =
            paperAnalysisInfor.typeList[index_A].quesDetailList[index_B]
                .childList[index_C].itemList[index].itemAnswer

        var stuAnswer =
            paperAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                .childAnswerList[index_C].itemList[index].stuAnswer

        // The placeholder replaces an empty answer before the comparison below, so an empty answer
        // only shows green if the correct answer is that same text.
        if (stuAnswer.isNullOrEmpty())
            stuAnswer = "未填写"

        val itemAnalysis =
            paperAnalysisInfor.typeList[index_A].quesDetailList[index_B]
                .childList[index_C].itemList[index].itemAnalysis

        //显示该空的解析
        rootView!!.findViewById<LinearLayout>(R.id.LlItemAnalysis).visibility = View.VISIBLE
        CustomTextViewToPicture(activity,
            rootView!!.findViewById<TextView>(R.id.TvItemAnalysis),
            ZenrerenMethod.getNewItemAnalysis(itemAnalysis))

        //如果学生答案等于正确答案,显示绿色
        if (itemAnswer == stuAnswer) {
            rootView!!.findViewById<AppCompatTextView>(R.id.TvStuAnswer).text = stuAnswer

            rootView!!.findViewById<AppCompatTextView>(R.id.TvStuAnswer)
                .setTextColor(Color.parseColor("#00b30d"))
        } else {

            // A wrong answer is rendered through a formatted string resource that receives both
            // the student answer and the correct answer as HTML.
            rootView!!.findViewById<AppCompatTextView>(R.id.TvStuAnswer).text =
                Html.fromHtml(
                    activity.resources.getString(
                        R.string.aibk_same_ydpp_flase_answer,
                        "$stuAnswer",
                        "$itemAnswer"
                    )
                )
        }

    }

    /**
     * The sort index of the blank to focus, kept as a string. Empty means no blank has been chosen
     * yet, and the page-load path then falls back to a default.
     */
    var jumpSortIndex = ""

    /**
     * The bridge is added before the page finishes, so openImage and clickFunction are reachable
     * from the page's scripts.
     */
    fun showAnother(index: Int) {

        rootView!!.findViewById<LinearLayout>(R.id.LlItemAnalysis).visibility = View.GONE

        val childAsk =
            paperAnalysisInfor.typeList[index_A].quesDetailList[index_B]
                .childList[index_C].childAsk

        rootView!!.findViewById<KWebView>(R.id.WvChildAsk).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(childAsk)
            ), "Android"
        )

        rootView!!.findViewById<KWebView>(R.id.WvChildAsk).webViewClient =
            object : WebViewClient() {
                // Image clicks are wired only after the page is loaded. The delayed message 0 then
                // runs the handler's jump, which scrolls to and marks the blanks.
                override fun onPageFinished(webView: WebView, s: String) {
                    super.onPageFinished(webView, s)
                    WebStyleUtils.setWebImageClick(webView, "Android")
                    //触发跳转操作
                    if (jumpSortIndex.isNullOrEmpty()) {
                        // This default uses itemList[index]. The handler's fallback uses
                        // itemList[0], but it is skipped because the value is already set here.
                        jumpSortIndex =
                            paperAnalysisInfor.typeList[index_A].quesDetailList[index_B]
                                .childList[index_C]
                                .itemList[index].itemSortIndex
                    }
                    handler.sendEmptyMessageDelayed(0, 100);
                }
            }


        rootView!!.findViewById<KWebView>(R.id.WvChildAsk).setOnScrollChangeListener(object :
            KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            // A manual scroll moves the start point of the next animation to the current offset.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                last_Y = t
                //记录当前滚动位置，作为滚动动画的起点
            }

        })


    }

    /**
     * Jumps straight to a blank by its sort index without the 100 ms delay and without calling the
     * listener's onClick.
     */
    fun goToNextWbItem(jumpIndex: Int) {
        jumpSortIndex = jumpIndex.toString()
        showBlankView(paperAnalysisInfor, jumpSortIndex)
    }


    val activity_2 get() = activity


    /**
     * Message 0 is sent from onPageFinished and from JS clicks. Returning false also lets the
     * Handler's own handleMessage run.
     */
    val handler = Handler(Handler.Callback {
        when (it.what) {
            0 -> {
                //这儿才触发点击题目跳转到指定题目操作
                if (jumpSortIndex.isNullOrEmpty()) {
                    jumpSortIndex =
                        paperAnalysisInfor.typeList[index_A].quesDetailList[index_B]
                            .childList[index_C]
                            .itemList[0].itemSortIndex
                }
                showBlankView(paperAnalysisInfor, jumpSortIndex)

                // Sort indexes are treated as 1-based, so for example blank "3" is reported to the
                // listener as position 2.
                clickListener!!.onClick(jumpSortIndex.toInt() - 1)
            }
            else -> {

            }
        }
        false
    })

    /**
     * The height is read before the async JS call, so the centring uses the height the view has at
     * the time of the call.
     */
    private fun showBlankView(paperAnalysisInfor: PaperPerAnalysisInfor, clickSortIndex: String) {
        //传值给JS中的高亮点位给居中
        //获得当前webview的高度

        var kWvHeight = rootView!!.findViewById<KWebView>(R.id.WvChildAsk).height


        rootView!!.findViewById<KWebView>(R.id.WvChildAsk).evaluateJavascript(
            "javascript:topHeight('blank" + (clickSortIndex) + "')",
            object : ValueCallback<String?> {
                // The JS result arrives as text. "null" counts as offset 0. For example, an offset
                // of 300 at density 2.0 in an 800 px tall view gives 600 − 400 = 200 as the target
                // scrollY.
                override fun onReceiveValue(s: String?) {


                    //得到该item的Y轴距离
                    var blankTop = if (s == "null") 0 else s!!.toInt()
                    //滚动到使该空居中的位置
                    var top = (blankTop * scale).roundToInt() - kWvHeight / 2
                    current_Y = top
                    // Animates scrollY from last_Y to the target over 500 ms. last_Y is then set
                    // to the target, so the next jump starts there.
                    ObjectAnimator.ofInt(
                        rootView!!.findViewById<KWebView>(R.id.WvChildAsk),
                        "scrollY",
                        last_Y, current_Y
                    ).setDuration(500).start()
                    last_Y = current_Y
                }


            })

        //设置每个空的背景并显示答案
        for (j in 0 until paperAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            // The loop walks every child of the question, not only index_C, so the blanks of all
            // children are repainted on each jump.
            val childSize = AnalysisInforIndexHelp.getChildListBean(
                paperAnalysisInfor,
                index_A,
                index_B,
                j
            ).itemList.size//空的数量
            for (k in 0 until childSize) {

                var itemSortIndex =
                    AnalysisInforIndexHelp.getChildListBean(
                        paperAnalysisInfor,
                        index_A,
                        index_B,
                        j
                    )
                        .itemList[k].itemSortIndex
                var itemAnswer =
                    AnalysisInforIndexHelp.getChildListBean(
                        paperAnalysisInfor,
                        index_A,
                        index_B,
                        j
                    )
                        .itemList[k].itemAnswer


                itemAnswer = ZenrerenMethod.getNewItemAnswer(itemAnswer, true)

                var stuAnswer =
                    paperAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                        .childAnswerList[j].itemList[k].stuAnswer
                stuAnswer = ZenrerenMethod.getNewStuAnswer(stuAnswer, true)

                // The chosen blank gets a light blue background with padding. All others are reset
                // to transparent with a thin grey border, so only one stays highlighted.
                if (itemSortIndex == clickSortIndex) {

                    rootView!!.findViewById<KWebView>(R.id.WvChildAsk).loadUrl(
                        "javascript:setBackGroundColor('blank" + itemSortIndex + "','#ceebff','5px','0px solid #ffffff')"
                    )
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvChildAsk).loadUrl(
                        "javascript:setBackGroundColor('blank" + itemSortIndex + "','#00000000','0px','1px solid #666666')"
                    )
                }
                // Both answers have already been passed through the ZenrerenMethod helpers, so the
                // comparison in showBlankStuAnswer uses those results.
                showBlankStuAnswer(itemSortIndex, itemAnswer, stuAnswer)

            }
        }

    }

    //转义后才能放进JS的单引号字符串中
    private fun escapeJs(text: String?): String? {
        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again. This lets the text sit inside a single-quoted JS string.
        return text?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")
    }

    /**
     * The placeholder only changes what is displayed. The comparison still uses the raw stuAnswer,
     * so an empty answer counts as wrong unless itemAnswer is also empty.
     */
    private fun showBlankStuAnswer(itemSortIndex: String, itemAnswer: String, stuAnswer: String) {
        val showStuAnswer = if (stuAnswer.isNullOrEmpty()) {
            activity.getString(R.string.aibk_analysis_xz_no_stuanswer)
        } else {
            stuAnswer
        }


        //学生答案与正确答案不同时，红色显示学生答案，绿色显示正确答案
        if (itemAnswer != stuAnswer) {
            // A wrong answer shows the student's text in red, HTML-encoded, followed by the
            // correct answer in green in brackets. itemAnswer is only JS-escaped, so any markup it
            // contains is inserted as HTML.
            rootView!!.findViewById<KWebView>(R.id.WvChildAsk).loadUrl(
                "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "'," + "'&nbsp&nbsp<font color=\"#ff0000\">" + escapeJs(TextUtils.htmlEncode(showStuAnswer)) + "</font><font color=\"#00b30d\">(" + escapeJs(itemAnswer) + ")</font>&nbsp&nbsp ')"
            )
        } else {
            rootView!!.findViewById<KWebView>(R.id.WvChildAsk).loadUrl(
                "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "'," + "'&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">" + escapeJs(itemAnswer) + "</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')"
            )
        }
    }

    /**
     * Must be called before initView, which calls onShowAnsweredView on this listener.
     */
    fun setClickListener(clickChildListener: OnClickListener) {
        clickListener = clickChildListener
    }

    /**
     * onClick receives the zero-based blank position. onShowAnsweredView fires once, at the end of
     * initView.
     */
    interface OnClickListener {
        fun onClick(index: Int)
        fun onShowAnsweredView()
    }

    /**
     * Joins the analyses of all children with <br>. A child with sortIndexType 0 adds its whole
     * childAnalysis. A child with type 1 adds one bold-numbered entry per item. Any other type
     * adds nothing, and an empty childList returns "".
     */
    private fun getHtmlAnalysisAll(): String {

        //全部小题的整体解析
        var allAnalysisMaterial = ""
        var flagAnalysis = false

        for (k in 0 until paperAnalysisInfor.typeList[index_A]
            .quesDetailList[index_B]
            .childList.size) {

            val sortIndexType = AnalysisInforIndexHelp.getChildListBean(
                paperAnalysisInfor,
                index_A,
                index_B,
                k
            ).sortIndexType

            // An empty analysis is replaced by the no-text string but does not set flagAnalysis.
            if (sortIndexType == 0) {
                var analysisMaterial =
                    AnalysisInforIndexHelp.getChildListBean(
                        paperAnalysisInfor,
                        index_A,
                        index_B,
                        k
                    ).childAnalysis
                if (analysisMaterial.isNullOrEmpty())
                    analysisMaterial = activity.getString(R.string.aibk_no_text)
                else
                    flagAnalysis = true

                allAnalysisMaterial =
                    if (allAnalysisMaterial.isNullOrEmpty()) analysisMaterial
                    else "$allAnalysisMaterial" + "<br>" + "${analysisMaterial}"
            } else if (sortIndexType == 1) {
                // Each entry is written as "<b>n. </b>text", using the item's sortIndex as n.
                for (j in 0 until AnalysisInforIndexHelp.getChildListBean(
                    paperAnalysisInfor,
                    index_A,
                    index_B,
                    k
                ).itemList.size) {
                    val itemSort = AnalysisInforIndexHelp.getChildListBean(
                        paperAnalysisInfor,
                        index_A,
                        index_B,
                        k
                    )
                        .itemList[j].sortIndex
                    val analysis = AnalysisInforIndexHelp.getChildListBean(
                        paperAnalysisInfor,
                        index_A,
                        index_B,
                        k
                    )
                        .itemList[j].itemAnalysis
                    var analysisMaterial =
                        if (analysis.isNullOrEmpty()) {
                            activity.getString(R.string.aibk_no_text)
                        } else {
                            flagAnalysis = true
                            analysis
                        }

                    allAnalysisMaterial =
                        if (allAnalysisMaterial.isNullOrEmpty()) {
                            "<b>$itemSort. </b>$analysisMaterial"
                        } else "$allAnalysisMaterial" + "<br>" + "<b>$itemSort. </b>${analysisMaterial}"
                }

            }

            // This check runs after each child. While no real analysis has been found, the text
            // collapses to one placeholder. For example, if child 0 is empty and child 1 has "A",
            // the result is placeholder + "<br>A".
            allAnalysisMaterial = if (!flagAnalysis) {
                activity.getString(R.string.aibk_no_text)
            } else {
                allAnalysisMaterial
            }

        }
        return allAnalysisMaterial
    }


    /**
     * Registered under the name "Android". The page calls openImage and clickFunction through it.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val urls = ArrayList<String>()
            urls.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity_2, "$img")
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
            // WebView calls bridge methods off the UI thread, so the jump is moved to the UI
            // thread. It then goes through the same delayed message 0 as page load, which also
            // notifies the listener.
            activity_2.runOnUiThread {
                //发送延时消息让其跳转
                jumpSortIndex = position
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
    }


}
