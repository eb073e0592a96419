/*
 * Shows one question, `typeList[index_A].quesDetailList[index_B]`, inside the analysis pager. It
 * builds the question stem HTML according to the question's type code, sets up the audio component
 * for listening questions, and fills a child ViewPager with one `AnalysisFragmentParentJdt` per
 * child question. A Handler message 0 moves the child pager to `childVpPosition` and scrolls that
 * child's list to `scorllPosition`. Two places queue that message: the stem's page-finished
 * callback and `fragmentJumpToSortIndex`. Audio is paused when the fragment pauses or becomes
 * invisible, and released when it is destroyed.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisJDT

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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

/**
 * The `activity` getter is renamed to `getActivity_2` so it does not clash on the JVM with
 * `Fragment.getActivity()`.
 */
class NewAnalysisFragmentJdt(
    @get:JvmName("getActivity_2")
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {

    private var isAddView = false//记录是否添加了简答释义View
    /**
     * Index of the child page to show. Page selection and `fragmentJumpToSortIndex` update it, and
     * message 0 reads it to pick both the page and the child fragment.
     */
    private var childVpPosition = 0//子viewPager当前Page
    /**
     * Only `fragmentJumpToSortIndex` sets this. When message 0 comes from a page load alone, the
     * value is still whatever it was last, starting at 0.
     */
    private var scorllPosition = 0//大列表滚动位置
    private lateinit var rootView: View
    /**
     * Position `i` holds the fragment for child `i`, so `fragmentList[childVpPosition]` is the
     * fragment on the selected page.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Becomes true the first time the fragment is visible and stays true. Pausing on loss of
     * visibility therefore only happens after the fragment has been shown once.
     */
    private var loadFinish = false

    override fun initView(view: View?) {
        // Every later view lookup goes through `rootView`, so it has to be assigned before
        // `showQuestionView` runs.
        rootView = view!!
        // The audio player starts hidden, and only type "G" turns it back on.
        rootView.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    /**
     * 显示题干信息
     */
    private fun showQuestionView() {
        //来源
        val resource = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource
        // With an empty source, the whole information block is hidden.
        if (resource.isEmpty()) {
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
            //得分率
            rootView.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        //题目评价视图
        rootView.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        var quesTitle = ""
        val ques = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // `childList[0]` is read before the type switch, so a question with no children throws
        // here.
        val childQues = paperPerAnalysisInfor.typeList[index_A]
            .quesDetailList[index_B].childList[0].childAsk
        val childAnswerType =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAnswerType
        // This picks the stem by type code. For "Q" with one child the result is
        // "stem<br>childAsk". For "Q" with three children it is only the first child's ask.
        when (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo) {
            "Q" -> {
                quesTitle =
                    if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {//只有一个子题时，题目拼接上子题干
                        "$ques<br>$childQues"
                    } else {
                        childQues
                    }
            }
            "X", "G" -> {
                // For "G", `quesTitle` stays empty, so the ask area gets an empty string and the
                // listening text goes into the article instead. "X" uses the stem.
                if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo == "G") {//听力
                    rootView.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
                    val path =
                        paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
                    val audioSpeed =
                        paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                    val audioGuide =
                        paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesGuidance

                    rootView.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(path)
                    rootView.findViewById<AudioComponent>(R.id.comp_audio)
                        .setIntroduction(audioGuide)
                    rootView.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(audioSpeed.toFloat())

                    // The heading is prepended before the table check, so the check runs on the
                    // combined string.
                    val audioArticle = "听力原文：<br>" + paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
                    if (WebStyleUtils.hasTable(audioArticle)) {
                        //含有表格文章
                        rootView.findViewById<AudioComponent>(R.id.comp_audio)
                            .setArticle(activity, audioArticle, false)
                    } else {
                        rootView.findViewById<AudioComponent>(R.id.comp_audio)
                            .setArticle(activity, audioArticle, true)
                    }
                } else {
                    quesTitle = ques
                }
            }
            "k" -> {
                // For "k" with `childAnswerType` 32, the first child's ask is appended directly
                // after the stem with no line break.
                quesTitle = if (childAnswerType == 32) {
                    "$ques$childQues"
                } else {
                    ques
                }
            }
            "b", "V", "d" -> {
                // The stem is used when it is non-empty; otherwise the first child's ask is used.
                // "g" below does the same.
                quesTitle = ques.ifEmpty {
                    childQues
                }
            }
            "g" -> {
                quesTitle = ques.ifEmpty {
                    childQues
                }
            }
            else -> {}
        }
        // HTML containing a table is passed with false and anything else with true, which mirrors
        // the article handling above.
        if (WebStyleUtils.hasTable(quesTitle)) {
            rootView.findViewById<AudioComponent>(R.id.comp_audio)
                .setAsk(activity, quesTitle, false)
        } else {
            rootView.findViewById<AudioComponent>(R.id.comp_audio)
                .setAsk(activity, quesTitle, true)
        }
        //WebView添加图片点击监听
        rootView.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesTitle)), "Android"
        )
        rootView.findViewById<AudioComponent>(R.id.comp_audio)
            .setWebClient(object : WebViewClient() {
                // After the stem renders, image click hooks are attached and message 0 is posted
                // 100 ms later, so pager and list positioning happen after the page has loaded.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    WebStyleUtils.setWebImageClick(view, "Android")
                    isAddView = true
                    // Each page finish posts this again. It re-selects `childVpPosition` and
                    // re-applies the last `scorllPosition`.
                    handler.sendEmptyMessageDelayed(0, 100)
                }
            })
        //子类 viewPager
        fragmentList.clear()
        for (i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList.add(AnalysisFragmentParentJdt(activity, paperPerAnalysisInfor, index_A, index_B, i))
        }
        val mAdapterVp = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView.findViewById<ViewPager>(R.id.VpAnswer).adapter = mAdapterVp
        rootView.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Both a swipe and the programmatic `setCurrentItem` land here and refresh the counter
            // text.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 当前viewPager信息
     */
    private fun showChildVpInfor() {
        // The "current of total" label is hidden when there is only one child.
        if (paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
            rootView.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        }
        // The total shown comes from `quesChildNum`, not from `childList.size`.
        val quesChildNum =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesChildNum
        rootView.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_jdt_child_count,
                    quesChildNum
                )
            )
        rootView.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp,
                    childVpPosition + 1,
                    quesChildNum
                )
            )
    }

    /**
     * Message 0 is the only case handled. It is queued with a 100 ms delay from two places and
     * cancelled when the view is destroyed.
     */
    private val handler = Handler(Handler.Callback { msg: Message ->
        when (msg.what) {
            0 -> {
                rootView.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)
                showChildVpInfor()
                //设置简答排序Index的滚动位置
                (fragmentList[childVpPosition] as AnalysisFragmentParentJdt).rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).apply {
                    RecyclerViewScrollHelper.scrollToPosition(
                        this,
                        scorllPosition
                    )
                }
            }
        }
        // Returning false lets the message also reach the Handler's own `handleMessage`.
        false
    })

    override fun onDestroyView() {
        // This drops a pending delayed message 0 so it cannot touch views after they are torn
        // down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Fragment跳转到相应题组+简答
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Both positions are set before the message is queued, because the handler reads them when
        // it runs.
        scorllPosition = AnalysisInforIndexHelp.ItemSortIndex_return_IndexD(
            this.paperPerAnalysisInfor,
            itemSortIndex
        )
        childVpPosition = AnalysisInforIndexHelp.ItemSortIndex_return_IndexC(
            this.paperPerAnalysisInfor,
            itemSortIndex
        )
        // This uses the same 100 ms delay as the page-load path and the same positioning steps.
        handler.sendEmptyMessageDelayed(0,100)
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the fragment pauses.
        rootView.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Player resources are released only on full destroy, after the superclass call.
        rootView.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A visible call only sets the flag; it does not resume playback.
        if (isVisibleToUser) {
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

    /**
     * The layout must contain `comp_audio`, `VpAnswer`, the counter TextViews and the information
     * views used above.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun onClick(v: View?) {}

    /**
     * As an inner class it uses the outer `activity` to show the dialog; `imageUrls` is filled
     * from `quesTitle`.
     */
    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {
        /**
         * 点击图片
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imgList: MutableList<String> = ArrayList()
            imgList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Only the clicked image URL is shown. `pos` is used only in the log line.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }
}
