/*
 * Shows one evaluated question from paperEvaluationInfor, picked by index_A and index_B, in a
 * split layout. It fills in the source and score rate and renders the question HTML in a WebView;
 * listening types also get an audio bar and a collapsible article. Each child item gets its own
 * EvaluationFragmentParentXzt page in a ViewPager, with a counter refreshed on every page change.
 * A child that starts audio pauses the parent player, and the parent player pauses the last such
 * child. Jumps to a child page go through handler message 0, which fires only after the question
 * WebView has loaded.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionXZT

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesDetailEval
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEval
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeEval
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT.EvaluationFragmentParentXzt
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import kotlinx.android.synthetic.main.aibk_fragment_model_splitlayout.view.*

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The two indices select typeList[index_A], and inside it quesDetailList[index_B] and
 * quesList[index_B]; every lookup below casts these entries to TypeEval, QuesDetailEval and
 * QuesEval.
 */
class EvaluationFragmentXzt(  val activity: AppCompatActivity,
                              val paperEvaluationInfor: PaperEvaluationInfor,
                              val index_A:Int,
                              val index_B:Int) : KBaseFragment(),View.OnClickListener {

    /**
     * Set in initView; every later use dereferences it with !!, so those paths must run after
     * initView.
     */
    private var rootView:View?=null
    /**
     * Holds one page per childList entry in the same order, so page m matches child m;
     * setMenuVisibility relies on this.
     */
    private var fragmentList:MutableList<Fragment>?= mutableListOf()
    /**
     * Stays null until a child page reports playback, then keeps the most recent child player.
     */
    var childAudioPlayerY: ChildAudioPlayer?=null//知道父布局有播放音频，暂停我
    /**
     * Becomes true only in onPageFinished; before that fragmentJumpToSortIndex just stores the
     * target, and the load's own message applies it.
     */
    private var isAddView:Boolean=false
    /**
     * Zero-based child page index, shown to the user as position + 1.
     */
    private var childVpPosition:Int=0
    /**
     * Message 0 scrolls VpAnswer to childVpPosition with animation and redraws the counter;
     * returning false lets the Handler's own handleMessage run as well.
     */
    private val handler: Handler = Handler(Handler.Callback { msg ->
        if(msg.what==0){
            rootView!!.VpAnswer.setCurrentItem(childVpPosition,true)
            showChildVpInfor()
        }
        false
    })

    override fun initView(view: View?) {
        rootView=view
        // Starts collapsed, so the first IBtnArticle click expands it, including the automatic
        // click posted for listening questions.
        rootView!!.RlArticleView.visibility=View.GONE

        rootView!!.IvPlayOrPause.setOnClickListener(this)//播放音频
        rootView!!.IBtnArticle.setOnClickListener(this)//展开文章

        showQuestionView()

    }
    private fun showQuestionView(){//展示题目

        rootView!!.RlEvaluationButtonView.visibility=View.VISIBLE
        rootView!!.BtnEvaluationQues.setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView!!.BtnEvaluationQues)
        rootView!!.RlQuesAssessment.visibility=View.GONE
        //题目来源
        val string:String=
            ((paperEvaluationInfor.typeList[index_A]as TypeEval).
            quesDetailList[index_B]as QuesDetailEval).resource
        // INVISIBLE rather than GONE, so an empty source still keeps its space in the row.
        if(string.isEmpty()){
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).visibility=View.INVISIBLE
        }else{
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).visibility=View.VISIBLE
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).text="来源: $string"
        }


        var scoreRate:String=
            ((paperEvaluationInfor.typeList[index_A]as TypeEval).
            quesList[index_B]as QuesEval).scoreRate
        // "--" means no rate and is shown as is; any other value gets a percent sign, e.g. "85"
        // becomes "得分率: 85%".
        if (!(scoreRate=="--")){
            scoreRate="$scoreRate%"
        }
        rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvScoreRate).text="得分率: $scoreRate"
        //typeNo 为 L、E、F 时题目带音频
        val typeNo:String=
            ((paperEvaluationInfor.typeList[index_A]as TypeEval).
            quesDetailList[index_B]as QuesDetailEval).typeNo
        //如果是听力
        if(typeNo=="L"||typeNo=="E"||typeNo=="F"){
            //音频TimeLength
            val timeTotal:Int=
                ((paperEvaluationInfor.typeList[index_A]as TypeEval).
                quesDetailList[index_B]as QuesDetailEval).quesAudio.timeLength
            @SuppressLint("SimpleDateFormat")
            val sdfTimeCurrent=SimpleDateFormat("mm:ss", Locale.CHINA)
            // UTC makes the milliseconds format as a plain duration: timeLength 95 seconds gives
            // 95000 ms, shown as "01:35".
            sdfTimeCurrent.timeZone = TimeZone.getTimeZone("UTC")

            rootView!!.TvAudioTotalTime.text=sdfTimeCurrent.format(timeTotal*1000)
            rootView!!.RlAudioPlayer.visibility=View.VISIBLE//展示音频列表

            val article:String=
                ((paperEvaluationInfor.typeList[index_A]as TypeEval).
                quesDetailList[index_B]as QuesDetailEval).quesAudio.article
            // An empty article shows the aibk_no_article text; otherwise the article is inserted
            // into the aibk_yes_article format string.
            val articleHtml:String=if(article.isEmpty()){
                activity.getString(R.string.aibk_no_article)
            }else{
                activity.resources.getString(R.string.aibk_yes_article,article)
            }

            WebStyleUtils.showWebViewCssStyle(activity,rootView!!.WvArticle,articleHtml,false)

            // Question HTML that contains a table is passed with false as the last argument of
            // showWebViewCssStyle, and any other HTML with true.
            val quesHtml:String=
                ((paperEvaluationInfor.typeList[index_A]as TypeEval).
                quesDetailList[index_B]as QuesDetailEval).quesBody
            //判断是否含有表格
            if(WebStyleUtils.hasTable(quesHtml)){
                WebStyleUtils.showWebViewCssStyle(activity,rootView!!.WvAsk,quesHtml,false)
            }else{
                WebStyleUtils.showWebViewCssStyle(activity,rootView!!.WvAsk,quesHtml,true)
            }
            // The interface name "Android" matches the name later passed to setWebImageClick,
            // which lets page script reach openImage.
            rootView!!.WvAsk.addJavascriptInterface(
                JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesHtml)),"Android")

            // After 300 ms it simulates a tap on the article button; since the panel starts GONE,
            // this expands the article for listening questions.
            Handler().postDelayed(Runnable {
                rootView!!.IBtnArticle.performClick()
            },300)


        }else{
            //如果是非听力
            rootView!!.RlAudioPlayer.visibility=View.GONE
            val quesHtml:String=
                ((paperEvaluationInfor.typeList[index_A]as TypeEval).
                quesDetailList[index_B]as QuesDetailEval).quesBody
            //判断是否含有表格
            if(WebStyleUtils.hasTable(quesHtml)){
                WebStyleUtils.showWebViewCssStyle(activity,rootView!!.WvAsk,quesHtml,false)
            }else{
                WebStyleUtils.showWebViewCssStyle(activity,rootView!!.WvAsk,quesHtml,true)
            }
            //图片点击回调
            rootView!!.WvAsk.addJavascriptInterface(
                JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesHtml)),"Android")

        }

        // Once the page is drawn, this hides the loading view and wires image clicks. It sets
        // isAddView, then sends message 0 after 100 ms so the stored or default child page is
        // applied and the counter is drawn.
        rootView!!.WvAsk.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //网页渲染好后移除加载视图
                rootView!!.RlWebLoading.visibility=View.GONE
                WebStyleUtils.setWebImageClick(view,"Android")
                isAddView=true
                handler.sendEmptyMessageDelayed(0,100)
            }
        }

        // These callbacks only log the scroll position.
        rootView!!.WvAsk.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener{
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                //已经达到底端
                Log.e("KWvA","已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                //已经达到顶端
                Log.e("KWvA","已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","=======oldt========$oldt")
            }
        })

        // Cleared before rebuilding so a repeated initView does not append duplicate pages.
        fragmentList!!.clear()
        val childListBeanLists =
            ((paperEvaluationInfor.typeList[index_A]as TypeEval).
            quesDetailList[index_B]as QuesDetailEval).childList
        // Each child index i gets a page bound to the same indices; an empty childList leaves the
        // pager with no pages.
        for(i in childListBeanLists.indices){
            val evaluationFragmentParentXzt =
                EvaluationFragmentParentXzt(activity,paperEvaluationInfor,index_A,index_B,i)
            evaluationFragmentParentXzt.setChildAudioListener(object : EvaluationFragmentParentXzt.OnChildAudioListener{
                // runOnUiThread makes pauseAudio run on the main thread, whichever thread the
                // child reports from.
                override fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerY=childAudioPlayer
                    activity.runOnUiThread(object : Runnable{
                        override fun run() {
                            pauseAudio()
                        }
                    })

                }
            })
            fragmentList!!.add(evaluationFragmentParentXzt)
        }
        // childFragmentManager is used because the pages are nested inside this fragment.
        val vpAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList!!)
        rootView!!.VpAnswer.adapter=vpAdapter
        rootView!!.VpAnswer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Keeps childVpPosition in step with swipes, so the counter matches the visible page.
            override fun onPageSelected(position: Int) {
                childVpPosition=position
                showChildVpInfor()
            }
        })

    }

    /**
     * With 4 children and childVpPosition 1, the count string gets 4 and the current string gets 2
     * and 4; Html.fromHtml renders any markup in those resources.
     */
    private fun showChildVpInfor(){
        //题目总数count{position}/{count}
        val childListBeanLists =
            ((paperEvaluationInfor.typeList[index_A]as TypeEval).
            quesDetailList[index_B]as QuesDetailEval).childList
        val count:Int=childListBeanLists.size
        rootView!!.TvChildAnswerCount.text=Html.fromHtml(
            getString(R.string.aibk_xzt_child_count,count))
        //设置题目当前/设置当前页
        rootView!!.TvChildAnswerCurrent.text=Html.fromHtml(
            getString(R.string.aibk_current_child_vp,childVpPosition+1,count))
    }

    override fun onClick(v: View?) {

        when(v?.id){
            R.id.BtnEvaluationQues->{//查看讲评
                JumpActivityHelp.goToCommentDetailActivity(activity,paperEvaluationInfor,index_A,index_B)
            }
            // Which way to toggle depends on whether the panel is GONE; the icon shows the close
            // image while the panel is expanded.
            R.id.IBtnArticle->{//展开文章
                //文章展开与折叠
                if (rootView!!.RlArticleView.visibility == View.GONE) {
                    rootView!!.IBtnArticle.setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(rootView!!.RlArticleView)
                } else {
                    rootView!!.IBtnArticle.setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(rootView!!.RlArticleView)
                }
            }
            // Each tap builds a new AudioPlayer for the question's audio path and stores it in
            // audioPlayer. Its callback pauses the last child player and sets the question's
            // audioSpeed, e.g. 1.5 becomes 1.5f.
            R.id.IvPlayOrPause->{//音频播放/音频暂停
                val path:String=
                    ((paperEvaluationInfor.typeList[index_A]as TypeEval).
                    quesDetailList[index_B]as QuesDetailEval).quesAudio.path
                audioPlayer = AudioPlayer(
                    activity,
                    rootView!!.IvPlayOrPause,
                    rootView!!.SeekBarProgress, rootView!!.TvAudioCurrentTime,
                    rootView!!.TvAudioTotalTime,path,object : AudioPlayer.ParentAudioListener{
                        override fun onStopChildAudioPlayer() {
                            //知道父布局有播放音频，暂停我
                            if(childAudioPlayerY!=null){
                                childAudioPlayerY!!.pauseChildAudio()
                            }

                            //--------------------------------------------------------
                            //父布局播放音频时，按题目设定的倍速播放
                            val audioSpeed:Double=
                                ((paperEvaluationInfor.typeList[index_A]as TypeEval).
                                quesDetailList[index_B]as QuesDetailEval).audioSpeed
                            audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                            //--------------------------------------------------------
                        }
                    })
            }
        }
    }


    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * 跳转到固定位置
     */
    fun fragmentJumpToSortIndex(itemSortIndex:String) {

        // Turns the sort index into a child page position; until the WebView has loaded, only the
        // position is stored.
        childVpPosition= PaperEvaluationInforIndexHelp.
                ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor, itemSortIndex)

        if(isAddView){
            handler.sendEmptyMessageDelayed(0,100)
        }
    }


    /**
     * Runs on every visibility change, whether shown or hidden. It pauses the parent audio, then
     * pauses each child page whose child audio path is not empty.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        //让音频停下来
        pauseAudio()
        val childListBeanLists =
            ((paperEvaluationInfor.typeList[index_A]as TypeEval).
            quesDetailList[index_B]as QuesDetailEval).childList

        for (m in childListBeanLists.indices){

            val childAudio =
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor,index_A,index_B,m).childAudio
            if(childAudio.path.isNotEmpty()){

                // The size check skips pausing while pages are not built yet; otherwise
                // fragmentList[m] is the page for child m.
                if(fragmentList!!.size>0){
                    //暂停子题音频
                    (fragmentList!![m]as EvaluationFragmentParentXzt).pauseChildAudio()
                }
            }

        }
    }

    inner class JSInterface(var context: Context, var imageUrls:Array<String>? ){
        @JavascriptInterface
        fun clickFunction(position: String) {
        }
        @JavascriptInterface
        fun openImage(img: String,pos:Int)
        {
            //图片路径，没用
            val imageUrls:MutableList<String> = ArrayList()

            imageUrls.add(img)
            //点击的是第几个图片
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }


    /**
     * Removes any pending message 0 so the handler cannot reach rootView after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
