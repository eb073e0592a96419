/*
 * Loads and shows the evaluation of one question: the question text in a web view, an optional
 * listening audio bar with a collapsible transcript, and a pager with one child page per
 * sub-question. initView only puts up the loading state. When the page becomes visible,
 * setMenuVisibility asks the hosting AibkSingleQuesEvaluationActivity for the detail. Its listener
 * stores the detail, sets isGetQuesDetail and calls showQuestionView. showQuestionView builds the
 * HTML for the question type, fills the pager, and wires the page-finished callback. That callback
 * sends message 0 to handler, which moves the pager to childVpPosition and scrolls that child's
 * answer list. childVpPosition is shared by the page-change listener, the handler and
 * showChildVpInfor.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionJDT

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentParentJdt
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class QuesEvaluationFragmentJdt : KBaseFragment, View.OnClickListener {

    internal var rootView: View? = null
    var quesEvaluationDetail: QuesEvaluationDetail? = null

    /**
     * Rebuilt in showQuestionView with one QuesEvaluationFragmentParentJdt per child, in childList
     * order. The handler casts the entry at childVpPosition back to that type.
     */
    private var fragmentList: MutableList<Fragment>? = ArrayList()

    var quesId: String
    var startIndex: Int
    /**
     * Item position that the handler scrolls the current child's RvShotAnswer list to. It starts
     * at 0.
     */
    private var scorllPosition = 0
    /**
     * Zero-based index of the selected pager page. It is shown one-based in the indicator.
     */
    private var childVpPosition = 0

    /**
     * Becomes true once the question web page has finished loading.
     */
    private var isAddView = false
    /**
     * The getter is exposed to Java under the name getActivity_2.
     */
    @get:JvmName("getActivity_2")
    val activity2: AppCompatActivity

    /**
     * Guards the fetch in setMenuVisibility. It stays false until a detail arrives, so each show
     * before that posts a new request.
     */
    internal var isGetQuesDetail = false

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Keeps the host activity used for the web views, audio player and image dialog, plus the id
     * and start index passed to getSingleQuesEvaluation.
     */
    constructor(activity: AppCompatActivity, quesId: String, startIndex: Int) {
        this.quesId = quesId
        this.startIndex = startIndex
        this.activity2 = activity
    }

    /**
     * Needs quesEvaluationDetail and rootView set. The "current" indicator is hidden when there is
     * exactly one child. Example: with childVpPosition 1 and quesChildNum 3, the values 2 and 3
     * are formatted into aibk_current_child_vp and rendered as HTML.
     */
    private fun showChildVpInfor() {

        if (quesEvaluationDetail!!.childList.size == 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        }
        val quesChildNum = quesEvaluationDetail!!.quesChildNum
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(
            resources.getString(
                R.string.aibk_jdt_child_count,
                quesChildNum
            )
        )
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html
            .fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp,
                    childVpPosition + 1, quesChildNum
                )
            )

    }

    /**
     * Shows the GIF loading overlay until the detail arrives. The audio bar and transcript stay
     * hidden unless the question type later turns out to be "G".
     */
    override fun initView(view: View?) {
        this.rootView = view

        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility =
            View.VISIBLE

        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)
    }


    /**
     * childList must not be empty, because entry 0 supplies the ask text and answer type used
     * below.
     */
    internal fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        // The source bar is hidden when resource is empty; otherwise the source is shown and the
        // score rate is hidden.
        if (quesEvaluationDetail.resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: " + quesEvaluationDetail.resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE

        // Starts from the question body, and the branch below may replace it, extend it or clear
        // it.
        var htmlContent = quesEvaluationDetail.quesBody

        val childAsk = quesEvaluationDetail.childList[0].childAsk
        val childAnswerType = quesEvaluationDetail.childList[0].childAnswerType//stype

        // Example: type "Q" with one child gives body + "<br>" + ask, while several children give
        // the ask text alone. Any type not listed ends with empty content.
        when (quesEvaluationDetail.typeNo) {

            "b", "V", "d" -> {

                if (htmlContent.isEmpty()) {
                    htmlContent = childAsk
                }
            }
            "Q" -> {
                if (quesEvaluationDetail.childList.size == 1) {
                    htmlContent = htmlContent + "<br>" + childAsk
                } else {
                    htmlContent = childAsk
                }
            }
            //单(多)项选择步骤|完形填空 获取父题干     整体的完形填空里面写的完形填空的内容
            "g" -> {
                if (htmlContent.isEmpty()) {
                    htmlContent = childAsk
                }

            }
            //听力题目
            "G", "X" -> {
                // Only "G" sets up audio. For "X" the body is left unchanged.
                if (quesEvaluationDetail.typeNo == "G") {

                    //音频原文
                    val audioTotalTime = quesEvaluationDetail.quesAudio.timeLength
                    // Formatting in UTC makes a duration come out as plain minutes and seconds
                    // with no local offset. timeLength is multiplied by 1000 as a count of
                    // seconds, so 95 shows "01:35". Since only minutes and seconds are printed, an
                    // hour or more wraps around.
                    val format = SimpleDateFormat("mm:ss", Locale.CHINA)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text =
                        format.format(audioTotalTime * 1000)

                    rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility =
                        View.VISIBLE

                    val articleHtml = "听力原文：<br>" + quesEvaluationDetail.quesAudio.article

                    // The last argument is false exactly when the HTML contains a table, the same
                    // rule that is applied to the question view below.
                    if (WebStyleUtils.hasTable(articleHtml)) {
                        WebStyleUtils.showWebViewCssStyle(
                            activity2,
                            rootView!!.findViewById(
                                R.id.WvArticle
                            ), articleHtml, false
                        )
                    } else {
                        WebStyleUtils.showWebViewCssStyle(
                            activity2,
                            rootView!!.findViewById(
                                R.id.WvArticle
                            ), articleHtml, true
                        )
                    }


                    // The panel is set collapsed here, so the delayed performClick reaches onClick
                    // while it is GONE. That makes the transcript expand by itself 300 ms later.
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).visibility = View.VISIBLE
                    rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility =
                        View.GONE

                    Handler().postDelayed({
                        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).performClick()
                    }, 300)

                    // For "G" the question view gets empty content, because the text lives in the
                    // transcript.
                    htmlContent = ""
                }
            }
            "k" -> {
                // For "k" the ask text is appended with no separator, and only when the answer
                // type is 32.
                if (childAnswerType == 32) {
                    htmlContent += childAsk
                }
            }
            else -> {
                htmlContent = ""
            }
        }


        if (WebStyleUtils.hasTable(htmlContent)) {
            WebStyleUtils.showWebViewCssStyle(
                activity2,
                rootView!!.findViewById(R.id.WvAsk),
                htmlContent,
                false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                activity2,
                rootView!!.findViewById(R.id.WvAsk),
                htmlContent,
                true
            )
        }

        // The bridge name "Android" must match the name given to setWebImageClick below. Image
        // URLs are taken from the final content.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .addJavascriptInterface(
                JSInterface(
                    activity2,
                    WebStyleUtils.returnImageUrlsFromHtml(htmlContent)
                ), "Android"
            )

        // onPageFinished arrives later on the main thread, after the rest of this method has
        // filled fragmentList and the pager. The extra 100 ms delay before message 0 gives the
        // handler a populated list to index.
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

        // The scroll callbacks only log positions and edge hits.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e(
                        "KWvA",
                        "=======oldt========$oldt"
                    )
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    //滑到webview的底部
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    //滑到webview的顶部
                    Log.e("KWvA", "已经到达顶端")
                }
            })

        // Clearing first keeps repeated calls from stacking duplicate pages. Each page gets its
        // child index i.
        fragmentList!!.clear()
        for (i in 0 until quesEvaluationDetail.childList.size) {
            fragmentList!!.add(QuesEvaluationFragmentParentJdt(activity2, quesEvaluationDetail, i))
        }
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList!!)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Keeps childVpPosition in step with swipes, so the handler and the indicator use
                // the page the user chose.
                override fun onPageSelected(position: Int) {
                    childVpPosition = position
                    showChildVpInfor()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

    }

    /**
     * Visibility reported through setMenuVisibility triggers the fetch, after a 500 ms delay. If
     * activity is null, the safe calls skip both the request and the listener.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !isGetQuesDetail) {
            Handler().postDelayed({
                val aibkActivity = activity as AibkSingleQuesEvaluationActivity?
                aibkActivity?.getSingleQuesEvaluation(quesId, startIndex)

                aibkActivity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                    override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                        quesEvaluationDetail = quesEvaluationDetailX

                        isGetQuesDetail = true
                        showQuestionView(quesEvaluationDetail!!)

                        // The overlay is hidden only after the view has been built from the new
                        // detail.
                        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE

                    }

                    // On failure nothing changes: the overlay stays up and isGetQuesDetail stays
                    // false, so the next show posts the fetch again.
                    override fun getQuesDetailFaile() {

                    }
                })
            }, 500)

        } else {
            // Runs on every hide, and also on a show once the detail has already loaded.
            pauseAudio()
        }
    }

    //录音相关的播放语音等操作 start--------------

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvPlayOrPause -> {
                // Needs the detail loaded. Each tap builds a new AudioPlayer from quesAudio.path,
                // bound to the bar's button, seek bar and time labels.
                val path = quesEvaluationDetail!!.quesAudio.path

                audioPlayer = AudioPlayer(activity2,
                    rootView!!.findViewById(R.id.IvPlayOrPause),
                    rootView!!.findViewById(R.id.SeekBarProgress),
                    rootView!!.findViewById(R.id.TvAudioCurrentTime),
                    rootView!!.findViewById(R.id.TvAudioTotalTime),
                    path,
                    object : AudioPlayer.ParentAudioListener {
                        override fun onStopChildAudioPlayer() {
                            // When the player reports that child audio stopped, it reapplies the
                            // question's audioSpeed, converted to Float.
                            audioPlayer!!.setPlaySpeed(quesEvaluationDetail!!.audioSpeed.toFloat())
                        }
                    })
            }

            R.id.IBtnArticle -> {
                // The current panel visibility decides the direction: when GONE, the close icon is
                // shown and the panel expands; otherwise it collapses and the open icon returns.
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility == View.GONE) {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(rootView!!.findViewById(R.id.RlArticleView))
                } else {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(rootView!!.findViewById(R.id.RlArticleView))

                }
            }
        }
    }

    //录音相关的播放语音等操作 end--------------

    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            // Message 0 smoothly moves the pager to the stored child and refreshes the indicator.
            // It then scrolls that child's answer list, which needs the child fragment's rootView
            // already created. Returning false lets the Handler's own handleMessage run too; the
            // base class version does nothing.
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)

            showChildVpInfor()

            val quesEvaluationFragment = fragmentList!![childVpPosition] as QuesEvaluationFragmentParentJdt

            RecyclerViewScrollHelper.scrollToPosition(
                quesEvaluationFragment.rootView!!.findViewById(R.id.RvShotAnswer),
                scorllPosition

            )

        }
        false
    })


    /**
     * Methods marked JavascriptInterface are callable from page script through the "Android"
     * bridge added in showQuestionView.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {

            val urlList = ArrayList<String>()
            urlList.add(img)


            Log.e("openImage", "$pos========点击了图片=========$img")

            ShowDialogTools.showBigImageDialog(activity2, img)

        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }

    override fun onDestroy() {
        // Drops the pending message 0 so the handler does not reach into views after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
