/*
 * Shows one question of a test-paper review, the entry at
 * typeList[index_A].quesDetailList[index_B] of a TestPaperReviewInfor. initView hides the audio
 * and article panes, then showQuestionView fills the source line and three value labels. It also
 * merges the question body with each child part's text into one HTML string for the WvAsk web
 * view, and builds one answer page per child part in the VpAnswer pager. The pager listener, the
 * page-load callback and fragmentJumpToSortIndex set or reuse childVpPosition, then post message 0
 * to a handler that moves the pager and redraws the position labels.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewFHXZ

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
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZW.QuesReviewFragmentParentZw
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

class QuesReviewFragmentFhxz(val activity: AppCompatActivity, val testPaperReviewInfor: TestPaperReviewInfor, val index_A: Int, val index_B: Int) : KBaseFragment() {

    private var rootView: View? = null
    /**
     * Zero-based index of the child page being shown. It is shared by the pager listener,
     * fragmentJumpToSortIndex and the handler.
     */
    private var childVpPosition = 0

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View?) {
        // Every later step reads rootView with !!, so it must be stored before showQuestionView
        // runs.
        rootView = view

        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE

        showQuestionView()
    }

    /**
     * Cleared before each rebuild, so calling showQuestionView again does not add duplicate pages.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    private fun showQuestionView() {
        val sourceFrom = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // With an empty resource the whole information strip is hidden. Otherwise it shows the
        // source and always hides the score-rate label.
        if (sourceFrom.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $sourceFrom"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()
        // Each child part adds its section name, display text and ask text in that order, each
        // after a <br>, and empty ones are skipped. Example: two parts, where part 0 has only an
        // ask and part 1 has a name and an ask, give body + <br>ask0 + <br>name1 + <br>ask1.
        var quesBody = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
        val partCount = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (index_C in 0 until partCount) {
            val childSectionName = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).childSectionName
            val childDisplay = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).childDisplay
            val childAsk = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, index_C).childAsk
            if (childSectionName.isNotEmpty()) quesBody += "<br>$childSectionName"
            if (childDisplay.isNotEmpty()) quesBody += "<br>$childDisplay"
            if (childAsk.isNotEmpty()) quesBody += "<br>$childAsk"
        }

        // Every em dash becomes an underscore, and then each run of exactly 22 underscores shrinks
        // to one. A blank of 22 em dashes ends as a single underscore, while 44 end as two.
        quesBody = quesBody.replace("—".toRegex(), "_")
        quesBody = quesBody.replace("______________________".toRegex(), "_")

        WebStyleUtils.showWebViewCssStyle(getActivity(), rootView!!.findViewById(R.id.WvAsk), quesBody, false)
        // The image URL list is taken from the same HTML that was rendered. The bridge name must
        // match the one passed to setWebImageClick below.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBody)), "Android")
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")

                // Once the page has loaded, the pager and the counter labels are synced after 100
                // ms.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        // The scroll callbacks only write to the log.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                //已经到达地端
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                //已经到达顶端
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
            }

        })

        // Children are added through childFragmentManager below, so the answer pages belong to
        // this fragment.
        fragmentList.clear()
        // The last child question gets the composition page, all others the short-answer page
        for (index_C in 0 until partCount) {
            if (index_C == partCount - 1) {
                fragmentList.add(QuesReviewFragmentParentZw(activity, testPaperReviewInfor, index_A, index_B, index_C))
            } else {
                fragmentList.add(QuesReviewFragmentParentJdt(activity, testPaperReviewInfor, index_A, index_B, index_C))
            }
        }
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // This stores the page the user swiped to. The handler then moves to that same
                // item and refreshes the counter text.
                childVpPosition = position
                handler.sendEmptyMessage(0)
            }

        })
    }

    private fun showChildVpInfor() {
        val partCount = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, partCount))
        // The format arguments are one-based. With three parts and childVpPosition 1, the resource
        // gets 2 and 3.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, (childVpPosition + 1), partCount))
    }

    /**
     * Message 0 is the only message handled. It scrolls VpAnswer to childVpPosition with animation
     * and then updates the labels. Returning false leaves the message unconsumed.
     */
    private val handler = Handler { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    }

    private fun showEvaluationCoefficient() {
        // These three labels take HVAL, DVAL and EXVAL straight from the current question, with no
        // formatting.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * This object is exposed to page scripts under the name Android. Its methods run on a WebView
     * thread, not the main thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val list = arrayListOf<String>()
            list.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Only the tapped URL is shown; pos goes to the log only.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }

    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Converts a sort index into a child position, then reuses the delayed handler path to
        // move the pager.
        childVpPosition = QuesReviewInforIndexHelp.SortIndex_return_IndexC(testPaperReviewInfor, itemSortIndex)
        handler.sendEmptyMessageDelayed(0, 100)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // The pager toggles menu visibility when this page is shown or hidden, and audio is paused
        // on either change.
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    override fun onDestroy() {
        // Drops pending delayed messages, so the handler does not touch rootView after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
