/*
 * Shows one evaluated question of a paper, chosen by index_A in typeList and index_B within that
 * type, with its source, score rate, body HTML, optional listening audio and article, and a
 * ViewPager holding one child page per sub-question. initView builds all of this through
 * showQuestionView. The child page index lives in childVpPosition: onPageSelected and
 * fragmentJumpToSortIndex write it, and message 0 of handler reads it. That message is sent 100 ms
 * after the question page finishes loading and after a jump request; it moves the pager, refreshes
 * the page labels and scrolls the child's answer list.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionJDT

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.RecyclerViewScrollHelper
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeEval
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT.EvaluationFragmentParentJdt
import com.zenreren.znbkxx.teacher.utils.ZenrerenAnim
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.KWebView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The activity property's getter is renamed to getActivity_2 on the JVM because its default name,
 * getActivity, would clash with Fragment's own getActivity method.
 */
class EvaluationFragmentJdt(
    @get:JvmName("getActivity_2") val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int
) :
    KBaseFragment(), View.OnClickListener {

    private lateinit var rootView: View

    /**
     * Holds one EvaluationFragmentParentJdt per entry of the question's childList, in the same
     * order as the pager pages, so childVpPosition indexes both.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    //题目网页是否已加载完成
    private var isAddView = false

    /**
     * The selected child page, zero-based; the label shows it plus one.
     */
    private var childVpPosition = 0
    /**
     * Row of the child's RvShotAnswer list to scroll to; only fragmentJumpToSortIndex sets it, so
     * it stays 0 until a jump is requested.
     */
    private var scorllPosition = 0
    /**
     * Message 0 is the only case handled; it applies childVpPosition and scorllPosition together,
     * so callers set both fields before sending it.
     */
    private val handler: Handler = Handler(Handler.Callback { message ->
        if (message.what == 0) {
            rootView.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(childVpPosition, true)
            showChildVpInfor()
            // The cast holds because showQuestionView fills fragmentList only with
            // EvaluationFragmentParentJdt instances.
            val jdt = fragmentList[childVpPosition] as EvaluationFragmentParentJdt
            RecyclerViewScrollHelper.scrollToPosition(
                jdt.rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer),
                scorllPosition
            )
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing
        // extra here.
        false
    })

    override fun onDestroyView() {
        // Drops pending delayed jump messages so their callback cannot reach a view that has been
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View?) {
        rootView = view!!
        // The audio bar and the article panel start hidden; showQuestionView shows the audio bar
        // only for the "G" type.
        rootView.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
        rootView.findViewById<BamImageView>(R.id.IvPlayOrPause).setOnClickListener(this)
        rootView.findViewById<BamImageView>(R.id.IBtnArticle).setOnClickListener(this)
        showQuestionView()
    }

    /**
     * 填充题目基本信息
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun showQuestionView() {
        rootView.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility =
            View.VISIBLE
        rootView.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView.findViewById(R.id.BtnEvaluationQues))
        //隐藏QuesAssessment
        rootView.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        //填充题目基本信息
        val source =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource

        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
        // source.
        if (source.isEmpty()) {
            rootView.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        } else {
            rootView.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $source"
        }
        var scoreRate = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate

        // A "--" score rate is shown unchanged, while a number gets a percent sign, e.g. "80"
        // becomes "得分率: 80%".
        if(scoreRate != "--") {
            scoreRate += "%"
        }

        rootView.findViewById<View>(R.id.IncludeQuesInformationView)
            .findViewById<TextView>(R.id.TvScoreRate).text =
            "得分率: $scoreRate"

        //填充题目内容
        var quesAsk =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // Reads the first child unconditionally, so an empty childList throws here before any type
        // check.
        val childQuesAsk =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAsk
        val childAnswerType =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAnswerType
        val typeNo =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // Each branch decides what HTML goes into WvAsk; every type not listed ends with an empty
        // body.
        when (typeNo) {
            "G" -> {
                //听力 不展示题目
                quesAsk = ""
                val totalTime =
                    paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.timeLength
                // The UTC zone keeps the local offset out of the result, so timeLength in seconds,
                // scaled to milliseconds, formats as minutes and seconds; for example, 95 becomes
                // 95000 and then "01:35".
                val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.CHINA)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val time: String = simpleDateFormat.format(totalTime * 1000)
                rootView.findViewById<TextView>(R.id.TvAudioTotalTime).text = time
                rootView.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility = View.VISIBLE
                val article =
                    "听力原文：<br>${paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article}"
                if (WebStyleUtils.hasTable(article)) {
                    WebStyleUtils.showWebViewCssStyle(
                        activity,
                        rootView.findViewById(R.id.WvArticle),
                        article,
                        false
                    )
                } else {
                    WebStyleUtils.showWebViewCssStyle(
                        activity,
                        rootView.findViewById(R.id.WvArticle),
                        article,
                        true
                    )
                }
                rootView.findViewById<BamImageView>(R.id.IBtnArticle).visibility = View.VISIBLE
                rootView.findViewById<RelativeLayout>(R.id.RlArticleView).visibility = View.GONE
                // RlArticleView was set GONE just above, so this delayed click goes through
                // onClick and expands the article with its close icon.
                Handler().postDelayed(
                    {
                        rootView.findViewById<BamImageView>(R.id.IBtnArticle).performClick()
                    },
                    300
                )
            }
            "X" -> {
                //选择 保留题干
            }
            "Q" -> {
                //填空
                if (paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
                    // With a single child, its ask text is appended under the body; with several,
                    // the body is replaced by the first child's ask text.
                    quesAsk += "<br>$childQuesAsk"
                } else {
                    quesAsk = childQuesAsk
                }
            }
            "k" -> {
                //问答
                if (childAnswerType == 32) {
                    // The child text is appended only when the first child's childAnswerType is
                    // 32; otherwise the body stays as it is.
                    quesAsk += childQuesAsk
                }
            }
            "b", "V", "d" -> {
                //翻译
                if (quesAsk.isEmpty()) {
                    quesAsk = childQuesAsk
                }
            }
            "g" -> {
                //作文
                if (quesAsk.isEmpty()) {
                    quesAsk = childQuesAsk
                }
            }
            else -> {
                quesAsk = ""
            }
        }

        // The last argument is false only when the HTML contains a table, and true otherwise; the
        // same rule is applied to the article above.
        if (WebStyleUtils.hasTable(quesAsk)) {
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView.findViewById(R.id.WvAsk),
                quesAsk,
                false
            )
        } else {
            WebStyleUtils.showWebViewCssStyle(
                activity,
                rootView.findViewById(R.id.WvAsk),
                quesAsk,
                true
            )
        }

        //webview加载题目的时候添加js
        rootView.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesAsk)),
            "Android"
        )
        // Once the question HTML has loaded, this hides the loading overlay, wires image clicks,
        // marks the page as loaded, and queues the pending pager jump.
        rootView.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                // The name "Android" must match the name under which JSInterface was registered,
                // or image clicks in the page would not reach openImage.
                WebStyleUtils.setWebImageClick(view, "Android")
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        }

        rootView.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(WvAskScrollListener())
        //填充小题viewPager
        fragmentList.clear()
        // Creates one child page per sub-question, passing its index i. The list was cleared
        // first, so running this again does not add duplicate pages.
        for (i in 0 until paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size) {
            fragmentList.add(
                EvaluationFragmentParentJdt(
                    activity, paperEvaluationInfor, index_A, index_B, i
                )
            )
        }
        // Uses childFragmentManager because the child pages are nested inside this fragment.
        val pagerAdapter = KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView.findViewById<ViewPager>(R.id.VpAnswer).adapter = pagerAdapter
        rootView.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps childVpPosition in step with swipes, so the labels and later handler
                    // jumps start from the page the user sees.
                    childVpPosition = position
                    showChildVpInfor()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
    }

    /**
     * 填充ChildVp 分页信息
     */
    @SuppressLint("SetTextI18n")
    private fun showChildVpInfor() {
        // A single child gets no current-page label, since there is nothing to page through.
        if ((paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList).size == 1) {
            rootView.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        }
        // The total comes from quesChildNum, not from childList.size; e.g. on page 0 with
        // quesChildNum 3, the current label is filled with 1 and 3.
        val totalPage =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesChildNum
        rootView.findViewById<TextView>(R.id.TvChildAnswerCount).text = Html.fromHtml(
            resources.getString(
                R.string.aibk_jdt_child_count,
                totalPage
            )
        )
        rootView.findViewById<TextView>(R.id.TvChildAnswerCurrent).text = Html.fromHtml(
            resources.getString(
                R.string.aibk_current_child_vp,
                childVpPosition + 1,
                totalPage
            )
        )
    }


    /**
     * 定位到 itemSortIndex 对应的小题及作答位置
     */
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // Converts itemSortIndex into the answer-list row and the child page index through
        // PaperEvaluationInforIndexHelp; both are applied later by the handler.
        this.scorllPosition = PaperEvaluationInforIndexHelp.ItemSortIndex_return_IndexD(
            paperEvaluationInfor,
            itemSortIndex
        )
        this.childVpPosition = PaperEvaluationInforIndexHelp.ItemSortIndex_return_IndexC(
            paperEvaluationInfor,
            itemSortIndex
        )

        // Delayed by 100 ms, the same as after the page load, so the pager and child views have
        // time to be laid out.
        handler.sendEmptyMessageDelayed(0, 100)

    }


    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IBtnArticle -> {
                //展开或收起听力原文
                if (rootView.findViewById<RelativeLayout>(R.id.RlArticleView).visibility == View.GONE) {
                    rootView.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_close)
                    ZenrerenAnim.expand(rootView.findViewById(R.id.RlArticleView))
                } else {
                    rootView.findViewById<BamImageView>(R.id.IBtnArticle)
                        .setImageResource(R.mipmap.aibk_audioplayer_article_open)
                    ZenrerenAnim.collapse(rootView.findViewById(R.id.RlArticleView))
                }
            }
            R.id.BtnEvaluationQues -> {
                //点击完成后准备跳转到评语界面
                JumpActivityHelp.goToCommentDetailActivity(activity, paperEvaluationInfor, index_A, index_B)
            }
            R.id.IvPlayOrPause -> {
                val audioUrl = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
                // Every tap builds a new AudioPlayer bound to this fragment's play button, seek
                // bar and time labels, playing the question's quesAudio.path.
                audioPlayer = AudioPlayer(
                    activity,
                    rootView.findViewById(R.id.IvPlayOrPause),
                    rootView.findViewById(R.id.SeekBarProgress),
                    rootView.findViewById(R.id.TvAudioCurrentTime),
                    rootView.findViewById(R.id.TvAudioTotalTime),
                    audioUrl,
                    object : AudioPlayer.ParentAudioListener {
                        override fun onStopChildAudioPlayer() {
                            //还原本题音频播放速度
                            val audioSpeed = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                            // When the child audio stops, playback speed returns to this
                            // question's audioSpeed, parsed as a float.
                            audioPlayer!!.setPlaySpeed(audioSpeed.toFloat())
                        }
                    }
                )
            }
        }
    }

    /**
     * Registered on WvAsk as "Android"; its methods are called from page JavaScript, not from the
     * UI thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrlList: MutableList<String> = mutableListOf()
            imageUrlList.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Opens the clicked image alone in an enlarged dialog; pos is only logged.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }

    }


    /**
     * Calls pauseAudio on every menu-visibility change, whether the fragment is being shown or
     * hidden.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        //可见性变化时暂停音频
        pauseAudio()
    }


}
