/*
 * Shows one question of a paper analysis, the entry at typeList[index_A].quesDetailList[index_B].
 * It fills the source line and the question body into web views, or, for a listening question, the
 * audio bar and the article. It then builds a ViewPager with one child fragment per entry in that
 * question's childList. Once the question web view finishes loading, isAddView is set and a
 * delayed handler message moves the pager to childVpPosition and refreshes the "current / total"
 * labels; fragmentJumpToSortIndex can set that position from outside. Child fragments hand their
 * audio player up through a listener so that parent and child playback can pause each other.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisXZT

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
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentParentXzt
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 功    能：单个小题的展示
 */
class AnalysisFragmentXzt : KBaseFragment, View.OnClickListener {
    /**
     * Supplied through the constructor and used for string resources, web styling, the image
     * dialog and runOnUiThread.
     */
    private val activity: AppCompatActivity
    /**
     * The last child player reported through pauseParentAudioA; onStopChildAudioPlayer pauses it
     * before the parent audio plays, and it stays null until a child reports.
     */
    var childAudioPlayerY: ChildAudioPlayer? = null
    val paperPerAnalysisInfor: PaperPerAnalysisInfor
    private var rootView: View? = null
    /**
     * Together with index_B, this selects the question in paperPerAnalysisInfor; every lookup in
     * this class indexes with them without a range check, so both must be valid.
     */
    val index_A: Int //在第几种题型里面
    val index_B: Int //在第几题里面
    /**
     * Zero-based page index, shown to the user as position + 1; it is set by page swipes and by
     * fragmentJumpToSortIndex.
     */
    private var childVpPosition = 0 //小题子Fragment的Vp序号

    /**
     * Rebuilt by showQuestionView so that entry i belongs to childList entry i, which
     * setMenuVisibility relies on when it casts and pauses by index.
     */
    private var fragmentList: MutableList<Fragment>? = ArrayList()

    /**
     * Stays false until the question page has loaded. Before then fragmentJumpToSortIndex only
     * stores the position, and the load callback posts the pager move later.
     */
    private var isAddView = false

    constructor(activity: AppCompatActivity, paperPerAnalysisInfor: PaperPerAnalysisInfor, index_A: Int, index_B: Int) {
        this.activity = activity
        this.paperPerAnalysisInfor = paperPerAnalysisInfor
        this.index_A = index_A
        this.index_B = index_B
    }

    fun getactivity(): AppCompatActivity {
        return activity
    }

    /**
     * Only message 0 is handled, and it is always posted with a 100 ms delay; returning false
     * leaves the message unconsumed.
     */
    private val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                0 -> {
                    rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                        .setCurrentItem(childVpPosition, true)
                    // Labels are refreshed directly, so they update even when setCurrentItem
                    // targets the page already shown and no page-selected callback fires.
                    showChildVpInfor()
                }

