/*
 * Shows one question from a test paper review, picked from testPaperReviewInfor by index_A into
 * typeList and index_B into that type's quesDetailList. initView hides the audio panel and calls
 * showQuestionView. showQuestionView fills the source and coefficient labels, builds the question
 * HTML from typeNo, and sets up audio for type "G". It then installs the WebView bridge and client
 * and fills a ViewPager with one QuesReviewFragmentParentJdt per child question. A Handler message
 * with what == 0 keeps things in step: page selection, page-load finish and
 * fragmentJumpToSortIndex all post it, and it moves the pager to childVpPosition, refreshes the
 * child counters and scrolls the child's answer list to scorllPosition.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewJDT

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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity getter gets the JVM name getActivity_2 so that it does not clash with Fragment's
 * own getActivity().
 */
class NewQuesReviewFragmentJdt(
    @get:JvmName("getActivity_2") val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int
) :
    KBaseFragment(), View.OnClickListener {
    /**
     * Koin-provided view model, used only when the listener picks a new playback speed.
     */
    private val mViewModel: MarkViewModel by viewModel()
    private var rootView: View? = null
    /**
     * Becomes true the first time the fragment is made visible, so later hide events pause audio
     * only after that.
     */
    private var loadFinish = false
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Row in the child fragment's RvShotAnswer list to scroll to. Only fragmentJumpToSortIndex
     * changes it from 0.
     */
    private var scorllPosition = 0
    /**
     * Index of the shown child page. Page selection and fragmentJumpToSortIndex set it, and the
     * handler reads it.
     */
    private var childVpPosition = 0

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun initView(view: View?) {
        rootView = view
        // Audio stays hidden unless the question type is "G", which shows it again in
        // showQuestionView.
        this.rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)

        showQuestionView()
    }


    private fun showQuestionView() {
        // An empty resource hides the source row. Otherwise the row shows the "来源: " prefix plus
        // the resource, and the score-rate label is hidden.
        if (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: " + testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility =
                View.GONE
        }
        showEvaluationCoefficient()

        var quesBodyWeb: String
        // childList[0] is read for every type, so a question with an empty childList throws here.
        val quesAskWeb =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAsk
        val quesChildAnswerTypeForK =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAnswerType
        val quesBodyContentText = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody

        val quesTypeNo = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo

        // Example for "Q" with a single child, body "A" and ask "B": the result is "A<br>B". With
        // several children only the ask is used. For "k", answer type 32 joins body and ask with
        // no separator. For "b", "V", "d" and "g", an empty body falls back to the ask. Unknown
        // types give "".
        quesBodyWeb = when (quesTypeNo) {
            "Q" -> if (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
                "$quesBodyContentText<br>$quesAskWeb"
            } else
                quesAskWeb


            "X", "G" ->
                if (quesTypeNo == "G") {
                    // For "G" the question HTML becomes "", and the listening text goes to the
                    // audio panel's article instead.
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)

                    val playPath = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
                    val shouldPlaySpeed = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                    val audioIntroduction =
                        testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(playPath)
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(audioIntroduction)
                    // audioSpeed is converted to Float for the player, while the speed callback
                    // stores a Double back into the model.
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(shouldPlaySpeed.toFloat())

                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).showSelectSpeed(View.VISIBLE)
                    // 是否显示调整播放速度功能
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).initSelectSpeed(activity, object :
                        CommonAudioPlayer.SelectSpeedCallback {
                        // The chosen speed is written into the shared model first, so this
                        // question keeps it, then saved with the paper, question, layer and set
                        // IDs.
                        override fun selectCallback(playerSpeed: Double) {
                            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed = playerSpeed
                            val paperID = testPaperReviewInfor.paperID
                            val quesID = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesID

                            adjustAudioSpeedHelp.adjustAudioSpeed(
                                activity,
                                mViewModel,
                                playerSpeed,
                                paperID,
                                quesID,
                                testPaperReviewInfor.layer,
                                testPaperReviewInfor.setID
                            )
                        }
                    })
                    val articleContent =
                        "听力原文：<br>${testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article}"

                    // setArticle gets false as its third argument when the HTML contains a table
                    // and true otherwise. setAsk below follows the same rule.
                    if (WebStyleUtils.hasTable(articleContent)) {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity, articleContent, false)
                    } else {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity, articleContent, true)
                    }

                    ""
                } else {
                    quesBodyContentText
                }


            "k" -> if (quesChildAnswerTypeForK == 32) {
                "$quesBodyContentText$quesAskWeb"
            } else
                quesBodyContentText


            "b", "V", "d" -> quesBodyContentText.ifEmpty {
                quesAskWeb
            }


            "g" -> if (quesBodyContentText.isEmpty()) {
                quesAskWeb
            } else
                quesBodyContentText


            else -> ""
        }

        if (WebStyleUtils.hasTable(quesBodyWeb)) {
            this.rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesBodyWeb, false)
        } else {
            this.rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, quesBodyWeb, true)
        }

        // Image URLs are taken from the same HTML that was displayed. The bridge name "Android"
        // must match the name passed to setWebImageClick.
        this.rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBodyWeb)), "Android"
        )
        this.rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")
                // After each page load, the sync message is posted 100 ms later.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        // Cleared first so that a repeated call does not append a second set of child pages.
        fragmentList.clear()
        // One child page per childList entry, each told its child index i.
        for (i in 0 until testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList.add(
                QuesReviewFragmentParentJdt(
                    activity,
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    i
                )
            )
        }

        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)

        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter

        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                childVpPosition = position
                // Posted immediately. The handler's setCurrentItem then targets the page that is
                // already selected.
                handler.sendEmptyMessage(0)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun showChildVpInfor() {
        // The "current child" label only makes sense with several children, so it is hidden when
        // there is one.
        if (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE

        // The total comes from quesChildNum, not childList.size. The current label is 1-based, so
        // page 0 shows as 1 of quesChildNum.
        val quesChildNum = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesChildNum
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, quesChildNum))
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, quesChildNum))
    }

    private fun showEvaluationCoefficient() {
        // The three coefficient strings are shown exactly as stored on the question.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }


    /**
     * Maps a sort index to a child page (IndexC) and a row within it (IndexD). The sync runs after
     * 100 ms rather than at once.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        scorllPosition = QuesReviewInforIndexHelp.SortIndex_return_IndexD(testPaperReviewInfor, itemSortIndex)
        childVpPosition = QuesReviewInforIndexHelp.SortIndex_return_IndexC(testPaperReviewInfor, itemSortIndex)
        handler.sendEmptyMessageDelayed(0, 100)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback without releasing the player.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        // Pending sync messages are removed first so that none runs against this fragment after it
        // is destroyed. The player is then released.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            loadFinish = true
        }
        // When hidden after having been shown, playback is paused.
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /*
        使用addJavascriptInterface传递给js函数名Android调用
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
        }

        /**
         * Called from the page when an image is tapped. It opens the tapped URL in a large-image
         * dialog on the outer activity.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            ArrayList<String>().add(img)
            Log.e("openImage", "${pos}========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    /**
     * Created on the thread that builds the fragment, so messages run on that thread's looper.
     * Message 0 needs the selected child fragment's view to exist, because its rootView is
     * unwrapped with !!.
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
            val fragment = fragmentList[childVpPosition] as QuesReviewFragmentParentJdt
            RecyclerViewScrollHelper.scrollToPosition(
                fragment.rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer),
                scorllPosition
            )
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        false
    })

    override fun onClick(v: View) {}

}
