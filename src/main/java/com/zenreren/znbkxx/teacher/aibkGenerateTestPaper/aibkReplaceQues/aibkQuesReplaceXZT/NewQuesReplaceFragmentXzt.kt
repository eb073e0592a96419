/*
 * Shows the entry at index_A of testPaperReplaceQuesInfor: its source line, three evaluation
 * values, the question body or listening audio in an AudioComponent, and a ViewPager with one
 * child fragment per childList entry. initView calls showQuestionView, which fills the views, sets
 * the web client and builds the child pages. A finished page load or a selected page sends message
 * 0 to handler, which moves the pager to childVpPosition and redraws the child counters. Parent
 * audio is paused when a child reports its own audio, in onPause, and when the page is hidden
 * after it has been shown. Child audio is paused in setMenuVisibility.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceXZT

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

/**
 * index_A picks the entry that every method here reads, and activity supplies strings, the dialog
 * host and the UI thread.
 */
@SuppressLint("ValidFragment")
class NewQuesReplaceFragmentXzt(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : KBaseFragment(), View.OnClickListener {

    /**
     * Set to true the first time the page becomes visible and never reset.
     */
    private var loadFinish: Boolean = false

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    private var rootView: View? = null

    /**
     * Index i holds the fragment for child i of the entry, and setMenuVisibility casts by that
     * same index.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    override fun initView(view: View?) {
        rootView = view
        // Hidden first, and showQuestionView shows it again only for listening types.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }


    @SuppressLint("ResourceType")
    private fun showQuestionView() {
        val testSource = testPaperReplaceQuesInfor.get(index_A).resource
        // An empty source hides the whole information block, and otherwise the source gets the
        // "来源: " prefix and the score rate is hidden.
        if (testSource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            val textView =
                rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                    .findViewById<TextView>(R.id.TvSourceFrom)
            textView.setText("来源: " + testSource)
            val tv = rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate)
            tv.visibility = View.GONE
        }
        showEvaluationCoefficient()
        val type = testPaperReplaceQuesInfor.get(index_A).typeNo
        // Types L, E and F take the listening path, which shows the audio and the article and
        // passes an empty string as the ask text.
        if (type == "L" || type == "E" || type == "F") {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            //听力
            val url = testPaperReplaceQuesInfor.get(index_A).quesAudio.path
            val playSpeed = testPaperReplaceQuesInfor.get(index_A).audioSpeed
            val intro = testPaperReplaceQuesInfor.get(index_A).quesGuidance
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(url)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(intro)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(playSpeed.toFloat(
            ))
            val body = testPaperReplaceQuesInfor.get(index_A).quesAudio.article
            // An empty article shows aibk_no_article, and otherwise the article is formatted into
            // aibk_yes_article.
            val showArticle = if (body.isEmpty()) {
                activity.getString(R.string.aibk_no_article)
            } else {
                activity.resources.getString(R.string.aibk_yes_article, body)
            }

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(
                activity,
                showArticle,
                false
            )
            // quesBody is used here only for its table check: the last setAsk argument is false
            // when it contains a table and true when it does not.
            if (WebStyleUtils.hasTable(testPaperReplaceQuesInfor.get(index_A).quesBody)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(
                    activity,
                    "",
                    false
                )
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(
                    activity,
                    "",
                    true
                )
            }
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
            //非听力
            var body = testPaperReplaceQuesInfor.get(index_A).quesBody
            // The same table rule as the listening path applies, but here the body itself is
            // passed as the ask text.
            if (WebStyleUtils.hasTable(body)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(
                    activity,
                    body,
                    false
                )
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(
                    activity,
                    body,
                    true
                )
            }
            // Registered under the name "Android", with the image URLs taken from the body, so
            // page script can call JSInterface.
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
                JSInterface(
                    activity,
                    WebStyleUtils.returnImageUrlsFromHtml(body)
                ), "Android"
            )
        }

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object :
            WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android");

                // After the page loads, a message 0 delayed by 100 ms makes handler select
                // childVpPosition and refresh the counters.
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        // Cleared first so a second call does not stack new child fragments on the old ones.
        fragmentList.clear()
        val childCount =
            testPaperReplaceQuesInfor.get(index_A).childList.size
        for (i in 0 until childCount) {
            val quesReplaceFragmentParentXzt =
                QuesReplaceFragmentParentXzt(activity, testPaperReplaceQuesInfor, index_A, i)
            quesReplaceFragmentParentXzt.setChildAudioListener(object :
                QuesReplaceFragmentParentXzt.OnChildAudioListener {
                // A child reports that its audio is playing, so its player is kept in
                // childAudioPlayerX and the parent audio is paused through runOnUiThread.
                override fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerX = childAudioPlayer
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
                        }
                    })
                }
            })
            fragmentList.add(quesReplaceFragmentParentXzt)
        }

        // childFragmentManager holds the child pages, which are nested inside this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Stores the page index, and handler then reapplies it to the pager and updates the
            // "current of total" text.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                handler.sendEmptyMessage(0)
            }

        })
    }

    /**
     * An inner class, so openImage can use the outer activity to host the large image dialog for
     * the tapped picture.
     */
    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {
        @JavascriptInterface
        fun openImage(img: String, position: Int) {
            ArrayList<String>().add(img)
            Log.e("openImage", "" + position + "========点击了图片=========" + img);
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        /**
         * Declared for script calls but does nothing with the value it receives.
         */
        @JavascriptInterface
        fun clickFunction(position: String) { // 这个position就是从js中传递过来的值
        }
    }

    /**
     * Copies HVAL, DVAL and EXVAL of the entry into their three text views without changing them.
     */
    @SuppressLint("SetTextI18n")
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            testPaperReplaceQuesInfor.get(index_A).HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReplaceQuesInfor.get(index_A).DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReplaceQuesInfor.get(index_A).EXVAL
    }

    private var isAddView: Boolean = false
    private var childVpPosition: Int = 0
    var childAudioPlayerX: ChildAudioPlayer? = null
    /**
     * The handler acts only on what == 0, and returning false lets the Handler's own handleMessage
     * run as well.
     */
    private val handler: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        return@Callback false
    })

    /**
     * The position is shown 1-based: with 3 children and childVpPosition 1, the current text is
     * formatted with 2 and 3.
     */
    private fun showChildVpInfor() {
        val childCount =
            testPaperReplaceQuesInfor.get(index_A).childList.size
        val textView: TextView = rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount)
        // Html.fromHtml lets the string resources carry markup around the numbers.
        textView.text = Html.fromHtml(
            resources.getString(
                R.string.aibk_xzt_child_count,
                childCount
            )
        )

        val currentTextView: TextView = rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
        currentTextView.text = Html.fromHtml(
            resources.getString(
                R.string.aibk_current_child_vp,
                childVpPosition + 1, childCount
            )
        )
    }

    /**
     * Pauses every child whose childAudio path is not empty, whatever this fragment's menu state
     * is.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
//滑动暂停子题音频
        val childCount =
            testPaperReplaceQuesInfor.get(index_A).childList.size
        for (i in 0 until childCount) {
            val childAudio =
                testPaperReplaceQuesInfor.get(index_A).childList
                    .get(i).childAudio
            if (childAudio.path.isNotEmpty()) {
                // This can run before initView has filled fragmentList, so an empty list skips the
                // cast.
                if (fragmentList.size > 0) {
                    (fragmentList[i] as QuesReplaceFragmentParentXzt).pauseChildAudio()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The parent audio stops whenever the host pauses, and child audio is not touched here.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The audio is released and pending handler messages are dropped, so a delayed message 0
        // cannot reach the pager after destroy.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
        handler.removeCallbacksAndMessages(null)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // pause the audio only once the page has been shown before
        if (isVisibleToUser) {
            loadFinish = true
        }
        // Pauses only when the page is hidden after it has been shown, so a hidden hint before the
        // first display leaves the audio alone.
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

    override fun onClick(v: View?) {
    }
}