                else -> {}
            }
            return false
        }
    })

    override fun onDestroyView() {
        // Drops any pending message 0, which would otherwise dereference rootView after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun initView(view: View?) {
        rootView = view
        // Both panels start hidden; showQuestionView re-shows the audio bar for listening
        // questions, and the article panel opens only through its button.
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).setVisibility(View.GONE)
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).setVisibility(View.GONE)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        showQuestionView()
    }

    //获得问题
    private fun showQuestionView() {
        // 当前页视图数据的填充
        var SourceFrom: String =
            paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                .resource
        // An empty resource hides the whole info block; otherwise it shows "来源: " plus the source
        // and hides the score rate.
        if (SourceFrom.length == 0) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).setVisibility(View.GONE)
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .setVisibility(View.VISIBLE)
            (rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<View>(R.id.TvSourceFrom) as TextView).setText("来源: $SourceFrom")
            (rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<View>(R.id.TvScoreRate) as TextView).setVisibility(View.GONE)
        }

        //题目评分   取消显示
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).setVisibility(View.GONE)
        val _strTypeNoJudge: String =
            paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                .typeNo
        var strAsk = ""
        // typeNo "E" or "F" marks a listening question: audio bar, article and an empty question
        // body.
        if (_strTypeNoJudge == "E" || _strTypeNoJudge == "F") {
            //听力题
            val timeLength: Int =
                paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                    .quesAudio.timeLength
            //读一个转换工具
            val sdf = SimpleDateFormat("mm:ss", Locale.CHINA)
            // The format is minutes:seconds, in UTC so no local offset enters the millisecond
            // value; for example, timeLength 95 gives 95000 ms and "01:35".
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)
                .setText(sdf.format(timeLength * 1000))
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).setVisibility(View.VISIBLE)

            //填充听力文章
            val strArticle: String =
                paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList
                    .get(index_B).quesAudio.article
            val strArticleTmp: String
            // An empty article uses the aibk_no_article text; otherwise the article is formatted
            // into aibk_yes_article.
            strArticleTmp = if (strArticle.length == 0) {
                activity.getString(R.string.aibk_no_article)
            } else {
                activity.getResources().getString(R.string.aibk_yes_article, strArticle)
            }
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<WebView>(R.id.WvArticle), strArticleTmp, false)

            //问题部分不需要显示
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), strAsk, false)
            // After 300 ms, clicking the article button runs onClick, which finds the panel GONE
            // and expands it.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).performClick()
                }
            }, 300)
        } else {
            //非听力题
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).setVisibility(View.GONE)
            strAsk =
                paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                    .quesBody
            // Bodies with a table pass false as the last flag and all other bodies pass true.
            if (WebStyleUtils.hasTable(strAsk)) {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), strAsk, false)
            } else {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), strAsk, true)
            }
            // Registers the bridge under "Android", the same name that setWebImageClick uses after
            // the load, so image taps reach openImage.
            rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
                JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(strAsk)),
                "Android"
            )
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setWebViewClient(object : WebViewClient() {
                public override fun onPageFinished(
                    view: WebView,
                    url: String
                ) {
                    super.onPageFinished(view, url)
                    rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).setVisibility(View.GONE)
                    WebStyleUtils.setWebImageClick(view, "Android")
                    isAddView = true
                    // Page loaded: mark the view ready and schedule the move to childVpPosition,
                    // which may already hold a requested jump.
                    handler.sendEmptyMessageDelayed(0, 100)
                }
            })

        //监听问题滚动
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                public override fun onPageEnd(
                    l: Int,
                    t: Int,
                    oldl: Int,
                    oldt: Int
                ) {
                    Log.e("KWvA", "已经到达地端")
                }

                public override fun onPageTop(
                    l: Int,
                    t: Int,
                    oldl: Int,
                    oldt: Int
                ) {
                    Log.e("KWvA", "已经到达顶端")
                }

                public override fun onScrollChanged(
                    l: Int,
                    t: Int,
                    oldl: Int,
                    oldt: Int
                ) {
                    Log.e("KWvA", "=======oldt========$oldt")
                }
            })

        //Fragment填充方式
        fragmentList!!.clear()
        var i = 0
        val size: Int =
            paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                .childList.size
        // One child fragment per childList entry, given its child index i; three children give
        // pages 0 to 2 and the labels "1/3" to "3/3".
        while (i < size) {
            val childFragment: AnalysisFragmentParentXzt = AnalysisFragmentParentXzt(
                activity,
                paperPerAnalysisInfor!!,
                index_A,
                index_B,
                i
            )
            // When a child starts its own audio, it passes its player here; the parent keeps it
            // and pauses its own audio on the UI thread.
            childFragment.setChildAudioListener(object : AnalysisFragmentParentXzt.OnChildAudioListener {
                public override fun pauseParentAudioA(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerY = childAudioPlayer
                    getactivity().runOnUiThread(Runnable { pauseAudio() })
                }
            })
            fragmentList!!.add(childFragment)
            i++
        }

        //填充 ViewPager
        val mFragmentPagerAdapter: KBaseFragmentPagerAdapter = KBaseFragmentPagerAdapter(
            getChildFragmentManager(),
            fragmentList!!
        )
        // The adapter uses the child fragment manager because these pages are nested inside this
        // fragment.
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setAdapter(mFragmentPagerAdapter)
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
                    // Keeps childVpPosition in step with swipes, so the labels and later handler
                    // moves use the page actually shown.
                    childVpPosition = position
                    showChildVpInfor()
                }
            })
    }

    private fun showChildVpInfor() {
        val childSize: Int =
            paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                .childList.size
        // The total count goes through an HTML-formatted string resource, and Html.fromHtml
        // renders its markup in the TextView.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).setText(
            Html.fromHtml(
                getResources().getString(R.string.aibk_xzt_child_count, childSize)
            )
        )
        // Shows the one-based current page over the total; position 0 of 4 children is shown as 1
        // and 4.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
            .setText(
                Html.fromHtml(
                    getResources().getString(
                        R.string.aibk_current_child_vp,
                        childVpPosition + 1,
                        childSize
                    )
                )
            )
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            // Toggles on the current visibility: when GONE, it expands and switches the icon to
            // close; otherwise it collapses and switches the icon to open.
            R.id.IBtnArticle ->
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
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

            // Each tap builds a new AudioPlayer on the question audio path and stores it in
            // audioPlayer; its callback pauses any child player and then applies the question's
            // speed.
            R.id.IvPlayOrPause -> audioPlayer = AudioPlayer(
                activity,
                rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause),
                rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress),
                rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime),
                rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime),
                paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                    .quesAudio.path,
                object : AudioPlayer.ParentAudioListener {
                    public override fun onStopChildAudioPlayer() {
                        if (childAudioPlayerY != null) {
                            childAudioPlayerY!!.pauseChildAudio()
                        }
                        val audioSpeed: Double =
                            paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList
                                .get(index_B).audioSpeed
                        // The question's audioSpeed is a Double and is narrowed to Float for the
                        // player.
                        audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                    }
                })
            else -> {}
        }
    }

    /**
     * Methods reachable from page JavaScript under the name "Android"; imageUrls comes from the
     * question HTML.
     */
    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {

        /**
         * 图片点击的时候调用
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val urls = ArrayList<String?>()
            urls.add(img)
            Log.e("openImage", "" + pos + "========点击了图片=========" + img)
            // Opens the tapped image URL on its own in the large-image dialog.
            ShowDialogTools.showBigImageDialog(getactivity(), img)
        }

        /**
         * js点击会调用
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }


    /**
     * 启动位置定位
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Converts the item sort index into a child page index. If the page has not loaded yet,
        // only the field is set and the load callback applies it.
        childVpPosition =
            AnalysisInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPerAnalysisInfor, itemSortIndex)
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Audio is paused on every visibility change, whether the fragment is being shown or
        // hidden.
        pauseAudio()
        val size: Int =
            paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                .childList.size
        // Only children whose childAudio path is non-empty are paused, found by the same index i
        // in fragmentList.
        for (i in 0 until size) {
            if (paperPerAnalysisInfor!!.typeList.get(index_A).quesDetailList.get(index_B)
                    .childList.get(i).childAudio.path.length > 0
            ) {
                // This guard skips the pause while the child pages have not been built yet, which
                // happens before initView has run.
                if (fragmentList!!.size > 0) {
                    (fragmentList!!.get(i) as AnalysisFragmentParentXzt).pauseChildAudio()
                }
            }
        }
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }
}
