/*
 * Shows one composite question from a list of replacement questions: a header with its source and
 * three coefficient values, the question body in a WebView, and a pager with one child fragment
 * per sub-question. Inline handlers in the HTML call back through JSInterface, registered as
 * "Android". A blank click maps the blank to a pager page, highlights it, scrolls it to mid-view
 * and refreshes the header. Page load posts a delayed message 0, which applies the initial blank
 * and page. childVpPosition, jumpSortIndex and last_Y are shared by these paths and always read
 * back from the latest event.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.QuesReplaceInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * index_A selects the question inside testPaperReplaceQuesInfor; every method reads that one
 * entry.
 */
class QuesReplaceFragmentZht(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int) : KBaseFragment() {

    private var rootView: View? = null
    private var isAddView = false
    /**
     * Screen density, set in initView; it turns CSS pixel offsets from the page's script into view
     * pixels in showBlankView.
     */
    private var scale = 0f // 缩放系数

    /**
     * Returns the constructor's activity; JSInterface uses it to post work to the UI thread and to
     * show the image dialog.
     */
    val activity_2: AppCompatActivity get() = activity

    /**
     * Index of the child shown in VpAnswer; it is also used as an index into childList when the
     * header is built.
     */
    var childVpPosition = 0

    private var current_Y = 0 //当前的Y轴位置
    /**
     * Kept current by the scroll listener and by each animation, so the next scroll animation
     * starts where the page really is.
     */
    private var last_Y = 0 //当上次的Y轴位置

    private var fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Sort index of the selected blank; empty means none chosen yet, and the delayed handler then
     * picks the first item of the first child.
     */
    var jumpSortIndex = ""

    override fun initView(view: View?) {

        //获取设置缩放系数
        scale = resources.displayMetrics.density
        rootView = view

        //播放器和文章的阅读显示
        view!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE

        showQuestionView()

    }

