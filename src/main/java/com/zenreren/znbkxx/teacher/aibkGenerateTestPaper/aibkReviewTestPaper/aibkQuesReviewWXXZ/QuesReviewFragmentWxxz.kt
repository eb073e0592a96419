/*
 * Shows one question of a reviewed test paper as HTML in a WebView, above a ViewPager holding one
 * child-question fragment per entry of its childList. The selected child index, its blank id and
 * the scroll offsets are shared fields kept in step through a Handler. Message 0 also moves the
 * pager, while message 1 only refreshes the blanks and header after the pager has already changed
 * page. A selection arrives from three places: the page finishing its load, a tap on a blank
 * through the JavaScript bridge, or an outside call to fragmentJumpToSortIndex.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewWXXZ

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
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
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * index_A picks the entry in testPaperReviewInfor.typeList and index_B the question in its
 * quesDetailList; every lookup in this class uses this pair.
 */
class QuesReviewFragmentWxxz(
    val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int
) :
    KBaseFragment() {
    /**
     * Stays false until the WebView reports the page finished, so outside jumps are posted only
     * once the blanks exist in the page.
     */
    private var isAddView = false
    /**
     * Rebuilt on each showQuestionView call; position n holds child n, so pager positions equal
     * child indices.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()

    //子题vp被选中的角标
    var childVpPosition = 0

    var rootView: View? = null
    /**
     * Screen density, used to turn the CSS pixel offsets returned by the page into view pixels.
     */
    private var scale = 0f
    /**
     * Sort index of the selected child's first item; the matching element in the page has the id
     * "blank" followed by this value.
     */
    private var jumpSortIndex = ""
    /**
     * Both messages first turn childVpPosition into jumpSortIndex, because showBlankView reads
     * that field to choose which blank to highlight and scroll to.
     */
    private val handler: Handler = Handler { msg ->
        when (msg.what) {
            // Used when the selection did not come from the pager, so the pager is moved too; if
            // that changes the page, onPageSelected then posts message 1 as well.
            0 -> {
                jumpSortIndex = QuesReviewInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                    testPaperReviewInfor, index_A, index_B, childVpPosition
                )
                showBlankView()
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)
                showChildVpInfor()
            }
            // Posted from onPageSelected, where the pager already shows childVpPosition.
            1 -> {
                jumpSortIndex = QuesReviewInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                    testPaperReviewInfor, index_A, index_B, childVpPosition
                )
                showBlankView()
                showChildVpInfor()
            }
        }
        false
    }

    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        showQuestionView()
    }

    /**
     * Fills the source line and coefficients, loads the body into WvAsk, wires the bridge and
     * listeners, then builds the child pager; it needs rootView to be set first.
     */
    private fun showQuestionView() {
        val strFrom =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // With no source text the whole information block is hidden rather than showing an empty
        // label.
        if (strFrom.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            //题目信息
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $strFrom"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        //显示难度，区分度，曝光度
        showEvaluationCoefficient()

        //隐藏 音频Player
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE

        //显示Web
        val question = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
            .replace("clickFunction", "Android.clickFunction")
        //显示css样式文件的表格及图片样式
        if (WebStyleUtils.hasTable(question)) {
            //含有表格
            WebStyleUtils.showWebViewCssStyle(
                activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), question, false
            )
        } else {
            // The last argument depends only on whether the body contains a table; both branches
            // load the same HTML into WvAsk.
            WebStyleUtils.showWebViewCssStyle(
                activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), question, true
            )
        }
        // Every clickFunction in the body was rewritten to Android.clickFunction above, so taps in
        // the page reach the JSInterface registered here under the name "Android".
        val imageStrUrl = WebStyleUtils.returnImageUrlsFromHtml(question)
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .addJavascriptInterface(JSInterface(activity, imageStrUrl), "Android")
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                //设置图片点击事件
                WebStyleUtils.setWebImageClick(view, "Android")

                //页面加载完成后才允许定位到空格
                isAddView = true
                // The short delay is posted only after the document has loaded, so topHeight and
                // setBackGroundColor run on a loaded page; the first selection shown is
                // childVpPosition, which is 0 unless fragmentJumpToSortIndex set it earlier.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        //进行滚动监听
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    // Keeps last_Y equal to the real scroll offset, so the next animation starts
                    // from where the user left the page.
                    last_Y = t
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }

            })

        //显示子问题
        fragmentList.clear()
        val childSize =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // One fragment per child; an empty childList leaves the pager with no pages.
        for (n in 0 until childSize) {
            fragmentList.add(
                QuesReviewFragmentParentXzt(
                    activity,
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    n
                )
            )
        }
        val fragmentAdapter =
            KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = fragmentAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Every page change, including those caused by clickFunction or message 0,
                // refreshes the blanks and header through message 1.
                override fun onPageSelected(position: Int) {
                    childVpPosition = position
                    handler.sendEmptyMessage(1)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
    }

    //显示子问题选择答案部分的Vp头部
    private fun showChildVpInfor() {
        // The count strings are formatted resources containing markup, hence Html.fromHtml; the
        // position is shown 1-based, so child 0 of 3 reads as 1 of 3.
        val childSize =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(resources.getString(R.string.aibk_xzt_child_count, childSize))
        //当前子问题指向
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp, childVpPosition + 1, childSize
                )
            )
    }

    /**
     * The scroll happens later in the JavaScript callback, while the highlighting loop below runs
     * at once.
     */
    private fun showBlankView() {

        // Read before the asynchronous callback, so centering uses the height at call time.
        val webHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        // topHeight returns the blank's top offset; a null or non-integer result skips the scroll
        // entirely.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript(
            "javascript:topHeight('blank$jumpSortIndex')"
        ) { value ->
            val cur = value?.toIntOrNull() ?: return@evaluateJavascript
            //将选中空格滚动到WebView中间
            current_Y = Math.round(cur * scale) - webHeight / 2
            // Example: an offset of 300 with density 2 and a view height of 800 gives current_Y =
            // 600 - 400 = 200, animated from last_Y over 500 ms.
            val animator = ObjectAnimator.ofInt(
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                "scrollY",
                last_Y,
                current_Y
            )
            animator.setDuration(500).start()
            // Becomes the start point of the next animation.
            last_Y = current_Y
        }
        //显示空格处的答案
        val childSize =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // Only the first item of each child is used, so each child maps to exactly one blank.
        for (n in 0 until childSize) {
            val itemSortIndex =
                QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    n
                ).itemList[0].itemSortIndex
            val itemAnswer =
                QuesReviewInforIndexHelp.getChildListBean(
                    testPaperReviewInfor,
                    index_A,
                    index_B,
                    n
                ).itemList[0].itemAnswer
            // The selected blank gets a light blue fill with padding and no border; every other
            // blank is transparent with a 1px grey border.
            if (itemSortIndex == jumpSortIndex) {
                //选中
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:setBackGroundColor('blank$itemSortIndex','#ceebff','5px','0px solid #ffffff')"
                )
            } else {
                //未选中
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:setBackGroundColor('blank$itemSortIndex','#00000000','0px','1px solid #666666')"
                )
            }
            // Runs for every child, selected or not, so all blanks show their answers after each
            // refresh.
            showBlankItemAnswer(itemSortIndex, itemAnswer)
        }
    }

    /**
     * Target scroll offset computed in showBlankView.
     */
    private var current_Y = 0
    /**
     * Start offset for the next scroll animation; it is written both by the scroll listener and
     * after each animation.
     */
    private var last_Y = 0


    /**
     * Writes the answer, wrapped in padded green font markup, into the blank whose id is "blank"
     * plus sortIndex.
     */
    private fun showBlankItemAnswer(sortIndex: String, itemAnswer: String?) {
        //转义后放入JS字符串
        val safeAnswer = itemAnswer?.replace("\\", "\\\\")?.replace("'", "\\'")
            ?.replace("\n", "\\n")?.replace("\r", "\\r")
        // The answer sits inside a single-quoted JavaScript string, so backslashes are doubled
        // first and then quotes, newlines and carriage returns are escaped; escaping backslashes
        // last would double the ones just added. Example: a'b becomes a\'b.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank$sortIndex','<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp" + safeAnswer + "&nbsp&nbsp&nbsp&nbsp&nbsp</font>')"
        )
    }


    //题目的难度、区分度、曝光度
    private fun showEvaluationCoefficient() {
        // HVAL, DVAL and EXVAL are shown as given, with no formatting.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    //fragment进行跳转子问题
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // If the page has not loaded yet, no message is posted, and onPageFinished later applies
        // this childVpPosition.
        childVpPosition = QuesReviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
            testPaperReviewInfor, itemSortIndex
        )
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Its methods are called from page JavaScript under the name "Android".
     */
    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {

        @JavascriptInterface
        fun clickFunction(position: String) {
            // WebView calls bridge methods off the UI thread, so the pager change is posted to it;
            // the resulting page change then refreshes the blanks through message 1.
            this@QuesReviewFragmentWxxz.activity.runOnUiThread {
                childVpPosition =
                    QuesReviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(
                        testPaperReviewInfor,
                        position
                    )
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(
                        childVpPosition,
                        true
                    )
            }
        }

        //点击图片查看大图
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imgList = ArrayList<String>()
            imgList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Shows the tapped image alone in a dialog; pos is only logged.
            ShowDialogTools.showBigImageDialog(this@QuesReviewFragmentWxxz.activity, img)
        }
    }

    override fun createLayout(): Int {
        // This layout must contain every view looked up by id here, including WvAsk and VpAnswer.
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun onDestroy() {
        // Drops pending delayed messages so none of them touches rootView after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
