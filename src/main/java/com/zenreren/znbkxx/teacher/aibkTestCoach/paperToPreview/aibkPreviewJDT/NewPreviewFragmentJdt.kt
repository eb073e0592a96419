/*
 * Shows a preview of one question of a paper, chosen by index_A (the entry in typeList) and
 * index_B (the entry in its quesDetailList), inside a layout that holds an AudioComponent and a
 * ViewPager. initView hides the audio area and calls showQuestionView. That method fills the
 * source and coefficient labels and builds the stem HTML according to typeNo. It then wires a
 * JavaScript bridge and a WebViewClient and fills the pager with one PreviewFragmentParentJdt per
 * child. childVpPosition and scorllPosition are shared by the page listener,
 * fragmentJumpToSortIndex and the handler, whose message 0 moves the pager and scrolls the child's
 * answer list.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewJDT

import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT.PreviewFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewPreviewFragmentJdt : KBaseFragment, View.OnClickListener {
    /**
     * Koin-provided view model; here it is only handed to adjustAudioSpeedHelp when a new audio
     * speed is picked.
     */
    private val mViewModel by viewModel<MarkViewModel>()

    val paperPreviewInfor: PaperPreviewInfor
    val index_A: Int
    val index_B: Int
    /**
     * Every later lookup goes through typeList[index_A].quesDetailList[index_B], so both indexes
     * must be in range for the given paper.
     */
    constructor(
        activity: AppCompatActivity,
        paperPreviewInfor: PaperPreviewInfor,
        index_A: Int,
        index_B: Int
    ) {
        this.activity = activity
        this.paperPreviewInfor =paperPreviewInfor
        this.index_A = index_A
        this.index_B = index_B
    }

    val activity: AppCompatActivity

    /**
     * Zero-based page of VpAnswer, set by page selection or by a sort-index jump, and shown to the
     * user as this value plus one.
     */
    private var childVpPosition = 0
    /**
     * Row of the child page's RvShotAnswer to scroll to; only fragmentJumpToSortIndex changes it,
     * so the jump after the first page load scrolls to row 0.
     */
    private var scorllPosition = 0

    private var rootView: View? = null


    override fun initView(view: View?) {
        rootView = view
        // The audio area starts hidden; only the "G" branch of showQuestionView makes it visible
        // again.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    private fun showQuestionView() {

        val sourceStr =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole information block; otherwise it shows the source with
        // the "来源: " prefix, and the score-rate label is always hidden.
        if (sourceStr.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: $sourceStr"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()

        // The stem starts as the main stem, and the when below may extend or replace it with the
        // first child's ask. For example, "Q" with body "A" and one child asking "B" gives
        // "A<br>B", while with two children only "B" is shown.
        var quesContentBody =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
        val qContentChild =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAsk

        val qContentChildAnswerType =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAnswerType

        when (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].typeNo) {
            "Q" -> {
                // 只有一个子题时拼接大题干和子题干
                if (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
                    quesContentBody =
                        "$quesContentBody" + "<br>" + qContentChild
                } else {
                    quesContentBody = qContentChild
                }
            }
            "k" -> {
                // For "k" the first child's ask is appended with no separator, and only when that
                // child's answer type is 32.
                if (qContentChildAnswerType == 32) {
                    quesContentBody =
                        quesContentBody + qContentChild
                }
            }
            "b", "V", "d" -> {
                // 大题干为空时显示子题干
                if (quesContentBody.isEmpty()) {
                    // For these types the first child's ask is only a fallback, used when the main
                    // stem is empty.
                    quesContentBody = qContentChild
                }
            }
            "g" -> {
                if (quesContentBody.isEmpty()) {
                    quesContentBody = qContentChild
                }
            }
            "X", "G" -> {
                //必须区分小题干还是大题干
                if (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].typeNo == "G") {
                    // For "G" the stem area is cleared, and the audio component gets the path,
                    // guidance, speed and listening text; "X" keeps the stem unchanged.
                    val audioComponent = rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    audioComponent.audioVisible(View.VISIBLE)
                    val audioPath =
                        paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
                    val audioSpeed =
                        paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                    val audioQuesGuidance =
                        paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
                    audioComponent.setMediaPath(audioPath)
                    audioComponent.setIntroduction(audioQuesGuidance)
                    audioComponent.setPlaySpeed(audioSpeed.toFloat())
                    // The speed selector is shown only when the paper's madeTID equals the current
                    // user's ID.
                    if (paperPreviewInfor.madeTID == CurrentUser.getUserID()) {
                        audioComponent.showSelectSpeed(View.VISIBLE)
                    }

                    audioComponent.initSelectSpeed(activity,object :CommonAudioPlayer.SelectSpeedCallback{
                        override fun selectCallback(speed: Double) {
                            // The chosen speed is first stored on the in-memory question, then
                            // sent together with the paper ID, question ID, layer and setID.
                            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed =
                                speed
                            val paperID = paperPreviewInfor.paperID
                            val quesID = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesID
                            adjustAudioSpeedHelp.adjustAudioSpeed(
                                activity, mViewModel, speed,
                                paperID, quesID, paperPreviewInfor.layer, paperPreviewInfor.setID
                            )
                        }

                    })

                    // 听力原文
                    val articlectent = "听力原文：<br>"+
                        paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article

                    // Text that contains a table is passed with false as the last argument and
                    // other text with true; the stem below follows the same rule.
                    if (WebStyleUtils.hasTable(articlectent)) {
                        //包含表格
                        audioComponent.setArticle(activity, articlectent, false)
                    } else {
                        audioComponent.setArticle(activity, articlectent, true)
                    }

                    quesContentBody = ""
                }
            }
            else -> {
                // Any typeNo not listed above shows an empty stem.
                quesContentBody = ""
            }
        }
        //相同的显示息数方式
        if (WebStyleUtils.hasTable(quesContentBody)) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesContentBody, false)
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesContentBody, true)
        }
        // The bridge is registered as "Android", the same name passed to setWebImageClick in
        // onPageFinished, and it gets the image URLs taken from the final stem.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(quesContentBody)
            ), "Android"
        )
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view,"Android")
                // After each page load, message 0 runs 100 ms later, so the pager moves to
                // childVpPosition and the child list scrolls to scorllPosition; on the first load
                // both are 0.
                handler.sendEmptyMessageDelayed(0, 100) //页面加载完成后跳转到当前位置
            }
        })


        // 绘制vp
        fragmentList.clear()

        // Page i shows childList[i], so pager positions match child indexes.
        for (i in 0 until paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList.add(
                PreviewFragmentParentJdt(
                    activity,
                    paperPreviewInfor,
                    index_A,
                    index_B,
                    i
                )
            )
        }

        val adapterMapFragment =
            KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        // The adapter uses childFragmentManager, so the child pages are owned by this fragment.
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapterMapFragment
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                i: Int,
                v: Float,
                i1: Int
            ) {
            }

            override fun onPageSelected(i: Int) {
                childVpPosition = i
                // Only the counter text is refreshed. The child list keeps its own scroll row;
                // only a jump through message 0 scrolls it.
                showChildVpInfor()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

    }

    //显示子题干信息
    private fun showChildVpInfor() {
        // The "current child" label is hidden when there is only one child.
        if (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        }
        // R.id.TvChildAnswerCount
        val childCount =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesChildNum
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(getString(R.string.aibk_jdt_child_count, childCount))
        // R.id.TvChildAnswerCurrent
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
            getString(
                R.string.aibk_current_child_vp, childVpPosition + 1, childCount
            )
        )
    }


    //展示相关系数
    private fun showEvaluationCoefficient() {


        // The difficulty, discrimination and exposure values are shown as given, without
        // formatting.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    //通过排序方式跳转到指定位置
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
         // Both positions are worked out from the sort index by PreviewInforIndexHelp; nothing
         // moves until message 0 applies them 100 ms later.
         scorllPosition =
            PreviewInforIndexHelp.SortIndex_return_IndexD(paperPreviewInfor, itemSortIndex)
        childVpPosition =
            PreviewInforIndexHelp.SortIndex_return_IndexC(paperPreviewInfor, itemSortIndex)
        handler.sendEmptyMessageDelayed(0, 100) //延时跳转到指定位置

    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun onClick(v: View?) {
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment pauses.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }


    override fun onDestroy() {
        // Pending messages are removed first, so a delayed message 0 cannot run while the fragment
        // is being destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    private var fragmentList: MutableList<Fragment> = ArrayList()
    private var loadFinish = false
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // loadFinish records that the fragment has been visible once; a hint of false before that
        // does not touch the audio.
        if (isVisibleToUser) {
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }


    //设置web图片触发事件
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @android.webkit.JavascriptInterface
        fun openImage(img: String, pos: Int) {

            val bigImagesList: MutableList<String> = ArrayList()
            bigImagesList.add(img)
            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)
            // Opens a large-image dialog for the tapped image with the outer fragment's activity.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @android.webkit.JavascriptInterface
        fun clickFunction(position: String) {
        }
    }

    /**
     * The callback returns false, so after it runs the message still reaches the handler's own
     * handleMessage.
     */
    private val handler: Handler = Handler { msg ->
        when (msg.what) {
            0 -> {
                //重新绘制的数据
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)

                //更新小题干中的数据
                showChildVpInfor()

                // 更新完ViewPager 跳转到指定视图
                // 滚动子页面的RecyclerView到指定位置
                val childFragment=fragmentList.get(childVpPosition) as PreviewFragmentParentJdt
                // The child's rootView is read directly, so the target child page must already
                // have its view when message 0 runs.
                val childRootView=childFragment.rootView
                val rvAnwser=childRootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer)
                // Scrolls the answer list of the page now selected to scorllPosition.
                RecyclerViewScrollHelper.scrollToPosition(rvAnwser,scorllPosition)
            }
        }
        false
    }
}
