/*
 * Shows one question from a paper analysis, picked by index_A (type) and index_B (question). The
 * stem and every child ask are joined into one HTML page in the WvAsk web view, and a ViewPager
 * holds one AnalysisFragmentParentPpt per child. The page's blanks, addressed as
 * "blank"+itemSortIndex, are highlighted, filled with the correct and student answers, and
 * scrolled to through JavaScript calls. jumpSortIndex names the target blank and is shared by the
 * pager listener, the JSInterface clicks, fragmentJumpToSortIndex and the handler. Nothing is
 * highlighted until onPageFinished sets isAddView and sends message 0; the handler then moves the
 * pager while isHandSelf is false so the pager listener does not react to that move.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisPPT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentParentPpt
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AnalysisFragmentPpt(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {
    /**
     * Index of the child question the pager shows; the handler and onPageSelected keep it in step
     * with jumpSortIndex.
     */
    var childIndex = 0
    /**
     * Scroll target in device pixels from the last showBlankView call. It can be negative when the
     * blank sits in the upper half of the first screen.
     */
    private var current_Y = 0
    /**
     * Set once the stem page finishes loading; until then fragmentJumpToSortIndex only stores the
     * index and does not post a scroll.
     */
    private var isAddView = false
    /**
     * Screen density, used to turn the page's CSS pixel offsets into view pixels.
     */
    private var scale = 0f
    /**
     * Start value for the scroll animation: the latest scroll offset reported by the web view, or
     * the last animated target.
     */
    private var last_Y = 0
    private var rootView: View? = null
    /**
     * itemSortIndex of the blank to highlight; empty means none chosen yet, and the handler then
     * falls back to the first item of the first child.
     */
    var jumpSortIndex = ""
    /**
     * False only during the handler's own pager move, so onPageSelected runs its logic for user
     * swipes and not for programmatic changes.
     */
    var isHandSelf = true
    private val fragmentList = ArrayList<Fragment>()

    override fun initView(view: View) {
        scale = resources.displayMetrics.density
        this.rootView = view
        // The audio bar and article panel start hidden; showQuestionView shows the audio bar only
        // for typeNo "x", and the article panel opens through a click.
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)
        //显示题目信息
        showQuestionView()
    }

    /**
     * 显示题目信息
     */
    private fun showQuestionView() {
        /**
         * 显示题目标题 题源 得分率等信息
         */
        val resource =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source hides the whole information block. When a source exists, the score-rate
        // text is hidden anyway.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: $resource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        // The assessment area is hidden in every case.
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        var quesBody =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody

        val childListSize =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // Each child's ask HTML is appended after the stem, so the page contains every blank of
        // every child in child order.
        for (i in 0 until childListSize) {
            val childAsk =
                AnalysisInforIndexHelp.getChildListBean(
                    paperPerAnalysisInfor,
                    index_A,
                    index_B,
                    i
                ).childAsk
            quesBody += childAsk
        }
        // Inline handlers in the HTML call clickFunction, and this rewrites them to
        // Android.clickFunction so they reach the JSInterface registered under "Android" below.
        // The match is case-sensitive.
        val ielt_quesBody = quesBody.replace(
            "clickFunction",
            "Android.clickFunction",
            false
        )
        /**
         * 判断是否是听力题目
         */
        if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo == "x") {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
            val audioTotalTime =
                paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength
            /**
             * 获得听力所有的总时间
             * */
            val format = SimpleDateFormat("mm:ss", Locale.CHINA)
            // The duration is formatted as a time of day from the epoch, so UTC keeps the local
            // offset from shifting it. For example, timeLength 95 becomes 95000 ms and then
            // "01:35".
            format.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text =
                format.format(audioTotalTime * 1000)
            var audioArticle =
                paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            // An empty article is replaced by the no-article string; otherwise the article is
            // inserted into the yes-article format string.
            audioArticle = if (audioArticle.isEmpty()) {
                activity.getString(R.string.aibk_no_article)
            } else {
                activity.resources.getString(R.string.aibk_yes_article, audioArticle)
            }
            /**
             * 展示文章内容
             */
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById(R.id.WvArticle),
                audioArticle,
                false
            )
            // For typeNo "x" the stem is always loaded with false as the last argument, while the
            // other branch chooses that argument by hasTable.
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById(R.id.WvAsk),
                ielt_quesBody,
                false
            )
            //延迟展开听力原文
            Handler().postDelayed({
                // RlArticleView is still GONE at this point, so this simulated click takes the
                // expand branch of onClick and opens the article 300 ms after setup.
                rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).performClick()
            }, 300)
        } else {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
            /**
             * 显示题干
             */
            if (WebStyleUtils.hasTable(ielt_quesBody)) {
                WebStyleUtils.showWebViewCssStyle(
                    activity,
                    rootView!!.findViewById(R.id.WvAsk),
                    ielt_quesBody,
                    false
                )
            } else {
                WebStyleUtils.showWebViewCssStyle(
                    activity,
                    rootView!!.findViewById(R.id.WvAsk),
                    ielt_quesBody,
                    true
                )
            }
        }
        val imageUrls = WebStyleUtils.returnImageUrlsFromHtml(ielt_quesBody)
        // Registered under "Android", the same name used by the clickFunction rewrite and by
        // setWebImageClick, so page scripts reach clickFunction and openImage.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(activity, imageUrls),
            "Android"
        )
        //题干返回
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient =
            object : WebViewClient() {
                // The loading indicator stays visible until the stem page loads. Message 0 then
                // runs the first highlight and scroll, using jumpSortIndex if it was set before
                // loading or the first blank otherwise.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility =
                        View.GONE
                    WebStyleUtils.setWebImageClick(view, "Android")
                    isAddView = true
                    handler.sendEmptyMessage(0)
                }
            }
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(
            object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    // Keeps last_Y equal to the real scroll position after user scrolling, so the
                    // next animation starts from where the view actually is.
                    last_Y = t
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }
            }
        )
        // Cleared first so a repeated showQuestionView does not add duplicate child fragments.
        fragmentList.clear()
        //根据题的个数展示问题
        for (i in 0 until childListSize) {
            fragmentList.add(
                AnalysisFragmentParentPpt(
                    activity, paperPerAnalysisInfor, index_A, index_B, i
                )
            )
            // A new adapter is built on each pass over the same list, so the one set by the last
            // pass holds every child fragment.
            val fragmentAdapter =
                KBaseFragmentPagerAdapter(
                    childFragmentManager,
                    fragmentList
                )
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = fragmentAdapter
            /**
             * 展示空位选项
             * */
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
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

                    // On a user swipe the target becomes the first item of the newly selected
                    // child; itemList must not be empty. The 500 ms delay comes before
                    // showBlankView highlights and scrolls.
                    override fun onPageSelected(position: Int) {
                        if (isHandSelf) {
                            childIndex = position
                            showChildVpInfor()
                            val itemSortIndex =
                                AnalysisInforIndexHelp.getChildListBean(
                                    paperPerAnalysisInfor,
                                    index_A,
                                    index_B,
                                    childIndex
                                ).itemList[0].itemSortIndex
                            jumpSortIndex = itemSortIndex
                            Handler().postDelayed({ showBlankView() }, 500)
                        }
                    }
                })
        }
    }

    /**
     * 展示当前的子题目信息
     */
    fun showChildVpInfor() {
        // The prompt is fixed text, and the per-child position label is always hidden.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = "从下面选项中挑合适的选项"
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
    }

    /**
     * 展示当前的空位选项 第一步 js设置目标id背景色的改变 第二步 计算和移动滚轮到指定位置
     */
    fun showBlankView() {
        val kWebViewHeight =
            rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        // topHeight returns the blank's top offset in CSS pixels. The scroll runs asynchronously
        // in the callback, while the highlight loop below runs at once.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript(
            "javascript:topHeight('blank$jumpSortIndex')",
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String) {
                    // A reply that is not an integer, such as "null" or a decimal, skips the
                    // scroll entirely.
                    val returnTopHeight = value.toIntOrNull() ?: return
                    val midHeight = kWebViewHeight / 2
                    val androidRealHeight = returnTopHeight * scale
                    // This centres the blank vertically. For example, a top of 400 at density 2.0
                    // in a 1000 px view gives 800 - 500 = 300.
                    current_Y = Math.round(androidRealHeight) - midHeight
                    val animKWvABot =
                        ObjectAnimator.ofInt(
                            rootView!!.findViewById<KWebView>(R.id.WvAsk),
                            "scrollY",
                            last_Y,
                            current_Y
                        )
                    animKWvABot.duration = 500
                    animKWvABot.start()
                    // Records the target so the next animation starts here, even if no scroll
                    // event has updated last_Y yet.
                    last_Y = current_Y
                }
            }
        )

        val childListSize =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // Walks every blank of every child, so each call repaints all blanks: only the one
        // matching jumpSortIndex gets the blue fill, and the rest get a transparent fill with a
        // grey border.
        for (i in 0 until childListSize) {
            val childAnswerListSize =
                AnalysisInforIndexHelp.getChildListBean(
                    paperPerAnalysisInfor,
                    index_A,
                    index_B,
                    i
                ).itemList.size
            for (i1 in 0 until childAnswerListSize) {
                val itemSortIndex =
                    AnalysisInforIndexHelp.getChildListBean(
                        paperPerAnalysisInfor,
                        index_A,
                        index_B,
                        i
                    ).itemList[i1].itemSortIndex
                val itemAnswer =
                    AnalysisInforIndexHelp.getChildListBean(
                        paperPerAnalysisInfor,
                        index_A,
                        index_B,
                        i
                    ).itemList[i1].itemAnswer
                // The student answer is read from quesAnswerList at the same indices, so that list
                // must mirror quesDetailList's child and item layout.
                val stuAnswer =
                    paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[i].itemList[i1].stuAnswer
                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                        "javascript:setBackGroundColor('blank" + itemSortIndex + "','" + "#ceebff" + "','" + "5px" + "','" + "0px solid #ffffff" + "')"
                    )
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                        "javascript:setBackGroundColor('blank" + itemSortIndex + "','" + "#00000000" + "','" + "0px" + "','" + "1px solid #666666" + "')"
                    )
                }
                //showBlankItemAnswer为展示答案选项
                showBlankItemAnswer(itemSortIndex, itemAnswer, stuAnswer)
            }
        }
    }

    /**
     * 题干空位展示我的答案和正确答案
     */
    private fun showBlankItemAnswer(
        itemSortIndex: String,
        itemAnswer: String, stuAnswer: String
    ) {
        // An empty student answer is shown as "未选" (not chosen), but the comparison below uses the
        // raw strings. Both values are escaped because they go inside a single-quoted script
        // argument.
        val stuA = htmlText(if (stuAnswer.isEmpty()) "未选" else stuAnswer)
        val itemA = htmlText(itemAnswer)
        // A correct answer shows only the correct text in green. A wrong or missing answer shows
        // the student's text in red, followed by the correct text in green in parentheses.
        if (itemAnswer == stuAnswer) {
            rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">" + itemA + "</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')"
            )
        } else {
            rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#ff0000\">" + stuA + "</font><font color=\"#00b30d\">(" + itemA + ")</font>&nbsp&nbsp ')"
            )
        }
    }

    /**
     * 将答案文本转为可放入网页脚本字符串中的 HTML 文本
     */
    private fun htmlText(text: String): String {
        // Escapes characters that would end the single-quoted script argument early or break the
        // line (quotes, backslash, CR, LF), and makes markup characters show as text. For example,
        // a'<b> becomes a&#39;&lt;b&gt;.
        val sb = StringBuilder()
        for (c in text) {
            when (c) {
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '&' -> sb.append("&amp;")
                '\'' -> sb.append("&#39;")
                '"' -> sb.append("&quot;")
                '\\' -> sb.append("&#92;")
                '%' -> sb.append("&#37;")
                '\n' -> sb.append("&#10;")
                '\r' -> sb.append("&#13;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.IvPlayOrPause -> {
                // Read when play is tapped and passed to the AudioPlayer created below.
                var path = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path

                val ivPlayOrPause = rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)
                val seekBarProgress = rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress)
                val tvAudioCurrentTime =
                    rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime)
                val tvAudioTotalTime = rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)

                // When AudioPlayer invokes onStopChildAudioPlayer, the player is set to this
                // question's audioSpeed.
                val audioListener = object : AudioPlayer.ParentAudioListener {
                    override fun onStopChildAudioPlayer() {
                        //设置本题的音频播放速度
                        val audioSpeed =
                            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed.toFloat()
                        audioPlayer!!.setPlaySpeed(audioSpeed)
                    }
                }
                // Each tap of play/pause builds a new AudioPlayer bound to the same views and
                // replaces the audioPlayer property, which is not declared in this class.
                audioPlayer = AudioPlayer(
                    activity,
                    ivPlayOrPause,
                    seekBarProgress,
                    tvAudioCurrentTime,
                    tvAudioTotalTime,
                    path,
                    audioListener
                )
            }
            R.id.IBtnArticle -> {
                val rlArticle = rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
                // The panel's visibility decides the direction; the icon swaps to the close image
                // on expand and to the open image on collapse.
                if (rlArticle.visibility == View.GONE) {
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

    /**
     * 自定义子类，必须通过该注解来绑定到网页中，否则会提示找不到该方法
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /**
         * 点击事件 滚到突出显示的空位位置
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
            // JavascriptInterface methods are called on a WebView background thread. Posting to
            // the UI thread lets the fragment state and the handler message be handled there. The
            // 100 ms delay comes before the highlight runs.
            activity.runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        /**
         * 点击图片事件
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrls = ArrayList<String>()
            imageUrls.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Shows only the tapped image in the large-image dialog; pos is only logged.
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    /**
     * 点击事件 滚到突出显示的空位位置
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Stored even before the page loads, so the first message 0 from onPageFinished scrolls to
        // this blank.
        jumpSortIndex = itemSortIndex
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Message 0 is the single entry point for programmatic jumps from onPageFinished,
     * clickFunction and fragmentJumpToSortIndex. It resolves the child that owns jumpSortIndex,
     * repaints and scrolls, then moves the pager.
     */
    val handler = Handler(Handler.Callback {
        if (it.what == 0) {
            if (jumpSortIndex.isEmpty()) {
                childIndex = 0
                val itemSortIndex =
                    AnalysisInforIndexHelp.getChildListBean(
                        paperPerAnalysisInfor,
                        index_A,
                        index_B,
                        0
                    ).itemList[0].itemSortIndex
                jumpSortIndex = itemSortIndex
            }
            // ItemSortIndex_return_IndexC maps the sort index to the index of its child, which is
            // then used as the pager position.
            childIndex = AnalysisInforIndexHelp.ItemSortIndex_return_IndexC(
                paperPerAnalysisInfor,
                jumpSortIndex
            )
            showBlankView()
            showChildVpInfor()
            // Turning off onPageSelected while currentItem changes stops it from resetting
            // jumpSortIndex to that child's first item. The flag is restored 100 ms later.
            isHandSelf = false
            val VpAdapter = rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            VpAdapter.currentItem = childIndex
            Handler().postDelayed({ isHandSelf = true }, 100)
        }
        // Returning false leaves the message unconsumed, so Handler.handleMessage also receives
        // it.
        false
    })

    /**
     * Every visibility change, whether showing or hiding, calls pauseAudio.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    /**
     * This layout must contain every view id looked up in this class.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }
}
