/*
 * Shows the analysis page for one question of a paper. index_A picks an entry in typeList and
 * index_B picks a question in its quesDetailList. The question stem goes into a WebView, and each
 * sub-question gets its own child fragment in a ViewPager. initView hides the article and audio
 * areas, then showQuestionView builds the stem HTML according to typeNo, wires up the WebView and
 * fills the pager. When the stem page finishes loading, or when fragmentJumpToSortIndex is called,
 * a delayed message 0 goes to the handler. The handler moves the pager to childVpPosition,
 * refreshes the sub-question counter and scrolls that child's list to scorllPosition.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisJDT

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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentParentJdt
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * index_A and index_B are used directly as list indices in every lookup, so both must be valid for
 * paperPerAnalysisInfor.typeList and for that entry's quesDetailList.
 */
class AnalysisFragmentJdt(
    private val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {
    /**
     * Set in initView and dereferenced with !! everywhere else, so every method that reads it must
     * run after initView.
     */
    private var rootView: View? = null
    private var isAddView: Boolean = false
    /**
     * Holds one AnalysisFragmentParentJdt per sub-question, in childList order. The handler casts
     * the entry at childVpPosition back to that type.
     */
    private var fragmentList: ArrayList<Fragment>? = ArrayList()
    /**
     * Zero-based pager page, updated by page selection and by fragmentJumpToSortIndex. It is shown
     * to the user as position plus one.
     */
    private var childVpPosition: Int = 0
    /**
     * Row in the current child's RvShotAnswer list that the handler scrolls to. Only
     * fragmentJumpToSortIndex sets it, so otherwise it stays 0.
     */
    private var scorllPosition: Int = 0

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Uses the Looper of the thread that builds the fragment and reacts only to message 0.
     * Example: a jump that sets childVpPosition to 2 animates the pager to the third page 100 ms
     * later. Returning false lets the Handler's own handleMessage run after this callback.
     */
    private val handler: Handler = Handler(Handler.Callback {
        if (it.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()

            // Needs the child fragment's view to exist already, which is why message 0 is only
            // sent after the stem page loads or after a 100 ms delay.
            val analysisFragmentParent: AnalysisFragmentParentJdt =
                fragmentList!![childVpPosition] as AnalysisFragmentParentJdt
            var recyclerView: RecyclerView = analysisFragmentParent.rootView!!
                .findViewById<RecyclerView>(R.id.RvShotAnswer)
            RecyclerViewScrollHelper.scrollToPosition(recyclerView, scorllPosition)
        }
        false
    })

    override fun onDestroyView() {
        // Drops any pending message 0 so the callback does not reach views after they are
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun initView(view: View?) {
        rootView = view

        // The article panel starts collapsed. The IBtnArticle toggle in onClick treats GONE as
        // closed.
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE

        // The audio bar stays hidden unless the question's typeNo is G.
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)

        showQuestionView()
    }

    private fun showQuestionView() {

        // An empty resource hides the whole info block. Otherwise the block shows the source text
        // and hides the score rate.
        if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(
                R.id.TvSourceFrom
            ).text =
                "来源: " + paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(
                R.id.TvScoreRate
            ).visibility = View.GONE
        }

        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE

        // htmlAsk stays empty for G and for any typeNo not matched below, so the stem WebView then
        // loads empty content.
        var htmlAsk: String = ""
        val quesBody: String =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // childList[0] is read before the type check, so each question here must have at least one
        // sub-question.
        val childAsk: String =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAsk
        val childAnswerType =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAnswerType
        when (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo) {
            "Q" -> {
                // With exactly one sub-question the stem becomes body, then a line break, then
                // that child's ask. With several, only the first child's ask is shown, because
                // each page carries its own sub-question.
                if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
                    htmlAsk = quesBody + "<br>" + childAsk
                } else {
                    htmlAsk = childAsk
                }
            }
            "X", "G" -> {
                if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo == "G") { //听力原文
                    val originalListeningDuration =
                        paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength
                    // timeLength is treated as seconds and multiplied by 1000 into milliseconds.
                    // Formatting in UTC adds no zone offset, so 95 becomes 95000 ms and prints as
                    // 01:35.
                    val sdf = SimpleDateFormat("mm:ss", Locale.CHINA)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text =
                        sdf.format(originalListeningDuration * 1000)
                    rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility =
                        View.VISIBLE

                    val article = "听力原文：<br>" + paperPerAnalysisInfor.typeList[index_A]
                        .quesDetailList[index_B].quesAudio.article
                    // hasTable picks the last argument of showWebViewCssStyle: false when the
                    // article contains a table, true otherwise. The same rule is used for the stem
                    // below.
                    if (WebStyleUtils.hasTable(article)) {
                        WebStyleUtils.showWebViewCssStyle(
                            this.activity,
                            rootView!!.findViewById(R.id.WvArticle),
                            article,
                            false
                        )
                    } else {
                        WebStyleUtils.showWebViewCssStyle(
                            this.activity,
                            rootView!!.findViewById(R.id.WvArticle),
                            article,
                            true
                        )
                    }
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).visibility =
                        View.VISIBLE

                    // The panel is kept GONE so that the click simulated 300 ms later finds it
                    // closed. That click expands the panel and switches the button to the close
                    // icon.
                    rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility =
                        View.GONE
                    val handler = android.os.Handler()
                    handler.postDelayed({
                        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).performClick()
                    }, 300)
                    // For this type the listening text takes the place of the stem, so WvAsk gets
                    // no content.
                    htmlAsk = ""
                } else {
                    htmlAsk = quesBody
                }
            }
            "k" -> {
                // When childAnswerType is 32, the first child's ask is appended straight after the
                // body with no separator. Any other answer type shows the body alone.
                if (childAnswerType == 32) {
                    htmlAsk = quesBody + childAsk

                } else {
                    htmlAsk = quesBody
                }
            }
            "b", "V", "d" -> {
                // Falls back to the first child's ask when the body is empty. The g branch below
                // uses the same rule.
                if (quesBody.isNotEmpty()) {
                    htmlAsk = quesBody

                } else {
                    htmlAsk = childAsk
                }
            }
            "g" -> {
                if (quesBody.isNotEmpty()) {
                    htmlAsk = quesBody

                } else {
                    htmlAsk = childAsk
                }
            }
        }

        //根据是否含表格加载题目内容
        if (WebStyleUtils.hasTable(htmlAsk)) {
            WebStyleUtils.showWebViewCssStyle(
                this.activity,
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                htmlAsk,
                false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                this.activity,
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                htmlAsk,
                true
            )
        }
        // Registered under the name Android. The image URLs are extracted from the same htmlAsk
        // that is loaded, and setWebImageClick later hooks page images to openImage through this
        // name.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                this.activity,
                WebStyleUtils.returnImageUrlsFromHtml(htmlAsk)
            ), "Android"
        )
        // After loading, this hides the loading overlay and sends message 0. On a plain first load
        // childVpPosition is still 0, so the pager stays on the first page.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility =
                    View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")

                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        // The scroll callbacks only log the scroll position and when the top or bottom is reached.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    Log.e("KWvA", "=======oldt========" + oldScrollY)
                }

                override fun onPageEnd(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // WebView 处于底部
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // WebView 处于顶部
                    Log.e("KWvA", "已经到达顶端")
                }
            })

        //加载小题fragment
        fragmentList!!.clear()
        // Clearing first keeps repeated calls from adding duplicate pages. Each child gets its
        // sub-question index i, from 0 up to childList.size minus 1.
        for (i in 0 until this.paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList!!.add(
                AnalysisFragmentParentJdt(
                    this.activity, paperPerAnalysisInfor, index_A,
                    index_B, i
                )
            )
        }
        // childFragmentManager nests the sub-question pages inside this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList!!)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter

        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps childVpPosition in step with swipes, so the counter and any later
                    // handler message use the page the user is on.
                    childVpPosition = position
                    showChildVpInfor()
                }
            })
    }

    private fun showChildVpInfor() {
        // The current-position label appears only when there is more than one sub-question.
        if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size != 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        } else {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        }
        // The total comes from quesChildNum, not from childList.size.
        val childMumStr =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesChildNum
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, childMumStr))

        // Example: childVpPosition 1 with quesChildNum 4 fills the string with 2 and 4.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
            resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, childMumStr)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvPlayOrPause -> {
                // Each tap builds a new AudioPlayer for the question's audio path, bound to this
                // bar's button, seek bar and time labels, and assigns it to audioPlayer.
                val audioAddr = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B]
                    .quesAudio.path

                audioPlayer = AudioPlayer(
                    activity,
                    rootView!!.findViewById(R.id.IvPlayOrPause),
                    rootView!!.findViewById(R.id.SeekBarProgress),
                    rootView!!.findViewById(R.id.TvAudioCurrentTime),
                    rootView!!.findViewById(R.id.TvAudioTotalTime),
                    audioAddr,
                    object : AudioPlayer.ParentAudioListener {
                        override fun onStopChildAudioPlayer() {
                            val audSpeed =
                                paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                            // When the player reports this callback, it applies the question's
                            // audioSpeed, converted to Float, as the playback speed.
                            audioPlayer!!.setPlaySpeed(audSpeed.toFloat())

                        }
                    }
                )
            }
            R.id.IBtnArticle -> {
                // GONE means closed: the panel expands and the button shows the close icon.
                // Otherwise the panel collapses and the button shows the open icon.
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility == View.GONE) {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView))
                } else {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView))
                }
            }
        }
    }

    /**
     * Returns the activity given to the constructor rather than Fragment.getActivity(), so dialogs
     * opened from the WebView use that activity.
     */
    fun getActivity_2(): AppCompatActivity {
        return activity
    }

    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val listimg = ArrayList<String>()
            listimg.add(img)
            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)
            ShowDialogTools.showBigImageDialog(this@AnalysisFragmentJdt.getActivity_2(), img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }

    /**
     * Maps itemSortIndex to a child page (IndexC) and a row within that page (IndexD) through
     * AnalysisInforIndexHelp, then sends message 0 after 100 ms. The handler reads rootView, so
     * this must not be called before initView.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        scorllPosition =
            AnalysisInforIndexHelp.ItemSortIndex_return_IndexD(paperPerAnalysisInfor, itemSortIndex)
        childVpPosition =
            AnalysisInforIndexHelp.ItemSortIndex_return_IndexC(paperPerAnalysisInfor, itemSortIndex)

        handler.sendEmptyMessageDelayed(0, 100)
    }
}
