/*
 * Shows one composition question for marking inside AibkQuesMarkActivity. A split layout holds the
 * question, reference answers and analyses in a WebView, a ViewPager of answer pages and a
 * five-column tab grid. Loading starts the first time the page becomes visible: setMenuVisibility
 * asks the activity for the detail, and when it arrives setEvalData, initSubjectAdapter and
 * showQuestionView run in that order. Tabs and pages share one index scheme: one per child whose
 * sortIndexType is 0 and one per item of any other child, with tabIndexOf mapping a child and item
 * to it. Leaving a page sets its answers' state to 2 unless it is 3, both in the detail and in the
 * activity's evalBody, and tab markers show where a state is still 0 or 1.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.aibkMarkZw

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.EvalBody
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkDeatil
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuAnswerMark
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.SubjectData
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.MyVpFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.SubjectAdapter
import com.zenreren.znbkxx.teacher.help.KeyboardStateObserverHelp
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import com.zenreren.znbkxx.teacher.widget.SplitView

/**
 * indexA and indexB pick this question's entry in the activity's mTypeList, whose sortIndexList
 * gets isEval set per tab; quesId, startIndex, genreId, typeNo and isRandomEval are passed on
 * unchanged when the detail is requested.
 */
class MarkFragmentZw(
    val indexA: Int,
    val indexB: Int,
    private val activity: AibkQuesMarkActivity,
    val quesId: String,
    val startIndex: String,
    val genreId: Int,
    val typeNo: String,
    val isRandomEval: Boolean
) : KBaseFragment() {

    /**
     * Set only when the activity delivers this question's detail; the methods below read it, so
     * none of them may run before getQuesDetailSuccess.
     */
    private lateinit var quesMarkDeatil: QuesMarkDeatil
    /**
     * Position of the page being left when the selection changes; starts at 0, the page the pager
     * opens on.
     */
    private var lastPosition = 0
    private var fragmentList: MutableList<Fragment> = ArrayList()
    private lateinit var subjectAdapter: SubjectAdapter
    /**
     * One entry per tab, in the same order as the pages in fragmentList, so one position indexes
     * both.
     */
    private var itemList = ArrayList<SubjectData>()


    /**
     * Becomes true once this page has accepted its detail; it stops later visibility changes and
     * repeated callbacks from loading it again.
     */
    private var isAddView = false
    private var rootView: View? = null

    /**
     * Shows the loading overlay until the detail arrives and creates the audio track before any
     * answer page is built, since resetStuAnswer hands audioTracker to each page.
     */
    override fun initView(view: View?) {
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading)
            .visibility = View.VISIBLE
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer)
            .visibility = View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView)
            .visibility = View.GONE
        audioTracker = AudioTracker()
        audioTracker!!.createAudioTrack()
        //根据键盘的显示与隐藏调整分割布局的高度
        adjustPan()
    }

    private fun adjustPan() {
        // The split sits at two fifths of the screen height, e.g. 800 px on a 2000 px screen,
        // drops to 300 while the soft keyboard is up and returns on hide; the screen height is
        // read once, here.
        val heightPixels = DensityUtils.getScreenHeight(getActivity())
        rootView!!.findViewById<SplitView>(R.id.sp_layout).setmSplitHeight(heightPixels * 2 / 5)
        KeyboardStateObserverHelp.getKeyboardStateObserver(getActivity())
            .setKeyboardVisibilityListener(object : KeyboardStateObserverHelp.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    rootView!!.findViewById<SplitView>(R.id.sp_layout).setmSplitHeight(300)
                }

                override fun onKeyboardHide() {
                    rootView!!.findViewById<SplitView>(R.id.sp_layout).requestFocus()
                    rootView!!.findViewById<SplitView>(R.id.sp_layout).setmSplitHeight(heightPixels * 2 / 5)
                }
            })
    }

    /**
     * Bridge registered on the question WebView under the name Android, the same name
     * setWebImageClick is given, so tapped images in the page can call openImage.
     */
    inner class JSInterface(val context: Context, var imageUrls: Array<String>?) {
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val urls: ArrayList<String> = ArrayList<String>()
            urls.add(img)
            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)
            // Only the tapped image's URL goes to the dialog; pos is only logged.
            ShowDialogTools.showBigImageDialog(activity_2, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {}
    }

    /**
     * Needs at least one tab, since the first is selected outright; tapping a tab moves the pager,
     * and its onPageSelected then updates the selection.
     */
    internal fun initSubjectAdapter() {
        setSubjectData()
        itemList[0].isSelect = true //选中的初始数据
        subjectAdapter = SubjectAdapter(activity, itemList)
        subjectAdapter.setOnItemClickListener(object :
            SubjectAdapter.OnItemClickListener {
            override fun onItemClickPlay(position: Int, view: View) {
                this@MarkFragmentZw.view!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(position, true)
            }
        })
        // Five tabs per row.
        view!!.findViewById<RecyclerView>(R.id.rv_subject).layoutManager = GridLayoutManager(context, 5)
        view!!.findViewById<RecyclerView>(R.id.rv_subject).adapter = subjectAdapter
    }

    /**
     * Example: a child with sortIndexType 0 and three items yields one tab holding its first
     * item's sortIndex, and a following child of another type with two items yields two more tabs,
     * three in all.
     */
    private fun setSubjectData() {
        itemList.clear()
        for (i in 0 until quesMarkDeatil.quesDetail.childList.size) {
            if(quesMarkDeatil.quesDetail.childList[i].sortIndexType == 0){
                val subjectData = SubjectData()
                subjectData.childIndex = quesMarkDeatil.quesDetail.childList[i].itemList[0].sortIndex
                itemList.add(subjectData)
            }else{
                for (ii in 0 until quesMarkDeatil.quesDetail.childList[i].itemList.size) {
                    val subjectData = SubjectData()
                    subjectData.childIndex = quesMarkDeatil.quesDetail.childList[i].itemList[ii].sortIndex
                    itemList.add(subjectData)
                }
            }
        }
    }

    /**
     * Must run after initSubjectAdapter, because initAnswerAdapter at its end sets markers in
     * itemList and notifies subjectAdapter.
     */
    internal fun showQuestionView() {
        if (quesMarkDeatil.quesDetail.resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility =
                View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom)
                .text = "来源: " + quesMarkDeatil.quesDetail.resource
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility =
                View.GONE
        }
        var htmlData : String
        quesMarkDeatil.quesDetail.apply {
            // genreID and typeNo here are those of quesDetail, the apply receiver, not the
            // fragment's constructor values.
            htmlData = if (genreID == 35)
                "<b>${resources.getString(R.string.paper_zw_introduction)}</b><br>$quesBody"
            else
                quesBody
            htmlData = "<p style=\"word-break:break-all\">$htmlData</p>"
            // For type H every child adds its section name, and its display if there is one, when
            // the name is not empty, then its ask; the reference answers and analyses of all
            // children follow.
            if (typeNo == "H"){
                //如果是H类型的，就要开始循环加书面表达的题目说明了
                childList.forEach {
                    if (it.childSectionName.isNotEmpty()
                    ) {
                        htmlData += "<p style=\"word-break:break-all\">" +
                                it.childSectionName
                        if (it.childDisplay.isNotEmpty()) htmlData += "</br>" + it.childDisplay
                        htmlData += "</p>"
                    }
                    htmlData += it.childAsk + "</br>"
                }
                htmlData += getItemAnalysisAndAnswer()
            }else{
                // For non-H types the ask is the first child's, not quesBody, as on the other
                // composition pages; genre 35 keeps the introduction in front of it.
                htmlData = (if (genreID == 35) "<b>${resources.getString(R.string.paper_zw_introduction)}</b><br>" else "") +
                        quesMarkDeatil.quesDetail.childList[0].childAsk +  getItemAnalysisAndAnswer()
            }
        }

        // Em dashes become underscores first, so afterwards each run of 22 underscores or dashes
        // in a row collapses to a single underscore; shorter runs stay as they are.
        htmlData = htmlData.replace("—".toRegex(), "_")
        htmlData = htmlData.replace("______________________".toRegex(), "_")
        WebStyleUtils.showWebViewCssStyle(
            getActivity(),
            rootView!!.findViewById<KWebView>(R.id.WvAsk),
            htmlData,
            false
        )
        // Registered under Android, the name passed to setWebImageClick once the page has loaded.
        rootView!!.findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(
                activity,
                WebStyleUtils.returnImageUrlsFromHtml(htmlData)
            ), "Android"
        )
        rootView!!.findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // Once loading finishes, the web loading overlay is hidden and image clicks are wired
            // to the bridge.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility =
                    View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")
            }
        }
        rootView!!.findViewById<KWebView>(R.id.WvAsk)
            .setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "=======oldt========$oldt")

                }

                override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达地端")
                }

                override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                    Log.e("KWvA", "已经到达顶端")
                }
            })
        initAnswerAdapter()
    }

    /**
     * Builds the pages, then records page 0 as visited in evalBody at once, since onPageSelected
     * only handles the page being left.
     */
    private fun initAnswerAdapter() {
        fragmentList = ArrayList()
        fragmentList.clear()
        resetStuAnswer()
        val myFragmentPagerAdapter = MyVpFragmentPagerAdapter(
            childFragmentManager,
            fragmentList
        )
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter = myFragmentPagerAdapter
        doEvalJob(lastPosition)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            // Order matters: the page left is recorded as visited in the detail and in evalBody
            // before resetStuAnswer rebuilds the pages and reruns setShowMark, so its marker stays
            // off; lastPosition moves to the new page last.
            override fun onPageSelected(position: Int) {
                //取消上一个position的选中与显示情况
                itemList[lastPosition].isSelect = false
                itemList[lastPosition].showMark = false
                //设置当前position的选中状态
                itemList[position].isSelect = true

                setStuAnswer(lastPosition) //把上一个stuAnswerList的状态修改一下，表示进入过
                doEvalJob(lastPosition) //给答题卡上相应的数据加上状态标志
                resetStuAnswer()

                subjectAdapter.notifyDataSetChanged()
                view!!.findViewById<ViewPager>(R.id.VpAnswer).adapter?.notifyDataSetChanged()
                lastPosition = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    /**
     * Builds one page per tab with the same child and item walk as setSubjectData, so page
     * positions equal tab positions; itemList must already be filled, since setShowMark indexes
     * it.
     */
    private fun resetStuAnswer() {
        fragmentList.clear()
        for (i in 0 until quesMarkDeatil.quesDetail.childList.size) {
            if(quesMarkDeatil.quesDetail.childList[i].sortIndexType == 0){
                fragmentList.add(MarkFragmentZwParentView(activity, audioTracker, quesMarkDeatil.stuAnswerList!!, i, i, quesMarkDeatil.quesDetail.typeNo))
                setShowMark(quesMarkDeatil.stuAnswerList!!)
            }else{
                for (ii in 0 until quesMarkDeatil.quesDetail.childList[i].itemList.size) {
                    fragmentList.add(MarkFragmentZwParentView(activity, audioTracker, quesMarkDeatil.stuAnswerList!!, i, ii, quesMarkDeatil.quesDetail.typeNo))
                    setShowMark(quesMarkDeatil.stuAnswerList!!)
                }
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Runs on every visibility change; until isAddView is set, each time the page becomes
        // visible it requests its detail again after 500 ms and replaces the activity's listener
        // with its own.
        if (!isAddView && menuVisible) {
            val hand = Handler()
            hand.postDelayed({
                val parentActivity = getActivity() as AibkQuesMarkActivity?
                parentActivity?.getSingQuesMarkDetail(
                    quesId,
                    startIndex,
                    genreId,
                    typeNo,
                    isRandomEval
                )
                parentActivity?.setDetailListener(object :
                    AibkQuesMarkActivity.OnDetailListener {
                    override fun getQuesDetailSuccess(quesMarkDeatilX: QuesMarkDeatil) {
                        // The activity keeps one listener, the last page's to ask, so a detail may be another
                        // page's or come a second time. This page takes only its own, once; a page left without
                        // its detail asks again when next shown.
                        if (isAddView || quesMarkDeatilX.quesDetail.quesID != quesId) return
                        quesMarkDeatil = quesMarkDeatilX
                        isAddView = true

                        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                        // Order matters: setEvalData adds the evalBody entry that doEvalJob
                        // searches, and initSubjectAdapter fills itemList before showQuestionView
                        // builds the pages that index it.
                        setEvalData(parentActivity)
                        initSubjectAdapter()
                        showQuestionView()
                    }

                    override fun getQuesDetailFaile() {
                    }
                })
            }, 500)
        }
    }

    //给提交数据初始化值
    internal fun setEvalData(parentActivity: AibkQuesMarkActivity) {
        // Appends one entry per loaded page to the activity's shared evalBody; the isAddView guard
        // keeps the same page from adding it twice.
        val quesListEntity = EvalBody.QuesListEntity(quesMarkDeatil)
        quesListEntity.stuAnswerList?.addAll(quesMarkDeatil.stuAnswerList as MutableList<StuAnswerMark>)
        parentActivity.evalBody.quesList.add(quesListEntity)
    }

    /**
     * Numbers children from 1 in list order; e.g. two children give sections headed 1. and 2.,
     * each with its reference answer and its analysis, or ...略 when the analysis is null or empty.
     */
    private fun getItemAnalysisAndAnswer(): String {
        var htmlData = ""
        var sortIndex = 0
        quesMarkDeatil.quesDetail.apply {
            childList.forEach {
                sortIndex++
                htmlData += "<p style=\"color:#00b30d;word-break:break-all\">${sortIndex}. 【参考答案】</p>" + it.childAnswer +
                        "</br><p style=\"color:#00afff;word-break:break-all\">【答案解析】</p>" + (
                        if (it.childAnalysis.isNullOrEmpty()) "...略" else it.childAnalysis
                        ) + "</br>"
            }
            return htmlData
        }
    }

    /**
     * Reference answer of each child's first item, one paragraph each, under a single heading;
     * every child needs at least one item.
     */
    private fun getHtmlItemAnswer(): String {
        var htmlData = ""
        quesMarkDeatil.quesDetail.apply {
            childList.forEach {
                htmlData += "<p style=\"word-break:break-all\">" + it.itemList[0].itemAnswer + "</p>"
            }
            return "<p style=\"width:100;float: left;color:#00b30d;word-break:break-all\">【参考答案】</p>" + htmlData
        }
    }

    private fun getHtmlItemAnalysis(): String {
        var htmlData = ""
        quesMarkDeatil.quesDetail.apply {
            childList.forEach {
                htmlData += "<p style=\"word-break:break-all\">" + it.itemList[0].itemAnalysis + "</p>"
            }
            // Every child adds a paragraph even when its analysis is empty, so the fallback text
            // appears only when childList is empty.
            if (htmlData.isEmpty()) htmlData = activity.getString(R.string.aibk_no_analyze)
            return "<p style=\"width:100;float: left;color:#00afff;word-break:break-all\">【答案解析】</p>" + htmlData
        }
    }

    /**
     * States 0 and 1 put a marker on a tab. itemList is indexed by the tab position of the child,
     * or of the item, as tabIndexOf gives it.
     */
    private fun setShowMark(stuAnswerList: List<StuAnswerMark>) {
        // Every entry of stuAnswerList is checked at the same tabs, so a tab is marked if any
        // entry has state 0 or 1 there; markers are only set here, and clearing is left to
        // onPageSelected.
        for (position in 0 until  stuAnswerList.size) {
            for (i in 0 until stuAnswerList[position].childAnswerList.size) {
                if(stuAnswerList[position].childAnswerList[i].sortIndexType == 0){
                    if (stuAnswerList[position].childAnswerList[i].state == 0
                        || stuAnswerList[position].childAnswerList[i].state == 1){
                        itemList[tabIndexOf(i, 0)].showMark = true
                    }
                }else{
                    for (ii in 0 until stuAnswerList[position].childAnswerList[i].itemList.size) {
                        if (stuAnswerList[position].childAnswerList[i].itemList[ii].state == 0
                            || stuAnswerList[position].childAnswerList[i].itemList[ii].state == 1){
                            itemList[tabIndexOf(i, ii)].showMark = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a child index and an item index to the shared tab and page position through
     * MarkDeatilIndexHelp.
     */
    private fun tabIndexOf(child: Int, item: Int) = MarkDeatilIndexHelp.ChildItem_return_TabIndex(quesMarkDeatil, child, item)

    /**
     * Marks the answers for one answer-card page as evaluated in the shared evalBody. A page is
     * matched to a child, or to one item of a per-item child, by tab position. State 3 is never
     * overwritten; any other state becomes 2.
     */
    private fun doEvalJob(position: Int) {
        for (i in 0 until activity.evalBody.quesList.size) {
            for(ii in 0 until activity.evalBody.quesList[i].stuAnswerList!!.size){
                val stuAnswer = activity.evalBody.quesList[i].stuAnswerList!![ii]
                // Only evalBody answers with the quesID of this detail's first answer are touched,
                // so the detail's stuAnswerList must not be empty.
                if (stuAnswer.quesID == quesMarkDeatil.stuAnswerList!![0].quesID) {
                    for (childI in 0 until stuAnswer.childAnswerList.size) {
                        // The position must lie between the tabs of the child's first and last
                        // items for the child to be handled.
                        if (tabIndexOf(childI, 0) <= position && position <= tabIndexOf(childI, stuAnswer.childAnswerList[childI].itemList.size - 1)) {
                            if (stuAnswer.childAnswerList[childI].sortIndexType == 0){
                                if (stuAnswer.childAnswerList[childI].state != 3) {
                                    stuAnswer.childAnswerList[childI].state = 2
                                }
                                for (k in 0 until stuAnswer.childAnswerList[childI].itemList.size) {
                                    if (stuAnswer.childAnswerList[childI].itemList[k].state != 3) {
                                        stuAnswer.childAnswerList[childI].itemList[k].state = 2
                                    }
                                    // isEval is set on the activity's sortIndexList at this page's
                                    // position, once for each item of the child.
                                    activity.mTypeList!![indexA].quesList[indexB].sortIndexList[position].isEval = true
                                }
                            }else{
                                for (k in 0 until stuAnswer.childAnswerList[childI].itemList.size) {
                                    // Only the item whose own tab is this page is changed.
                                    if (tabIndexOf(childI, k) != position) continue
                                    if (stuAnswer.childAnswerList[childI].itemList[k].state != 3) {
                                        stuAnswer.childAnswerList[childI].itemList[k].state = 2
                                    }
                                    activity.mTypeList!![indexA].quesList[indexB].sortIndexList[position].isEval = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //把上一个stuAnswerList的状态修改一下，表示进入过
    private fun setStuAnswer(position: Int) {
        // Same matching as doEvalJob, but on this detail's own stuAnswerList, which setShowMark
        // reads to place markers.
        for (l in 0 until quesMarkDeatil.stuAnswerList!!.size) {
            for (k in 0 until quesMarkDeatil.stuAnswerList!![l].childAnswerList.size) {
                if(quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].sortIndexType == 0){
                    if (tabIndexOf(k, 0) != position) continue
                    if (quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].state != 3) {
                        quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].state = 2
                    }
                    for (i in 0 until quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].itemList.size) {
                        if (quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].itemList[i].state != 3 ) {
                            quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].itemList[i].state = 2
                        }
                    }
                }else{
                    for (ii in 0 until quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].itemList.size) {
                        // When the matched item is not in state 3, its child also becomes 2,
                        // whatever the child's own state was.
                        if (tabIndexOf(k, ii) == position && quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].itemList[ii].state != 3) {
                            quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].itemList[ii].state = 2
                            quesMarkDeatil.stuAnswerList!![l].childAnswerList[k].state = 2
                        }
                    }
                }
            }
        }
    }

    /**
     * When the page changes, setCurrentItem triggers onPageSelected, so the page left is recorded
     * as visited just as when swiping.
     */
    fun scrollToPosition(position: Int) {
        view!!.findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(position, true)
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_mark_model_splitlayout
    }

    /**
     * Lets JSInterface reach the activity passed to this fragment, for the image dialog.
     */
    val activity_2: AibkQuesMarkActivity
    get() {
        return activity
    }
}
