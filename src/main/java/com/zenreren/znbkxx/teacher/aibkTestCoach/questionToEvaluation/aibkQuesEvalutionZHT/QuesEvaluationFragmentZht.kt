/*
 * Shows one question's evaluation: the stem HTML goes into a WebView, and a ViewPager holds one
 * page for each child question, or one page for each blank. The detail is fetched lazily. The
 * first time the fragment becomes visible, it waits 500 ms, asks the host activity to load the
 * data, and on success stores it and calls showQuestionView. When the page finishes loading, a
 * delayed handler message picks a default blank, updates the child counter and moves the pager.
 * For a blank-type stem, it also scrolls to the blank and highlights it. Taps on blanks in the
 * page come back through JSInterface. The handler, the pager listener and the JS callbacks share
 * jumpSortIndex and childVpPosition, and all of them dereference quesEvaluationDetail with !!, so
 * it must be set before any of them run.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT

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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.EvaluationDeatilIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import org.json.JSONObject

/**
 * Description:展示试题评析数据的Fragment   展示来源和评析等
 */

class QuesEvaluationFragmentZht(val activity: AppCompatActivity,var quesId:String,var startIndex: Int) : KBaseFragment() {

    /**
     * Pages for the answer ViewPager; cleared and rebuilt on every call to showQuestionView.
     */
    private var fragmentList: ArrayList<Fragment>? = null

    var rootView: View? = null

    /**
     * Last known vertical scroll of the stem WebView in pixels. The scroll listener and each
     * animated jump update it, and it is the start value of the next scroll animation.
     */
    private var last_Y: Int = 0
    private var current_Y = 0
    private var scale = 0f//适配分辨率的一个值

    var quesEvaluationDetail: QuesEvaluationDetail? = null

    /**
     * Sort index of the selected blank. It stays empty until a blank is tapped or the page loads,
     * and then the handler falls back to the first item of the first child.
     */
    internal var jumpSortIndex: String = ""
    internal var childVpPosition: Int = 0  //用于设置选中的子题ViewPager位置

    private var isAddView = false
    /**
     * Set only on success, so after a failed fetch the fragment fetches again the next time it
     * becomes visible.
     */
    internal var isGetQuesDetail=false//标识是否已获取数据

    init {
        fragmentList = ArrayList()
    }

