/*
 * Shows one question of a paper evaluation, chosen by index_A in typeList and index_B in that
 * type's question lists, with its source, score rate and either its body or its listening audio in
 * the AudioComponent, then pages through one EvaluationFragmentParentXzt per child item in a
 * ViewPager. initView keeps the root view and builds everything through showQuestionView. The web
 * client's onPageFinished sets isAddView and posts message 0, whose handler moves the pager to
 * childVpPosition and refreshes the child counters. fragmentJumpToSortIndex sets childVpPosition
 * and posts that message only after a page has finished loading; before that, the later
 * onPageFinished applies the stored position. Lifecycle and visibility callbacks pause or release
 * the parent audio and pause child audio.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionXZT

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
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT.EvaluationFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

class NewEvaluationFragmentXzt(
    @get:JvmName("getActivity_2") val hostActivity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {

    /**
     * Set in initView; every later rootView!! call depends on initView having run first, or it
     * throws.
     */
    private var rootView: View? = null
    /**
     * Becomes true on the first finished page load, so fragmentJumpToSortIndex knows the pager can
     * already be moved.
     */
    private var isAddView = false
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Zero-based child page index; showChildVpInfor displays it plus one.
     */
    private var childVpPosition = 0
    /**
     * Set once the fragment has been visible, so hiding it pauses the audio only after it was
     * shown at least once.
     */
    private var loadFinish = false
    /**
     * Holds the last child player passed to pauseParentAudio.
     */
    private var childAudioPlayerY: ChildAudioPlayer? = null


    /**
     * Message 0 smooth-scrolls the pager to childVpPosition and refreshes the counters; returning
     * false leaves the message to the Handler's own handleMessage.
     */
    private val handler = Handler { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                .setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    }

    override fun onDestroyView() {
        // Dropping pending messages keeps a delayed message 0 from reaching rootView after the
        // view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun initView(view: View?) {
        rootView = view
        // Hidden first; showQuestionView shows it again for listening types.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .audioVisible(View.GONE)
        showQuestionView()
    }

    private fun showQuestionView() {
        rootView!!.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView)
            .visibility = View.VISIBLE
        rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues)
            .setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView!!.findViewById(R.id.BtnEvaluationQues))

        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility =
            View.GONE

        //资源
        val resource =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the source label with INVISIBLE, which keeps its space in the
        // layout.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(
                R.id.TvSourceFrom
            ).visibility = View.INVISIBLE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(
                R.id.TvSourceFrom
            ).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
        }

        //显示试题得分率
        var totalScoreRate =
            paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        // "--" stands for no rate and gets no percent sign: "85" shows as "得分率: 85%", while "--"
        // stays "得分率: --". The rate is read from quesList, not quesDetailList, at the same
        // index_B.
        if ((totalScoreRate != "--")) {
            totalScoreRate += "%"
        }
        rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(
            R.id.TvScoreRate
        ).text =
            "得分率: $totalScoreRate"

        //加载显示听力资源
        val typeNo =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // Types L, E and F take the audio branch; every other type shows the question body in the
        // ask area and turns its images into clickable links.
        if (typeNo != "L" && typeNo != "E" && typeNo != "F") {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .audioVisible(View.GONE)
            val quesBody =
                paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody
            // The third setAsk argument depends only on whether the body has a table, here and in
            // the audio branch.
            if (WebStyleUtils.hasTable(quesBody)){
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(hostActivity, quesBody, false)
            }else{
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(hostActivity, quesBody, true)
            }

            //试题WebView图片点击
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .addJavascriptInterface(
                    JSInterface(
                        hostActivity,
                        WebStyleUtils.returnImageUrlsFromHtml(quesBody)
                    ), "Android"
                )
        } else {
            // For audio types the player gets the media path, guidance and speed of this question;
            // audioSpeed is parsed with toFloat, so a non-numeric value throws
            // NumberFormatException.
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .audioVisible(View.VISIBLE)
            val quesAudio =
                paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio
            val path = quesAudio.path
            val audioSpeed =
                paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val quesGuidance =
                paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setMediaPath(path)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setIntroduction(quesGuidance)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setPlaySpeed(audioSpeed.toFloat())

            //听力内容
            val article =
                paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            // An empty article falls back to the no-article text; otherwise the article is
            // formatted into aibk_yes_article.
            val content: String = if (article.isEmpty()) {
                hostActivity.getString(R.string.aibk_no_article)
            } else {
                hostActivity.resources.getString(R.string.aibk_yes_article, article)
            }
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setArticle(hostActivity, content, false)
            val quesBody =
                paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody
            if (WebStyleUtils.hasTable(quesBody)){
                // In the audio branch the ask area gets an empty string, and the body is used only
                // for its table check.
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(hostActivity, "", false)
            }else{
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(hostActivity, "", true)
            }

        }
        // Both branches share this client. Each finished page rebinds image clicks under the name
        // "Android", the name the JSInterface was registered with, and posts message 0 after 100
        // ms so the pager reaches childVpPosition once content is loaded.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .setWebClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    WebStyleUtils.setWebImageClick(view, "Android")
                    isAddView = true
                    handler.sendEmptyMessageDelayed(0, 100)
                }
            })

        // Cleared before rebuilding so children are not added twice; list index a matches child
        // index a, which setMenuVisibility relies on.
        fragmentList.clear()
        for (a in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            val fragment: EvaluationFragmentParentXzt = EvaluationFragmentParentXzt(
                hostActivity, paperEvaluationInfor, index_A, index_B, a
            )
            // When a child reports its player, the parent audio is paused through runOnUiThread,
            // so the view is touched on the main thread whichever thread calls.
            fragment.setChildAudioListener(object : EvaluationFragmentParentXzt.OnChildAudioListener {
                override fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerY=childAudioPlayer
                    hostActivity.runOnUiThread(Runnable {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                            .pauseMusic()
                    })
                }

            })

            fragmentList.add(fragment)
        }
        val evaluationFragmentPagerAdapter = KBaseFragmentPagerAdapter(
            childFragmentManager,
            fragmentList
        )
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter =
            evaluationFragmentPagerAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // A swipe updates the position and counters directly, without going through the
                // handler.
                override fun onPageSelected(position: Int) {
                    childVpPosition = position
                    showChildVpInfor()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    /**
     * Both counters use the child count; for example, the first of three pages formats the
     * current-page string with 1 and 3.
     */
    private fun showChildVpInfor() {
        val size =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount)
            .text = Html.fromHtml(
            resources
                .getString(R.string.aibk_xzt_child_count, size)
        )
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
            .text = Html.fromHtml(
            resources
                .getString(R.string.aibk_current_child_vp, childVpPosition+1, size)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //查看评语
            R.id.BtnEvaluationQues -> JumpActivityHelp.goToCommentDetailActivity(
                hostActivity,
                paperEvaluationInfor,
                index_A,
                index_B
            )
        }
    }

    /**
     * Maps the sort index to a child page index through the whole paperEvaluationInfor. Before any
     * page has loaded it only stores the position.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition =
            PaperEvaluationInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
                paperEvaluationInfor,
                itemSortIndex
            )
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Runs on every menu visibility change, whether it turns on or off, and pauses each child
     * whose audio path is not empty. The size check skips this before the children exist, and
     * fragmentList[a] assumes the list is as long as childList.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        //暂停带有音频的小题的播放
        val size =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (a in 0 until size) {
            val childAudio = PaperEvaluationInforIndexHelp.getChildListBean(
                paperEvaluationInfor, index_A, index_B, a
            )
            val path = childAudio.childAudio.path
            if (path.isNotEmpty()) {
                if (fragmentList.size > 0) {
                    (fragmentList[a] as EvaluationFragmentParentXzt).pauseChildAudio()
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Assumes initView has run, as rootView is dereferenced with !!.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .releaseMusic()
    }

    /**
     * Pauses the parent audio when the page is hidden, but only once it has been visible before.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .pauseMusic()
        }
    }


    /**
     * Registered as "Android". openImage shows only the clicked image in the big image dialog; pos
     * is only logged.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val photoList: MutableList<String> = ArrayList()
            photoList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(hostActivity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }
}
