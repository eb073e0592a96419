/*
 * Shows one question of a test paper review, the entry typeList[index_A].quesDetailList[index_B],
 * as HTML in a KWebView, with a ViewPager holding one QuesReviewFragmentParentPpt page per child
 * question. The blanks in the page and the pager are kept in step through jumpSortIndex and
 * childIndex. A tap on a blank (JSInterface.clickFunction), a user swipe, or
 * fragmentJumpToSortIndex sets jumpSortIndex, and handler message 0 maps it to a child index,
 * highlights that blank, scrolls the web view to it and moves the pager. Questions with typeNo "x"
 * also get an audio player, an article panel and a speed picker, whose choice is written back into
 * the shared question data and passed to adjustAudioSpeedHelp.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewPPT

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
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
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.adjustAudioSpeedHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPlayerSpeed.PlayerSpeedChoiceAdapter
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentParentPpt
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.DrawableCenterTextView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every method reads the same question entry through index_A and index_B, and the speed picker
 * writes audioSpeed back into the testPaperReviewInfor object passed in, so holders of that object
 * see the change.
 */
class QuesReviewFragmentPpt(
    private val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {


    /**
     * Resolved through Koin's viewModel delegate and used only when a new audio speed is handed to
     * adjustAudioSpeedHelp.
     */
    private val mViewModel: MarkViewModel by viewModel()

    /**
     * Set in initView; every later method dereferences it with !!, so none of them may run before
     * initView.
     */
    var rootView: View? = null
    /**
     * Becomes true once the question page has finished loading. Before that,
     * fragmentJumpToSortIndex only stores the index, and the jump posted from onPageFinished picks
     * it up.
     */
    private var isAddView = false

    /**
     * Display density, used to turn the offset returned by the page's topHeight function into view
     * pixels before scrolling.
     */
    private var scale: Float = 0.0f

    /**
     * 当前内容的滚动高度
     */
    private var current_Y = 0
    /**
     * Scroll position the next animated scroll starts from; both the user's scrolling and the end
     * of each animation update it.
     */
    private var last_Y = 0

    /**
     * One page per child question in childList order, so a pager position equals a child index.
     */
    private val fragmentList = mutableListOf<Fragment>()

    //rightWebView 滚动到点击的 index
    var childIndex = 0

    //跳转分题的排序排序号
    var jumpSortIndex = ""

    /**
     * True while page changes come from the user. The handler clears it for 100 ms while it sets
     * currentItem, so onPageSelected does not reset jumpSortIndex to that child's first blank.
     */
    var isHandSelf = true

    /**
     * Returns the activity given to the constructor rather than Fragment.getActivity(); the JS
     * interface and the listeners use it.
     */
    fun getActivity_2() = activity

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * scale and rootView must be set first because everything below and in showQuestionView reads
     * them; the question page is built last, after the audio and speed controls are wired.
     */
    override fun initView(view: View?) {
        scale = resources.displayMetrics.density

        rootView = view

        // Starts hidden; IBtnArticle decides whether to expand or collapse by checking for GONE.
        val initialRlArticleView = rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
        initialRlArticleView.visibility = View.GONE

        val initialIvPlayOrPause = rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)
        initialIvPlayOrPause.setOnClickListener(this)

        val initialIBtnArticle = rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
        initialIBtnArticle.setOnClickListener(this)

        val initialRlPlayerSpeed = rootView!!.findViewById<RelativeLayout>(R.id.RlPlayerSpeed)
        initialRlPlayerSpeed.visibility = View.VISIBLE

        // The speed list starts closed and is toggled by RlBtnPlayerSpeed or closed by picking a
        // speed.
        val initialRvPlayerSpeed = rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
        initialRvPlayerSpeed.visibility = View.GONE


        //接口返回的音频倍速
        val audioSpeed = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, DensityUtils.dp2px(activity, 74f), 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        val IvArrowUp = rootView!!.findViewById<ImageView>(R.id.IvArrowUp)
        IvArrowUp.layoutParams = params

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val RvPlayerSpeed = rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
        RvPlayerSpeed.layoutManager = layoutManager

        // The adapter gets the current speed and the question indexes, and reports the picked
        // speed to playerSpeedChoiceAdapterOnClick.
        val playerSpeedChoiceAdapter = PlayerSpeedChoiceAdapter(activity, audioSpeed, index_A, index_B)
        playerSpeedChoiceAdapter.setClickListener(playerSpeedChoiceAdapterOnClick)
        val RvPlayerSpeed1 = rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
        RvPlayerSpeed1.adapter = playerSpeedChoiceAdapter

        val TvPlayerSpeed = rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
        TvPlayerSpeed.text = "${audioSpeed}x"

        val RlBtnPlayerSpeed = rootView!!.findViewById<RelativeLayout>(R.id.RlBtnPlayerSpeed)
        RlBtnPlayerSpeed.setOnClickListener(RlBtnPlayerSpeedOnClick)

        showQuestionView()
    }

    /**
     * Builds the question HTML, loads it into WvAsk, hooks the JS bridge, the load and scroll
     * callbacks, and fills the pager with one page per child.
     */
    private fun showQuestionView() {
        val resource = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole information box; otherwise the source is shown and the
        // score rate is always hidden.
        if (resource.isEmpty()) {
            val IncludeQuesInformationView = rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
            IncludeQuesInformationView.visibility = View.GONE
        } else {
            val IncludeQuesInformationView = rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
            IncludeQuesInformationView.visibility = View.VISIBLE

            val TvSourceFrom = rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom)
            TvSourceFrom.text = "来源: $resource"

            val TvScoreRate = rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate)
            TvScoreRate.visibility = View.GONE
        }


        showEvaluationCoefficient()

        // Each child's childAsk is appended in order, so a question with three children yields
        // body + ask1 + ask2 + ask3 in one page, and all blanks live in one web view.
        var quesBody = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesBody
        //如果该题存在子题 quesBody + childBody
        val childCount = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (i in 0 until childCount) {
            quesBody += QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, i).childAsk
        }
        var url = quesBody
        // Rewrites every occurrence of the text, so calls in the HTML reach JSInterface, which is
        // registered under the name "Android" below.
        url = url.replace("clickFunction", "Android.clickFunction")

        if (testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].typeNo == "x") {
            val initialRlAudioPlayer = rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer)
            initialRlAudioPlayer.visibility = View.VISIBLE

            //音频总时长
            val length = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength
            // UTC keeps the device time zone from shifting the value. Minutes wrap within the
            // hour: 125 s shows "02:05", and 3725 s also shows "02:05".
            val sdf = SimpleDateFormat("mm:ss", Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val TvAudioTotalTime = rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)
            TvAudioTotalTime.text = sdf.format(length * 1000)

            val article = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
            // With no article the fixed no-article string is used; otherwise the article is
            // formatted into the aibk_yes_article string.
            val text: String = if (article.isEmpty()) activity.getString(R.string.aibk_no_article)
            else activity.resources.getString(R.string.aibk_yes_article, article)
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<WebView>(R.id.WvArticle), text, false)
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), url, false)
        } else {
            val initialRlAudioPlayer = rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer)
            initialRlAudioPlayer.visibility = View.GONE

            // The last argument is false when the HTML contains a table and true otherwise; the
            // audio branch always passes false.
            if (WebStyleUtils.hasTable(url)){
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), url, false)
            }else{
                WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), url, true)
            }
        }


        // The image URLs found in the HTML are handed to the JS interface that the page reaches as
        // "Android".
        val imageUrls = WebStyleUtils.returnImageUrlsFromHtml(url)
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(JSInterface(activity, imageUrls), "Android")
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // When loading ends, the spinner is hidden, image click handlers are attached, and
            // message 0 is posted after 100 ms. With no stored index, that message jumps to the
            // first blank of the first child.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                val initialRlWebLoading = rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading)
                initialRlWebLoading.visibility = View.GONE

                // html加载完成之后，添加监听图片的点击js函数
                WebStyleUtils.setWebImageClick(view, "Android")

                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }


        // Only the scroll offset matters here: recording t keeps the next animated scroll starting
        // from where the user left the page.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA", "=======oldt========$oldt")

                last_Y = t
            }
        })

        // Cleared first so that calling this again does not duplicate pages.
        fragmentList.clear()
        //生成所以小题的 vp fragment
        for (i in 0 until childCount) {
            fragmentList.add(QuesReviewFragmentParentPpt(activity, testPaperReviewInfor, index_A, index_B, i))
        }
        val mAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        val VpAnswer = rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
        VpAnswer.adapter = mAdapter

        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // On a user swipe, the selected child's first item becomes the jump target, so every
            // child needs at least one item. The scroll and highlight follow 500 ms later.
            override fun onPageSelected(position: Int) {
                if (isHandSelf) {
                    childIndex = position
                    showChildVpInfor()

                    jumpSortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, childIndex).itemList[0].itemSortIndex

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
     * Sets a fixed prompt and hides the current-answer counter; the result does not depend on
     * childIndex.
     */
    fun showChildVpInfor() {
        val TvChildAnswerCount = rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount)
        TvChildAnswerCount.text = "从下面选项中挑合适的选项"

        val TvChildAnswerCurrent = rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent)
        TvChildAnswerCurrent.visibility = View.GONE
    }

    /**
     * Copies the three values from the question entry into the text views unchanged.
     */
    private fun showEvaluationCoefficient() {
        val TvNanDu = rootView!!.findViewById<TextView>(R.id.TvNanDu)
        TvNanDu.text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL

        val TvQuFenDu = rootView!!.findViewById<TextView>(R.id.TvQuFenDu)
        TvQuFenDu.text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL

        val TvBaoGuangDu = rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu)
        TvBaoGuangDu.text = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * Each tap on IvPlayOrPause builds an AudioPlayer around the player views and the question's
     * audio path. When the player calls onStopChildAudioPlayer, the question's stored audioSpeed
     * is applied again, so the last picked speed is used.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvPlayOrPause -> {
                val quesAudioPath = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
                val IvPlayOrPause = rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause)
                val SeekBarProgress = rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress)
                val TvAudioCurrentTime = rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime)
                val TvAudioTotalTime = rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime)

                audioPlayer = AudioPlayer(activity, IvPlayOrPause, SeekBarProgress, TvAudioCurrentTime, TvAudioTotalTime, quesAudioPath, object : AudioPlayer.ParentAudioListener {
                    override fun onStopChildAudioPlayer() {
                        val audioSpeed = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                        audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                    }
                })
            }
            // The icon is swapped to match the direction before ZenrerenAnim expands or collapses
            // the panel.
            R.id.IBtnArticle -> {

                val RlArticleView = rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
                if (RlArticleView.visibility == View.GONE) {
                    val IBtnArticle = rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
                    IBtnArticle.setImageResource(R.mipmap.aibk_audioplayer_article_close)

                    val RlArticleView = rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
                    ZenrerenAnim.expand(RlArticleView)
                } else {
                    val IBtnArticle = rootView!!.findViewById<BamImageView>(R.id.IBtnArticle)
                    IBtnArticle.setImageResource(R.mipmap.aibk_audioplayer_article_open)

                    val RlArticleView = rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
                    ZenrerenAnim.collapse(RlArticleView)
                }
            }
        }
    }

    /**
     * Toggles the speed list and swaps the arrow icon to match. setBounds is required because
     * setCompoundDrawables draws with the bounds already set on the drawable.
     */
    private val RlBtnPlayerSpeedOnClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val RvPlayerSpeed = rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
            if (RvPlayerSpeed.visibility == View.VISIBLE) {
                val RvPlayerSpeed = rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                RvPlayerSpeed.visibility = View.GONE

                val drawable: Drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val TvPlayerSpeed = rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                TvPlayerSpeed.setCompoundDrawables(null, null, drawable, null)
            } else {
                val RvPlayerSpeed1 = rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
                RvPlayerSpeed1.visibility = View.VISIBLE

                val drawable: Drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_close)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val TvPlayerSpeed = rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
                TvPlayerSpeed.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    /**
     * Updates the label, closes the list, restores the open icon and stores the speed in the
     * shared question data before handing it, with paper ID, question ID, layer and setID, to
     * adjustAudioSpeedHelp.
     */
    private val playerSpeedChoiceAdapterOnClick: PlayerSpeedChoiceAdapter.OnClickListener = object : PlayerSpeedChoiceAdapter.OnClickListener {
        override fun onClick(playerSpeed: Double) {
            val TvPlayerSpeed = rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
            TvPlayerSpeed.text = "${playerSpeed}x"

            val RvPlayerSpeed = rootView!!.findViewById<RecyclerView>(R.id.RvPlayerSpeed)
            RvPlayerSpeed.visibility = View.GONE

            val drawable: Drawable = activity.resources.getDrawable(R.mipmap.aibk_icon_player_speed_open)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val TvPlayerSpeed1 = rootView!!.findViewById<DrawableCenterTextView>(R.id.TvPlayerSpeed)
            TvPlayerSpeed1.setCompoundDrawables(null, null, drawable, null)

            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].audioSpeed = playerSpeed

            val paperID = testPaperReviewInfor.paperID
            val quesID = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].quesID

            adjustAudioSpeedHelp.adjustAudioSpeed(getActivity_2(), mViewModel, playerSpeed, paperID, quesID, testPaperReviewInfor.layer,
                testPaperReviewInfor.setID)
        }
    }

    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            getActivity_2().runOnUiThread {
                jumpSortIndex = position

                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val data = ArrayList<String>()
            data.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")

            ShowDialogTools.showBigImageDialog(getActivity_2(), img)
        }
    }

    /**
     * Message 0 performs a jump to jumpSortIndex. An empty value falls back to the first item of
     * the first child. The index is then mapped to a child index by SortIndex_return_IndexC, the
     * blanks and prompt are refreshed, and the pager is moved. Every sender delays the message by
     * 100 ms.
     */
    val handler: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            if (jumpSortIndex.isEmpty()) {
                childIndex = 0
                jumpSortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, childIndex).itemList[0].itemSortIndex
            }

            childIndex = QuesReviewInforIndexHelp.SortIndex_return_IndexC(testPaperReviewInfor, jumpSortIndex)
            showBlankView()
            showChildVpInfor()

            // Cleared so the currentItem change below is not treated as a user swipe, then
            // restored after 100 ms.
            isHandSelf = false

            rootView!!.findViewById<ViewPager>(R.id.VpAnswer).currentItem = childIndex

            Handler().postDelayed({
                isHandSelf = true
            }, 100)
        }
        false
    })

    /**
     * Scrolls WvAsk so the blank for jumpSortIndex sits mid-view, then redraws every blank's
     * highlight and answer.
     */
    fun showBlankView() {
        // Read now because the callback below runs later, after the script returns.
        val webViewHeight = rootView!!.findViewById<KWebView>(R.id.WvAsk).height
        // topHeight returns the blank's top offset as a string that is parsed to an Int. A null or
        // non-integer result, as before the page has loaded, is skipped.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).evaluateJavascript("javascript:topHeight('blank$jumpSortIndex')", object : ValueCallback<String> {
            override fun onReceiveValue(value: String?) {

                val currentY = value?.toIntOrNull() ?: return

                // The blank's offset is scaled and the view is centred on it. Example: a value of
                // 300 at scale 2.0 with an 800 px tall view gives 600 − 400 = 200; a value of 100
                // gives −200.
                current_Y = Math.round(currentY * scale) - webViewHeight / 2

                // Animates scrollY from the last recorded position over 500 ms; last_Y is then
                // moved to the target so the next animation starts there.
                val mAnimator = ObjectAnimator.ofInt(rootView!!.findViewById<KWebView>(R.id.WvAsk), "scrollY", last_Y, current_Y).setDuration(500)
                mAnimator.start()

                last_Y = current_Y
            }
        })

        //小题总数
        val childCount = testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].childList.size
        // Every blank of every child is visited. Only the one equal to jumpSortIndex gets the
        // '#ceebff' style, and all others are reset to transparent with '1px solid #666666', so
        // exactly one blank is highlighted after each call.
        for (i in 0 until childCount) {
            //空格个数
            val itemSize = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, i).itemList.size
            for (j in 0 until itemSize) {
                val itemSortIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, i).itemList[j].itemSortIndex
                val itemAnswer = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, i).itemList[j].itemAnswer

                if (itemSortIndex == jumpSortIndex) {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                        "javascript:setBackGroundColor('blank$itemSortIndex','#ceebff','5px','0px solid #ffffff')"
                    )
                } else {
                    rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
                        "javascript:setBackGroundColor('blank$itemSortIndex','#00000000','0px','1px solid #666666')"
                    )
                }

                showBlankItemAnswer(itemSortIndex, itemAnswer)
            }
        }
    }

    /**
     * Writes the answer in green between five &nbsp on each side into the element with id
     * blank<sortIndex>, through the page's CalledByJavaCodeWithPara function.
     */
    private fun showBlankItemAnswer(itemSortIndex: String, itemAnswer: String) {
        rootView!!.findViewById<KWebView>(R.id.WvAsk).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','&nbsp&nbsp&nbsp&nbsp&nbsp<font color=\"#00b30d\">${escapeJsString(itemAnswer)}</font>&nbsp&nbsp&nbsp&nbsp&nbsp ')"
        )
    }

    /**
     * Escapes text for a single-quoted JavaScript string. Backslashes go first so the ones added
     * later are not doubled, e.g. it's becomes it\'s; line breaks and U+2028/U+2029 would
     * otherwise end the literal.
     */
    private fun escapeJsString(text: String): String {
        return text.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    /**
     * Pager adapters call this when a page is shown or hidden; audio is paused in both cases.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }

    /**
     * Entry point for jumping from outside. If the page has not finished loading, only the index
     * is stored, and the jump posted from onPageFinished uses it.
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        jumpSortIndex = itemSortIndex

        if (isAddView) {
            handler.sendEmptyMessageDelayed(0, 100)
        }
    }

}
