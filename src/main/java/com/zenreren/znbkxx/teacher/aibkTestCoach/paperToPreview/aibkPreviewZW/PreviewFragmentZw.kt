/*
 * Renders a preview of one question in a split layout, reading the question at
 * typeList[index_A].quesDetailList[index_B]. initView keeps the root view, hides three panes and
 * calls showQuestionView, which fills the source and coefficient labels. It then loads the first
 * child's ask HTML into a KWebView with a JavaScript bridge registered as "Android", and puts one
 * PreviewFragmentParentZw answer page into a ViewPager. Every helper dereferences rootView, so
 * initView must run before any of them.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZW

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * The constructor's activity getter is renamed on the JVM so it does not clash with
 * Fragment.getActivity(). Both indexes must be in range.
 */
class PreviewFragmentZw(@get:JvmName("getActivity_2") val activity: AppCompatActivity, val paperPreviewInfor: PaperPreviewInfor,val index_A: Int,val index_B: Int): KBaseFragment() {

    private var rootView: View? = null
    /**
     * Backing list handed to the pager adapter; it is cleared before refilling so a repeat call
     * does not stack duplicate answer pages.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    override fun initView(view: View?) {
        rootView = view
        // The audio player, article and child answer title panes are not used by this preview, so
        // they stay hidden.
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlChildAnswerTitle).visibility = View.GONE

        showQuestionView()
    }

    private fun showQuestionView(){
        //******************** 显示试题信息 ********************//
        val sourceFrom = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole info block. Otherwise only the source text is shown,
        // prefixed with "来源: ", and the score rate line is hidden.
        if (sourceFrom.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text =  "来源: $sourceFrom"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility =
                View.GONE
        }

        showEvaluationCoefficient()

        // 判断是不是语文作文
        val isZWQuestion: Boolean = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].genreID==35
        // Child index 0 is always used, so only the first child's ask is rendered here.
        var htmlChildAsk = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A,index_B,0).childAsk
        if (isZWQuestion){
            val text = resources.getString(R.string.paper_zw_introduction)
            // For genre 35 the bold introduction string goes in front, giving
            // "<b>intro</b><br>ask".
            htmlChildAsk = "<b>$text</b><br>$htmlChildAsk"
        }
        // Dashes are turned into underscores first so that dash runs also collapse in the next
        // step. Every run of exactly 22 underscores becomes one: 23 becomes "__", 44 becomes "__",
        // and 21 stays as it is.
        htmlChildAsk = htmlChildAsk.replace("—".toRegex(), "_")
        htmlChildAsk = htmlChildAsk.replace("______________________".toRegex(), "_")

        // getActivity() here is Fragment.getActivity(), not the renamed constructor property.
        WebStyleUtils.showWebViewCssStyle(getActivity(), rootView!!.findViewById<KWebView>(R.id.WvAsk), htmlChildAsk,false)
        // Image URLs are pulled from the HTML once, at this point, and held by the bridge.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(htmlChildAsk)),
            "Android"
        )

        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The loading overlay stays up until the page finishes, then image clicks are
                // wired to the same "Android" bridge name.
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
            }
        }

        // All three callbacks only write log lines; scrolling changes no state.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener{
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","=======oldt========$oldt")
            }
        })

        //******************** 显示参考答案 ********************//
        fragmentList.clear()
        // The answer page uses the same indexes and child index 0 as the ask above.
        fragmentList.add(PreviewFragmentParentZw(activity,paperPreviewInfor,index_A,index_B,0))
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .adapter = KBaseFragmentPagerAdapter(
            childFragmentManager,
            fragmentList
        )
    }

    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu)
            .setText(paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL)
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu)
            .setText(paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL)
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu)
            .setText(paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL)
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }


    //用于WebView乘工函数与js方法交互得JS类
    inner class JSInterface(val context: Context, var imageUrls: Array<String>?) {
        //webView获取到js调用点击方法时回调
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrlList: MutableList<String> = ArrayList()
            imageUrlList.add(img)
            // Since JSInterface is an inner class, activity resolves to the fragment's constructor
            // property, not to context. Only the tapped image is shown.
            ShowDialogTools.showBigImageDialog(activity,img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }
}
