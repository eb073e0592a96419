/*
 * Shows one question of a previewed paper, picked by index_A in typeList and index_B in that
 * type's quesDetailList, as a split screen: the question text in a web view above a pager of
 * per-child answer fragments. initView hides the audio and article panels and calls
 * showQuestionView. That method fills the source and coefficient labels, builds HTML from the
 * question body and each child's texts, loads it into WvAsk with an "Android" JavaScript bridge
 * for image taps, and fills VpAnswer. Handler message 0 is the only place that moves the pager to
 * childVpPosition and refreshes the child labels. It is sent after the page loads, when a page is
 * selected, and by fragmentJumpToSortIndex.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewFHXZ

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT.PreviewFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZW.PreviewFragmentParentZw
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * The activity is passed in directly, and its getter is renamed on the JVM so it does not clash
 * with Fragment's own getActivity().
 */
class PreviewFragmentFhxz(
    @get:JvmName("getActivity_2") val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor, index_A: Int, index_B: Int
) : KBaseFragment() {

    private var rootView: View? = null
    /**
     * Holds the child answer fragments for VpAnswer; showQuestionView clears it before refilling,
     * so a repeat call does not add duplicates.
     */
    private var fragmentList: ArrayList<Fragment>? = ArrayList()
    /**
     * Zero-based child page the pager should show. It is written by onPageSelected and
     * fragmentJumpToSortIndex and read when message 0 is handled.
     */
    private var childVpPosition = 0
    /**
     * index_A and index_B must be valid indices into typeList and quesDetailList, or every lookup
     * in this class throws.
     */
    val index_A = index_A
    val index_B = index_B

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View?) {
        rootView = view

        // This question type uses neither the audio player nor the article panel of the shared
        // layout, so both start hidden.
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE

        showQuestionView()
    }

    private fun showQuestionView() {
        val ResourceStr = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole info block. Otherwise it shows the source after the
        // "来源: " prefix and hides the score-rate label.
        if (ResourceStr.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: $ResourceStr"

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        showEvaluationCoefficient()

        var QuesBodyStr = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody

        // Appends each child's non-empty section name, display and ask text in child order, each
        // after a <br>. For example, body "B" with one child whose name is "一" and ask is "Q1"
        // becomes "B<br>一<br>Q1".
        for (d in 0 until paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            val ChildSectionName = PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor,
                index_A,
                index_B,
                d
            ).childSectionName
            val ChildDisplay =
                PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, d)
                    .childDisplay
            val ChildAsk =
                PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, d).childAsk
            if (ChildSectionName.isNotEmpty()) {
                QuesBodyStr += "<br>$ChildSectionName"
            }
            if (ChildDisplay.isNotEmpty()) {
                QuesBodyStr += "<br>$ChildDisplay"
            }
            if (ChildAsk.isNotEmpty()) {
                QuesBodyStr += "<br>$ChildAsk"
            }
        }

        // Em dashes become underscores first, so blanks drawn with dashes are also caught by the
        // next line. That line collapses each full run of the long underscore literal into a
        // single underscore; shorter runs stay as they are.
        QuesBodyStr = QuesBodyStr.replace("—".toRegex(), "_")
        QuesBodyStr = QuesBodyStr.replace("______________________".toRegex(), "_")

        WebStyleUtils.showWebViewCssStyle(
            getActivity(),
            rootView!!.findViewById<KWebView>(R.id.WvAsk),
            QuesBodyStr, false
        )
        // The bridge name "Android" must match the name passed to setWebImageClick in
        // onPageFinished, so injected image clicks reach JSInterface.openImage. The image URLs
        // come from the same HTML that was loaded.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .addJavascriptInterface(
                JSInterface(
                    activity,
                    WebStyleUtils.returnImageUrlsFromHtml(QuesBodyStr)
                ), "Android"
            )
        // When the page finishes, the loading overlay is hidden, image clicks are wired, and
        // message 0 is sent 100 ms later, so the pager and child labels sync for the first time.
        rootView?.findViewById<KWebView>(R.id.WvAsk)!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading)
                    .setVisibility(View.GONE)
                WebStyleUtils.setWebImageClick(view, "Android")
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        // The scroll callbacks only log; they change no state.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object :
            KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                //滚动了
                Log.e("KWvA", "=======oldt========$oldt")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                //已经到达底端
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                //已经到达顶端
                Log.e("KWvA", "已经到达顶端")
            }
        })

        fragmentList!!.clear()

        // The last child gets a PreviewFragmentParentZw page and every earlier child a
        // PreviewFragmentParentJdt. With 3 children that gives Jdt, Jdt, Zw; with none, the pager
        // is empty.
        var ChildSize: Int =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (d in 0 until ChildSize) {
            if (d == ChildSize - 1) {
                fragmentList!!.add(
                    PreviewFragmentParentZw(
                        activity,
                        paperPreviewInfor,
                        index_A,
                        index_B,
                        d
                    )
                )
            } else {
                fragmentList!!.add(
                    PreviewFragmentParentJdt(
                        activity,
                        paperPreviewInfor,
                        index_A,
                        index_B,
                        d
                    )
                )
            }
        }

        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList!!)
        rootView?.findViewById<ViewPager>(R.id.VpAnswer)!!.adapter = adapter
        rootView?.findViewById<ViewPager>(R.id.VpAnswer)!!
            .addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Records the swiped-to page and sends message 0 so the "current" label follows
                // the swipe.
                override fun onPageSelected(position: Int) {
                    childVpPosition = position
                    handler.sendEmptyMessage(0)
                }
            })
    }

    private fun showEvaluationCoefficient() {
        // Copies HVAL, DVAL and EXVAL of the current question into the three labels unchanged.
        rootView?.findViewById<TextView>(R.id.TvNanDu)!!.text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView?.findViewById<TextView>(R.id.TvQuFenDu)!!.text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView?.findViewById<TextView>(R.id.TvBaoGuangDu)!!.text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * Message 0 moves VpAnswer to childVpPosition with smooth scrolling and then refreshes the
     * count labels. Returning false leaves the message unconsumed, so the Handler's own
     * handleMessage still runs.
     */
    private val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                0 -> {
                    rootView?.findViewById<ViewPager>(R.id.VpAnswer)!!
                        .setCurrentItem(childVpPosition, true)
                    //显示vp信息
                    showChildVpInfor()
                }
            }
            return false
        }
    })


    /**
     * Both strings are formatted and then parsed as HTML. The current page is shown one-based:
     * position 1 of 3 children is formatted as 2 and 3.
     */
    private fun showChildVpInfor() {
        val childSize =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size

        rootView?.findViewById<TextView>(R.id.TvChildAnswerCount)!!.text = Html.fromHtml(
            resources.getString(
                R.string.aibk_jdt_child_count, childSize
            )
        )
        rootView?.findViewById<TextView>(R.id.TvChildAnswerCurrent)!!.text = Html.fromHtml(
            resources.getString(
                R.string.aibk_current_child_vp, childVpPosition + 1, childSize
            )
        )
    }

    /**
     * 这个fragment里实现跳转
     * @param itemSortIndex String
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Converts the sort index into a child index. Message 0 is sent after a 100 ms delay and
        // moves the pager there.
        val index_C_target = PreviewInforIndexHelp.SortIndex_return_IndexC(
            paperPreviewInfor,
            itemSortIndex
        )
        childVpPosition = index_C_target
        handler.sendEmptyMessageDelayed(0, 100)
    }

    inner class JSInterface : Any {
        var context: Context
        var imageUrls: Array<String>? = null

        constructor(context: Context, imageUrls: Array<String>?) {
            this.context = context
            this.imageUrls = imageUrls
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val list = ArrayList<String>()
            list.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Opens the large-image dialog for the tapped URL; pos is only logged.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // pauseAudio runs on every menu-visibility change, whether the fragment is being shown or
        // hidden.
        pauseAudio()
    }

    override fun onDestroy() {
        // Drops pending messages, including the delayed message 0, so none of them reach the views
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
