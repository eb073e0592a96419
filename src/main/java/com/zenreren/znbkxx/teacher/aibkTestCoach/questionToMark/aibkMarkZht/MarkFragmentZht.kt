/*
 * Shows one composite question for marking: the question, reference answers and analysis are
 * rendered as HTML in the upper web view, and the lower pager holds one answer page per numbered
 * tab. Nothing loads until the page first becomes visible. setMenuVisibility then asks the host
 * activity for the detail, and an accepted detail drives initSubjectAdapter, showQuestionView and
 * setEvalData in that order. itemList (tabs) and fragmentList (pages) are built in the same
 * child-then-item order, so one position addresses both. When the pager leaves a tab, its answers
 * are set to state 2 in this question's detail and in the activity's evalBody, and the tab and
 * page lists are rebuilt.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.aibkMarkZht

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.EvalBody
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkDeatil
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuAnswerMark
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.SubjectData
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.MarkFragmentParentView
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.MyVpFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.SubjectAdapter
import com.zenreren.znbkxx.teacher.help.KeyboardStateObserverHelp
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils
import com.zenreren.znbkxx.teacher.widget.KWebView
import com.zenreren.znbkxx.teacher.widget.SplitView

/**
 * indexA and indexB pick this question's entry in activity.mTypeList, whose sortIndexList is
 * flagged as tabs are left. quesId filters the detail replies. The activity passed in is used for
 * data and strings, while getActivity() is used to look up the host.
 */
class MarkFragmentZht(val indexA:Int,val indexB:Int,val activity: AibkQuesMarkActivity, var quesId:String, var startIndex:String, val genreId: Int, val typeNo:String, val isRandomEval: Boolean): KBaseFragment()  {

