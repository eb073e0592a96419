/*
 * Shows one reviewed question as a slide: the question body with every child's ask appended is
 * rendered in the AudioComponent's web view, and a ViewPager holds one QuesReviewFragmentParentPpt
 * per child. Blank taps in the HTML (through the "Android" JS interface), user swipes in the pager
 * and fragmentJumpToSortIndex all set jumpSortIndex. The handler then turns that sort index into a
 * child index, scrolls the web view to centre the blank, highlights it, writes every blank's
 * answer and moves the pager to match. isHandSelf mutes the pager listener while code moves the
 * pager itself, and isAddView holds back parent jumps until the page has loaded. Questions with
 * typeNo "x" also show the audio player, whose speed choice is written back to the model and sent
 * through adjustAudioSpeedHelp.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewPPT

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The question shown is testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].
 */
class NewQuesReviewFragmentPpt(
    val activity2: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int,
) : KBaseFragment(), View.OnClickListener {
    /**
     * Set in initView and read with !! everywhere, so no other member may run before initView.
     */
    var rootView: View? = null
    /**
     * Becomes true in onPageFinished; until then fragmentJumpToSortIndex only stores the index.
     */
    private var isAddView: Boolean = false

    /**
     * Target scrollY in device pixels for the next blank animation.
     */
    private var current_Y: Int = 0
    /**
     * Start value of the next scroll animation; updated both by user scrolling and after each
     * animation.
     */
    private var last_Y: Int = 0

    private val mViewModel: MarkViewModel by viewModel()

    /**
     * Stays true once the fragment has been visible, so a later hide pauses the audio.
     */
    private var loadFinish: Boolean = false //viewpage选中情况

    /**
     * itemSortIndex of the focused blank; empty means none chosen yet, and the handler then picks
     * the first one.
     */
    var jumpSortIndex = ""
    /**
     * False for 100 ms while the handler calls setCurrentItem, so onPageSelected ignores that
     * call.
     */
    var isHandSelf = true
    var childIndex = 0
    /**
     * Screen density, used to turn the CSS pixel offsets returned by JavaScript into device
     * pixels.
     */
    private var scale: Float = 0f
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    //根据parentFragment中转入的SortIndex定位
    val handler =
        Handler(Handler.Callback { msg ->
            if (msg.what == 0) {
                // With no target yet, default to the first item of child 0.
                if (jumpSortIndex.isEmpty()) {
                    childIndex = 0
                    jumpSortIndex =
                        QuesReviewInforIndexHelp.getChildListBean(
                            testPaperReviewInfor,
                            index_A,
                            index_B, childIndex
                        ).itemList[0].itemSortIndex
                }
                // Map the sort index back to its child so the pager can follow a tap on any blank.
                childIndex = QuesReviewInforIndexHelp.SortIndex_return_IndexC(
                    testPaperReviewInfor,
                    jumpSortIndex
                )
                // Scrolling and highlighting run before the pager moves, so the web view reflects
                // the new blank first.
                showBlankView()
                showChildVpInfor()
                //防止setCurrentItem触发onPageSelected
                isHandSelf = false
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childIndex)

                // Re-enable the listener once the page change from setCurrentItem has been
                // dispatched.
                Handler().postDelayed({
                    isHandSelf = true
                }, 100)
            }
            // Returning false marks the message unhandled, so Handler.handleMessage still runs
            // after this callback.
            false
        })

    override fun initView(v: View?) {
        scale = resources.displayMetrics.density
        rootView = v
        // Hidden by default; showQuestionView shows it again for audio questions.
        v!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    override fun onClick(v: View?) {
    }

    @SuppressLint("JavascriptInterface", "SetTextI18n")
    private fun showQuestionView() {
        var sourceFrom = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole source/score block.
        if (sourceFrom.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom)!!.text = "来源: $sourceFrom"
            // The score-rate line is never shown here, even when a source exists.
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate)!!.visibility = View.GONE
        }
        //评估系数
        showEvaluationCoefficient()

        var quesBody =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody //题干
        //当大题下的所有小空合在一起后一起显示完整题干
        val size = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // Builds the full stem, e.g. body "A" with child asks "B" and "C" becomes "ABC".
        for (i in 0 until size) {
            val childAsk =
                QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor,
                    index_A,
                    index_B, i
                ).childAsk
            quesBody += childAsk
        }
        // Routes every inline clickFunction call in the HTML to the interface registered as
        // "Android" below.
        quesBody = quesBody.replace("clickFunction", "Android.clickFunction")
        // Only typeNo "x" gets the player, article and speed selector; other types render text
        // only.
        if (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo == "x") {
            //视听说题
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            val mediaPath =
                testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            val speed =
                testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val quesGuidance =
                testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesGuidance //题目指导
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(mediaPath)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(quesGuidance)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(speed.toFloat())
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).showSelectSpeed(View.VISIBLE)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).initSelectSpeed(
                activity2,
                object : CommonAudioPlayer.SelectSpeedCallback {
                    // Writing the speed into the model keeps it for later views of this question,
                    // and adjustAudioSpeed sends it on with the paper, question, layer and set
                    // IDs.
                    override fun selectCallback(playerSpeed: Double) {
                        //调整播放倍速完成后的回调

                        var readTestDetail =
                            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B]

                        readTestDetail.audioSpeed = playerSpeed

                        adjustAudioSpeedHelp.adjustAudioSpeed(
                            activity2,
                            mViewModel,
                            playerSpeed, testPaperReviewInfor.paperID, readTestDetail.quesID,
                            testPaperReviewInfor.layer, testPaperReviewInfor.setID,
                        )
                    }
                })
            val article: String =
                testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article //练习文章
            // With an empty article the fixed no-article string is used, otherwise the article is
            // formatted into the template.
            val text =
                if (TextUtils.isEmpty(article))
                    activity2.getString(R.string.aibk_no_article)
                else
                    activity2.resources.getString(R.string.aibk_yes_article, article)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity2, text, false)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity2, quesBody, false)
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
            //非视听说题
            //先判定有无table标签需要支持左右滑动
            if (WebStyleUtils.hasTable(quesBody)) {
                // Pages with a table pass false, all others pass true.
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity2, quesBody, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity2, quesBody, true)
            }
        }
        // The name "Android" must match the prefix added to clickFunction and the one given to
        // setWebImageClick.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
            JSInterface(
                activity2,
                WebStyleUtils.returnImageUrlsFromHtml(
                    quesBody
                )
            ), "Android"
        )
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            @SuppressLint("JavascriptInterface")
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

                // Recording the user's scroll makes the next blank animation start from where the
                // view actually is.
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    last_Y = t
                }
            })

        // Cleared so a repeated call does not add pages twice.
        fragmentList.clear()

        // One page per child, in childList order, so the page position equals childIndex.
        for (i in 0 until size) {
            fragmentList.add(
                QuesReviewFragmentParentPpt(
                    activity2,
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    i
                )
            )
        }

        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only user swipes act here; focus moves to the first blank of the selected child.
            override fun onPageSelected(position: Int) {
                if (isHandSelf) {
                    childIndex = position
                    showChildVpInfor()

                    jumpSortIndex =
                        QuesReviewInforIndexHelp.getChildListBean(
                            testPaperReviewInfor,
                            index_A,
                            index_B, childIndex
                        ).itemList[0].itemSortIndex

                    // The 500 ms delay lets the swipe settle before the web view scrolls.
                    Handler().postDelayed({
                        showBlankView()
                    }, 500)
                }
            }
        })
    }

    /**
     * 显示子题信息
     */
    @SuppressLint("SetTextI18n")
    fun showChildVpInfor() {
        // A fixed prompt; the per-child count view is hidden.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            "从下面选项中挑合适的选项"

        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
    }

    /**
     * Scrolls to and highlights the blank named by jumpSortIndex, and refills every blank's
     * answer.
     */
    fun showBlankView() {
        //获取到当前webView可视区域的高度
        val kWvHeight =
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAskHeight()

        // topHeight reports the top of element 'blank'+sortIndex in CSS pixels.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).evaluateJavascript(
            "javascript:topHeight('blank${jsString(jumpSortIndex)}')",
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    // A reply that is not an integer, such as null, leaves the scroll position as
                    // it is.
                    val y = value?.toIntOrNull() ?: return
                    // Centres the blank, e.g. y=300, scale=2, view height 800 gives 600-400=200.
                    current_Y = Math.round(y * scale) - kWvHeight / 2
                    // Animates scrollY from last_Y to current_Y over 500 ms.
                    val animator = ObjectAnimator.ofInt(
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAsk(),
                        "scrollY",
                        last_Y,
                        current_Y
                    )

                    animator.duration = 500
                    animator.start()
                    last_Y = current_Y
                }
            })
        //当前空设成高亮背景，其余空背景设成透明色，并显示各空答案
        val size = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // Walks every item of every child: the current blank gets a light blue rounded background,
        // the others a transparent background with a grey border.
        for (i in 0 until size) {
            val itemSize = QuesReviewInforIndexHelp.getChildListBean(
                testPaperReviewInfor,
                index_A,
                index_B, i
            ).itemList.size
            for (j in 0 until itemSize) {
                val itemSortIndex =
                    QuesReviewInforIndexHelp.getChildListBean(
                        testPaperReviewInfor,
                        index_A,
                        index_B, i
                    ).itemList[j].itemSortIndex

                val itemAnswer =
                    QuesReviewInforIndexHelp.getChildListBean(
                        testPaperReviewInfor,
                        index_A,
                        index_B, i
                    ).itemList[j].itemAnswer

                if (itemSortIndex == jumpSortIndex)
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
                        "javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#ceebff','5px','0px solid #ffffff')"
                    )
                else
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
                        "javascript:setBackGroundColor('blank${jsString(itemSortIndex)}','#00000000','0px','1px solid #666666')"
                    )
                // Each answer is written into its blank whether or not that blank is focused.
                showBlankItemAnswer(itemSortIndex, itemAnswer)
            }
        }
    }


    /**
     * Initialised during construction, so it exists before initView calls showQuestionView.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    private fun showBlankItemAnswer(
        itemSortIndex: String,
        itemAnswer: String
    ) {
        // Puts the answer in green inside blank'+sortIndex, padded with five non-breaking spaces
        // on each side.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank" + jsString(itemSortIndex)
                    + "','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${jsString(itemAnswer)}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')"
        )
    }

    private fun jsString(value: String): String {
        val sb = StringBuilder()
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                else -> if (c < ' ' || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029')
                    sb.append(String.format("\\u%04x", c.toInt()))
                else
                    sb.append(c)
            }
        }
        return sb.toString()
    }

    private fun showEvaluationCoefficient() {
        // Fills the three evaluation values HVAL, DVAL and EXVAL as given.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReviewInfor.typeList[index_A]
            .quesDetailList[index_B].EXVAL
    }

    /**
     * 提供给父Fragment中，点击空格切换界面
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // The index is always stored; before the first load, onPageFinished positions on it later.
        jumpSortIndex = itemSortIndex
        if (isAddView)
            handler.sendEmptyMessageDelayed(0, 100)
    }

    /**
     * 供网页JS调用的接口，方法需加@JavascriptInterface注解
     */
    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            // JavaScript interface methods are called off the main thread, so state and the
            // handler are touched on the UI thread.
            activity2.runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        /**
         * 浏览图片
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageS: MutableList<String> = ArrayList()
            imageS.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity2, img)
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is paused whenever the fragment pauses.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released along with the fragment.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) loadFinish = true
        // Pauses only when hidden after having been visible once, not on the first hide before
        // display.
        if (!isVisibleToUser and loadFinish) {

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }
}
