/*
 * Shows one question of an analysis paper: the question body, with every child ask appended, is
 * loaded as HTML into the comp_audio component, and a ViewPager below holds one answer fragment
 * per child. Pager swipes, taps on blanks inside the page through the "Android" JavaScript bridge,
 * and outside calls to fragmentJumpToSortIndex all set jumpSortIndex, and the handler's message 0
 * or a delayed task then runs showBlankView. That method scrolls the web view to the chosen blank,
 * highlights it and writes correct and student answers into every blank. isHandSelf keeps the
 * handler's own pager move from re-entering the swipe path.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisPPT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentParentPpt
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import kotlinx.android.synthetic.main.aibk_fragment_common.view.*

class NewAnalysisFragmentPpt(
    activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {

    // Display density, set in initView; turns the blank offset reported by the page into pixels
    // for scrolling.
    private var scale: Float = 0f
    private var rootView: View? = null
    // Becomes true only in onPageFinished; until then fragmentJumpToSortIndex just stores the
    // target, which the first message after loading picks up.
    private var isAddView = false
    private var current_Y: Int = 0
    // Start point for the scroll animation; kept current by the scroll listener and set to the
    // animation's end value after each jump.
    private var last_Y: Int = 0

    // Held for string resources, the web content calls, the JS bridge and posting to the UI
    // thread.
    val activity_2 = activity

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun initView(view: View?) {

        scale = resources.displayMetrics.density
        rootView = view
        // Audio controls start hidden; showQuestionView shows them again only for listening
        // questions (typeNo "x").
        rootView!!.comp_audio.audioVisible(View.GONE)

        showQuestionView()

    }

    private var loadFinish = false

    private fun showQuestionView() {

        // An empty resource hides the whole source row; otherwise the source is shown and the
        // score rate stays hidden.
        if(paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource.isEmpty()){
            rootView!!.IncludeQuesInformationView.visibility = View.GONE
        }else{
            rootView!!.IncludeQuesInformationView.visibility = View.VISIBLE
            rootView!!.IncludeQuesInformationView.TvSourceFrom.text = "来源: "+paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource
            rootView!!.IncludeQuesInformationView.TvScoreRate.visibility = View.GONE
        }
        rootView!!.RlQuesAssessment.visibility = View.GONE

        //加载题目内容

        var quesBody = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // Child asks are appended in child order, so one page holds the blanks of every child.
        for (index_C in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            quesBody += AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childAsk
        }
        // Inline handlers in the HTML call clickFunction, which only resolves through the
        // interface registered under the name "Android" further down.
        quesBody = quesBody.replace("clickFunction", "Android.clickFunction")
        //听力题专用
        if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo == "x") {
            rootView!!.comp_audio.audioVisible(View.VISIBLE)

            val path = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            val audioSpeed = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val quesGuidance = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
            rootView!!.comp_audio.setMediaPath(path)
            rootView!!.comp_audio.setIntroduction(quesGuidance)
            // audioSpeed is a string; it must parse as a number or toFloat throws
            // NumberFormatException.
            rootView!!.comp_audio.setPlaySpeed(audioSpeed.toFloat())

            val articleStr = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article

            val articleLabel = if (articleStr.isEmpty()) activity_2.getString(R.string.aibk_no_article) else
                activity_2.resources.getString(R.string.aibk_yes_article, articleStr)
            rootView!!.comp_audio.setArticle(activity_2,articleLabel,false)
            rootView!!.comp_audio.setAsk(activity_2,quesBody,false)
        } else {
            rootView!!.comp_audio.audioVisible(View.GONE)
            // Bodies that contain a table go to setAsk with false as the third argument, all
            // others with true.
            if (WebStyleUtils.hasTable(quesBody)) {
                rootView!!.comp_audio.setAsk(activity_2,quesBody,false)
            }else{
                rootView!!.comp_audio.setAsk(activity_2,quesBody,true)
            }
        }
        //小题目的addJs地方
        rootView!!.comp_audio.addJavascriptInterface(JSInterface(activity_2, WebStyleUtils.returnImageUrlsFromHtml(quesBody)),"Android")
        // After loading, images get click handlers, the page counts as ready, and message 0
        // selects a blank; with no pending target that is the first blank of child 0.
        rootView!!.comp_audio.setWebClient(object :WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view,"Android")
                isAddView = true
                //加载成功之后发送一次空消息，用于首次请求回页面显示
                handler.sendEmptyMessage(0)
            }
        })
        // Recording t as last_Y makes the next jump animation start from where the user actually
        // scrolled.
        rootView!!.comp_audio.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                last_Y = t
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }
        })


        // Emptied first so the pager never holds a duplicate page for a child.
        fragmentList!!.clear()

        // Pager position equals index_C, the same value kept in childIndex.
        for (index_C in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {

            (fragmentList as ArrayList<Fragment>).add(AnalysisFragmentParentPpt(activity_2, paperPerAnalysisInfor, index_A, index_B, index_C))

            val childAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList as ArrayList<Fragment>)
            rootView!!.VpAnswer.adapter = childAdapter

            rootView!!.VpAnswer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // While the handler moves the pager itself, isHandSelf is false and this
                    // selection is ignored.
                    if (isHandSelf) {
                        childIndex = position
                        showChildVpInfor()
                        //选项切换时候，题目需要滚动到对应位置
                        jumpSortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, childIndex).itemList[0].itemSortIndex
                        //显示对应填空的高亮显示
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                showBlankView()
                            }
                        }, 500)
                    }
                }
            })
        }
    }

    private var fragmentList: MutableList<Fragment>? = ArrayList()
    private var childIndex = 0 //index_C
    private var isHandSelf = true //是否是主动上滑选项

    private fun showChildVpInfor() {
        rootView!!.TvChildAnswerCount.text = "从下面选项中挑合适的选项"
        rootView!!.TvChildAnswerCurrent.visibility = View.GONE
    }

    //当前页面跳转到ItemSortIndex,需要同时显示上下页面,ItemSortIndex所在的区块
    internal var jumpSortIndex = "" //要跳转到的填空序号
    // Message 0 syncs pager and page to jumpSortIndex, for example an empty target becomes child
    // 0's first item, the helper maps that sort index back to its child, the blank is highlighted
    // and the pager moved there. isHandSelf is false only for the next 100 ms so the pager
    // callback skips this move. Returning false lets Handler's own handleMessage run as well.
    internal val handler = Handler(Handler.Callback { message ->
        if (message.what == 0) {
            if(jumpSortIndex.isEmpty()){
                childIndex = 0
                //显示第一个填空
                jumpSortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).itemList[0].itemSortIndex
            }
            // Overwrites the 0 set above, so childIndex always follows the sort index.
            childIndex = AnalysisInforIndexHelp.ItemSortIndex_return_IndexC(paperPerAnalysisInfor, jumpSortIndex)
            showBlankView()
            showChildVpInfor()
            isHandSelf = false
            //选项记录切换
            rootView!!.VpAnswer.currentItem = childIndex
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    isHandSelf = true
                }
            }, 100)
        }
        false
    })

    // Sends the message only once the page has loaded; earlier calls just set the target.
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        jumpSortIndex = itemSortIndex
        if(isAddView){
            handler.sendEmptyMessageDelayed(0,100)
        }
    }

    /**
     * 选择填空显示的方法，jumpSortIndex
     */
    private fun showBlankView() {
        //跳转设置
        val targetHeight = rootView!!.comp_audio.getWvAskHeight()

        // topHeight returns the blank's offset in page units; for 300 at density 2 with an 800 px
        // view, 600 − 400 gives scrollY 200, centring the blank. A null or non-integer reply skips
        // scrolling.
        rootView!!.comp_audio.evaluateJavascript("javascript:topHeight('${jsEscape("blank$jumpSortIndex")}')") { value ->
            val  result = value?.toIntOrNull() ?: return@evaluateJavascript
            current_Y = Math.round(result * scale) - (targetHeight / 2)
            val  animator = ObjectAnimator.ofInt(rootView!!.comp_audio.getWvAsk(), "scrollY", last_Y, current_Y)
            animator.setDuration(500).start()
            last_Y = current_Y
        }
        //对应区域显示上色
        for (index in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            for (index_D in 0 until AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index).itemList.size) {
                //每个滚动idex都需要走到showBlankItemAnswer
                val itemSortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index).itemList[index_D].itemSortIndex
                val itemAnswerStr = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index).itemList[index_D].itemAnswer
                //学生答案
                val stu_blankAnswer = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[index].itemList[index_D].stuAnswer
                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.comp_audio.loadUrl("javascript:setBackGroundColor('${jsEscape("blank$itemSortIndex")}','#ceebff','5px','0px solid #ffffff')")
                } else {
                    rootView!!.comp_audio.loadUrl("javascript:setBackGroundColor('${jsEscape("blank$itemSortIndex")}','#00000000','0px','1px solid #666666')")
                }
                //选项回答显示处理
                showBlankItemAnswer(itemSortIndex, itemAnswerStr, stu_blankAnswer)
            }
        }
    }

    /**
     * 选择填空显示的方法
     */
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswerStr: String, stu_blankAnswer: String) {
        // The placeholder only changes what is displayed; the match test below still compares the
        // raw answer, so an empty answer matches only an empty correct answer.
        val stu_blankAnswer_fix = if(stu_blankAnswer.isEmpty()) "未选" else stu_blankAnswer
        val blankId = jsEscape("blank$itemSortIndex")
        // HTML-encoding keeps answer text from being read as markup, and jsEscape then stops
        // quotes or backslashes from ending the single-quoted JavaScript string.
        val itemAnswerHtml = jsEscape(TextUtils.htmlEncode(itemAnswerStr))
        val stuAnswerHtml = jsEscape(TextUtils.htmlEncode(stu_blankAnswer_fix))
        //选项回答显示处理
        if (itemAnswerStr == stu_blankAnswer) {
            rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('$blankId','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">$itemAnswerHtml</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")
        } else {
            rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('$blankId','&nbsp&nbsp<font color=\"#ff0000\">$stuAnswerHtml</font><font color=\"#00b30d\">($itemAnswerHtml)</font>&nbsp&nbsp ')")
        }
    }

    private fun jsEscape(text: String): String {
        val sb = StringBuilder()
        for (c in text) {
            if (c.toInt() < 128 && c.isLetterOrDigit()) {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.toInt()))
            }
        }
        return sb.toString()
    }

    override fun onClick(v: View?) {}

    override fun onPause() {
        super.onPause()
        // Stops playback when the fragment leaves the foreground.
        rootView!!.comp_audio.pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView!!.comp_audio.releaseMusic()
    }

    // loadFinish becomes true the first time the page is visible, and only after that does hiding
    // it pause the audio.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView!!.comp_audio.pauseMusic()
        }
    }

    // Methods marked @JavascriptInterface are what page scripts can call through the "Android"
    // name.
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            // Bridge calls arrive on a WebView thread, not the main thread, so the target change
            // and message are posted to the UI thread.
            activity_2.runOnUiThread(object : Runnable {
                override fun run() {
                    jumpSortIndex = position
                    handler.sendEmptyMessageDelayed(0, 100)
                }
            })
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            // Only the clicked image is shown in the dialog; pos is just logged.
            val imageUrls = ArrayList<String>()
            imageUrls.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity_2, img)
        }
    }
}
