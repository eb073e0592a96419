/*
 * Shows one replacement question: the stem and every child's ask are rendered as HTML in the WvAsk
 * web view, with an audio player and passage panel for listening questions and a ViewPager holding
 * one answer fragment per child. Taps on blanks in the page come back through the "Android"
 * JavaScript interface, which stores the blank's sort index in jumpSortIndex and sends message 0
 * to the handler. The handler is also triggered after the page finishes loading. It maps the index
 * to a child, highlights and fills every blank, scrolls the selected one into view and moves the
 * pager. Swiping the pager goes the other way: it selects the child's first blank and then
 * highlights and scrolls the same way. jumpSortIndex, childIndex, isHandSelf and the scroll
 * positions are the state shared by these paths.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplacePPT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.QuesReplaceInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentParentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * index_A selects the entry of testPaperReplaceQuesInfor that every method reads; all child and
 * item lookups go through testPaperReplaceQuesInfor[index_A].
 */
class QuesReplaceFragmentPpt(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : KBaseFragment(), View.OnClickListener {

    private var rootView: View? = null
    private var isAddView: Boolean = false
    /**
     * Sort index of the currently selected blank; empty means nothing has been selected yet, and
     * the handler then falls back to the first item of the first child.
     */
    private var jumpSortIndex: String = ""
    /**
     * Cleared while the handler moves the pager in code, so that onPageSelected ignores that
     * change instead of replacing the tapped blank with the child's first blank.
     */
    private var isHandSelf: Boolean = true
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Index into childList, which is also the ViewPager page index because one fragment is added
     * per child in order.
     */
    private var childIndex = 0

    /**
     * scale must be set here before any blank is scrolled to, because showBlankView multiplies the
     * page's offset by it.
     */
    override fun initView(parentView: View?) {
        scale = resources.displayMetrics.density
        rootView = parentView
        parentView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)
            .setOnClickListener(this)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
            .setOnClickListener(this)
        showQuestionView()
    }
    val activity_2:AppCompatActivity
   get() {
        return activity
    }
    /**
     * The question body is quesBody followed by each child's childAsk in list order.
     */
    private fun showQuestionView() {
        val quesResource: String = testPaperReplaceQuesInfor[index_A].resource
        if (quesResource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $quesResource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility =
                View.GONE
        }
        showEvaluationCoefficient()
        var quesInforBody: String = testPaperReplaceQuesInfor[index_A].quesBody
        val childSize: Int =
            testPaperReplaceQuesInfor[index_A].childList.size
        for (i in 0 until childSize) {
            quesInforBody += testPaperReplaceQuesInfor[index_A].childList.get(
                i
            ).childAsk
        }
        // The case-sensitive rewrite makes the page's onclick calls reach
        // JSInterface.clickFunction, which is registered under the name "Android".
        val body: String = quesInforBody.replace(
            "clickFunction", "Android.clickFunction", false
        )
        if (testPaperReplaceQuesInfor[index_A].typeNo == "x") { //听力题型
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility =
                View.VISIBLE
            val totalTime: Int = testPaperReplaceQuesInfor[index_A].quesAudio.timeLength
            // timeLength is in seconds and is converted to milliseconds; UTC keeps the time zone
            // offset out of the result, so 95 becomes 95000 ms and shows "01:35", while mm only
            // reaches 59, so 3700 seconds shows "01:40".
            val format = SimpleDateFormat("mm:ss", Locale.CHINA)
            format.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text =
                format.format(totalTime * 1000)

            //1.听力Passage
            val articleStr: String = testPaperReplaceQuesInfor[index_A].quesAudio.article
            val passageStr: String
            // With an empty article the aibk_no_article text is shown; otherwise the article is
            // formatted into aibk_yes_article.
            if (articleStr.isEmpty()) {
                passageStr = activity.getString(R.string.aibk_no_article)
            } else {
                passageStr = activity.resources.getString(R.string.aibk_yes_article, articleStr)
            }
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById<WebView>(R.id.WvArticle),
                passageStr,
                false
            )
            //2.问题Question
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                body,
                false
            )
        } else {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility =
                View.GONE
            // The last argument passed to showWebViewCssStyle is true only for non-listening
            // bodies that contain no table.
            if (WebStyleUtils.hasTable(body)) {
                WebStyleUtils.showWebViewCssStyle(
                    activity,
                    rootView!!.findViewById<KWebView>(R.id.WvAsk),
                    body,
                    false
                )
            } else {
                WebStyleUtils.showWebViewCssStyle(
                    activity,
                    rootView!!.findViewById<KWebView>(R.id.WvAsk),
                    body,
                    true
                )
            }
        }
        // The image URLs are taken from the same body that was loaded.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(body)
            ), "Android"
        )
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // Hides the loading overlay, wires image taps to the "Android" interface, and after
            // 100 ms sends message 0 so that a blank is selected once the page is ready.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).setVisibility(View.GONE)
                WebStyleUtils.setWebImageClick(view, "Android")
                //动态添加空白框
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    // last_Y tracks the current scroll top, so the next scroll animation starts
                    // from wherever the user left the page.
                    last_Y = t
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }
            })
        //显示答案
        fragmentList.clear()
        for (i in 0 until childSize) {
            // Pager position i shows child i, which keeps childIndex and the page position
            // interchangeable.
            fragmentList.add(QuesReplaceFragmentParentPpt(activity, testPaperReplaceQuesInfor, index_A, i))
        }
        val mAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = mAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // On a user swipe, selects the first item of the new child and waits 500 ms before
                // highlighting and scrolling; each child must have at least one item, or
                // itemList[0] throws.
                override fun onPageSelected(position: Int) {
                    if (!isHandSelf) {
                        return
                    }
                    childIndex = position
                    showChildVpInfor()
                    jumpSortIndex =
                        testPaperReplaceQuesInfor[index_A].childList[childIndex].itemList[0].itemSortIndex
                    Handler().postDelayed(Runnable {
                        showBlankView()
                    }, 500)
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    /**
     * Sets a fixed prompt and hides the per-child counter regardless of childIndex.
     */
    fun showChildVpInfor() {
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = "从下面选项中挑合适的选项"
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility =
            View.GONE
    }

    private var scale = 0f //缩放比例，用于dp转px
    /**
     * Asks the page's topHeight for the selected blank's offset and scrolls it to the vertical
     * middle, then restyles and refills every blank of every child. The JavaScript result arrives
     * asynchronously, so the scroll can happen after the loop below has run, and the height used
     * is the one read before the call.
     */
    fun showBlankView() {
        val wvHeight: Int = rootView!!.findViewById<KWebView>(R.id.WvAsk).getHeight()
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .evaluateJavascript("javascript:topHeight('blank" + jsStringContent(jumpSortIndex) + "')",
                object : ValueCallback<String?> {
                    override fun onReceiveValue(value: String?) {
                        // Scroll the selected blank to the vertical middle of the web view
                        val distance: Int = value?.toIntOrNull() ?: return
                        // For example, a distance of 300 at scale 3 in a 1200 px tall view gives
                        // 900 − 600 = 300 px; a null or non-integer result returns before anything
                        // scrolls.
                        current_Y =
                            Math.round(scale * distance) - wvHeight / 2
                        val animator: ObjectAnimator =
                            ObjectAnimator.ofInt(
                                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                                "scrollY",
                                last_Y,
                                current_Y
                            )
                        animator.setDuration(500).start()
                        // The next animation starts from this target.
                        last_Y = current_Y
                    }
                })
        val childSize: Int =
            testPaperReplaceQuesInfor[index_A].childList.size
        for (i in 0 until childSize) {
            val itemSize: Int =
                testPaperReplaceQuesInfor[index_A].childList[i].itemList.size
            for (j in 0 until itemSize) {
                val blankSortIndex: String =
                    testPaperReplaceQuesInfor[index_A].childList[i].itemList[j]
                        .itemSortIndex
                val itemAnswer: String =
                    testPaperReplaceQuesInfor[index_A].childList[i].itemList[j]
                        .itemAnswer
                // The selected blank gets a light blue background with 5px padding and no visible
                // border; every other blank gets a transparent background, no padding and a 1px
                // grey border.
                if (blankSortIndex == jumpSortIndex) {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                        "javascript:setBackGroundColor('blank" + jsStringContent(blankSortIndex) + "','" +
                                "#ceebff','5px','0px solid #ffffff')"
                    )
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                        "javascript:setBackGroundColor('blank" + jsStringContent(blankSortIndex) + "','" +
                                "#00000000','0px','1px solid #666666')"
                    )
                }
                //显示填空答案
                showBlankItemAnswer(blankSortIndex, itemAnswer)
            }
        }
    }

    /**
     * Writes the answer in green into the blank through the page's CalledByJavaCodeWithPara,
     * padded with five &nbsp on each side.
     */
    private fun showBlankItemAnswer(blankSortIndex: String, answer: String) {
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank" + jsStringContent(blankSortIndex) + "','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">" +
                    jsStringContent(answer) + "</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')"
        )
    }

    private fun jsStringContent(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.toInt()))
            }
        }
        return sb.toString()
    }

    private var current_Y = 0
    private var last_Y = 0

    //显示试题区分
    private fun showEvaluationCoefficient() {
        // Copies HVAL, DVAL and EXVAL of the question into three labels as they are.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            testPaperReplaceQuesInfor[index_A].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReplaceQuesInfor[index_A].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReplaceQuesInfor[index_A].EXVAL
    }

    /**
     * Message 0 is the single path used both after the page finishes loading and after a blank is
     * tapped; the handler returns false.
     */
    private val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 0) {
                //此处重新赋值
                if (jumpSortIndex.isEmpty()) {
                    childIndex = 0
                    jumpSortIndex =
                        testPaperReplaceQuesInfor[index_A].childList[0]
                            .itemList[0].itemSortIndex
                }
                // QuesReplaceInforIndexHelp maps the blank's sort index to its child position,
                // replacing the 0 set above.
                childIndex = QuesReplaceInforIndexHelp.SortIndex_return_IndexB(
                    testPaperReplaceQuesInfor, jumpSortIndex
                )
                showBlankView()
                showChildVpInfor()
                // isHandSelf is false during setCurrentItem, so onPageSelected does not overwrite
                // jumpSortIndex with the child's first blank; it is restored 100 ms later.
                isHandSelf = false
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childIndex)
                Handler().postDelayed(Runnable { isHandSelf = true }, 100)
            }
            return false
        }
    })

    /**
     * Pauses the audio on every menu visibility change, for example when a surrounding pager shows
     * or hides this fragment.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.IvPlayOrPause -> {
                val audioUrl = testPaperReplaceQuesInfor[index_A].quesAudio.path
                val ivPlayerOrPause: BamImageView =
                    rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)
                val pbProgressBar: SeekBar = rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress)
                val tvCurrentTime: TextView =
                    rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime)
                val tvTotalTime: TextView = rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)
                // Every tap on the play button builds a new player from the question's audio path
                // and the same views.
                audioPlayer = AudioPlayer(
                    activity,
                    ivPlayerOrPause,
                    pbProgressBar,
                    tvCurrentTime,
                    tvTotalTime,
                    audioUrl,
                    object : AudioPlayer.ParentAudioListener {
                        // Applies the question's audioSpeed to the player held in audioPlayer.
                        override fun onStopChildAudioPlayer() {
                            val audioSpeed: Double =
                                testPaperReplaceQuesInfor[index_A].audioSpeed
                            audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                        }
                    })
            }

            // Opens the article panel when it is hidden and shows the close icon; otherwise it
            // collapses the panel and shows the open icon.
            R.id.IBtnArticle -> if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
                    .getVisibility() == View.GONE
            ) {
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

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Exposed to the page under the name "Android" for blank taps and image taps.
     */
    inner class JSInterface(var context: Context, imagesUrl: Array<String>?) {
        var imageUrls = imagesUrl

        /**
         * JavaScript interface methods run off the UI thread, so state changes and the handler
         * message are posted through runOnUiThread; position is the sort index of the tapped
         * blank.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
            activity.runOnUiThread(Runnable {
                jumpSortIndex = position
                handler.sendEmptyMessage(0)
            })
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            ArrayList<String>().add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

}
