/*
 * Shows one analysed question: its HTML stem goes in a WebView with numbered blanks, and its child
 * questions go in a ViewPager with one page each. A JS bridge named "Android" lets a tapped blank
 * move the pager and a tapped image open a large-image dialog. Page-load completion, pager
 * selection and outside jump requests all post messages to one Handler. The Handler works out the
 * current blank's sort index, scrolls the WebView to it, recolours every blank and fills in its
 * answers, then updates the child counters. isAddView holds back outside jumps until the page has
 * finished loading.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisWXXZ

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentParentXzt
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

/**
 * index_A selects the entry in typeList and index_B selects the question in quesDetailList; the
 * same index_B also reads quesAnswerList, so the two lists must stay aligned.
 */
class AnalysisFragmentWxxz(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment() {

    private var rootView: View? = null

    /**
     * Zero-based pager index shared by the JS bridge, the pager listener, fragmentJumpToSortIndex
     * and the Handler, which reads it to find the blank to highlight.
     */
    private var childVpPosition: Int = 0 //子item的序号

    /**
     * Last known scrollY of the stem WebView; the scroll listener and each finished jump update
     * it, so the next animation starts from the real position.
     */
    private var last_Y: Int = 0
    private var current_Y: Int = 0
    /**
     * Screen density, used to turn the offset returned by the page's topHeight into device pixels.
     */
    private var scale: Float = 0.toFloat()
    /**
     * Set only in onPageFinished; before that, fragmentJumpToSortIndex records the position
     * without posting a message.
     */
    private var isAddView: Boolean = false
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Stays empty until the Handler first sets it, and it must be set before showBlankView runs.
     */
    private var jumpSortIndex: String = ""//当前定位的空格序号

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * showQuestionView reads rootView, so rootView must be assigned first.
     */
    override fun initView(view: View?) {
        scale = this.getResources().getDisplayMetrics().density// 获取屏幕密度
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        showQuestionView()
    }

    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        /**
         * position is the sort index of a tapped blank; it is mapped to a pager index on the UI
         * thread, and a real page change then fires onPageSelected, which posts message 1.
         */
        @JavascriptInterface     //切不可遗漏
        fun clickFunction(position: String) {
            activity.runOnUiThread {
                childVpPosition =
                    AnalysisInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPerAnalysisInfor, position)
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition,true)
            }
        }

        /**
         * pos is only logged; the dialog gets the tapped image's URL.
         */
        @JavascriptInterface
        fun openImage(img: String, pos:Int) { //点击图片时回调的方法
            //必须是暴露的方法
            //img是被点击的图片的url（链接）
            var imgList:ArrayList<String> = ArrayList<String>()
            imgList.add(img)
            Log.e("openImage",""+pos+"========点击了图片========="+img)

            ShowDialogTools.showBigImageDialog(activity,img)
        }
    }

    /**
     * Builds the source label, the stem WebView with its bridge, client and scroll listener, and
     * the child pager.
     */
    private fun showQuestionView() {

        val qaSource = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the info panel; otherwise it shows the source label and hides
        // the score rate.
        if (qaSource.length == 0) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: $qaSource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        //隐藏掉原试卷分析界面的得分率显示
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        //准备题干
        val quesBodyContent = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody
            .replace("clickFunction", "Android.clickFunction", false)

        //展示题干
        if (WebStyleUtils.hasTable(quesBodyContent)) {
            // Inline clickFunction calls in the stem are rewritten to Android.clickFunction so
            // they reach the bridge; the last flag is false only when the HTML contains a table.
            WebStyleUtils.showWebViewCssStyle(
                activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesBodyContent,
                false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesBodyContent,
                true
            )
        }


        // Image URLs come from the same rewritten HTML that is displayed.
        val imageUrls = WebStyleUtils.returnImageUrlsFromHtml(quesBodyContent)
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(activity, imageUrls),
            "Android"
        ) //在网页中以Android为名注入JS接口对象
        // After loading, this hides the spinner, hooks image clicks to the bridge, opens the gate
        // for jumps and posts message 0 for the first highlight and pager position.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) { //webview内容加载完成
                super.onPageFinished(view, url)
                //webview加载完毕之后，其内部的标签就加载完毕了，此时才开始设置其相关属性
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessage(0)
            }
        }

        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            // Manual scrolls update last_Y, so the jump animation starts where the user left the
            // view.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                this@AnalysisFragmentWxxz.last_Y = t
            }
        })
        // Clearing first keeps a second call from adding duplicate pages; page i shows child
        // question i.
        fragmentList.clear()
        for (i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList.add(
                AnalysisFragmentParentXzt(
                    activity,
                    paperPerAnalysisInfor,
                    index_A,
                    index_B,
                    i
                )
            )
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        val fragmentAdapter = KBaseFragmentPagerAdapter(this.getChildFragmentManager()!!, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setAdapter(fragmentAdapter)
        //监听页面
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Message 1 recolours the blanks without setting the pager again, since the pager is
            // already on this page.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                handler.sendEmptyMessage(1)
            }
        })
    }

    /**
     * The current counter shows childVpPosition + 1; for example, index 2 of 5 children renders
     * with the numbers 3 and 5.
     */
    private fun showChildVpInfor() {
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(
                getResources().getString(
                    R.string.aibk_xzt_child_count,
                    paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
                )
            )

        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                getResources().getString(
                    R.string.aibk_current_child_vp,
                    childVpPosition + 1,
                    paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
                )
            )
    }

    private fun showBlankView() {
        //变色空格之前要先滑动webview
        val height = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        // The page's topHeight function is asked for the offset of the element with id "blank"
        // plus the sort index; the answer comes back asynchronously as a string.
        val jsCode = "javascript:topHeight('blank$jumpSortIndex')"
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript(jsCode,object:ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                // A null or non-integer result returns without scrolling. With value "300", scale
                // 2.0 and a height of 400, the target is 600 - 200 = 400, which puts the blank
                // mid-view.
                current_Y = Math.round((value?.toIntOrNull() ?: return)*scale) - (height/2)
                // Animates scrollY from last_Y to the target over 500 ms, then stores the target
                // as the new start point.
                val anim = ObjectAnimator.ofInt(
                    rootView!!.findViewById<KWebView>(R.id.WvAsk),
                    "scrollY",
                    last_Y, current_Y
                )
                anim.duration = 500
                anim.start()
                last_Y = current_Y
            }})
        // This loop runs at once, before the scroll callback arrives. For each child only
        // itemList[0] is used, with the correct answer from childList and the student answer from
        // quesAnswerList at the same index.
        for (i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            val sortIndex = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor,
                index_A,
                index_B,
                i
            ).itemList[0].sortIndex
            val itemAnswer = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor,
                index_A,
                index_B,
                i
            ).itemList[0].itemAnswer
            val stuAnswer = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[i].itemList[0].stuAnswer
            //变色命令之前要先滑动webview到空格出现的位置
            if (sortIndex == jumpSortIndex) {
                // The current blank gets a light-blue background and no border; all others get a
                // transparent background and a 1px grey border.
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:setBackGroundColor('blank" + sortIndex + "','#ceebff','5px'," +
                            "'0px solid #ffffff')"
                )
            } else {
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:setBackGroundColor('blank" + sortIndex + "','#00000000','0px'," +
                            "'1px solid #666666')"
                )
            }
            showBlankItemAnswer(sortIndex, stuAnswer,itemAnswer)
        }
    }


    /**
     * Backslashes are escaped first so the backslashes added for quotes and newlines are not
     * doubled; the text then stays inside a single-quoted JS string literal.
     */
    private fun escapeJs(s: String): String =
        s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * Answers are compared as exact strings, so any difference in case or spacing counts as wrong;
     * a match shows the correct answer in green with padding.
     */
    private fun showBlankItemAnswer(sortIndex:String,stuAnswer:String,itemAnswer:String) { //stuAnswer:该空的学生答案，itemAnswer:该空的正确答案
        if (itemAnswer == stuAnswer) {
            rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                "javascript:CalledByJavaCodeWithPara('blank" + sortIndex + "','<font " +
                        "color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp" + escapeJs(itemAnswer) + "&nbsp&nbsp&nbsp&nbsp&nbsp</font>')"
            )
        } else {
            // An empty student answer shows the red "no answer" text followed by the correct
            // answer in green parentheses.
            if (stuAnswer.length == 0) {
                val noStuAnswer = activity.getString(R.string.aibk_analysis_xz_no_stuanswer)
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                    "javascript:CalledByJavaCodeWithPara('blank" + sortIndex
                            + "','<font" + " color=\"#ff0000\">&nbsp&nbsp" + noStuAnswer + "</font><font color=\"#00b30d\">(" + escapeJs(itemAnswer) + ")&nbsp&nbsp</font>')"
                )
            } else {
                //学生答案作为纯文本写入网页，需转义
                val safeStuAnswer = TextUtils.htmlEncode(stuAnswer)
                    .replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r")
                // The student answer is HTML-encoded, which also turns quotes into entities, then
                // its backslashes and line breaks are escaped so it renders as plain text inside
                // the JS string.
                rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript(
                    "CalledByJavaCodeWithPara('blank" + sortIndex
                            + "','<font" + " color=\"#ff0000\">&nbsp&nbsp" + safeStuAnswer + "</font><font color=\"#00b30d\">(" + escapeJs(itemAnswer) + ")&nbsp&nbsp</font>')",
                    null
                )
            }
        }
    }

    /**
     * Before the page has loaded, only the position is stored, and the message 0 from
     * onPageFinished later uses it; after loading, message 0 is posted with a 100 ms delay.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        childVpPosition = AnalysisInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPerAnalysisInfor, itemSortIndex)
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Message 0 comes from page load or an outside jump and also moves the pager; message 1 comes
     * from the pager itself. Returning false passes the message on to Handler.handleMessage as
     * well.
     */
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            0 -> {
                jumpSortIndex = AnalysisInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                    paperPerAnalysisInfor,
                    index_A,
                    index_B,
                    childVpPosition
                )
                showBlankView()
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)
                showChildVpInfor()
            }
            1 -> {
                jumpSortIndex = AnalysisInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                    paperPerAnalysisInfor,
                    index_A,
                    index_B,
                    childVpPosition
                )
                showBlankView()
                showChildVpInfor()
            }
        }
        false
    })

    override fun onDestroyView() {
        // Pending messages, including a delayed jump, are dropped so none of them reads rootView
        // after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

}
