/*
 * Shows one question of a paper preview, the entry at typeList[index_A].quesDetailList[index_B],
 * as a question page in the WvAsk web view above a ViewPager that holds one
 * PreviewFragmentParentPpt per child. For typeNo "x" it also shows an audio bar, an article panel
 * and a speed chooser. initView wires the speed list and then calls showQuestionView, which loads
 * the HTML and builds the pager. When the page finishes loading, isAddView turns true and message
 * 0 goes to handler, which maps jumpSortIndex to a child, scrolls to and highlights that blank
 * through JavaScript, and moves the pager. Taps on blanks in the page (clickFunction through the
 * "Android" bridge), pager swipes and fragmentJumpToSortIndex all set jumpSortIndex and end in
 * showBlankView; isHandSelf stops a page change made by code from being handled as a swipe.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewPPT

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed.PlayerSpeedChoiceAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT.PreviewFragmentParentPpt
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.DrawableCenterTextView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * index_A and index_B are used directly as list indexes in every lookup, so they must be valid for
 * typeList and quesDetailList or the lookups throw. The speed picked in the chooser is written
 * back into the shared paperPreviewInfor object, not kept in this fragment.
 */
class PreviewFragmentPpt(
    @get:JvmName("getActivity_2") val paperActivity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {
    /**
     * Resolved lazily through Koin. It is used only as the argument passed to adjustAudioSpeedHelp
     * when the speed changes.
     */
    private val mViewModel by viewModel<MarkViewModel>()

    /**
     * Assigned in initView. Every method reads it with !!, so none of them may run before
     * initView.
     */
    var rootView: View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * Display density set in initView. showBlankView multiplies the page's offset by it, so an
     * offset of 400 at density 2.0 becomes 800 view pixels.
     */
    private var scale: Float = 0.0f
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density
        rootView = view

        // The article panel starts as GONE. The IBtnArticle handler tests for GONE to decide
        // between expand and collapse, so the delayed click for audio questions opens it.
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        //设置音频播放器
        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        //设置文章点击事件
        rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)
        //倍速播放器
        rootView!!.findViewById<RelativeLayout>(R.id.RlPlayerSpeed).visibility = View.VISIBLE
        // The speed list stays hidden until RlBtnPlayerSpeed is tapped.
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
        val playerSpeedParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The arrow is aligned to the parent's right edge, with a right margin of 74dp converted
        // to pixels.
        playerSpeedParams.setMargins(0, 0, DensityUtils.dp2px(paperActivity, 74f), 0)
        playerSpeedParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rootView!!.findViewById<ImageView>(R.id.IvArrowUp).layoutParams = playerSpeedParams
        // Stored speed of this question. It sets both the adapter's initial choice and the label
        // text.
        val defaultPlayerSpeed =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
        //倍速播放器
        val playerSpeedLayoutManager = LinearLayoutManager(paperActivity)
        playerSpeedLayoutManager.orientation = RecyclerView.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).layoutManager =
            playerSpeedLayoutManager
        val playerSpeedAdapter = PlayerSpeedChoiceAdapter(
            paperActivity,
            defaultPlayerSpeed, index_A, index_B
        )
        // On a choice, the label shows the value with "x" (1.5 becomes "1.5x"), the list closes,
        // and the arrow goes back to the open icon. The speed is then stored in the model and sent
        // with paperID, quesID, layer and setID.
        playerSpeedAdapter.setClickListener(object : PlayerSpeedChoiceAdapter.OnClickListener {
            override fun onClick(playerSpeed: Double) {
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).text =
                    playerSpeed.toString() + "x"
                rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
                val drawable =
                    paperActivity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                // setCompoundDrawables uses the drawable's bounds as given, so without setBounds
                // the icon would be drawn with empty bounds.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                    .setCompoundDrawables(null, null, drawable, null)
                //记录修改后的倍速,保存修改的速度
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed = playerSpeed
                //提交修改后的播放速度
                val paperID = paperPreviewInfor.paperID
                val quesID = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesID
                adjustAudioSpeedHelp.adjustAudioSpeed(paperActivity,mViewModel,playerSpeed,paperID,quesID,paperPreviewInfor.layer,paperPreviewInfor.setID)
            }
        })
        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).adapter = playerSpeedAdapter
        rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed).text =
            defaultPlayerSpeed.toString() + "x"
        rootView!!.findViewById<RelativeLayout>(R.id.RlBtnPlayerSpeed)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Toggles the list by its current visibility and swaps the arrow icon to
                    // match: close icon while open, open icon while hidden.
                    if (rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility == View.VISIBLE) {
                        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility = View.GONE
                        //图片控制
                        val drawable =
                            paperActivity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                            .setCompoundDrawables(null, null, drawable, null)
                    } else {
                        rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed).visibility =
                            View.VISIBLE
                        //图片控制
                        val drawable =
                            paperActivity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_close)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                            .setCompoundDrawables(null, null, drawable, null)
                    }
                }
            })
        //调用显示问题
        showQuestionView()
    }

    /**
     * Cleared before each refill so repeated calls to showQuestionView don't stack duplicate
     * pages.
     */
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Index of the child the pager is on, or the one handler is about to move it to.
     */
    var childIndex = 0

    private fun showQuestionView() {
        //显示来源

        var resource = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source hides the whole information block. Otherwise it shows "来源: " plus the
        // source and always hides the score-rate text.
        var quesSource = resource
        // The number of children, not a position. It bounds both the loop that appends asks and
        // the loop that creates pager pages.
        var childPosition =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        if (quesSource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: " + quesSource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        // Fills the three coefficient labels before the HTML is built.
        showEvaluationCoefficient()
        var quesBody = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // Appends each child's childAsk after the body in child order, so every child's blanks
        // live in one page and one scroll space.
        for (i in 0 until childPosition) {
            quesBody += PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, i).childAsk
        }
        // Rewrites inline handler calls so that they reach JSInterface.clickFunction, which is
        // registered under the name "Android".
        quesBody = quesBody.replace("clickFunction", "Android.clickFunction")
        // Only typeNo "x" gets the audio bar, the article view and the delayed article expansion.
        if (paperPreviewInfor.typeList[index_A].quesDetailList[index_B].typeNo == "x") {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
            //显示音频总时长
            val timeLength =
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength
            // timeLength is multiplied by 1000 and formatted as a UTC time, so the time zone adds
            // no offset: 95 shows as "01:35".
            val format = SimpleDateFormat("mm:ss", Locale.CHINA)
            format.timeZone = TimeZone.getTimeZone("UTC")
            rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text =
                format.format(timeLength * 1000)

            //显示文章内容
            var article =
                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            // An empty article is replaced by a fixed message. Otherwise the article is inserted
            // into the aibk_yes_article format string.
            if (article.isEmpty()) {
                article = paperActivity.getString(R.string.aibk_no_article)
            } else {
                article = paperActivity!!.resources.getString(R.string.aibk_yes_article, article)
            }
            // Audio questions pass false as the last flag for both the article and the question
            // body. Other questions pass false only when hasTable finds a table.
            WebStyleUtils.showWebViewCssStyle(
                paperActivity!!,
                rootView!!.findViewById<WebView>(R.id.WvArticle),
                article,
                false
            )
            WebStyleUtils.showWebViewCssStyle(paperActivity!!, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesBody, false)
            //延时展开文章
            Handler().postDelayed({
                rootView!!.findViewById<BamImageView>(R.id.IBtnArticle).performClick()
            }, 300)
        } else {
            rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
            if (WebStyleUtils.hasTable(quesBody)) {
                WebStyleUtils.showWebViewCssStyle(paperActivity!!, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesBody, false)
            } else {
                WebStyleUtils.showWebViewCssStyle(paperActivity!!, rootView!!.findViewById<KWebView>(R.id.WvAsk), quesBody, true)
            }

        }
        //添加webview 图片点击事件
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(paperActivity!!, WebStyleUtils.returnImageUrlsFromHtml(quesBody)), "Android"
        )
        // After the page loads, this hides the loading cover and attaches image click handling
        // under the same "Android" name. It then opens the gate for fragmentJumpToSortIndex and
        // posts the first jump 100 ms later.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")

                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }


        }

        // Only onScrollChanged affects state. It stores the new top in last_Y so that the next
        // animated scroll starts where the user left the page.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object :
            KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========" + oldt)

                last_Y = t
            }
        })

        //创建答案的fragment
        fragmentList.clear()
        // Page i shows child i, so pager positions match child indexes.
        for (i in 0 until childPosition) {
            fragmentList.add(
                PreviewFragmentParentPpt(
                    paperActivity,
                    paperPreviewInfor,
                    index_A,
                    index_B,
                    i
                )
            )
        }
        // childFragmentManager is used because these pages are nested inside this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList);
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Handles swipes only. It jumps to the first item of the selected child, which
                // requires that child's itemList to be non-empty, and runs showBlankView 500 ms
                // later.
                override fun onPageSelected(position: Int) {
                    if (isHandSelf) {
                        childIndex = position
                        showChildVpInfor()
                        jumpSortIndex = PreviewInforIndexHelp.getChildListBean(
                            paperPreviewInfor, index_A, index_B, childIndex
                        ).itemList[0].itemSortIndex
                        Handler().postDelayed({
                            showBlankView()
                        }, 500)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })


    }

    /**
     * Sets the same prompt and hides the counter whatever childIndex is.
     */
    fun showChildVpInfor() {
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = "从下面选项中挑合适的选项"
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
    }


    /**
     * last_Y is the start point of the next scroll animation. It is updated by user scrolls and by
     * the end of each animation.
     */
    private var last_Y = 0
    private var current_Y = 0
    /**
     * Sort index of the blank being targeted. An empty value means no target yet, and handler then
     * falls back to the first item of child 0.
     */
    var jumpSortIndex: String = ""
    /**
     * The scroll runs asynchronously in the evaluateJavascript callback. The highlight and answer
     * loops below run at once and do not wait for it.
     */
    fun showBlankView() {
        // Read before the script runs. Half of this height is used to centre the blank vertically.
        val webHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        //滚动到当前定位的空
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript(
            "javascript:topHeight('blank" + jumpSortIndex + "')"
        ) { s: String? ->
            val start_Y = s?.toIntOrNull() ?: return@evaluateJavascript
            // For example, an offset of 600 at scale 2.0 in an 800px-high view gives 1200 - 400 =
            // 800.
            current_Y = Math.round(start_Y * scale) - webHeight / 2 //目标位置*屏幕密度-WebView高度的一半

            // Animates the web view's scrollY from last_Y to the target over 500 ms, then records
            // the target as the new start.
            var currentAnim = ObjectAnimator.ofInt(
                rootView!!.findViewById<KWebView>(R.id.WvAsk),
                "scrollY",
                last_Y,
                current_Y
            )
            currentAnim.setDuration(500).start();
            last_Y = current_Y
        }

        //高亮当前定位的空，并显示每个空的答案
        for (i in 0 until paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            for (j in 0 until PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, i).itemList.size) {
                val itemKey =
                    PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, i).itemList[j].itemSortIndex
                val calAnswer =
                    PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, i).itemList[j].itemAnswer
                if (itemKey == jumpSortIndex) {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                        "javascript:setBackGroundColor('blank" + itemKey + "','#ceebff','5px'," + "'0px solid #ffffff')"
                    )
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                        "javascript:setBackGroundColor('blank" + itemKey + "','#00000000','0px','1px solid #666666')"
                    )
                }

                showBlankItemAnswer(itemKey, calAnswer)
            }
        }
    }

    //设置填空题答案
    private fun showBlankItemAnswer(itemKey: String, calAnswer: String) {

        // Passes the blank id and the answer wrapped in green font with five &nbsp on each side.
        // The answer is escaped so that it cannot end the single-quoted JS string early.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("CalledByJavaCodeWithPara('blank" + itemKey + "','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">" + escapeJsString(calAnswer) + "</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')", null)
    }

    /**
     * Backslashes are replaced first so the backslashes added by the later replacements are not
     * doubled. For example, it's becomes it\'s. U+2028 and U+2029 are escaped because they end a
     * line in JavaScript source.
     */
    private fun escapeJsString(s: String): String {
        return s.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
            .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
    }

    //难度，区分度 曝光度
    private fun showEvaluationCoefficient() {
        //显示难度，区分度 曝光度
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL

        // HVAL, DVAL and EXVAL are shown as given, with no formatting.
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL

        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * Stays false until the first onPageFinished. Until then fragmentJumpToSortIndex only stores
     * the target.
     */
    private var isAddView = false
    /**
     * Set to false for 100 ms around the handler's currentItem change. This keeps onPageSelected
     * from replacing the chosen blank with the child's first item.
     */
    private var isHandSelf = true
    //跳转到 jumpSortIndex 对应的空和子题
    val handler = Handler(object : Handler.Callback {
        // The order matters. First the empty-target fallback, then the child lookup from the sort
        // index, which overrides the 0 set in the fallback. Then the scroll and highlight, then
        // the prompt, and only then the pager move with isHandSelf cleared. It returns false, so
        // the Handler's own handleMessage also runs.
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 0) {
                if (jumpSortIndex.isEmpty()) {
                    childIndex = 0
                    jumpSortIndex = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, 0).itemList[0].itemSortIndex
                }
                childIndex = PreviewInforIndexHelp.SortIndex_return_IndexC(paperPreviewInfor, jumpSortIndex)
                showBlankView()
                showChildVpInfor()
                isHandSelf = false
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).currentItem = childIndex
               // Re-enables swipe handling 100 ms after the page change made by code.
               Handler().postDelayed({
                   isHandSelf = true
               },100)
            }
            return false
        }

    }
    )


    override fun onClick(v: View?) {
        when (v?.id) {
            // Each tap creates a new AudioPlayer from this question's audio path and the bar's
            // views, and assigns it to audioPlayer.
            R.id.IvPlayOrPause -> {
                val path = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
                //初始化音频播放器
                audioPlayer = AudioPlayer(paperActivity!!, rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause),
                    rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress),
                    rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime),
                    rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime), path,
                    object : AudioPlayer.ParentAudioListener {
                        // Applies the stored audioSpeed as a Float, so a speed picked in the
                        // chooser applies to this player.
                        override fun onStopChildAudioPlayer() {
                            //恢复当前设置的倍速
                            val audioSpeed =
                                paperPreviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                            audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                        }

                    }
                )
            }
            R.id.IBtnArticle -> {
                // The GONE check picks between expanding and collapsing, and the button icon
                // changes with it.
                if (rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility == View.GONE) {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView))
                } else {
                    rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView))
                }
            }
        }

    }

    /**
     * Called from outside to jump to a blank. If the page has not loaded yet, onPageFinished posts
     * the jump for the stored index instead.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        jumpSortIndex = itemSortIndex
        //网页加载完成后才发送跳转消息
        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }


    /**
     * An inner class, so its methods can reach the fragment's jumpSortIndex and handler.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        /**
         * Bridge methods run off the UI thread, so state is changed inside runOnUiThread. position
         * is the sort index of the tapped blank.
         */
        @JavascriptInterface
        fun clickFunction(position: String) {

            paperActivity.runOnUiThread {
                jumpSortIndex = position
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        /**
         * Opens img in the large-image dialog. pos is used only in the log message.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageStr = ArrayList<String>()
            imageStr.add(img)
            Log.e("openImage", "${pos}========点击了图片=========${img}")
            ShowDialogTools.showBigImageDialog(paperActivity!!, img)
        }
    }


    /**
     * Called when the menu is shown and when it is hidden, and pauseAudio runs in both cases.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }


}
