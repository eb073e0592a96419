/*
 * Displays one question from a paper preview: its body is rendered in a web view with a JavaScript
 * bridge, its source and evaluation values fill text views, and a pager holds one answer page per
 * child item. When the page finishes loading, isAddView is set and message 0 is posted to the
 * handler. The handler maps childVpPosition to an item sort index, scrolls the web view to that
 * blank, highlights it, writes every child's answer into its blank and refreshes the page counter.
 * Later pager swipes post message 1, outside jumps arrive through fragmentJumpToSortIndex, and
 * taps on blanks in the page come back through JSInterface.clickFunction, which moves the pager.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewWXXZ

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT.PreviewFragmentParentXzt
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import kotlin.math.roundToInt

/**
 * Shows one question, typeList[index_A].quesDetailList[index_B], with one answer page per child.
 */
class PreviewFragmentWxxz(
    private val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment() {

    private var rootView: View? = null

    /**
     * One page per child of the question, rebuilt on each showQuestionView call.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf()//子小空的fragment list

    /**
     * Index of the chosen pager page; written by page selection, outside jumps and blank taps, and
     * read by the handler to pick the blank.
     */
    private var childVpPosition = 0//子小空的position

    /**
     * Item sort index of the blank to highlight and scroll to; the handler derives it from
     * childVpPosition before each showBlankView call.
     */
    private var jumpSortIndex = ""//存储跳转的item id
    private var current_Y = 0
    /**
     * Scroll offset in pixels where the next scroll animation starts; kept current by the scroll
     * listener and after each animation.
     */
    private var last_Y = 0
    /**
     * Stays false until onPageFinished, so selections and jumps before then only record
     * childVpPosition and no JavaScript is run against the unloaded page.
     */
    private var isAddView = false//parentVp 初始化情况

    /**
     * Screen density, used to turn the offset returned by topHeight into view pixels.
     */
    private var scale = 0f

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        showQuestionView()
    }

    private fun showQuestionView() {
        // Calls to clickFunction in the body are redirected to Android.clickFunction, which
        // resolves to the bridge registered below under the name "Android".
        val quesBody: String = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
            .replace("clickFunction", "Android.clickFunction", false)
        val resource: String = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the source panel; otherwise the source is shown with a prefix
        // and the score rate stays hidden.
        if (resource == ("")) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: " + resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        // The last flag passed to showWebViewCssStyle is false only when hasTable finds a table in
        // the body.
        if (WebStyleUtils.hasTable(quesBody)) {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesBody, false)
        } else {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesBody, true)
        }

        // The bridge name must match the "Android." prefix added to the body and the name given to
        // setWebImageClick.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesBody)), "Android")
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // After loading, the spinner is hidden, image clicks are wired and a delayed message 0
            // makes the first scroll and highlight, using any childVpPosition set by an earlier
            // jump.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========" + oldt)
                // Tracking t keeps the next animation starting from where the user scrolled by
                // hand.
                last_Y = t
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }
        })

        // Clearing first keeps a repeated call from stacking duplicate pages; a question with no
        // children leaves the pager empty.
        fragmentList.clear()
        for (i in 0 until paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList.add(PreviewFragmentParentXzt(activity, paperPreviewInfor, index_A, index_B, i))
        }

        //初始化fragment
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Before the page is loaded the position is only stored; message 0 applies it after
            // loading.
            override fun onPageSelected(position: Int) { //切换页号
                childVpPosition = position
                if (isAddView) {
                    handler.sendEmptyMessage(1)
                }
            }
        })
    }

    /**
     * The current page is shown 1-based: with 3 children and position 1, the strings receive 3 and
     * then 2 and 3.
     */
    private fun showChildVpInfor() {
        val childAnswerCount: Int = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(
            resources.getString(
                R.string.aibk_xzt_child_count,
                childAnswerCount,
            )
        )
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
            resources.getString(
                R.string.aibk_current_child_vp,
                childVpPosition + 1, childAnswerCount
            )
        )
    }

    private fun showBlankView() {
        //滑动到空的根部
        val kWvHeight: Int = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .evaluateJavascript("javascript:topHeight('blank" + escapeJsString(jumpSortIndex) + "')") { s ->
                current_Y = (s!!.toInt() * scale).roundToInt() - kWvHeight / 2
                val scrollAnim = ObjectAnimator.ofInt(rootView!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y)
                scrollAnim.setDuration(500).start()
                last_Y = current_Y
            }

        val size = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (i in 0 until size) {//遍历循环每一个子小空
            // Only the first item of each child supplies the sort index and answer.
            val curChildItemSortIndex = PreviewInforIndexHelp
                .getChildListBean(paperPreviewInfor, index_A, index_B, i).itemList[0].itemSortIndex
            val curChildItemAnswer = PreviewInforIndexHelp
                .getChildListBean(paperPreviewInfor, index_A, index_B, i).itemList[0].itemAnswer

            // The selected blank gets a light blue background with 5px radius; every other blank
            // is reset to transparent with a 1px grey border.
            if (curChildItemSortIndex == jumpSortIndex) {
                rootView!!.findViewById<KWebView>(R.id.WvAsk)
                    .loadUrl("javascript:setBackGroundColor('blank" + escapeJsString(curChildItemSortIndex) + "','#ceebff','5px','0px solid #ffffff')")
            } else {
                rootView!!.findViewById<KWebView>(R.id.WvAsk)
                    .loadUrl("javascript:setBackGroundColor('blank" + escapeJsString(curChildItemSortIndex) + "','#00000000','0px','1px solid #666666')")
            }

            showBlankItemAnswer(curChildItemSortIndex, curChildItemAnswer)
        }
    }

    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        // The answer is written into its blank in green, padded with five non-breaking spaces on
        // each side.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .loadUrl("javascript:CalledByJavaCodeWithPara('blank" + escapeJsString(itemSortIndex) + "','" + "<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp" + escapeJsString(itemAnswer) + "&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")
    }

    /**
     * Escapes backslashes, both quote marks, CR, LF and U+2028/U+2029 so the value stays inside a
     * single-quoted JavaScript string literal, e.g. O'Neil becomes O\'Neil.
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
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }


    private fun showEvaluationCoefficient() {
        // Difficulty, discrimination and exposure values are shown as received, with no
        // formatting.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    private val handler: Handler = Handler(Handler.Callback { message ->
        when (message.what) {
            // Message 0 also moves the pager to childVpPosition, since it follows page load or an
            // outside jump where the pager may be elsewhere.
            0 -> {
                jumpSortIndex = PreviewInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                    paperPreviewInfor, index_A, index_B, childVpPosition
                )
                showBlankView()
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)//跳转到指定的小空题目
                showChildVpInfor()
            }
            // Message 1 comes from onPageSelected, so the pager is already on the page and only
            // the web view and counter are updated.
            1 -> {
                jumpSortIndex = PreviewInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                    paperPreviewInfor, index_A, index_B, childVpPosition
                )
                showBlankView()
                showChildVpInfor()
            }
        }
        // Returning false lets the message also reach the handler's own handleMessage.
        false
    })

    override fun onDestroyView() {
        // Dropping pending messages keeps a delayed message 0 or 1 from touching views after they
        // are destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // When the page is not loaded yet, the position is only stored and takes effect through
        // the message posted in onPageFinished.
        childVpPosition = PreviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPreviewInfor, itemSortIndex)
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * 获得当前Activity
     */
    fun getActivity_2(): AppCompatActivity {
        return activity
    }

    /**
     * Methods here are called from the page's JavaScript, on a thread other than the UI thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /**
         * 点击图片
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageList = ArrayList<String>()
            imageList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // The tapped image's URL is shown in a large-image dialog.
            ShowDialogTools.showBigImageDialog(getActivity_2(), img)
        }

        /**
         * 与js 交互时用到的方法，在js里直接调用的
         * 点击跳转到指定的位置
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
            // Switching to the UI thread is needed to touch the pager; setCurrentItem then fires
            // onPageSelected, which posts message 1 to scroll to and highlight the tapped blank.
            getActivity_2().runOnUiThread {
                childVpPosition = PreviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPreviewInfor, position)
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            }
        }
    }

}
