/*
 * Builds the replace-question view for a composition or translation question at index_A. It hides
 * the audio and article layouts and shows the source and the difficulty figures. The question stem
 * is shown in a WebView, and the answer goes into a ViewPager. The stem's images open large
 * through a JavaScript bridge registered as "Android". The ViewPager gets one
 * QuesReplaceFragmentParentZw page for child 0. That page then nests QuesReplaceChildFragmentWord
 * to show the answer and analysis.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZW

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * 替换试题
 *
 * **/
class QuesReplaceFragmentZw : KBaseFragment {

    private var rootView: View? = null
    @get:JvmName("getActivity_2")
    val activity: AppCompatActivity
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor
    val index_A: Int
    /**
     * The list holds the ViewPager pages. It is cleared before each fill, so calling
     * showQuestionView again does not pile up pages.
     */
    private var fragmentList: MutableList<Fragment>? = ArrayList()

    constructor(activity: AppCompatActivity,testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,index_A: Int){
        this.activity = activity
        this.testPaperReplaceQuesInfor = testPaperReplaceQuesInfor
        this.index_A = index_A
    }

    override fun initView(view: View?) {
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE //音频布局
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE //阅读语篇布局

        showQuestionView()
    }

    /**
     *  试题 - 小题展示的布局
     *
     * **/
    private fun showQuestionView(){
        val quesSource = testPaperReplaceQuesInfor[index_A].resource
        // With an empty source the whole information block is hidden. Otherwise it shows "来源: "
        // plus the source, and the score-rate field stays hidden.
        if(quesSource.isEmpty()){
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        }else{
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $quesSource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        //难度、区分度、暴光度
        showEvaluationCoefficient()

        val genreID = testPaperReplaceQuesInfor[index_A].genreID
        // Only the first child's ask is shown as the stem, so an empty childList throws here.
        var childTitle = testPaperReplaceQuesInfor[index_A].childList[0].childAsk
        //加入写作要求的提示语
        if(genreID == 35){
            val paper_zw_introduction = resources.getString(R.string.paper_zw_introduction)
            childTitle = "<b>${paper_zw_introduction}</b><br>$childTitle"
        }

        //把长横线替换为下划线，连续的下划线合并为一个
        var askHtml = childTitle.replace("—","_")
        // Only runs of exactly 22 underscores collapse, so 44 underscores become "__" and shorter
        // runs stay as they are.
        askHtml = askHtml.replace("______________________","_")

        WebStyleUtils.showWebViewCssStyle(getActivity(),rootView!!.findViewById<KWebView>(R.id.WvAsk),askHtml,false)
        // The interface name "Android" must match the name passed to setWebImageClick below.
        // JavaScript injected there calls openImage through this name.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity,WebStyleUtils.returnImageUrlsFromHtml(askHtml)), "Android") //点击图片放大查看
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setWebViewClient(object :WebViewClient() {
            // 页面加载完成监听
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The loading overlay is hidden only once the page has finished, and the image
                // click handlers are set up then, after the HTML exists.
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE        //关闭显示加载的视图窗口
                WebStyleUtils.setWebImageClick(view,"Android")
            }
        })
        //配置滚动监听器
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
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
        //作文和翻译
        fragmentList!!.clear()
        (fragmentList as ArrayList<Fragment>).add(QuesReplaceFragmentParentZw(activity,testPaperReplaceQuesInfor,index_A, 0))
        //适配器
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList as ArrayList<Fragment>)
        //更新viewpager的适配器
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
    }

    /**
     * As an inner class it can reach the outer fragment's activity, which openImage uses to show
     * the dialog.
     */
    inner class JSInterface{
        var imageUrls: Array<String>? = null
        val context: Context

        constructor(context: Context, imageUrls: Array<String>?) {
            this.context = context
            this.imageUrls = imageUrls
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val mData = ArrayList<String>()
            mData.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)   //显示大图片
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }

    /**
     * 统计题难度、区分度和暴光度
     * **/
    private fun showEvaluationCoefficient(){
        // The three values are copied as they are, with no formatting, from HVAL, DVAL and EXVAL
        // of the question at index_A.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReplaceQuesInfor[index_A].HVAL //难度
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReplaceQuesInfor[index_A].DVAL //区分度
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReplaceQuesInfor[index_A].EXVAL // 暴光度
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_zw
    }
}
