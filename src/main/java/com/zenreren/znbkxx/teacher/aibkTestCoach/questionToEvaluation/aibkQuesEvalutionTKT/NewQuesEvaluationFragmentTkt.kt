/*
 * Shows one evaluated question in a web page hosted by the audio component: it builds HTML from
 * the question body, the child asks and the answer analyses, then scrolls to a selected blank,
 * highlights it and writes every blank's answer into the page through JavaScript. The flow starts
 * in setMenuVisibility, which asks the host activity for the details and, on success, calls
 * showQuestionView. That method loads the HTML and injects JSInterface as "Android". Page load and
 * taps on blanks both post message 0 to the handler, which runs showBlankView.
 * quesEvaluationDetail, jumpSortIndex and last_Y are shared across these steps, and initView must
 * run first because it sets rootView.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionTKT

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
import androidx.appcompat.app.AppCompatActivity
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import kotlinx.android.synthetic.main.aibk_fragment_tkt.view.*

class NewQuesEvaluationFragmentTkt(@get:JvmName("getActivity_2") val activity: AppCompatActivity, val quesId:String, val startIndex:Int) : KBaseFragment(), View.OnClickListener {
    // Screen density, used to turn the page's CSS pixel offsets into device pixels for scrolling.
    private var scale = 0f
    // Last known vertical scroll of the question web view, used as the starting point of each
    // scroll animation.
    private var last_Y: Int = 0
    private var current_Y: Int = 0
    private var isAddView = false

    // Becomes true only after a successful detail load, so failed loads are retried the next time
    // the page becomes visible.
    private var isGetQuesDetail=false
    // Set once the page has been visible, so a hidden hint that arrives earlier never touches the
    // audio component.
    private var loadFinish = false

    // Keeps the inflated root for every later call and hides the audio controls until the question
    // type is known.
    override fun initView(view: View?) {
        val dm = resources.displayMetrics
        scale = dm.density
        rootView=view
        view!!.comp_audio.audioVisible(View.GONE)
    }

    // Null until initView runs; every later use dereferences it with !!.
    private var rootView:View?=null

    // Filled by the detail listener. The handler and showBlankView assume it is non-null with at
    // least one child and one item.
    var quesEvaluationDetail: QuesEvaluationDetail?=null
    // Fills the source bar and audio player, builds one HTML string for the whole question, loads
    // it, and wires up the JavaScript bridge, image clicks and scroll tracking.
    internal fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        val source = quesEvaluationDetail.resource

        // The source bar appears only when a resource string exists, and the score rate is always
        // hidden.
        if (source.isEmpty()) {
            rootView!!.IncludeQuesInformationView.visibility = View.GONE
        } else {
            rootView!!.IncludeQuesInformationView.visibility = View.VISIBLE
            rootView!!.IncludeQuesInformationView.TvSourceFrom.setText("来源: " + source)
            rootView!!.IncludeQuesInformationView.TvScoreRate.visibility = View.GONE
        }

        rootView!!.RlQuesAssessment.visibility = View.GONE



        val typeNo = quesEvaluationDetail.typeNo

        // Only type "S" questions get the audio player with path, guidance text and playback
        // speed; the article part stays hidden.
        if (typeNo == "S") {
            rootView!!.comp_audio.audioVisible(View.VISIBLE)
            val answerAudioPath = quesEvaluationDetail.quesAudio.path
            val answerAudioSpeed = quesEvaluationDetail.audioSpeed
            val audioPrompt = quesEvaluationDetail.quesGuidance

            rootView!!.comp_audio.setMediaPath( answerAudioPath)
            rootView!!.comp_audio.setIntroduction(audioPrompt)
            rootView!!.comp_audio.setPlaySpeed( answerAudioSpeed.toFloat())
            rootView!!.comp_audio.articleVisible(View.GONE)
        } else {
            rootView!!.comp_audio.audioVisible(View.GONE)
        }


        var ansAllHtml =""
        val quesBody = quesEvaluationDetail.quesBody

        // For "S" each child's analysis follows right after its ask. For other types all analyses
        // are appended once at the end through getHtmlAnalysisAll.
        if (typeNo == "S") {
            for (index_A in 0 until quesEvaluationDetail.childList.size) {
                // The first item's sortIndex is used as the child's number, so each child needs at
                // least one item.
                val childNumber = quesEvaluationDetail.childList[index_A].itemList[0].sortIndex
                val sortIndexType = quesEvaluationDetail.childList[index_A].sortIndexType
                val childAsk = quesEvaluationDetail.childList[index_A].childAsk
                //一小题多空或者填空
                if (sortIndexType == 0) {
                    //没有第几题的时候，但通过数目变换
                    if (quesBody.isEmpty()) {
                        if (ansAllHtml.isEmpty()) {
                            ansAllHtml = childNumber + ". " + childAsk + getHtmlAnalysisSingle(quesEvaluationDetail, index_A)
                        } else {
                            ansAllHtml = ansAllHtml + "<br>" + childNumber + ". " + childAsk + getHtmlAnalysisSingle(quesEvaluationDetail, index_A)
                        }
                    } else {
                        // When a body exists it is placed once at the start. With body "Q" and two
                        // type-0 children numbered 1 and 2, the result is "Q<br>1. ask1<br>2.
                        // ask2". With an empty body it is "1. ask1<br>2. ask2".
                        if (ansAllHtml.isEmpty()) ansAllHtml = quesBody
                        ansAllHtml = ansAllHtml + "<br>" + childNumber + ". " + childAsk + getHtmlAnalysisSingle(quesEvaluationDetail, index_A)
                    }
                    //无空题
                } else if (sortIndexType == 1) {
                    //当是noSort的情况不加序号
                    if (ansAllHtml.isEmpty()) ansAllHtml = quesBody
                    // Type 1 children add their ask without a number, still after the body.
                    ansAllHtml = ansAllHtml + "<br>" + childAsk + getHtmlAnalysisSingle(quesEvaluationDetail, index_A)
                }
            }
        } else {
            // Builds the same ask layout as the "S" branch but with no analysis per child.
            for (index_A in 0 until quesEvaluationDetail.childList.size) {
                val childNumber = quesEvaluationDetail.childList[index_A].itemList[0].sortIndex
                val sortIndexType = quesEvaluationDetail.childList[index_A].sortIndexType
                val childAsk = quesEvaluationDetail.childList[index_A].childAsk
                //一小题多空或者填空
                if (sortIndexType == 0) {
                    //没有第几题的时候，但通过数目变换
                    if (quesBody.isEmpty()) {
                        if (ansAllHtml.isEmpty()) {
                            ansAllHtml = childNumber + ". " + childAsk
                        } else {
                            ansAllHtml = ansAllHtml + "<br>" + childNumber + ". " + childAsk
                        }
                    } else {
                        if (ansAllHtml.isEmpty()) ansAllHtml = quesBody
                        ansAllHtml = ansAllHtml + "<br>" + childNumber + ". " + childAsk
                    }
                    //无空题
                } else if (sortIndexType == 1) {
                    //当是noSort的情况不加序号
                    if (ansAllHtml.isEmpty()) ansAllHtml = quesBody
                    ansAllHtml = ansAllHtml + "<br>" + childAsk
                }
            }
            // One combined analysis block closes the non-"S" question.
            ansAllHtml=ansAllHtml+ getHtmlAnalysisAll(quesEvaluationDetail)

        }

        // Routes the page's clickFunction calls to the injected "Android" object. It also swaps
        // one exact inline blank style for a shorter one; the swap only happens when that full
        // string matches.
        ansAllHtml=ansAllHtml.replace("clickFunction","Android.clickFunction").
            replace("style=\"display:inline-block;height:20px;" +
            "text-align:center;text-indent:0;border-bottom:1px solid #333;min-width:70px;","style=\"border-bottom:1px solid #333;min-width:70px;")

        if(WebStyleUtils.hasTable(ansAllHtml)){
            rootView!!.comp_audio.setAsk(activity,ansAllHtml,false)
        }else{
            rootView!!.comp_audio.setAsk(activity,ansAllHtml,true)
        }

        // The bridge name "Android" must match the prefix inserted above and the name given to
        // setWebImageClick.
        rootView!!.comp_audio.addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(ansAllHtml)), "Android")
        rootView!!.comp_audio.setWebClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                // After the page has loaded, message 0 highlights the default blank, so the
                // JavaScript in showBlankView runs against a finished page.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        rootView!!.comp_audio.setOnScrollChangeListener(object :KWebView.OnScrollChangeListener{
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                // The current vertical offset is kept as the starting point for the next scroll
                // animation.
                last_Y=t
            }
        })

    }

    // itemSortIndex of the selected blank. An empty value means nothing has been chosen yet, and
    // the handler then picks the first item of the first child.
    private var jumpSortIndex: String=""
    // Message 0: scroll to and highlight the selected blank (the first one by default)
    private val handler = Handler(object : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            when (message.what) {
                0 -> {
                    if(jumpSortIndex.isEmpty()){
                        // Needs a non-empty childList and itemList, or this lookup throws.
                        jumpSortIndex=quesEvaluationDetail!!.childList[0].itemList[0].itemSortIndex
                    }
                    showBlankView()
                }
                else -> {
                }
            }
            // Returning false leaves the message unmarked as handled; only what 0 does anything.
            return false
        }
    })

    // Asks the page for the top of the selected blank and scrolls so it is centred. For example, a
    // result of 300 with scale 2 gives 600, and a web view 800 high gives a target scrollY of 200,
    // animated from last_Y over 500 ms. The callback is asynchronous, so the highlight loop below
    // runs before the scroll starts.
    private fun showBlankView() {
        val webHeight=rootView!!.comp_audio.getWvAskHeight()

            rootView!!.comp_audio.evaluateJavascript("javascript:topHeight('blank${jsString(jumpSortIndex)}')", object : ValueCallback<String> {
                override fun onReceiveValue(s: String?) {
                    // Expects topHeight to return an integer string; a null or non-integer result
                    // throws here.
                    val querHeightFloat: Float = s!!.toInt().toFloat()
                    val showHeight = Math.round(querHeightFloat * scale)
                    current_Y = showHeight - webHeight/2

                    ObjectAnimator.ofInt(rootView!!.comp_audio.getWvAsk(), "scrollY", *intArrayOf(last_Y, current_Y)).setDuration(500).start()
                    // Keeps the animation's end point as the next start; onScrollChanged also
                    // overwrites it as the user scrolls.
                    last_Y = current_Y
                }
            })

        // Visits every item of every child: the selected blank gets a light-blue padded
        // background, the rest get a transparent background with a grey border, and each one gets
        // its answer.
        val quesEvaluationDetail=quesEvaluationDetail!!

        for (i in 0 until quesEvaluationDetail.childList.size) {
            for (j in 0 until quesEvaluationDetail.childList[i].itemList.size) {
                val itemSortIndex = quesEvaluationDetail.childList[i].itemList[j].itemSortIndex
                val answer =quesEvaluationDetail.childList[i].itemList[j].itemAnswer
                val itemAnswer=ZenrerenMethod.getNewItemAnswer(answer,true )

                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.comp_audio.loadUrl("javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#ceebff',"+"'5px','0px solid #ffffff')")
                } else {
                    rootView!!.comp_audio.loadUrl("javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#00000000'," + "'0px','1px solid #666666')")
                }
                showBlankItemAnswer(itemSortIndex, itemAnswer)
            }
        }
    }

    // Writes the answer in green, padded with five non-breaking spaces on each side, into the
    // element "blank"+sortIndex. The answer is escaped because it sits inside a single-quoted
    // JavaScript string.
    private fun showBlankItemAnswer(sortIndex: String, itemAnswer: String) {
            rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank${jsString(sortIndex)}','<font color=\"#00b30d\">" +
                        "&nbsp&nbsp&nbsp&nbsp&nbsp" + jsString(itemAnswer) + "&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")

    }

    private fun jsString(value: String): String {
        val sb = StringBuilder()
        for (c in value) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c == '%' -> sb.append("\\x25")
                c < ' ' || c == '\u2028' || c == '\u2029' -> sb.append(String.format("\\u%04x", c.toInt()))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }


    // Each time the page becomes current and no details are loaded yet, it asks the host for them
    // after 500 ms and registers the listener. The host must be AibkSingleQuesEvaluationActivity
    // or null, or the cast throws.
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            if(!isGetQuesDetail){
                Handler().postDelayed({
                    val activity = getActivity() as AibkSingleQuesEvaluationActivity?
                    activity?.getSingleQuesEvaluation(quesId,startIndex)
                    activity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener{
                        override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                            this@NewQuesEvaluationFragmentTkt.quesEvaluationDetail=quesEvaluationDetailX
                            isGetQuesDetail=true
                            // Hides the loading animation once data has arrived, before the
                            // question is drawn.
                            rootView!!.RlGifLoading.visibility = View.GONE
                            showQuestionView(this@NewQuesEvaluationFragmentTkt.quesEvaluationDetail!!)
                        }
                        // Failure does nothing, so isGetQuesDetail stays false and the fetch
                        // repeats on the next visibility.
                        override fun getQuesDetailFaile() {
                        }
                    })
                }, 500)
            }
        }

    }

    // Called from page JavaScript through the "Android" bridge. WebView runs these methods off the
    // main thread, which is why clickFunction switches threads.
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        @JavascriptInterface
        fun clickFunction(position: String) {
            // The selection and handler message are handled on the UI thread, where the web view
            // may be touched.
            activity.runOnUiThread {
                jumpSortIndex=position
                handler.sendEmptyMessage(0)
            }
        }

        //js通信接口
        @JavascriptInterface
       fun openImage(img: String,pos:Int) {
            // Opens the tapped image in a large-image dialog; pos is only logged.
            val imageUrlFinalList = ArrayList<String>()
            imageUrlFinalList.add(img)
            Log.e("openImage",pos.toString()+"========点击了图片========="+img)

            ShowDialogTools.showBigImageDialog(activity,img)

        }
    }

    // Returns the analysis heading plus the child's analysis, or the "no analysis" string when it
    // is empty.
    private fun getHtmlAnalysisSingle(quesEvaluationDetail: QuesEvaluationDetail, index_A: Int): String {
        var childAnalysis = quesEvaluationDetail.childList[index_A].childAnalysis
        if (childAnalysis.isEmpty()) {
            childAnalysis = activity.getString(R.string.aibk_no_analyze)
        }

        return "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div>" +
                "<div style=\"color:#666666;margin-left:10;margin-right:10;\">" + childAnalysis + "</div>"
    }

    // Type-0 children add one analysis line each. Type-1 children add one bold-numbered line per
    // item, such as "<b>3. </b>text". Lines are joined by <br>, and empty entries use the
    // placeholder.
    private fun getHtmlAnalysisAll(quesEvaluationDetail: QuesEvaluationDetail): String {
        var haveAnalysis = false
        var analysis = ""
        for (index_A in 0 until quesEvaluationDetail.childList.size) {
            val sortIndexType = quesEvaluationDetail.childList[index_A].sortIndexType
            if (sortIndexType == 0) {
                var childAnalysis = quesEvaluationDetail.childList[index_A].childAnalysis
                if (childAnalysis.isEmpty()) {
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    haveAnalysis = true
                }
                if (analysis.isEmpty()) {
                    analysis = childAnalysis
                } else {
                    analysis = analysis + "<br>" + childAnalysis
                }
            } else if (sortIndexType == 1) {
                for (B in 0 until quesEvaluationDetail.childList[index_A].itemList.size) {
                    val itemSortIndex = quesEvaluationDetail.childList[index_A].itemList[B].sortIndex
                    var itemAnalysis = quesEvaluationDetail.childList[index_A].itemList[B].itemAnalysis

                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        haveAnalysis = true
                    }
                    if (analysis.isEmpty()) {
                        analysis = "<b>" + itemSortIndex + ". </b>" + itemAnalysis
                    } else {
                        analysis = analysis + "<br><b>" + itemSortIndex + ". </b>" + itemAnalysis
                    }
                }
            }
        }
        // This check runs once after all children. When no child has had analysis text, everything
        // collapses to a single placeholder. For example, two children with empty analysis show
        // one placeholder, not two.
        if (!haveAnalysis && quesEvaluationDetail.childList.isNotEmpty()) {
            analysis = activity.getString(R.string.aibk_no_analyze)
        }

        return "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div>" +
                "<div style=\"color:#666666;margin-left:10;margin-right:10;\">" + analysis + "</div>"
    }


    // Stops audio when the fragment leaves the foreground.
    override fun onPause() {
        super.onPause()
        rootView!!.comp_audio.pauseMusic()
    }

    // Frees the player together with the fragment.
    override fun onDestroy() {
        super.onDestroy()
        rootView!!.comp_audio.releaseMusic()
    }
    // When the user swipes away after the page has been shown, playback pauses. loadFinish stops a
    // hidden hint that arrives before the page was ever shown from reaching rootView, which may
    // still be null then.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            loadFinish=true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView!!.comp_audio.pauseMusic()
        }
    }

    // Layout inflated by the base fragment; it holds comp_audio and the loading and info views
    // used above.
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_tkt
    }

    override fun onClick(v: View?) {

    }
}
