/*
 * Shows one question, picked by index_A and index_B from paperPreviewInfor, as HTML in an
 * AudioComponent web view, with a ViewPager below it holding one PreviewFragmentParentPpt per
 * child. The question body is joined with every child's childAsk, and its clickFunction calls are
 * routed to the JSInterface registered as "Android". Three paths all end in the handler's message
 * 0: the page finishing loading, a tap on a blank in the page, and a call to
 * fragmentJumpToSortIndex. The handler then scrolls the blank named by jumpSortIndex to the
 * middle, repaints every blank and moves the pager to that child. When the user swipes the pager,
 * onPageSelected picks the child's first blank instead. The isHandSelf flag keeps the handler's
 * own pager move from being handled as a swipe.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewPPT

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.util.DisplayMetrics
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

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.CommonAudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT.PreviewFragmentParentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * index_A selects the entry in typeList and index_B the entry in that type's quesDetailList, and
 * every read below goes through that pair.
 */
class NewPreviewFragmentPpt(
    val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {
    /**
     * Scroll position where the next centring animation starts, in device pixels.
     */
    private var lastY = 0
    private var currentY = 0
    /**
     * Screen density, used to turn the CSS-pixel offsets returned by the page into device pixels.
     */
    private var scale = 0f
    private val mViewModel: MarkViewModel by viewModel()

    var rootView: View? = null
    /**
     * Set once the page has finished loading; before that fragmentJumpToSortIndex only stores the
     * index.
     */
    private var isAddView: Boolean = false
    /**
     * Becomes true the first time the fragment is visible, so pausing on hide only happens after
     * it has been shown.
     */
    private var loadFinish: Boolean = false
    var childIndex: Int = 0
    /**
     * itemSortIndex of the blank to focus; an empty value makes the handler fall back to the first
     * item of child 0.
     */
    var jumpSortIndex: String = ""
    /**
     * False for the short window in which the handler sets the pager page itself, so
     * onPageSelected ignores that change.
     */
    var isHandSelf: Boolean = true
    override fun createLayout(): Int = R.layout.aibk_fragment_common

    /**
     * The audio panel starts hidden, and showQuestionView shows it again only for typeNo "x".
     */
    override fun initView(view: View?) {
        val resources: Resources = this.resources
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        scale = displayMetrics.density

        rootView = view
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)

        showQuestionView()
    }

    private fun showQuestionView() {

        // An empty resource hides the whole source block; otherwise the source is shown with a
        // prefix and the TvScoreRate line inside the block is hidden.
        val source = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        if (source.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: " + source
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        showEvaluationCoefficient()
        // The ask text of each child is appended in child order, so a question with two children
        // renders as body + ask0 + ask1 in one page.
        var strBody = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
        for (i in 0 until paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            strBody = strBody + PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor,
                index_A,
                index_B,
                i
            ).childAsk
        }
        // Every clickFunction call in the markup is rewritten to call the object added under the
        // name "Android" below, which is how a tap on a blank reaches JSInterface.clickFunction.
        strBody = strBody.replace("clickFunction", "Android.clickFunction")

        // Only typeNo "x" gets the audio panel with path, guidance, speed and article; every other
        // type shows just the ask text.
        if (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].typeNo == "x") {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            val path = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            val audioSpeed = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            val guidance = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesGuidance

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(path)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(guidance)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setPlaySpeed(audioSpeed.toFloat())
            // The speed selector is shown only when the paper's madeTID equals the signed-in
            // user's ID.
            if (paperPreviewInfor.madeTID == CurrentUser.getUserID()) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).showSelectSpeed(View.VISIBLE)
            }

            // A chosen speed is written into the question model first, so a rebuilt view shows it,
            // and then sent on with the paper, question, layer and set IDs.
            val selectSpeedCallback = object : CommonAudioPlayer.SelectSpeedCallback {
                override fun selectCallback(playerSpeed: Double) {
                    paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed =
                        playerSpeed

                    //当前卷子
                    val paperID = paperPreviewInfor.paperID
                    //当前试题
                    val quesID = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesID
                    adjustAudioSpeedHelp.adjustAudioSpeed(
                        activity, mViewModel,
                        playerSpeed, paperID, quesID,
                        paperPreviewInfor.layer, paperPreviewInfor.setID
                    )
                }
            }
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .initSelectSpeed(activity, selectSpeedCallback)

            var article = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            // An empty article shows the fixed aibk_no_article text; otherwise the article is put
            // into the aibk_yes_article format string.
            article = if (article.isEmpty()) {
                activity.getString(R.string.aibk_no_article)
            } else {
                activity.resources.getString(R.string.aibk_yes_article, article)
            }

            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setArticle(activity, article, false)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .setAsk(activity, strBody, false)

        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
            // Bodies that contain a table are passed with false as the last argument and all
            // others with true.
            if (WebStyleUtils.hasTable(strBody)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(activity, strBody, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setAsk(activity, strBody, true)
            }
        }

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(strBody)),
            "Android"
        )
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)!!.setWebClient(object :
            WebViewClient() {
            // Runs after the HTML has loaded; it marks the view as ready and posts message 0 after
            // 100 ms to focus the stored or default blank.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100L)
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

                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========" + oldt)
                    // This stores the position after the scroll, and the next centring animation
                    // starts from it.
                    lastY = t
                }
            })

        // The list is cleared first so that building it again does not add a second set of child
        // fragments.
        fragmentList.clear()
        for (i in 0 until paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList.add(
                PreviewFragmentParentPpt(
                    activity, paperPreviewInfor, index_A, index_B, i
                )
            )
        }
        val pagerAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = pagerAdapter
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

                // Runs only for user swipes; the newly shown child's first item becomes the
                // focused blank, so that child's itemList must not be empty.
                override fun onPageSelected(position: Int) {
                    if (isHandSelf) {
                        childIndex = position
                        showChildVpInfor()
                        jumpSortIndex = PreviewInforIndexHelp.getChildListBean(
                            paperPreviewInfor,
                            index_A,
                            index_B,
                            childIndex
                        ).itemList[0].itemSortIndex
                        // The blank is centred and repainted after a 500 ms delay, not at once.
                        Handler().postDelayed({
                            showBlankView()
                        }, 500L)

                    }

                }
            })
    }

    /**
     * Shows a fixed prompt for every child and hides the per-child position text.
     */
    fun showChildVpInfor() {
        val answerCount =
            "从下面选项中挑合适的选项"
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = answerCount
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
    }

    fun showBlankView() {
        // Height is read before the script call, so the centring in the callback uses the height
        // at the time of the request.
        val wvHeight = rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAskHeight()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .evaluateJavascript("javascript:topHeight('blank" + escapeJsString(jumpSortIndex) + "')",
                ValueCallback<String> {
                    // 返回的是空位距顶部的距离，滚动使其居中
                    var eachH = it?.toFloatOrNull() ?: return@ValueCallback
                    // topHeight returns a distance in CSS pixels; multiplying by density
                    // gives device pixels. With 300 and density 2.0 the blank is at 600 px; with
                    // wvHeight 800 the target is 600 - 400 = 200, which centres the blank.
                    currentY = Math.round(eachH * scale)
                    currentY -= (wvHeight / 2)
                    // Animates the inner WebView's scrollY from lastY to the target over 500 ms.
                    val p = ObjectAnimator.ofInt(
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAsk(),
                        "scrollY",
                        lastY,
                        currentY
                    )
                    p.setDuration(500).start()
                    // Saving the target lets the next animation start from here even if no scroll
                    // event has updated lastY yet.
                    lastY = currentY
                })


        // Walks every item of every child: the item matching jumpSortIndex gets the light-blue
        // fill and padding, and every other item gets a transparent fill with a grey border. Every
        // item then has its answer written into its blank.
        for (i in 0 until paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            for (j in 0 until PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor, index_A, index_B, i
            ).itemList.size) {
                val sortIndex = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor, index_A, index_B, i
                ).itemList[j].itemSortIndex
                val itemAnswer = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor, index_A, index_B, i
                ).itemList[j].itemAnswer
                //这里重新填色
                if (sortIndex == jumpSortIndex) {
                    //当前选中
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .loadUrl("javascript:setBackGroundColor('blank${escapeJsString(sortIndex)}','#ceebff','5px','0px solid #ffffff')")
                } else {
                    //非当前选中
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .loadUrl("javascript:setBackGroundColor('blank${escapeJsString(sortIndex)}','#00000000','0px','1px solid #666666')")
                }
                showBlankItemAnswer(sortIndex, itemAnswer)
            }
        }
    }

    /**
     * Writes the item's answer in green, padded with five non-breaking spaces on each side, into
     * the element with id "blank" plus the sort index.
     */
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .loadUrl("javascript:CalledByJavaCodeWithPara('blank${escapeJsString(itemSortIndex)}','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${escapeJsString(itemAnswer)}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")
    }

    /**
     * Makes a value fit inside a single-quoted JavaScript string in a javascript: URL. Quotes,
     * backslashes, line breaks, the two Unicode line separators, '%', '<' and '>' are replaced by
     * escapes that give back the same character when the script runs. For example a'b becomes a\'b
     * and 50% becomes 50\x25.
     */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '%' -> sb.append("\\x25")
                '<' -> sb.append("\\x3c")
                '>' -> sb.append("\\x3e")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Copies the question's HVAL, DVAL and EXVAL strings into the three text views unchanged.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu)
            .text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu)
            .text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu)
            .text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Message 0 is the single point where a jump to a blank happens, whichever of the three
     * sources posted it. It returns false.
     */
    val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            // 这里点击一小题，把页码跳转到相应的页面
            if (jumpSortIndex.isEmpty()) {
                childIndex = 0
                jumpSortIndex = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A,
                    index_B,
                    0
                ).itemList[0].itemSortIndex
            }
            // The child position is looked up from the sort index, so a tap on a blank in any
            // child moves the pager to that child.
            childIndex =
                PreviewInforIndexHelp.SortIndex_return_IndexC(paperPreviewInfor, jumpSortIndex)

            showBlankView()
            showChildVpInfor()

            // Setting currentItem fires onPageSelected, and this flag makes that call skip its own
            // blank choice. The flag is restored 100 ms later.
            isHandSelf = false
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).currentItem = childIndex
            Handler().postDelayed({
                isHandSelf = true
            }, 100L)
        }
        false
    })

    /**
     * If the page is not loaded yet, only the index is stored, and onPageFinished posts the jump
     * that uses it.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        jumpSortIndex = itemSortIndex
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100L)
        }
    }

    /**
     * Registered on the web view under the name "Android"; page scripts call these methods through
     * that name.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            // Bridge calls from the page arrive off the main thread, so the shared state is
            // changed and the message posted on the UI thread.
            activity.runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessageDelayed(0, 100L)
            }

        }

        /**
         * Opens the tapped image in a large-image dialog; pos is only logged.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val clickImage = ArrayList<String>()
            clickImage.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Audio is paused whenever the fragment pauses and released when it is destroyed.
     */
    override fun onPause() {
        super.onPause()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        // Pauses playback when the fragment is hidden, but only after it has been visible at least
        // once.
        if (!isVisibleToUser && loadFinish) {
            //执行不可见的逻辑
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }
}
