/*
 * Shows one question's evaluation: the question body in a WebView, an audio player with a
 * collapsible article for listening questions, and a ViewPager of child-question pages. When the
 * fragment becomes the visible page and its detail is not yet loaded, it waits 500 ms, asks the
 * host AibkSingleQuesEvaluationActivity to fetch the detail, and fills the views through
 * showQuestionView when the detail arrives. After the question page finishes loading, a handler
 * message moves the pager to childVpPosition and updates the child counters. Parent and child
 * audio stop each other: a child's callback pauses the parent and is stored in childAudioPlayerX,
 * and starting the parent pauses that stored child. Hiding the fragment pauses the parent audio
 * and every child that has audio.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionXZT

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentParentXzt
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * quesId and startIndex are only forwarded to the host's getSingleQuesEvaluation request. The
 * activity passed in is used for resources, dialogs and audio players instead of getActivity().
 */
class QuesEvaluationFragmentXzt(private val activity : AppCompatActivity, val quesId : String, val startIndex : Int) : KBaseFragment(), View.OnClickListener {

    private var rootView : View? = null
    /**
     * Holds one QuesEvaluationFragmentParentXzt per child question, in the same order as
     * childList. The cast at the end of setMenuVisibility relies on this index alignment.
     */
    private var fragmentList : MutableList<Fragment>? = mutableListOf()
    /**
     * Index of the selected child page, starting at 0. The handler uses it to restore the pager
     * once the question page has loaded.
     */
    private var childVpPosition : Int = 0
    /**
     * Holds the last child player that asked the parent to pause. It stays null until a child
     * plays, and onStopChildAudioPlayer checks it for null before pausing it.
     */
    var childAudioPlayerX: ChildAudioPlayer? = null
    var quesEvaluationDetail : QuesEvaluationDetail? = null
    private var isAddView: Boolean = false
    /**
     * Set only on a successful fetch. A failed fetch leaves it false, so the next time the page
     * becomes visible the request is made again.
     */
    internal var isGetQuesDetail : Boolean = false

