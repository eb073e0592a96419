/*
 * Shows one question's shared stem in a WebView, with a ViewPager of sub-question pages below it,
 * and keeps the two in step. When the page finishes loading, or a sub-page is selected, a Handler
 * message works out the selected sub-question's sort index. It then scrolls the stem to that blank
 * and highlights it, writes every sub-question's answer into its blank, and refreshes the progress
 * text. Taps on blanks in the stem reach JSInterface, which maps the sort index back to a pager
 * position. Outside callers use fragmentJumpToSortIndex, which only posts the jump once isAddView
 * has been set by onPageFinished. childVpPosition, jumpSortIndex and last_Y are shared by all of
 * these paths.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionWXXZ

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
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT.EvaluationFragmentParentXzt
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import kotlin.math.roundToInt

/**
 * index_A picks the entry in paperEvaluationInfor.typeList, and index_B picks the question within
 * both its quesDetailList and its quesList.
 */
class EvaluationFragmentWxxz(
    private val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {
    //题目ViewPager中的小题ViewPager的下标
    private var childVpPosition = 0
    /**
     * Cleared and rebuilt in showQuestionView, with one child fragment per entry in the question's
     * childList.
     */
    private var fragmentList = ArrayList<Fragment>()
    private var rootView: View? = null
    private var jumpSortIndex = ""//跳转的题目SortIndex
    /**
     * Screen density, used to turn the blank offset returned by the page script into view pixels
     * before scrolling.
     */
    private var scale = 0F//像素比
    /**
     * Start point of the next scroll animation; set both by user scrolling and after each animated
     * scroll.
     */
    private var last_Y = 0//滑动的前一个Y值
    private var current_Y = 0//滑动的当前一个Y值
    /**
     * Set only in onPageFinished; until then fragmentJumpToSortIndex stores the position without
     * posting a message.
     */
    private var isAddView = false//判断WebView是否加载完毕
    val activity_2
        get() = activity //供JS调用内部类使用的Activity引用

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        // Throws if initView gets a null view; the shared split layout's audio and article panels
        // are hidden because this question type does not use them.
        view!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        showQuestionView()
    }

    //初始化展示题目界面
    private fun showQuestionView() {
        rootView!!.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility =
            View.VISIBLE
        rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView!!.findViewById(R.id.BtnEvaluationQues))
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        //设置题目来源
        val quesSource =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        // INVISIBLE rather than GONE, so the source line keeps its space when there is no source.
        if (quesSource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).visibility =
                View.INVISIBLE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom)
                .visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom)
                .text =
                "来源: $quesSource"
        }
        //设置答题得分率
        var quesScoreRate =
            paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        // "--" marks a missing rate and is shown as is; any other value gets a percent sign, e.g.
        // "85" becomes "得分率: 85%".
        if (quesScoreRate != "--") {
            quesScoreRate = "$quesScoreRate%"
        }
        rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
            .findViewById<TextView>(R.id.TvScoreRate)
            .text =
            "得分率: $quesScoreRate"
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        // Inline handlers in the stem HTML call clickFunction, which is rewritten to go through
        // the interface registered below under the name "Android".
        val quesHtml = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody
            .replace("clickFunction", "Android.clickFunction")
        // Stems that contain a table pass false as the last argument, and all others pass true.
        val hasTable = WebStyleUtils.hasTable(quesHtml)
        if (hasTable){
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById(R.id.WvAsk),
                quesHtml,
                false
            )
        }else{
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById(R.id.WvAsk),
                quesHtml,
                true
            )
        }
        // The interface name must match the "Android." prefix added to the HTML and the name given
        // to setWebImageClick.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesHtml)),
            "Android"
        )//设置题目图片点击事件
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Message 0 applies the current childVpPosition once the page can run scripts: 0
                // at first, or a position stored earlier by fragmentJumpToSortIndex.
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessage(0)
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object :
            KWebView.OnScrollChangeListener {
            //            滚动到最底部
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            //          滚动到最顶部
            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            // Recording t lets the next animated scroll start from wherever the user left the
            // stem.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                last_Y = t
            }
        })
        //初始化Fragment集合并展示小题ViewPager列表
        fragmentList.clear()
        // Each child fragment gets its index i, the same index used as the pager position.
        for (i in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList.add(
                EvaluationFragmentParentXzt(
                    activity, paperEvaluationInfor, index_A, index_B, i
                )
            )
        }
        val adapter =
            KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Message 1 redoes the blank marking and progress but not setCurrentItem, because the
            // pager is already on this page.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                //展示该小题答案
                handler.sendEmptyMessage(1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Message 0 also moves the pager to childVpPosition; it serves page load and jumps. Message 1
     * serves manual paging. Both recompute jumpSortIndex first, because showBlankView depends on
     * it.
     */
    private val handler = Handler(Handler.Callback {
        when (it.what) {
            0 -> {
                jumpSortIndex =
                    PaperEvaluationInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                        paperEvaluationInfor, index_A, index_B, childVpPosition
                    )
                showBlankView()
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)
                showChildVpInfor()
            }

            1 -> {
                jumpSortIndex =
                    PaperEvaluationInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                        paperEvaluationInfor, index_A, index_B, childVpPosition
                    )
                showBlankView()
                showChildVpInfor()
            }
        }
        return@Callback false
    })

    override fun onDestroyView() {
        // Drops pending messages, including the 100 ms delayed jump, so they cannot reach rootView
        // after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    //展示小题ViewPager进度
    private fun showChildVpInfor() {
        // With childVpPosition 2 and five children, the two format calls get 5, then 3 and 5.
        val childAnswerCount = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B]
            .childList.size
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_xzt_child_count,
                    childAnswerCount
                )
            )
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp,
                    childVpPosition + 1, childAnswerCount
                )
            )
    }

    //中间父题干Web滚动到当前小题空格,并标记各空格、展示答案
    private fun showBlankView() {
        // The height is read now, before the asynchronous script result arrives, and is used to
        // centre the blank.
        val webHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript(
            "javascript:topHeight('blank$jumpSortIndex')",
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    // A null or non-integer result ends the callback without scrolling. Example:
                    // blankY 300 at scale 2 with an 800 px WebView gives current_Y = 600 - 400 =
                    // 200, so the blank lands mid-view.
                    val blankY = value?.toIntOrNull() ?: return
                    current_Y = (blankY * scale).roundToInt() - webHeight / 2
                    ObjectAnimator.ofInt(
                        rootView!!.findViewById<KWebView>(R.id.WvAsk),
                        "scrollY",
                        last_Y,
                        current_Y
                    ).setDuration(500).start()
                    // The next animation starts from this target rather than from the live scroll
                    // position.
                    last_Y = current_Y
                }
            })
        // Every blank is redrawn each time: the current one with a light-blue fill and padding,
        // and the others transparent with a grey border. Each blank's answer is written too, not
        // just the current one's.
        for (i in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B]
            .childList.size) {
            // Only the first entry of each child's itemList is read, both for its sort index and
            // for its answer.
            val childSortIndex =
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, i)
                    .itemList[0].itemSortIndex
            val answer = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, i)
                .itemList[0].itemAnswer
            if (childSortIndex == jumpSortIndex){
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank$childSortIndex','#ceebff','5px','0px solid #ffffff')")
            }else{
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank$childSortIndex','#00000000','0px','1px solid #666666')")
            }
            showBlankItemAnswer(childSortIndex, answer)
        }
    }

    private fun showBlankItemAnswer(childSortIndex: String, answer: String) {
        //按HTML文本编码答案,再转义JS字符串中的反斜杠和单引号
        val safeAnswer = TextUtils.htmlEncode(answer).replace("\\", "\\\\").replace("'", "\\'")
        // The &nbsp runs pad the answer on both sides inside the blank.
        val answerDispose =
            "<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp$safeAnswer&nbsp&nbsp&nbsp&nbsp&nbsp</font>"
        // The encoded answer becomes the second single-quoted argument of the page's
        // CalledByJavaCodeWithPara, targeting the element id "blank" plus the sort index.
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .loadUrl("javascript:CalledByJavaCodeWithPara('blank$childSortIndex','$answerDispose')")
    }

    /**
     * 跳转到指定SortIndex所在的小题
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // If the page has not finished loading, the stored position is applied later by the
        // message 0 that onPageFinished sends.
        childVpPosition =
            PaperEvaluationInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor, itemSortIndex)
        if (isAddView)
            handler.sendEmptyMessageDelayed(0, 100) //延迟100ms执行
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the comment detail screen for the same question, using the same data and
            // indices.
            R.id.BtnEvaluationQues -> JumpActivityHelp.goToCommentDetailActivity(
                activity,
                paperEvaluationInfor,
                index_A,
                index_B
            )
        }
    }

    /**
     * 创建WebView的js监听
     * @param context Context
     * @param imageUrls Array<String?>
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String?>?) {
        //题干中小题被点击后,切换到对应的小题页
        @JavascriptInterface
        fun clickFunction(position: String) {
            // JavaScript interface methods are called off the main thread, so pager changes are
            // posted to the UI thread. A change of page then fires onPageSelected, which sends
            // message 1.
            activity_2.runOnUiThread {
                childVpPosition =
                    PaperEvaluationInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperEvaluationInfor, position)
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)
            }
        }

        /**
         * Called from the page with the tapped image's URL; the image is shown enlarged in a
         * dialog on activity_2.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrlList = ArrayList<String>()
            imageUrlList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity_2, img)
        }
    }
}
