package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZW

import android.annotation.SuppressLint
import android.content.Context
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesDetailAnalysis
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * Shows one essay question, picked by index_A (entry in typeList) and index_B (entry in that
 * type's quesDetailList). The question stem is rendered in a WebView, and a single answer-analysis
 * child page is hosted in a ViewPager.
 */
class AnalysisFragmentZw(@get:JvmName("getActivity_2") val hostActivity: AppCompatActivity,
                         val paperPerAnalysisInfor: PaperPerAnalysisInfor, val index_A: Int,
                         val index_B: Int) : KBaseFragment() {
    /**
     * Set only in initView. Every later lookup dereferences it with !!, so showQuestionView and
     * the web listeners depend on initView having run first.
     */
    private var rootView: View? = null

    /**
     * Holds at most one child page. setMenuVisibility relies on a size of exactly 1 before casting
     * its entry.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun initView(mView: View?) {
        this.rootView = mView
        // The split layout is shared, so the audio player, article and child answer title parts
        // are hidden here.
        val rlAudioPlayer = rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer)
        rlAudioPlayer.visibility = View.GONE
        val rlArticleView = rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
        rlArticleView.visibility = View.GONE
        val rlChildAnswerTitle = rootView!!.findViewById<RelativeLayout>(R.id.RlChildAnswerTitle)
        rlChildAnswerTitle.visibility = View.GONE

        showQuestionView()
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun showQuestionView() {
        // Both indexes must be in range for their lists, otherwise the lookup throws.
        val quesAnalysis: QuesDetailAnalysis = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B]
        val resource = quesAnalysis.resource
        // An empty source hides the whole information panel. Otherwise the panel shows "来源: " plus
        // the source, with the score rate hidden.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE

        val gentreId = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].genreID
        // 题目信息页面需要增加子项的题干
        val childAsk = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0)
        // Only the stem of the child item at position 0 is shown.
        var content = childAsk.childAsk

        // For genreID 35 a bold introduction string and a line break are put before the stem.
        if (gentreId == 35){
            content = "<b>${resources.getString(R.string.paper_zw_introduction)}</b><br>${content}"
        }

        // Dashes are turned into underscores before runs of 22 underscores collapse to one, so 22
        // dashes also end up as a single "_". A run of 44 becomes "__".
        val paperHtml = content.replace("—".toRegex(), "_")
                    .replace("______________________".toRegex(), "_")


        WebStyleUtils.showWebViewCssStyle(activity as Context, rootView!!.findViewById<KWebView>(R.id.WvAsk), paperHtml, false)
        // The interface name "Android" must match the name passed to setWebImageClick in
        // onPageFinished.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(hostActivity, WebStyleUtils.returnImageUrlsFromHtml(paperHtml)), "Android")
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The loading overlay is removed once the page has loaded. Image click hooks are
                // attached only then, so the rendered images exist.
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
            }
        })

        val kwbSetListener = rootView!!.findViewById<KWebView>(R.id.WvAsk)
        // This listener only logs scroll positions and top/bottom events.
        kwbSetListener.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========${oldt}")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }
        })


        // Clearing first keeps exactly one child even if this method runs again.
        fragmentList.clear()
        fragmentList.add(AnalysisFragmentParentZw(hostActivity, paperPerAnalysisInfor, index_A, index_B, 0))
        // childFragmentManager is used because the answer page is nested inside this fragment.
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)

    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // This runs on every visibility change, whether shown or hidden, and pauses audio and
        // stops the audio tracker in the child page.
        super.setMenuVisibility(menuVisible)
        if (fragmentList.size == 1) {
            (fragmentList[0] as AnalysisFragmentParentZw).pauseAudio()
            (fragmentList[0] as AnalysisFragmentParentZw).audioTrackerStop()
        }
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    inner class JSInterface(context: Context, var imageUrls: Array<String>?) {
        val context: Context

        //定义JS需要调用的方法
        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrlList: ArrayList<String> = ArrayList()
            imageUrlList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Opens an enlarged view of the clicked image URL in hostActivity. pos is only logged.
            ShowDialogTools.showBigImageDialog(hostActivity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }

        init {
            this.context = context
        }
    }
}
