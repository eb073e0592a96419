/*
 * Builds one question's answer analysis as a single HTML page inside the comp_audio view, and
 * attaches an audio player when the question type is "S". The page is assembled from the question
 * stem, each sub-question prompt and the analysis text. After the page loads, message 0 on the
 * handler turns childVpPosition into jumpSortIndex, scrolls to that blank, highlights it and
 * writes the student's answer and the correct answer into every blank. childVpPosition is set
 * either by a tap on a blank, reported through JSInterface, or by fragmentJumpToSortIndex; both
 * take the same handler path. Every path reads rootView, so initView must run first.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisTKT

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView

import kotlinx.android.synthetic.main.aibk_fragment_tkt.view.*

class NewAnalysisFragmentTkt(val activity: AppCompatActivity, val paperPerAnalysisInfor: PaperPerAnalysisInfor, val index_A: Int, val index_B: Int) : KBaseFragment(), View.OnClickListener {

    // Set once in initView. It is compared with the decoded bitmap width in showBlankItemAnswer,
    // and converted back to pixels in setScanAnswerListener.
    private var screenWidth: Int = 0   // 屏幕宽度（dp)
    // Empty until handler message 0 first runs. The one blank whose itemSortIndex equals this
    // string is highlighted and scrolled to.
    private var jumpSortIndex: String = ""   // 要跳转到的位置ItemSortIndex
    // Starts at 0, so the jump that follows page load uses position 0 unless a tap or
    // fragmentJumpToSortIndex has changed it.
    private var childVpPosition: Int = 0   // 答案解析 题目第二层视图VP位置
    // Becomes true the first time the fragment is visible. After that, setUserVisibleHint pauses
    // audio when the fragment is hidden.
    private var loadFinish = false  // 是否已显示过
    // Set in onPageFinished. Before that, fragmentJumpToSortIndex only stores childVpPosition, and
    // the jump posted by onPageFinished picks it up.
    private var isAddView = false  // 网页是否已经加载完毕
    // Guards setScanAnswerListener, so the touch listener is installed only once however many wide
    // images load.
    private var isBigImage: Boolean = false  // 是否已设置大图的触摸事件

    // Scroll offsets of the ask web view in pixels. last_Y is the start of the next scroll
    // animation and is updated both by user scrolling and at the end of each animation.
    private var current_Y: Int = 0
    private var last_Y: Int = 0
    // Display density, used to turn the dp offset returned by topHeight into pixels. At density
    // 2.0, an offset of 300 becomes 600 px.
    private var scale = 0f // dp 和像素转换

    // Kept from initView. Every method dereferences it with !!, so none may run before initView.
    private var rootView: View? = null // 根视图（fragment）

    // Only message 0 is handled. onPageFinished and fragmentJumpToSortIndex post it with a 100 ms
    // delay, and clickFunction posts it immediately.
    @SuppressLint("HandlerLeak")
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            // Recomputes the target blank from the latest childVpPosition, then redraws every
            // blank with only that one highlighted.
            0 -> {
                // 获取 位置ItemSortIndex
                jumpSortIndex = AnalysisInforIndexHelp.ChildVpIndex_return_ItemSortIndex(
                    paperPerAnalysisInfor, index_A, index_B, childVpPosition
                )
                showBlankView() // 滑动到小题（针对整页显示小题多个空的）
            }
        }
        false
    })


    // Layout that holds comp_audio, IncludeQuesInformationView and RlQuesAssessment, which the
    // rest of the class reads through rootView.
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_tkt
    }

    override fun initView(view: View?) {

        // Converts pixels to dp. For example, 1080 px at density 3 gives 360.
        screenWidth = DensityUtils.px2dp(activity, DensityUtils.getScreenWidth(activity))

        Log.e("getScreenWidthAA", "=========获取屏幕宽度============$screenWidth")
        val dm = resources.displayMetrics
        // Must be set here, before any topHeight callback multiplies by it.
        scale = dm.density

        // Stored before showQuestionView, which reads rootView throughout.
        rootView = view

        // Hidden by default. showQuestionView shows it again only for type "S".
        view!!.comp_audio.audioVisible(View.GONE) // 不显示文章和音频

        // 显示题干和题目来源
        showQuestionView()
    }

    /**
     * 显示题干和题目来源
     */
    private fun showQuestionView() {
        // 1、显示题目来源，没有来源则不显示IncludeQuesInformationView
        val quesSourceString = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource

        // With no source text the whole information panel is hidden. Otherwise the panel shows the
        // source with the "来源: " prefix, and the score-rate text is hidden.
        if (quesSourceString.isEmpty()) {
            rootView!!.IncludeQuesInformationView.visibility = View.GONE

        } else {
            rootView!!.IncludeQuesInformationView.visibility = View.VISIBLE

            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $quesSourceString"

            // 隐藏 题目班级得分率
            rootView!!.IncludeQuesInformationView.findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        //隐藏 班级得分率模块
        rootView!!.RlQuesAssessment.visibility = View.GONE

        //从题目详情中拿到题目类型
        val typeNo = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo

        // Only for type "S": the path, guidance and speed are passed to the component, and its
        // article part is hidden.
        if (typeNo == "S") {  // typeNo == "S" 时要显示音频

            rootView!!.comp_audio.audioVisible(View.VISIBLE)
            //音频路径
            val audioPath = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
            //音频播放速度
            val audioSpeed = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
            //引导语
            val audioGuide = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesGuidance

            rootView!!.comp_audio.setMediaPath(audioPath)
            rootView!!.comp_audio.setIntroduction(audioGuide)
            rootView!!.comp_audio.setPlaySpeed(audioSpeed.toFloat())
            rootView!!.comp_audio.articleVisible(View.GONE)

        } else {
            rootView!!.comp_audio.audioVisible(View.GONE)
        }


        // 3、题干
        var questionHtmlString = ""
        // A non-empty quesBody is emitted once, in front of the first sub-question only.
        val quesBody = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody

        // Type "S" places each child's analysis right after its own prompt. Other types get one
        // combined analysis at the end. Each child must have at least one item, because
        // itemList[0] is read.
        if (typeNo == "S") { // 每个子题后面加入该子题的答案解析

            for (i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {

                //小题序号
                val sortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, i).itemList[0].sortIndex
                //小题序号类型：0.子题下有问题，1.子题直接显示小题选项
                val sortIndexType = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, i).sortIndexType
                //小题问题（子题问题）
                val childAsk = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, i).childAsk

                // Example: quesBody empty, type-0 children numbered 1 and 2 give "1.
                // A<analysis><br>2. B<analysis>". With quesBody "Q" the result is "Q<br>1.
                // A…<br>2. B…". A child with any other sortIndexType adds nothing.
                if (sortIndexType == 0) { // 小题序号类型为 0.子题下有问题
                    if (quesBody.isEmpty()) {
                        if (questionHtmlString.isEmpty()) {
                            questionHtmlString = "$sortIndex. $childAsk" + getHtmlAnalysisSingle(i)
                        } else {
                            questionHtmlString += "<br>$sortIndex. $childAsk" + getHtmlAnalysisSingle(i)
                        }
                    } else {
                        // The body is chosen only while the accumulated string is still empty,
                        // which is true only for the first child appended.
                        questionHtmlString += (if (questionHtmlString.isEmpty()) quesBody else "") + "<br>$sortIndex. $childAsk" + getHtmlAnalysisSingle(i)
                    }
                } else if (sortIndexType == 1) {   // 小题序号类型为 1.子题直接显示小题选项
                    // Type-1 children show their prompt with no number in front.
                    questionHtmlString += (if (questionHtmlString.isEmpty()) quesBody else "") + "<br>$childAsk" + getHtmlAnalysisSingle(i)
                }
            }
        } else { // 所有子题后面统一加入答案解析

            // Same assembly as above, without per-child analysis.
            for (i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
                //小题序号
                val sortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, i).itemList[0].sortIndex
                //小题序号类型：0.子题下有问题，1.子题直接显示小题选项
                val sortIndexType = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, i).sortIndexType
                //小题问题（子题问题）
                val childAsk = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, i).childAsk

                if (sortIndexType == 0) { // 小题序号类型为 0.子题下有问题
                    if (quesBody.isEmpty()) {
                        if (questionHtmlString.isEmpty()) {
                            questionHtmlString = "$sortIndex. $childAsk"
                        } else {
                            questionHtmlString += "<br>$sortIndex. $childAsk"
                        }
                    } else {
                        questionHtmlString += (if (questionHtmlString.isEmpty()) quesBody else "") + "<br>$sortIndex. $childAsk"
                    }
                } else if (sortIndexType == 1) {   // 小题序号类型为 1.子题直接显示小题选项
                    questionHtmlString += (if (questionHtmlString.isEmpty()) quesBody else "") + "<br>$childAsk"
                }
            }
            // 显示答案解析
            questionHtmlString += getHtmlAnalysisAll()
        }

        // 加上js 的点击方法，方法所调用的方法在H5页面中
        if (questionHtmlString.contains("clickFunction")){
            // replace changes every occurrence, so page calls reach JSInterface, which is
            // registered under the name "Android" below.
            questionHtmlString = questionHtmlString.replace("clickFunction","Android.clickFunction")
        }

        //替换空的样式
        val nameSpace = "style=\"display:inline-block;height:20px;text-align:center;text-indent:0;border-bottom:1px solid #333;min-width:70px;"
        // Only an exact match of the longer inline style is replaced. The new style keeps the
        // underline and minimum width and drops the inline-block, height, centring and indent.
        val nameSpace2 = "style=\"border-bottom:1px solid #333;min-width:70px;"
        if (questionHtmlString.contains(nameSpace)) {
            questionHtmlString = questionHtmlString.replace(nameSpace, nameSpace2)
        }

        // setAsk is told false when WebStyleUtils.hasTable finds a table, and true otherwise.
        if (WebStyleUtils.hasTable(questionHtmlString)) {
            //含有表格
            rootView!!.comp_audio.setAsk(activity, questionHtmlString, false)
        }else{
            //内容不含表格
            rootView!!.comp_audio.setAsk(activity, questionHtmlString, true)
        }

        // The bridge name "Android" must match the prefix added above and the name given to
        // setWebImageClick.
        rootView!!.comp_audio.addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(questionHtmlString)), "Android"
        )

        //网页加载完毕后设置图片点击，并跳转到对应的空
        rootView!!.comp_audio.setWebClient(object : WebViewClient() {
            // Order: hook image taps, mark the page as loaded, then post the jump 100 ms later
            // rather than running it inside this callback.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                WebStyleUtils.setWebImageClick(view, "Android")

                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100) //利用handle延时发送消息
            }
        })

        // Only onScrollChanged changes state. It records the scroll top so the next animation
        // starts from wherever the user left the page.
        rootView!!.comp_audio.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
                // Overwritten again by showBlankView once its animation starts.
                last_Y = t
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }
        })
    }

    /**
     * 滑动到小题（针对整页显示小题多个空的）
     */
    private fun showBlankView() {
        // Read before the asynchronous call and used to centre the blank: half the view height is
        // subtracted from the blank's offset.
        val webViewHeight = rootView!!.comp_audio.getWvAskHeight()

        //滑动到对应的空
        rootView!!.comp_audio.evaluateJavascript("javascript:topHeight('blank$jumpSortIndex')", object : ValueCallback<String> {
            override fun onReceiveValue(s: String?) {
                // The page result arrives as JSON text. "null" maps to 0, and any other result
                // must be integer text. Example: "300" at scale 2 in an 800 px view gives
                // current_Y = 600 − 400 = 200, animated from last_Y to 200 over 500 ms.
                val dpY = if (s == "null") 0 else Integer.valueOf(s!!)
                /* 初始值*/
                current_Y = Math.round(dpY * scale) - webViewHeight/2
                /* 动画效果 */
                val objectAnim = ObjectAnimator.ofInt(rootView!!.comp_audio.getWvAsk(), "scrollY", *intArrayOf(last_Y, current_Y))
                objectAnim.setDuration(500).start()

                last_Y = current_Y
            }
        })

        // Walks every blank of every child. The answer list must mirror the detail list, with
        // childAnswerList[i].itemList[i2] present for each i and i2.
        for (i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {

            val sub = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, i)

            for (i2 in 0 until sub.itemList.size) {

                // 获取对应空的 选择状态
                val childAnswerListBean = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[i]
                val itemAnswerListBean = childAnswerListBean.itemList[i2]
                val itemState = itemAnswerListBean.state

                val itemSortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, i).itemList[i2].itemSortIndex

                // 获取标准答案字符串，并优化格式
                val standardAnswerStr = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, i).itemList[i2].itemAnswer

                // The formatted standard answer, placed into the page as returned.
                val rightAnswer = ZenrerenMethod.getNewItemAnswer(standardAnswerStr, true)

                // 获取学生答案字符串，并优化格式
                val imgUrl = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[i].itemList[i2].imagePath
                val theirAnswerStr = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[i].itemList[i2].stuAnswer
                // The student answer is HTML-encoded so markup shows as text, then formatted, then
                // escaped to sit inside the single-quoted JavaScript argument.
                val theirAnswer = toJsStringContent(ZenrerenMethod.getNewStuAnswer(TextUtils.htmlEncode(theirAnswerStr), true))
                //得分率（评卷信息）
                val scoreRate = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[i].itemList[i2].scoreRate

                val webViewBgColor: String // 背景颜色
                val webViewBgBorder: String // 背景边框

                // 跳转到 具体的某个空的时候，要改变背景颜色等信息
                if (itemSortIndex == jumpSortIndex) {
                    webViewBgColor = "#ceebff"
                    webViewBgBorder = "5px"
                    rootView!!.comp_audio.loadUrl("javascript:setBackGroundColor('blank$itemSortIndex','$webViewBgColor','$webViewBgBorder','0px solid #ffffff')")
                } else {
                    webViewBgColor = "#00000000"
                    webViewBgBorder = "0px"
                    rootView!!.comp_audio.loadUrl("javascript:setBackGroundColor('blank$itemSortIndex','$webViewBgColor','$webViewBgBorder','1px solid #666666')")
                }

                // Called for every blank, not only the highlighted one, so each redraw rewrites
                // all answers.
                showBlankItemAnswer(itemState,itemSortIndex, imgUrl,theirAnswer,rightAnswer,scoreRate)
            }
        }
    }

    /**
     * 显示整页显示小题某一个空的答案
     */
    private fun showBlankItemAnswer(state: Int,itemSortIndex: String, imgUrl: String,theirAnswer: String,rightAnswer: String,scoreRate: Double) {
        //得到学生的答案
        val shownAnswer = if (theirAnswer.isEmpty() && imgUrl.isEmpty()) "未填写" else theirAnswer
        // Any scoreRate below 1 counts as not full marks: 0.5 takes this branch, 1.0 the other. A
        // text answer is shown in the wrong-answer colour followed by the correct answer in
        // parentheses, and "未填写" appears when there is neither text nor an image.
        if (scoreRate < 1) { //不得满分,展示 错误答案和正确的答案   //对应的空 颜色（红色）
            if (imgUrl.isEmpty()) {
                rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','&nbsp&nbsp<font color=\"#ff0000\">$shownAnswer</font><font color=\"#00b30d\">($rightAnswer)</font>&nbsp&nbsp ')")
            } else { //图片

                // An image answer is fetched from serverWithBucket plus imgUrl. The blank is
                // filled only once the bitmap arrives, after the scroll and highlight have already
                // run.
                Glide.with(activity)
                    .asBitmap()
                    .load("${Ext.OBSINFO?.serverWithBucket}$imgUrl")
                    .into(object : SimpleTarget<Bitmap?>() {
                        // If the bitmap is wider than screenWidth, it goes into a horizontally
                        // scrollable div and the touch listener is installed. Otherwise it goes
                        // into a body element. Example: screenWidth 360 and a 1200-wide bitmap
                        // take the div path.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            val width = resource.width
                            val height = resource.height

                            Log.e("GlideAA", "==aa==得到===width====== $width")
                            Log.e("GlideAA", "==bb==得到===height===== $height")
                            // state only changes the image border: state 0 gets "#00000000", and
                            // any other state gets "#ff0000" in this branch.
                            if (state == 0){
                                if (width > screenWidth) {

                                    setScanAnswerListener()

                                    rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','" + "<div class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" + "<IMG hspace=2 src=" + Ext.OBSINFO?.serverWithBucket + imgUrl +
                                            " style = \"border:2px solid#00000000\" align=left|bottom width=" + width + "px>" + "</div>" + "<font color=\"#00b30d\">" + "(" + rightAnswer + ")</font>" + " ')")
                                } else { //屏幕宽度够
                                    rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','" + "<body class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" + "<IMG hspace=2 src=" + Ext.OBSINFO?.serverWithBucket + imgUrl +
                                            " style = \"border:2px solid#00000000\" align=left|bottom width=" + width + "px>" + "</body>" + "<font color=\"#00b30d\">" + "(" + rightAnswer + ")</font>" + " ')")

                                }
                            }else{

                                // Same layout as the state-0 case, but with the "#ff0000" border.
                                if (width > screenWidth) {

                                    setScanAnswerListener()

                                    rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','" + "<div class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" + "<IMG hspace=2 src=" + Ext.OBSINFO?.serverWithBucket + imgUrl +
                                            " style = \"border:2px solid#ff0000\" align=left|bottom width=" + width + "px>" + "</div>" + "<font color=\"#00b30d\">" + "(" + rightAnswer + ")</font>" + " ')")
                                } else { //屏幕宽度够
                                    rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','" + "<body class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" + "<IMG hspace=2 src=" + Ext.OBSINFO?.serverWithBucket + imgUrl +
                                            " style = \"border:2px solid#ff0000\" align=left|bottom width=" + width + "px>" + "</body>" + "<font color=\"#00b30d\">" + "(" + rightAnswer + ")</font>" + " ')")
                                }
                            }
                        }
                    })
            }
        } else { // 满分
            //显示学生答案

            if (imgUrl.isEmpty()) {
                //对应的空 颜色（绿色）
                rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">$theirAnswer</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")

            } else { //图片

                //放置一个请求获取网络图片
                Glide.with(activity)
                    .asBitmap()
                    .load("${Ext.OBSINFO?.serverWithBucket}$imgUrl")
                    .into(object : SimpleTarget<Bitmap?>() {
                        // Full-mark image answers use the same layout. A non-zero state gets the
                        // "#00b30d" border instead of "#ff0000".
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            val width = resource.width
                            val height = resource.height

                            Log.e("GlideAA", "==cc==得到===width====== $width")
                            Log.e("GlideAA", "==dd==得到===height===== $height")
                            // state 0 again keeps the "#00000000" border.
                            if (state == 0){
                                if (width > screenWidth) {

                                    setScanAnswerListener()

                                    rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','" + "<div class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" + "<IMG hspace=2 src=" + Ext.OBSINFO?.serverWithBucket + imgUrl +
                                            " style = \"border:2px solid#00000000\" align=left|bottom width=" + width + "px>" + "</div>" + "<font color=\"#00b30d\">" + "(" + rightAnswer + ")</font>" + " ')")
                                } else { //屏幕宽度够
                                    rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','" + "<body class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" + "<IMG hspace=2 src=" + Ext.OBSINFO?.serverWithBucket + imgUrl +
                                            " style = \"border:2px solid#00000000\" align=left|bottom width=" + width + "px>" + "</body>" + "<font color=\"#00b30d\">" + "(" + rightAnswer + ")</font>" + " ')")

                                }
                            }else{
                                // Wide image with non-zero state: scrollable div, touch listener
                                // and "#00b30d" border.
                                if (width > screenWidth) {

                                    setScanAnswerListener()

                                    rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','" + "<div class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" + "<IMG hspace=2 src=" + Ext.OBSINFO?.serverWithBucket + imgUrl +
                                            " style = \"border:2px solid#00b30d\" align=left|bottom width=" + width + "px>" + "</div>" + "<font color=\"#00b30d\">" + "(" + rightAnswer + ")</font>" + " ')")
                                } else { //屏幕宽度够
                                    rootView!!.comp_audio.loadUrl("javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','" + "<body class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" + "<IMG hspace=2 src=" + Ext.OBSINFO?.serverWithBucket + imgUrl +
                                            " style = \"border:2px solid#00b30d\" align=left|bottom width=" + width + "px>" + "</body>" + "<font color=\"#00b30d\">" + "(" + rightAnswer + ")</font>" + " ')")

                                }
                            }


                        }


                    })

            }
        }

    }

    /**
     * 供H5页面调用的接口
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /**
         * The page calls this from a background thread, so the work is moved to the UI thread
         * before fragment fields and the handler are touched. position is a blank's item sort
         * index, turned here into childVpPosition.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {//点击空，跳转到到对应的小题
            activity.runOnUiThread {
                childVpPosition = AnalysisInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPerAnalysisInfor, position)
                // The handler converts the position back into jumpSortIndex and redraws, which
                // scrolls to and highlights the tapped blank.
                handler.sendEmptyMessage(0)// 借助handler用起点击位置的索引
            }
        }

        /**
         * Opens the tapped image URL in a dialog. pos is only logged.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            //点击图片，显示大图
            val imgs = arrayListOf<String>()
            imgs.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(activity, img)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * 转义为单引号 JS 字符串中的内容
     */
    private fun toJsStringContent(text: String): String {
        // Sized to the input, since most characters are copied as they are. Example: He said
        // "it's" becomes He said \"it\'s\".
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '%' -> sb.append("\\u0025")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * 设置扫描答案的事件
     */
    private fun setScanAnswerListener() {
        // On ACTION_DOWN, a touch in the left or right third lets the parent intercept, and a
        // touch in the middle keeps the gesture for the web view. Example: 1080 px width with
        // dp2px giving 1080: x 1–358 and 721–1079 count as edges, and x 0 counts as middle.
        if (!isBigImage) {
            //触摸屏幕两侧时允许父控件拦截触摸事件，中间区域时禁止拦截
            val dm = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            rootView!!.comp_audio.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val x = event.x.toInt()
                        if (x > 0 && x < DensityUtils.dp2px(activity,screenWidth) / 3 - 1 || x > dm.widthPixels - DensityUtils.dp2px(activity,screenWidth) / 3 && x < dm.widthPixels) {
                            rootView!!.comp_audio.requestDisallowInterceptTouchEvent(false)
                        } else {
                            rootView!!.comp_audio.requestDisallowInterceptTouchEvent(true)
                        }

                    }
                    // Returning false leaves the web view to handle the touch normally.
                    return false
                }

            })
            // Set after installing, so later wide images skip this step.
            isBigImage = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the host pauses.
        rootView!!.comp_audio.pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player. rootView must still be set here.
        rootView!!.comp_audio.releaseMusic()
    }

    // The child's own analysis, or aibk_no_text when it is empty, under the 【答案解析】 heading.
    private fun getHtmlAnalysisSingle(index_C: Int): String {

        var childAnalysisString = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, index_C).childAnalysis
        if (childAnalysisString.isEmpty()) {
            childAnalysisString = activity.getString(R.string.aibk_no_text)
        }
        val analysisInfo = "【答案解析】 "
        return "<div style=\"color:#00afff;margin-top:10\">$analysisInfo</div><div style=\"color:#666666;margin-left:10;margin-right:10;\">$childAnalysisString</div>"
    }

    // itemNoAnalysis becomes true once any child or item has non-empty analysis text. If it stays
    // false, the whole body is replaced by a single aibk_no_text.
    private fun getHtmlAnalysisAll(): String {
        var analysisInformation = ""
        var itemNoAnalysis = false
        for (i in 0 until paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            val sortIndexType = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, i).sortIndexType

            // Type-0 children add their childAnalysis, separated by <br>.
            if (sortIndexType == 0) { // 小题序号类型为 0.子题下有问题

                var childAnalysis = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, i)
                    .childAnalysis

                if (childAnalysis.isEmpty()) {
                    childAnalysis = activity.getString(R.string.aibk_no_text)
                } else {
                    itemNoAnalysis = true
                }
                if (analysisInformation.isNotEmpty()) {
                    analysisInformation += "<br>$childAnalysis"
                } else {
                    analysisInformation = childAnalysis
                }
            } else if (sortIndexType == 1) {   // 小题序号类型为 1.子题直接显示小题选项
                // Type-1 children add one bold-numbered line per item. Example: items 3 and 4 with
                // analyses "x" and "" give "<b>3. </b>x<br><b>4. </b>" followed by the
                // aibk_no_text string.
                for (i2 in 0 until AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, i).itemList.size) {
                    val itemSortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, i)
                        .itemList[i2].sortIndex
                    var itemAnalysis = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor,index_A, index_B, i)
                        .itemList[i2].itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_text)
                    }else{
                        itemNoAnalysis = true
                    }
                    if (analysisInformation.isEmpty()) {
                        analysisInformation = "<b>$itemSortIndex. </b>$itemAnalysis"
                    } else {
                        analysisInformation = "$analysisInformation<br><b>$itemSortIndex. </b>$itemAnalysis"
                    }
                }
            }
        }
        //如果答案解析都没有，则显示无

        if (!itemNoAnalysis){
            // Replaces even the fallback texts added in the loop, leaving one aibk_no_text.
            analysisInformation = activity.getString(R.string.aibk_no_text)
        }


        val analysisInfo = "【答案解析】 "

        // Same wrapper markup as getHtmlAnalysisSingle, with the combined text.
        return "<div style=\"color:#00afff;margin-top:10\">$analysisInfo</div><div style=\"color:#666666;margin-left:10;margin-right:10;\">$analysisInformation</div>"
    }

    /**
     * 跳转到某个题目的某个小题
     *
     * @param itemSortIndex  要跳转到的小题序号
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // 试卷View 的第二层 ViewPager 位置
        childVpPosition = AnalysisInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPerAnalysisInfor, itemSortIndex)
        // 网页已加载完毕时手动刷新
        if (isAddView){
            // Only a loaded page is redrawn here. Before loading, the stored position waits for
            // the jump posted by onPageFinished.
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Records the first time the fragment is shown.
        if (isVisibleToUser) {
            loadFinish = true
        }
        // Pausing only after the first display keeps a hide that arrives before initView from
        // dereferencing rootView.
        if (!isVisibleToUser && loadFinish) { // 不可见时暂停音频播放
            rootView!!.comp_audio.pauseMusic()
        }
    }
}
