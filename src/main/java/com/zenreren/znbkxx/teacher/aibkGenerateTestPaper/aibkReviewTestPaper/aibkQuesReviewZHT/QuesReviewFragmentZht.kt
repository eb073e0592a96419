/*
 * Shows a question with several sub-questions: the stem HTML is rendered in the WvAsk WebView and
 * a ViewPager below it holds one child fragment for each sub-question, chosen by childAnswerType.
 * Once the page finishes loading, isAddView is set and message 0 is posted to the handler. The
 * handler switches to childVpPosition, refreshes the header texts and, when the first child is
 * type 32, highlights the blank named by jumpSortIndex and writes every blank's answer into the
 * page. Blank clicks come back through JSInterface.clickFunction, and jumpToSortIndex lets outside
 * code ask for the same jump; both set childVpPosition, which the handler and showChildVpInfor
 * read. last_Y tracks the stem's scroll offset, so each scroll animation starts from where the
 * view already is.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Html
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * 含多个小题的题目预览Fragment：上方显示题干，下方ViewPager显示各小题
 */
class QuesReviewFragmentZht(
    val activity: AppCompatActivity,
    private val testPaperReviewInfor: TestPaperReviewInfor,
    private val index_A: Int, private val index_B: Int
) : KBaseFragment() {
    /**
     * Index of the selected VpAnswer page; set by page selection, blank clicks and
     * jumpToSortIndex, and applied again by the handler.
     */
    var childVpPosition = 0//当前子VP的位置
    /**
     * Screen density, read in initView; converts the offset returned by the page's topHeight into
     * view pixels in showBlankView.
     */
    private var scale = 0f
    private var rootView: View? = null
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Updated by the scroll listener and after each animation; it is the start value of the next
     * scroll animation.
     */
    private var last_Y = 0//   已经滚动到的位置
    private var current_Y = 0//  当前选项的位置
    /**
     * Empty means no blank is chosen yet; the handler then falls back to the first item of the
     * first child.
     */
    var jumpSortIndex = ""//跳转的小题序号
    /**
     * Becomes true in onPageFinished; before that, jumpToSortIndex only stores the position and
     * lets the load-finished message apply it.
     */
    private var isAddView=false

    fun getTestPaperReviewInfor(): TestPaperReviewInfor {
        return testPaperReviewInfor
    }

    fun getIndex_A(): Int {
        return index_A
    }

    fun getIndex_B(): Int {
        return index_B
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * scale must be read before any scroll math; the audio and article areas of the shared layout
     * are hidden here.
     */
    override fun initView(view: View) {
        scale = resources.displayMetrics.density
        rootView = view
        rootView!!.findViewById<View>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<View>(R.id.RlArticleView).visibility = View.GONE
        showQuestionView()
    }

    private fun showQuestionView() {
        // An empty resource hides the whole source row; when it is shown, the score-rate field is
        // still hidden.
        val resource = getTestPaperReviewInfor().typeList[getIndex_A()].quesDetailList[getIndex_B()].resource
        if (resource.length == 0) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            (rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                    .findViewById<View>(R.id.TvSourceFrom) as TextView).text = "来源: $resource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<View>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()

        var askHtml = getTestPaperReviewInfor().typeList[getIndex_A()].quesDetailList[getIndex_B()].quesBody
        // When the first child is type 32, its childAsk replaces quesBody as the stem, so the
        // blanks that showBlankView addresses live in this page.
        if (QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,0).childAnswerType==32){
            askHtml=QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,0).childAsk
        }
        // Routes the page's clickFunction calls to the JSInterface, which is registered under the
        // name "Android" just below.
        askHtml = askHtml.replace("clickFunction", "Android.clickFunction", false)
        if (WebStyleUtils.hasTable(askHtml)) {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), askHtml, false)
        } else {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), askHtml, true)
        }

        // The interface receives the image URLs extracted from the same HTML that is loaded.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity,WebStyleUtils.returnImageUrlsFromHtml(askHtml)), "Android")
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // Hides the loading overlay, wires image clicks to openImage, and posts message 0
            // after 100 ms; this drives the first positioning.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<View>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                // Keeps the real scroll offset, so a later animation does not jump back to an old
                // position.
                last_Y = t
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }
        })
        // Cleared so that a repeated call does not add duplicate pages.
        fragmentList.clear()
        // Type 1 maps to Xzt, types 2 and 4 to Jdt, type 32 to Ppt, and other types get no page.
        // For example, children of types [1, 8, 2] give two pages while childList.size is 3.
        for (i in 0 until getTestPaperReviewInfor().typeList[getIndex_A()].quesDetailList[getIndex_B()].childList.size) {
            val childAnswerType = QuesReviewInforIndexHelp.getChildListBean(getTestPaperReviewInfor(), getIndex_A(), getIndex_B(), i).childAnswerType

            if (childAnswerType == 1) {
                fragmentList.add(QuesReviewFragmentParentXzt(activity, getTestPaperReviewInfor(), getIndex_A(), getIndex_B(), i))
            } else if (childAnswerType == 2 || childAnswerType == 4) {
                fragmentList.add(QuesReviewFragmentParentJdt(activity, getTestPaperReviewInfor(), getIndex_A(), getIndex_B(), i))
            } else if (childAnswerType == 32) {
                fragmentList.add(QuesReviewFragmentParentPpt(activity, getTestPaperReviewInfor(), getIndex_A(), getIndex_B(), i))
            }
        }
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps childVpPosition in step with swipes so that the header and later handler runs
            // use the shown page.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Sets the instruction text from the type of the selected child, and the "current of total"
     * counter, where total is childList.size. For types 2 and 4, a type-32 first child gives a
     * fixed reading instruction and hides the counter. Otherwise the count comes from that child's
     * itemList size. The counter text is set even when hidden. Position 1 of 3 children formats 2
     * and 3.
     */
    private fun showChildVpInfor() {
        val childAnswerType = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, childVpPosition).childAnswerType
        val size = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        if (childAnswerType == 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, 1))
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        } else if (childAnswerType == 2 || childAnswerType == 4) {
            if (QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor,index_A,index_B,0).childAnswerType==32){
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text ="阅读短文回答下面的问题"
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
            }else{
                val itemSize = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, childVpPosition).itemList.size
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, itemSize))
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
            }
        } else if (childAnswerType == 32) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text ="从下面选项中挑合适的选项"
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        }
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, size))
    }

    /**
     * Asks the page's topHeight for the blank's offset, scales it and subtracts half the WebView
     * height so the blank lands mid-view. For example, 300 at density 2 with height 800 gives 600
     * - 400 = 200. The callback is asynchronous, so the highlight loop below runs before the
     * scroll starts.
     */
    fun showBlankView() {
        val kWvHeight = requireView().findViewById<KWebView>(R.id.WvAsk).height
        requireView().findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("javascript:topHeight('blank$jumpSortIndex')", ValueCallback<String> { value ->
            current_Y = Math.round(value!!.toInt() * scale) - kWvHeight / 2
            val animator = ObjectAnimator.ofInt(requireView().findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y)
            animator.setDuration(500).start()
            last_Y = current_Y
        })
        // Walks the first child's items: the one matching jumpSortIndex gets the highlighted
        // style, the rest get the plain bordered style, and every blank gets its answer written
        // in.
        val size = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).itemList.size
        for (i in 0 until size) {
            val itemSortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).itemList[i].itemSortIndex
            val itemAnswer = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).itemList[i].itemAnswer
            if (itemSortIndex == jumpSortIndex) {
                requireView().findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("setBackGroundColor('blank" + escapeJs(itemSortIndex) + "','#ceebff','5px','0px solid #ffffff')", null)
            } else {
                requireView().findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("setBackGroundColor('blank" + escapeJs(itemSortIndex) + "','#00000000','0px','1px solid #666666')", null)
            }
            showBlankItemAnswer(itemSortIndex, itemAnswer)
        }
    }

    /**
     * Wraps the answer in green text padded with non-breaking spaces; both arguments are escaped
     * before they go into the script string.
     */
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        val content = "&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">" + itemAnswer + "</font>&nbsp&nbsp&nbsp&nbsp&nbsp "
        requireView().findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("CalledByJavaCodeWithPara('blank" + escapeJs(itemSortIndex) + "','" + escapeJs(content) + "')", null)
    }

    /**
     * Escapes backslashes, both quotes, and CR, LF, U+2028 and U+2029, so that a value can sit
     * inside a single-quoted JavaScript literal without ending it. For example, it's becomes
     * it\'s.
     */
    private fun escapeJs(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    // 页面加载完成或跳转时，切换到对应小题并定位空格
    private val handler = Handler(Handler.Callback { message: Message ->
        if (message.what == 0) {
            // Defaults to the first item of the first child, which requires that child's itemList
            // to be non-empty.
            if (jumpSortIndex.length == 0) {
                jumpSortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).itemList[0].itemSortIndex
            }
            // Re-applies the stored page, which may have been set by jumpToSortIndex before the
            // page loaded.
            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
            if (QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).childAnswerType == 32) {
                showBlankView()
            }
        }
        // Returning false leaves the message to Handler.handleMessage as well, which does nothing
        // here.
        false
    })

    override fun onDestroyView() {
        // Drops the pending delayed message so it cannot run after the view is gone, when
        // requireView and rootView would no longer be valid.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The WebView calls these methods off the main thread, which is why clickFunction moves its
     * view work onto the UI thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            activity.runOnUiThread {
                jumpSortIndex = position
                // Maps the clicked blank's sort index to the sub-question page that holds it.
                childVpPosition = QuesReviewInforIndexHelp.SortIndex_return_IndexC(testPaperReviewInfor, position)
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
                showChildVpInfor()
                showBlankView()
            }
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrls = ArrayList<String>()
            imageUrls.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    /**
     * Copies the HVAL, DVAL and EXVAL strings of the current question into the three coefficient
     * fields.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = getTestPaperReviewInfor().typeList[getIndex_A()].quesDetailList[getIndex_B()].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = getTestPaperReviewInfor().typeList[getIndex_A()].quesDetailList[getIndex_B()].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = getTestPaperReviewInfor().typeList[getIndex_A()].quesDetailList[getIndex_B()].EXVAL
    }

    /**
     * For outside callers: only a target on page 0 records the blank to highlight; other targets
     * only change the page. Before the page has loaded, nothing is posted, because the
     * load-finished message applies the stored position.
     */
    fun jumpToSortIndex(itemSortIndex: String) {
        childVpPosition = QuesReviewInforIndexHelp.SortIndex_return_IndexC(testPaperReviewInfor, itemSortIndex)
        if (childVpPosition == 0) {
            jumpSortIndex = itemSortIndex
        }
        if (isAddView){
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }
}
