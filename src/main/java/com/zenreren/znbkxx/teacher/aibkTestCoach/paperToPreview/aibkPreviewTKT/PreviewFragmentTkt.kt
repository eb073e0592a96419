/*
 * Shows one question of a previewed paper in a web view, together with its source, its
 * HVAL/DVAL/EXVAL figures and an audio-speed picker. For "S" questions it also shows an audio
 * player. showQuestionView builds one HTML string from the question body, every child prompt and
 * the analyses, then loads it into WvAsk. The page calls back through JSInterface when a blank or
 * image is tapped. A blank jump, whether from the page or from fragmentJumpToSortIndex, stores
 * childVpPosition and posts message 0 to handler. That message resolves jumpSortIndex and runs
 * showBlankView, which scrolls to, highlights and fills in the blanks. last_Y is shared between
 * the scroll listener and the jump animation so each animated scroll starts where the view
 * currently is.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewTKT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed.PlayerSpeedChoiceAdapter
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.DrawableCenterTextView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This fragment shows the single question at typeList[index_A].quesDetailList[index_B]. Both
 * indices must be in range.
 */
class PreviewFragmentTkt(private val activity: AppCompatActivity, val paperPreviewInfor: PaperPreviewInfor, val index_A:Int, val index_B: Int):KBaseFragment(), View.OnClickListener {

