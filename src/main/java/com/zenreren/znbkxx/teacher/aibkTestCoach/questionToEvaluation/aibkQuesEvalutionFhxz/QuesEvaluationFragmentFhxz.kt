/*
 * Shows one question and its child sub-questions inside a pager page. When the page becomes
 * visible and no detail has been loaded yet, it asks the host activity to fetch the evaluation
 * detail after a delay. On success it renders the question body and every child's text into a web
 * view, then builds a nested pager with one fragment per child. When the web page finishes
 * loading, a delayed handler message moves the nested pager to childVpPosition and refreshes the
 * child counters. Page swipes update the same counters. quesEvaluationDetail must be set before
 * showQuestionView, because the counter code reads that field.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionFhxz

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZW.QuesEvaluationFragmentParentZw
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

class QuesEvaluationFragmentFhxz(val activity: AppCompatActivity, var quesId: String, var startIndex: Int) :
    KBaseFragment() {
    var rootView: View? = null
    private var fragmentList: ArrayList<Fragment>? = ArrayList()
    /**
     * Set by onPageSelected and read back by the handler after the web page loads; it is
     * zero-based, while the counter text shows it plus one.
     */
    private var childVpPosition = 0 //跟子问切换vp连接 需要的子问的位置索引
    private var isAddView = false
    
    var quesEvaluationDetail: QuesEvaluationDetail? = null
    /**
     * Set only in the success callback, so a failed fetch leaves it false and the next time the
     * page becomes visible the fetch is tried again.
     */
    var isGetQuesDetail = false //当前题目是否已经拉取到题目信息 防止重复刷新布局
    
    /**
     * Message 0 comes only from onPageFinished, 100 ms after load. The callback returns false, so
     * the handler's default handleMessage still receives the message.
     */
    private val handler = Handler(Handler.Callback { message ->
        if (message.what == 0) {
            // setCurrentItem fires onPageSelected only when the position actually changes, so the
            // explicit refresh below also covers an unchanged position such as 0.
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    })
    
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }
    
    override fun initView(view: View?) {
        rootView = view
        // Starts in the loading state. The gif is hidden once the detail arrives, and the audio
        // and article areas stay hidden for this question type.
        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.VISIBLE
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
    }
    
    
    internal fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        val source = quesEvaluationDetail.resource
        // An empty resource hides the whole info bar. Otherwise the bar shows the "来源: " label
        // with the source and hides the score rate.
        if (source.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $source"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        
        //组装问题信息
        var str = quesEvaluationDetail.quesBody
        // Each child's non-empty section name, display text and ask are appended, each preceded by
        // <br>. For example, body "Q" plus a child with name "A", an empty display and ask "B"
        // gives "Q<br>A<br>B".
        val childLength = quesEvaluationDetail.childList.size
        for (i in 0 until childLength) {
            val childSectionName = quesEvaluationDetail.childList[i].childSectionName
            val childDisplay = quesEvaluationDetail.childList[i].childDisplay
            val childAsk = quesEvaluationDetail.childList[i].childAsk
            if (childSectionName.length > 0) {
                str += "<br>$childSectionName"
            }
            if (childDisplay.length > 0) {
                str += "<br>$childDisplay"
            }
            if (childAsk.length > 0) {
                str += "<br>$childAsk"
            }
        }
        
        //展示问题信息
        var content = str.replace("—".toRegex(), "_").replace("______________________".toRegex(), "_")
        WebStyleUtils.showWebViewCssStyle(getActivity(), rootView!!.findViewById(R.id.WvAsk), content, false)
        // The bridge name "Android" must match the name passed to setWebImageClick in
        // onPageFinished, or image taps in the page reach nothing.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(content)),
            "Android"
        )
        // Page completion hides the web loading overlay, attaches image click handlers, and
        // schedules the pager position restore.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(webView, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        // The scroll callbacks only log the offsets and the top and bottom events.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object :
            KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
            }
            
            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }
            
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }
        })
        
        
        //最后一个子题与其余子题使用不同的页面
        fragmentList!!.clear()
        for (i in 0 until childLength) {
            if (i == childLength - 1) fragmentList!!.add(
                QuesEvaluationFragmentParentZw(activity, quesEvaluationDetail, i)
            ) else fragmentList!!.add(
                QuesEvaluationFragmentParentJdt(activity, quesEvaluationDetail, i)
            )
        }
        // The child fragment manager makes the per-child fragments owned by this fragment rather
        // than by the activity.
        val kBaseFragmentPagerAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList!!)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = kBaseFragmentPagerAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }
            
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
    
    /**
     * Needs quesEvaluationDetail to be non-null. For position 1 with 3 children it formats the
     * total count string with 3 and the current string with 2 and 3, then parses both as HTML.
     */
    private fun showChildVpInfor() {
        val childCount = quesEvaluationDetail!!.childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(
            resources.getString(R.string.aibk_jdt_child_count, childCount)
        )
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
            resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, childCount)
        )
    }
    
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) { //在网页中的图片可以点击
            val imgUrlList = ArrayList<String>()
            imgUrlList.add(img)
            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)
            // The dialog shows only the tapped image URL and uses the constructor's activity, not
            // the context field.
            ShowDialogTools.showBigImageDialog(activity, img)
        }
        
        @JavascriptInterface
        fun clickFunction(position: String) {}
        
    }
    
    //可见且未拉取题目信息时延迟拉取题目信息，否则暂停音频
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !isGetQuesDetail) {
            // After 500 ms it casts the host to AibkSingleQuesEvaluationActivity. A detached
            // fragment gives null, and nothing runs. Each call made before a success sends a new
            // request and replaces the activity's listener.
            Handler().postDelayed(Runnable {
                val aibkSingleQuesEvaluationActivity = getActivity() as AibkSingleQuesEvaluationActivity?
                aibkSingleQuesEvaluationActivity?.getSingleQuesEvaluation(quesId, startIndex)
                aibkSingleQuesEvaluationActivity?.setDetailListener(object :
                    AibkSingleQuesEvaluationActivity.OnDetailListener {
                    override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                        // The field is assigned before showQuestionView, because the handler
                        // message queued later calls showChildVpInfor, which reads it.
                        quesEvaluationDetail = quesEvaluationDetailX
                        isGetQuesDetail = true //拉取到题目信息后 题目就不用再请求了
                        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                        showQuestionView(quesEvaluationDetail!!)
                    }
                    
                    override fun getQuesDetailFaile() {}
                })
            }, 500)
        } else {
            // Runs both when the page is hidden and when it becomes visible with the detail
            // already loaded.
            pauseAudio()
        }
    }

    override fun onDestroy() {
        // Drops a pending message 0 so the handler does not reach into rootView after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
