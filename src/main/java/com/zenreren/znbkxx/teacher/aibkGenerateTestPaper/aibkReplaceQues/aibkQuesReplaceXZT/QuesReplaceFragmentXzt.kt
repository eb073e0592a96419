/*
 * Shows one question from a replace-question list inside a pager page: its source, three
 * evaluation values, an optional audio player with a collapsible article for types L, E and F, the
 * question body in a web view, and a nested pager with one child fragment per child item. The
 * fragment picks its question with index_A. Child pages report their audio player through a
 * listener, so parent playback can pause the child and child playback can pause the parent. A
 * handler message (what = 0) moves the child pager to childVpPosition and refreshes the "current /
 * total" labels, and onDestroyView clears any pending messages.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceXZT

import android.annotation.SuppressLint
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
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

/**
 * The getter is renamed for the JVM so this property's accessor does not collide with
 * Fragment.getActivity(); every lookup reads testPaperReplaceQuesInfor[index_A].
 */
class QuesReplaceFragmentXzt(
    @get:JvmName("getActivity_2") val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : KBaseFragment(), View.OnClickListener {
    /**
     * Zero-based index of the selected child page; it is written by onPageSelected and read by the
     * handler and by showChildVpInfor.
     */
    private var childVpPosition = 0
    private lateinit var rootView: View

    private var isAddView = false

    //关于音频播放的一些东西
    var childAudioPlayerX: ChildAudioPlayer? = null

    /**
     * Holds one QuesReplaceFragmentParentXzt per childList entry, in the same order, so
     * setMenuVisibility can use a childList index to reach the matching page.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View?) {
        // Starting RlArticleView as GONE makes the first IBtnArticle click take the expand branch
        // in onClick.
        rootView = view!!
        rootView.findViewById<RelativeLayout>(
            R.id.RlArticleView
        ).visibility = View.GONE
        rootView.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        rootView.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)
        showQuestionView()
    }

    /**
     * Runs when the enclosing pager shows or hides this page, and in both cases it pauses the
     * parent audio.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
        val childList =
            testPaperReplaceQuesInfor[index_A].childList
        for (index in childList.indices) {
            if (childList[index].childAudio.path.isNotEmpty()) {
                // fragmentList stays empty until showQuestionView fills it, so this check skips
                // child pausing if visibility changes before the view is built.
                if (fragmentList.size > 0) {
                    val find: QuesReplaceFragmentParentXzt =
                        fragmentList[index] as QuesReplaceFragmentParentXzt
                    find.pauseChildAudio()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun showQuestionView() {
        //来源
        val quesSource: String = testPaperReplaceQuesInfor[index_A].resource
        // With an empty source the whole information block is hidden; otherwise the block shows
        // the source text and always hides the score-rate label.
        if (quesSource.isEmpty()) {
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.GONE
        } else {
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $quesSource"
            rootView.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        //显示评估系数
        showEvaluationCoefficient()
        val quesTypeNo: String = testPaperReplaceQuesInfor[index_A].typeNo
        // Only types L, E and F get the audio player and article; every other type hides
        // RlAudioPlayer and only loads the question body.
        if ((quesTypeNo != "L") && (quesTypeNo != "E") && (quesTypeNo != "F")) {
            rootView.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
            //WvAsk Start
            val ask: String? = testPaperReplaceQuesInfor[index_A].quesBody
            // Both branches load the same HTML, and the last argument is false when the body
            // contains a table and true when it does not.
            if (WebStyleUtils.hasTable(ask)) {
                //有表格
                WebStyleUtils.showWebViewCssStyle(
                    activity,
                    rootView.findViewById(R.id.WvAsk),
                    ask, false
                )
            } else {
                WebStyleUtils.showWebViewCssStyle(
                    activity,
                    rootView.findViewById(R.id.WvAsk),
                    ask, true
                )
            }
            val imageUrls: Array<String>? = WebStyleUtils.returnImageUrlsFromHtml(ask)
            // The name "Android" must match the one passed to setWebImageClick in onPageFinished,
            // because that is how page scripts reach openImage.
            rootView.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
                JSInterface(
                    activity, imageUrls
                ), "Android"
            )
        } else {
            //显示音频信息
            val quesAudioTotalTime: Int = testPaperReplaceQuesInfor[index_A].quesAudio.timeLength
            // Seconds are turned into milliseconds and formatted in UTC so the time-zone offset
            // does not shift the value. For example, 95 s becomes 95000 ms, which shows as
            // "01:35". The pattern shows only minutes and seconds, so a 3700 s track shows
            // "01:40".
            val dateFormat: DateFormat = SimpleDateFormat("mm:ss", Locale.CHINA)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val totalTime: String = dateFormat.format(quesAudioTotalTime * 1000)
            rootView.findViewById<TextView>(R.id.TvAudioTotalTime).text = totalTime
            rootView.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
            //展示一下文章
            val quesArticle: String = testPaperReplaceQuesInfor[index_A].quesAudio.article
            var webViewShow: String? = null
            // When the article is empty a fixed "no article" string is shown; otherwise the
            // article text is inserted into the aibk_yes_article format string.
            webViewShow = if (quesArticle.isEmpty()) {
                activity.getString(R.string.aibk_no_article)
            } else {
                activity.resources.getString(R.string.aibk_yes_article, quesArticle)
            }
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView.findViewById(R.id.WvArticle),
                webViewShow, false
            )
            //WvAsk Start
            val ask: String? = testPaperReplaceQuesInfor[index_A].quesBody
            if (WebStyleUtils.hasTable(ask)) {
                //有表格
                WebStyleUtils.showWebViewCssStyle(
                    activity,
                    rootView.findViewById(R.id.WvAsk),
                    ask, false
                )
            } else {
                WebStyleUtils.showWebViewCssStyle(
                    activity,
                    rootView.findViewById(R.id.WvAsk),
                    ask, true
                )
            }
            val imageUrls: Array<String>? = WebStyleUtils.returnImageUrlsFromHtml(ask)
            rootView.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
                JSInterface(
                    activity, imageUrls
                ), "Android"
            )
        }
        // This client is set after the body has started loading, and it applies to both
        // question-type branches.
        rootView.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // After the page finishes, the loading overlay is hidden and image clicks are
                // wired. About 100 ms later, message 0 syncs the child pager and fills in the
                // child count labels.
                rootView.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        //WvAsk end

        rootView.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(
            object : KWebView.OnScrollChangeListener {
                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }

                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                }
            }
        )
        //子题目部分
        fragmentList.clear()
        val childList =
            testPaperReplaceQuesInfor[index_A].childList
        for (index in childList.indices) {
            val testPaperChoiceItemParent = QuesReplaceFragmentParentXzt(
                activity, testPaperReplaceQuesInfor, index_A, index
            )
            testPaperChoiceItemParent.setChildAudioListener(object :
                QuesReplaceFragmentParentXzt.OnChildAudioListener {
                // A child passes its player here when its own audio starts. That player is kept so
                // a later parent play can pause it, and the parent audio is paused on the UI
                // thread.
                override fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerX = childAudioPlayer
                    //暂停父题的音频播放
                    activity.runOnUiThread(Runnable { pauseAudio() })
                }
            })
            fragmentList.add(testPaperChoiceItemParent)
        }
        val baseFragmentPagerAdapter =
            KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView.findViewById<ViewPager>(R.id.VpAnswer).adapter = baseFragmentPagerAdapter
        rootView.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // The handler call refreshes the "current / total" labels for the new position;
                // setting the current item to the page already selected leaves the pager where it
                // is.
                override fun onPageSelected(position: Int) {
                    childVpPosition = position
                    handler.sendEmptyMessage(0)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showEvaluationCoefficient() {
        // The three evaluation labels are filled with the HVAL, DVAL and EXVAL strings exactly as
        // they are stored.
        rootView.findViewById<TextView>(R.id.TvNanDu).text =
            testPaperReplaceQuesInfor[index_A].HVAL
        rootView.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReplaceQuesInfor[index_A].DVAL
        rootView.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReplaceQuesInfor[index_A].EXVAL
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The icon is swapped first, then the article view is animated open or closed
            // depending on whether it is GONE at the moment of the click.
            R.id.IBtnArticle ->                //展开收起文章
                if (rootView.findViewById<RelativeLayout>(R.id.RlArticleView).visibility ==
                    View.GONE
                ) {
                    rootView.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(
                        rootView.findViewById(
                            R.id.RlArticleView
                        )
                    )
                } else {
                    rootView.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(
                        rootView.findViewById(R.id.RlArticleView)
                    )
                }
            // Each click builds a new AudioPlayer for the question's audio path and views, then
            // hands it to setAudioPlayer.
            R.id.IvPlayOrPause -> setAudioPlayer(
                AudioPlayer(
                    activity,
                    rootView.findViewById(R.id.IvPlayOrPause),
                    rootView.findViewById(R.id.SeekBarProgress),
                    rootView.findViewById(R.id.TvAudioCurrentTime),
                    rootView.findViewById(R.id.TvAudioTotalTime),
                    testPaperReplaceQuesInfor[index_A].quesAudio.path,
                    object : AudioPlayer.ParentAudioListener {
                        // When parent playback starts, the last child player reported through the
                        // child listener is paused, and the parent speed is set from the
                        // question's audioSpeed.
                        override fun onStopChildAudioPlayer() {
                            if (childAudioPlayerX != null) {
                                childAudioPlayerX!!.pauseChildAudio()
                            }
                            val audioSpeed: Double =
                                testPaperReplaceQuesInfor[index_A].audioSpeed
                            audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                        }
                    }
                )
            )
        }
    }

    /**
     * The handler handles only what = 0. It returns false, so Handler's own handleMessage still
     * runs after the callback.
     */
    private val handler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                0 -> {
                    (rootView.findViewById(R.id.VpAnswer) as ViewPager).setCurrentItem(
                        childVpPosition, true
                    )
                    showChildVpInfor()
                }
            }
            return false
        }
    })

    override fun onDestroyView() {
        // Pending delayed messages are removed here so that no handler callback touches rootView
        // after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    //显示子题的页数
    @SuppressLint("SetTextI18n")
    private fun showChildVpInfor() {
        // The position is shown counting from 1. For example, childVpPosition 0 with 3 children
        // puts 1 and 3 into aibk_current_child_vp.
        val childItemSize =
            testPaperReplaceQuesInfor[index_A].childList.size
        rootView.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(resources.getString(R.string.aibk_xzt_child_count, childItemSize))
        rootView.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp,
                    (childVpPosition + 1),
                    childItemSize
                )
            )
    }

    /**
     * Page scripts call this object through the "Android" name registered on WvAsk.
     */
    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val mImagesUrls: ArrayList<String> = ArrayList()
            mImagesUrls.add(img) //添加图片地址
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        /**
         * Exposed to page scripts, but the body is empty, so a call from the page has no effect.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }

}