    /**
     * Handles only message 0. Returning false lets the Handler's own handleMessage run as well.
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg?.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    })

    override fun onDestroyView() {
        // Drops a pending message 0 so it cannot reach the pager or counters after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun getHostActivity(): AppCompatActivity {
        return activity
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(v: View?) {
        rootView = v!!
        // The loading view stays until the detail arrives, and the article panel starts collapsed,
        // so the first article-button click expands it.
        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.VISIBLE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this@QuesEvaluationFragmentXzt)
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this@QuesEvaluationFragmentXzt)
    }

    /**
     * Needs rootView from initView. It may run more than once, which is why the child list is
     * cleared further down.
     */
    internal fun showQuestionView(quesEvaluationDetail : QuesEvaluationDetail) {
        val sourceFrom = quesEvaluationDetail.resource
        // An empty resource hides the whole information bar. When the bar is shown, the score-rate
        // field is still hidden.
        if (sourceFrom.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: ${sourceFrom}"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        val quesTypeNo = quesEvaluationDetail.typeNo
        //如果是听力：
        if(quesTypeNo == "L" || quesTypeNo == "E" || quesTypeNo == "F") {
            val secondTime = quesEvaluationDetail.quesAudio.timeLength
            val format = SimpleDateFormat("mm:ss", Locale.CHINA)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // timeLength is treated as seconds, turned into milliseconds and formatted as mm:ss in
            // UTC so the local offset cannot shift it. For example, 95 gives 95000 ms, which shows
            // as "01:35".
            val time = format.format(secondTime*1000)
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text = time

            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
            val articleText = quesEvaluationDetail.quesAudio.article
            // An empty article shows the no-article string. Otherwise the article text is placed
            // into the aibk_yes_article format string.
            var str = if (articleText.isEmpty()) activity.getString(R.string.aibk_no_article) else activity.resources.getString(R.string.aibk_yes_article, articleText)
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvArticle), str, false)
            //题目信息
            val quesBody = quesEvaluationDetail.quesBody
            // Bodies that contain a table are passed with false as the last argument, and all
            // other bodies with true.
            if (WebStyleUtils.hasTable(quesBody)) {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesBody, false)
            } else {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesBody, true)
            }

            // The interface name "Android" must match the name passed to setWebImageClick in
            // onPageFinished, so that image taps reach openImage.
            rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBody)), "Android")

            //默认展开听力原文
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).performClick()
                }
            }, 300)
        } else {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
            //题目信息
            val quesBody = quesEvaluationDetail.quesBody
            if (WebStyleUtils.hasTable(quesBody)) {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesBody, false)
            } else {
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById(R.id.WvAsk), quesBody, true)
            }
            rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBody)), "Android")
        }

        // Replaces any earlier client on the same view. When the page finishes, it hides the web
        // loading view, wires image taps, then schedules message 0 after 100 ms. That message
        // gives the child counters their first text.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========${oldt}")
            }
        })

        // Each child fragment receives the whole detail plus its own index.
        fragmentList!!.clear()
        for (index in 0 until quesEvaluationDetail.childList.size) {
            val quesEvaluationFragmentParentXzt = QuesEvaluationFragmentParentXzt(activity, quesEvaluationDetail, index)
            quesEvaluationFragmentParentXzt.setChildAudioListener(object : QuesEvaluationFragmentParentXzt.OnChildAudioListener{
                // A child starting playback hands over its player so the parent can pause it
                // later. The parent's pauseAudio is then run on the UI thread.
                override fun pauseParentAudio(childAudioPlayer : ChildAudioPlayer) {
                    childAudioPlayerX = childAudioPlayer
                    getHostActivity().runOnUiThread {
                        pauseAudio()
                    }
                }
            })
            fragmentList!!.add(quesEvaluationFragmentParentXzt)
        }

        // childFragmentManager is used because the pages are nested inside this fragment.
        val kBaseFragmentPagerAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList!!)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = kBaseFragmentPagerAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps childVpPosition in step with swipes so later handler restores use the page the
            // user last chose.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }
        })
    }

    /**
     * Requires quesEvaluationDetail, which is set before showQuestionView runs. For example,
     * position 0 with three children passes 1 and 3 to aibk_current_child_vp, and the resulting
     * HTML is rendered by Html.fromHtml.
     */
    private fun showChildVpInfor() {
        val childCount = quesEvaluationDetail!!.childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_xzt_child_count, childCount))
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition+1, childCount))
    }

    /**
     * Its methods are called from the question page's JavaScript under the name "Android".
     */
    inner class JSInterface(context: Context, imageUrls: Array<String>?) {
        var context: Context
        var imageUrls: Array<String>?

        init {
            this.context = context
            this.imageUrls = imageUrls
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val urls = ArrayList<String>()
            urls.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")

            //放大查看图片
            ShowDialogTools.showBigImageDialog(getHostActivity(), img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IBtnArticle -> {
                // Uses the panel's visibility as the toggle state. GONE expands the panel and
                // shows the close icon; anything else collapses it and shows the open icon.
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility == View.GONE) {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(rootView!!.findViewById(R.id.RlArticleView))
                } else {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(rootView!!.findViewById(R.id.RlArticleView))
                }
            }

            R.id.IvPlayOrPause -> {
                // Each tap builds a new AudioPlayer bound to the shared play button, seek bar and
                // time labels, then hands it to setAudioPlayer.
                val audioUrl = quesEvaluationDetail!!.quesAudio.path
                val audioPlayer = AudioPlayer(activity, rootView!!.findViewById(R.id.IvPlayOrPause), rootView!!.findViewById(R.id.SeekBarProgress), rootView!!.findViewById(R.id.TvAudioCurrentTime), rootView!!.findViewById(R.id.TvAudioTotalTime), audioUrl, object : AudioPlayer.ParentAudioListener {
                    // When the parent starts, the stored child player is paused. The fragment's
                    // audioPlayer then gets the question's audioSpeed as a float.
                    override fun onStopChildAudioPlayer() {
                        if(childAudioPlayerX != null) {
                            childAudioPlayerX!!.pauseChildAudio()
                        }
                        val audioSpeed = quesEvaluationDetail!!.audioSpeed
                        this@QuesEvaluationFragmentXzt.audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                    }
                })
                setAudioPlayer(audioPlayer)
            }

        }
    }

    /**
     * A pager adapter marks the current page through this call.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only the first visible call with no loaded detail fetches. A hidden call, or a visible
        // call after loading, goes to the else branch and pauses audio.
        if (menuVisible && !isGetQuesDetail) {
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    // A null activity gives null here, and the safe calls below then skip both the
                    // request and the listener.
                    val activity = this@QuesEvaluationFragmentXzt.getActivity() as AibkSingleQuesEvaluationActivity?
                    activity?.getSingleQuesEvaluation(quesId, startIndex)
                    // The listener is registered after the request is issued. A failure does
                    // nothing, so the loading view stays visible.
                    activity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                        override fun getQuesDetailSuccess(quesEvaluationDetail: QuesEvaluationDetail) {
                            this@QuesEvaluationFragmentXzt.quesEvaluationDetail = quesEvaluationDetail
                            this@QuesEvaluationFragmentXzt.isGetQuesDetail = true
                            rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                            showQuestionView(this@QuesEvaluationFragmentXzt.quesEvaluationDetail!!)
                        }

                        override fun getQuesDetailFaile() {

                        }
                    })
                }
            }, 500)
        } else {
            pauseAudio()

            // Pauses a child only if that child has an audio path and the child fragments have
            // been built. Index i of childList maps to index i of fragmentList.
            if (quesEvaluationDetail != null) {
                for (index in 0 until quesEvaluationDetail!!.childList.size) {
                    if (quesEvaluationDetail!!.childList[index].childAudio.path.length > 0 && fragmentList!!.size > 0) {
                        (fragmentList!![index] as QuesEvaluationFragmentParentXzt).pauseChildAudio()
                    }
                }
            }
        }
    }
}
