/*
 * Shows one question of a paper evaluation, picked by index_A in typeList and index_B in
 * quesDetailList, with its stem in the AudioComponent web view and one EvaluationFragmentParentJdt
 * page per child question in a ViewPager. initView builds everything through showQuestionView.
 * When the web page finishes loading, a delayed handler message does three things: it moves the
 * pager to childVpPosition, refreshes the child counter text, and scrolls that page's answer list
 * to scorllPosition. fragmentJumpToSortIndex sets those two shared positions and posts the same
 * message. Audio is paused on pause or when the fragment is hidden after having been shown, and
 * released on destroy.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionJDT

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT.EvaluationFragmentParentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

import java.util.ArrayList

/**
 * 解答题测评
 */
class NewEvaluationFragmentJdt(
    private val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor, //总的试卷测评数据
    val index_A: Int, //大题索引
    val index_B: Int //小题索引
) : KBaseFragment(), View.OnClickListener
{

    // Set in initView, and every later method dereferences it with !!, so initView must run before
    // any of them.
    private var rootView: View? = null
    // Holds one page per child question, in childList order, and is rebuilt by showQuestionView.
    // The handler casts its entries back to EvaluationFragmentParentJdt.
    private val fragmentList: MutableList<Fragment> = ArrayList()

    // This is a row index in the current page's RecyclerView, filled by fragmentJumpToSortIndex;
    // it stays 0 until a jump is requested.
    private var scorllPosition = 0 //定位学生列表到第几项
    // Zero-based pager page, changed by swipes and by fragmentJumpToSortIndex, and read by the
    // handler and the counter text.
    private var childVpPosition = 0 //子Vp的索引值
    // Becomes true the first time the fragment is shown, so a false visibility hint before that
    // never touches the audio.
    private var loadFinish = false //Fragment是否已经可见过
    private var isAddView = false

    // JSInterface reaches the host activity through this getter when it opens the image dialog.
    val activity_2: AppCompatActivity
        get() = activity

    override fun initView(viewBase: View?) {
        rootView = viewBase
        // The audio player starts hidden; only the "G" branch below makes it visible again.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        showQuestionView()
    }

    private fun showQuestionView() {

        //学生解答整体布局
        rootView!!.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility = View.VISIBLE
        rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues)) //阅卷评语按钮效果
        rootView!!.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE //隐藏答案解析布局
        //试题来源
        val quesSourceText =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source uses INVISIBLE rather than GONE, so the row keeps its space in the
        // layout.
        if (quesSourceText.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $quesSourceText"
        }
        //得分率
        var scoreRate = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        // "--" means no rate and is shown as is; any other value gets a percent sign, so "85"
        // becomes "得分率: 85%".
        if (scoreRate != "--") scoreRate = "$scoreRate%"
        rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
            .findViewById<TextView>(R.id.TvScoreRate).text =
            "得分率: $scoreRate"

        //显示题干
        val ques_head = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody
        // childList[0] is read for every question type, so the question must have at least one
        // child or this line throws.
        val childAsk =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAsk
        val childAnswerType =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[0].childAnswerType
        val quesType = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].typeNo
        // ques_foot is the HTML later given to setAsk and scanned for images. It starts as the
        // stem and each branch replaces or extends it.
        var ques_foot = ques_head
        // "Q" with one child shows stem + "<br>" + ask, and with several children the ask only.
        // "k" with answer type 32 appends the ask straight after the stem. "b", "V", "d" and "g"
        // fall back to the ask only when the stem is empty. "X" keeps the stem, and any unlisted
        // type shows nothing.
        when (quesType) {
            "Q" //综合题题干
            ->
                ques_foot = if (paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1)
                //综合题内嵌一个小题: 题干+设问
                    ques_head + "<br>" + childAsk
                else  //综合题内嵌多个小题: 仅显示设问
                    childAsk
            "X", "G" -> {
                // Only "G" is a listening question. It loads audio path, introduction, speed and
                // article into the player.
                if (quesType == "G") {
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
                    //听力音频路径
                    val videoPath =
                        paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.path
                    //音频倍速
                    val videoSpeed =
                        paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].audioSpeed
                    //听力指导
                    val videoConduct =
                        paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesGuidance

                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .setMediaPath(videoPath)
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .setIntroduction(videoConduct)
                    rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                        .setPlaySpeed(videoSpeed.toFloat())
                    //听力原文
                    val audioText =
                        "听力原文：" + "<br>" + paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesAudio.article
                    // The last argument is false only when the article HTML has a table; the stem
                    // below uses the same choice.
                    if (WebStyleUtils.hasTable(audioText)) {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                            .setArticle(activity, audioText, false)
                    } else {
                        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                            .setArticle(activity, audioText, true)
                    }
                    // With the listening stem cleared, setAsk and the image-URL scan both receive
                    // an empty string.
                    ques_foot = "" //听力题不显示题干
                }
            }
            //填空题
            "k" -> if (childAnswerType == 32) ques_foot += childAsk
            "b", "V", "d" -> if (ques_head.isEmpty()) ques_foot = childAsk
            "g" -> if (ques_head.isEmpty()) ques_foot = childAsk
            else -> ques_foot = ""
        }

        if (WebStyleUtils.hasTable(ques_foot)) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, ques_foot, false)
        } else {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(activity, ques_foot, true)
        }


        // The bridge name "Android" matches the name given to setWebImageClick, so the page's
        // image-tap script reaches openImage. The bridge only holds image URLs taken from
        // ques_foot.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .addJavascriptInterface(
                JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(ques_foot)),
                "Android"
            )
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setWebClient(object :
            WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //待所有Image加载完成后设置所有图片可被点击
                WebStyleUtils.setWebImageClick(
                    view, "Android"
                )
                // The 100 ms delayed message applies the stored pager and list positions once the
                // stem page has loaded. With defaults 0 and 0, that means the first page scrolled
                // to its top.
                isAddView = true
                handler.sendEmptyMessageDelayed(0, 100)
            }
        })
        //构建Fragment数据
        fragmentList.clear()
        val subSize =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (m in 0 until subSize) {
            fragmentList.add(
                EvaluationFragmentParentJdt(
                    activity,
                    paperEvaluationInfor,
                    index_A,
                    index_B,
                    m
                )
            )
        }

        // childFragmentManager is used because the pages are nested inside this fragment.
        val mAdapter =
            KBaseFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = mAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Swiping keeps childVpPosition in step, so a later handler message does not snap
                // back to an old page.
                override fun onPageSelected(position: Int) {
                    childVpPosition = position
                    showChildVpInfor()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
    }

    private fun showChildVpInfor() {
        //只有一个小题时隐藏小题索引信息
        if (paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.GONE
        } else {
            rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).visibility = View.VISIBLE
        }
        val quesChildNum =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesChildNum
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCount).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_jdt_child_count,
                    quesChildNum
                )
            )
        // The position is shown one-based, so page index 1 with quesChildNum 3 formats the string
        // with 2 and 3.
        rootView!!.findViewById<TextView>(R.id.TvChildAnswerCurrent).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_current_child_vp,
                    childVpPosition + 1, quesChildNum
                )
            )
    }


    // Only message 0 is acted on; it is posted from page load and from fragmentJumpToSortIndex.
    private val handler: Handler = Handler { msg ->
        when (msg.what) {
            0 -> {
                rootView!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(childVpPosition, true)
                showChildVpInfor()
                // childVpPosition must lie within fragmentList, and the target page's view must
                // already exist, since its rootView is dereferenced with !!.
                val fragment: EvaluationFragmentParentJdt =
                    fragmentList[childVpPosition] as EvaluationFragmentParentJdt
                val recyclerView: RecyclerView =
                    fragment.rootView!!.findViewById(R.id.RvShotAnswer)
                RecyclerViewScrollHelper.scrollToPosition(recyclerView, scorllPosition)

            }
        }
        // Returning false passes the message on to Handler.handleMessage, which does nothing by
        // default.
        false
    }

    override fun onDestroyView() {
        // Dropping pending messages keeps a delayed message 0 from touching views after they are
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    //点击跳转列表到指定位置
    fun fragmentJumpToSortIndex(itemSortIndex: String) {
        // One sort index yields two positions: the D index is the row in the answer list and the C
        // index is the pager page.
        scorllPosition = PaperEvaluationInforIndexHelp.ItemSortIndex_return_IndexD(
            paperEvaluationInfor, itemSortIndex
        )
        childVpPosition = PaperEvaluationInforIndexHelp.ItemSortIndex_return_IndexC(
            paperEvaluationInfor, itemSortIndex
        )
        // This reuses the page-load path. If both have posted, the same positions are simply
        // applied twice.
        handler.sendEmptyMessageDelayed(0, 100)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the comment detail screen for this question, with the same paper data and
            // indices.
            R.id.BtnEvaluationQues -> JumpActivityHelp.goToCommentDetailActivity(
                activity, paperEvaluationInfor, index_A, index_B
            )
            else -> {
            }
        }
    }

    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {

        /**
         * Receives the tapped image's source from the page and shows it in the big-image dialog;
         * current is only logged.
         */
        @JavascriptInterface
        fun openImage(img: String, current: Int) {
            val imageUrlList = ArrayList<String>()
            imageUrlList.add(img)
            Log.e("openImage", "$current========点击了图片=========$img")
            ShowDialogTools.showBigImageDialog(
                activity_2,
                img
            )
        }

        //点击JS预留所用
        @JavascriptInterface
        fun clickFunction(position: String) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the host pauses, for example when the app goes to the
        // background.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and still relies on rootView being set.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        // Shown then hidden pauses audio; a hide hint before the first show leaves it alone.
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

    // Layout that holds comp_audio, VpAnswer and the counter views used above.
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_common
    }
}
