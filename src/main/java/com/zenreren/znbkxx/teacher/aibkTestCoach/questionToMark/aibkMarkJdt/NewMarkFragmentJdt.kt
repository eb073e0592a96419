/*
 * Shows one question for marking and lets the teacher page through its answer tabs. When the page
 * first becomes visible it asks the parent activity for the question detail, then builds the tab
 * grid, renders the question HTML with reference answers and analysis into the AudioComponent, and
 * fills a ViewPager with one MarkFragmentParentView per tab. Leaving a tab sets that tab's answers
 * to state 2 (state 3 is kept), both in this fragment's detail and in the activity's shared
 * evalBody, and flags the tab isEval. quesMarkDeatil is lateinit and set only by the detail
 * callback, so every method that reads it must run after that callback; setChildItemList and
 * initSubjectAdapter must also run before showQuestionView.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.aibkMarkJdt

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.MarkDeatilIndexHelp
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.EvalBody
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkDeatil
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuAnswerMark
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.SubjectData
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.MarkFragmentParentView
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.MyVpFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.SubjectAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.help.KeyboardStateObserverHelp
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.SplitView

import java.util.ArrayList

/**
 * indexA and indexB select this question's entry in activity.mTypeList when doEvalJob flags a tab
 * as evaluated. quesId is compared with the quesID of any incoming detail, and the other
 * constructor values are passed on unchanged in the detail request.
 */
