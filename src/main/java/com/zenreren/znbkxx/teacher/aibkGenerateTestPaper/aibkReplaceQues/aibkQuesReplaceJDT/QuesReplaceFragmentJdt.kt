/*
 * Shows one replacement question, picked by index_A from the list: a header with its source and
 * three coefficients, the question stem in a WebView, and a ViewPager with one
 * QuesReplaceFragmentParentJdt page per child question. initView hides the audio and article
 * panels, then showQuestionView fills the header, builds the stem HTML by typeNo, loads it and
 * builds the pager. When the page finishes loading, or a pager page is selected, message 0 goes to
 * the handler. The handler moves the pager to childVpPosition, refreshes the child counter and
 * scrolls that child's answer list to scorllPosition. onDestroyView drops pending messages so none
 * of this runs on a destroyed view.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceJDT

import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * index_A must be a valid index into testPaperReplaceQuesInfor, and that question's childList must
 * be non-empty, because showQuestionView reads childList[0] unconditionally.
 */
class QuesReplaceFragmentJdt(
    val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : KBaseFragment(), View.OnClickListener {

    /**
     * Set in initView; every method reads it with !!, so they may only run between initView and
     * the end of the view's life.
     */
    private var rootView: View? = null

    //**************************存放Vp的fragment列表***************************//
    private val fragmentList by lazy {
        // Holds one page per child question, so page i matches childList[i]; the handler casts
        // entries back to QuesReplaceFragmentParentJdt, which holds because only that type is
        // added.
        mutableListOf<Fragment>()
    }

    //当前小题的文章列表滚动到位置
    private var scorllPosition = 0

    //当前显示的小题位置
    private var childVpPosition = 0

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    /**
     * The panels are hidden before showQuestionView, so a "G" question can turn the audio panel
     * back on without this step undoing it.
     */
    override fun initView(rootView: View?) {
        this.rootView = rootView
        //隐藏音频播放和文章显示布局
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        //展示题目
        showQuestionView()
    }

    /**************************handler***************************/
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            // For a page selection childVpPosition already equals the shown page; after a page
            // load it still holds its last value, initially 0, so the pager returns to that page
            // before the counter and scroll are refreshed.
            0 -> {//展示VpAnser切换到哪个问题

                rootView!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(
                    childVpPosition, true
                )

                showChildVpInfor()//更剧当前位置展示小题的信息
                val curFragment =
                    (fragmentList[childVpPosition] as QuesReplaceFragmentParentJdt)
                // Scrolls the RvShotAnswer list inside the current child page, not a list in this
                // fragment.
                RecyclerViewScrollHelper.scrollToPosition(
                    curFragment.rootView!!
                        .findViewById<RecyclerView>(R.id.RvShotAnswer),
                    scorllPosition
                )

            }
        }
        // Returning false lets the Handler go on to its own handleMessage after this callback.
        false
    })

    override fun onDestroyView() {
        // Removes the 100 ms message posted by onPageFinished, which would otherwise run after the
        // views are gone and hit rootView!!.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun showQuestionView() {
        val resource = testPaperReplaceQuesInfor[index_A].resource
        // With no source the info block is hidden; otherwise it shows the source and always hides
        // the score-rate field.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }


        //展示难度/区分度/曝光度系数
        showEvaluationCoefficient()

        // Starts from the question body; childAsk and childAnswerType are taken from the first
        // child only, whatever page is shown.
        var quizCentent =
            testPaperReplaceQuesInfor[index_A].quesBody
        val childAsk = testPaperReplaceQuesInfor[index_A].childList[0].childAsk
        val childAnswerType = testPaperReplaceQuesInfor[index_A].childList[0].childAnswerType
        // "Q" with one child appends that child's ask after a line break, and with several
        // children shows only the first child's ask. "k" appends it only when childAnswerType is
        // 32. "b", "V", "d" and "g" use it only when the body is empty. "X" keeps the body, and
        // any other type shows an empty stem.
        when (testPaperReplaceQuesInfor[index_A].typeNo) {
            "Q" -> {
                if (testPaperReplaceQuesInfor[index_A].childList.size == 1) {
                    quizCentent += "<br>" + childAsk
                } else {
                    quizCentent = childAsk
                }
            }
            "X", "G" -> {//展示音频信息，只有"G"类型显示
                if (testPaperReplaceQuesInfor[index_A].typeNo == "G") {
                    // timeLength is multiplied by 1000 and formatted as mm:ss in UTC, so 95 gives
                    // 95000 ms and "01:35"; hours are not shown, so 3700 gives "01:40".
                    val audioTotalTime = testPaperReplaceQuesInfor[index_A].quesAudio.timeLength
                    val formatter = SimpleDateFormat("mm:ss", Locale.CHINA)
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime).text =
                        formatter.format((audioTotalTime * 1000).toLong())
                    rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility =
                        View.VISIBLE
                    //音频原文
                    val audioText =
                        "听力原文："+"<br>" + testPaperReplaceQuesInfor[index_A].quesAudio.article
                    // The same table check as for the stem below picks the last argument: false
                    // when the HTML has a table, true otherwise.
                    if (WebStyleUtils.hasTable(audioText)) {
                        WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), audioText,false)
                    } else {
                        WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), audioText,true)
                    }

                    // After the transcript is loaded into WvAsk, the stem is set to the transcript
                    // so the shared load below shows it for "G".
                    quizCentent = audioText
                }
            }
            "k" -> {//展示简答题信息
                if (childAnswerType == 32){
                    quizCentent += childAsk

                }
            }
            "b", "V", "d" -> { //填空题
                if (quizCentent.isEmpty()) {
                    quizCentent = childAsk
                }
            }
            "g" -> { //运用题
                if (quizCentent.isEmpty()) {
                    quizCentent = childAsk
                }
            }
            else -> {
                quizCentent = ""
            }
        }
        // This load runs for every type, so its content and flag are what WvAsk ends up showing.
        if (WebStyleUtils.hasTable(quizCentent)) {
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), quizCentent,false)
        } else {//没有表格展示带滚动的
            WebStyleUtils.showWebViewCssStyle(activity, rootView!!.findViewById<KWebView>(R.id.WvAsk), quizCentent,true)
        }
        //网页添加JS接口
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(quizCentent)
            ), "Android"
        )
        //设置WebViewClient
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object :
            WebViewClient() {
            // Hides the loading overlay, hooks image clicks to the interface registered as
            // "Android" (the names must match), then posts message 0 after 100 ms so the pager is
            // refreshed once the stem has rendered.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                //设置WebView中的图片点击事件
                WebStyleUtils.setWebImageClick(view, "Android")
                //显示答题内容
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }
        //滚动时输出日志
        rootView!!.findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object :
            KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e(
                    "KWvA", "已经到达地端"
                )
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e(
                    "KWvA", "已经到达顶端"
                )
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e(
                    "KWvA", "=======oldt========$oldt"
                )
            }
        })
        //清空列表
        fragmentList.clear()
        //设置VpAnswer******
        //展示VpAnswer内容
        for (i in 0 until testPaperReplaceQuesInfor[index_A].childList.size) {
            // Each page gets the same list and index_A plus its own child index i.
            val fragment =
                QuesReplaceFragmentParentJdt(activity, testPaperReplaceQuesInfor, index_A, i)

            fragmentList.add(fragment)
        }

        // childFragmentManager makes the child pages belong to this fragment.
        val adapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .adapter = adapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The selected position is stored first, because the handler reads childVpPosition
                // when it runs.
                childVpPosition = position
                handler.sendEmptyMessage(
                    0
                )
            }
        })
    }

    /**
     * 展示当前选中小题目的信息，子问题总量和当前在第几个子问题
     */
    private fun showChildVpInfor() {
        // With a single child the "current" label is hidden and only the total stays.
        if (testPaperReplaceQuesInfor[index_A].childList.size == 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        }
        //总数
        val quesNumber = testPaperReplaceQuesInfor[index_A].quesChildNum
        // The total comes from quesChildNum, not childList.size; the current label is 1-based, so
        // page 1 of 3 shows 2 and 3.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(
            resources.getString(R.string.aibk_jdt_child_count, quesNumber)
        )
        //当前第几个
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
            resources.getString(
                R.string.aibk_current_child_vp,
                childVpPosition + 1,
                quesNumber
            )
        )
    }

    /**
     * 图片点击事件
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /**
         * 显示大图
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrls = arrayListOf<String>()
            imageUrls.add(img)
            Log.e(
                "openImage", "$pos========点击了图片=========$img"
            )
            // Called from page JavaScript with the clicked image URL; pos is only logged, and the
            // dialog shows img on the host activity.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each tap builds a new AudioPlayer for quesAudio.path, wired to this layout's play
            // button, seek bar and two time labels, and stores it in audioPlayer.
            R.id.IvPlayOrPause -> {
                //TODO 找到对应小题中的音频
                val audioPath = testPaperReplaceQuesInfor[index_A].quesAudio.path
                audioPlayer =
                    AudioPlayer(
                        activity,
                        rootView!!.findViewById<BamImageView>(R.id.IvPlayOrPause),
                        rootView!!.findViewById<SeekBar>(R.id.SeekBarProgress),
                        rootView!!.findViewById<TextView>(R.id.TvAudioCurrentTime),
                        rootView!!.findViewById<TextView>(R.id.TvAudioTotalTime),
                        audioPath, object : AudioPlayer.ParentAudioListener {
                            // When the player reports this callback, the question's audioSpeed is
                            // applied to it as a float rate.
                            override fun onStopChildAudioPlayer() {
                                val audioSpeed =
                                    testPaperReplaceQuesInfor[index_A].audioSpeed
                                audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                            }
                        }
                    )
            }
            else -> {
            }
        }
    }

    /**
     * The three values are shown exactly as they arrive, with no formatting.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).setText(
            testPaperReplaceQuesInfor[index_A].HVAL
        )
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).setText(
            testPaperReplaceQuesInfor[index_A].DVAL
        )
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).setText(
            testPaperReplaceQuesInfor[index_A].EXVAL
        )
    }

    /**
     * Runs on every visibility change, whether the page is being shown or hidden, so pauseAudio is
     * called both ways.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        pauseAudio()
    }


}
