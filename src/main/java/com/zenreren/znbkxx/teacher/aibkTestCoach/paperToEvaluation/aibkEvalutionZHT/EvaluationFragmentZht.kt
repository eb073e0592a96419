/*
 * Shows one question, picked by index_A and index_B, as HTML in the WvAsk WebView above a VpAnswer
 * pager holding one child fragment per answer page. showQuestionView renders the HTML, wires the
 * "Android" JavaScript bridge and builds the pages. When the page finishes loading, a delayed
 * handler message syncs the pager and the child counter. For fill-in-blank questions it also
 * scrolls WvAsk to the selected blank, highlights it and writes every blank's answer into the
 * page. A blank tapped in the HTML or a call to fragmentJumpToSortIndex changes the selected
 * blank; jumpSortIndex, childVpPosition and lashY carry that state between the calls.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT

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
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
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
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import kotlinx.android.synthetic.main.aibk_fragment_model_splitlayout.view.*

@Suppress("DEPRECATION")
class EvaluationFragmentZht(
    val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(),View.OnClickListener {
    
    // Page index in VpAnswer, not a child index: one child can span several pages, so it is mapped
    // to and from child indexes through PaperEvaluationInforIndexHelp and childIndexToVpPosition.
    private var childVpPosition = 0//viewpager切换
    
    // Sort index of the selected blank, used to build the 'blank…' element id; while it is empty,
    // the handler fills it from the first child's first item.
    private var jumpSortIndex = ""//viewpager滑动切换-前往处滑动
    private var rootView: View? = null
    
    // Screen density, used to convert the CSS pixel offsets returned by JavaScript into view
    // pixels for scrollY.
    private var scale = 0f// dp02px

    // Last known scrollY of WvAsk, updated by the scroll listener and after each animation, so the
    // next scroll animation starts where the view actually is.
    private var lashY = 0
    private var currentY = 0

    // Set once the HTML has finished loading; until then fragmentJumpToSortIndex only stores state
    // and leaves the handler post to onPageFinished.
    private var isLayout = false

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }
    
    
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view
        //隐藏音频播放器
        rootView!!.RlAudioPlayer.visibility = View.GONE
        //隐藏原文
        rootView!!.RlArticleView.visibility = View.GONE
        showQuestionView()
    }
    
    
    private fun showQuestionView() {
        rootView!!.RlEvaluationButtonView.visibility = View.VISIBLE
        rootView!!.BtnEvaluationQues.setOnClickListener(this)
        
        ZenrerenMethod.addClickScale(rootView!!.BtnEvaluationQues)

        rootView!!.RlQuesAssessment.visibility = View.GONE
        //试题相关信息
        val quesBody = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody
        val resource = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        // INVISIBLE rather than GONE keeps the source label's space in the layout when there is no
        // source.
        if (resource.isEmpty()) {
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        } else {
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: ${resource}"
        }
        var scoreRate = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        // "--" marks a missing rate and stays bare; any other value gets a percent sign, e.g. "85"
        // becomes "85%".
        if (scoreRate != "--") {
            scoreRate = "$scoreRate%"
        }
        rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvScoreRate).text =
            "得分率: ${scoreRate}"
        // If the first child is a fill-in-blank (type 32), its childAsk holds the blanks, so it is
        // shown instead of quesBody and later receives the blank highlighting and answers.
        val html =
            if (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childAnswerType == 32) {
                val tempAsk = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childAsk
                tempAsk
            } else {
                quesBody
            }
        // Points the HTML's clickFunction calls at the bridge registered under the name "Android"
        // below, so a tapped blank reaches JSInterface.clickFunction.
        val newHtml = html.replace("clickFunction", "Android.clickFunction")
        if (WebStyleUtils.hasTable(newHtml)){
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.WvAsk, newHtml, false)
        }else{
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.WvAsk, newHtml, true)
        }
        
        // Image URLs found in the HTML are handed to the bridge as imageUrls.
        val listImg = WebStyleUtils.returnImageUrlsFromHtml(newHtml)
        //实例化addJavascriptInterface
        rootView!!.WvAsk.addJavascriptInterface(JSInterface(activity, listImg), "Android")
        rootView!!.WvAsk.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // After loading, the spinner is hidden and image taps are routed to the bridge;
                // message 0 then runs 100 ms later.
                rootView!!.RlWebLoading.visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isLayout = true
                handler.sendEmptyMessageDelayed(0,100)
            }
        }
        rootView!!.WvAsk.setOnScrollChangeListener(object :KWebView.OnScrollChangeListener{
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            // Keeps lashY current when the user scrolls by hand.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                lashY = t
                Log.e("KWvA", "=======oldt========"+oldt)
            }

        })

        // fragmentList outlives the view, so clearing it stops a rebuilt view from appending a
        // second set of pages.
        fragmentList.clear()
        // Types 1 and 2/4 give one page each, type 32 gives one page per item, and any other type
        // gives none; e.g. children [32 with 3 items, 1] give pages 0–2 for the blanks and page 3
        // for the choice child.
        for (i: Int in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            when (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, i).childAnswerType) {
                1 -> {
                    fragmentList.add(EvaluationFragmentParentXzt(activity, paperEvaluationInfor, index_A, index_B, i))
                }
                2, 4 -> {
                    fragmentList.add(EvaluationFragmentParentJdt(activity, paperEvaluationInfor, index_A, index_B, i))
                }
                32 -> {
                    for (j: Int in 0 until PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, i).itemList.size) {
                        fragmentList.add(EvaluationFragmentParentPpt(activity, paperEvaluationInfor, index_A, index_B, i, j))
                    }
                }
            }
        }
        val baseAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.VpAnswer.adapter = baseAdapter
        rootView!!.VpAnswer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Records the page so the counter text and later jumps use the page the user swiped
            // to.
            override fun onPageSelected(position: Int) {
                childVpPosition = position
                showChildVpInfor()
            }
        })
    }
    
    private fun showChildVpInfor() {
        // Turns the current page back into the index of the child that owns it.
        val childIndex = PaperEvaluationInforIndexHelp.ChildVpIndex_return_IndexC(paperEvaluationInfor, index_A, index_B, childVpPosition)
        when (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, childIndex).childAnswerType) {
            1 -> {
                rootView!!.TvChildAnswerCurrent.visibility = View.VISIBLE
            }
            2, 4 -> {
                rootView!!.TvChildAnswerCurrent.visibility = View.VISIBLE
            }
            32 -> {
                rootView!!.TvChildAnswerCurrent.visibility = View.VISIBLE
            }
        }
        val quesChildNum = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesChildNum
        // Total children and the 1-based current page are inserted into HTML string resources,
        // e.g. page 0 of 3 children shows 1 and 3.
        rootView!!.TvChildAnswerCount.text = Html.fromHtml(resources.getString(
            R.string.aibk_jdt_child_count, quesChildNum))
        rootView!!.TvChildAnswerCurrent.text = Html.fromHtml(resources.getString(
            R.string.aibk_current_child_vp, (childVpPosition + 1), quesChildNum))
    }
    
    //对于填空题更新界面
    internal fun showBlankView() {

        // Height is read before the asynchronous call; the callback centres the blank: top 400 CSS
        // px at density 2 gives 800, minus half of a 600 px view gives scrollY 500.
        var blankHeight = rootView!!.WvAsk.height
        rootView!!.WvAsk.evaluateJavascript("javascript:topHeight('blank${jumpSortIndex}')", object :ValueCallback<String>{
            override fun onReceiveValue(value: String?) {
                // The page's topHeight function must return an integer; the string is parsed
                // directly.
                var topHeight = value!!.toInt()
                topHeight = Math.round((topHeight * scale))
                currentY = topHeight - blankHeight / 2
                val objectAnimator = ObjectAnimator.ofInt(rootView!!.WvAsk, "scrollY", lashY, currentY)
                objectAnimator.setDuration(500).start()
                lashY = currentY
            }
        })

        // Only the first child's items are visited: the selected blank gets a light-blue
        // background with padding, every other blank is transparent with a grey border, and each
        // blank gets its answer filled in.
        for (position: Int in 0 until PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).itemList.size) {
            val sortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).itemList[position].sortIndex
            val itemAnswer = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).itemList[position].itemAnswer
            if (sortIndex.equals(jumpSortIndex)) {
                rootView!!.WvAsk.loadUrl("javascript:setBackGroundColor('blank${sortIndex}','#ceebff','5px','0px solid #ffffff')")
            } else {
                rootView!!.WvAsk.loadUrl("javascript:setBackGroundColor('blank${sortIndex}','#00000000','0px','1px solid #666666')")
            }
            showBlankItemAnswer(sortIndex, itemAnswer)
        }
    }
    // Writes one answer into the blank whose element id is 'blank' plus blankId.
    private fun showBlankItemAnswer(blankId:String,answer:String){
        // encode the answer as HTML text and escape it so it stays inside the single-quoted JS string
        val escapedAnswer = TextUtils.htmlEncode(answer)
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\r", "\\r")
            .replace("\n", "\\n")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
        // The answer is shown in green, padded with five non-breaking spaces on each side.
        val script = ("javascript:CalledByJavaCodeWithPara(" +
                "'blank${blankId}'," +
                "'&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${escapedAnswer}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")
        rootView!!.WvAsk.loadUrl(script)
        
    }
    
    //前往中
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // An item sort index is turned into its child index and then into that child's first page.
        // Only page 0, the first child when earlier children give pages, updates the selected
        // blank.
        childVpPosition = childIndexToVpPosition(PaperEvaluationInforIndexHelp.ItemSortIndex_return_IndexC(paperEvaluationInfor, itemSortIndex))
        if (childVpPosition == 0){
            jumpSortIndex = itemSortIndex
        }
        // Before the first load, the post in onPageFinished applies this new position instead.
        if (isLayout){
            handler.sendEmptyMessageDelayed(0,100)
        }
        
    }
    
    // Maps a child index to the first VpAnswer page of that child, using the page layout built in showQuestionView.
    private fun childIndexToVpPosition(childIndex: Int): Int {
        // Adds up the pages of all earlier children by the rule used to build the pager; e.g. [32
        // with 3 items, 1, 2] and childIndex 2 give 3 + 1 = 4.
        var position = 0
        for (i: Int in 0 until childIndex) {
            val child = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, i)
            position += when (child.childAnswerType) {
                1, 2, 4 -> 1
                32 -> child.itemList.size
                else -> 0
            }
        }
        return position
    }

    // Methods the page calls through window.Android; WebView runs them off the main thread, which
    // is why clickFunction moves its work onto the UI thread.
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position:String){
            activity.runOnUiThread {
                // A tapped blank becomes the selected one and is re-highlighted and scrolled to.
                jumpSortIndex = position
                childVpPosition = PaperEvaluationInforIndexHelp.ItemSortIndex_return_IndexC(paperEvaluationInfor, position)
                showBlankView()
            }
        }
        
        @JavascriptInterface
        fun openImage(img: String, pos: Int) { //点击图片事件
            // Opens the large-image dialog for the tapped image URL.
            val tempArray = ArrayList<String>()
            tempArray.add(img)
            //调起大图界面
            Log.e("openImage", "$pos========点击了图片=========" + img)
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }
    
    private val fragmentList = ArrayList<Fragment>()
    // Message 0 finishes a layout or jump: it falls back to the first item when no blank is
    // chosen, refreshes the counter, animates the pager to childVpPosition and, for a
    // fill-in-blank first child, redraws the blanks.
    private val handler = Handler(Handler.Callback { message ->
        when (message.what) {
            0 -> {
                // Relies on the first child having at least one item.
                if (jumpSortIndex.isEmpty()) jumpSortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).itemList[0].itemSortIndex
                showChildVpInfor()
                rootView!!.VpAnswer.setCurrentItem(childVpPosition, true)
                if (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childAnswerType == 32) {//填空题
                    showBlankView()
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        false
    })
    
    override fun onDestroyView() {
        // Drops pending delayed messages so none reaches rootView after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when(v.id){
                R.id.BtnEvaluationQues->{
                    // Opens the comment detail screen for the same question.
                    JumpActivityHelp.goToCommentDetailActivity(activity, paperEvaluationInfor, index_A, index_B)
                }
            }
        }
    }
}