    private fun showQuestionView() {
        val sourceString = testPaperReplaceQuesInfor[index_A].resource
        // An empty source hides the whole information block; otherwise it shows the prefixed
        // source and always hides the score-rate text.
        if (sourceString.isEmpty()) rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $sourceString"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()

        var askHtml = testPaperReplaceQuesInfor[index_A].quesBody
        // When the first child has answer type 32, that child's ask text is shown in place of the
        // question body.
        if (testPaperReplaceQuesInfor[index_A].childList[0].childAnswerType == 32) askHtml = testPaperReplaceQuesInfor[index_A].childList[0].childAsk

        // Prefixes every clickFunction call in the HTML, matched case-sensitively, so the inline
        // handlers reach the interface registered under the name "Android" below.
        askHtml = askHtml.replace("clickFunction", "Android.clickFunction", false)

        // The last argument to showWebViewCssStyle is false only when the HTML contains a table.
        if (WebStyleUtils.hasTable(askHtml)) WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), askHtml, false)
        else WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), askHtml, true)

        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(askHtml)),"Android")
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //隐藏加载动画
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE

                //给文档中的图片添加点击事件，反馈给Java代码，进行处理
                WebStyleUtils.setWebImageClick(view,"Android")
                isAddView = true
                // Message 0 is sent 100 ms after the page finishes, so the blank functions the
                // handler triggers exist by then.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                // Recording t gives showBlankView the real starting offset after the user scrolls
                // by hand.
                last_Y = t
            }
        })

        // fragmentList is a field that outlives the view, so clearing it keeps pages from being
        // added twice when the view is rebuilt.
        fragmentList.clear()
        for (index in 0 until testPaperReplaceQuesInfor[index_A].childList.size) {
            // Only answer types 1, 2, 4 and 32 get a page; a child with any other type adds none.
            when (testPaperReplaceQuesInfor[index_A].childList[index].childAnswerType) {
                1 -> fragmentList.add(QuesReplaceFragmentParentXzt(activity, testPaperReplaceQuesInfor, index_A, index))
                2, 4 -> fragmentList.add(QuesReplaceFragmentParentJdt(activity, testPaperReplaceQuesInfor, index_A, index))
                32 -> fragmentList.add(QuesReplaceFragmentParentPpt(activity,  testPaperReplaceQuesInfor, index_A, index))
            }
        }

        // Uses childFragmentManager, so the child pages belong to this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }
        })
    }

    /**
     * Builds the header for the current child: type 1 shows a count of 1, type 2 or 4 shows its
     * item count unless the first child is type 32, and type 32 shows fixed instructions.
     */
    private fun showChildVpInfor() {
        val sizeA = testPaperReplaceQuesInfor[index_A].childList.size
        val answerType = testPaperReplaceQuesInfor[index_A].childList[childVpPosition].childAnswerType
        when (answerType) {
            1 -> {
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, 1))
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
            }
            2, 4 -> {
                if (testPaperReplaceQuesInfor[index_A].childList[0].childAnswerType == 32) {
                    rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = "阅读短文回答下面的问题"
                    rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
                } else {
                    val sizeB = testPaperReplaceQuesInfor[index_A].childList[childVpPosition].itemList.size
                    rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, sizeB))
                    rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
                }
            }
            32 -> {
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = "从下面选项中挑合适的选项"
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
            }
        }

        // Set even when hidden; e.g. position 0 of 3 children passes 1 and 3 to the string.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, sizeA))
    }

    inner class JSInterface constructor(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position:String) {
            // Script calls come in off the UI thread, so all view work is posted to it.
            activity_2.runOnUiThread {
                jumpSortIndex = position
                // The position, the blank highlight, the pager and the header all change here.
                childVpPosition = QuesReplaceInforIndexHelp.SortIndex_return_IndexB(testPaperReplaceQuesInfor, position)
                showBlankView()
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
                // ViewPager clamps an out-of-range item, so reading it back keeps childVpPosition
                // a valid page.
                childVpPosition = rootView!!.findViewById<ViewPager>(R.id.VpAnswer).currentItem
                // Called directly because onPageSelected does not fire when the page is already
                // selected.
                showChildVpInfor()

            }
        }
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageList = ArrayList<String>()
            imageList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity_2, img)
        }
    }

    /**
     * Built with the no-argument Handler, so it runs on the looper of the thread that constructs
     * the fragment; returning false also lets the Handler's own handleMessage run.
     */
    private val handler = Handler{
        when(it.what){
            0 -> {
                //未指定跳转的空格时，默认取第一个空格
                if (jumpSortIndex.isEmpty()) {
                    // Needs the first child to have at least one item, or indexing throws.
                    val quesChildItemData = testPaperReplaceQuesInfor[index_A].childList[0].itemList[0]
                    jumpSortIndex = quesChildItemData.itemSortIndex
                }

                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)

                showChildVpInfor()

                // Only questions whose first child is type 32 get the blank highlight and scroll
                // at load.
                if (testPaperReplaceQuesInfor[index_A].childList[0].childAnswerType == 32) showBlankView()

            }
        }
        false
    }

    /**
     * Scrolls the WebView to the selected blank, then redraws every blank of the first child with
     * its style and answer.
     */
    fun showBlankView() {
        // Height is read before the asynchronous script call, and the callback uses that value.
        val contentHeight = view!!.findViewById<KWebView>(R.id.WvAsk).height
        //获取空格的位置，并将其滚动到WebView的中间
        view!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("javascript:topHeight('blank${jumpSortIndex}')") { value ->
            val result = value!!.toInt()
            // Centers the blank: e.g. result 300 at density 2 gives 600, and with an
            // 800-pixel-high view current_Y is 600 - 400 = 200.
            current_Y = Math.round(result * scale) - contentHeight / 2
            //ObjectAnimator移动Y轴
            val animator = ObjectAnimator.ofInt(view!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y)
            animator.setDuration(500).start()
            last_Y = current_Y
        }

        for (index in 0 until testPaperReplaceQuesInfor[index_A].childList[0].itemList.size) {
            val quesChildItemData = testPaperReplaceQuesInfor[index_A].childList[0].itemList[index]
            val itemIndex = quesChildItemData.itemSortIndex
            val itemAnswer = quesChildItemData.itemAnswer
            // Only the blank matching jumpSortIndex gets the first style; every other blank is
            // reset to the second, so an earlier highlight is cleared.
            if (itemIndex == jumpSortIndex) {
                view!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank${itemIndex}','#ceebff','5px','0px solid #ffffff')")
            } else view!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank${itemIndex}','#00000000','0px','1px solid #666666')")
            showBlankItemAnswer(itemIndex, itemAnswer)
        }
    }

    private fun showBlankItemAnswer(itemIndex: String, itemAnswer: String?) {
        //答案按文本显示，先做HTML转义；再放在JS单引号字符串中，需转义反斜杠和单引号
        val safeAnswer = itemAnswer?.let { TextUtils.htmlEncode(it) }?.replace("\\", "\\\\")?.replace("'", "\\'")
        // The encoded answer is wrapped in a colored font tag, padded with non-breaking spaces on
        // each side, and written into the blank.
        view!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank${itemIndex}','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${safeAnswer}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")
    }

    private fun showEvaluationCoefficient() {
        // Copies three values of the question, as given, into three header text views.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReplaceQuesInfor[index_A].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReplaceQuesInfor[index_A].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReplaceQuesInfor[index_A].EXVAL
    }

    override fun createLayout(): Int = R.layout.aibk_fragment_model_splitlayout

    override fun onDestroyView() {
        // Dropping the pending message keeps the handler from running showBlankView, whose view!!
        // calls need a live view, after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

}
