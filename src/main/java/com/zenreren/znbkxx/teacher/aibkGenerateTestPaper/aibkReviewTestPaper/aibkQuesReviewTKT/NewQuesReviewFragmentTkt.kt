/*
 * Shows one question of a reviewed test paper, picked by index_A in typeList and index_B in
 * quesDetailList, inside an AudioComponent web view, with its source line, three coefficient
 * values and, for typeNo "S", an audio player with speed selection. showQuestionView builds one
 * HTML string from the question body, each child's prompt and the analysis blocks, then loads it
 * with a JavaScript bridge named "Android". A tap on a blank in the page (clickFunction) or a call
 * from the host (fragmentJumpToSortIndex) sets childVpPosition and posts message 0 to handler. The
 * handler maps that position to an item sort index and runs showBlankView, which scrolls to the
 * blank, highlights it and writes every blank's answer. last_Y is shared by the scroll listener
 * and the scroll animation, so each jump starts from the current scroll offset.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The constructor's activity property is exposed to Java as getActivity_2, because a plain getter
 * would be named getActivity() and clash with Fragment's own.
 */
class NewQuesReviewFragmentTkt(@get:JvmName("getActivity_2") val activity: AppCompatActivity, val testPaperReviewInfor: TestPaperReviewInfor, val index_A: Int, val index_B: Int):KBaseFragment(),View.OnClickListener{
    /**
     * Child position to jump to. It is written by clickFunction and fragmentJumpToSortIndex and
     * read by handler when message 0 arrives.
     */
    var childVpPosition: Int = 0
    /**
     * Becomes true once the page has finished loading. Until then fragmentJumpToSortIndex only
     * stores the position and does not post.
     */
    private var isAddView = false
    private val mViewModel: MarkViewModel by viewModel()
    private var rootView: View? = null
    /**
     * Display density, used to turn the CSS pixel offset returned by topHeight into physical
     * scroll pixels.
     */
    private var scale = 0f
    /**
     * Set the first time the fragment becomes visible, so setUserVisibleHint only pauses audio
     * after the page has been shown.
     */
    private var loadFinish = false
    /**
     * Last known vertical scroll offset, used as the start value of the next jump animation.
     */
    private var last_Y=0
    private var current_Y=0
    /**
     * Item sort index of the targeted blank; the page element id is "blank" followed by this
     * value.
     */
    private var jumpSortIndex=""

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_tkt
    }

    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        // The audio part is hidden here first; showQuestionView shows it again only for typeNo
        // "S".
        view!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    private fun showQuestionView() {
        val source = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the information bar. Otherwise the source is shown, and the
        // score rate view stays hidden either way.
        if(source.isEmpty()){
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        }else{
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $source"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()
        val typeNo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // For typeNo "S" the player gets the question's audio path, guidance text and stored
        // speed. When the user picks a new speed, the callback writes it into the in-memory model
        // and sends it through adjustAudioSpeedHelp together with the paper, question, layer and
        // set ids.
        if(typeNo == "S") {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            val mediaPath = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            val audioSpeed =testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val quesGuidance =testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(mediaPath)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(quesGuidance)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(audioSpeed.toFloat())
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).showSelectSpeed(View.VISIBLE)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).articleVisible(View.GONE)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).initSelectSpeed(activity, object :
                CommonAudioPlayer.SelectSpeedCallback {
                override fun selectCallback(playerSpeed: Double) {
                    testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed = playerSpeed

                    val paperID =testPaperReviewInfor.paperID
                    val quesID =  testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesID
                    adjustAudioSpeedHelp.adjustAudioSpeed(activity,mViewModel,playerSpeed,paperID,quesID,testPaperReviewInfor.layer,testPaperReviewInfor.setID)
                }
            })
        }else {
            // Any other question type hides the whole player layout.
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        }
        //题干+题目
        var quesContent =""
        val quesBody= testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody

        // A child with sortIndexType 0 adds "sortIndex. childAsk", and the first such child is
        // prefixed with quesBody. A type 1 child appends childAsk without a number. Example:
        // quesBody "Read", type 0 children numbered 1 and 2 with asks A and B give "Read<br>1.
        // A<br>2. B". Type "S" appends an analysis block after each child; other types append one
        // combined block after the loop.
        if(typeNo == "S"){
            for(indexC in 0 until testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size){
                // sortIndex comes from the child's first item, so each child's itemList must not
                // be empty or indexing throws.
                val sortIndex= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).itemList[0].sortIndex
                val sortIndexType= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).sortIndexType
                val childAsk= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).childAsk
                if(sortIndexType == 0){
                    quesContent = if(quesBody.isEmpty()){
                        if(quesContent.isEmpty()) "$sortIndex. $childAsk${getHtmlAnalysisSingle(indexC)}"
                        else "$quesContent<br>$sortIndex. $childAsk${getHtmlAnalysisSingle(indexC)}"
                    }else if(quesContent.isEmpty()) "${quesBody}<br>$sortIndex. $childAsk${getHtmlAnalysisSingle(indexC)}"
                    else "$quesContent<br>$sortIndex. $childAsk${getHtmlAnalysisSingle(indexC)}"
                }else if(sortIndexType == 1){
                    quesContent += "<br>$childAsk${getHtmlAnalysisSingle(indexC)}"
                }
            }
        }else{
            for(indexC in 0 until testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size){
                val sortIndex= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).itemList[0].sortIndex
                val sortIndexType= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).sortIndexType
                val childAsk= QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).childAsk
                if(sortIndexType == 0){
                    quesContent = if(quesBody.isEmpty()){
                        if(quesContent.isEmpty()) "$sortIndex. $childAsk"
                        else "$quesContent<br>$sortIndex. $childAsk"
                    }else if(quesContent.isEmpty()) "${quesBody}<br>$sortIndex. $childAsk"
                    else "$quesContent<br>$sortIndex. $childAsk"
                }else if(sortIndexType == 1){
                    quesContent += "<br>$childAsk"
                }
            }
            quesContent += getHtmlAnalysisAll()
        }

        // Inline handlers in the HTML call clickFunction; prefixing them makes them reach the
        // bridge registered below under the name "Android".
        val htmlText = quesContent.replace("clickFunction", "Android.clickFunction")

        // HTML that contains a table is passed to setAsk with false, all other HTML with true.
        if(WebStyleUtils.hasTable(htmlText)) rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, htmlText,false)
        else rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, htmlText,true)

        // The bridge name "Android" must match the prefix used in htmlText and the name passed to
        // setWebImageClick.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(htmlText)), "Android")
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            // After the page loads, image click handlers are attached and isAddView is set.
            // Message 0 is posted 100 ms later, so a jump stored before loading, or position 0 by
            // default, is applied and every blank gets its answer.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view,"Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0,100)
            }
        })
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                //此处为页面滑动滑动到底部的代码实现
                Log.e("KWvA","已经到达地端" )
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                //此处为页面滑动滑动到顶部的代码实现
                Log.e("KWvA","已经到达顶端" )
            }

            // Recording t here lets the next jump animate from wherever the user has scrolled to.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                //此处为滑动变化的代码实现，t：竖直方向滑动的距离
                Log.e("KWvA","=======oldt========"+oldt )
                last_Y = t//记录下上一次的坐标，方便跳转时计算差值
            }
        })
    }
    /**
     * Methods called from page JavaScript. The WebView runs them on a background thread, not the
     * UI thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {

            activity.runOnUiThread{
                // position is an item sort index string. It is converted to a child position on
                // the UI thread before message 0 is sent.
                childVpPosition = QuesReviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(testPaperReviewInfor,position)
                handler.sendEmptyMessage(0)
            }
        }
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val list: MutableList<String> = ArrayList()
            list.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity,img)
        }
    }

    /**
     * Message 0 turns childVpPosition back into an item sort index and redraws the blanks.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    val handler = Handler {
        if (it.what == 0){
            jumpSortIndex = QuesReviewInforIndexHelp.ChildVpIndex_return_ItemSortIndex(testPaperReviewInfor,index_A,index_B,childVpPosition)
            showBlankView()
        }
        return@Handler false
    }
    private fun showBlankView() {
        // topHeight returns the blank's top offset in CSS pixels. This is scaled by density, and
        // half the web view height is subtracted so the blank ends up centred. Example: value
        // "300", scale 2 and height 800 give 600 - 400 = 200, animated from last_Y to 200 over 500
        // ms. value must parse as an Int, or toInt throws.
        val kWvHight = rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAskHeight()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).evaluateJavascript("javascript:topHeight('blank$jumpSortIndex')",object : ValueCallback<String>{
            override fun onReceiveValue(value: String?) {
                // 滚动到当前空位，使其处于可见区域中间
                current_Y = Math.round(value!!.toInt()*scale) - kWvHight/2
                val animator = ObjectAnimator.ofInt(rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAsk(), "scrollY",
                    last_Y, current_Y).setDuration(500)
                animator.start()


                // Keeping the target as last_Y lets back-to-back jumps chain without a visible
                // snap.
                last_Y = current_Y
            }
        })


        // This runs at once, without waiting for the scroll callback above. Every item of every
        // child is visited: the targeted blank gets the #ceebff styling, all others the
        // transparent styling, and each one has its answer written in.
        val childSize = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for(indexC in 0 until childSize){
            val blankSize = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).itemList.size
            for(indexD in 0 until blankSize){
                val itemSortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).itemList[indexD].itemSortIndex
                val itemAnswer = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,indexC).itemList[indexD].itemAnswer
                val newItemAnswer = ZenrerenMethod.getNewItemAnswer(itemAnswer, true)
                if(itemSortIndex == jumpSortIndex){

                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl("javascript:setBackGroundColor('blank${itemSortIndex}','#ceebff','5px','0px solid #ffffff')")
                }else{
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl("javascript:setBackGroundColor('blank${itemSortIndex}','#00000000','0px','1px solid #666666')")
                }
                showBlankItemAnswer(itemSortIndex,newItemAnswer)
            }
        }
    }
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        // Puts the answer in green, padded with five non-breaking spaces on each side. CR and LF
        // are escaped so the JavaScript string literal stays on one line.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl("javascript:CalledByJavaCodeWithPara('blank${itemSortIndex}','<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp${itemAnswer.replace("\r", "\\r").replace("\n", "\\n")}&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")
    }
    private fun showEvaluationCoefficient() {
        // The three coefficient values are shown exactly as stored in the question.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }
    /**
     * Public entry point for the host to jump to a blank. Before the page has loaded, the position
     * is only stored and applied by the post from onPageFinished.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition = QuesReviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(testPaperReviewInfor,itemSortIndex)
        if (isAddView){
            handler.sendEmptyMessageDelayed(0,100)
        }
    }

    /**
     * Builds one child's analysis block, using the aibk_no_analyze string when the analysis is
     * empty. The text column width is the screen width in dp minus 100, next to a 100-wide label.
     */
    private fun getHtmlAnalysisSingle(index_C: Int): String {
        var childAnalysis = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A, index_B, index_C).childAnalysis
        if(childAnalysis.isEmpty()) childAnalysis = activity.getString(R.string.aibk_no_analyze)
        val screenWidth = DensityUtils.getScreenWidth(activity)

        return  "<div>\n" +
                "    <p style=\"width:100;float: left;color:#00afff;\">【答案解析】</p>\n" +
                "    <div style=\"width: ${DensityUtils.px2dp(activity,screenWidth)-100};float: left;word-wrap: break-word;\">\n" +
                "      <p>$childAnalysis</p>\n" +
                "    </div>\n" +
                "  </div>"
    }
    /**
     * Joins analyses with <br>: a type 0 child adds its childAnalysis, and a type 1 child adds
     * each item's itemAnalysis prefixed with a bold sortIndex. Empty entries get the placeholder
     * text.
     */
    private fun getHtmlAnalysisAll(): String {
        var haveAnalysis = false
        var childAnalysis =""
        for(indexC in 0 until testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size){
            val sortIndexType = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A, index_B, indexC).sortIndexType
            if (sortIndexType==0){
                val childAnalysisContent = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A, index_B, indexC).childAnalysis
                if(childAnalysisContent.isEmpty()) {
                    childAnalysis = if (childAnalysis.isEmpty()) activity.getString(R.string.aibk_no_analyze)
                    else "$childAnalysis<br>${activity.getString(R.string.aibk_no_analyze)}"
                }else {
                    haveAnalysis = true
                    childAnalysis = if (childAnalysis.isEmpty()) childAnalysisContent
                    else "$childAnalysis<br>$childAnalysisContent"
                }
            }else if(sortIndexType==1){
                for(indexD in 0 until QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A, index_B, indexC).itemList.size){
                    val sortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A, index_B, indexC).itemList[indexD].sortIndex
                    val itemAnalysisContent = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A, index_B, indexC).itemList[indexD].itemAnalysis
                    if(itemAnalysisContent.isEmpty()){
                        childAnalysis = if (childAnalysis.isEmpty()) "<b>$sortIndex. </b>${activity.getString(R.string.aibk_no_analyze)}"
                        else "$childAnalysis<br><b>$sortIndex. </b>${activity.getString(R.string.aibk_no_analyze)}"
                    }else {
                        haveAnalysis = true
                        childAnalysis = if (childAnalysis.isEmpty()) "<b>$sortIndex. </b>$itemAnalysisContent"
                        else "$childAnalysis<br><b>$sortIndex. </b>$itemAnalysisContent"
                    }
                }
            }
            // This is checked after every child. While nothing non-empty has been seen, the text
            // is reset to a single placeholder, but earlier placeholders stay once content
            // appears. Example: type 0 children [empty, "X"] give "placeholder<br>X", and ["X",
            // empty] give "X<br>placeholder".
            if(!haveAnalysis) childAnalysis = activity.getString(R.string.aibk_no_analyze)
        }
        val screenWidth = DensityUtils.getScreenWidth(activity)

        return  "<div>\n" +
                "    <p style=\"width:100;float: left;color:#00afff;\">【答案解析】</p>\n" +
                "    <div style=\"width: ${DensityUtils.px2dp(activity,screenWidth)-100};float: left;word-wrap: break-word;\">\n" +
                "      <p>$childAnalysis</p>\n" +
                "    </div>\n" +
                "  </div>"
    }
    override fun onPause() {
        super.onPause()
        // Pausing stops audio when the fragment leaves the foreground; onDestroy below releases
        // the player.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }
    override fun onDestroy() {
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    /**
     * Used by paging containers: a swipe away pauses audio once the page has been visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }
    override fun onClick(v: View?) {
    }



}
