/*
 * Shows one question's evaluation inside a host pager. When the fragment becomes the visible menu
 * page, it waits 500 ms and asks the host AibkSingleQuesEvaluationActivity to load the detail for
 * quesId and startIndex. On success it fills the header, the audio and web component, and a nested
 * ViewPager with one page per child item. Child pages report when they start their own audio,
 * which pauses the parent audio. After the web page loads, a handler message moves the nested
 * pager back to childVpPosition and refreshes the count labels. Hiding, pausing or destroying the
 * fragment pauses or releases audio.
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

/**
 * hostActivity is used for strings, dialogs and UI-thread posts instead of the attached activity.
 * quesId and startIndex are passed unchanged to the loading call.
 */
class NewQuesEvaluationFragmentXzt(val hostActivity: AppCompatActivity, val quesId: String, val startIndex: Int) : KBaseFragment(), View.OnClickListener {
    /**
     * Set to true only after a successful load. While it is false, every visible setMenuVisibility
     * call schedules another load.
     */
    var isGetQuesDetail = false
    private var rootView: View? = null
    var quesEvaluationDetail: QuesEvaluationDetail? = null
    private var fragmentList = ArrayList<Fragment>()
    /**
     * Becomes true the first time the fragment is shown to the user, so a hide that comes before
     * any show does not pause the player.
     */
    private var loadFinish = false
    /**
     * Index of the selected child page, starting at 0. Page selection updates it and the handler
     * reapplies it after each page load.
     */
    private var childVpPosition = 0
    /**
     * Filled only by the pause callback with the child player that asked the parent audio to stop.
     */
    var childAudioPlayerX: ChildAudioPlayer? = null
    /**
     * Set to true once the question web page has finished loading.
     */
    private var isAddView = false

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun initView(rootView: View?) {
        this.rootView = rootView
        // Audio starts hidden and is shown only when showQuestionView gets an audio type.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
    }

