/*
 * Shows one question of a test paper under review, chosen by index_A in typeList and index_B in
 * that entry's quesDetailList. The stem goes into a web view, and each sub-question gets its own
 * child fragment in a ViewPager. initView sets up the playback-speed picker and the audio area,
 * then calls showQuestionView. showQuestionView builds the stem HTML by typeNo, loads it and fills
 * the pager. childVpPosition and scorllPosition are shared by fragmentJumpToSortIndex, the page
 * listener and the handler, whose message 0 moves the pager and scrolls the chosen child's answer
 * list. A picked speed is written back into the shared TestPaperReviewInfor model, passed to
 * adjustAudioSpeedHelp, and read again by the audio player's stop callback.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewJDT

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed.PlayerSpeedChoiceAdapter
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.DrawableCenterTextView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every method reads and writes the same question through the index_A and index_B pair, so both
 * must stay in range for the whole life of the fragment. The activity passed in supplies the
 * Context for adapters, resources, dialogs and the audio player.
 */
class QuesReviewFragmentJdt(
    private val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int/*大题位置*/,
    val index_B: Int/*小题位置*/
) : KBaseFragment(), View.OnClickListener {

    /**
     * Koin's viewModel delegate resolves this on first access, which happens only when a speed is
     * picked and the model is handed to adjustAudioSpeedHelp.
     */
    private val mViewModel by viewModel<MarkViewModel>()

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Set at the start of initView and dereferenced with !! everywhere else, so showQuestionView,
     * showChildVpInfor, the handler and onClick must only run after initView.
     */
    private var rootView: View? = null
    /**
     * Rebuilt in showQuestionView with one QuesReviewFragmentParentJdt per child entry; the
     * handler indexes it with childVpPosition and casts the item back to that type.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Zero-based page of VpAnswer, written by the page listener and fragmentJumpToSortIndex and
     * read by the handler and the counter text.
     */
    private var childVpPosition: Int = 0
    /**
     * Row to scroll to in the selected child's RvShotAnswer; only fragmentJumpToSortIndex changes
     * it, so a plain page load scrolls to row 0.
     */
    private var scorllPosition: Int = 0/*滚动位置*/

    override fun initView(view: View) {
        rootView = view
        // The player row starts hidden; only the "G" branch of showQuestionView makes it visible
        // again.
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer)
            .visibility = View.GONE

        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
            .visibility = View.GONE

        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)
            .setOnClickListener(this)

        // The speed control is shown, but its option list starts collapsed until RlBtnPlayerSpeed
        // is tapped.
        rootView!!.findViewById<RelativeLayout>(R.id.RlPlayerSpeed)
            .visibility = View.VISIBLE

        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
            .visibility = View.GONE

        // Places IvArrowUp against the parent's right edge with a 74 dp right margin, converted
        // through DensityUtils.dp2px, replacing the params it had from the layout.
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, DensityUtils.dp2px(activity, 74f), 0)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }

        rootView!!.findViewById<ImageView>(R.id.IvArrowUp)
            .layoutParams = lp

        // The speed stored on the question model seeds both the adapter and the label, and each
        // later selection overwrites it in place.
        val audioSpeed = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B]
            .audioSpeed/*当前系数*/

        val linearLayoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
            .layoutManager = linearLayoutManager

        // Each option tap reports a Double speed; the listener updates the label, collapses the
        // list, resets the arrow icon, stores the speed on the model and forwards it with the
        // paper, question, layer and set ids.
        val playerSpeedChoiceAdapter = PlayerSpeedChoiceAdapter(
            activity,
            audioSpeed = audioSpeed,
            index_A = index_A,
            index_B = index_B
        ).apply {
            this.setClickListener(object : PlayerSpeedChoiceAdapter.OnClickListener {
                override fun onClick(playerSpeed: Double) {
                    // A Double prints with its fraction, so 1.0 shows as "1.0x" and 1.25 as
                    // "1.25x".
                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                        .text = "${playerSpeed}x"

                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                        .visibility = View.GONE

                    // Picking a speed closes the list, so the arrow goes back to the "open" icon,
                    // matching the collapsed branch of the toggle below.
                    val drawable = activity.resources
                        .getDrawable(R.mipmap.aibk_icon_player_speed_open)

                    // setCompoundDrawables draws with the drawable's existing bounds, so the
                    // bounds are set to its minimum size first; with empty bounds the icon would
                    // not appear.
                    drawable.setBounds(
                        0, 0, drawable.minimumWidth, drawable.minimumHeight
                    )

                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                        .setCompoundDrawables(
                            null,
                            null,
                            drawable,
                            null
                        )

                    /***
                     * 重置播放系数
                     * */
                    testPaperReviewInfor.typeList[index_A]
                        .quesDetailList[index_B]
                        .audioSpeed = playerSpeed

                    val paperID = testPaperReviewInfor.paperID
                    val quesID = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesID

                    // Runs after the model already holds the new speed, so later reads of
                    // audioSpeed from the model, such as the stop callback in onClick, see the new
                    // value whatever this call does.
                    adjustAudioSpeedHelp.adjustAudioSpeed(
                        activity,
                        mViewModel = mViewModel,
                        audioSpeed = playerSpeed,
                        paperId = paperID,
                        quesId = quesID,
                        layer = testPaperReviewInfor.layer,
                        setId = testPaperReviewInfor.setID
                    )

                }
            })
        }
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
            .adapter = playerSpeedChoiceAdapter

        // Uses the same "Nx" format as after a selection.
        rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
            .text = "${audioSpeed}x"

        // Toggles on the list's current visibility: when VISIBLE it collapses the list with the
        // "open" icon, and in any other state it expands the list with the "close" icon.
        rootView!!.findViewById<RelativeLayout>(R.id.RlBtnPlayerSpeed)
            .setOnClickListener {
                val visibility = rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                    .visibility
                if (visibility == View.VISIBLE) {
                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                        .visibility = View.GONE
                    val drawable = activity.resources
                        .getDrawable(R.mipmap.aibk_icon_player_speed_open)

                    drawable.setBounds(
                        0, 0, drawable.minimumWidth, drawable.minimumHeight
                    )

                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                        .setCompoundDrawables(
                            null,
                            null,
                            drawable,
                            null
                        )
                } else {
                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                        .visibility = View.VISIBLE
                    val drawable = activity.resources
                        .getDrawable(R.mipmap.aibk_icon_player_speed_close)

                    drawable.setBounds(
                        0, 0, drawable.minimumWidth, drawable.minimumHeight
                    )

                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                        .setCompoundDrawables(
                            null,
                            null,
                            drawable,
                            null
                        )
                }
            }

        // Runs last so that the "G" branch can show RlAudioPlayer after initView has hidden it;
        // calling it earlier would leave the player hidden.
        showQuestionView()
    }

    /**
     * Fills the source and evaluation values first, then picks the stem text by typeNo, loads it
     * into WvAsk, hooks image taps and the post-load jump, and builds one pager page per
     * sub-question.
     */
    private fun showQuestionView() {
        /**
         * 显示来源
         * */

        val resource = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B]
            .resource

        // With no source text the whole information block is hidden; otherwise only the source
        // line shows and the score-rate text stays hidden.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .visibility = View.VISIBLE

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom)
                .text = "来源: $resource"

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate)
                .visibility = View.GONE
        }

        /**
         * 评价系数
         * */

        showEvaluationCoefficient()

        /**
         * 公用题干
         * */

        var tvAskString = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B]
            .quesBody/*题干*/

        // childList[0] is read before typeNo is checked, so every question type needs at least one
        // child entry or this throws IndexOutOfBoundsException.
        val childAsk = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B]
            .childList[0]
            .childAsk/*子题题干*/

        // Only the "k" branch uses this value.
        val childAnswerType = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B]
            .childList[0]
            .childAnswerType/*答案类型*/

        /**
         * 大题Type
         * */

        when (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo) {
            "Q",
            -> {
                /**
                 * 只有一道子题时显示 公用题干 + 子题干，
                 * 否则只显示子题干
                 **/

                if (testPaperReviewInfor
                        .typeList[index_A]
                        .quesDetailList[index_B]
                        .childList.size == 1
                ) {
                    // Example: quesBody "A" and childAsk "B" give "A<br>B"; with two or more
                    // children the shared stem is dropped.
                    tvAskString = "$tvAskString<br>$childAsk"
                } else {
                    tvAskString = childAsk
                }
            }

            "X",
            "G",
            -> {
                /**
                 * typeNo 为 G 时显示听力原文，题干置空
                 * */

                if (testPaperReviewInfor
                        .typeList[index_A]
                        .quesDetailList[index_B]
                        .typeNo == "G"
                ) {
                    /**
                     * 听力题时间长度
                     * */
                    val timeLength = testPaperReviewInfor
                        .typeList[index_A]
                        .quesDetailList[index_B]
                        .quesAudio
                        .timeLength

                    // timeLength is multiplied by 1000 because format takes milliseconds, so it is
                    // read as seconds, and "mm:ss" keeps only minutes and seconds: 95 becomes
                    // 95000 ms, shown as 01:35.
                    val simpleDateFormat = SimpleDateFormat(
                        "mm:ss",
                        Locale.CHINA
                    )

                    // The total time comes from the model and is filled in before any playback
                    // starts.
                    rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)
                        .text = simpleDateFormat.format(
                        timeLength * 1000
                    )

                    // Undoes the hiding done in initView; only "G" questions get the player.
                    rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer)
                        .visibility = View.VISIBLE

                    val articleTitle = "听力原文：<br>"

                    val quesAudioArticle = testPaperReviewInfor.typeList[index_A]
                        .quesDetailList[index_B]
                        .quesAudio
                        .article/*听力原文*/

                    // The two calls differ only in the last argument, which is false when hasTable
                    // finds a table in the HTML and true otherwise; the final stem below follows
                    // the same pattern.
                    if (WebStyleUtils.hasTable("$articleTitle$quesAudioArticle")) {
                        WebStyleUtils.showWebViewCssStyle(
                            activity,
                            rootView!!.findViewById<KWebView>(R.id.WvAsk),
                            "$articleTitle$quesAudioArticle",
                            false
                        )
                    } else {
                        WebStyleUtils.showWebViewCssStyle(
                            activity,
                            rootView!!.findViewById<KWebView>(R.id.WvAsk),
                            "$articleTitle$quesAudioArticle",
                            true
                        )
                    }

                    // For "G" the stem is the listening text, which the ask view shows below.
                    // "X" keeps quesBody unchanged.
                    tvAskString = "$articleTitle$quesAudioArticle"
                }
            }

            "k",
            -> {
                /**
                 * childAnswerType == 32 时，题干后拼接子题干
                 * */
                tvAskString = if (childAnswerType == 32) {
                    "$tvAskString$childAsk"
                } else {
                    // Any other childAnswerType leaves quesBody as it is; for 32 the child stem is
                    // joined with no separator, so "A" and "B" give "AB", unlike the <br> used for
                    // "Q".
                    tvAskString
                }
            }

            "b",
            "V",
            "d",
            -> {
                /**
                 * 公用题干有值，取题干，反之取子题题干
                 *
                 * */
                tvAskString = if (tvAskString.isEmpty()) {
                    // Example: an empty quesBody with childAsk "B" shows "B"; a non-empty quesBody
                    // always wins and childAsk is not shown. "g" below uses the same rule.
                    childAsk
                } else {
                    tvAskString
                }
            }

            "g",
            -> {
                /**
                 * 公用题干有值，取题干，反之取子题题干
                 *
                 * */
                tvAskString = if (tvAskString.isEmpty()) {
                    childAsk
                } else {
                    tvAskString
                }
            }

            else -> {
                // Matching is case-sensitive, so any typeNo not listed, such as "q", loads an
                // empty stem.
                tvAskString = ""
            }
        }

        /**
         * 显示Html
         * */

        if (WebStyleUtils.hasTable(tvAskString)) {
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                tvAskString,
                false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                tvAskString,
                true
            )
        }

        // Registered under "Android", the same name onPageFinished passes to setWebImageClick; the
        // page reaches openImage and clickFunction through this object.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .addJavascriptInterface(
                JSInterface(
                    activity, WebStyleUtils.returnImageUrlsFromHtml(
                        tvAskString
                    )
                ), "Android"
            )

        // Replaces any WebViewClient already on WvAsk, so hiding the loading overlay and the
        // post-load jump both depend on this client.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading)
                    .visibility = View.GONE/*Web页面加载完成后*/

                // html加载完成之后，添加监听图片的点击js函数
                WebStyleUtils.setWebImageClick(view, "Android")
                // Every finished page load posts message 0, so a jump requested before the page
                // finished is carried out again with the stored positions.
                handler.sendEmptyMessageDelayed(0, 100L)
            }

        }

        // These scroll callbacks only log and change no state.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
            }
        })

        /**
         * 清空Fragment
         * */

        fragmentList.clear()

        /**
         * 填充子题干样式
         * */

        for (position in 0 until
                testPaperReviewInfor.typeList[index_A]
                    .quesDetailList[index_B]
                    .childList.size
        ) {
            // Each child fragment gets the same model and indices plus its own position, so page N
            // of VpAnswer shows childList[N].
            fragmentList.add(
                QuesReviewFragmentParentJdt(
                    activity,
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    position
                )
            )
        }

        /**
         * 显示Fragment样式
         * */

        val quesReviewFragmentAdapter = KBaseFragmentPagerAdapter(
            childFragmentManager,
            fragmentList
        )

        // The adapter uses childFragmentManager, so the child fragments belong to this fragment.
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .adapter = quesReviewFragmentAdapter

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
                    childVpPosition = position
                    // Only the counter text follows swipes. The child list keeps its own scroll
                    // row; only a jump through message 0 scrolls it.
                    showChildVpInfor()
                }

            })
    }

    /**
     * Handles only message 0. It is posted after each page load and by fragmentJumpToSortIndex,
     * both with a 100 ms delay, and onDestroy clears any that are still pending.
     */
    private val handler: Handler = Handler(Handler.Callback { msg: Message ->
        //处理消息
        when(msg.what) {
            0 -> {
                // Smooth-scrolls to childVpPosition. The cast and !! below require
                // fragmentList[childVpPosition] to be a QuesReviewFragmentParentJdt whose rootView
                // is already set, or this throws.
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(
                        childVpPosition,
                        true
                    )

                // The counter is refreshed directly because ViewPager does not call onPageSelected
                // when setCurrentItem targets the page already shown, as happens on the first
                // load.
                showChildVpInfor()

                // Scrolls the child's RvShotAnswer to scorllPosition through
                // RecyclerViewScrollHelper.
                RecyclerViewScrollHelper.scrollToPosition(
                    (fragmentList[childVpPosition] as QuesReviewFragmentParentJdt)
                    .rootView!!
                    .findViewById<RecyclerView>(R.id.RvShotAnswer),
                    scorllPosition)
            }
        }

        // true：消息不再传递
        // false：继续传递消息
        false
    })

    /**
     * 显示子题信息
     * */
    private fun showChildVpInfor() {
        // A single child needs no "current of total" label, so only TvChildAnswerCount stays
        // visible.
        if (testPaperReviewInfor.typeList[index_A]
                .quesDetailList[index_B]
                .childList.size == 1
        )
        {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
                .visibility = View.GONE

        } else {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
                .visibility = View.VISIBLE
        }

        /**
         * 显示子题数量
         * */
        val quesChildNum = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B]
            .quesChildNum

        // Both counts come from quesChildNum, not childList.size, so the total shown follows that
        // model field even if it differs from the number of pages.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount)
            .text = Html.fromHtml(
            resources.getString(
                R.string.aibk_jdt_child_count,
                quesChildNum
            )
        )

        // childVpPosition is zero-based, so the third page with quesChildNum 5 fills the format
        // with 3 and 5; Html.fromHtml renders any markup in the formatted resource string.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
            .text = Html.fromHtml(
            resources.getString(
                R.string.aibk_current_child_vp,
                childVpPosition + 1,
                quesChildNum
            )
        )
    }

    /**
     * 显示评价系数
     * */
    private fun showEvaluationCoefficient() {
        // HVAL, DVAL and EXVAL are shown exactly as stored, with no formatting.
        rootView!!.findViewById<TextView>(R.id.TvNanDu)
            .text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL

        rootView!!.findViewById<TextView>(R.id.TvQuFenDu)
            .text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL

        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu)
            .text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * initView registers this listener only on IvPlayOrPause.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvPlayOrPause -> {
                val playUrl = testPaperReviewInfor.typeList[index_A]
                    .quesDetailList[index_B]
                    .quesAudio
                    .path

                // Each tap builds a new AudioPlayer bound to the play button, the seek bar, both
                // time labels and the question's audio path, and stores it in audioPlayer.
                audioPlayer = AudioPlayer(
                    activity,
                    rootView!!.findViewById(R.id.IvPlayOrPause),
                    rootView!!.findViewById(R.id.SeekBarProgress),
                    rootView!!.findViewById(R.id.TvAudioCurrentTime),
                    rootView!!.findViewById(R.id.TvAudioTotalTime),
                    playUrl,
                    object : AudioPlayer.ParentAudioListener {
                        // Reads the speed from the model when the callback runs, so a speed picked
                        // after this player was built is still applied.
                        override fun onStopChildAudioPlayer() {
                            /**
                             * 重新应用播放倍数
                             * */

                            val audioSpeed = testPaperReviewInfor
                                .typeList[index_A]
                                .quesDetailList[index_B]
                                .audioSpeed

                            // The model stores audioSpeed as a Double, while setPlaySpeed takes a
                            // Float.
                            audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                        }
                    }
                )
            }
        }
    }

    /**
     * 跳转到指定序号的题目
     * */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Both positions come from QuesReviewInforIndexHelp for the same sort index: the D result
        // becomes the list row and the C result the pager page.
        scorllPosition = QuesReviewInforIndexHelp.SortIndex_return_IndexD(testPaperReviewInfor, itemSortIndex)

        childVpPosition = QuesReviewInforIndexHelp.SortIndex_return_IndexC(testPaperReviewInfor, itemSortIndex)

        // Only stores the target and posts message 0. The move happens 100 ms later on the
        // handler, and if the page finishes loading after that, onPageFinished posts message 0
        // again with the same values.
        handler.sendEmptyMessageDelayed(0, 100L)
    }

    /**
     * Fragment pager adapters call this as pages are shown and hidden, and audio is paused on
     * every call, whether the page is being shown or hidden.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            var imageUrls = ArrayList<String>()
            imageUrls.add(img)
            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)
            // Only the tapped image goes to the big-image dialog; pos is only logged.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        /**
         * The page can call this method, but the body does nothing.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }

    /**
     * Clearing every pending callback and message first stops a delayed message 0 from touching
     * views after the fragment is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