    /**
     * Index of the child to jump to. Writers set this before posting message 0, because the
     * handler reads it when the message runs.
     */
    var childVpPosition:Int = 0  //当前要跳转到的小题位置
    private var rootView: View? = null
    /**
     * Becomes true only in onPageFinished. Until then fragmentJumpToSortIndex just stores the
     * position, and the page-finished message performs the jump.
     */
    private var isAddView: Boolean = false //用于标记webView已经加载完出来
    /**
     * Target scroll offset in pixels, computed in showBlankView.
     */
    private var current_Y: Int = 0
    /**
     * Last known scroll offset in pixels, and the start point of the next animated jump.
     */
    private var last_Y: Int = 0
    /**
     * Screen density. It is set first in initView, before any page callback can need it to turn
     * page offsets into pixels.
     */
    private var scale = 0f //用于像素单位的转换
    /**
     * Created on first use, which is the first speed selection. NONE means no locking, so it must
     * only be touched from the main thread.
     */
    private val mViewModel: MarkViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MarkViewModel>()
    }

    /**
     * Sets up the static views and the speed picker, then builds the question page. The order
     * matters: scale and rootView are assigned before showQuestionView registers callbacks that
     * read them.
     */
    override fun initView(view: View?) {
        val resources = resources
        scale = resources.displayMetrics.density
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility=View.GONE//试题没有短文，先隐藏
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this) //音频播放和暂停的监听事件
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).visibility=View.GONE//试题没有短文，先隐藏
        rootView!!.findViewById<RelativeLayout>(R.id.RlPlayerSpeed).visibility=View.VISIBLE  //控制播放速度入口可见，调节播放速度
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility=View.GONE  //倍速选择列表默认隐藏
        // Places the up arrow at the parent's right edge with a 74dp right margin, replacing
        // whatever layout params the XML gave it.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0, 0, DensityUtils.dp2px(
                activity, 74f
            ), 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rootView!!.findViewById<ImageView>(R.id.IvArrowUp).layoutParams = layoutParams
        // Initial speed comes from the question model. The picker writes back into the same field,
        // so later reads see the latest choice.
        var playerSpeed = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).audioSpeed
        //音频播放速度
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).layoutManager = linearLayoutManager
        val playerSpeedChoiceAdapter = PlayerSpeedChoiceAdapter(activity, playerSpeed, index_A, index_B)
        playerSpeedChoiceAdapter.setClickListener(object : PlayerSpeedChoiceAdapter.OnClickListener {
            // Runs when a speed is picked. It updates the label, closes the list, restores the
            // "open" arrow icon and stores the speed in the model. It then persists the speed
            // through adjustAudioSpeedHelp for this paper and question.
            override fun onClick(playerSpeed_s: Double) {
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).text = "${playerSpeed_s}x"
                rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility=View.GONE
                // setCompoundDrawables does not size the drawable, so its bounds are set from its
                // intrinsic minimum size first.
                val drawable = getActivity_2().resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).setCompoundDrawables(null, null, drawable, null)

                paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B)
                    .audioSpeed = playerSpeed_s
                //保存调整后的音频播放速度
                var paperID = paperPreviewInfor.paperID
                var quesID = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).quesID

                adjustAudioSpeedHelp.adjustAudioSpeed(
                    getActivity_2(),
                    mViewModel,
                    playerSpeed_s,
                    paperID,
                    quesID,
                    paperPreviewInfor.layer,
                    paperPreviewInfor.setID
                )
            }
        })
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).adapter = playerSpeedChoiceAdapter
        rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).setText("${playerSpeed}x")
        // Toggles the speed list. The arrow icon is swapped so it always matches the list's new
        // visibility.
        rootView!!.findViewById<RelativeLayout>(R.id.RlBtnPlayerSpeed).setOnClickListener(object:
            View.OnClickListener{
            override fun onClick(v: View?) {
                if (rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility == View.VISIBLE) {
                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
                    val drawable = getActivity_2().resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).setCompoundDrawables(null, null, drawable, null) //左上右下
                } else {
                    rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.VISIBLE
                    val drawable = getActivity_2().resources.getDrawable(R.mipmap.aibk_icon_player_speed_close)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).setCompoundDrawables(null, null, drawable, null) //左上右下

                }
            }
        })

        showQuestionView()
    }

    /**
     * Builds and loads the question HTML and wires up the page callbacks. It must run after
     * rootView is set.
     */
    private fun showQuestionView() {

        var questionSource =
            paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B)
                .resource
        // An empty source hides the whole information strip. Otherwise the strip shows the source
        // and hides the score rate.
        if (questionSource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $questionSource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()

        var typeNo = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(
            index_B
        )
            .typeNo
        // Only "S" questions get the audio player and the per-child analyses. Every other typeNo
        // hides the player and gets one combined analysis at the end.
        if (typeNo.equals("S")) {
            var audioTime = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B)
                .quesAudio.timeLength

            // timeLength is treated as seconds and converted to milliseconds. Using UTC keeps the
            // local offset out of the result, so 95 shows as "01:35".
            var dateformat = SimpleDateFormat("mm:ss", Locale.CHINA)
            dateformat.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text =
                dateformat.format(audioTime * 1000)

            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
        } else {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        }

        var html = ""
        var question=paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).quesBody
        // Each child is added according to sortIndexType. Rank 0 adds "sortIndex. prompt". Rank 1
        // adds only the prompt. Any other rank adds nothing. The question body is put in front
        // once, when html is still empty. For example, body "Q" with rank-0 children 1 "a" and 2
        // "b" gives "Q<br>1. a<br>2. b". With an empty body the result is "1. a<br>2. b".
        if (typeNo.equals("S")) {
            for (index_C in 0 until paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.size) {
                var sortIndex =
                    (PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A,index_B, index_C)).itemList.get(0).sortIndex
                var childRank =  PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A,index_B, index_C).sortIndexType
                var childTitle =  PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A, index_B,index_C).childAsk
                if (childRank==0) {
                    if (question.isEmpty()) { //该题的题干为空
                        if (html.isEmpty()) {//第一次添加题干
                            html = "${sortIndex}. $childTitle${getHtmlAnalysisSingle(index_C)}"
                        } else {
                            html = "$html<br>${sortIndex}. $childTitle${getHtmlAnalysisSingle(index_C)}"
                        }
                    } else {//该题的题干不为空
                        html = "${if (html.isEmpty()) question else html}<br>${sortIndex}. $childTitle${getHtmlAnalysisSingle(index_C)}"
                    }
                }else if(childRank==1){
                    // When the body is empty and this is the first child, the result starts with
                    // "<br>".
                    html = "${if (html.isEmpty()) question else html}<br>${childTitle}${getHtmlAnalysisSingle(index_C)}"
                }
            }
        } else {
            for (index_C in 0 until paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.size) {
                var sortIndex = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,  index_A,index_B,index_C).itemList.get(0).sortIndex
                var childRank =  PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A, index_B,index_C).sortIndexType
                var childTitle =  PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A,index_B,index_C).childAsk
                if (childRank==0) {
                    if (question.isEmpty()) { //该题的题干为空
                        if (html.isEmpty()) {//第一次添加题干
                            html = "${sortIndex}. $childTitle"
                        } else {
                            html = "$html<br>${sortIndex}. $childTitle"
                        }
                    } else {//该题的题干不为空
                        html = "${if (html.isEmpty()) question else html}<br>${sortIndex}. $childTitle"
                    }
                }else if(childRank==1){
                    html = "${if (html.isEmpty()) question else html}<br>$childTitle"
                }

            }
            // Non-"S" questions get a single analysis block after all prompts, not one per child.
            html+=getHtmlAnalysisAll()
        }

        // Prefixes clickFunction so the page's handlers reach the JSInterface registered below
        // under "Android". It also strips the inline-block, height, alignment and indent rules
        // from blank spans, keeping only the underline and minimum width.
        var html_1 = html.replace("clickFunction", "Android.clickFunction").replace("style=\"display:inline-block;height:20px;text-align:center;text-indent:0;border-bottom:1px solid #333;min-width:70px;","style=\"border-bottom:1px solid #333;min-width:70px;")
        // The two branches differ only in the last flag, which is false when the HTML contains a
        // table.
        if (WebStyleUtils.hasTable(html_1)) {
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById(R.id.WvAsk),
                html_1,
                false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView!!.findViewById(R.id.WvAsk),
                html_1,
                true
            )
        }


        // The image URLs are taken from the final HTML, so they match what the page actually
        // shows.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(html_1)
            ), "Android"
        )

        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // Hides the loading overlay, wires image taps and marks the page ready. It then posts
            // message 0 after 100 ms, so the blank at the current childVpPosition is shown once
            // the page has laid out.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")
                    // t is kept as the start point for the next animated jump to a blank.
                    last_Y = t
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }
            })
    }


    //供网页JS调用的接口：点击填空位置或图片
    inner class JSInterface {
        var context: Context
        var imageUrls: Array<String>?

        constructor(context: Context, imageUrls: Array<String>?) {
            this.context = context
            this.imageUrls = imageUrls
        }

        @JavascriptInterface
        fun clickFunction(position: String) {
            getActivity_2().runOnUiThread(Runnable {
                childVpPosition =
                    PreviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPreviewInfor,position)
                handler.sendEmptyMessage(0)
            })
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val listImgs: MutableList<String> = ArrayList()
            listImgs.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(getActivity_2(), img)
        }
    }

    /**
     * Handles message 0 by turning childVpPosition back into an item sort index and then running
     * showBlankView. Returning false lets the Handler's own handleMessage run as well.
     */
    internal val handler = Handler(Handler.Callback {
        when(it.what) {
            0-> {
                jumpSortIndex = PreviewInforIndexHelp.ChildVpIndex_return_ItemSortIndex(paperPreviewInfor, index_A, index_B, childVpPosition)
                showBlankView()
            }
        }

        false
    })
    private var jumpSortIndex = ""

    /**
     * Centres the target blank and restyles every blank. evaluateJavascript is asynchronous, so
     * the highlight and answer calls in the loop are issued before the scroll callback runs.
     */
    private fun showBlankView() {
        var webViewHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("javascript:topHeight('blank$jumpSortIndex')",
            ValueCallback<String> {
                // The page returns the blank's top as a number in CSS pixels, which must parse as
                // an Int. Multiplying by density converts it to view pixels, and subtracting half
                // the view height centres the blank. For example, density 2, top 300 and height
                // 800 give 600 - 400 = 200.
                current_Y = (scale * it!!.toInt()).roundToInt() - webViewHeight / 2
                // Animates scrollY from the last known offset over 500 ms. The result is stored so
                // the next jump starts from here.
                ObjectAnimator.ofInt(rootView!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y).setDuration(500).start()
                last_Y = current_Y
            })

        //遍历所有空格，高亮跳转到的空格并显示答案
        for (i in 0 until paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.size) {
            var itemEvaLengith = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A, index_B,i).itemList.size
            for (j in 0 until itemEvaLengith) {
                var sortIndex =  PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A, index_B,i).itemList.get(j).itemSortIndex
                var item_A =  PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A, index_B,i).itemList.get(j).itemAnswer
                // The item answer is passed through ZenrerenMethod.getNewItemAnswer before being
                // written into the page.
                var item_B = ZenrerenMethod.getNewItemAnswer(item_A, true)
                if (sortIndex.equals(jumpSortIndex)) { //说明是跳转的题目索引
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank" + sortIndex + "','#ceebff','5px','0px solid #ffffff')")
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank" + sortIndex + "','#00000000','0px','1px solid #666666')")

                }
                showBlankItemAnswer(sortIndex, item_B)
            }
        }
    }

    /**
     * Writes the answer into the page element with id "blank" + sortIndex. The answer is shown in
     * green and padded with non-breaking spaces.
     */
    private fun showBlankItemAnswer(sortIndex: String, item_B: String) {
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:CalledByJavaCodeWithPara('blank" + sortIndex + "','<font color=\"#00b30d\">&nbsp&nbsp&nbsp&nbsp&nbsp" + item_B + "&nbsp&nbsp&nbsp&nbsp&nbsp</font>')")
    }

    /**
     * 更新难度区分度信息
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList.get(index_B)
                .HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList.get(index_B)
                .DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList.get(index_B)
                .EXVAL
    }


    /**
     * External jump entry point. Before the page has finished loading it only stores the position,
     * which onPageFinished then uses. Afterwards it posts the jump with a 100 ms delay.
     */
    fun fragmentJumpToSortIndex(itemSortIndex:String) {
        childVpPosition = PreviewInforIndexHelp.ItemSortIndex_return_ChildVpIndex(paperPreviewInfor,itemSortIndex)
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

    /**
     * Audio is paused whenever menu visibility changes, whether the fragment is being shown or
     * hidden.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    /**
     * Analysis block for one child, used only for "S" questions. An empty analysis is replaced by
     * the no-analysis string.
     */
    private fun getHtmlAnalysisSingle( index_C:Int):String {
        var childAnalysis = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A, index_B,index_C).childAnalysis
        if (childAnalysis.isEmpty()) {
            childAnalysis = activity.getString(R.string.aibk_no_analyze)
        }
        val analysis =
            "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div><div style=\"color:#666666;margin-left:10;margin-right:10;\">$childAnalysis</div>"
        return analysis
    }

    /**
     * Collects the analyses of all children into one block. Rank 0 contributes the child's
     * analysis. Rank 1 contributes each item's analysis, prefixed by its bold sortIndex. Other
     * ranks contribute nothing.
     */
    private fun getHtmlAnalysisAll():String {
        //加上所有答案的解析
        var isHasAnalysis = false
        var allAnalysis = ""
        for (index_C in 0 until paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.size) {
            var childRank =  PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A,index_B,index_C).sortIndexType
            if (childRank==0) {
                var childAnalysis = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C).childAnalysis
                if (childAnalysis.isEmpty()) {
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    isHasAnalysis = true
                }
                if (allAnalysis.isEmpty()) {
                    allAnalysis  = "$childAnalysis"
                } else {
                    allAnalysis  = "$allAnalysis<br>$childAnalysis"
                }
            } else if(childRank==1){
                for (i in 0 until (PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A, index_B,index_C).itemList.size)) {
                    var sortIndex =  PreviewInforIndexHelp.getChildListBean(paperPreviewInfor,index_A, index_B,index_C).itemList.get(i).sortIndex
                    var itemAnalysis = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A,index_B,index_C).itemList.get(i).itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        isHasAnalysis = true
                    }
                    if (allAnalysis.isEmpty()) {
                        allAnalysis = "<b>${sortIndex}. </b>$itemAnalysis"
                    } else {
                        allAnalysis = "${allAnalysis}<br><b>${sortIndex}. </b>$itemAnalysis"
                    }
                }
            }
        }
        // This is checked once after all children, so the placeholder alone is used only when no
        // child had real text. For example, an empty child A followed by child B with "x" gives
        // "placeholder<br>x".
        if (!isHasAnalysis && paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).childList.isNotEmpty()) {
            allAnalysis = activity.getString(R.string.aibk_no_analyze)
        }
        // When childList is empty, allAnalysis stays "" and only the heading shows.
        val analysis = "<div style=\"color:#00afff;margin-top:10\">【答案解析】 </div><div style=\"color:#666666;margin-left:10;margin-right:10;\">$allAnalysis</div>"
        return analysis
    }

    /**
     * Each tap on the play or pause button builds a new AudioPlayer from the question's audio
     * path.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvPlayOrPause -> {
                var url = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B)
                    .quesAudio.path
                audioPlayer = AudioPlayer(
                    activity,
                    rootView!!.findViewById(R.id.IvPlayOrPause),
                    rootView!!.findViewById(R.id.SeekBarProgress),
                    rootView!!.findViewById(R.id.TvAudioCurrentTime),
                    rootView!!.findViewById(R.id.TvAudioTotalTime),
                    url,
                    object : AudioPlayer.ParentAudioListener {
                        // Reapplies the stored speed, which may have been changed through the
                        // picker, to the current player.
                        override fun onStopChildAudioPlayer() {
                            var playerSpeed = paperPreviewInfor.typeList.get(index_A).quesDetailList.get(index_B).audioSpeed
                            audioPlayer!!.setPlaySpeed(playerSpeed.toFloat())//封装设置播放速度的方法
                        }
                    })
            }
        }
    }
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_tkt
    }

    /**
     * Returns the activity passed to the constructor, not the fragment's attached host. It is used
     * wherever callbacks need a context.
     */
    fun getActivity_2(): AppCompatActivity {
        return activity
    }

}
