/*
 * Shows one question of a previewed paper, picked by index_A (question type) and index_B
 * (question), with a pager that holds one child page per sub-question. initView hides the audio
 * and article panels, wires the playback-speed chooser, then calls showQuestionView.
 * showQuestionView builds the stem HTML from typeNo, loads it into WvAsk and fills VpAnswer with
 * one PreviewFragmentParentJdt per child. Two paths set childVpPosition and scorllPosition before
 * posting message 0: the page-finished callback, and fragmentJumpToSortIndex called from outside.
 * The handler then moves the pager and scrolls the selected child's answer list, so the child
 * page's view must exist by then.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewJDT

import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed.PlayerSpeedChoiceAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT.PreviewFragmentParentJdt
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.DrawableCenterTextView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every lookup repeats the chain typeList[index_A].quesDetailList[index_B], so both indexes must
 * be in range for the whole life of the fragment. The speed chooser also writes audioSpeed back
 * into that shared paperPreviewInfor.
 */
class PreviewFragmentJdt(
    val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int, val index_B: Int
) : KBaseFragment(), View.OnClickListener {
    /**
     * Resolved lazily through Koin; it is only handed on to adjustAudioSpeedHelp when a new speed
     * is picked.
     */
    private val mViewModel: MarkViewModel by viewModel()
    private var rootView: View? = null
    /**
     * Holds one child fragment per entry of childList, in the same order, so a ViewPager position
     * and childVpPosition index it directly.
     */
    private var fragmentList: MutableList<Fragment>? = ArrayList()
    /**
     * Row the selected child's answer list is scrolled to when message 0 runs; only
     * fragmentJumpToSortIndex sets it, so it starts at 0.
     */
    private var scorllPosition = 0

    //子ViewPager当前 position
    private var childVpPosition = 0

    /**
     * Message 0 moves VpAnswer to childVpPosition, refreshes the counter, then scrolls that
     * child's RvShotAnswer to scorllPosition. The cast and the child's rootView!! need the child
     * page to be built already, which is why each sender posts with a 100 ms delay.
     */
    private val handler: Handler = Handler { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                .setCurrentItem(childVpPosition, true)
            showChildVpInfor()
            val previewFragmentParentJdt =
                fragmentList!![childVpPosition] as PreviewFragmentParentJdt
            RecyclerViewScrollHelper.scrollToPosition(
                previewFragmentParentJdt.rootView!!.findViewById<RecyclerView>(
                    R.id.RvShotAnswer
                ), scorllPosition
            )
        }
        // Returning false lets the Handler go on to its own handleMessage; no message is marked as
        // consumed here.
        false
    }

    override fun onDestroyView() {
        // Pending messages are dropped first because the callback dereferences rootView and the
        // child views, which are no longer valid once this view is torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Keeps the inflated view in rootView; every later method reaches its widgets through it, so
     * nothing here may run before initView.
     */
    override fun initView(view: View?) {
        rootView = view
        // The audio player and the article panel start hidden; only typeNo "G" in showQuestionView
        // makes the player visible.
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        //wv_article默认是折叠状态
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(
            this
        )
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(
            this
        )

        //音频播放变速器
        rootView!!.findViewById<RelativeLayout>(R.id.RlPlayerSpeed).visibility = View.VISIBLE
        // The speed row is shown but its choice list starts collapsed; tapping RlBtnPlayerSpeed
        // toggles it.
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
        //调整选择变速器的位置
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Places the arrow 74 dp in from the right edge, aligned under the speed button.
        layoutParams.setMargins(
            0, 0,
            DensityUtils.dp2px(activity, 74f), 0
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rootView!!.findViewById<ImageView>(R.id.IvArrowUp).layoutParams = layoutParams
        // Current speed of this question, used both to preselect in the adapter and for the label,
        // e.g. 1.0 gives "1.0x".
        val qAudioSpeed =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).audioSpeed

        //倍速播放器选择列表 RecyclerView
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).layoutManager = linearLayoutManager
        val playerSpeedAdapter = PlayerSpeedChoiceAdapter(activity, qAudioSpeed, index_A, index_B)
        playerSpeedAdapter.setClickListener(object : PlayerSpeedChoiceAdapter.OnClickListener {
            // Picking, say, 1.5 sets the label to "1.5x", collapses the list with the open arrow,
            // stores the speed on the question, then asks the view model to adjust it for this
            // paper, question, layer and set.
            override fun onClick(playerSpeed: Double) {
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).text =
                    playerSpeed.toString() + "x"
                rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
                //倍速播放器选择列表折叠箭头 RecyclerView IconGone
                val drawable = activity.resources
                    .getDrawable(R.mipmap.aibk_icon_player_speed_open)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                    .setCompoundDrawables(null, null, drawable, null)
                // The stored value is what onStopChildAudioPlayer reads later, so a newly created
                // player picks up the new speed.
                paperPreviewInfor.typeList.get(index_A)
                    .quesDetailList.get(index_B)
                    .audioSpeed = playerSpeed
                val examID = paperPreviewInfor.paperID
                val qID = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).quesID
                //调整音频倍速
                adjustAudioSpeedHelp.adjustAudioSpeed(
                    activity, mViewModel, playerSpeed, examID,
                    qID, paperPreviewInfor.layer, paperPreviewInfor.setID
                )
            }
        })
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).adapter = playerSpeedAdapter
        rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).text =
            qAudioSpeed.toString() + "x"
        //是否打开 RecyclerView播放器变速选择器 监听点击
        rootView!!.findViewById<RelativeLayout>(R.id.RlBtnPlayerSpeed).setOnClickListener { v: View? ->
            if (rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility == View.VISIBLE) {
                // Toggle: a visible list is hidden and gets the open-arrow icon; a hidden list is
                // shown and gets the close-arrow icon. setBounds is needed because
                // setCompoundDrawables draws nothing without bounds.
                rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
                //折叠箭头 RecyclerView IconGone
                val drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                    .setCompoundDrawables(null, null, drawable, null)
            } else {
                rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.VISIBLE
                //打开箭头 RecyclerView IconVisible
                val drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_close)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                    .setCompoundDrawables(null, null, drawable, null)
            }
        }
        // Runs last so the speed controls are wired before the question content and the pager are
        // built.
        showQuestionView()
    }

    /**
     * @Description: 试题显示
     */
    private fun showQuestionView() {
        // An empty resource hides the whole info strip; otherwise it shows the source and always
        // hides the score-rate field.
        val source = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).resource
        if (source.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            (rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<View>(R.id.TvSourceFrom) as TextView).text = "来源: $source"
            (rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<View>(R.id.TvScoreRate) as TextView).visibility = View.GONE
        }
        showEvaluationCoefficient()
        var quesBodyHtml =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).quesBody
        // Reads the first child unconditionally, so every question shown here needs at least one
        // child.
        val childAsk =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.get(0).childAsk
        val childAnswerType =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.get(0).childAnswerType
        val typeNo = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).typeNo
        // Chooses the stem text by typeNo. "k" appends childAsk when childAnswerType is 32. "b",
        // "V", "d" and "g" use childAsk only when the stem is empty. "Q" appends "<br>" plus
        // childAsk when there is one child and shows childAsk alone otherwise. "X" keeps the stem,
        // "G" becomes an audio question, and any other type gets an empty stem.
        when (typeNo) {
            "b", "V", "d", "k", "g" -> when (typeNo) {
                //子题作答类型为32时，子题文本显示在题干下面
                "k" ->
                    if (childAnswerType == 32) {
                        quesBodyHtml += childAsk
                    }

                //题干为空时显示子题文本
                "b", "V", "d" ->
                    if (quesBodyHtml.isEmpty()) {
                        quesBodyHtml = childAsk
                    }

                //题干为空时显示子题文本
                "g" ->
                    if (quesBodyHtml.isEmpty()) {
                        quesBodyHtml = childAsk
                    }

                else -> {}
            }

            "Q", "X", "G" -> if (typeNo == "Q") {
                //只有一个子题时题干后接子题文本，否则只显示子题文本
                if (paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.size == 1) {
                    // E.g. stem "Read:" with one child asking "Why?" gives "Read:<br>Why?".
                    quesBodyHtml += "<br>$childAsk"
                } else {
                    quesBodyHtml = childAsk
                }
            } else {
                if (typeNo == "G") {
                    // Setting the zone to UTC keeps the local offset out of a pure duration:
                    // timeLength 125 seconds becomes 125000 ms and prints "02:05".
                    val sdf = SimpleDateFormat("mm:ss", Locale.CHINA)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val time =
                        paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).quesAudio.timeLength
                    rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text =
                        sdf.format(time * 1000)
                    rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility =
                        View.VISIBLE
                    //播放器文字原文可折叠
                    val audPlayerArticle =
                        "听力原文：<br>" + paperPreviewInfor.typeList.get(index_A).quesDetailList
                            .get(index_B).quesAudio.article

                    WebStyleUtils.showWebViewCssStyle(
                        activity,
                        rootView!!.findViewById<WebView>(R.id.WvArticle), audPlayerArticle,
                        !WebStyleUtils.hasTable(audPlayerArticle)
                    )
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).visibility =
                        View.VISIBLE
                    rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility =
                        View.GONE
                    /**
                     * 播放器显示之后，延迟300ms自动点击展开箭头
                     */
                    Handler().postDelayed({
                        // By the time this runs, RlArticleView was set to GONE above, so the
                        // simulated tap goes to onClick and expands the article, swapping in the
                        // close icon.
                        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).performClick()
                    }, 300)
                    // For audio questions the stem WebView is left empty; the text appears in the
                    // collapsible article instead.
                    quesBodyHtml = ""
                }
            }

            else -> quesBodyHtml = ""
        }

        // Tables are passed with the flag turned off; hasTable decides which style applies.
        WebStyleUtils.showWebViewCssStyle(
            activity, rootView!!.findViewById<KWebView>(R.id.WvAsk),
            quesBodyHtml, !WebStyleUtils.hasTable(quesBodyHtml)
        )
        // Image URLs are taken from the final stem HTML, after the typeNo rules have changed it.
        val list_image_urls = WebStyleUtils.returnImageUrlsFromHtml(quesBodyHtml)
        /**
         * 点击图片查看大图
         */
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .addJavascriptInterface(JSInterface(activity, list_image_urls), "Android")
        // The client is set after the content load has been started; it relies on onPageFinished
        // for this load.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient =
            object : WebViewClient() {
                // When the page is done it hides the loading overlay, injects the image-click
                // script bound to the "Android" interface, then posts message 0 so the pager lands
                // on childVpPosition, which is 0 unless a jump set it.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    /**
                     * 隐藏显示等待效果
                     */
                    rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility =
                        View.GONE
                    //Html注入js代码
                    WebStyleUtils.setWebImageClick(view, "Android")
                    //跳转到当前子题并滚动到对应位置
                    handler.sendEmptyMessageDelayed(0, 100)
                }
            }

        //        设置WebView滚动监听
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                // The scroll callbacks only log the offsets and the top and bottom events; they
                // change no state.
                override fun onScrollChanged(
                    l: Int, t: Int,
                    oldl: Int, oldt: Int
                ) {
                    Log.e(
                        "KWvA",
                        "=======oldt========$oldt"
                    )
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }
            })

        /**
         * 显示答案view
         */
        fragmentList!!.clear()
        //        子题
        for (k in 0 until paperPreviewInfor.typeList.get(index_A).quesDetailList
            .get(index_B).childList.size) {
            (fragmentList as ArrayList<Fragment>).add(
                PreviewFragmentParentJdt(
                    activity,
                    paperPreviewInfor,
                    index_A,
                    index_B,
                    k
                )
            )
        }
        // Pages come from the child fragment manager, so the child pages belong to this fragment
        // and share its lifecycle.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList as ArrayList<Fragment>)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Records the swiped-to page and refreshes the counter text. The child list keeps
                // its own scroll row; only a jump through message 0 scrolls it.
                override fun onPageSelected(position: Int) {
                    childVpPosition = position
                    showChildVpInfor()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
    }

    /**
     * Shows "current of total" for multi-child questions and hides it for a single child. Both
     * texts use quesChildNum, not childList.size.
     */
    private fun showChildVpInfor() {
        val quesChildNum =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).quesChildNum
        /**
         * 只有一个子题时隐藏当前viewpager index
         */
        if (paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.size == 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        }
        /**
         * 设置子题数量和当前viewpager index
         */
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, quesChildNum))
        // The position is zero-based, so page 0 of 3 is shown as 1 of 3.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
            resources.getString(
                R.string.aibk_current_child_vp,
                childVpPosition + 1,
                quesChildNum
            )
        )
    }

    /**
     * @Description: 显示评价系数
     */
    private fun showEvaluationCoefficient() {
        // Fills the three coefficient labels straight from the question's HVAL, DVAL and EXVAL
        // strings.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).EXVAL
    }

    /**
     * JS调用,向Android传递参数.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
        }

        /**
         * Reached from the script that setWebImageClick injects. It opens only the tapped image in
         * the big-image dialog and ignores pos.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val image_urls_list = ArrayList<String>()
            image_urls_list.add(img)
            Log.e(
                "openImage",
                "$pos========点击了图片=========$img"
            )
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    /**
     * @Description: 点击D 试题定位数据index
     * @Param: [itemSortIndex]
     * @Return: void
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Converts a sort index into a row within the child's answer list (scorllPosition) and a
        // child page (childVpPosition). Both are set before the delayed message 0 reads them.
        scorllPosition =
            PreviewInforIndexHelp.SortIndex_return_IndexD(paperPreviewInfor, itemSortIndex)
        childVpPosition =
            PreviewInforIndexHelp.SortIndex_return_IndexC(paperPreviewInfor, itemSortIndex)
        //跳转到相应页面
        handler.sendEmptyMessageDelayed(0, 100)
    }

    /**
     * @Description: 菜单可见性变化时暂停音频
     * @Param: [menuVisible]
     * @Return: void
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        // A pager adapter calls this when pages change, so switching away from or back to this
        // question pauses any playing audio.
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IBtnArticle -> {
                // The article panel's visibility is the toggle state: GONE means expand and show
                // the close icon, otherwise collapse and show the open icon.
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility ==
                    View.GONE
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

            // Each tap builds a new AudioPlayer bound to this question's audio path and its player
            // widgets.
            R.id.IvPlayOrPause -> {
                //音频文件路径
                val mediaResource =
                    paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).quesAudio.path
                val ivPlayOrPause = rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)
                val seekBarProgress = rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress)
                val tvAudioCurrentTime =
                    rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime)
                val tvAudioTotalTime = rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)
                audioPlayer = AudioPlayer(
                    activity, ivPlayOrPause, seekBarProgress,
                    tvAudioCurrentTime, tvAudioTotalTime, mediaResource,
                    object : AudioPlayer.ParentAudioListener {
                        override fun onStopChildAudioPlayer() {
                            //按设定倍速播放
                            val qAudioSpeed =
                                paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).audioSpeed
                            // Applies the speed stored on the question, so a choice made in the
                            // speed list also holds for playback started afterwards.
                            audioPlayer!!.setPlaySpeed(qAudioSpeed.toFloat())
                        }
                    })
            }
        }
    }
}
