/*
 * Shows one question from a paper analysis as HTML in a KWebView: the question body, each child's
 * prompt, the answer analyses, and each student's answer injected into its blank. index_A selects
 * an entry in typeList and index_B selects a question in it. Type "S" questions also get an audio
 * bar and per-child analyses; other types get one merged analysis at the end. After the page
 * loads, message 0 on the handler runs showBlankView. That method scrolls to and highlights the
 * blank for childVpPosition, then fills every blank with the student's text or image answer.
 * JSInterface.clickFunction and fragmentJumpToSortIndex both set childVpPosition and then trigger
 * that same message, so focusing a blank always goes through one path.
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
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * activity supplies resources, strings, Glide and dialogs. paperPerAnalysisInfor holds both the
 * question tree (quesDetailList) and the parallel answer tree (quesAnswerList), and index_A and
 * index_B pick the single question this fragment shows.
 */
class AnalysisFragmentTkt(private val activity: AppCompatActivity, val paperPerAnalysisInfor: PaperPerAnalysisInfor, val index_A: Int, val index_B: Int) : KBaseFragment(), View.OnClickListener {

    /**
     * Scroll offset the next jump animation starts from; the scroll listener keeps it current
     * while the user scrolls, and each finished jump sets it to the jump's target.
     */
    private var last_Y: Int = 0
    /**
     * Target scrollY computed from the blank's position in the page.
     */
    private var current_Y: Int = 0
    /**
     * Item sort index of the blank to highlight; "blank" plus this value forms the DOM id used by
     * the page's JavaScript functions.
     */
    private var jumpSortIndex: String = ""
    /**
     * Returns the same activity passed to the constructor; JSInterface and the touch listener go
     * through it.
     */
    val activity_2: AppCompatActivity
        get() = activity
    /**
     * Message 0 is the only trigger for focusing a blank. It resolves jumpSortIndex from
     * childVpPosition at the moment the message runs, so the last position stored before handling
     * wins. Returning false lets the Handler's own handleMessage run too.
     */
    private val handler: Handler = Handler(Handler.Callback {

        if (it.what == 0) {

            jumpSortIndex = AnalysisInforIndexHelp.ChildVpIndex_return_ItemSortIndex(paperPerAnalysisInfor, index_A, index_B, childVpPosition)

            showBlankView()
        }
        false
    })
    /**
     * Child index chosen by a click in the page or by fragmentJumpToSortIndex; it stays 0 until
     * one of them sets it, so the first load focuses index 0.
     */
    private var childVpPosition: Int = 0
    private var rootView: View? = null

    /**
     * Screen density, used to turn the CSS pixel offsets returned by topHeight into view pixels;
     * at density 2.0 a value of 300 becomes 600.
     */
    private var scale: Float = 0f

    /**
     * Becomes true once the page has finished loading; before that, fragmentJumpToSortIndex only
     * stores the position and lets onPageFinished post the message.
     */
    private var isAddView: Boolean = false

    /**
     * Screen width in dp. The Glide callbacks compare it with bitmap widths, and the touch
     * listener converts it back to pixels.
     */
    private var screenWidth: Int = 0

    /**
     * Guards setScanAnswerListener so the touch listener is installed at most once, however many
     * wide images arrive.
     */
    private var isBigImage = false

    override fun createLayout(): Int = R.layout.aibk_fragment_model_tkt

