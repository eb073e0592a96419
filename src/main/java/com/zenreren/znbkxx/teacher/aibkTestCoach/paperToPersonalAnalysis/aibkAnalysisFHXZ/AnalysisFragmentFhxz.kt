/*
 * Shows one question, picked by index_A and index_B from PaperPerAnalysisInfor, with its
 * sub-questions joined into one HTML page in the WvAsk web view and one pager page per
 * sub-question in VpAnswer. initView stores the root view and then builds everything in
 * showQuestionView; every later step reads rootView with !!, so initView must run first. When the
 * page finishes loading, and when fragmentJumpToSortIndex is called, message 0 is posted with a
 * 100 ms delay. The handler then moves the pager to childVpPosition and refreshes the counters.
 * onDestroyView removes pending messages.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisFHXZ

import android.content.Context
import android.os.Handler
import android.text.Html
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZW.AnalysisFragmentParentZw
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import kotlinx.android.synthetic.main.aibk_fragment_model_splitlayout.view.*

class AnalysisFragmentFhxz(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment() {


    // Set in initView; every use goes through !!, so a call before initView throws.
    private var rootView: View?=null
    // Cleared and refilled in showQuestionView in sub-question order, so a pager position equals
    // the sub-question index.
    private var fragmentList: MutableList<Fragment> = ArrayList()


    // Becomes true once the web view reports its page finished.
    private var isAddView = false

    // Zero-based pager position, written by onPageSelected and fragmentJumpToSortIndex and read
    // when message 0 is handled.
    private var childVpPosition = 0

    /**
     * 延迟切换小题VP到当前位置，并刷新小题序号显示
     * */
    private val handler: Handler = Handler {
        // Only what 0 is handled; any other message is ignored.
        when (it.what) {
            0 -> {
                rootView!!.VpAnswer.setCurrentItem(childVpPosition, true)
                showChildVpInfor()
            }
        }
        // Returning false lets Handler also pass the message on to its own handleMessage.
        false
    }

    override fun onDestroyView() {
        // Drops delayed message 0 so the handler does not reach rootView after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun initView(view: View?) {
        rootView = view

        /**非文章时，隐藏*/
        rootView!!.RlArticleView.visibility = View.GONE
        rootView!!.RlAudioPlayer.visibility = View.GONE

        showQuestionView()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**处理大题、小题的显示*/
    private fun showQuestionView() {
        /**
         * 题目来源信息显示，隐藏得分率
         * */
        val sourceFrom = paperPerAnalysisInfor!!.typeList[index_A].quesDetailList[index_B].resource
        // An empty source hides the whole info block; otherwise the source is shown with its
        // prefix and the score rate stays hidden.
        if (sourceFrom.isEmpty()) {
            rootView!!.IncludeQuesInformationView.visibility=View.GONE
        } else {
            rootView!!.IncludeQuesInformationView.visibility=View.VISIBLE
            rootView!!.IncludeQuesInformationView.TvSourceFrom.text="来源: $sourceFrom"
            rootView!!.IncludeQuesInformationView.TvScoreRate.visibility=View.GONE
        }

        /**隐藏试题评价栏*/
        rootView!!.RlQuesAssessment.visibility=View.GONE

        /**大题的html*/
        var strHtml = paperPerAnalysisInfor!!.typeList[index_A].quesDetailList[index_B].quesBody

        /**将小题的标题、题干和问题拼接到大题html中组合显示*/
        val childListSize =
            paperPerAnalysisInfor!!.typeList[index_A].quesDetailList[index_B].childList.size
        // Each non-empty field is added after a br tag, in the order section name, display, ask.
        // For example, body B with one child having name N, empty display and ask Q gives
        // B<br>N<br>Q.
        for (movePosition in 0 until childListSize) {

            // getChildListBean is called with the same arguments for each of the three fields.
            val childSectionName = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor, index_A, index_B, movePosition
            ).childSectionName
            val childDisplay = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor, index_A, index_B, movePosition
            ).childDisplay
            val childAsk = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor, index_A, index_B, movePosition
            ).childAsk

            if (childSectionName.isNotEmpty()) {
                strHtml += "<br>$childSectionName"
            }

            if (childDisplay.isNotEmpty()) {
                strHtml += "<br>$childDisplay"
            }

            if (childAsk.isNotEmpty()) {
                strHtml += "<br>$childAsk"
            }
        }

        /**替换衔接虚线*/
        var strHtmlConvert = strHtml.replace("—".toRegex(), "_")
        // Em dashes have already become underscores, and each run of exactly 22 underscores
        // shrinks to one, left to right without overlap. So 44 underscores become two, and 23 also
        // become two.
        strHtmlConvert = strHtmlConvert.replace("______________________".toRegex(), "_")

        /**显示webview，获取图片信息*/
        WebStyleUtils.showWebViewCssStyle(getActivity(), rootView!!.WvAsk, strHtmlConvert, false)

        /**WvAsk图片点击展示大图*/
        rootView!!.WvAsk.addJavascriptInterface(
            JSInterface(
                this@AnalysisFragmentFhxz.activity,
                WebStyleUtils.returnImageUrlsFromHtml(strHtmlConvert)
            ), "Android"
        )

        /**webview加载监听*/
        rootView!!.WvAsk.webViewClient = object : WebViewClient() {
            // Once the page is loaded, the spinner is hidden, the image-click script is installed
            // under the same Android name as the JS interface, and the pager jump is scheduled.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.RlWebLoading.visibility = View.GONE
                /** HTML加载完成之后，添加监听图片的点击js函数*/
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        // The scroll callbacks only write log lines.
        rootView!!.WvAsk.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                Log.e("KWvA", "=======oldt========$oldScrollY")
            }
        })

        /**
         * 小题VP问题显示
         * 最后一个小题显示为AnalysisFragmentParentZw，其余显示为AnalysisFragmentParentJdt
         * */
        fragmentList!!.clear()
        // With three children, positions 0 and 1 get AnalysisFragmentParentJdt and position 2 gets
        // AnalysisFragmentParentZw. With one child, the only page is the Zw one.
        for (currentVpPosition in 0 until childListSize) {
            if (currentVpPosition == childListSize - 1) {
                fragmentList!!.add(
                    AnalysisFragmentParentZw(
                        activity,
                        paperPerAnalysisInfor,
                        index_A,
                        index_B,
                        currentVpPosition
                    )
                )
            } else {
                fragmentList!!.add(
                    AnalysisFragmentParentJdt(
                        activity,
                        paperPerAnalysisInfor,
                        index_A,
                        index_B,
                        currentVpPosition
                    )
                )
            }
        }

        /** 题目的vp做相应的处理*/
        val pagerAdapter =
            KBaseFragmentPagerAdapter(
                childFragmentManager,
                fragmentList
            )
        // The adapter is built from fragmentList, so the page count equals childListSize.
        rootView!!.VpAnswer.adapter = pagerAdapter

        rootView!!.VpAnswer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // A swipe updates the position and counter at once, without the handler's delay.
                childVpPosition = position
                /**显示当前vp的子题标识*/
                showChildVpInfor()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**  小题VP滑动的提示排序 */
    private fun showChildVpInfor() {
        val childListSize =
            paperPerAnalysisInfor!!.typeList[index_A].quesDetailList[index_B].childList.size
        /**当前VP小题序号和相关排序信息显示*/
        rootView!!.TvChildAnswerCount.text = Html.fromHtml(
            resources.getString(
                R.string.aibk_jdt_child_count,
                childListSize
            )
        )
        // The position is shown one-based. childVpPosition 0 with four children passes 1 and 4 to
        // the format string.
        rootView!!.TvChildAnswerCurrent.text = Html.fromHtml(
            resources.getString(
                R.string.aibk_current_child_vp,
                childVpPosition + 1, childListSize
            )
        )
    }

    /**提供大题小题排序角标，跳转到对应的Fragment*/
    public fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // The sort-index string is mapped to a pager position. The move itself is deferred to the
        // handler after 100 ms.
        childVpPosition =
            AnalysisInforIndexHelp.ItemSortIndex_return_IndexC(paperPerAnalysisInfor, itemSortIndex)
        handler.sendEmptyMessageDelayed(0, 100)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        /**只有一个小题时，暂停并停止其音频*/
        if (fragmentList!!.size == 1) {
            val childListSize =
                paperPerAnalysisInfor!!.typeList[index_A].quesDetailList[index_B].childList.size
            (fragmentList!![childListSize - 1] as AnalysisFragmentParentZw).pauseAudio()
            (fragmentList!![childListSize - 1] as AnalysisFragmentParentZw).audioTrackerStop()
        }
    }

    /**js与java交互设计类*/
    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {
        /**图片展示的点击事件*/
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val urls: MutableList<String> =
                ArrayList()
            urls.add(img)
            // Opens the clicked image URL in a large-image dialog using the fragment's activity
            // field.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        /**
         * Exposed to page script under the Android interface name; calling it does nothing.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {}
    }

}
