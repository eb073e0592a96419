/*
 * Displays one question from a PaperPreviewInfor: its source line, three evaluation values, the
 * question body in the AudioComponent's web view, and a nested ViewPager with one
 * PreviewFragmentParentXzt per child. initView runs showQuestionView once, and that method wires
 * up every view. Both the page-finished callback and page selection post message 0 to handler.
 * Handler message 0 moves the ViewPager to childVpPosition and refreshes the child count labels.
 * childVpPosition is shared state written by the page listener and by fragmentJumpToSortIndex, and
 * isAddView makes jumps wait until the web page has first loaded. Main audio pauses on pause, on
 * losing visibility and when a child reports its own playback, and it is released on destroy.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewXZT

import android.annotation.SuppressLint
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT.PreviewFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows one question, found at typeList[index_A], then quesDetailList[index_B].
 * Its children are shown in a nested ViewPager.
 */
class NewPreviewFragmentXzt(
    private val mActivity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(),
    View.OnClickListener {

    /**
     * Koin-provided view model; here it only serves the adjustAudioSpeed request sent from the
     * speed-selection callback.
     */
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Set to true in the first onPageFinished; until then fragmentJumpToSortIndex only stores the
     * target index, and the page-finished message later applies it.
     */
    private var isAddView: Boolean = false
    /**
     * Becomes true on the first visible hint, so the invisible branch of setUserVisibleHint
     * touches rootView only after the fragment has been shown once.
     */
    private var loadFinish: Boolean = false
    private var rootView: View? = null
    /**
     * Rebuilt on every showQuestionView; element i is the fragment for childList index i, which
     * setMenuVisibility relies on when it casts fragmentList[i].
     */
    private var fragmentList = mutableListOf<Fragment>()
    private var childVpPosition: Int = 0 //子题当前选中的项
    /**
     * Holds the last child player that reported starting playback through OnChildAudioListener.
     */
    var childAudioPlayerX: ChildAudioPlayer? = null

    override fun initView(view: View?) {
        rootView = view
        // Audio stays hidden by default; showQuestionView turns it back on only for the audio
        // question types.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    @SuppressLint("CutPasteId")
    private fun showQuestionView() {

        /****显示题目资料来源*****/
        val resource =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole information block; otherwise the block shows the
        // prefixed source and always hides the score-rate text.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(
                R.id.TvSourceFrom
            )
                .text = "来源: $resource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(
                R.id.TvScoreRate
            )
                .visibility = View.GONE
        }

        /****显示评价系数*****/
        showEvaluationCoefficient()

        /****显示题目*****/
        val typeNo = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // Only typeNo "L", "E" or "F" gets the audio player with path, guidance, speed, article
        // and speed callback; every other type shows just the body.
        if (typeNo == "L" || typeNo == "E" || typeNo == "F") {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            val audioUrl =
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            val quesSpeed =
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val question_audio_quesGuidance =
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(audioUrl)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(
                question_audio_quesGuidance
            )

            //设置音频播放速率初始值
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(quesSpeed.toFloat())
            //如果是老师本人，那么需要展示设置播放速率刻度尺控件,网络请求回来调节音频播放速率
            if (paperPreviewInfor.madeTID == CurrentUser.userID) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).showSelectSpeed(View.VISIBLE)
            }

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).initSelectSpeed(
                mActivity,
                object : CommonAudioPlayer.SelectSpeedCallback {
                    // The cached audioSpeed and the player's speed are changed, and playback
                    // paused, only when the request succeeds. An error is shown.
                    override fun selectCallback(playerSpeed: Double) {
                        // The request carries the paper, question, layer and set IDs, and
                        // bindLifeCycle(activity_2) ties the subscription to the host activity.
                        mViewModel.adjustAudioSpeed(
                            playerSpeed,
                            paperPreviewInfor.paperID,
                            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesID,
                            paperPreviewInfor.layer,
                            paperPreviewInfor.setID
                        )
                            .doOnSubscribe {}
                            .bindLifeCycle(activity_2)
                            .subscribe({
                                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed =
                                    playerSpeed
                                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                                    .setPlaySpeed(playerSpeed.toFloat())
                                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                                    .pauseMusic()
                            }, {
                                MyToast.showToast(it.message)
                            })
                    }

                }
            )

            val article =
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            // An empty article falls back to the aibk_no_article text; otherwise the article is
            // formatted into the aibk_yes_article string.
            val articleToWeb =
                if (article.isEmpty()) {
                    mActivity.getString(R.string.aibk_no_article)
                } else {
                    mActivity.resources.getString(R.string.aibk_yes_article, article)
                }
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(
                mActivity,
                articleToWeb, false
            )

            val quesBody =
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
            // The third setAsk argument is false when WebStyleUtils.hasTable finds a table in the
            // body, true otherwise; the same choice is repeated in the non-audio branch.
            if (WebStyleUtils.hasTable(quesBody)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(mActivity, quesBody, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(mActivity, quesBody, true)
            }
            // Registered under "Android", the same name later passed to setWebImageClick, so page
            // script can reach openImage on this JSInterface.
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
                JSInterface(mActivity, WebStyleUtils.returnImageUrlsFromHtml(quesBody)),
                "Android"
            )

        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
            val quesBody =
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
            if (WebStyleUtils.hasTable(quesBody)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(mActivity, quesBody, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(mActivity, quesBody, true)
            }
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
                JSInterface(mActivity, WebStyleUtils.returnImageUrlsFromHtml(quesBody)),
                "Android"
            )
        }
        // Set after the body is loaded in both branches; its onPageFinished is what first enables
        // child jumps.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object :
            WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")

                isAddView = true
                // After a 100 ms delay, message 0 scrolls the pager to childVpPosition, so a jump
                // requested before the page loaded takes effect now.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        /****显示子题*****/
        this.fragmentList.clear()
        // One child fragment is created per childList entry; an empty childList leaves the pager
        // with an empty adapter.
        val childRealCount: Int =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size  //子题总个数
        for (i in 0 until childRealCount) {
            val previewFragmentParentXzt =
                PreviewFragmentParentXzt(mActivity, paperPreviewInfor, index_A, index_B, i)
            previewFragmentParentXzt.setChildAudioListener(object :
                PreviewFragmentParentXzt.OnChildAudioListener {
                // A child starting its audio pauses the parent player, using runOnUiThread so the
                // view is touched on the main thread whatever thread the child calls from.
                override fun pauseParentAudio(childAudioPlayer: ChildAudioPlayer) {
                    childAudioPlayerX = childAudioPlayer
                    activity_2.runOnUiThread {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
                    }
                }
            })
            this.fragmentList.add(previewFragmentParentXzt)
        }
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .setAdapter(KBaseFragmentPagerAdapter(childFragmentManager, this.fragmentList))
        //为ViewPager增加监听事件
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

                // The position is recorded and message 0 is sent at once; setCurrentItem on the
                // already-selected page then just refreshes the labels.
                override fun onPageSelected(position: Int) {
                    childVpPosition = position
                    handler.sendEmptyMessage(0)
                }
            })

    }

    /**
     * 显示评价系数
     */
    @SuppressLint("SetTextI18n")
    private fun showEvaluationCoefficient() {
        /****显示评价系数-难度系数*****/
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        /****显示评价系数-区分度*****/
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        /****显示评价系数-曝光度*****/
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * 显示子题Vp提示信息，共多少个子题，当前是第几个子题
     */
    private fun showChildVpInfor() {
        //题组共几个子题
        val childRealCount: Int =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // The string resources are run through Html.fromHtml. For example, with 3 children and
        // childVpPosition 0, the current label is formatted with (1, 3).
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_xzt_child_count,
                    childRealCount
                )
            )

        /****添加当前选中的子题的信息*****/
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp,
                    childVpPosition + 1,
                    childRealCount
                )
            )
    }

    /**
     * Only what == 0 is handled. Returning false lets the Handler's own handleMessage run as well.
     * The no-argument looper form binds it to the thread that creates the fragment.
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                .setCurrentItem(childVpPosition, true)
            showChildVpInfor()
        }
        false
    })

    /**
     * Exposes the constructor activity for use inside the listeners and the inner JSInterface.
     */
    val activity_2: AppCompatActivity
        get() = mActivity

    override fun onClick(v: View?) {

    }

    /**
     * The layout must contain every id looked up here: comp_audio, IncludeQuesInformationView, the
     * three evaluation TextViews, the child count TextViews and VpAnswer.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    //--------------JS交互------------------//
    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {
        //点击大图触发方法
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val urlList = ArrayList<String>()
            urlList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Opens the big-image dialog with the clicked URL; pos is only written to the log.
            ShowDialogTools.showBigImageDialog(activity_2, img)
        }

        //点击选项触发方法
        @JavascriptInterface
        fun clickFunction(position: String) {

        }

    }


    /*
     * 函数：fragmentJumpToSortIndex
     * 功能：目录滚动到当前Item题，  主Activity通过该方法告知当前选中的题目的子题目，滚动子ViewPager到具体的子题目
     * */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        //转化id得到子题的下标
        childVpPosition =
            PreviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
                paperPreviewInfor,
                itemSortIndex
            )

        // Before the first page load, only childVpPosition is stored; the onPageFinished message
        // later scrolls to it.
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }

    }

    /**
     * 页面可见性变化时，暂停各子题的音频播放
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        //暂停有音频资源的子题的音频播放
        val childRealCount: Int =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size  //子题总个数
        // Pauses only children whose childAudio path is non-empty; the size check skips the loop
        // body when the list has not been built yet, because setMenuVisibility can run before
        // initView.
        for (i in 0 until childRealCount) {
            //小题的音频资源
            val mChildAudio =
                PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, i)
                    .childAudio
            if (mChildAudio.path.isNotEmpty()) {
                if (fragmentList.size > 0) {
                    (fragmentList[i] as PreviewFragmentParentXzt).pauseChildAudio()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground stops the main question audio; child audio is paused separately
        // through setMenuVisibility.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        // Dropping pending messages keeps a delayed message 0 from touching the pager after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Releases the main player's resources once the fragment is destroyed.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()

    }

    //变为不可见时暂停音频
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        //setUserVisibleHint会在onCreateView之前执行帮需要设置成全局变量
        super.setUserVisibleHint(isVisibleToUser)
        // The first visible hint marks the fragment as loaded; later hidden hints then pause the
        // main audio.
        if (isVisibleToUser) {
            this.loadFinish = true
        }
        if (!isVisibleToUser && this.loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }
}