    /**
     * rootView must be assigned before showQuestionView runs, because every lookup there
     * dereferences it with !!.
     */
    override fun initView(view: View) {

        // Converts the pixel width to dp; for example, 1080 px at density 3 gives 360.
        this.screenWidth = DensityUtils.px2dp(activity, DensityUtils.getScreenWidth(activity))

        Log.e("getScreenWidthAA", "=========获取屏幕宽度============$screenWidth")

        scale = resources.displayMetrics.density

        rootView = view

        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE

        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE

        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)

        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).visibility = View.GONE

        showQuestionView()
    }

    /**
     * Builds the whole question HTML in mQuesBody, loads it into WvAsk, registers the JavaScript
     * bridge, and sets up the load and scroll listeners that drive later jumps.
     */
    private fun showQuestionView() {

        // An empty resource hides the source header; otherwise the header shows it and the
        // score-rate text is hidden.
        val resource = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource

        if (resource.isEmpty()) {

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"

            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE

        val quesType = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].typeNo

        //题型为S时显示音频播放条
        if (quesType == "S") {

            // timeLength is treated as seconds and formatted as mm:ss. The UTC zone stops the
            // local offset from shifting the result, so 95 becomes 95000 ms and then "01:35".
            val duration = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength

            val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.CHINA)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text = simpleDateFormat.format(duration * 1000)

            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE

        } else {

            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        }

        // Children are joined with <br>. For sortIndexType 0, each child is prefixed by its first
        // item's sortIndex; quesBody, if not empty, goes in front of the first child only. With
        // quesBody "Read" and children 1 and 2, this gives "Read<br>1. A<br>2. B". Type 1 adds no
        // number, and with an empty quesBody its first entry starts with "<br>". Children of any
        // other type add nothing.
        var mQuesBody = ""

        val quesBody = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesBody

        // For "S", each child carries its own analysis block from getHtmlAnalysisSingle; the other
        // branch appends one merged block from getHtmlAnalysisAll after all children.
        if (quesType == "S") {

            val childSize = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size

            for (index_C in 0 until childSize) {

                // itemList[0] requires each child to have at least one item; that item's sortIndex
                // numbers the child.
                val sortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList[0].sortIndex

                val sortIndexType = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).sortIndexType

                val childAsk = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childAsk

                if (sortIndexType == 0) {

                    if (quesBody.isEmpty()) {

                        if (mQuesBody.isEmpty()) {

                            mQuesBody = "$sortIndex. $childAsk${getHtmlAnalysisSingle(index_C)}"
                        } else {

                            mQuesBody = "$mQuesBody<br>$sortIndex. $childAsk${getHtmlAnalysisSingle(index_C)}"
                        }
                    } else {

                        mQuesBody = "${if (mQuesBody.isEmpty()) quesBody else mQuesBody}<br>$sortIndex. $childAsk${getHtmlAnalysisSingle(index_C)}"
                    }

                } else if (sortIndexType == 1) {

                    mQuesBody = "${if (mQuesBody.isEmpty()) quesBody else mQuesBody}<br>$childAsk${getHtmlAnalysisSingle(index_C)}"
                }
            }

        } else {

            // Same joining rules as the "S" branch, without per-child analysis.
            val childSize = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size

            for (index_C in 0 until childSize) {

                val sortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList[0].sortIndex

                val sortIndexType = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).sortIndexType

                val childAsk = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childAsk

                if (sortIndexType == 0) {

                    if (quesBody.isEmpty()) {

                        if (mQuesBody.isEmpty()) {

                            mQuesBody = "$sortIndex. $childAsk"
                        } else {
                            mQuesBody = "$mQuesBody<br>$sortIndex. $childAsk"
                        }
                    } else {
                        mQuesBody = "${if (mQuesBody.isEmpty()) quesBody else mQuesBody}<br>$sortIndex. $childAsk"
                    }

                } else if (sortIndexType == 1) {

                    mQuesBody = "${if (mQuesBody.isEmpty()) quesBody else mQuesBody}<br>$childAsk"
                }
            }

            mQuesBody += getHtmlAnalysisAll()
        }

        // Rewrites inline clickFunction calls to Android.clickFunction so they reach the
        // JSInterface registered under "Android" below. The second replace drops the inline-block,
        // height and alignment styles from underlined blanks and keeps only the underline and
        // min-width. Both matches are case-sensitive.
        mQuesBody = mQuesBody.replace("clickFunction","Android.clickFunction",false)
                .replace("style=\"display:inline-block;height:20px;text-align:center;text-indent:0;border-bottom:1px solid #333;min-width:70px;", "style=\"border-bottom:1px solid #333;min-width:70px;",false)

        // The last argument passed to showWebViewCssStyle is false when the HTML contains a table
        // and true otherwise.
        if (WebStyleUtils.hasTable(mQuesBody)) {

            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), mQuesBody, false)
        } else {

            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), mQuesBody, true)
        }

        // The bridge name "Android" must match both the rewritten clickFunction calls and the name
        // passed to setWebImageClick.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(mQuesBody)), "Android")

        // After the first load: hide the loading view, wire image clicks, mark the page ready, and
        // post message 0 after 100 ms so that the stored childVpPosition is focused.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE

                WebStyleUtils.setWebImageClick(view, "Android")

                isAddView = true

                handler.sendEmptyMessageDelayed(0, 100)
            }
        })

        // Keeping last_Y equal to the user's scroll position makes the next jump animate from
        // where the page actually is. The top and end callbacks only log.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")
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

    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            // Switches to the UI thread before changing childVpPosition. position is an item sort
            // index, which ItemSortIndex_return_ChildVpIndex maps to a child index.
            activity_2.runOnUiThread {

                childVpPosition = AnalysisInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPerAnalysisInfor, position)
                handler.sendEmptyMessage(0)
            }
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {

            val imgList: ArrayList<String> = ArrayList()

            imgList.add(img)

            Log.e("openImage", "$pos========点击了图片=========$img")

            ShowDialogTools.showBigImageDialog(activity_2, img)
        }
    }

    /**
     * Two independent parts run here. The scroll part is asynchronous and finishes in the
     * evaluateJavascript callback. The loop below runs immediately and repaints every blank and
     * re-injects every answer, so image answers are fetched again by Glide on each jump.
     */
    private fun showBlankView() {

        //获取控件的高度
        val kWvHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height

        //根据DomId视图跳转

        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("javascript:topHeight('blank$jumpSortIndex')", object : ValueCallback<String> {
            // value is topHeight's result as a string, in CSS pixels. With value 400, scale 2.0
            // and a view height of 1200, current_Y is 800 - 600 = 200. The page then animates
            // scrollY from last_Y to 200 over 500 ms, and last_Y becomes 200.
            override fun onReceiveValue(value: String?) {

                val height = value!!.toInt()

                current_Y = Math.round(height * scale) - (kWvHeight / 2)

                val animator = ObjectAnimator.ofInt(rootView!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y)

                animator.setDuration(500).start()

                last_Y = current_Y
            }

        })

        // Only the blank whose itemSortIndex equals jumpSortIndex gets the light blue background
        // and padding. Every other blank is reset to a transparent background with a 1px grey
        // border, so at most one blank stays highlighted.
        val childSize = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size

        for (index_C in 0 until childSize) {

            val itemListSize = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList.size

            for (index_D in 0 until itemListSize) {

                // The answer tree is indexed with the same index_B, index_C and index_D as the
                // question tree, so both lists must have the same shape for these lookups to stay
                // in range.
                val state = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[index_C].itemList[index_D].state

                val sortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList[index_D].itemSortIndex

                val itemAnswer = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList[index_D].itemAnswer

                var new_itemAnswer = ZenrerenMethod.getNewItemAnswer(itemAnswer, true)

                var new_stuAnswer = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[index_C].itemList[index_D].stuAnswer

                // The student's text is escaped before it is embedded in a single-quoted
                // JavaScript string inside a javascript: URL.
                new_stuAnswer = ZenrerenMethod.getNewStuAnswer(encodeAnswerText(new_stuAnswer), true)

                val imagePath = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[index_C].itemList[index_D].imagePath

                val scoreRate = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[index_C].itemList[index_D].scoreRate
                if (sortIndex == jumpSortIndex) {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank$sortIndex','#ceebff','5px','0px solid #ffffff')")
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank$sortIndex','#00000000','0px','1px solid #666666')")
                }

                showBlankItemAnswer(state, sortIndex, imagePath, new_stuAnswer, new_itemAnswer, scoreRate)
            }
        }
    }

    /**
     * htmlEncode escapes the HTML-special characters, including both quote kinds. Backslash, %,
     * newline and carriage return then become numeric entities, because in a javascript: URL a %
     * would be read as a URL escape and raw line breaks or backslashes would alter the string
     * literal. For example, 50%\n becomes 50&#37;&#10;.
     */
    private fun encodeAnswerText(text: String): String {
        return TextUtils.htmlEncode(text)
                .replace("\\", "&#92;")
                .replace("%", "&#37;")
                .replace("\n", "&#10;")
                .replace("\r", "&#13;")
    }

    /**
     * Picks the markup for one blank. scoreRate decides between wrong and correct. imagePath
     * decides between text and an image loaded by Glide. For images, state 0 gives a transparent
     * border and any other state gives a red border (wrong) or a green border (correct). A bitmap
     * wider than screenWidth is wrapped in a horizontally scrolling div and turns on
     * setScanAnswerListener.
     */
    private fun showBlankItemAnswer(state: Int, sortIndex: String, imagePath: String, stuAnswer: String, itemAnswer: String, scoreRate: Double) {

        // The placeholder string replaces the answer only when both the text and the image are
        // empty. Only the wrong-answer text branch uses new_stuAnswer; the correct branch prints
        // stuAnswer as given.
        val new_stuAnswer: String = if ((stuAnswer.isEmpty()) && (imagePath.isEmpty())) {

            "未填写"
        } else {

            stuAnswer
        }

        // Any rate below 1 counts as wrong, so 0.5 takes this branch; only 1.0 or more reaches the
        // correct branch.
        if (scoreRate < 1) {//错误

            if (imagePath.isEmpty()) {

                // A wrong text answer shows in red, followed by the expected answer in green
                // parentheses.
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','&nbsp&nbsp<font color=\"#ff0000\">$new_stuAnswer</font><font color=\"#00b30d\">($itemAnswer)</font>&nbsp&nbsp ')")
            } else {

                // This callback runs after the image has loaded, possibly after later jumps; it
                // writes into whatever page WvAsk holds at that moment.
                Glide.with(activity).asBitmap().load(Ext.OBSINFO?.serverWithBucket + imagePath).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val sourceW = resource.width
                        val sourceH = resource.height

                        Log.e("GlideAA", "==aa==得到===width====== $sourceW")
                        Log.e("GlideAA", "==bb==得到===height===== $sourceH")

                        if (state == 0) {

                            // The bitmap width is in pixels but screenWidth is in dp. On a 1080 px
                            // screen at density 3, screenWidth is 360, so a 400 px image counts as
                            // wide.
                            if (sourceW > screenWidth) {

                                // Installs the touch split so that dragging across the middle of a
                                // wide image scrolls the image instead of the parent.
                                setScanAnswerListener()

                                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','" +
                                        "<div class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" +
                                        "<IMG hspace=2 src=${Ext.OBSINFO?.serverWithBucket}" +
                                        "$imagePath" +
                                        " style = \"border:2px solid#00000000\"" +
                                        " align=left|bottom width=${sourceW}px>" +
                                        "</div>" +
                                        "<font color=\"#00b30d\">($itemAnswer)</font>" +
                                        " ')")

                            } else {

                                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','" +
                                        "<body class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" +
                                        "<IMG hspace=2 src=${Ext.OBSINFO?.serverWithBucket}" +
                                        imagePath +
                                        " style = \"border:2px solid#00000000\"" +
                                        " align=left|bottom width=${sourceW}px>" +
                                        "</body>" +
                                        "<font color=\"#00b30d\">($itemAnswer)</font>" +
                                        " ')")
                            }
                        } else {

                            // For any state other than 0, the wrong branch draws a red border.
                            if (sourceW > screenWidth) {

                                setScanAnswerListener()

                                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','" +
                                        "<div class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" +
                                        "<IMG hspace=2 src=${Ext.OBSINFO?.serverWithBucket}" +
                                        "$imagePath" +
                                        " style = \"border:2px solid#ff0000\"" +
                                        " align=left|bottom width=${sourceW}px>" +
                                        "</div>" +
                                        "<font color=\"#00b30d\">($itemAnswer)</font>" +
                                        " ')")

                            } else {

                                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','" +
                                        "<body class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" +
                                        "<IMG hspace=2 src=${Ext.OBSINFO?.serverWithBucket}" +
                                        imagePath +
                                        " style = \"border:2px solid#ff0000\"" +
                                        " align=left|bottom width=${sourceW}px>" +
                                        "</body>" +
                                        "<font color=\"#00b30d\">($itemAnswer)</font>" +
                                        " ')")
                            }
                        }

                    }

                })

            }

        } else {//正确

            if (imagePath.isEmpty()) {

                // A correct text answer shows only the student's answer in green, padded with
                // spaces on both sides.
                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">$stuAnswer</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')")
            } else {

                // Same layout rules as the wrong branch; only the border colors differ.
                Glide.with(activity).asBitmap().load(Ext.OBSINFO?.serverWithBucket + imagePath).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                        val sourceW = resource.width
                        val sourceH = resource.height

                        Log.e("GlideAA", "==cc==得到===width====== $sourceW")
                        Log.e("GlideAA", "==dd==得到===height===== $sourceH")

                        if (state == 0) {

                            if (sourceW > screenWidth) {

                                setScanAnswerListener()

                                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','" +
                                        "<div class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" +
                                        "<IMG hspace=2 src=${Ext.OBSINFO?.serverWithBucket}" +
                                        "$imagePath" +
                                        " style = \"border:2px solid#00000000\"" +
                                        " align=left|bottom width=${sourceW}px>" +
                                        "</div>" +
                                        "<font color=\"#00b30d\">($itemAnswer)</font>" +
                                        " ')")

                            } else {

                                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','" +
                                        "<body class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" +
                                        "<IMG hspace=2 src=${Ext.OBSINFO?.serverWithBucket}" +
                                        imagePath +
                                        " style = \"border:2px solid#00000000\"" +
                                        " align=left|bottom width=${sourceW}px>" +
                                        "</body>" +
                                        "<font color=\"#00b30d\">($itemAnswer)</font>" +
                                        " ')")
                            }
                        } else {

                            // For any state other than 0, the correct branch draws a green border.
                            if (sourceW > screenWidth) {

                                setScanAnswerListener()

                                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','" +
                                        "<div class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" +
                                        "<IMG hspace=2 src=${Ext.OBSINFO?.serverWithBucket}" +
                                        "$imagePath" +
                                        " style = \"border:2px solid#00b30d\"" +
                                        " align=left|bottom width=${sourceW}px>" +
                                        "</div>" +
                                        "<font color=\"#00b30d\">($itemAnswer)</font>" +
                                        " ')")

                            } else {

                                rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank$sortIndex','" +
                                        "<body class=\"editor\" style=\"width:100%; overflow-x:scroll; text-indent: 0em \">" +
                                        "<IMG hspace=2 src=${Ext.OBSINFO?.serverWithBucket}" +
                                        imagePath +
                                        " style = \"border:2px solid#00b30d\"" +
                                        " align=left|bottom width=${sourceW}px>" +
                                        "</body>" +
                                        "<font color=\"#00b30d\">($itemAnswer)</font>" +
                                        " ')")
                            }
                        }

                    }

                })
            }

        }
    }

    /**
     * Wraps one child's analysis under the analysis header, using aibk_no_text when the analysis
     * is empty.
     */
    private fun getHtmlAnalysisSingle(index_C: Int): String {

        var childAnalysis = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childAnalysis

        if (childAnalysis.isEmpty()) {

            childAnalysis = activity.getString(R.string.aibk_no_text)
        }

        return "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div><div style=\"color:#666666;margin-left:10;margin-right:10;\">$childAnalysis</div>"
    }

    /**
     * Merges analyses for non-"S" questions. Type 0 children contribute their childAnalysis, and
     * type 1 children contribute each item's analysis after a bold sortIndex. mIsAnalysis records
     * whether any real text was found. If none was, the merged string is replaced by a single
     * aibk_no_text, so two empty children show one placeholder instead of two joined by <br>.
     */
    private fun getHtmlAnalysisAll(): String {

        var mQuesAnalysis = ""

        val childSize = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size

        var mIsAnalysis = false

        for (index_C in 0 until childSize) {

            val sortIndexType = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).sortIndexType

            if (sortIndexType == 0) {

                var childAnalysis = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childAnalysis

                if (childAnalysis.isEmpty()) {

                    childAnalysis = activity.getString(R.string.aibk_no_text)
                } else {

                    mIsAnalysis = true
                }

                if (mQuesAnalysis.isEmpty()) {
                    mQuesAnalysis = childAnalysis
                } else {

                    mQuesAnalysis += "<br>$childAnalysis"
                }

            } else if (sortIndexType == 1) {

                val itemListSize = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList.size

                for (index_D in 0 until itemListSize) {

                    val sortIndex = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList[index_D].sortIndex

                    var itemAnalysis = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).itemList[index_D].itemAnalysis

                    if (itemAnalysis.isEmpty()) {

                        itemAnalysis = activity.getString(R.string.aibk_no_text)
                    } else {

                        mIsAnalysis = true
                    }

                    if (mQuesAnalysis.isEmpty()) {

                        mQuesAnalysis = "<b>$sortIndex. </b>$itemAnalysis"
                    } else {

                        mQuesAnalysis += "<br><b>$sortIndex. </b>$itemAnalysis"
                    }
                }
            }

        }

        if (!mIsAnalysis) {

            mQuesAnalysis = activity.getString(R.string.aibk_no_text)
        }

        return "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div><div style=\"color:#666666;margin-left:10;margin-right:10;\">$mQuesAnalysis</div>"
    }

    /**
     * Each tap on the play button builds a new AudioPlayer around the same widgets and the
     * question's audio path, and stores it in audioPlayer.
     */
    override fun onClick(v: View?) {

        if (v?.id == R.id.IvPlayOrPause) {

            val path = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path

            val ivPlayOrPause = rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)

            val seekBarProgress = rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress)

            val tvAudioCurrentTime = rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime)

            val tvAudioTotalTime = rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)

            val parentAudioListener = object : AudioPlayer.ParentAudioListener {
                // audioSpeed is applied only when the player calls this listener back. The
                // callback dereferences audioPlayer, which is assigned right after this object is
                // created.
                override fun onStopChildAudioPlayer() {

                    val audioSpeed = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].audioSpeed

                    audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                }
            }
            audioPlayer = AudioPlayer(activity, ivPlayOrPause, seekBarProgress, tvAudioCurrentTime, tvAudioTotalTime, path, parentAudioListener)
        }
    }

    /**
     * Public entry for jumping to a blank by item sort index. If the page is not loaded yet, no
     * message is sent; the message posted from onPageFinished reads the stored childVpPosition, so
     * the jump still happens.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {

        childVpPosition = AnalysisInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPerAnalysisInfor, itemSortIndex)

        if (isAddView) {

            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * pauseAudio runs on every visibility change, whether the fragment is being shown or hidden.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        pauseAudio()
    }

    /**
     * On ACTION_DOWN, a touch in the outer thirds of the screen lets parents intercept the
     * gesture, while a touch in the middle keeps it in the web view for scrolling wide images.
     * With 1080 px and a third of 360, x from 1 to 358 or from 721 to 1079 frees the parent, and x
     * of 0 or from 359 to 720 keeps the gesture. Returning false still lets WebView handle the
     * touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setScanAnswerListener() {

        if (!isBigImage) {

            // These metrics give widthPixels for the right-hand edge test; they are read once,
            // when the listener is installed.
            val dm = DisplayMetrics()

            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)

            rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {

                    if (event.action == MotionEvent.ACTION_DOWN) {

                        //当屏幕检测到第一个触点按下之后就会触发到这个事件
                        val x = event.x.toInt()

                        if (((x in 1 until (DensityUtils.dp2px(activity_2, screenWidth) / 3 - 1)) || (x > dm.widthPixels - (DensityUtils.dp2px(activity_2, screenWidth) / 3) && x < dm.widthPixels))) {

                            rootView!!.findViewById<KWebView>(R.id.WvAsk).requestDisallowInterceptTouchEvent(false)

                        } else {

                            rootView!!.findViewById<KWebView>(R.id.WvAsk).requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    return false
                }
            })
            // Set after installation so later wide images skip this block.
            isBigImage = true
        }
    }

}
