/*
 * Shows one question from paperEvaluationInfor in a split layout: a source and score-rate header,
 * an HTML web view with the stem and its child parts, and a ViewPager with one answer fragment per
 * child. initView hides the audio and article panels and then builds everything in
 * showQuestionView. childVpPosition is the shared pager state. Swipes update it directly.
 * Page-load completion and fragmentJumpToSortIndex post handler message 0, which scrolls the pager
 * to that position and refreshes the child counters. Images inside the web view open through a
 * JavaScript interface registered as "Android".
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionFHXZ

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT.EvaluationFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZW.EvaluationFragmentParentZw
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * Holds one question; index_A selects the entry in typeList, and index_B selects the entry in both
 * its quesDetailList and its quesList.
 */
class EvaluationFragmentFhxz(val activity: AppCompatActivity,
                             val paperEvaluationInfor: PaperEvaluationInfor,
                             val index_A: Int, val index_B: Int
) : KBaseFragment() , View.OnClickListener{
    /**
     * 子题ViewPager当前位置
     */
    private var childVpPosition = 0

    private var rootView: View? = null

    /**
     * One page per child of the question, rebuilt in showQuestionView.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Only message 0 is acted on: it animates the pager to childVpPosition and refreshes the
     * counters. Returning false lets the Handler's own handleMessage run as well. The message is
     * always posted 100 ms late.
     */
    private val handler = Handler(Handler.Callback {
        if (it.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    })

    override fun onDestroyView() {
        // Drops any pending message 0 so the callback does not look up views through rootView
        // after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View?) {
        // Every later lookup goes through rootView, so it must be set before showQuestionView
        // runs.
        rootView = view

        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE

        showQuestionView()
    }

    /**
     * 展示试题信息 包括题干跟小题信息
     */
    private var isAddView = false
    @SuppressLint("SetJavaScriptEnabled")
    private fun showQuestionView() {
        rootView!!.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility = View.VISIBLE
        rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues))

        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE


        // An empty source hides the label with INVISIBLE, which keeps its space in the layout.
        val appearFrom=paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        if (appearFrom.isEmpty()){
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        }else{
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text ="来源: $appearFrom"
        }

        // The rate comes from quesList while the other fields come from quesDetailList. "--" means
        // there is no rate, so no percent sign is added; "85" shows "得分率: 85%", and "--" shows
        // "得分率: --".
        var scoreRateStr = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        if (scoreRateStr != "--") {
            scoreRateStr += "%"
        }
        rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).text ="得分率: $scoreRateStr"

        val quesTypeNo=paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].typeNo

        var quesAskStr = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody


        // Each child appends up to three pieces, each after a <br>, and empty pieces are skipped;
        // a child with only an ask adds "<br>" plus the ask.
        val partCount = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (partIndex in 0 until partCount) {
            val childSectionName = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[partIndex].childSectionName
            val childDisplay = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[partIndex].childDisplay

            val childAsk = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[partIndex].childAsk

            if (childSectionName.isNotEmpty()) {
                quesAskStr += "<br>$childSectionName"
            }

            if (childDisplay.isNotEmpty()) {
                quesAskStr += "<br>$childDisplay"
            }

            if (childAsk.isNotEmpty()) {
                quesAskStr += "<br>$childAsk"
            }
        }
        // Em dashes become underscores before the collapse, so dashes count toward a run. Each
        // block of 22 underscores turns into one, so a run of 44 becomes "__".
        val quesAskStr_2 = quesAskStr.replace("—","_")
        val quesAsk_3 = quesAskStr_2.replace("______________________","_")
        WebStyleUtils.showWebViewCssStyle(getActivity(), rootView!!.findViewById<KWebView>(R.id.WvAsk), quesAsk_3, false)
        // The URLs are taken from the same final HTML that is displayed, so they match the images
        // on the page.
        val imageUrls = WebStyleUtils.returnImageUrlsFromHtml(quesAsk_3)
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, imageUrls), "Android")
        // After loading, this hides the loading overlay and binds image clicks to the "Android"
        // interface, the same name used above. It then posts message 0 so the pager lines up with
        // childVpPosition.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //隐藏web加载中
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")

                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object :
                KWebView.OnScrollChangeListener {
            override fun onPageEnd(scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
                Log.e("KWvA", "已经到达地端")
            }
            override fun onPageTop(x: Int, y: Int, oldx: Int, oldy: Int) {
                Log.e("KWvA", "已经到达顶端")
            }
            override fun onScrollChanged(scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
               Log.e("KWvA", "=======oldt========$oldY")
            }

        })

        // The list is cleared so that a rebuild does not append a second set of pages. The last
        // child gets EvaluationFragmentParentZw and every earlier one gets
        // EvaluationFragmentParentJdt; three children give Jdt, Jdt, Zw. With no children the list
        // stays empty.
        fragmentList.clear()
        for (fragmentIndex in 0 until partCount) {
            if (fragmentIndex == (partCount-1)) {
                fragmentList.add(EvaluationFragmentParentZw(activity, paperEvaluationInfor, index_A, index_B, fragmentIndex))
            } else {
                fragmentList.add(EvaluationFragmentParentJdt(activity, paperEvaluationInfor, index_A, index_B, fragmentIndex))
            }
        }

        // childFragmentManager makes the pages children of this fragment rather than of the
        // activity.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter

        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps childVpPosition in step with user swipes so that later refreshes show the
            // right page.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 获取子题资料 设值展示状态
     */
    private fun showChildVpInfor() {
        // childVpPosition is 0-based, and the display adds one; position 1 of 3 children formats
        // the current string with 2 and 3.
        val partCount = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(
                resources.getString(R.string.aibk_jdt_child_count, partCount))
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
                resources.getString(R.string.aibk_current_child_vp, childVpPosition+1, partCount))
    }

    /**
     * 小题跳转接口
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // The helper turns the sort-index string into a pager position. The move itself is
        // deferred to message 0, just like after a page load.
        childVpPosition = PaperEvaluationInforIndexHelp.
        ItemSortIndex_return_IndexC(paperEvaluationInfor, itemSortIndex)
        handler.sendEmptyMessageDelayed(0, 100)
    }

    /**
     * 可见性变化时暂停音频
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        // pauseAudio runs on every menu-visibility change, whether the fragment is being shown or
        // hidden.
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }


    override fun onClick(v: View?) {
        // Only the comment button is handled; it opens the comment detail for the same index_A and
        // index_B.
        when (v?.id) {
            R.id.BtnEvaluationQues -> {
                //点击评语
                JumpActivityHelp.goToCommentDetailActivity(activity, paperEvaluationInfor, index_A, index_B)
            }
        }
    }

    /**
     * JS 交互
     * Android JS交互
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /**
         * Called from the page's JavaScript when an image is tapped; it shows that single image in
         * a large-image dialog on the host activity.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrls = ArrayList<String>()
            imageUrls.add(img)
            //展示图片详细信息
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {}
    }

}
