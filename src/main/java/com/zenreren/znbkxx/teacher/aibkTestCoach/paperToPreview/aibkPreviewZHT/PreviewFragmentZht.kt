/*
 * Previews one question of a paper, picked by index_A and index_B in paperPreviewInfor. It shows
 * the source, three question values, the question stem in a KWebView, and a ViewPager with one
 * answer page for each child question, chosen by childAnswerType. Taps on blanks in the page come
 * back through the JS bridge named "Android". The bridge sets jumpSortIndex and childVpPosition,
 * turns the pager, and scrolls, highlights and fills the blanks. Handler message 0 runs the same
 * positioning. It is posted 100 ms after the page finishes loading, or by jumpToSortIndex once
 * isAddView shows the page has loaded.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * index_A selects typeList and index_B selects quesDetailList inside it; every lookup in this
 * class goes through that pair.
 */
class PreviewFragmentZht(
    val activity: AppCompatActivity, val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int, val index_B: Int
) : KBaseFragment() {

    private var rootView: View? = null
    /**
     * Set only when the stem page has finished loading; before that, jumpToSortIndex just stores
     * its target and the onPageFinished message applies it.
     */
    private var isAddView: Boolean = false

    private val fragmentList = ArrayList<Fragment>()
    /**
     * Pager index of the current child question, written by swipes, jumpToSortIndex and
     * clickFunction, and read by the handler and showChildVpInfor.
     */
    private var childVpPosition: Int = 0

    //滚动指定位置
    private val handler = Handler(Handler.Callback {
        // Only message 0 is handled; returning false lets the Handler's own handleMessage run
        // afterwards.
        if (it.what == 0) {
            // With no blank chosen yet, the first item of child 0 becomes the target; this assumes
            // child 0 has at least one item.
            if (jumpSortIndex.isEmpty()) {
                jumpSortIndex = PreviewInforIndexHelp.getChildListBean(
                    paperPreviewInfor,
                    index_A,
                    index_B,
                    0
                ).itemList[0].itemSortIndex
            }
            val VpAnswer = rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            VpAnswer.setCurrentItem(childVpPosition, true)
            showChildVpInfor()

            //关系式阅读理解之后，滚动到相应的位置
            if (PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, 0).childAnswerType == 32) {
                showBlankView()
            }
        }
        false
    })

    /**
     * Sort index of the targeted blank; the page element id is "blank" followed by this value, and
     * empty means no target yet.
     */
    private var jumpSortIndex: String = ""

    /**
     * Display density, used to turn the JS top offset into screen pixels, e.g. 300 at density 2.0
     * gives 600.
     */
    private var scale = 0f
    override fun initView(rootView: View?) {
        scale = resources.displayMetrics.density
        this.rootView = rootView

        //0：隐藏录播分析相关的view
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE

        showQuestionView()
    }

    private fun showQuestionView() {
        val quesFrom = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource

        // An empty source hides the whole info block; otherwise the source is shown and the
        // score-rate view is hidden.
        if (quesFrom.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: ${quesFrom}"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        showEvaluationCoefficient()

        /**
         * 2，显示题干
         */
        //把实体类中题干信息取出来，如果是阅读理解的题型，则用子试题的childAsk
        val defaultAskText = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // For a type-32 first child the stem is that child's childAsk, because the blanks to fill
        // are in it.
        var askText =
            if (PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, 0).childAnswerType == 32) {
                PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, 0).childAsk
            } else {
                defaultAskText
            }
        // Inline calls to clickFunction in the HTML are redirected to the object registered below
        // under the name "Android".
        askText = askText.replace("clickFunction", "Android.clickFunction")
        //显示html格式的文字
        if (WebStyleUtils.hasTable(askText)) {
            WebStyleUtils.showWebViewCssStyle(
                activity, rootView!!.findViewById<KWebView>(R.id.WvAsk)
                , askText, false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                activity, rootView!!.findViewById<KWebView>(R.id.WvAsk)
                , askText, true
            )
        }

        // The interface name "Android" must match the rewritten clickFunction calls and the name
        // passed to setWebImageClick.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(askText)
            ), "Android"
        )
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // Once the DOM exists, the loading cover is hidden, image clicks are wired, and the
            // pending jump is scheduled after 100 ms.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility =
                    View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")

                //移动到指定的位置
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object :
            KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========${oldt}")
                // last_Y keeps the current scroll top, so the next animated scroll in
                // showBlankView starts where the user left it.
                last_Y = t
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }
        })

        /**
         * 3，显示作答区域
         */
        fragmentList.clear()
        val fragmentCount =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size

        for (i in 0 until fragmentCount) {
            val childAnswerType =
                PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, i).childAnswerType
            // Type 1 gets a choice page, types 2 and 4 a subjective page, and 32 an option-pool
            // page; any other type adds no page.
            when (childAnswerType) {
                1 -> {  //选择题
                    fragmentList.add(
                        PreviewFragmentParentXzt(
                            activity,
                            paperPreviewInfor,
                            index_A,
                            index_B,
                            i
                        )
                    )
                }
                2, 4 -> {  //主观题
                    fragmentList.add(
                        PreviewFragmentParentJdt(
                            activity,
                            paperPreviewInfor,
                            index_A,
                            index_B,
                            i
                        )
                    )
                }
                32 -> { //阅读理解-选项池
                    fragmentList.add(
                        PreviewFragmentParentPpt(
                            activity, paperPreviewInfor,
                            index_A, index_B, i
                        )
                    )
                }
            }
        }

        // The child fragment manager ties the answer pages to this fragment's lifecycle.
        val parentAdapter = KBaseFragmentPagerAdapter(
            childFragmentManager,
            fragmentList
        )
        val VpAnswer = rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
        VpAnswer.adapter = parentAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps childVpPosition in step with swipes and refreshes the header for the new
            // child.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }
        })
    }

    private fun showChildVpInfor() {
        // The header text depends on the type of the current child.
        var childAnswerType = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, childVpPosition).childAnswerType
        val childCount = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size

        //设置题目子数目
        when (childAnswerType) {
            1 -> { //选择题
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, 1))
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
            }
            // For types 2 and 4, the first child's type decides. If it is 32, a reading prompt is
            // shown and the position is hidden. Otherwise the item count of the current child is
            // shown: for 3 items the string gets 3.
            2, 4 -> {
//（1）主观题-先要判断是否是主观题还是阅读理解，否则项目子数目不对
                childAnswerType = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, 0).childAnswerType
                if (childAnswerType == 32) {
                    rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = "阅读短文回答下面的问题"
                    rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
                } else {
                    val itemCount = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, childVpPosition).itemList.size
                    rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(resources.getString(R.string.aibk_jdt_child_count, itemCount))
                    rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
                }
            }
            32 -> {  //选择池-阅读理解
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = "从下面选项中挑合适的选项"
                rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
            }
        }

        //显示子试题的位置-第几题
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, childCount))
    }


    private fun showBlankView() {
        // The WebView height in px is read before the asynchronous JS call so it can centre the
        // blank.
        var kWvHeight = 0       //单位px
        requireView().findViewById<KWebView>(R.id.WvAsk).apply {
            kWvHeight = this.height
        }
        requireView().findViewById<KWebView>(R.id.WvAsk).apply {
            // The page's topHeight returns the blank's offset, which must parse as an Int. The
            // target centres the blank: offset 400 at density 2 in a 1000 px view gives 800 − 500
            // = 300.
            this.evaluateJavascript(
                "javascript:topHeight('blank${escapeJsString(jumpSortIndex)}')",
                object : ValueCallback<String> {
                    override fun onReceiveValue(value: String?) {
                        val topHeight = value!!.toInt()
                        current_Y = Math.round(topHeight * scale) - kWvHeight / 2

                        // Animates scrollY from the last known position to the target over 500 ms,
                        // then records the target as the new start.
                        val rlanimator = ObjectAnimator.ofInt(
                            requireView().findViewById<KWebView>(R.id.WvAsk),
                            "scrollY", last_Y, current_Y
                        )
                        rlanimator.duration = 500
                        rlanimator.start()

                        last_Y = current_Y
                    }
                }
            )
        }

        val itemCount = PreviewInforIndexHelp.getChildListBean(
            paperPreviewInfor,
            index_A,
            index_B,
            0
        ).itemList.size

        // Runs right away, without waiting for the scroll callback. Each item of child 0 gets a
        // style: the targeted blank a light blue background with 5px, every other one a
        // transparent background with a grey border. Each item's answer is then written into its
        // blank.
        for (i in 0 until itemCount) {
            val itemSortIndex = PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor,
                index_A,
                index_B,
                0
            ).itemList[i].itemSortIndex
            val itemAnswer = PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor,
                index_A,
                index_B,
                0
            ).itemList[i].itemAnswer

            if (itemSortIndex == jumpSortIndex) {
                requireView().findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:setBackGroundColor('blank${escapeJsString(itemSortIndex)}','#ceebff','5px','0px solid #ffffff')"
                )
            } else {
                requireView().findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:setBackGroundColor('blank${escapeJsString(itemSortIndex)}','#00000000','0px','1px solid #666666')"
                )
            }

            showBlankItemAnswer(itemSortIndex, itemAnswer)
        }
    }

    //显示填空的内容
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        // The answer is HTML-encoded, then escaped for the JS literal, and shown in green with
        // five &nbsp on each side.
        requireView().findViewById<KWebView>(R.id.WvAsk).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank${escapeJsString(itemSortIndex)}','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${escapeJsString(TextUtils.htmlEncode(itemAnswer))}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')"
        )
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder()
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
                else -> if (c < ' ' || c == '\u2028' || c == '\u2029') {
                    sb.append(String.format("\\u%04x", c.toInt()))
                } else {
                    sb.append(c)
                }
            }
        }
        return sb.toString()
    }

    //本题的难度分度，评估系数
    private fun showEvaluationCoefficient() {
        // The three question values are shown as plain text, with no formatting.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    //跳转到指定sortIndex
    fun jumpToSortIndex(itemSortIndex: String) {
        // Maps the sort index to a child pager index.
        childVpPosition = PreviewInforIndexHelp.SortIndex_return_IndexC(
            paperPreviewInfor,
            itemSortIndex
        )
        // The target blank is stored only for child 0, since showBlankView only handles child 0's
        // items.
        if (childVpPosition == 0) {
            jumpSortIndex = itemSortIndex
        }
        // Before the page has loaded, the stored values are applied later by the onPageFinished
        // message.
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * 点击空白，获取滑动的位置
     */
    private var current_Y = 0       //指定的位置
    /**
     * Scroll positions in px: current_Y is the last computed target and last_Y the start of the
     * next animation.
     */
    private var last_Y = 0       //单位px

    inner class JSInterface(
        var context: Context,
        var imageUrls: Array<String>?
    ) {

        /**
         * JavascriptInterface methods run off the UI thread, so all view work is posted to it. The
         * work is the handler's positioning, done at once and always with the tapped blank as
         * target.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
            activity.runOnUiThread {
                jumpSortIndex = position
                childVpPosition = PreviewInforIndexHelp.SortIndex_return_IndexC(
                    paperPreviewInfor,
                    position
                )
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
                showChildVpInfor()
                showBlankView()
            }
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imgUrlArr: MutableList<String> = ArrayList()
            imgUrlArr.add(img)
            Log.e("openImage", "${pos}========点击了图片=========${img}")

            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun onDestroyView() {
        // Drops any pending message 0 so the handler never touches rootView after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }


}
