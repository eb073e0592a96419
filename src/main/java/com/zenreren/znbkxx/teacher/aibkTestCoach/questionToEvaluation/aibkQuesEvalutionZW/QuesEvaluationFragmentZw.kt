/*
 * Shows one composition-style question in a split layout. On creation the view shows a loading
 * overlay and hides the audio, article and child-answer panels. The first time the fragment
 * becomes menu-visible it waits 500 ms, asks the hosting AibkSingleQuesEvaluationActivity for the
 * detail of quesId at startIndex, and registers a listener. On success it stores the detail, hides
 * the overlay and calls showQuestionView. That method puts the stem HTML into WvAsk with an
 * "Android" JavaScript bridge for image taps and fills VpAnswer with one child page, using the
 * rootView that initView saved.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZW

import android.content.Context
import android.os.Handler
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

class QuesEvaluationFragmentZw(private val activity: AppCompatActivity, val quesId: String, val startIndex: Int) :
    KBaseFragment() {
    private val fragmentList = ArrayList<Fragment>()
    private var rootView: View? = null
    /**
     * Set to true only in the success callback, so until a detail arrives each change to
     * menu-visible schedules another request.
     */
    private var isGetQuesDetail = false
    /**
     * Stays null until the host activity delivers a detail through the listener.
     */
    var quesEvaluationDetail: QuesEvaluationDetail? = null

    override fun createLayout(): Int {
        return com.zenreren.znbkxx.teacher.R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View) {
        rootView = view


        // The overlay stays visible until getQuesDetailSuccess hides it, so a failed request
        // leaves it showing.
        rootView!!.findViewById<RelativeLayout>(com.zenreren.znbkxx.teacher.R.id.RlGifLoading).visibility = View.VISIBLE
        //隐藏听力和阅读内容
        rootView!!.findViewById<RelativeLayout>(com.zenreren.znbkxx.teacher.R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(com.zenreren.znbkxx.teacher.R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(com.zenreren.znbkxx.teacher.R.id.RlChildAnswerTitle).visibility = View.GONE
    }


    //显示试题view
    fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        //显示试题内容页面
        val source = quesEvaluationDetail.resource
        // An empty source hides the whole information block; otherwise the source text is shown
        // and the score-rate label inside it is hidden.
        if (source.isEmpty()) {
            rootView!!.findViewById<View>(com.zenreren.znbkxx.teacher.R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(com.zenreren.znbkxx.teacher.R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(com.zenreren.znbkxx.teacher.R.id.IncludeQuesInformationView).findViewById<TextView>(
                com.zenreren.znbkxx.teacher.R.id.TvSourceFrom
            ).text = "来源: $source"
            rootView!!.findViewById<View>(com.zenreren.znbkxx.teacher.R.id.IncludeQuesInformationView).findViewById<TextView>(
                com.zenreren.znbkxx.teacher.R.id.TvScoreRate
            ).visibility =
                View.GONE

        }
        rootView!!.findViewById<RelativeLayout>(com.zenreren.znbkxx.teacher.R.id.RlQuesAssessment).visibility = View.GONE

        val genreId = quesEvaluationDetail.genreID
        // Only the first child's ask is shown, so an empty childList throws here.
        var ask = quesEvaluationDetail.childList[0].childAsk
        // For genreID 35 the bold introduction string and a line break go before the stem, giving
        // "<b>intro</b><br>stem".
        if (genreId == 35) {//作文 需要在题干上面加上  命题引导
            ask = "<b>" + resources.getString(com.zenreren.znbkxx.teacher.R.string.paper_zw_introduction) + "</b><br>" + ask
        }

        // Em dashes become underscores first, so a dash line as long as the underscore pattern in
        // the next line turns into one underscore there.
        ask = ask.replace("—".toRegex(), "_")
        ask = ask.replace("______________________".toRegex(), "_")
        WebStyleUtils.showWebViewCssStyle(getActivity(), rootView!!.findViewById(com.zenreren.znbkxx.teacher.R.id.WvAsk), ask, false)
        // The URLs come from the final HTML and are handed to the bridge, but openImage shows only
        // the tapped image.
        val imageUrlList = WebStyleUtils.returnImageUrlsFromHtml(ask)
        rootView!!.findViewById<KWebView>(com.zenreren.znbkxx.teacher.R.id.WvAsk).addJavascriptInterface(
            JSInterface(activity, imageUrlList),
            "Android"
        )
        // The bridge name passed to setWebImageClick is the same "Android" name registered above,
        // so the page's image taps reach JSInterface.
        rootView!!.findViewById<KWebView>(com.zenreren.znbkxx.teacher.R.id.WvAsk).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(com.zenreren.znbkxx.teacher.R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
            }
        }

        val wvAsk = rootView!!.findViewById<KWebView>(com.zenreren.znbkxx.teacher.R.id.WvAsk)
        // Every callback here only writes to the log.
        wvAsk.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }
        })

        // Clearing first means a repeated call still leaves exactly one page, which gets the
        // detail and index 0.
        fragmentList.clear()
        fragmentList.add(
            QuesEvaluationFragmentParentZw(activity, quesEvaluationDetail, 0)
        )
        // The child fragment manager is used because the pages are nested inside this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(com.zenreren.znbkxx.teacher.R.id.VpAnswer).adapter = adapter
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!isGetQuesDetail && menuVisible) {
            //延迟500毫秒再请求试题详情
            Handler().postDelayed({
                // If the fragment has no host at this point, the cast gives null and both calls
                // below are skipped.
                val evaluationActivity = getActivity() as AibkSingleQuesEvaluationActivity?
                evaluationActivity?.getSingleQuesEvaluation(quesId, startIndex)
                evaluationActivity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                    override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                        quesEvaluationDetail = quesEvaluationDetailX
                        isGetQuesDetail = true
                        rootView!!.findViewById<RelativeLayout>(com.zenreren.znbkxx.teacher.R.id.RlGifLoading).visibility = View.GONE
                        showQuestionView(quesEvaluationDetail!!)//显示试题
                    }

                    // Nothing changes on failure, so the flag stays false and the next time the
                    // fragment becomes visible the request runs again.
                    override fun getQuesDetailFaile() {

                    }
                })
            }, 500)

        }
    }

    /** 与js交互时用到的方法，在js里直接调用的   */
    inner class JSInterface(val context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val list = ArrayList<String>()
            list.add(img)
            ShowDialogTools.showBigImageDialog(getActivity2(), img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }


    /**
     * Returns the activity given to the constructor, not the fragment's current host.
     */
    fun getActivity2(): AppCompatActivity {
        return activity
    }
}
