/*
 * Shows one question's evaluation page: the question body and every child's prompt in a web view,
 * plus a pager with one child fragment for each answer blank, and, for listening questions, an
 * audio bar and a foldable article. The first time the fragment becomes visible, it asks the
 * hosting activity for the question detail and waits for its listener. When the detail arrives,
 * showQuestionView fills the web view and the pager. When the page finishes loading, it posts
 * message 0 to handler. From then on, jumpSortIndex names the selected blank. It is changed by a
 * tap in the page (clickFunction) or by a page swipe (onPageSelected). Both paths end in
 * showBlankView, which scrolls to the selected blank, highlights it and writes the answers into
 * the page.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionPPT

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.EvaluationDeatilIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentParentPpt
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * PPT页面（父层）
 */
class QuesEvaluationFragmentPpt(private val activity: AppCompatActivity,val quesId:String,val startIndex:Int) : KBaseFragment(),View.OnClickListener{
    /**
     * Gives the inner JSInterface access to the constructor's activity.
     */
    val activity_2: AppCompatActivity get(){ return activity }
    /**
     * Holds one child fragment per blank, ordered by child and then by item within the child.
     */
    private var fragmentList: MutableList<Fragment>? = ArrayList()
    private var rootView:View?=null
    override fun createLayout(): Int = R.layout.aibk_fragment_model_splitlayout
    /**
     * The itemSortIndex of the selected blank. An empty value means nothing is selected yet, and
     * handler then falls back to the first item of the first child.
     */
    private var jumpSortIndex=""
    /**
     * Is false while handler moves the pager from code. This stops onPageSelected from treating
     * that move as a user swipe.
     */
    private var isHandSelf=true
    override fun initView(view: View?) {
        // Density factor used by showBlankView to turn the offset returned by the page into view
        // pixels.
        scale = resources.displayMetrics.density
        rootView=view
        // The loading indicator stays visible and the article panel stays hidden until the detail
        // arrives. Because the panel starts hidden, the first article-button click expands it.
        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility=View.VISIBLE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility=View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)
        rootView!!.findViewById<RelativeLayout>(R.id.RlChildAnswerTitle).visibility=View.GONE
    }
    /**
     * Stays false until the activity reports success. Each visible call before then posts another
     * fetch.
     */
    private var isGetQuesDetail=false
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !isGetQuesDetail){//父部件处于可视
            // The 500 ms delay runs before the activity is asked for the detail. The result comes
            // back only through the listener set here.
            Handler().postDelayed({
                val activitySelect: AibkSingleQuesEvaluationActivity? = getActivity() as AibkSingleQuesEvaluationActivity?
                activitySelect?.getSingleQuesEvaluation(quesId,startIndex)
                activitySelect?.setDetailListener(object :AibkSingleQuesEvaluationActivity.OnDetailListener{
                    override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                        quesEvaluationDetail=quesEvaluationDetailX
                        isGetQuesDetail=true
                        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility=View.GONE
                        showQuestionView(quesEvaluationDetail!!)
                    }

                    override fun getQuesDetailFaile() {
                    }

                })
            }, 500)
        }else{
            // Any change that is not a first, still-unloaded visible state stops playback,
            // including the fragment becoming hidden.
            pauseAudio()
        }
    }
    var quesEvaluationDetail: QuesEvaluationDetail?=null
    /**
     * Set to true only in onPageFinished.
     */
    private var isAddView=false
    @SuppressLint("SetJavaScriptEnabled")
    fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail){
        // An empty resource hides the whole information bar. Otherwise the bar shows the source,
        // and the score rate stays hidden.
        var sourcefromsStr=quesEvaluationDetail.resource
        if (sourcefromsStr.isEmpty()){
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility=View.GONE
        }else{
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility=View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $sourcefromsStr"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility=View.GONE
        }
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility=View.GONE
        // Starts from the question body and appends each child's prompt in list order, so the page
        // shows them as one document.
        var quesBodyAndChildAsk=quesEvaluationDetail.quesBody
        val childSize = quesEvaluationDetail.childList.size
        for (index in 0 until childSize){
            quesBodyAndChildAsk += quesEvaluationDetail.childList[index].childAsk
        }
        // Routes the page's click calls to the interface registered under the name "Android"
        // below, so a tap on a blank reaches JSInterface.clickFunction.
        val newHtmlContentHtml=quesBodyAndChildAsk.replace("clickFunction", "Android.clickFunction")
        //听力
        if(quesEvaluationDetail.typeNo=="x"){
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility=View.VISIBLE
            val timeLength=quesEvaluationDetail.quesAudio.timeLength
            val formatter = SimpleDateFormat("mm:ss", Locale.CHINA)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            // timeLength is taken as seconds and turned into milliseconds for an "mm:ss" format in
            // UTC, so there is no time-zone shift. For example, 95 becomes 95000 ms and shows as
            // "01:35".
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text=formatter.format(timeLength*1000)
            val article=quesEvaluationDetail.quesAudio.article
            var strHTML:String
            if(article.isEmpty()){
                strHTML=activity.getString(R.string.aibk_no_article)
            }else{
                strHTML=activity.resources.getString(R.string.aibk_yes_article, article)
            }
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<WebView>(R.id.WvArticle), strHTML, false)
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), newHtmlContentHtml,false)
            // After 300 ms, the article button is clicked from code, so onClick unfolds the
            // article panel, which starts hidden.
            Handler().postDelayed({rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).performClick()},300)
        }else{
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility=View.GONE
            // The last argument to showWebViewCssStyle is chosen by whether hasTable finds a table
            // in the HTML.
            if(WebStyleUtils.hasTable(newHtmlContentHtml)){
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), newHtmlContentHtml,false)
            }else{
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), newHtmlContentHtml,true)
            }
        }
        //数组中依次是图片URL，字符串截取
        val imageUrls = WebStyleUtils.returnImageUrlsFromHtml(newHtmlContentHtml)
        //注册供网页调用的JS接口
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, imageUrls), "Android")
        //网页加载完成后隐藏加载框并设置图片点击
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient=object : WebViewClient(){
            // The pager can only be moved to the selected blank once the page's scripts exist, so
            // message 0 is sent from here.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility=View.GONE
                WebStyleUtils.setWebImageClick(view,"Android")
                isAddView=true//网页加载完毕
                handler.sendEmptyMessage(0)
            }
        }
        //监听网页滚动
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object :KWebView.OnScrollChangeListener{
            // Keeps last_Y equal to the web view's scroll offset, so the next scroll animation
            // starts from where the user left the page.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                // t is the offset after this scroll step, so last_Y follows the live position.
                last_Y=t
            }
            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","已经到达顶端")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","已经到达地端")
            }
        })
        // Clearing first keeps the list from gaining duplicate pages if the detail is shown again.
        fragmentList!!.clear()
        // Makes one page for each item of each child. For example, children with 2 and 3 items
        // give 5 pages, and page 3 is child 1, item 0.
        for (indexA in 0 until childSize){
            val itemSize = quesEvaluationDetail.childList[indexA].itemList.size
            for (indexB in 0 until itemSize){
                (fragmentList as ArrayList<Fragment>).add(QuesEvaluationFragmentParentPpt(activity,quesEvaluationDetail,indexA,indexB))
            }
        }
        val fragmentPagerAdapter= KBaseFragmentPagerAdapter( childFragmentManager, fragmentList as ArrayList<Fragment>)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter=fragmentPagerAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Only user swipes reach this branch. The page position is mapped back to child and
            // item indexes, their itemSortIndex becomes the selection, and the page refreshes
            // after 500 ms.
            override fun onPageSelected(position: Int) {
                if (isHandSelf){
                    val tempIndexA = EvaluationDeatilIndexHelp.ChildVpIndex_return_IndexA(quesEvaluationDetail, position)
                    val tempIndexB = EvaluationDeatilIndexHelp.ChildVpIndex_return_IndexB(quesEvaluationDetail, position)
                    jumpSortIndex=quesEvaluationDetail.childList[tempIndexA].itemList[tempIndexB].itemSortIndex
                    Handler().postDelayed({showBlankView()},500)
                }
            }
        })
    }
    /**
     * An instance is exposed to page scripts as "Android". Its methods are called by the page, not
     * by Kotlin code.
     */
    inner class JSInterface(var  context: Context, var imageUrls: Array<String>?) {
        /**
         * 当JS调用clickFunction(position)方法时，在Java层执行相应的操作
         * @param position
         */
        //注意，参数一定是String类型的
        @JavascriptInterface
        fun clickFunction(position:String) {
            activity_2.runOnUiThread {//可以在子线程中调用此方法，万一遇到在子线程里，不立马去掉，先用东西运行，就用此方法
                jumpSortIndex=position
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        /**
         * JS调用的Android方法
         *
         * @param img
         * @param pos
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            // Logs the tapped image and its position, then shows it in an enlarged dialog over the
            // activity.
            val goodsImgList: MutableList<String?> = ArrayList()
            goodsImgList.add(img)
            Log.e("openImage","$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity_2,img)
        }
    }
    /**
     * Handles only message 0. It needs the detail and at least one child with one item when
     * nothing is selected. It refreshes the page for the selected blank, then moves the pager to
     * the matching page with isHandSelf turned off. isHandSelf is turned back on after 100 ms, so
     * the page change from this code is not taken as a swipe.
     */
    private val handler= android.os.Handler(android.os.Handler.Callback {
        if(it.what==0){
            if (jumpSortIndex.isEmpty()){
                jumpSortIndex=quesEvaluationDetail!!.childList[0].itemList[0].itemSortIndex
            }
            val indexA=EvaluationDeatilIndexHelp.ItemSortIndex_return_IndexA(quesEvaluationDetail!!,jumpSortIndex)
            showBlankView()
            isHandSelf=false
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).currentItem = EvaluationDeatilIndexHelp.ItemSortIndex_return_ChildVpIndex(quesEvaluationDetail!!, jumpSortIndex)
            Handler().postDelayed({ isHandSelf=true }, 100)
        }
        false
    })
    /**
     * Set from display density in initView.
     */
    private var scale=0f
    /**
     * The scroll offset where the next animation starts. It is updated both by user scrolling and
     * after each animation.
     */
    private var last_Y=0
    private var current_Y=0
    /**
     * 显示所有空样式
     */
    fun showBlankView(){
        // The height is read now and used later in the callback. Subtracting half of it centers
        // the blank vertically.
        var current_top=rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        // Asks the page for the top offset of the element named "blank" plus the escaped index.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("javascript:topHeight('blank" + jsString(jumpSortIndex) + "')", object : ValueCallback<String?> {
            override fun onReceiveValue(value: String?) {
                // If the result is null or not an integer, the callback returns without scrolling.
                val current_Y_Str: Int = value?.toIntOrNull() ?: return
                // Example: a result of 300 with a scale of 2 and a view height of 800 gives 600 -
                // 400 = 200. The web view then scrolls so the blank sits mid-view.
                current_Y=Math.round(current_Y_Str*scale)-current_top/2
                val animator =  ObjectAnimator.ofInt(rootView!!.findViewById<KWebView>(R.id.WvAsk),"scrollY", last_Y, current_Y);
                animator.setDuration(500).start();
                last_Y=current_Y
            }
        })

        // The items of every child are restyled and filled with answers.
        for(cIndex in 0 until quesEvaluationDetail!!.childList.size){
        // Every blank is restyled on each call. The selected one gets the highlight colour and
        // padding, and every other blank gets a transparent background with a thin border. Each
        // blank then receives its answer.
        var itemSize=quesEvaluationDetail!!.childList[cIndex].itemList.size
        for(zIndex in 0 until itemSize){
            var itemSortIndex=quesEvaluationDetail!!.childList[cIndex].itemList[zIndex].itemSortIndex
            var itemAnswer=quesEvaluationDetail!!.childList[cIndex].itemList[zIndex].itemAnswer
            if (itemSortIndex==jumpSortIndex){
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#ceebff','5px','0px solid #ffffff')");
            }else{
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#00000000','0px','1px solid #666666')")
            }
            showBlankItemAnswer(itemSortIndex,itemAnswer)
        }
        }
    }
    /**
     * Writes the answer into the blank's element as coloured text with non-breaking spaces on both
     * sides. The index and the answer both pass through jsString first.
     */
    private fun showBlankItemAnswer(itemSortIndex:String,itemAnswerStr: String) {
        //转义答案中的反斜杠和单引号，避免破坏JS字符串
        val escapedAnswer = jsString(itemAnswerStr)
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank${jsString(itemSortIndex)}','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">$escapedAnswer</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")
    }
    private fun jsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                sb.append(c)
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", c.toInt()))
            }
        }
        return sb.toString()
    }
    /**
     * The article button toggles the panel based on its current visibility and swaps the icon to
     * match.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IBtnArticle -> {
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility==View.GONE){
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView))
                }else{
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView))
                }
            }
            // Each tap builds a new AudioPlayer from the question's audio path and the audio bar's
            // views. Its listener sets the play speed back to the question's audioSpeed when child
            // audio stops.
            R.id.IvPlayOrPause -> { val quesAudioPath=quesEvaluationDetail!!.quesAudio.path
                audioPlayer = AudioPlayer(activity, rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause),rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress), rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime),rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime), quesAudioPath,object :AudioPlayer.ParentAudioListener{
                    override fun onStopChildAudioPlayer() {
                        //子级听力停止时，恢复题目设置的播放倍速
                        val audioSpeed = quesEvaluationDetail!!.audioSpeed
                        audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                    }
                })
            }
        }
    }
}
