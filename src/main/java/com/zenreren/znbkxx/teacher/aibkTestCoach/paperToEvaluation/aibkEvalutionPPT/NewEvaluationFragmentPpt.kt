/*
 * Shows one evaluated question with its stem and child questions rendered as HTML in the
 * comp_audio view, plus a ViewPager underneath holding one EvaluationFragmentParentPpt page per
 * item of each child question. The audio controls are shown only for listening questions (typeNo
 * "x"). jumpSortIndex names the blank that should be highlighted. It can be set by a swipe in the
 * pager, by a tap inside the HTML through the "Android" JavaScript interface, or by a caller
 * through fragmentJumpToSortIndex. Handler message 0 is the common path that applies it: it moves
 * the pager, highlights the blank and scrolls the WebView so the blank is centred. Page-load
 * completion (isAddView) gates external jumps, and isHandSelf stops the pager's own listener from
 * reacting while the code itself is switching pages.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionPPT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp.ChildVpIndex_return_IndexC
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp.ChildVpIndex_return_IndexD
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp.ItemSortIndex_return_ChildVpIndex
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp.getChildListBean
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT.EvaluationFragmentParentPpt
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import kotlinx.android.synthetic.main.aibk_fragment_common.view.*

class NewEvaluationFragmentPpt(val activity: AppCompatActivity,
                               val paperEvaluationInfor: PaperEvaluationInfor,
                               val index_A: Int,
                               val index_B: Int) : KBaseFragment(), View.OnClickListener{

    // One entry per item, added child question by child question and item by item, so this list
    // order is the page order of VpAnswer.
    private var fragmentList = mutableListOf<Fragment>()
    private var rootView: View? = null
    // itemSortIndex of the blank to highlight. It stays empty until a jump, a tap or a swipe sets
    // it, and the handler then falls back to the first item of the first child question.
    private var jumpSortIndex = ""
    // Start value for the next scroll animation. The scroll listener updates it on manual
    // scrolling and showBlankView updates it after each animation, so animations start from the
    // current position.
    private var last_Y = 0
    private var current_Y =0
    // Screen density, used to turn the CSS offset returned by topHeight into pixels.
    private var scale = 0f
    // Set once the HTML has finished loading; before that, fragmentJumpToSortIndex only stores the
    // index and the page-load callback applies it.
    private var isAddView = false
    // Set on the first time the fragment becomes visible, so audio is paused on hide only after
    // the fragment has been shown.
    private var loadFinish = false
    // Cleared while setCurrentItem runs from the handler, so onPageSelected does not overwrite
    // jumpSortIndex or schedule a second showBlankView.
    private var isHandSelf = true

    // Message 0 is the only message handled; it syncs pager, highlight and scroll to
    // jumpSortIndex.
    private val handler = Handler(Handler.Callback {
        when (it.what) {
            0 -> {
                if (jumpSortIndex.isEmpty())
                    jumpSortIndex = getChildListBean(paperEvaluationInfor, index_A, index_B, 0).itemList[0].itemSortIndex
                //根据ItemSortIndex，得到子问题索引
                val vpIndex = ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor, jumpSortIndex)
                //显示空白项
                showBlankView()
                isHandSelf = false
                rootView!!.VpAnswer.setCurrentItem(vpIndex)
                //确保viewpager滚到到指定子问题之后，再设置isHandSelf = true
                Handler().postDelayed({
                    isHandSelf = true
                },100)
            }
        }
        // Returning false lets the message continue to the Handler's own handleMessage, which does
        // nothing here.
        false
    })

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }


    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        //设置没有音频
        rootView!!.comp_audio.audioVisible(View.GONE)
        //题号标题栏不可见
        rootView!!.RlChildAnswerTitle.visibility = View.GONE
        //显示问题界面
        showQuestionView()
    }

    //显示问题界面
    private fun showQuestionView() {
        //批阅指导按钮可见
        rootView!!.RlEvaluationButtonView.visibility = View.VISIBLE
        rootView!!.BtnEvaluationQues.setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView!!.BtnEvaluationQues)
        //不可见题目评估内容
        rootView!!.RlQuesAssessment.visibility = View.GONE
        //来源
        val resource = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
        // source.
        if (resource.isEmpty()) {
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        }else {
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
        }
        //得分率
        var scoreRate = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        // "--" is shown as it is; any other value gets a percent sign, e.g. "85" becomes "85%".
        if (scoreRate != "--")
            scoreRate += "%"
        rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvScoreRate).text = "得分率: $scoreRate"


        //拼接题干和子问题部分的内容
        var stem = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody
        val childAnswerListSize = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (j in 0 until childAnswerListSize) {
            //子问题描述
            val childAsk = getChildListBean(paperEvaluationInfor, index_A, index_B, j).childAsk
            stem += childAsk
        }
        var stemAndChildAnswer = stem

        stemAndChildAnswer = stemAndChildAnswer.replace("clickFunction", "Android.clickFunction")

        //如果 typeNo 为 x 表示为听力题,需要播放听力音频文件
        if (paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].typeNo == "x") {
            rootView!!.comp_audio.audioVisible(View.VISIBLE)
            //听力url
            val audioUrl = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            val audioSpeed = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val quesGuidance = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
            rootView!!.comp_audio.setMediaPath(audioUrl)
            rootView!!.comp_audio.setIntroduction(quesGuidance)
            rootView!!.comp_audio.setPlaySpeed(audioSpeed.toFloat())
            //听力原文
            val articleStr = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            // An empty transcript shows the "no article" string; otherwise the transcript is
            // formatted into the "yes article" string.
            val audioArticle = if (articleStr.isEmpty()) activity.getString(R.string.aibk_no_article)
            else activity.resources.getString(R.string.aibk_yes_article, articleStr)
            rootView!!.comp_audio.setArticle(activity, audioArticle, false)
            //显示题干及子问题内容
            rootView!!.comp_audio.setAsk(activity, stemAndChildAnswer, false);
        } else {
            //隐藏听力布局
            rootView!!.comp_audio.audioVisible(View.GONE)
            // 如果含有 <table> 使用 H5 默认排版，否则使用自适应排版，
            if (WebStyleUtils.hasTable(stemAndChildAnswer)) {
                //显示题干及子问题内容
                rootView!!.comp_audio.setAsk(activity, stemAndChildAnswer, false);
            } else {
                //显示题干及子问题内容
                rootView!!.comp_audio.setAsk(activity, stemAndChildAnswer, true);
            }

        }

        rootView!!.comp_audio.addJavascriptInterface(JSInterface(activity,WebStyleUtils.returnImageUrlsFromHtml(stemAndChildAnswer)),"Android")
        rootView!!.comp_audio.setWebClient(object:WebViewClient(){
            // Each finished load marks the view as ready and sends message 0, which applies any
            // jumpSortIndex stored earlier or the default first item.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view,"Android")
                isAddView = true
                handler.sendEmptyMessage(0)
            }
        })

        rootView!!.comp_audio.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            // Tracks manual scrolling so the next animation starts from where the user left the
            // WebView.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                last_Y = t
            }
        })

        // 添加fragment

        fragmentList.clear()
        //每个子问题的每个小项增加一个Fragment
        for (j in 0 until childAnswerListSize) {
            //每个子问题Fragment子个数
            val singleItemFragmentSize = getChildListBean(paperEvaluationInfor, index_A, index_B, j).itemList.size
            for (k in 0 until singleItemFragmentSize) {
                fragmentList.add(EvaluationFragmentParentPpt(activity,paperEvaluationInfor, index_A, index_B, j, k))
            }
        }
        //设置Vp
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.VpAnswer.adapter = adapter
        rootView!!.VpAnswer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Runs only for user swipes: it maps the page position back to child index c and
                // item index d to find that item's itemSortIndex.
                if (isHandSelf) {
                    //根据vp索引，得到题号索引c,d
                    val indexC = ChildVpIndex_return_IndexC(paperEvaluationInfor, index_A, index_B, position)//题号索引c
                    val indexD = ChildVpIndex_return_IndexD(paperEvaluationInfor, index_A, index_B, position)//题号索引d
                    jumpSortIndex = getChildListBean(paperEvaluationInfor, index_A, index_B, indexC).itemList[indexD].itemSortIndex
                    // The highlight and scroll wait 500 ms after the page is selected.
                    Handler().postDelayed({
                        //显示空白项
                        showBlankView()
                    },500)
                }
            }
        })

    }

    // Does two things: it scrolls the WebView to the selected blank, then recolours every blank
    // and writes its answer.
    private fun showBlankView() {
        //WebView的高度
        val kWv_Height = rootView!!.comp_audio.getWvAskHeight()
        // The element id is "blank" plus the sort index, e.g. jumpSortIndex "3" targets blank3.
        val jsUrl = "javascript:topHeight('blank$jumpSortIndex')"
        rootView!!.comp_audio.evaluateJavascript(jsUrl, object: ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                //WebView需要滚动到的位置
                current_Y = Math.round((value?.toIntOrNull() ?: return) * scale) - kWv_Height / 2
                // Animates the inner WebView's scrollY over 500 ms, from last_Y to the target.
                val objectAnimator: ObjectAnimator = ObjectAnimator.ofInt(rootView!!.comp_audio.getWvAsk(), "scrollY", last_Y, current_Y).setDuration(500)
                objectAnimator.start()
                last_Y = current_Y
            }
        })

        val childAnswerListSize = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (j in 0 until childAnswerListSize) {
            //每个子问题Fragment子个数
            val size = getChildListBean(paperEvaluationInfor, index_A, index_B, j).itemList.size
            for (k in 0 until size) {
                //设置背景颜色
                val itemSortIndex = getChildListBean(paperEvaluationInfor, index_A, index_B, j).itemList[k].itemSortIndex
                val itemAnswer = getChildListBean(paperEvaluationInfor, index_A, index_B, j).itemList[k].itemAnswer

                // The selected blank gets a light blue background with 5px padding and no visible
                // border; every other blank is transparent with a 1px grey border.
                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.comp_audio.loadUrl("javascript:setBackGroundColor('blank$itemSortIndex','#ceebff','5px','0px solid #ffffff')")
                } else {
                    rootView!!.comp_audio.loadUrl("javascript:setBackGroundColor('blank$itemSortIndex','#00000000','0px','1px solid #666666')")
                }
                //添加空白项
                showBlankItemAnswer(itemSortIndex, itemAnswer)
            }
        }
    }

    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        //展示空白项，答案按纯文本进行HTML编码，反斜杠和单引号需转义，避免破坏JS字符串
        val encodedAnswer = TextUtils.htmlEncode(itemAnswer).replace("\\", "\\\\").replace("'", "\\'")
        // The answer is shown in green between five non-breaking spaces on each side, and the
        // whole string is placed inside a single-quoted JS argument.
        var answerStr = "&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">$encodedAnswer</font>&nbsp&nbsp&nbsp&nbsp&nbsp "
        rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','$answerStr')")
    }

    //外部调用
    fun fragmentJumpToSortIndex(itemSortIndex: String){
        jumpSortIndex = itemSortIndex
        if(isAddView) {
            handler.sendEmptyMessageDelayed(0,100)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnEvaluationQues -> {
                //跳转到批阅指导详情页
                JumpActivityHelp.goToCommentDetailActivity(activity, paperEvaluationInfor, index_A, index_B)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        rootView!!.comp_audio.pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView!!.comp_audio.releaseMusic()
    }


    // Pauses audio when the fragment is hidden in the pager, but only after it has been visible
    // once.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser)
            loadFinish = true
        if (!isVisibleToUser and loadFinish) {
            rootView!!.comp_audio.pauseMusic()
        }
    }

    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            // JavaScript bridge methods are called off the UI thread, so the state change and the
            // message are posted to the UI thread.
            activity.runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessageDelayed(0,100)
            }
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageList: MutableList<String> = ArrayList()
            imageList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")

            ShowDialogTools.showBigImageDialog(activity,img)
        }
    }
}
