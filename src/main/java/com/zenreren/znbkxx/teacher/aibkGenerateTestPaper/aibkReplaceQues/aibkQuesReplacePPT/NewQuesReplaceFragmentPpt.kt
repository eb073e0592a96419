/*
 * Shows one question from the replacement list, chosen by index_A. The stem and every child's ask
 * are joined into HTML and loaded into an AudioComponent web view, and a ViewPager below holds one
 * QuesReplaceFragmentParentPpt per child. Clicking a blank in the HTML calls
 * JSInterface.clickFunction, which stores the blank's itemSortIndex in jumpSortIndex and sends
 * message 0 to handler; handler then finds the child, repaints the blanks, scrolls the web view
 * and moves the pager. A pager swipe goes the other way: it picks the new child's first blank and
 * repaints. isHandSelf stops a pager move made by code from being handled again as a swipe.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplacePPT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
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
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.QuesReplaceInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentParentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * index_A selects which entry of testPaperReplaceQuesInfor is shown; the activity is kept so the
 * JS bridge can reach the UI thread and string resources.
 */
class NewQuesReplaceFragmentPpt(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : KBaseFragment(), View.OnClickListener {

    private var rootView: View? = null
    private var isAddView: Boolean = false
    /**
     * Screen density, set in initView; it turns the CSS pixel offsets returned by JavaScript into
     * view pixels.
     */
    private var scale: Float = 0F
    /**
     * itemSortIndex of the highlighted blank; empty until the first page load or a blank click
     * fills it.
     */
    private var jumpSortIndex: String = ""
    private var childIndex: Int = 0
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Last scroll position of the ask web view, updated by user scrolling and by each animated
     * jump, so the next animation starts where the view really is.
     */
    private var last_Y: Int = 0
    private var current_Y: Int = 0
    /**
     * Cleared while handler moves the pager so onPageSelected ignores that change; set back 100 ms
     * later.
     */
    private var isHandSelf: Boolean = true
    /**
     * Message 0 is the only message used. It comes from page load (jumpSortIndex still empty, so
     * the first blank of child 0 is picked) or from a blank click.
     */
    val handler = Handler(Handler.Callback { msg ->
        if (msg!!.what == 0) {
            if (jumpSortIndex.isEmpty()) {
                childIndex = 0
                jumpSortIndex = testPaperReplaceQuesInfor[index_A].childList[childIndex].itemList[childIndex].itemSortIndex
            }
            // Maps the blank's sort index to the index of the child that owns it, so the pager can
            // show that child.
            childIndex = QuesReplaceInforIndexHelp.SortIndex_return_IndexB(testPaperReplaceQuesInfor, jumpSortIndex)
            showBlankView()
            showChildVpInfor()
            isHandSelf = false
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).currentItem = childIndex
            Handler().postDelayed({ isHandSelf = true }, 100)
        }
        // Returning false lets Handler.handleMessage run as well; with a plain Handler that step
        // does nothing.
        false
    })

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }

    override fun onClick(v: View?) {


    }

    /**
     * rootView and scale must be set before showQuestionView, because every later method reads
     * them.
     */
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        view!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    /**
     * Returns the constructor's activity, not Fragment.getActivity(), so the inner JSInterface can
     * use it.
     */
    fun getActivity_2(): AppCompatActivity {
        return activity
    }

    private fun showQuestionView() {
        val resource = testPaperReplaceQuesInfor[index_A].resource
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE

        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text =
                    "来源: $resource"

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility =
                    View.GONE
        }
        showEvaluationCoefficient()
        var quesBody = testPaperReplaceQuesInfor[index_A].quesBody
        // Child asks are appended in list order; for example, stem "A" with asks "B" and "C" gives
        // "ABC".
        for (i in 0 until testPaperReplaceQuesInfor[index_A].childList.size) {
            quesBody += testPaperReplaceQuesInfor[index_A].childList[i].childAsk
        }
        // Calls in the HTML are redirected to the object registered below under the name
        // "Android". The prefix and that name must stay the same.
        var askHtml = quesBody.replace("clickFunction", "Android.clickFunction", false)
        // Only typeNo "x" (listening) shows audio controls and the article text; every other type
        // keeps the player hidden.
        if (testPaperReplaceQuesInfor[index_A].typeNo == "x") {
            //听力题型
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            val mediaPath = testPaperReplaceQuesInfor[index_A].quesAudio.path
            val audioSpeed = testPaperReplaceQuesInfor[index_A].audioSpeed
            val introduction = testPaperReplaceQuesInfor[index_A].quesGuidance
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(mediaPath)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(introduction)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(audioSpeed.toFloat())

            var article = testPaperReplaceQuesInfor[index_A].quesAudio.article
            article = if (article.isEmpty()) {
                activity.getString(R.string.aibk_no_article)
            } else {
                activity.resources.getString(R.string.aibk_yes_article, article)
            }
            //加载题干加载听力音频原文
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setArticle(activity, article, false)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, askHtml, false)
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
            //如果题目包含表格，修改加载模式
            if (WebStyleUtils.hasTable(askHtml)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, askHtml, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, askHtml, true)
            }
        }
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(askHtml)),
            "Android"
        )

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                // The 100 ms delay gives the page time to settle before handler measures and
                // paints the blanks.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")

            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")

            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

                Log.e("KWvA", "=======oldt========$oldt")
                // Records the user's scroll offset so the animation in showBlankView starts from
                // it.
                last_Y = t

            }
        })


        // Cleared first so that calling this method again does not duplicate pages.
        fragmentList.clear()
        for (i in 0 until testPaperReplaceQuesInfor[index_A].childList.size) {
            fragmentList.add(QuesReplaceFragmentParentPpt(activity, testPaperReplaceQuesInfor, index_A, i))
        }
        val adVaAnswer = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adVaAnswer
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (isHandSelf) {
                    childIndex = position
                    showChildVpInfor()
                    // A swipe selects the first blank of the newly shown child. Repainting waits
                    // 500 ms, probably for the page change to settle.
                    jumpSortIndex = testPaperReplaceQuesInfor[index_A].childList[childIndex].itemList[0].itemSortIndex
                    Handler().postDelayed({ showBlankView() }, 500)
                }
            }
        })

    }

    /**
     * Shows the same prompt for every child and hides the per-child position counter.
     */
    fun showChildVpInfor() {
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
                "从下面选项中挑合适的选项"
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
    }

    /**
     * Asks the page's topHeight for the blank's top offset, scales it by density and subtracts
     * half the ask view height to centre the blank. For example, "300" with scale 2 and height 800
     * gives 600 − 400 = 200. A result that is not a number returns without scrolling. After that,
     * every blank is repainted.
     */
    fun showBlankView() {
        val kWvHeight = rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAskHeight()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).evaluateJavascript("javascript:topHeight('blank${jsStringContent(jumpSortIndex)}')",
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    current_Y = Math.round((value?.toIntOrNull() ?: return) * scale) - kWvHeight / 2
                    ObjectAnimator.ofInt(
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).getWvAsk(),
                        "scrollY",
                        last_Y,
                        current_Y
                    )
                        .setDuration(500).start()
                    // Keeps the target as the new start so the next jump animates from here.
                    last_Y = current_Y
                }
            })

        // Every item is repainted on each call. The current blank gets the light blue fill and all
        // the others are reset, so a highlight left from before is cleared.
        for (i in 0 until testPaperReplaceQuesInfor[index_A].childList.size) {
            for (index in 0 until testPaperReplaceQuesInfor[index_A].childList[i].itemList.size) {
                val itemSortIndex = testPaperReplaceQuesInfor[index_A].childList[i].itemList[index].itemSortIndex
                val itemAnswer = testPaperReplaceQuesInfor[index_A].childList[i].itemList[index].itemAnswer
                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .loadUrl("javascript:setBackGroundColor('blank${jsStringContent(itemSortIndex)}','#ceebff','5px','0px solid #ffffff')")
                } else {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .loadUrl("javascript:setBackGroundColor('blank${jsStringContent(itemSortIndex)}','#00000000','0px','1px solid #666666')")
                }
                showBlankItemAnswer(itemSortIndex, itemAnswer)
            }
        }
    }

    /**
     * Writes the answer into the blank in green, padded on both sides with non-breaking spaces.
     */
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .loadUrl("javascript:CalledByJavaCodeWithPara('blank${jsStringContent(itemSortIndex)}','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${jsStringContent(itemAnswer)}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")
    }

    private fun jsStringContent(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (c.isLetterOrDigit() || c == ' ') {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.toInt()))
            }
        }
        return sb.toString()
    }

    /**
     * Fills the three evaluation labels directly with the entry's HVAL, DVAL and EXVAL strings.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReplaceQuesInfor[index_A].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReplaceQuesInfor[index_A].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
                testPaperReplaceQuesInfor[index_A].EXVAL
    }

    /**
     * Audio is paused when the fragment pauses and released only in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    /**
     *  加载完成标志
     */
    private var loadFinish: Boolean = false

    /**
     * Pauses audio on becoming hidden only after the fragment has been visible once, as loadFinish
     * is never cleared.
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
     * The WebView calls these methods on a thread other than the UI thread, so clickFunction moves
     * its work onto the UI thread before touching fragment state.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            getActivity_2().runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessage(0)
            }
        }

        /**
         * Opens a dialog with only the clicked image. The pos value is logged but plays no part in
         * what is shown.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            var imageList: MutableList<String> = ArrayList()
            imageList.add(img)
            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)
            ShowDialogTools.showBigImageDialog(getActivity_2(), img)
        }
    }
}