    /**
     * Needs rootView from initView. A non-empty resource such as "Unit 3" is shown as "来源: Unit
     * 3", and the score-rate label is then hidden.
     */
    fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        val resource = quesEvaluationDetail.resource
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                    .visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                    .visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                    .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                    .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        // The assessment block stays hidden for every question shown here.
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment)
                .visibility = View.GONE
        // Types L, E and F get the audio player with its path, speed, guidance and article. Every
        // other type hides audio. Both get the image-click bridge.
        when (quesEvaluationDetail.typeNo) {
            "L", "E", "F" -> {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
                val audioUrl = quesEvaluationDetail.quesAudio.path
                val audioSpeed = quesEvaluationDetail.audioSpeed
                val describe = quesEvaluationDetail.quesGuidance
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .setMediaPath(audioUrl)
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .setIntroduction(describe)
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .setPlaySpeed(audioSpeed.toFloat())
                val article = quesEvaluationDetail.quesAudio.article
                val quesArticle: String
                // An empty article selects the no-article string. Otherwise the article is
                // formatted into the yes-article string.
                quesArticle = if (article.isEmpty()) {
                    hostActivity.getString(R.string.aibk_no_article)
                } else {
                    hostActivity.resources.getString(R.string.aibk_yes_article, article)
                }
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .setArticle(hostActivity, quesArticle, false)
                val quesContent = quesEvaluationDetail.quesBody
                // Bodies that contain a table get false as the third argument of setAsk and all
                // others get true. The else branch below keeps the same rule.
                if (WebStyleUtils.hasTable(quesContent)) {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                            .setAsk(hostActivity, quesContent, false)
                } else {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                            .setAsk(hostActivity, quesContent, true)
                }
                // The bridge name "Android" must match the name passed to setWebImageClick after
                // loading, or image taps will not reach JSInterface.
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .addJavascriptInterface(JSInterface(hostActivity, WebStyleUtils.returnImageUrlsFromHtml(quesContent)), "Android")
            }
            else -> {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
                val quesContent = quesEvaluationDetail.quesBody
                if (WebStyleUtils.hasTable(quesContent)) {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                            .setAsk(hostActivity, quesContent, false)
                } else {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                            .setAsk(hostActivity, quesContent, true)
                }

                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .addJavascriptInterface(JSInterface(hostActivity, WebStyleUtils.returnImageUrlsFromHtml(quesContent)), "Android")
            }
        }
        // Each finished page load wires image clicks again and sends message 0 after 100 ms, so
        // the nested pager and its labels are restored once the content exists.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        // Clearing first keeps repeated calls from adding duplicate pages. Page i always gets
        // child index i, and setMenuVisibility relies on that match.
        fragmentList.clear()
        for (i in quesEvaluationDetail.childList.indices) {
            val itemFragment = QuesEvaluationFragmentParentXzt(hostActivity, quesEvaluationDetail, i)
            itemFragment.setChildAudioListener(object : QuesEvaluationFragmentParentXzt.OnChildAudioListener {
                // The pause runs through runOnUiThread, so it reaches the audio view on the main
                // thread whichever thread the child calls from.
                override fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerX = childAudioPlayer
                    hostActivity.runOnUiThread {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
                    }

                }

            })
            fragmentList.add(itemFragment)
        }
        // The child fragment manager is used because these pages live inside this fragment.
        val fragmentAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = fragmentAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


                    }

                    // Only selection matters here. It records the position and refreshes the
                    // labels.
                    override fun onPageSelected(position: Int) {
                        childVpPosition = position
                        showChildVpInfor()
                    }
                })
    }

    /**
     * Needs quesEvaluationDetail to be loaded. For example, with 3 children and position 1, the
     * labels show total 3 and current 2 of 3. Html.fromHtml renders any markup the formatted
     * strings carry.
     */
    private fun showChildVpInfor() {
        val answerCount = quesEvaluationDetail!!.childList.size
        val answerCurrent = childVpPosition + 1
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount)
                .text = Html.fromHtml(getResources().getString(R.string.aibk_xzt_child_count, answerCount))
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
                .text = Html.fromHtml(getResources().getString(R.string.aibk_current_child_vp, answerCurrent, answerCount))
    }

    override fun onClick(v: View?) {
    }

    /**
     * The host pager signals page visibility through this call. The failure callback does nothing,
     * so isGetQuesDetail stays false and the next time the page is shown, the load is retried.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !isGetQuesDetail) {
            Handler().postDelayed({
                // The delayed block can run after detaching. A null activity then skips both the
                // request and the listener.
                val evaluationActivity: AibkSingleQuesEvaluationActivity? = activity as AibkSingleQuesEvaluationActivity?
                if (evaluationActivity != null) {
                    evaluationActivity.getSingleQuesEvaluation(quesId, startIndex)
                }

                if (evaluationActivity != null) {
                    evaluationActivity.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                        override fun getQuesDetailSuccess(mQuesEvaluationDetail: QuesEvaluationDetail) {
                            quesEvaluationDetail = mQuesEvaluationDetail
                            isGetQuesDetail = true
                            rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                            showQuestionView(quesEvaluationDetail!!)
                        }

                        override fun getQuesDetailFaile() {
                        }
                    })
                }
            }, 500)
        } else {
            // This branch runs when the page is hidden and also when an already loaded page is
            // shown again. It pauses every child page whose item has an audio path. The size check
            // skips this before any pages are built.
            quesEvaluationDetail?.let {
                for (i in it.childList.indices) {
                    val item = it.childList[i]
                    if (item.childAudio.path.isNotEmpty()) {
                        if (fragmentList.size > 0) {
                            (fragmentList[i] as QuesEvaluationFragmentParentXzt).pauseChildAudio()
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the parent player is paused here; child pages handle their own audio.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        // Pending message 0 is dropped first, so a delayed pager restore cannot run against a
        // destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // The player is released only after the base class has finished its teardown.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) loadFinish = true
        // Hiding pauses audio only after the fragment has been visible at least once.
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

    /**
     * Handles only message 0. Returning false lets the Handler's own handleMessage run as well.
     */
    private val handler: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    })

    /**
     * Exposed to the question page's JavaScript under the name "Android".
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            // openImage shows the tapped image in a large-image dialog over hostActivity. pos is
            // used only in the log line.
            val list: MutableList<String> = ArrayList()
            list.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(hostActivity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }
}