class NewMarkFragmentJdt(
    public val indexA: Int,
    public val indexB: Int,
    private val activity: AibkQuesMarkActivity,
    public var quesId: String,
    public var startIndex: String,
    val genreId: Int,
    val typeNo: String,
    public val isRandomEval: Boolean
) : KBaseFragment(), View.OnClickListener {

    var rootView: View? = null
    /**
     * Becomes true once this page's detail has been accepted. From then on setMenuVisibility stops
     * requesting, and the listener ignores later deliveries.
     */
    private var isAddView = false
    /**
     * Set the first time the page becomes visible. The pause in setUserVisibleHint depends on it
     * because that call can arrive before initView, when rootView is still null.
     */
    private var loadFinish = false
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Holds one entry per ViewPager page, in the same order. isSelect highlights the current tab
     * and showMark flags a tab whose answers still have state 0 or 1.
     */
    private var itemList: ArrayList<SubjectData> = ArrayList()
    /**
     * Uses the same per-child or per-item rule as the non-"U" case of itemList, but it is built
     * for every typeNo. Its childIndex values label each answer line in getItemAnalysisAndAnswer.
     */
    private var childItemList = ArrayList<SubjectData>()
    /**
     * Holds the page that was shown before the current selection. onPageSelected writes the
     * marking state for this page before moving on.
     */
    private var lastPosition = 0
    private lateinit var subjectAdapter: SubjectAdapter
    lateinit var quesMarkDeatil: QuesMarkDeatil
    /**
     * Returns the activity passed to the constructor, which is not necessarily the host returned
     * by getActivity().
     */
    fun getActivity_2(): AibkQuesMarkActivity {
        return activity
    }

    override fun createLayout(): Int = R.layout.aibk_fragment_mark

    /**
     * The loading overlay stays up until the detail arrives, and the audio bar stays hidden unless
     * showQuestionView sees a listening type.
     */
    override fun initView(view: View?) {
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.VISIBLE
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.GONE)
        adjustPan()
    }

    /**
     * Sets the split to two fifths of the screen height, using integer arithmetic: a 2000 px
     * screen gives 800, and 1999 px gives 799. While the soft keyboard is shown, the split shrinks
     * to a fixed 300.
     */
    private fun adjustPan() {
        // screenHeight is read once, so the keyboard-hide callback restores the height measured
        // here even if the screen size changes later.
        val screenHeight = DensityUtils.getScreenHeight(getActivity())
        rootView!!.findViewById<SplitView>(R.id.sp_layout)
            .setmSplitHeight(screenHeight * 2 / 5)
        KeyboardStateObserverHelp.getKeyboardStateObserver(getActivity())
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserverHelp.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    rootView!!.findViewById<SplitView>(R.id.sp_layout).setmSplitHeight(300)
                }

                override fun onKeyboardHide() {
                    // The focus request comes before the height is restored when the keyboard
                    // closes.
                    rootView!!.findViewById<SplitView>(R.id.sp_layout).requestFocus()
                    rootView!!.findViewById<SplitView>(R.id.sp_layout)
                        .setmSplitHeight(screenHeight * 2 / 5)
                }
            })
    }

    /**
     * Rebuilds itemList and binds it to a five-column grid. Tapping a tab only moves the
     * ViewPager, so the marking bookkeeping runs in onPageSelected. An empty itemList makes the
     * index 0 access throw.
     */
    fun initSubjectAdapter() {
        setSubjectData()
        // The first tab is selected to match ViewPager page 0 and the initial lastPosition of 0.
        itemList[0].isSelect = true
        subjectAdapter = SubjectAdapter(activity, itemList)
        subjectAdapter.setOnItemClickListener(object : SubjectAdapter.OnItemClickListener {
            override fun onItemClickPlay(position: Int, view: View) {
                this@NewMarkFragmentJdt.view!!.findViewById<ViewPager>(R.id.VpAnswer)
                    .setCurrentItem(position, true)
            }
        })
        view!!.findViewById<RecyclerView>(R.id.rv_subject).layoutManager =
            GridLayoutManager(context, 5)
        view!!.findViewById<RecyclerView>(R.id.rv_subject).adapter = subjectAdapter
    }

    /**
     * A child with sortIndexType 0 gives one entry, labelled with its first item's sortIndex. Any
     * other child gives one entry per item. For example, a type-0 child plus a type-1 child with
     * three items yields four entries.
     */
    fun setChildItemList() {
        childItemList.clear()
        for (i in 0 until quesMarkDeatil.quesDetail.childList.size) {
            if (quesMarkDeatil.quesDetail.childList[i].sortIndexType == 0) {
                val subjectData = SubjectData()
                subjectData.childIndex = quesMarkDeatil.quesDetail.childList[i].itemList[0].sortIndex
                childItemList.add(subjectData)
            } else {
                for (j in 0 until quesMarkDeatil.quesDetail.childList[i].itemList.size) {
                    val subjectData = SubjectData()
                    subjectData.childIndex = quesMarkDeatil.quesDetail.childList[i].itemList[j].sortIndex
                    childItemList.add(subjectData)
                }
            }
        }
    }

    /**
     * The number of tabs built here must equal the number of pages resetStuAnswer builds, because
     * onPageSelected indexes itemList with pager positions.
     */
    private fun setSubjectData() {
        itemList.clear()
        //题目序列号设置
        if (typeNo == "U") {
            // For "U" there is one tab covering the whole first child. Its label joins the first
            // and last sortIndex, so items 1 to 5 give "1-5", while a single item gives just its
            // own index.
            val subjectData = SubjectData()
            if (quesMarkDeatil.quesDetail.childList[0].itemList.size > 1) {
                subjectData.childIndex = quesMarkDeatil.quesDetail.childList[0].itemList[0].sortIndex + "-" + quesMarkDeatil.quesDetail.childList[0].itemList[quesMarkDeatil.quesDetail.childList[0].itemList.size - 1].sortIndex
            } else {
                subjectData.childIndex = quesMarkDeatil.quesDetail.childList[0].itemList[0].sortIndex
            }
            itemList.add(subjectData)
        } else {
            for (i in 0 until quesMarkDeatil.quesDetail.childList.size) {
                if (quesMarkDeatil.quesDetail.childList[i].sortIndexType == 0) {
                    val subjectData = SubjectData()
                    subjectData.childIndex = quesMarkDeatil.quesDetail.childList[i].itemList[0].sortIndex
                    itemList.add(subjectData)
                } else {
                    for (j in 0 until quesMarkDeatil.quesDetail.childList[i].itemList.size) {
                        val subjectData = SubjectData()
                        subjectData.childIndex = quesMarkDeatil.quesDetail.childList[i].itemList[j].sortIndex
                        itemList.add(subjectData)
                    }
                }
            }
        }
    }

    /**
     * Must run after initSubjectAdapter, because resetStuAnswer calls setShowMark, which writes
     * into itemList, and onPageSelected uses subjectAdapter. The detail callback calls it only
     * once, so the page listener is added only once.
     */
    fun showQuestionView() {
        // The source header is hidden when resource is empty. Otherwise it shows the source, and
        // the score-rate field is always hidden.
        if (quesMarkDeatil.quesDetail.resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text =
                "来源: " + quesMarkDeatil.quesDetail.resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        // Listening types G and S show the audio bar with path, speed and guidance. The article
        // starts with the transcript. For S it then adds each child's first sortIndex and ask,
        // followed by the block from getTlTkAnalysisAndAnswer.
        if (typeNo == "G" || typeNo == "S") {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).audioVisible(View.VISIBLE)
            val path = quesMarkDeatil.quesDetail.quesAudio.path
            val speed = quesMarkDeatil.quesDetail.audioSpeed
            val guide = quesMarkDeatil.quesDetail.quesGuidance
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setMediaPath(path)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setIntroduction(guide)
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setPlaySpeed(speed.toFloat())
            //设置听力
            var quesBodyTxt = "听力原文：<br>" + quesMarkDeatil.quesDetail.quesAudio.article

            if (typeNo == "S") {
                quesBodyTxt += "<br>"
                for (j in 0 until quesMarkDeatil.quesDetail.childList.size) {
                    quesBodyTxt =
                        quesBodyTxt + quesMarkDeatil.quesDetail.childList[j].itemList[0].let {
                            it.sortIndex
                        } + ". " + quesMarkDeatil.quesDetail.childList[j].childAsk
                }
                quesBodyTxt += getTlTkAnalysisAndAnswer()
            }

            //判断是否有表格
            if (WebStyleUtils.hasTable(quesBodyTxt)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setArticle(activity, quesBodyTxt, false)
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                    .setArticle(activity, quesBodyTxt, true)
            }
        } else {
            // For Q, the body gets the first child's ask plus the answers. For g, it gets every
            // child's ask plus the answers. For d, b, V, X, N and U, the body is replaced by the
            // first child's ask plus the answers. Any other type shows quesBody alone, without
            // answers.
            var quesBodyTxt = quesMarkDeatil.quesDetail.quesBody
            if (typeNo == "Q" || typeNo == "d" || typeNo == "g" || typeNo == "b" || typeNo == "V" || typeNo == "X" || typeNo == "N" || typeNo == "U") {
                //题干以及小题提问
                val questionAsk = quesMarkDeatil.quesDetail.childList[0].childAsk
                if (typeNo == "Q") {
                    quesBodyTxt += "<br>" + questionAsk + getItemAnalysisAndAnswer()
                } else if (typeNo == "g") {
                    for (child in quesMarkDeatil.quesDetail.childList) {
                        quesBodyTxt += "<br>" + child.childAsk + "<br>"
                    }
                    quesBodyTxt += getItemAnalysisAndAnswer()
                } else {
                    quesBodyTxt = questionAsk + getItemAnalysisAndAnswer()
                }
            }
            //判断是否有表格
            if (WebStyleUtils.hasTable(quesBodyTxt)) {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(
                    activity,
                    quesBodyTxt,
                    false
                )
            } else {
                rootView!!.findViewById<AudioComponent>(R.id.comp_audio).setAsk(
                    activity,
                    quesBodyTxt,
                    true
                )
            }

            //设置图片监听
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
                .addJavascriptInterface(
                    JSInterface(
                        activity,
                        WebStyleUtils.returnImageUrlsFromHtml(quesBodyTxt)
                    ), "Android"
                )
        }
        // Runs after each page load. It hooks image taps to the "Android" interface, then uses
        // each item's itemSortIndex to build an id such as 'blank3'. For that id it calls the
        // page's script to draw an underline on a transparent background and fill in blue
        // non-breaking spaces.
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio)
            .setWebClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    WebStyleUtils.setWebImageClick(view, "Android")
                    for (j in 0 until quesMarkDeatil.quesDetail.childList.size) {
                        for (k in 0 until quesMarkDeatil.quesDetail.childList[j].itemList.size) {
                            val itemSortIndex =
                                quesMarkDeatil.quesDetail.childList[j].itemList[k].itemSortIndex
                            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
                                "javascript:setBackGroundColor('blank" + itemSortIndex + "','#00000000','0px','1px solid #666666')"
                            ) // 设置下划线颜色

                            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).loadUrl(
                                "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "',"
                                        + "'<font color=\"#00afff\">&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp</font>')"
                            )
                        }
                    }
                }
            })
        // The adapter below keeps this list instance. resetStuAnswer clears and refills the same
        // instance, so the adapter's notifyDataSetChanged sees the rebuilt pages. Assigning a new
        // list after this point would leave the adapter on the old one.
        fragmentList = mutableListOf()
        //作答情况
        resetStuAnswer()
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter =
            MyVpFragmentPagerAdapter(childFragmentManager, fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The order matters. The flags move first, then setStuAnswer and doEvalJob record
            // lastPosition as marked, and then resetStuAnswer rebuilds every page and recomputes
            // marks from the updated states. lastPosition changes last, so all of these steps
            // target the page being left.
            override fun onPageSelected(position: Int) {
                itemList[lastPosition].isSelect = false
                itemList[lastPosition].showMark = false
                itemList[position].isSelect = true
                setStuAnswer(lastPosition)
                //改变评卷状态
                doEvalJob(lastPosition)
                resetStuAnswer()
                subjectAdapter.notifyDataSetChanged()
                val adapter = view!!.findViewById<ViewPager>(R.id.VpAnswer).adapter
                adapter?.notifyDataSetChanged()
                lastPosition = position
            }
        })
    }

    /**
     * Follows the same tab rule as setSubjectData. A type-0 child passes its child index as both
     * indices, a per-item child passes child j and item k, and "U" gets a single page for 0,0. A
     * null stuAnswerList makes the !! throw.
     */
    private fun resetStuAnswer() {
        fragmentList.clear()
        val childSize = quesMarkDeatil.quesDetail.childList.size
        if (typeNo == "U") {
            fragmentList.add(
                MarkFragmentParentView(
                    activity, null,
                    quesMarkDeatil.stuAnswerList!!, 0, 0, typeNo
                )
            )
        } else {
            for (j in 0 until childSize) {
                if (quesMarkDeatil.quesDetail.childList[j].sortIndexType == 0) {
                    fragmentList.add(
                        MarkFragmentParentView(
                            activity, null,
                            quesMarkDeatil.stuAnswerList!!, j, j, typeNo
                        )
                    )
                } else {
                    for (k in 0 until quesMarkDeatil.quesDetail.childList[j].itemList.size) {
                        fragmentList.add(
                            MarkFragmentParentView(
                                activity, null,
                                quesMarkDeatil.stuAnswerList!!, j, k, typeNo
                            )
                        )
                    }
                }
            }
        }
        setShowMark()
    }

    /**
     * Only the first showing before a detail has arrived triggers a request, which is sent after
     * 500 ms on this thread's looper. If getActivity() is null by then, the request and the
     * listener registration are both skipped.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !isAddView) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    val parentActivity = getActivity() as AibkQuesMarkActivity?
                    parentActivity?.getSingQuesMarkDetail(
                        quesId, startIndex,
                        genreId, typeNo, isRandomEval
                    )
                    parentActivity?.setDetailListener(object :
                        AibkQuesMarkActivity.OnDetailListener {
                        override fun getQuesDetailSuccess(quesMarkDeatilX: QuesMarkDeatil) {
                            // The activity keeps one listener, the last page's to ask, so a detail may be another
                            // page's or come a second time. This page takes only its own, once; a page left without
                            // its detail asks again when next shown.
                            if (isAddView || quesMarkDeatilX.quesDetail.quesID != quesId) return
                            quesMarkDeatil=quesMarkDeatilX
                            isAddView = true
                            rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility =
                                View.GONE
                            // setChildItemList must come before showQuestionView because
                            // getItemAnalysisAndAnswer reads childItemList to label answers.
                            setChildItemList()
                            initSubjectAdapter()
                            showQuestionView()
                            // The entry added to evalBody here is what doEvalJob later searches by
                            // quesID.
                            setEvalData(parentActivity)
                        }

                        // A failure leaves isAddView false, so the next time the page is shown it
                        // asks again.
                        override fun getQuesDetailFaile() {
                        }

                    })
                }
            }, 500)
        }
    }

    /**
     * Wraps the detail for the activity's evalBody. If the new entity already has a non-null
     * stuAnswerList, this detail's answers are appended to it. The callback's isAddView check
     * makes this run at most once per fragment.
     */
    fun setEvalData(parentActivity: AibkQuesMarkActivity) {
        //将新的数据添加到评卷列表
        val quesListEntity = EvalBody.QuesListEntity(
            quesMarkDeatil
        )
        if (quesListEntity.stuAnswerList != null) {
            quesListEntity.stuAnswerList!!.addAll(
                quesMarkDeatil.stuAnswerList as MutableList<StuAnswerMark>
            )
        }
        parentActivity.evalBody.quesList.add(quesListEntity)
    }

    /**
     * Builds the listening answer block, with one line per child labelled by the child's first
     * item sortIndex. "$/" becomes "或" and "$、" becomes "、", so child 1 with "a$/b" gives
     * "1.a或b</br>". An empty analysis adds "...略" with no number.
     */
    private fun getTlTkAnalysisAndAnswer(): String {
        var questionAndAnswer =
            "</br><p style=\"color:#00b30d;word-break:break-all\">【参考答案】</p>"
        for (j in 0 until quesMarkDeatil.quesDetail.childList.size) {
            var paperdbItemAnswer =
                quesMarkDeatil.quesDetail.childList[j].childAnswer.replace(
                    "$/",
                    "或"
                ).replace("$、", "、")
            questionAndAnswer += quesMarkDeatil.quesDetail.childList[j].itemList[0].let {
                it.sortIndex
            }.toString() + "." + paperdbItemAnswer + "</br>"
        }
        questionAndAnswer += "</br><p style=\"color:#00afff;word-break:break-all\">【答案解析】</p>"
        for (j in 0 until quesMarkDeatil.quesDetail.childList.size) {
            val child = quesMarkDeatil.quesDetail.childList[j]
            if (child.childAnalysis.isEmpty()) {
                questionAndAnswer += "...略" + "</br>"
            } else {
                questionAndAnswer +=
                    quesMarkDeatil.quesDetail.childList[j].itemList[0].let {
                        it.sortIndex
                    }.toString() + "." + child.childAnalysis + "</br>"
            }
        }
        return questionAndAnswer
    }

    /**
     * Adds one block per child, and index counts the children from 1. Answers are split into
     * parts, and each part is labelled from childItemList. Except for X, the labels are counted
     * from the end of that list, so the parts line up with its last entries.
     */
    private fun getItemAnalysisAndAnswer(): String {
        var questionAndAnswer = ""
        var index = 0
        for (child in quesMarkDeatil.quesDetail.childList) {
            index++
            var paperdbItemAnalysis = child.childAnalysis
            if (paperdbItemAnalysis.isEmpty()) {
                paperdbItemAnalysis = "...略"
            }
            if (typeNo == "N" || typeNo == "U") {
                var paperdbItemAnswer = child.childAnswer.replace("$/", "或").replace("$、", "、")
                // For N and U, both separators become "、" before the split. With labels 1, 2, 3
                // and the answer "x、y", the reversed parts [y, x] are prepended to give
                // "2.x</br>3.y</br>". When genreID is 22 or 24, the replaced answer text is kept
                // without labels.
                val paperdbItemAnswerList = paperdbItemAnswer.split("、").reversed()
                //倒叙
                if (quesMarkDeatil.quesDetail.genreID != 24) {
                    if (quesMarkDeatil.quesDetail.genreID != 22) {
                        paperdbItemAnswer = ""
                        paperdbItemAnswerList.forEachIndexed { k, answer ->
                            paperdbItemAnswer =
                                childItemList[childItemList.size - 1 - k].childIndex + "." + answer + "</br>" + paperdbItemAnswer
                        }
                    }
                }
                questionAndAnswer += "</br></br>" +
                        "<p style=\"color:#00b30d;word-break:break-all\">【参考答案】</p>" +
                        paperdbItemAnswer.replace("$/", "或") +
                        "</br></br>" +
                        "<p style=\"color:#00afff;word-break:break-all\">【答案解析】</p>" +
                        paperdbItemAnalysis +
                        "</br>"
            } else {
                val paperdbItemAnswerList =
                    child.childAnswer.split("$、").reversed()
                var paperdbItemAnswerX = ""
                // For X, the reversal is undone, and every part of child index gets the same
                // label, childItemList[index - 1], in its original order.
                if (typeNo == "X") {
                    paperdbItemAnswerList.reversed().forEach {
                        paperdbItemAnswerX += childItemList[index - 1].childIndex + "." + it + "</br>"
                    }
                } else {
                    //倒叙
                    paperdbItemAnswerList.forEachIndexed { k, answer ->
                        paperdbItemAnswerX =
                            childItemList[childItemList.size - 1 - k].childIndex + "." + answer + "</br>" + paperdbItemAnswerX
                    }
                }

                questionAndAnswer += "</br></br><p style=\"color:#00b30d;word-break:break-all\">" +
                        index.toString() + ". 【参考答案】</p>" +
                        paperdbItemAnswerX.replace("$/", "或") +
                        "</br></br>" +
                        "<p style=\"color:#00afff;word-break:break-all\">【答案解析】</p>" +
                        paperdbItemAnalysis +
                        "</br></br>"
            }
        }
        return questionAndAnswer
    }

    /**
     * 存在状态为0或1的作答时，在对应题号上显示标记
     */
    private fun setShowMark() {
        // Marks are only ever set here. Clearing them is left to onPageSelected. Every entry of
        // stuAnswerList is scanned, and for "U" any open answer marks the single tab 0.
        val stuAnswerList = quesMarkDeatil.stuAnswerList
        if (typeNo == "U") {
            for (k in 0 until stuAnswerList!!.size) {
                for (j in 0 until stuAnswerList[k].childAnswerList.size) {
                    if (stuAnswerList[k].childAnswerList[j].state == 0 || stuAnswerList[k].childAnswerList[j].state == 1) {
                        itemList[0].showMark = true
                    }
                }
            }

        } else {
            for (k in 0 until stuAnswerList!!.size) {
                for (j in 0 until stuAnswerList[k].childAnswerList.size) {
                    if (stuAnswerList[k].childAnswerList[j].sortIndexType == 0) {
                        if (stuAnswerList[k].childAnswerList[j].state == 0 || stuAnswerList[k].childAnswerList[j].state == 1) {
                            itemList[tabIndexOf(j, 0)].showMark = true
                        }
                    } else {
                        for (h in 0 until stuAnswerList[k].childAnswerList[j].itemList.size) {
                            if (stuAnswerList[k].childAnswerList[j].itemList[h].state == 0 || stuAnswerList[k].childAnswerList[j].itemList[h].state == 1) {
                                itemList[tabIndexOf(j, h)].showMark = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a child and item to a pager position through MarkDeatilIndexHelp. doEvalJob,
     * setStuAnswer and setShowMark all rely on it so that positions agree with the tabs.
     */
    private fun tabIndexOf(child: Int, item: Int) = MarkDeatilIndexHelp.ChildItem_return_TabIndex(quesMarkDeatil, child, item)

    /**
     * Finds the eval-body answers whose quesID matches this question's first student answer.
     * A page is matched to a child, or to one item of a per-item child, by tab position. A state
     * of 3 is never overwritten; any other state becomes 2. The sortIndexList entry of the page
     * under indexA/indexB is flagged isEval.
     */
    private fun doEvalJob(position: Int) {
        //通知eval列表更新状态
        for (item in 0 until activity.evalBody.quesList.size) {
            // Each evalBody entry's stuAnswerList is dereferenced with !!, so an entry with a null
            // list throws here.
            for (subItem in 0 until activity.evalBody.quesList[item].stuAnswerList!!.size) {
                if (activity.evalBody.quesList[item].stuAnswerList!![subItem].quesID == quesMarkDeatil.stuAnswerList!![0].quesID) {
                    for (h in 0 until activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList.size) {
                        // Child h matches when position lies between the tabs of its first and
                        // last item. For example, a child starting at tab 2 with three items
                        // covers positions 2 to 4.
                        if (tabIndexOf(h, 0) <= position && position <= tabIndexOf(h, activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].itemList.size - 1)) {
                            if (activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].sortIndexType == 0) {
                                if (activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].state != 3) {
                                    activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].state =
                                        2
                                }
                                //修改整体主观小题和主观小项评卷状态
                                for (i in 0 until activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].itemList.size) {
                                    if (activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].itemList[i].state != 3) {
                                        activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].itemList[i].state =
                                            2
                                    }
                                    // The flag is set inside the item loop, so a type-0 child with
                                    // an empty itemList leaves isEval unchanged.
                                    activity.mTypeList!![indexA].quesList[indexB].sortIndexList[position].isEval =
                                        true
                                }

                            } else {
                                // The item is found by its offset from the child's first tab, so
                                // position 3 with a start of 2 gives item 1.
                                if (activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].itemList[position - tabIndexOf(h, 0)].state != 3) {
                                    activity.evalBody.quesList[item].stuAnswerList!![subItem].childAnswerList[h].itemList[position - tabIndexOf(h, 0)].state =
                                        2
                                }
                                activity.mTypeList!![indexA].quesList[indexB].sortIndexList[position].isEval =
                                    true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same rule as doEvalJob to this fragment's own answers: 3 is kept, anything else
     * becomes 2. The page is matched to a child, or to one item of a per-item child, by tab
     * position; for an item the owning child is also set to 2.
     */
    private fun setStuAnswer(position: Int) {
        quesMarkDeatil.stuAnswerList!!.let {
            for (k in 0 until it.size) {
                for (j in 0 until it[k].childAnswerList.size) {
                    if (it[k].childAnswerList[j].sortIndexType == 0) {
                        // A type-0 child is matched only at the tab of its first item.
                        if (tabIndexOf(j, 0) != position) continue
                        if (it[k].childAnswerList[j].state != 3) {
                            it[k].childAnswerList[j].state = 2
                        }
                        for (n in 0 until it[k].childAnswerList[j].itemList.size) {
                            if (it[k].childAnswerList[j].itemList[n].state != 3) {
                                it[k].childAnswerList[j].itemList[n].state = 2
                            }
                        }
                    } else {
                        // n is negative or too large for children whose tabs do not contain
                        // position, so the range check skips them.
                        val n = position - tabIndexOf(j, 0)
                        if (n in it[k].childAnswerList[j].itemList.indices && it[k].childAnswerList[j].itemList[n].state != 3) {
                            it[k].childAnswerList[j].itemList[n].state = 2
                            // The owning child is set to 2 whenever one of its items changes, even
                            // if the child itself was in state 3.
                            it[k].childAnswerList[j].state = 2
                        }

                    }
                }
            }
        }

    }

    /**
     * Page script calls these methods through the name "Android". The WebView invokes them on its
     * own thread, not the main thread.
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val clickImgUrl: MutableList<String> = java.util.ArrayList()
            clickImgUrl.add(img)
            Log.e("openImage", "$pos========点击了图片=========$img")
            // Shows the tapped image URL in a large-image dialog on the constructor activity. pos
            // is only logged.
            ShowDialogTools.showBigImageDialog(activity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }

    /**
     * Moving the pager to a new page fires onPageSelected, which finishes the marking for the page
     * that was left.
     */
    fun scrollToPosition(position: Int) {
        view!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(position, true)
    }

    override fun onPause() {
        super.onPause()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView!!.findViewById<AudioComponent>(R.id.comp_audio).releaseMusic()
    }

    /**
     * Pauses audio when the page is swiped out of view, but only after it has been visible once,
     * which keeps rootView from being read before initView.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadFinish = true
        }
        if (!isVisibleToUser && loadFinish) {
            rootView!!.findViewById<AudioComponent>(R.id.comp_audio).pauseMusic()
        }
    }

    override fun onClick(v: View?) {
    }
}