    /**
     * Shows the GIF loader and hides the audio and article panels until data arrives; density is
     * kept so JS offsets can be turned into pixels.
     */
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density//适配分辨率的一个值
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility=View.VISIBLE
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility=View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility=View.GONE
    }

    /**
     * Requires childList to be non-empty, because the first child is read directly to choose the
     * stem.
     */
    internal fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        //根据来源判断是否显示来源信息，得分率不显示
        val quesSource = quesEvaluationDetail.resource
        if (quesSource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility=View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility=View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $quesSource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility=View.GONE
        }
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility=View.GONE

        // For answer type 32, the first child's ask text replaces the question body as the stem.
        var quesAskHtml = quesEvaluationDetail.quesBody
        if (quesEvaluationDetail.childList[0].childAnswerType == 32) {
            //该题型的题干是放在子题里面的
            quesAskHtml = quesEvaluationDetail.childList[0].childAsk
        }
        //将原生的clickFunction替换成Android的clickFunction,用方便调用java方法
        quesAskHtml = quesAskHtml.replace("clickFunction", "Android.clickFunction", false)
        // The last argument passed to showWebViewCssStyle is false only when hasTable finds a
        // table in the stem.
        if (WebStyleUtils.hasTable(quesAskHtml)) {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesAskHtml, false)
        } else {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesAskHtml, true)
        }

        // The name "Android" matches the prefix inserted into the HTML, so the page's
        // clickFunction calls reach JSInterface.clickFunction.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesAskHtml)), "Android")
        //页面加载完成后隐藏加载框，并设置图片点击
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setWebViewClient(object : WebViewClient() {
            // Hides the web loader, hooks image clicks, then sends message 0 after 100 ms so the
            // handler's scripts run against a loaded page.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility=View.GONE
                //给页面的图片增加点击事件
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })
        //KWebView可以监听是否滑动到顶部或底部
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                // Tracks the current offset so the next jump animates from where the user left the
                // page.
                last_Y = t
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }
        })

        fragmentList!!.clear()
        // Type 1 gets one Xzt page, types 2 and 4 get one Jdt page, and type 32 gets one Ppt page
        // per item; other types add nothing. Pager positions therefore differ from child indices.
        // For example, children [type 32 with 3 items, type 1] give pages 0–2 for child 0 and page
        // 3 for child 1, so conversions go through EvaluationDeatilIndexHelp.
        for (i in 0 until quesEvaluationDetail.childList.size) {
            val childAnswerType = quesEvaluationDetail.childList[i].childAnswerType
            when (childAnswerType) {
                1 -> fragmentList!!.add(QuesEvaluationFragmentParentXzt(activity, quesEvaluationDetail,i))
                2 -> fragmentList!!.add(QuesEvaluationFragmentParentJdt(activity, quesEvaluationDetail,i))
                4 -> fragmentList!!.add(QuesEvaluationFragmentParentJdt(activity, quesEvaluationDetail,i))
                32 -> for (j in 0 until quesEvaluationDetail.childList[i].itemList.size) {
                    fragmentList!!.add(QuesEvaluationFragmentParentPpt(activity, quesEvaluationDetail,i,j))
                }
            }
        }


        // Uses childFragmentManager because the pages are nested inside this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList!!)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter=adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the selected page so later blank jumps and the counter text stay in step with
            // a swipe.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Maps the pager position back to its child index. Each of the four known types shows the
     * current-position label, and other types leave it unchanged. With quesChildNum 4 on page 2,
     * the label is formatted with 3 and 4.
     */
    private fun showChildVpInfor() {
        val parentIndex = EvaluationDeatilIndexHelp.ChildVpIndex_return_IndexA(quesEvaluationDetail!!, childVpPosition)
        when (quesEvaluationDetail!!.childList[parentIndex].childAnswerType) {
            1 -> rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility=View.VISIBLE//选择题
            2 -> rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility=View.VISIBLE//简答题
            4 -> rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility=View.VISIBLE//简答题
            32 -> rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility=View.VISIBLE
        }
        val quesChildNum = quesEvaluationDetail!!.quesChildNum
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text=Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, quesChildNum))
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text=Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, quesChildNum))
    }

    /**
     * The height is read before the asynchronous script call, and centring uses it. topHeight
     * returns the blank's offset, which is scaled by density and reduced by half the view height.
     * For example, "400" × 2 − 600/2 = 500.
     */
    internal fun showBlankView() {
        val kWvHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height

        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("topHeight(${JSONObject.quote("blank$jumpSortIndex")})", ValueCallback<String> { s ->
            //滑动到选中填空对应的高度
            val scrollY = Integer.valueOf(s!!)
            current_Y = Math.round(scrollY * scale) - kWvHeight / 2
            val animator = ObjectAnimator.ofInt(rootView!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", *intArrayOf(last_Y, current_Y))
            animator.duration = 500
            animator.start()
            last_Y = current_Y
        })
        //高亮选中的填空
        for (i in 0 until quesEvaluationDetail!!.childList[0].itemList.size) {
            val sorIndex = quesEvaluationDetail!!.childList[0].itemList[i].itemSortIndex
            val itemAnswer = quesEvaluationDetail!!.childList[0].itemList[i].itemAnswer
            if (sorIndex == jumpSortIndex) {

                // JSONObject.quote makes the element id a valid JS string literal, whatever the
                // sort index contains.
                rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("setBackGroundColor(${JSONObject.quote("blank$sorIndex")},'#ceebff','5px','0px solid #ffffff')", null)
            } else {

                rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("setBackGroundColor(${JSONObject.quote("blank$sorIndex")},'#00000000','0px','1px solid #666666')", null)
            }
            showBlankItemAnswer(sorIndex, itemAnswer)
        }
    }

    /**
     * The answer is HTML-encoded so it shows as literal text inside the green font tag, and then
     * the whole fragment is JSON-quoted as a JS string argument.
     */
    private fun showBlankItemAnswer(sortIndex: String, answer: String) {
        //在填空处显示答案，答案按文本进行HTML编码，参数按JS字符串转义
        val answerHtml = "&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">" + TextUtils.htmlEncode(answer) + "</font>&nbsp&nbsp&nbsp&nbsp&nbsp "
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("CalledByJavaCodeWithPara(${JSONObject.quote("blank$sortIndex")},${JSONObject.quote(answerHtml)})", null)
    }

    /**
     * Message 0 comes from onPageFinished. The default blank is the first item of the first child,
     * so that itemList must not be empty when no blank was chosen yet.
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            if (jumpSortIndex!!.isEmpty()) {
                jumpSortIndex = quesEvaluationDetail!!.childList[0].itemList[0].itemSortIndex
            }
            showChildVpInfor()
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition,true)
            if (quesEvaluationDetail!!.childList[0].childAnswerType == 32) {
                showBlankView()
            }
        }
        false
    })

    override fun onDestroyView() {
        // Drops the pending delayed message so it cannot touch rootView after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only a change to visible with no detail loaded yet starts a fetch. Each such change
        // before success schedules another request and registers another listener.
        if (menuVisible){
            if (isGetQuesDetail==false){
                Handler().postDelayed({
                    // The host must be AibkSingleQuesEvaluationActivity or absent: a null activity
                    // skips the request, while another activity type makes the cast throw.
                    val activity = getActivity() as AibkSingleQuesEvaluationActivity?
                    activity?.getSingleQuesEvaluation(quesId,startIndex)
                    activity?.setDetailListener(object :AibkSingleQuesEvaluationActivity.OnDetailListener{
                        override fun getQuesDetailFaile() {

                        }

                        override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                            // Stores the detail first, because showQuestionView, the handler and
                            // the JS callbacks all read this field.
                            quesEvaluationDetail = quesEvaluationDetailX
                            isGetQuesDetail = true
                            rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility= View.GONE
                            showQuestionView(quesEvaluationDetail!!)
                        }
                    })
                },500)
            }
        }
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Bridge exposed to the stem page under the name "Android"; JavascriptInterface methods run
     * off the UI thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            // View and pager work must run on the UI thread, so the tap handling is posted there.
            activity.runOnUiThread(Runnable {
                jumpSortIndex = position
                //获取填空所在的子题位置
                childVpPosition = EvaluationDeatilIndexHelp.ItemSortIndex_return_IndexB(quesEvaluationDetail!!, position)
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition,true)
                showBlankView()
            })
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imgList = ArrayList<String>()
            imgList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }

    }
}
