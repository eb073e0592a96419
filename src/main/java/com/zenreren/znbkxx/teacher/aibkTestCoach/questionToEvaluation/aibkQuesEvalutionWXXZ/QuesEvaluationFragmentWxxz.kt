/*
 * Shows a question's passage in a WebView with numbered blanks, and below it a ViewPager with one
 * child-question page per blank group. Tapping a blank in the page calls back through the
 * JavaScript bridge and moves the pager. Each page change sends a handler message that scrolls the
 * WebView to the matching blank, highlights it and fills in every blank's answer. The detail is
 * fetched from the host activity only after the fragment first becomes visible. showQuestionView
 * must run before any handler message, because the handler dereferences quesEvaluationDetail and
 * rootView with !!.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionWXXZ

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.EvaluationDeatilIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentParentXzt
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import kotlinx.android.synthetic.main.aibk_fragment_model_splitlayout.view.*
import kotlin.math.roundToInt

/**
 * The quesId and startIndex values are only passed on to the host activity's request for this
 * question's detail.
 */
class QuesEvaluationFragmentWxxz(
    val activity: AppCompatActivity,
    val quesId: String,
    val startIndex: Int
) : KBaseFragment() {

    private val fragmentList: MutableList<Fragment> = ArrayList()
    var quesEvaluationDetail: QuesEvaluationDetail? = null
    /**
     * Holds the sort index of the selected blank, taken from childVpPosition; the page's blank
     * elements are addressed as "blank" followed by this value.
     */
    private var jumpSortIndex = ""

    /**
     * Holds the scroll position the next scroll animation starts from; both the scroll listener
     * and each finished scroll request update it.
     */
    private var last_Y = 0
    private var current_Y = 0
    /**
     * Holds the display density set in initView, which turns the page's CSS pixel offsets into
     * view pixels.
     */
    private var scale = 0f

    private var isAddView = false
    /**
     * Set only when a fetch succeeds, so a failed fetch is retried the next time the fragment
     * becomes visible.
     */
    private var isGetQuesDetail = false
    private var childVpPosition = 0
    private var rootView: View? = null

    private val handler =
        Handler(Handler.Callback { msg ->
            when (msg.what) {
                // Message 0 is sent after the page loads; it also moves the pager so that the
                // pager and the web page start on the same child.
                0 -> {
                    jumpSortIndex = EvaluationDeatilIndexHelp.ChildVpIndex_return_SortIndex(
                        quesEvaluationDetail!!, childVpPosition
                    )
                    showBlankView()
                    rootView!!.VpAnswer.setCurrentItem(childVpPosition, true)
                    showChildVpInfor()
                }

                // Message 1 comes from a pager page change, so the pager is already on
                // childVpPosition and only the web side is updated.
                1 -> {
                    jumpSortIndex = EvaluationDeatilIndexHelp.ChildVpIndex_return_SortIndex(
                        quesEvaluationDetail!!, childVpPosition
                    )
                    showBlankView()
                    showChildVpInfor()
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            false
        })

    override fun initView(view: View?) {
        //定义手机的屏幕像素密度
        scale = resources.displayMetrics.density
        this.rootView = view
        //初始化动画图
        rootView!!.RlGifLoading.visibility = View.VISIBLE
        //初始化音频播放器
        rootView!!.RlAudioPlayer.visibility = View.GONE
        //初始化文章视图
        rootView!!.RlArticleView.visibility = View.GONE
    }

    /**
     * 显示文章详情
     */
    fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail){

        //隐藏试题评价视图
        rootView!!.RlQuesAssessment.visibility = View.GONE

        //初始化音频播放状态
        rootView!!.RlAudioPlayer.visibility = View.GONE

        //显示文章来源
        if (quesEvaluationDetail.resource.isEmpty()) {
            // With an empty source, the whole information bar is hidden rather than showing an
            // empty label.
            rootView!!.IncludeQuesInformationView.visibility = View.GONE
        } else {
            rootView!!.IncludeQuesInformationView.visibility = View.VISIBLE
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: ${quesEvaluationDetail.resource}"
            //不显示得分率
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        //显示问题文章
        val formatHtml = quesEvaluationDetail.quesBody.replace("clickFunction","Android.clickFunction",false)
        // Pages that contain a table get false as the last argument to showWebViewCssStyle, and
        // all other pages get true.
        if (WebStyleUtils.hasTable(formatHtml)) {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.WvAsk, formatHtml, false)
        } else {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.WvAsk, formatHtml, true)
        }

        // 找到网页中的图片并设置点击事件
        rootView!!.WvAsk.addJavascriptInterface(JSInterface(activity,
            WebStyleUtils.returnImageUrlsFromHtml(formatHtml)), "Android")
        //页面加载完成后设置图片点击并定位空隙
        rootView!!.WvAsk.webViewClient = object : WebViewClient(){
            // The first highlight and scroll wait for this point, because the JavaScript functions
            // that showBlankView calls exist only after the page has loaded.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.RlWebLoading.visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessage(0)
            }
        }

        //监听滚动位置
        rootView!!.WvAsk.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener{
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","已经到达地端")
            }
            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","已经到达顶端")
            }
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","=======oldt========$oldt")
                // Records where the user has scrolled, so that the next animation starts from the
                // current position and does not jump.
                last_Y = t
            }
        })

        //添加碎片
        fragmentList.clear()
        // Each childList entry gets one page, and its order in the list is its pager index.
        for (order in 0 until quesEvaluationDetail.childList.size) {
            fragmentList.add(
                QuesEvaluationFragmentParentXzt(
                    activity, quesEvaluationDetail, order
                )
            )
        }

        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        //设置子视图
        rootView!!.VpAnswer.adapter = adapter
        //设置页面索引
        rootView!!.VpAnswer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Does not update the web view directly; it posts message 1, which reads
            // childVpPosition on the main thread.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                handler.sendEmptyMessage(1)
            }
        })
    }

    /**
     * 显示小题总数和当前小题序号
     */
    private fun showChildVpInfor() {
        val size = quesEvaluationDetail!!.childList.size
        rootView!!.TvChildAnswerCount.text =
            Html.fromHtml(resources.getString(R.string.aibk_xzt_child_count, size))
        // Pager index 0 of 3 children is shown as item 1 of 3.
        rootView!!.TvChildAnswerCurrent.text =
            Html.fromHtml(resources.getString(R.string.aibk_current_child_vp, childVpPosition + 1, size))
    }


    /**
     * 根据下标添加子视图样式
     */
    private fun showBlankView() {
        // Reads the height before the script runs, so the blank can be centred once the
        // asynchronous result arrives.
        val kWebViewHeight = rootView!!.WvAsk.height

        rootView!!.WvAsk.evaluateJavascript("javascript:topHeight('blank${escapeJsString(jumpSortIndex)}')") {
            // A result that is not numeric, such as "null" when the blank is not found, skips the
            // scroll.
            val top = it.toIntOrNull() ?: return@evaluateJavascript
            // Example: top 400 with scale 2.5 gives 1000 px, and with a view height of 600 the
            // target is 1000 - 300 = 700.
            current_Y = (top * scale).roundToInt()-kWebViewHeight/2
            ObjectAnimator.ofInt(rootView!!.WvAsk, "scrollY", last_Y, current_Y)
                .setDuration(500)
                .start()
            last_Y = current_Y
        }


        //循环设置边框色
        for (order in 0 until quesEvaluationDetail!!.childList.size) {
            // Only the first item of each child is used, so every child needs a non-empty itemList
            // or this line throws.
            val itemSortIndex =
                quesEvaluationDetail!!.childList[order].itemList[0].itemSortIndex
            val itemAnswer =
                quesEvaluationDetail!!.childList[order].itemList[0].itemAnswer

            // The selected blank gets a light-blue fill and 5px rounding, and every other blank is
            // reset to transparent with a grey border, so the previous highlight is cleared.
            if (itemSortIndex == jumpSortIndex) {
                //设置选中样式
                rootView!!.WvAsk.loadUrl(
                    "javascript:setBackGroundColor('blank${escapeJsString(itemSortIndex)}','#ceebff','5px','0px solid #ffffff')"
                )
            } else {
                //设置正常样式
                rootView!!.WvAsk.loadUrl(
                    "javascript:setBackGroundColor('blank${escapeJsString(itemSortIndex)}','#00000000','0px','1px solid #666666')"
                )
            }
            // Every blank's answer is written again on each call, not only the selected blank's
            // answer.
            showBlankItemAnswer(itemSortIndex, itemAnswer)
        }
    }

    /**
     * 设置空隙的标准答案
     */
    private fun showBlankItemAnswer(itemSortIndex: String, blankAnswer: String) {
        // The answer is shown in green and padded with five &nbsp on each side; both the id and
        // the answer are escaped before they go into the single-quoted literals.
        rootView!!.WvAsk.loadUrl("javascript:CalledByJavaCodeWithPara('blank${escapeJsString(itemSortIndex)}',"
                + "'<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp"+escapeJsString(blankAnswer)+"&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")
    }

    /**
     * 将文本转换为 JS 单引号字符串字面量中的内容
     */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if ((c in 'a'..'z') || (c in 'A'..'Z') || (c in '0'..'9') || c == ' ') {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.toInt()))
            }
        }
        return sb.toString()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Registered on the WebView under the name "Android", which matches the clickFunction prefix
     * written into the question HTML.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String?>?) {
        /**
         * 从js获取到点击空隙的语句，然后可以根据这个调用java的控件跳转对应的碎片
         */
        @JavascriptInterface
        fun clickFunction(position: String) {
            // The bridge calls in on a non-UI thread, so the pager is changed on the UI thread;
            // that change fires onPageSelected, which then scrolls to and highlights the blank.
            activity.runOnUiThread(Runnable {
                //由 sortIndex 转换为碎片的 VpIndex
                val positionInt = EvaluationDeatilIndexHelp.SortIndex_return_ChildVpIndex(
                    quesEvaluationDetail!!, position
                )
                childVpPosition = positionInt
                rootView!!.VpAnswer.setCurrentItem(childVpPosition, true)
            })
        }

        /**
         * 这个方法调用新的接口进行实现，也是调的JS接口，也是从JS传来的事件，然后调用Java的方法
         * @param img
         * @param pos
         */
        @JavascriptInterface
        fun openImage(img: String,pos: Int) {
            val imageList: MutableList<String> = ArrayList()
            imageList.add(img)
            Log.e("openImage",""+pos+"========点击了图片========="+img)
            // Shows only the tapped image; pos is used only in the log.
            ShowDialogTools.showBigImageDialog(activity,img)
        }
    }

    /**
     * The pager signals the visible page through menu visibility; the fetch runs 500 ms after the
     * first time the fragment becomes visible without a loaded detail.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        //延迟半秒执行获取文章详情
        if (menuVisible && !isGetQuesDetail) {
            Handler().postDelayed({
                val quesEvaluationActivity = getActivity() as AibkSingleQuesEvaluationActivity?
                quesEvaluationActivity?.getSingleQuesEvaluation(quesId,startIndex)

                // 实现文章详情
                quesEvaluationActivity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener{
                    // Stores the detail before building the view, because showQuestionView and the
                    // handler both read the field.
                    override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                        //设置数据获取标记
                        this@QuesEvaluationFragmentWxxz.quesEvaluationDetail = quesEvaluationDetailX
                        isGetQuesDetail = true
                        //移除加载页面
                        rootView!!.RlGifLoading.visibility = View.GONE
                        //显示试题内容
                        showQuestionView(quesEvaluationDetail!!)
                    }
                    // On failure the loading animation stays visible and the flag stays false.
                    override fun getQuesDetailFaile() {}
                })
            },500)
        }
    }
}
