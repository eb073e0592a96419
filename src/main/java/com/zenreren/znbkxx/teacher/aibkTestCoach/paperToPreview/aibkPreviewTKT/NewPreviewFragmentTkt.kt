/*
 * Shows one question of a preview paper, chosen by `index_A` in `typeList` and `index_B` in
 * `quesDetailList`, inside an `AudioComponent` web view, along with its source and three
 * coefficient values. Questions of `typeNo` "S" also get an audio player, and the paper's maker
 * can change and save its speed. `showQuestionView` builds one HTML string from the question body,
 * each child's ask and the answer-analysis blocks. It routes the page's `clickFunction` calls to a
 * `JSInterface` registered as "Android". Message 0 on `handler` turns `childVpPosition` into a
 * blank's sort index, and `showBlankView` then scrolls to that blank, highlights it and writes
 * every blank's answer into the page. Message 0 is sent when the page finishes loading, when a
 * blank is clicked, or by `fragmentJumpToSortIndex` after loading.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewTKT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * All question data is read through `paperPreviewInfor` with the fixed pair `index_A` and
 * `index_B`, so both must be valid indices for the whole life of the fragment.
 */
class NewPreviewFragmentTkt(
    val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor, val index_A: Int, val index_B: Int
) :
    KBaseFragment(), View.OnClickListener {

    /**
     * Koin injects this view model, and it is used only to save a changed audio speed.
     */
    private val mViewModel: MarkViewModel by viewModel()

    private var rootView: View? = null
    /**
     * Screen density is set in `initView` and used in `showBlankView` to turn the page's CSS
     * offset into view pixels.
     */
    private var scale = 0f

    /**
     * This is the ask web view's last known scroll offset, written by the scroll listener and
     * after each scroll animation, and used as the animation's start.
     */
    private var last_Y = 0
    private var current_Y = 0
    /**
     * This becomes true in `onPageFinished`, and `fragmentJumpToSortIndex` only posts a scroll
     * once the page, and so its JavaScript functions, exist.
     */
    private var isAddView = false

    /**
     * This child position is read by `handler` and set by `fragmentJumpToSortIndex` and
     * `clickFunction`; it stays 0 until one of them runs.
     */
    var childVpPosition = 0

    /**
     * This holds the sort index of the blank to highlight; it is empty until `handler` first
     * handles message 0.
     */
    private var jumpSortIndex: String = ""
    /**
     * This turns true the first time the fragment is visible, so a hidden hint that comes before
     * that does not pause audio.
     */
    private var loadFinish = false

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_tkt
    }

    /**
     * `rootView` is kept here, and every later method uses it with `!!`, so none of them may run
     * before `initView`.
     */
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        this.rootView = view!!

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)

        showQuestionView()
    }

    override fun onClick(v: View?) {}

    private fun showQuestionView() {
        // An empty resource hides the info block; otherwise the block shows "来源: " with the source
        // and hides the score rate.
        var s = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        if (s.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom)
                .text = ("来源: $s")
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()

        var typeNo = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // Only `typeNo` "S" shows the player and loads its path, guidance and saved speed; every
        // other type keeps it hidden.
        if (typeNo == "S") {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            var audio = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            var speed = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            var guidance = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesGuidance
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(audio)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(guidance)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(speed.toFloat())
            // The speed selector appears only when the paper's `madeTID` equals the current user's
            // ID.
            if (paperPreviewInfor.madeTID == CurrentUser.getUserID()) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).showSelectSpeed(View.VISIBLE)
            }
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).articleVisible(View.GONE)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).initSelectSpeed(activity,
                object : CommonAudioPlayer.SelectSpeedCallback {
                    // The new speed is written to the in-memory question first and then saved
                    // through `adjustAudioSpeedHelp` with the paper ID, question ID, layer and set
                    // ID.
                    override fun selectCallback(playerSpeed: Double) {
                        paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed =
                            playerSpeed
                        var paperID = paperPreviewInfor.paperID
                        var quesID = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesID
                        adjustAudioSpeedHelp.adjustAudioSpeed(activity,mViewModel,playerSpeed,paperID,quesID,paperPreviewInfor.layer,paperPreviewInfor.setID)
                    }
                })
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        }

        var allQuesAskSB = java.lang.StringBuilder("")

        var quesBody = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // For "S" each child's analysis block follows its own ask, while other types get one
        // combined block after the loop.
        if (typeNo == "S") {
            var list_item = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList
            for (z in list_item.indices) {
                // The number comes from the `sortIndex` of the child's first item, so every
                // child's `itemList` must be non-empty.
                var index = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).itemList[0].sortIndex
                var sortIndexType = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).sortIndexType
                var childAsk = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).childAsk


                // For `sortIndexType` 0 each ask is numbered. With an empty body and children 3
                // "A" and 4 "B", the text is "3. A<analysis><br>4. B<analysis>", with no leading
                // `<br>`. Children whose `sortIndexType` is neither 0 nor 1 add nothing.
                if (sortIndexType == 0) {
                    if (quesBody.isEmpty()) {
                        if (allQuesAskSB.isEmpty()) {
                            allQuesAskSB =
                                java.lang.StringBuilder(
                                    index.toString() + ". " + childAsk + getHtmlAnalysisSingle(
                                        z
                                    )
                                )
                        } else {
                            allQuesAskSB.append("<br>")
                                .append(index).append(". ").append(childAsk)
                                .append(getHtmlAnalysisSingle(z))
                        }
                    } else {
                        // With a non-empty quesBody, the body comes first and every child's ask is
                        // appended after it.
                        if (allQuesAskSB.isEmpty()) allQuesAskSB.append(quesBody)
                        allQuesAskSB.append("<br>")
                            .append(index).append(". ").append(childAsk)
                            .append(getHtmlAnalysisSingle(z))
                    }
                } else if (sortIndexType == 1) {
                    // For `sortIndexType` 1 the ask is not numbered, and the body always comes
                    // first even when empty. For example, body "P" with ask "Q" gives
                    // "P<br>Q<analysis>".
                    if (allQuesAskSB.isEmpty()) allQuesAskSB.append(quesBody)
                    allQuesAskSB.append("<br>").append(childAsk).append(getHtmlAnalysisSingle(z))
                }
            }
        } else {
            var list_item = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList
            for (z in list_item.indices) {
                var index = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).itemList[0].sortIndex
                var sortIndexType = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).sortIndexType
                var childAsk = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).childAsk
                // The ask text is built with the same rules as the "S" branch, only without the
                // analysis after each child.
                if (sortIndexType == 0) {
                    if (quesBody.isEmpty()) {
                        if (allQuesAskSB.isEmpty()) {
                            allQuesAskSB =
                                java.lang.StringBuilder(index.toString() + ". " + childAsk)
                        } else {
                            allQuesAskSB.append("<br>")
                                .append(index).append(". ").append(childAsk)
                        }
                    } else {
                        if (allQuesAskSB.isEmpty()) allQuesAskSB.append(quesBody)
                        allQuesAskSB.append("<br>").append(index).append(". ").append(childAsk)
                    }
                } else if (sortIndexType == 1) {
                    if (allQuesAskSB.isEmpty()) allQuesAskSB.append(quesBody)
                    allQuesAskSB.append("<br>").append(childAsk)
                }
            }
            allQuesAskSB.append(getHtmlAnalysisAll())
        }
        var ask = allQuesAskSB.toString()
        // Inline `clickFunction` calls in the HTML are redirected to the object added under
        // "Android" below. The style replacement only applies where the attribute text matches
        // exactly, character for character.
        ask = ask.replace("clickFunction", "Android.clickFunction")
        ask = ask.replace(
            "style=\"display:inline-block;height:20px;text-align:center;text-indent:0;border-bottom:1px solid #333;min-width:70px;",
            "style=\"border-bottom:1px solid #333;min-width:70px;"
        )

        // HTML that contains a table passes false as the last argument of `setAsk`, and all other
        // HTML passes true.
        if (WebStyleUtils.hasTable(ask)) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setAsk(activity, ask, false)
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setAsk(activity, ask, true)
        }


        // The interface receives the image URLs found in the final HTML, so it must be built after
        // `ask` is complete.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .addJavascriptInterface(
                JSInterface(
                    activity,
                    WebStyleUtils.returnImageUrlsFromHtml(ask)
                ), "Android"
            )
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .setWebClient(object : WebViewClient() {
                // Once loaded, image clicks are wired to "Android", and the page is marked ready.
                // Message 0 is posted after 100 ms, so the blank at `childVpPosition`, which
                // defaults to 0, is scrolled to, highlighted and filled.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    WebStyleUtils.setWebImageClick(view, "Android")
                    isAddView = true
                    handler.sendEmptyMessageDelayed(0, 100)
                }
            })

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }

                // Only the new top offset is kept, so the next scroll animation starts from where
                // the user actually is.
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    last_Y = t
                }
            })
    }

    /**
     * The scroll runs asynchronously through `evaluateJavascript`, while the highlight and answer
     * calls for every item are issued straight away in the loop below.
     */
    private fun showBlankView() {
        var Kwv_height = 0

        // The view height is read before the JavaScript call and captured by the callback.
        Kwv_height = rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAskHeight()

        // Scroll the ask web view so that the selected blank sits in its middle
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).evaluateJavascript(
            "javascript:topHeight('blank" + jumpSortIndex + "')",
            object : ValueCallback<String> {
                override fun onReceiveValue(s: String?) {
                    // s is the blank's top offset from the body, returned as a string
                    val height =
                        if (s != "null") Integer.valueOf(s!!) else 0

                    // For example, a blank at 400 with scale 2 and a view height of 600 gives 800
                    // − 300 = 500.
                    val expectTop: Int = Math.round(height * scale) - Kwv_height / 2
                    current_Y = expectTop

                    // The web view's `scrollY` animates from `last_Y` to the target over 500 ms.
                    // `last_Y` is set to the target right away, not when the animation ends.
                    val animator: ObjectAnimator =
                        ObjectAnimator.ofInt(
                            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAsk(),
                            "scrollY",
                            last_Y,
                            current_Y
                        )
                    animator.setDuration(500).start()
                    last_Y = current_Y
                }
            })
        var list_item = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList
        // Every item of every child is visited. Only the one whose `itemSortIndex` equals
        // `jumpSortIndex` gets background #ceebff, and all others get a transparent background
        // with a 1px solid #666666 border.
        for (z in list_item.indices) {
            for (i in PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor,
                index_A, index_B, z
            ).itemList.indices) {
                var itemSortIndex = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).itemList[i].itemSortIndex
                var itemAnswer = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).itemList[i].itemAnswer
                var newItemAnswer = itemAnswer
                // The answer passes through `ZenrerenMethod.getNewItemAnswer` with true before it
                // is shown.
                newItemAnswer = ZenrerenMethod.getNewItemAnswer(newItemAnswer, true)
                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
                        "javascript:setBackGroundColor('blank" + itemSortIndex
                                + "','#ceebff','5px','0px solid #ffffff')"
                    )
                } else {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
                        "javascript:setBackGroundColor('blank" + itemSortIndex
                                + "','#00000000','0px','1px solid #666666')"
                    )
                }
                // The answer is written for every blank, not only the highlighted one.
                showBlankItemAnswer(itemSortIndex, newItemAnswer)
            }
        }
    }

    /**
     * The page function `CalledByJavaCodeWithPara` receives the blank's id "blank" plus the index,
     * and the answer wrapped in green font with five `&nbsp` on each side.
     */
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex
                    + "','<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp"
                    + itemAnswer + "&nbsp&nbsp&nbsp&nbsp&nbsp</font>')"
        )
    }

    /**
     * The three `TextView`s show `HVAL`, `DVAL` and `EXVAL` as stored, with no formatting.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu)
            .text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu)
            .text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu)
            .text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * A caller outside this fragment passes an item sort index, which is mapped to a child
     * position. Before the page has loaded, the position is only stored, and the post from
     * `onPageFinished` uses it later.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition = PreviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
            paperPreviewInfor,
            itemSortIndex
        )
        // Scroll only once the page has finished loading
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * The result is the child's `childAnalysis`, or the `aibk_no_analyze` string when it is empty.
     * It comes under a "【答案解析】" heading div, inside a grey div.
     */
    private fun getHtmlAnalysisSingle(z: Int): String? {
        var childAnalysis = PreviewInforIndexHelp.getChildListBean(
            paperPreviewInfor,
            index_A, index_B, z
        ).childAnalysis
        if (childAnalysis.isEmpty()) {
            childAnalysis = activity.getString(R.string.aibk_no_analyze)
        }

        val Assessment = "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div>"
        val analysis =
            "<div style=\"color:#666666;margin-left:10;margin-right:10;\">$childAnalysis</div>"

        return Assessment + analysis
    }

    /**
     * Children of type 0 add their `childAnalysis`, and children of type 1 add each item as a bold
     * number plus its analysis, all joined with `<br>`. For example, items 5 "a" and 6 "b" give
     * "<b>5. </b>a<br><b>6. </b>b".
     */
    private fun getHtmlAnalysisAll(): String? {
        val list_item = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList
        var analysisAll = ""
        var hasAnswerAnalysis = false
        for (z in list_item.indices) {
            val sortIndexType = PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor,
                index_A, index_B, z
            ).sortIndexType
            if (sortIndexType == 0) {
                var childAnalysis = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).childAnalysis
                if (childAnalysis.isEmpty()) {
                    childAnalysis =
                        activity.getString(R.string.aibk_no_analyze)
                } else hasAnswerAnalysis = true
                analysisAll =
                    if (analysisAll.isEmpty()) childAnalysis else "$analysisAll<br>$childAnalysis"
            } else if (sortIndexType == 1) {
                for (i in PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A, index_B, z
                ).itemList.indices) {
                    val itemSortIndex = PreviewInforIndexHelp.getChildListBean(
                        paperPreviewInfor,
                        index_A, index_B, z
                    ).itemList[i].sortIndex
                    var itemAnalysis = PreviewInforIndexHelp.getChildListBean(
                        paperPreviewInfor,
                        index_A, index_B, z
                    ).itemList[i].itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else hasAnswerAnalysis = true
                    analysisAll = if (analysisAll.isEmpty()) "<b>" + itemSortIndex
                        .toString() + ". </b>" + itemAnalysis else "$analysisAll<br><b>$itemSortIndex. </b>$itemAnalysis"
                }
            }
        }
        // This runs once after all children, so only when no non-empty analysis has been seen is
        // the text replaced by the placeholder. For example, an empty child then an analysed
        // child gives "placeholder<br>analysis", and two empty children give a single
        // placeholder.
        if (!hasAnswerAnalysis && list_item.isNotEmpty()) {
            // With no children, `analysisAll` stays empty and the block is returned with an empty
            // grey div.
            analysisAll = activity.getString(R.string.aibk_no_analyze)
        }

        val Assessment = "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div>"
        val analysis =
            "<div style=\"color:#666666;margin-left:10;margin-right:10;\">$analysisAll</div>"
        return Assessment + analysis
    }

    /**
     * The player is paused whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    /**
     * The player is released on destroy, and `rootView` must still be set at that point.
     */
    override fun onDestroy() {
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    /**
     * The page calls these methods through the "Android" name, and `WebView` runs them off the UI
     * thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            // The work is moved to the UI thread before it touches `childVpPosition` and sends
            // message 0 without delay.
            activity.runOnUiThread(Runnable {
                childVpPosition = PreviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
                    paperPreviewInfor,
                    position
                )
                handler.sendEmptyMessage(0)
            })
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imgList: MutableList<String> = ArrayList()
            imgList.add(img)
            Log.e(
                "openImage",
                "$pos========点击了图片=========$img"
            )
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    /**
     * A visible hint sets `loadFinish`, and any later hidden hint pauses the player.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }


    /**
     * Only message 0 is handled: it turns `childVpPosition` into a sort index, stores it in
     * `jumpSortIndex` and calls `showBlankView`. Other messages are ignored, and false is returned
     * in every case.
     */
    val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 0) {
                val ItemSortIndexStr =
                    PreviewInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                        paperPreviewInfor,
                        index_A,
                        index_B,
                        childVpPosition
                    )
                jumpSortIndex = ItemSortIndexStr
                showBlankView()
            }
            return false
        }
    })
}
