/*
 * Shows one replaceable question, picked by index_A: its stem HTML goes in a WebView and a
 * ViewPager below holds one fragment per child question. When the page finishes loading, the code
 * posts message 0. The handler turns jumpSortIndex into a pager position, highlights and fills
 * every blank, scrolls the WebView to the selected blank, and updates the child counter. Swiping
 * the pager, or tapping a blank through the "Android" JavaScript interface, changes jumpSortIndex
 * and childVpPosition, which all the paths share. initView must run first because it sets rootView
 * and scale, which every other method relies on.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceWXXZ

import android.animation.ObjectAnimator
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
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.QuesReplaceInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentParentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * 替换试题界面：上方网页显示题干，下方ViewPager显示各子题
 */
class QuesReplaceFragmentWxxz(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : KBaseFragment() {

    /**
     * Public copy of the private constructor activity; it is passed to each child fragment and
     * used by the JavaScript interface to reach the UI thread.
     */
    val activity_2 = activity
    var childVpPosition = 0     //默认子题第一小问
    var rootView: View? = null
    /**
     * Screen density, set in initView; showBlankView multiplies page offsets by it to get view
     * pixels.
     */
    private var scale = 0f   //密度
    private var isAddView = false  //是否添加了布局
    var jumpSortIndex = ""    //点击小问的编号
    /**
     * Last known scrollY of the WebView: the user's own scrolling updates it, and so does each
     * animated jump, so the next animation starts where the page really is.
     */
    private var last_Y = 0    //上一次Y轴移动距离
    private var current_Y = 0   //将要滚到Y轴移动的距离

    /**
     * Rebuilt in showQuestionView with one child fragment per entry in childList, so pager
     * position and child index match.
     */
    private var fragmentList: MutableList<Fragment>? = ArrayList()

    //handler处理逻辑层
    private val handler = Handler(Handler.Callback { msg: Message ->
        when (msg.what) {
            // Posted 100 ms after the page finishes loading; unlike message 1, it must also move
            // the pager to the child that owns the selected blank.
            0 -> {
                // With no blank chosen yet, the code defaults to the first item of the first
                // child, so an empty childList or itemList fails here.
                if (jumpSortIndex.isEmpty()) {
                    jumpSortIndex =
                        testPaperReplaceQuesInfor.get(index_A).childList[0].itemList[0].itemSortIndex
                }

                //根据小问编号找到对应的子题位置
                childVpPosition = QuesReplaceInforIndexHelp.SortIndex_return_IndexB(
                    testPaperReplaceQuesInfor,
                    jumpSortIndex
                )

                //显示空白
                showBlankView()

                // When this changes the page, onPageSelected fires and posts message 1, which
                // redraws the blanks for that page; if the pager is already on childVpPosition, no
                // callback happens.
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)

                //显示子Vp信息
                showChildVpInfor()
            }

            // Posted from onPageSelected, after the pager has already moved, so only the blanks
            // and the counter are refreshed.
            1 -> {
                if (jumpSortIndex.isEmpty()) {
                    jumpSortIndex =
                        testPaperReplaceQuesInfor.get(index_A).childList[0].itemList[0].itemSortIndex
                }

                //显示空白
                showBlankView()

                //显示子Vp信息
                showChildVpInfor()
            }
        }
        // Returning false leaves the message to the Handler's own handleMessage as well, which
        // does nothing extra here.
        false
    })

    /**
     * Hides the audio and article panels, which this question type does not use, before building
     * the question view.
     */
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        //初始化试题/听力的界面
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        //显示试题信息
        showQuestionView();

    }

    /**
     * 显示试题数据
     */
    private fun showQuestionView() {
        //显示评价系数与来源
        if (testPaperReplaceQuesInfor.get(index_A).resource.isEmpty()) {
            // With no source text the whole information block is hidden, which also hides the
            // evaluation values set below.
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: " + testPaperReplaceQuesInfor.get(index_A).resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        //评价系数
        showEvaluationCoefficient()

        //显示试题/听力界面
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE

        //修改Question的属性，重新加载
        var html: String? =
            testPaperReplaceQuesInfor.get(index_A)
                .quesBody.replace("clickFunction", "Android.clickFunction", false)

        // The fourth argument to showWebViewCssStyle is chosen by whether the HTML contains a
        // table; the rest of the call is the same.
        if (WebStyleUtils.hasTable(html!!)) {
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                html,
                false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                html,
                true
            )
        }
        // The registration name "Android" matches the prefix added to clickFunction above, so
        // inline handlers in the stem reach JSInterface.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(html)
            ), "Android"
        )
        // The page must be fully loaded before the handler runs, because the highlight and scroll
        // calls invoke page functions such as topHeight and setBackGroundColor.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //隐藏加载动画
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                //设置图片点击监听
                WebStyleUtils.setWebImageClick(view, "Android")

                //标记布局已添加完成
                isAddView = true
                // Delaying message 0 by 100 ms gives the WebView time to lay out, so its height
                // and the blank offsets are usable.
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

                    //移动的时候记录y轴的距离
                    Log.e("KWvA", "=======oldt========$oldt")
                    // Only the new top offset t is kept; it becomes the start point of the next
                    // animated scroll.
                    last_Y = t
                }


                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }
            })

        //增加子试题Fragment
        fragmentList!!.clear()
        // indexB is both the child's position in childList and its page in VpAnswer, which is what
        // SortIndex_return_IndexB depends on.
        for (indexB in 0 until testPaperReplaceQuesInfor.get(index_A).childList.size) {
            fragmentList!!.add(
                QuesReplaceFragmentParentXzt(
                    activity_2,
                    testPaperReplaceQuesInfor,
                    index_A,
                    indexB
                )
            )
        }

        //创建子试题适配器
        val kBaseFragmentPagerAdapter =
            KBaseFragmentPagerAdapter(childFragmentManager, fragmentList as ArrayList<Fragment>)
        //设置适配器
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = kBaseFragmentPagerAdapter

        //VpAnswer切换监听
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe selects the first item of the new child as the current blank, then asks the
            // handler to redraw.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                jumpSortIndex =
                    testPaperReplaceQuesInfor.get(index_A).childList[position].itemList[0].itemSortIndex

                handler.sendEmptyMessage(1)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    /**
     *显示子试题VP信息
     */
    private fun showChildVpInfor() {
        // The counter strings are format resources passed through Html.fromHtml, so they may
        // contain markup; with childVpPosition 2 and 5 children, the current text gets the
        // arguments 3 and 5.
        val childCount = testPaperReplaceQuesInfor.get(index_A).childList.size

        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_xzt_child_count, childCount
                )
            )
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp,
                    childVpPosition + 1, childCount
                )
            )
    }

    /**
     * 滚动到选中的空，并设置各空的样式与答案
     */
    private fun showBlankView() {

        //修改WebView的位置
        val kWvHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        // topHeight returns the blank's offset in page units, and the callback runs asynchronously
        // after the loop below has already sent its calls. The offset is scaled by density, then
        // half the WebView height is subtracted to centre the blank. For example, with a value of
        // 400, a scale of 2.0 and a height of 600, the result is 800 - 300 = 500. A result that is
        // not an integer skips the scroll and leaves last_Y unchanged.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript(
            "javascript:topHeight('blank$jumpSortIndex')"
        ) { value: String ->
            current_Y = Math.round((value.toIntOrNull() ?: return@evaluateJavascript) * scale) -
                    kWvHeight / 2

            //滚动到选中的空
            val scrollAnime = ObjectAnimator.ofInt(
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                "scrollY", last_Y, current_Y
            )
            // The animation runs from the previous position to the new one over 500 ms, using the
            // View scrollY property.
            scrollAnime.setDuration(500).start()

            //记录本次滚动到的位置
            last_Y = current_Y
        }

        //循环给每个空设置背景并填充答案
        for (indexB in 0 until testPaperReplaceQuesInfor.get(index_A).childList.size) {
            //填空题空白选中颜色
            val itemSortIndex =
                testPaperReplaceQuesInfor.get(index_A).childList[indexB].itemList[0].itemSortIndex
            // Only the first item of each child is drawn, so each child maps to exactly one blank
            // in the stem.
            val itemAnswer =
                testPaperReplaceQuesInfor.get(index_A).childList[indexB].itemList[0].itemAnswer
            // The selected blank gets a light-blue rounded background with no border; every other
            // blank is made transparent with a thin grey border.
            if (itemSortIndex == jumpSortIndex) {
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:setBackGroundColor('blank" +
                            itemSortIndex + "','#ceebff','5px','0px solid #ffffff')"
                )
            } else {
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:setBackGroundColor('blank" +
                            itemSortIndex + "','#00000000','0px','1px solid #666666')"
                )
            }
            showBlankItemAnswer(itemSortIndex, itemAnswer)
        }
    }

    /**
     * 在空中显示小问答案
     */
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        // The answer goes inside a single-quoted JavaScript string literal. Backslashes are
        // escaped first so the later escapes are not doubled; then quotes, newlines and carriage
        // returns are escaped. For example, it's becomes it\'s. The answer is wrapped in green
        // font tags padded with non-breaking spaces.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank" +
                    itemSortIndex + "','<font color=\"#00b30d\">&nbsp&nbsp&nbsp" +
                    "&nbsp&nbsp" + itemAnswer.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r") + "&nbsp&nbsp&nbsp" +
                    "&nbsp&nbsp</font>')"
        )
    }

    /**
     * 显示难度、区分度、曝光度
     */
    private fun showEvaluationCoefficient() {
        // The three values are copied straight from the question entry into the difficulty,
        // discrimination and exposure labels.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReplaceQuesInfor.get(
            index_A
        ).HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReplaceQuesInfor.get(
            index_A
        ).DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReplaceQuesInfor.get(
            index_A
        ).EXVAL
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Removes the delayed message 0 and any queued message 1 so none runs after the view is torn
     * down.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


    /**
     * 网页与本地Java点击交互
     */
    inner class JSInterface(var context: Context, //定义上下文引用
                            var imageUrls: Array<String?>?
    ) {
        /**
         * 点击小问时跳转到对应子题
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
            //在主线程中执行
            activity_2.runOnUiThread {
                // JavascriptInterface methods are called off the main thread, hence runOnUiThread;
                // the tapped blank id becomes the current selection before the pager moves.
                jumpSortIndex = position
                childVpPosition = QuesReplaceInforIndexHelp.SortIndex_return_IndexB(
                    testPaperReplaceQuesInfor,
                    jumpSortIndex
                )
                // If this changes the page, onPageSelected resets jumpSortIndex to that child's
                // first item and redraws the blanks through message 1.
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)
            }
        }

        /**
         * 图片点击事件
         *
         * @param img img链接
         * @param pos 点击图片的位置
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val urlList = ArrayList<String>()
            urlList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // The dialog is shown for the tapped image URL alone; pos is only logged.
            ShowDialogTools.showBigImageDialog(activity_2, img)
        }
    }
}
