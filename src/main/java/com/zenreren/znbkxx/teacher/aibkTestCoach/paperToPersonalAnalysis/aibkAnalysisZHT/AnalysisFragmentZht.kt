/*
 * Shows one composite question in two parts: its stem is HTML in a WebView, and each sub-question
 * is a page in a ViewPager of child fragments chosen by answer type. For fill-in-the-blank stems
 * (type 32), it also writes each blank's student answer and correct answer into the page through
 * JavaScript. initView calls showQuestionView, which loads the HTML and builds the pager. When the
 * page finishes loading, message 0 is posted; its handler updates the header, moves the pager and
 * fills blanks. Jumps arrive from fragmentJumpToSortIndex or from page clicks routed through
 * JSInterface, and both share jumpSortIndex and childVpPosition.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import kotlinx.android.synthetic.main.aibk_fragment_model_splitlayout.view.*

class AnalysisFragmentZht(private val activity: AppCompatActivity, val paperPerAnalysisInfor: PaperPerAnalysisInfor, val index_A: Int, val index_B: Int) : KBaseFragment() {
    // Assigned in initView; every other method reads it, so none may run before initView.
    private lateinit var rootView: View
    // Screen density, used to turn the CSS-pixel Y offset returned by the page script into device
    // pixels.
    private var scale = 0f
    // Latest vertical scroll of WvAsk, set by the scroll listener and after each animated scroll;
    // it is the start value of the next scroll animation.
    private var last_Y = 0
    private var current_Y = 0

    // Sort index of the blank to highlight and scroll to; empty means no target yet, so the
    // handler then picks the first item of child 0.
    var jumpSortIndex = ""
    // Index of the child page shown, updated by page swipes, external jumps and clicks inside the
    // page.
    var childVpPosition = 0
    private val fragmentList: MutableList<Fragment> = ArrayList()
    // Becomes true once the stem page has loaded; before that, jumps only record their target and
    // the load-finished message applies it.
    private var isAddView = false

    // Created without an explicit looper, so it runs on the looper of the creating thread; only
    // message 0 is acted on.
    private val handler = Handler(Handler.Callback {
        if (it.what == 0) {
            if (jumpSortIndex.isEmpty()) {
                // With no jump requested, the first item of child 0 becomes the target blank.
                jumpSortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).itemList[0].itemSortIndex
            }
            showChildVpInfor()
            rootView.VpAnswer.setCurrentItem(childVpPosition, true)
            // Blanks exist in the page only when child 0 is a blank type, because only then is its
            // childAsk loaded as the stem.
            if (AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).childAnswerType == 32) {
                showBlankView() //填空回答情况交给Js写入
            }
        }
        false
    })

    override fun onDestroyView() {
        // Drops a pending delayed message 0 so it cannot touch views after they are destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }


    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view!!

        // This layout is shared; the audio and article areas are not used for this question type.
        view.RlAudioPlayer.visibility = View.GONE
        view.RlArticleView.visibility = View.GONE

        showQuestionView()
    }


    private fun showQuestionView() {
        val questionSource = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source hides the whole information bar.
        if (questionSource.isEmpty()) {
            rootView.IncludeQuesInformationView.visibility = View.GONE
        } else {
            rootView.IncludeQuesInformationView.visibility = View.VISIBLE
            rootView.IncludeQuesInformationView.TvSourceFrom.text = "来源: $questionSource"
            rootView.IncludeQuesInformationView.TvScoreRate.visibility = View.GONE
        }

        rootView.RlQuesAssessment.visibility = View.GONE

        //题目显示
        var questionContent = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // For blank-type questions the stem is child 0's childAsk, which holds the blanks, instead
        // of quesBody.
        if (AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).childAnswerType == 32) {
            questionContent = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).childAsk
        }
        //网页中的点击事件交给Android接口处理
        questionContent=questionContent.replace("clickFunction", "Android.clickFunction");
        //网页是否含有表格
        if (WebStyleUtils.hasTable(questionContent)) {
            WebStyleUtils.showWebViewCssStyle(activity, rootView.WvAsk, questionContent, false)
        } else {
            WebStyleUtils.showWebViewCssStyle(activity, rootView.WvAsk, questionContent, true)
        }
        // On load, this hides the spinner, marks the page ready and posts message 0 after 100 ms.
        rootView.WvAsk.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView.RlWebLoading.visibility = View.GONE
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        // The name "Android" must match the prefix inserted into the HTML above.
        rootView.WvAsk.addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(questionContent)), "Android")


        // Tracking the user's scroll lets the next animated scroll start from where the user left
        // off.
        rootView.WvAsk.setOnScrollChangeListener(object :KWebView.OnScrollChangeListener{
            override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
                Log.e("KWvA", "=======oldt========$oldY")
                last_Y = y
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }
        })

        //题目分页设置
        fragmentList.clear()
        val childQuesCount = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // Each child with type 1, 2, 4 or 32 gets one page; other types add no page.
        for (childIndex in 0 until childQuesCount) {
            when (AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, childIndex).childAnswerType) {
                1 -> //选择题
                    fragmentList.add(AnalysisFragmentParentXzt(activity, paperPerAnalysisInfor, index_A, index_B, childIndex))
                2, 4 -> //问答题,论述题
                    fragmentList.add(AnalysisFragmentParentJdt(activity, paperPerAnalysisInfor, index_A, index_B, childIndex))
                32 -> //填空题
                    fragmentList.add(AnalysisFragmentParentPpt(activity, paperPerAnalysisInfor, index_A, index_B, childIndex))
            }
        }

        val analysisFragmentPagerAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView.VpAnswer.adapter = analysisFragmentPagerAdapter
        rootView.VpAnswer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // A swipe keeps childVpPosition in sync and refreshes the header text.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    private fun showChildVpInfor() {
        val itemAnswerType = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, childVpPosition).childAnswerType
        val childQuesCount = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size

        when (itemAnswerType) {
            32 -> {
                rootView.TvChildAnswerCount.text = "从下面选项中挑合适的选项"
                rootView.TvChildAnswerCurrent.visibility = View.GONE
            }
            1 -> {
                val answerCount = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, childVpPosition).itemList.size
                rootView.TvChildAnswerCount.text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, answerCount))
                rootView.TvChildAnswerCurrent.visibility = View.VISIBLE
            }
            2, 4 -> {
                // When child 0 is a blank stem, the question is a passage, so answer-type children
                // show a reading prompt instead of an item count.
                if (AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).childAnswerType == 32) {
                    rootView.TvChildAnswerCount.text = "阅读短文回答下面的问题"
                    rootView.TvChildAnswerCurrent.visibility = View.GONE
                } else {
                    //获取问题数量
                    val answerCount = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, childVpPosition).itemList.size
                    rootView.TvChildAnswerCount.text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, answerCount))
                    rootView.TvChildAnswerCurrent.visibility = View.VISIBLE
                }
            }
        }

        // For example, the second of three children formats the string with 2 and 3.
        rootView.TvChildAnswerCurrent.text = Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, childQuesCount))
    }




    // Needs a loaded page that defines topHeight, setBackGroundColor and CalledByJavaCodeWithPara.
    fun showBlankView(){

        /**
         * Step1:设置选择空白填写项
         */
        val frameHeight=rootView.WvAsk.height
        // The callback runs asynchronously with the script's result. For example, a value of 400
        // with scale 2 and a frame height of 600 gives 800 - 300 = 500, which centres the blank
        // vertically.
        rootView.WvAsk.evaluateJavascript("javascript:topHeight('blank${jumpSortIndex}')", ValueCallback<String> { value ->
            /**
             * 回调方法可看到填空点位的Y轴坐标
             */
            val floatY=value!!.toInt()

            current_Y = Math.round(floatY * scale)-frameHeight/2
            // The animation runs from the last known scroll to the new target over 500 ms.
            val animator = ObjectAnimator.ofInt(rootView.WvAsk, "scrollY", *intArrayOf(last_Y, current_Y))
            animator.duration = 500
            animator.start()
            last_Y=current_Y
        })

        /**
         * Step2:填写学生回答
         */
        for (j in 0 until AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).itemList.size){
            val itemSortIndex=AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).itemList[j].itemSortIndex

            val stuAnswer =paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].itemList[j].stuAnswer


            val rightAnswer =AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).itemList[j].itemAnswer


            // The target blank gets a light blue background and padding; other blanks are
            // transparent with a grey border.
            if (itemSortIndex==jumpSortIndex){
                rootView.WvAsk.loadUrl("javascript:setBackGroundColor('blank${itemSortIndex}','#ceebff','5px','0px solid #ffffff')")
            }else{
                rootView.WvAsk.loadUrl("javascript:setBackGroundColor('blank${itemSortIndex}','#00000000','0px','1px solid #666666')")
            }

            showBlankItemAnswer(itemSortIndex,rightAnswer,stuAnswer)
        }
    }


    private fun showBlankItemAnswer(itemSortIndex:String,rightAnswer:String,stuAnswer:String){
        //正确答案转义后再写入脚本
        val rightAnswerJs = rightAnswer.replace("\\", "\\\\").replace("'", "\\'")
        // An exact string match counts as correct and is shown in green only.
        if (rightAnswer==stuAnswer){ //回答正确,绿色展示
            rootView.WvAsk.loadUrl("javascript:CalledByJavaCodeWithPara('blank${itemSortIndex}','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${rightAnswerJs}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")
        }else{//错误,答案-正确
            // A blank left unanswered shows the not-submitted text in red, then the correct answer
            // in green parentheses.
            if (stuAnswer.isEmpty()){
                val noSubmit = activity.getString(R.string.aibk_analysis_xz_no_stuanswer)
                rootView.WvAsk.loadUrl("javascript:CalledByJavaCodeWithPara('blank${itemSortIndex}','&nbsp&nbsp<font color=\"#ff0000\">${noSubmit}</font><font color=\"#00b30d\">(${rightAnswerJs})</font>&nbsp&nbsp ')")
            }else{
                //学生答案转义后再写入脚本
                rootView.WvAsk.loadUrl("javascript:CalledByJavaCodeWithPara('blank${itemSortIndex}','&nbsp&nbsp<font color=\"#ff0000\">${TextUtils.htmlEncode(stuAnswer)}</font><font color=\"#00b30d\">(${rightAnswerJs})</font>&nbsp&nbsp ')")
            }
        }
    }


    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Maps the sort index to its child page; only the blank child at index 0 keeps the index
        // as the highlight target.
        childVpPosition = AnalysisInforIndexHelp.ItemSortIndex_return_IndexC(paperPerAnalysisInfor, itemSortIndex)
        if (childVpPosition==0){
            jumpSortIndex=itemSortIndex
        }
        // Before the page loads, the target is only stored, and the load-finished message applies
        // it.
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    // Gives JSInterface.openImage the host activity for its dialog.
    val activity_2: AppCompatActivity
        get() = activity


    // Declared inner so it can reach the fragment's state. WebView calls these methods off the UI
    // thread, so clickFunction posts its work with runOnUiThread.
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        @JavascriptInterface
        fun clickFunction(position: String) {
            activity.runOnUiThread {
                jumpSortIndex=position
                // A click inside the page selects both the blank and its child page, then redraws
                // the header and blanks.
                childVpPosition = AnalysisInforIndexHelp.ItemSortIndex_return_IndexC(paperPerAnalysisInfor, position)
                rootView.VpAnswer.setCurrentItem(childVpPosition, true)
                showChildVpInfor()
                showBlankView()
            }
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imgArray: MutableList<String> = ArrayList()
            imgArray.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Opens the tapped image URL in a dialog; pos is only logged.
            ShowDialogTools.showBigImageDialog(activity_2, img)
        }
    }
}