    /**
     * Answer pages for the pager, one per tab in itemList order; resetStuAnswer rebuilds it on
     * every page change.
     */
    private var fragmentList=ArrayList<Fragment>()
    /**
     * Tab entries: one per child whose sortIndexType is 0, otherwise one per item of that child.
     */
    private var itemList=ArrayList<SubjectData>()
    lateinit private var subjectAdapter: SubjectAdapter
    private lateinit var quesMarkDeatil: QuesMarkDeatil
    /**
     * Set once the detail for this quesId has been accepted. It stops a second load, a second
     * build of the views and a second evalBody entry.
     */
    private var isAddView=false
    private var rootView:View?=null
    /**
     * Tab shown before the current page change; onPageSelected uses it to clear and review the tab
     * being left.
     */
    private var lastPosition=0

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_mark_model_splitlayout
    }

    override fun initView(view: View?) {
        rootView=view
        // The loading view is hidden only in getQuesDetailSuccess.
        rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility=View.VISIBLE
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).visibility=View.GONE
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).visibility=View.GONE

        adjustPan()
    }

    //适配键盘弹起
    private fun adjustPan() {
        // The split height is two fifths of the screen height, e.g. a 2000 px screen gives 800 px.
        val assessTaskHeight = DensityUtils.getScreenHeight(getActivity())
        rootView!!.findViewById<SplitView>(R.id.sp_layout).setmSplitHeight(assessTaskHeight * 2 / 5)
        KeyboardStateObserverHelp.getKeyboardStateObserver(getActivity())
            .setKeyboardVisibilityListener(object : KeyboardStateObserverHelp.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    // While the keyboard is up the split takes a fixed height of 300.
                    rootView!!.findViewById<SplitView>(R.id.sp_layout).setmSplitHeight(300)
                }

                override fun onKeyboardHide() {
                    //键盘收起后恢复分屏高度
                    rootView!!.findViewById<SplitView>(R.id.sp_layout).requestFocus()
                    rootView!!.findViewById<SplitView>(R.id.sp_layout).setmSplitHeight(assessTaskHeight * 2 / 5)
                }
            })
    }

    internal fun initSubjectAdapter() {
        // itemList must be filled before the adapter is made; with no children or items,
        // itemList[0] throws.
        setSubjectData()
        itemList[0].isSelect = true
        subjectAdapter = SubjectAdapter(activity, itemList)
        subjectAdapter.setOnItemClickListener(object : SubjectAdapter.OnItemClickListener {
            override fun onItemClickPlay(position: Int, view: View) {
                // A tab tap only moves the pager; the pager's onPageSelected then moves the
                // selection and reviews the tab left.
                requireView().findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(position, true)
            }
        })
        // Five tabs a row, so 12 tabs take three rows.
        requireView().findViewById<RecyclerView>(R.id.rv_subject).layoutManager = GridLayoutManager(context, 5)
        requireView().findViewById<RecyclerView>(R.id.rv_subject).adapter = subjectAdapter
    }

    //根据子题小题关系整理出题目序号list
    private fun setSubjectData() {
        itemList.clear()
        for(i in 0 until quesMarkDeatil.quesDetail.childList.size){
            // A child in sortIndexType 0 is one tab, named by its first item's sortIndex;
            // otherwise each item is its own tab. E.g. child 0 of type 0 with three items and
            // child 1 of another type with two items give three tabs, with realIndex and
            // realChildIndex (0,0), (1,0), (1,1).
            if(quesMarkDeatil.quesDetail.childList[i].sortIndexType==0){
                val data=SubjectData()
                data.childIndex=quesMarkDeatil.quesDetail.childList[i].itemList[0].sortIndex
                data.realChildIndex="0"
                data.realIndex=i.toString()
                itemList.add(data)
            }else{
                for(j in 0 until quesMarkDeatil.quesDetail.childList[i].itemList.size){
                    val data=SubjectData()
                    data.childIndex=quesMarkDeatil.quesDetail.childList[i].itemList[j].sortIndex
                    data.realChildIndex=j.toString()
                    data.realIndex=i.toString()
                    itemList.add(data)
                }
            }
        }
    }


    internal fun showQuestionView() {
        // 显示问题来源
        val resourceName=quesMarkDeatil.quesDetail.resource
        // With no source the whole information strip is hidden; otherwise the source is shown and
        // the score rate is hidden.
        if (resourceName.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resourceName"
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(
                R.id.TvScoreRate
            ).visibility = View.GONE
        }
        // 问题
        var quesAsk = ""
        var quesAnswer = ""
        var quesAnalysis = ""
        // 获取具体信息
        quesAsk = quesMarkDeatil.quesDetail.quesBody
        for (m in 0 until quesMarkDeatil.quesDetail.childList.size) {
            val child = quesMarkDeatil.quesDetail.childList[m]

            val childAnswerType = child.childAnswerType
            // Type 32 replaces the ask built so far with this child's ask and options, so earlier
            // body or child text is not kept. Its answer lists every item by itemSortIndex.
            if (childAnswerType == 32) {
                val programmeAsk = child.childAsk
                val programmeOptionList = child.childOptionList
                var programmeOption = ""
                for (i in programmeOptionList.indices) {
                    val optionIndex = programmeOptionList[i].optionIndex
                    val optionContent = programmeOptionList[i].option
                    // Options are joined with <br>, e.g. options A "x" and B "y" give "A. x<br>B.
                    // y".
                    programmeOption = if (programmeOption.isNotEmpty()) {
                        "$programmeOption<br>$optionIndex. $optionContent"
                    } else {
                        "$optionIndex. $optionContent"
                    }
                }
                val programmeAnswerList = child.itemList
                var programmeAnswer = ""

                for (i in programmeAnswerList.indices) {
                    val itemSortIndex = programmeAnswerList[i].itemSortIndex
                    val childAnswer = programmeAnswerList[i].itemAnswer
                    if (programmeAnswer.isEmpty()) {
                        programmeAnswer = "$itemSortIndex. $childAnswer"
                    } else {
                        programmeAnswer += "<br>$itemSortIndex. $childAnswer"
                    }
                }
                quesAsk = "$programmeAsk<br>$programmeOption"
                // Answers of several children are joined with <br> in child order.
                quesAnswer = if (quesAnswer.isEmpty()) {
                    programmeAnswer
                } else {
                    "$quesAnswer<br>$programmeAnswer"
                }

            } else if (childAnswerType == 2 || childAnswerType == 4) {
                // Types 2 and 4 add only the ask, numbered by the first item's itemSortIndex, and
                // take the answer from the child's childAnswer.
                val childAsk = child.childAsk
                val childOptionIndex = child.itemList[0].itemSortIndex
                val childOptionAnswer = child.childAnswer
                val childOptionAnalysis = child.childAnalysis
                quesAsk += ("<br><br>" + childOptionIndex + ". " + childAsk)
                quesAnswer = if (quesAnswer.isEmpty()) {
                    childOptionIndex + ". " + ZenrerenMethod.getNewItemAnswer(
                        childOptionAnswer,
                        false
                    )
                } else {
                    quesAnswer + "<br>" + childOptionIndex + ". " + ZenrerenMethod.getNewItemAnswer(
                        childOptionAnswer,
                        false
                    )
                }
            } else if (childAnswerType == 1) {
                // Type 1 adds the ask followed by its option list, and the answer comes from the
                // first item only.
                val childAsk = child.childAsk
                val childOptionIndex = child.itemList[0].itemSortIndex
                val childOptionAnswer = child.itemList[0].itemAnswer
                val childOptionAnalysis = child.itemList[0].itemAnalysis

                val childOptionList = child.childOptionList
                var childOption = ""
                for (i in childOptionList.indices) {
                    val optionIndex = childOptionList[i].optionIndex
                    val optionContent = childOptionList[i].option
                    childOption = if (childOption.isNotEmpty()) {
                        "$childOption<br>$optionIndex. $optionContent"
                    } else {
                        "$optionIndex. $optionContent"
                    }
                }
                quesAsk = quesAsk+"<br><br>" + childOptionIndex + ". " + childAsk + "<br>" + childOption
                quesAnswer = if (quesAnswer.isEmpty()) {
                    childOptionIndex + ". " + ZenrerenMethod.getNewItemAnswer(
                        childOptionAnswer,
                        false
                    )
                } else {
                    quesAnswer + "<br>" + childOptionIndex + ". " + ZenrerenMethod.getNewItemAnswer(
                        childOptionAnswer,
                        false
                    )
                }
            }
        }

        // 拼接解析,子题有解析时用子题解析,否则拼接小题解析
        var isNoAnalysis = true
        for (i in 0 until quesMarkDeatil.quesDetail.childList.size) {
            val child = quesMarkDeatil.quesDetail.childList[i]
            if (child.childAnalysis.isNotEmpty()) {
                isNoAnalysis = false
                quesAnalysis = if (quesAnalysis.isEmpty()) child.childAnalysis else "$quesAnalysis<br>${child.childAnalysis}"
                continue
            }
            for (j in 0 until child.itemList.size) {
                val itemSortIndex = child.itemList[j].itemSortIndex
                val itemAnalysis = child.itemList[j].itemAnalysis
                // isNoAnalysis stays true only if every child analysis and every item analysis is
                // empty. An item with an empty analysis still adds its number when another
                // analysis is present.
                if (!itemAnalysis.isNullOrEmpty()) isNoAnalysis = false
                quesAnalysis = if (quesAnalysis.isEmpty()) {
                    "$itemSortIndex. $itemAnalysis"
                } else {
                    "$quesAnalysis<br>$itemSortIndex. $itemAnalysis"
                }
            }
        }
        // With no analysis anywhere, the whole text is replaced by a fixed string resource.
        quesAnalysis = if (isNoAnalysis) activity.getString(R.string.aibk_no_analyze) else quesAnalysis

        var quesContent = quesAsk

        quesAnswer = "<div style=\"color:#00b30d;\">【参考答案】</div>\n" + quesAnswer
        quesAnalysis = "<div style=\"color:#00afff;\">【答案解析】</div>\n" + quesAnalysis
        quesContent += "<br><br>$quesAnswer<br><br>$quesAnalysis"
        // Inline handlers named clickFunction are routed to the interface registered as "Android"
        // below.
        quesContent = quesContent.replace("clickFunction", "Android.clickFunction")
        // The last argument is false only when the HTML holds a table.
        if (WebStyleUtils.hasTable(quesContent)){
            WebStyleUtils.showWebViewCssStyle(activity, requireView().findViewById(R.id.WvAsk), quesContent, false)
        }else {
            WebStyleUtils.showWebViewCssStyle(activity, requireView().findViewById(R.id.WvAsk), quesContent, true)
        }
        // The interface gets the image URLs found in the same HTML and is registered under the
        // name that the rewritten handlers and setWebImageClick use.
        requireView().findViewById<KWebView>(R.id.WvAsk).addJavascriptInterface(
            JSInterface(activity, WebStyleUtils.returnImageUrlsFromHtml(quesContent)),
            "Android"
        );
        requireView().findViewById<KWebView>(R.id.WvAsk).webViewClient = object : WebViewClient() {
            // The blanks are styled only after the page has loaded, since showBlankView calls
            // script functions defined in the page.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                rootView!!.findViewById<RelativeLayout>(R.id.RlWebLoading).visibility = View.GONE
                WebStyleUtils.setWebImageClick(view, "Android")

                showBlankView()

            }
        }
        // The scroll callbacks only log when the top or the end of the page is reached.
        requireView().findViewById<KWebView>(R.id.WvAsk).setOnScrollChangeListener(object : KWebView.OnScrollChangeListener{
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","已经到达地端")
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                Log.e("KWvA","已经到达顶端")
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

            }

        })

        // Pages must exist before the adapter is attached. This call also flags tabs whose answers
        // are in state 0 or 1.
        resetStuAnswer()
        val myVpFragmentPagerAdapter =MyVpFragmentPagerAdapter(childFragmentManager,fragmentList)
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).adapter=myVpFragmentPagerAdapter
        rootView!!.findViewById<ViewPager>(R.id.VpAnswer).addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Order matters: the left tab's answers are set to state 2 before resetStuAnswer
            // reruns setShowMark, so that tab's cleared showMark is not set again. E.g. moving
            // from tab 0 to tab 2 clears tab 0's flags, marks it reviewed in both stores, rebuilds
            // the pages, then records 2 as lastPosition.
            override fun onPageSelected(position: Int) {
                itemList[lastPosition].isSelect=false
                itemList[lastPosition].showMark=false

                itemList[position].isSelect=true

                setStuAnswer(lastPosition)
                deEvalJob(lastPosition)

                resetStuAnswer()
                subjectAdapter.notifyDataSetChanged()
                // Both adapters are notified only after the lists are rebuilt, so they show the
                // new flags and pages.
                requireView().findViewById<ViewPager>(R.id.VpAnswer).adapter?.notifyDataSetChanged()
                lastPosition=position
            }

        })


    }

    /**
     * Pages are rebuilt in setSubjectData's order. A sortIndexType 0 child passes its index for
     * both index arguments; otherwise the child and item indexes are passed. setShowMark runs over
     * the whole answer list once per page added, and it only ever sets flags.
     */
    private fun resetStuAnswer() {
        fragmentList.clear()
        for(i in quesMarkDeatil.quesDetail.childList.indices){
            if(quesMarkDeatil.quesDetail.childList[i].sortIndexType==0){
                fragmentList.add(MarkFragmentParentView(activity, null, quesMarkDeatil.stuAnswerList!!,i,i, typeNo))
                setShowMark(quesMarkDeatil.stuAnswerList!!)
            }else{
                for(j in quesMarkDeatil.quesDetail.childList[i].itemList.indices){
                    fragmentList.add(MarkFragmentParentView(activity, null, quesMarkDeatil.stuAnswerList!!,i,j, typeNo))
                    setShowMark(quesMarkDeatil.stuAnswerList!!)
                }
            }
        }
    }

    private fun showBlankView(){
        // Only the first child's items are handled. Each blank element's id is "blank" plus the
        // item's itemSortIndex; it is restyled and then filled with spaces through script
        // functions in the page.
        for(i in quesMarkDeatil.quesDetail.childList[0].itemList.indices){
            val itemSortIndex = quesMarkDeatil.quesDetail.childList[0].itemList[i].itemSortIndex
            requireView().findViewById<KWebView>(R.id.WvAsk).loadUrl("javascript:setBackGroundColor('blank" + itemSortIndex + "','#00000000','0px','1px solid #666666')")
            showBlankItemAnswer(itemSortIndex)
        }
    }

    private fun showBlankItemAnswer(itemSortIndex:String){
        requireView().findViewById<KWebView>(R.id.WvAsk).loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank$itemSortIndex','&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp ')")
    }

    /**
     * 网页调用的接口,点击图片显示大图
     */
    inner class JSInterface(var context: Context, var imageUrls: Array<String>?) {
        /**
         * Called from page script when an image is tapped; it shows the tapped URL in a
         * large-image dialog.
         */
        @JavascriptInterface
        fun openImage(img: String, pos: Int) {
            val imageUrlList = ArrayList<String>()
            imageUrlList.add(img)
            Log.e("openImage", pos.toString() + "========点击了图片=========" + img)
            ShowDialogTools.showBigImageDialog(this@MarkFragmentZht.activity as AppCompatActivity, img)
        }

        @JavascriptInterface
        fun clickFunction(position: String) {

        }
    }


    /**
     * The host pager reports visibility here. The first time this page becomes visible, it asks
     * the activity for the detail after a 500 ms delay and registers a listener. Until a detail is
     * accepted, each later showing asks again.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if(menuVisible){
            if(!isAddView) {
                // Handler() posts to the looper of the calling thread.
                Handler().postDelayed({
                    val parentActivity = getActivity() as AibkQuesMarkActivity?
                    parentActivity?.getSingQuesMarkDetail(quesId,startIndex,genreId,typeNo,isRandomEval)
                    parentActivity?.setDetailListener(object : AibkQuesMarkActivity.OnDetailListener {
                        override fun getQuesDetailSuccess(quesMarkDeatilX: QuesMarkDeatil) {
                            // The activity keeps one listener, the last page's to ask, so a detail may be another
                            // page's or come a second time. This page takes only its own, once; a page left without
                            // its detail asks again when next shown.
                            if (isAddView || quesMarkDeatilX.quesDetail.quesID != quesId) return
                            this@MarkFragmentZht.quesMarkDeatil=quesMarkDeatilX
                            isAddView = true
                            // Order matters: the tabs must exist before showQuestionView, because
                            // its pager setup and setShowMark index into itemList.
                            rootView!!.findViewById<RelativeLayout>(R.id.RlGifLoading).visibility=View.GONE
                            initSubjectAdapter()
                            showQuestionView()
                            setEvalData(parentActivity)
                        }
                        override fun getQuesDetailFaile() {

                        }
                    })
                }, 500)
            }
        }
    }

    //将题目及学生作答加入父activity的待评阅数据
    internal fun setEvalData(parentActivity: AibkQuesMarkActivity){
        // Each accepted detail adds one entry, with this question's student answers, to the
        // activity's evalBody; deEvalJob later finds those answers by quesID.
        val quesListEntity = EvalBody.QuesListEntity(quesMarkDeatil)
        quesListEntity.stuAnswerList?.addAll(quesMarkDeatil.stuAnswerList as MutableList<StuAnswerMark>)
        parentActivity.evalBody.quesList.add(quesListEntity)
    }

    /**
     * showMark is only ever set to true here, never cleared. index moves forward on every child or
     * item, in the same order as setSubjectData, so the entry of each answer in state 0 or 1 is
     * flagged. The number of children and items must not exceed the size of itemList.
     */
    private fun setShowMark(stuAnswerList: List<StuAnswerMark>) {
        for (i in 0 until stuAnswerList?.size!!) {
            // index restarts at 0 for each student, so a tab is flagged when any student's entry
            // for it is in state 0 or 1.
            var index=0
            for (j in 0 until stuAnswerList?.get(i)?.childAnswerList?.size!!) {
                val childAnswer=stuAnswerList[i].childAnswerList[j]
                if(childAnswer.sortIndexType==0){
                    if((childAnswer.state==0 || childAnswer.state==1)){
                        itemList[index].showMark=true
                    }
                    index++
                }else{
                    for(k in 0 until childAnswer.itemList.size){
                        if((childAnswer.itemList[k].state==0 || childAnswer.itemList[k].state==1)){
                            itemList[index].showMark=true
                        }
                        index++
                    }
                }
            }
        }
    }

    //本地答案设状态为2并设已阅
    private fun deEvalJob(position: Int) {
        //给父activity的待评批卷set答案进行设已阅ui状态
        for(k in 0 until activity.evalBody.quesList.size) {
            // Every evalBody entry is searched for answers whose quesID equals that of this
            // question's first student answer, so stuAnswerList must be non-empty.
            for (i in 0 until activity.evalBody.quesList[k].stuAnswerList!!.size) {
                val evalMarkData = activity.evalBody.quesList[k].stuAnswerList!![i]

                if (evalMarkData.quesID==(quesMarkDeatil.stuAnswerList?.get(0)!!.quesID)){
                    val realIndex = itemList[position].realIndex.toInt()

                        // A sortIndexType 0 tab reviews the whole child and all of its items. A
                        // state of 3 is never overwritten.
                        if(evalMarkData.childAnswerList.get(realIndex).sortIndexType==0){
                            if(evalMarkData.childAnswerList.get(realIndex).state!=3) {
                                evalMarkData.childAnswerList.get(realIndex).state = 2
                            }
                            for(k in 0 until evalMarkData.childAnswerList[realIndex].itemList.size){
                                if(evalMarkData.childAnswerList.get(realIndex).itemList[k].state!=3) {
                                    evalMarkData.childAnswerList.get(realIndex).itemList[k].state = 2
                                }
                                // The activity's sortIndexList is indexed like the tabs, so the
                                // left tab's entry is flagged as evaluated.
                                activity.mTypeList!![indexA].quesList[indexB].sortIndexList[position].isEval=true
                            }
                        }else{
                            // Otherwise only the item whose 1-based itemIndex equals the tab's
                            // 0-based realChildIndex plus one is reviewed, e.g. realChildIndex "1"
                            // matches itemIndex 2.
                            for(j in 0 until evalMarkData.childAnswerList[realIndex].itemList.size){
                                if(evalMarkData.childAnswerList.get(realIndex).itemList[j].itemIndex==(itemList[position].realChildIndex.toInt()+1) && evalMarkData.childAnswerList.get(realIndex).itemList[j].state!=3) {
                                    evalMarkData.childAnswerList.get(realIndex).itemList[j].state = 2
                                    //有一个小题已阅就设子题已阅
                                    evalMarkData.childAnswerList.get(realIndex).state = 2
                                    activity.mTypeList!![indexA].quesList[indexB].sortIndexList[position].isEval=true
                                }
                            }
                        }
                }
            }
        }
    }

    //将离开的小题作答状态设为2
    private fun setStuAnswer(position: Int) {
        // Uses the same rules as deEvalJob, applied to every student answer in this question's own
        // detail. The tab's realIndex must be a valid index into each student's childAnswerList.
        val realIndex = itemList[position].realIndex.toInt()
        for (i in 0 until quesMarkDeatil.stuAnswerList!!.size) {
            val stuAnswer=quesMarkDeatil.stuAnswerList!![i]
                if(stuAnswer.childAnswerList.get(realIndex).sortIndexType==0){
                    if(stuAnswer.childAnswerList.get(realIndex).state!=3) {
                        stuAnswer.childAnswerList.get(realIndex).state = 2
                    }
                    for(k in 0 until stuAnswer.childAnswerList[realIndex].itemList.size){
                        if(stuAnswer.childAnswerList.get(realIndex).itemList[k].state!=3) {
                            stuAnswer.childAnswerList.get(realIndex).itemList[k].state = 2
                        }
                    }
                }else{
                    for(j in 0 until stuAnswer.childAnswerList[realIndex].itemList.size){
                        if(stuAnswer.childAnswerList.get(realIndex).itemList[j].itemIndex==(itemList[position].realChildIndex.toInt()+1) && stuAnswer.childAnswerList.get(realIndex).itemList[j].state!=3) {
                            stuAnswer.childAnswerList.get(realIndex).itemList[j].state = 2
                            //有一个小题已阅就设子题已阅
                            stuAnswer.childAnswerList.get(realIndex).state = 2


                        }
                    }
                }
        }
    }
    /**
     * Moving to a different position fires onPageSelected, which reviews the tab that was left.
     */
    fun scrollToPosition(position: Int) {
        requireView().findViewById<ViewPager>(R.id.VpAnswer).setCurrentItem(position, true)
    }




}
