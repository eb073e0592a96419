/*
 * Shows a paper's review as one swipeable page per question, with a header that summarises the
 * scores of the current question type. The paper data is handed over through a static companion
 * field instead of the Intent, and initData reads it back. LoadPaperView walks typeList and then
 * each type's quesList, and creates a page for each question whose typeNo matches a branch. It
 * then moves the pager to the tapped item. Every page change reruns showQuesTitleInfor, which
 * updates typeListPosition and quesPosition. The buttons, the back path and the note result all
 * use those positions together with vpPosition.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextPaint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisDXT.AnalysisFragmentDxt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisFHXZ.AnalysisFragmentFhxz
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisGCT.AnalysisCorrectMistakesFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisJDT.NewAnalysisFragmentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisPPT.NewAnalysisFragmentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisTKT.NewAnalysisFragmentTkt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisWXXZ.AnalysisFragmentWxxz
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisXZT.NewAnalysisFragmentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisYDPP.AnalysisFragmentParentYdpp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT.AnalysisFragmentZht
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZW.AnalysisFragmentZw
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.ScaleButton

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 功能：科目试卷讲评页
 */
class AibkPaperAnalysisActivity : KBaseActivity(),View.OnClickListener {

    /**
     * Obtained lazily through Koin's viewModel delegate, so it is only created on first access.
     */
    private val mViewModel by viewModel<MarkViewModel>()

    /**
     * Written by showQuesTitleInfor: false when the short summary is shown, true when the per-item
     * score list is shown.
     */
    private var isFullOneLine :Boolean = false  //用于判断：  题目得分情况（全部得分相同，或全部得分不相同）
    private var quesScoreInfor : String = ""    //用于点击完整显示小题得分情况
    /**
     * Updated by onPageSelected and by the initial positioning in LoadPaperView, and used as an
     * index into fragmentList by toolPauseAudio and onActivityResult.
     */
    private var vpPosition : Int = 0    //当前fragment对应的index
    private var quesPosition : Int = 0  //当前fragment（题目）在quesList中的index
    private var typeListPosition : Int = 0  //当前fragment（题型对应）在typeList中的index
    /**
     * Pages are added type by type, then question by question, so a page's index follows that
     * nested order and skips any typeNo that no branch matches.
     */
    private val fragmentList : MutableList<Fragment> = mutableListOf()   //各题对应的讲评fragment
    companion object{
        // A static holder shared by every instance of this activity, not an Intent extra. launch
        // must set it before initData, which dereferences it with !!.
        private var paperPerAnalysisInfor : PaperPerAnalysisInfor? = null
        // Starts the page with request code 1. The caller gets result code 100 back from
        // backToAnswerSheetActivity.
        fun launch(activity: Activity,
                   paperId: String,        //试卷id
                   paperName: String,       //试卷名
                   setName: String,         //卷面名
                   sortIndex :String,       //跳转，点击index
                   paperPerAnalysisInforX: PaperPerAnalysisInfor){
            val intent = Intent(activity, AibkPaperAnalysisActivity::class.java).apply {
                putExtra("PaperID", paperId)
                putExtra("PaperName", paperName)
                putExtra("SetName", setName)
                putExtra("SortIndex", sortIndex)
                // This assignment only sits inside the apply block; it sets the companion field,
                // not an extra on the Intent.
                paperPerAnalysisInfor = paperPerAnalysisInforX
            }
            activity.startActivityForResult(intent,1)
        }
    }

    override fun initView() {
        findViewById<ScaleButton>(R.id.BtnBack).setOnClickListener(this)
        findViewById<BamImageView>(R.id.BtnZsd).setOnClickListener(this)
        findViewById<TextView>(R.id.TvQuesInfor).setOnClickListener(this)
    }
    override fun initData() {
        // Throws if the activity is started without a SortIndex extra, which launch always
        // supplies.
        val sortIndex : String = intent.getStringExtra("SortIndex")!!
        LoadPaperView(paperPerAnalysisInfor!!,sortIndex)
    }

    override fun setLayout(): Int {
        return R.layout.aibk_activity_paper_analysis
    }

    /**
     * Builds the title, the pages and the pager, then moves to the page for sortIndex and fills
     * the header for it.
     */
    private fun LoadPaperView(info: PaperPerAnalysisInfor,sortIndex : String){
        findViewById<LinearLayout>(R.id.LlToolsView).visibility = View.VISIBLE  //显示工具栏
        findViewById<TextView>(R.id.TvPaperName).visibility = View.VISIBLE//显示试卷名：-卷面名
        //接收试卷名，卷面名
        val paperName : String? = intent.getStringExtra("PaperName")
        val setName : String = intent.getStringExtra("SetName")!!
        // For paperName "X" the title is "X的详情" with an empty setName, and "X(B)的详情" with setName
        // "B".
        if(setName.isEmpty()){
            findViewById<TextView>(R.id.TvPaperName).text="${paperName}的详情"
        }else{
            findViewById<TextView>(R.id.TvPaperName).text="${paperName}($setName)的详情"
        }
        findViewById<TextView>(R.id.TvQuesInfor).visibility = View.VISIBLE
        // The type index and question index that contain sortIndex. Only the page created at
        // exactly that (i, j) pair is told to jump inside itself to that item.
        val indexA = AnalysisInforIndexHelp.SortIndex_return_IndexA(info,sortIndex)
        val indexB = AnalysisInforIndexHelp.SortIndex_return_IndexB(info,sortIndex)
        // Cleared first so that calling this again rebuilds the list instead of appending a second
        // set of pages.
        fragmentList.clear()

        //进行不同题型、不同小题加载
        val typeListSize = info.typeList.size
        // Example: typeList with 3 questions of type "A" followed by 2 of type "H" gives pages 0–2
        // and 3–4. Page 3 is then type index 1, question index 0.
        for(i in 0 until typeListSize){
            val typeNo = info.typeList[i].typeNo
            val quesListSize = info.typeList[i].quesList.size
            for(j in 0 until quesListSize){
                // Pages of type "A", "U", "f" and "P" never receive fragmentJumpToSortIndex, so
                // they open on their own default position even when they hold the tapped item.
                if(typeNo=="A") {    //单选
                    val fragment = AnalysisFragmentDxt(this, info, i, j)
                    fragmentList.add(fragment)
                }
                else if(typeNo=="C"){    //完形填空
                    val fragment = AnalysisFragmentWxxz(this,info,i,j)
                    fragmentList.add(fragment)
                    if(indexA==i && indexB==j){
                        fragment.fragmentJumpToSortIndex(sortIndex)
                    }
                }
                else if(typeNo=="D" || typeNo=="E" || typeNo=="F" || typeNo=="L"){
                    //听力、阅读理解、完形填空（单选）-子题
                    val fragment = NewAnalysisFragmentXzt(this,info,i,j)
                    fragmentList.add(fragment)
                    if(indexA==i && indexB==j){
                        fragment.fragmentJumpToSortIndex(sortIndex)
                    }
                }
                else if(typeNo=="H"){    //非混选择
                    val fragment = AnalysisFragmentFhxz(this,info,i,j)
                    fragmentList.add(fragment)
                    if(indexA==i && indexB==j){
                        fragment.fragmentJumpToSortIndex(sortIndex)
                    }
                }
                else if(typeNo=="k"){    //混选择题
                    val fragment = AnalysisFragmentZht(this,info,i,j)
                    fragmentList.add(fragment)
                    if(indexA==i && indexB==j){
                        fragment.fragmentJumpToSortIndex(sortIndex)
                    }
                }
                else if(typeNo=="U"){    //改错
                    val fragment = AnalysisCorrectMistakesFragment(this,info,i,j)
                    fragmentList.add(fragment)
                }
                else if(typeNo=="f"){    //听力朗读
                    val fragment = AnalysisFragmentZw(this,info,i,j)
                    fragmentList.add(fragment)
                }
                else if(typeNo=="P"){    //原地跑跑（新改错）
                    // One page per question, opened on its first child; the page marks the
                    // blanks itself, so the host has nothing to add on its callbacks.
                    val fragmentA = AnalysisFragmentParentYdpp(this,info,i,j,0)
                    fragmentA.setClickListener(object : AnalysisFragmentParentYdpp.OnClickListener {
                        override fun onClick(index: Int) {}
                        override fun onShowAnsweredView() {}
                    })
                    fragmentList.add(fragmentA)
                }
                else if(typeNo=="x" || typeNo=="m"){    //图文组合朗读(P)
                    val fragment = NewAnalysisFragmentPpt(this,info,i,j)
                    fragmentList.add(fragment)
                    if(indexA==i && indexB==j){
                        fragment.fragmentJumpToSortIndex(sortIndex)
                    }
                }
                else if(typeNo=="N" || typeNo=="S"){    //汉译英 和 英译汉
                    val fragment = NewAnalysisFragmentTkt(this,info,i,j)
                    fragmentList.add(fragment)
                    if(indexA==i && indexB==j){
                        fragment.fragmentJumpToSortIndex(sortIndex)
                    }
                }
                else if(typeNo=="Q" || typeNo=="b" || typeNo=="d" || typeNo=="X"
                    || typeNo=="g" || typeNo=="V" || typeNo=="G"){    //复述  读短文 成段速读 听力填空  阅读理解组合 模仿跟读
                    val fragment = NewAnalysisFragmentJdt(this,info,i,j)
                    fragmentList.add(fragment)
                    if(indexA==i && indexB==j){
                        fragment.fragmentJumpToSortIndex(sortIndex)
                    }
                }
            }
        }

        // The adapter gets the finished list, so every page must already be added at this point.
        val adapter = KBaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.VpAnalysis).adapter = adapter
        // Registered before setCurrentItem, so a selection event from the initial move also
        // updates vpPosition and the header.
        findViewById<ViewPager>(R.id.VpAnalysis).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageSelected(position: Int) {
                vpPosition = position
                showQuesTitleInfor(info,position)
            }
        })
        // This helper must map sortIndex to the same index that the nested loop above gave that
        // question's page.
        vpPosition = AnalysisInforIndexHelp.SortIndex_return_ParentVpPosition(info,sortIndex)
        findViewById<ViewPager>(R.id.VpAnalysis).setCurrentItem(vpPosition,true)
        // Called directly so the header is filled whether or not setCurrentItem delivers a
        // selection event.
        showQuesTitleInfor(info,vpPosition)
    }

    /**
     * Besides setting the header text, this stores typeListPosition and quesPosition. The
     * knowledge-point jump, toolPauseAudio and backToAnswerSheetActivity all read those later.
     */
    private fun showQuesTitleInfor(info : PaperPerAnalysisInfor, vpPosition : Int){
        typeListPosition = AnalysisInforIndexHelp.ParentVpIndex_return_TypeListPosition(info,vpPosition)
        quesPosition = AnalysisInforIndexHelp.ParentVpIndex_return_QuesListPosition(info,vpPosition)
        val number = info.typeList[typeListPosition].typeIndex
        val typeIndex = ZenrerenMethod.numberToChinese(number)
        var genreName = info.typeList[typeListPosition].genreName
        val typeName = info.typeList[typeListPosition].typeName
        if(genreName.isEmpty()){
            genreName = typeName
        }
        //共几道，共几分
        var thisTypeAllScore : Double = 0.0
        val quesListSize = info.typeList[typeListPosition].quesList.size
        var allSortIndex : Int = 0
        for(i in 0 until quesListSize) {
            val sortIndexA = info.typeList[typeListPosition].quesList[i].sortIndexList.size
            allSortIndex += sortIndexA
            for (j in 0 until sortIndexA) {
                val scoreSub = info.typeList[typeListPosition].quesList[i].sortIndexList[j].score
                thisTypeAllScore += scoreSub
            }
        }

        //得分情况--都得分数相同时，显示总分数，小题数。不同时，显示每道小题得分情况。
        //1.正确率计算
        val correctRateInt = ZenrerenMethod.getCorrectRateInt(thisTypeAllScore,allSortIndex)
        //2.根据正确率判断得分情况
        var allTheSame = true   //都满分——完全匹配题
        val quesListSz = info.typeList[typeListPosition].quesList.size
        for(i in 0 until quesListSz) {
            val allSortIndexA = info.typeList[typeListPosition].quesList[i].sortIndexList.size
            for (j in 0 until allSortIndexA) {
                val justForAllScore = info.typeList[typeListPosition].quesList[i].sortIndexList[j].score
                if (justForAllScore != correctRateInt){
                    allTheSame = false
                    break
                }
            }
            if (!allTheSame){
                break
            }
        }
        // Short form: type number, genre name, question count, sub-item count and the computed
        // value go into aibk_practice_ques_infor_short, and the result is rendered as HTML.
        if(allTheSame){
            isFullOneLine = false
            findViewById<TextView>(R.id.TvQuesInfor).text= Html.fromHtml(
                resources.getString(R.string.aibk_practice_ques_infor_short,typeIndex, genreName ,quesListSize,
                    allSortIndex,correctRateInt.toString())
            )
        }else{
            isFullOneLine = true
            val quesListSt = info.typeList[typeListPosition].quesList.size
            // Each sub-item is formatted with aibk_single_ques_infor and joined with commas and no
            // leading comma. Example: items formatted as p, q and r give "p,q,r".
            var sortIndexString : String = ""
            for (posA in 0 until quesListSt) {
                val number = info.typeList[typeListPosition].quesList[posA].sortIndexList.size
                for (posB in 0 until number) {
                    val sortIndex = info.typeList[typeListPosition].quesList[posA].sortIndexList[posB].sortIndex
                    val score = info.typeList[typeListPosition].quesList[posA].sortIndexList[posB].score
                    val quesidxscore = resources.getString(R.string.aibk_single_ques_infor, sortIndex,score.toString())  //小题得分情况
                    if (sortIndexString.isEmpty()) {
                        sortIndexString = quesidxscore
                    } else {
                        sortIndexString = sortIndexString + "," + quesidxscore
                    }
                }
            }
            // Long form: the joined per-item list replaces the single value, so this text can grow
            // longer than the view.
            findViewById<TextView>(R.id.TvQuesInfor).text= Html.fromHtml(
                resources.getString(R.string.aibk_practice_ques_infor_long,typeIndex, genreName ,quesListSt,
                    allSortIndex,sortIndexString)
            )
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.BtnBack->{
                toolPauseAudio()    //退出暂停音频
                backToAnswerSheetActivity() //退出页面--返回试卷讲评答题卡页
            }
            R.id.BtnZsd->{
                toolPauseAudio()    //退出暂停音频
                JumpActivityHelp.paperAnalysisJumpToKnowledgePointActivity(this, paperPerAnalysisInfor!!,typeListPosition,quesPosition)//跳转到知识点试卷
            }
            R.id.TvQuesInfor->{
                // toString on the HTML-rendered text drops the markup, so the plain visible
                // characters are what gets measured.
                quesScoreInfor = findViewById<TextView>(R.id.TvQuesInfor).text.toString()
                val paint : TextPaint = findViewById<TextView>(R.id.TvQuesInfor).paint
                paint.textSize = findViewById<TextView>(R.id.TvQuesInfor).textSize
                val textWidth = paint.measureText(quesScoreInfor).toInt()
                // The text only counts as overflowing when it is wider than the view minus 20dp.
                // Example: a 300px view at density 2 gives 300 − 40 = 260px, so a 280px text opens
                // the dialog.
                if (textWidth > findViewById<TextView>(R.id.TvQuesInfor).width-DensityUtils.dp2px(this,20f)){
                    //文本超出TextView宽度时，弹出用于显示完整题目得分情况的dialog
                    ShowDialogTools.showQuesScoreInofrDialog(this,quesScoreInfor)
                }
            }
        }
    }

    /**
     * backToAnswerSheetActivity sets the result and calls finish before the default back handling
     * runs.
     */
    override fun onBackPressed() {
        backToAnswerSheetActivity()
        super.onBackPressed()
    }

    /**
     * Returns result code 100 with the current type index, so the answer sheet can scroll to that
     * question type.
     */
    private fun backToAnswerSheetActivity(){
        val intent = Intent(this, AibkAnalysisAnswerSheetActivity::class.java).apply {
            //定位题型位置-用于返回答题卡页面进行定位
            putExtra("TypeListPosition", typeListPosition)
        }
        setResult(100, intent)
        finish()
    }


    /**
     * Stops audio only for the listed type codes. Each cast relies on the page at vpPosition
     * having been created by the matching branch in LoadPaperView; for example, "x" was built as
     * NewAnalysisFragmentPpt.
     */
    private fun toolPauseAudio(){
        val info = paperPerAnalysisInfor!!
        val typeNo = info.typeList[typeListPosition].typeNo
        //退出，暂停播放音频
        if(typeNo=="x"){
            val fragment = fragmentList[vpPosition] as NewAnalysisFragmentPpt
            fragment.pauseAudio()
            fragment.pauseChildAudio()
            fragment.audioTrackerStop()
        }
        else if(typeNo=="L" || typeNo=="E" || typeNo=="F"){
            val fragment = fragmentList[vpPosition] as NewAnalysisFragmentXzt
            fragment.pauseAudio()
            fragment.pauseChildAudio()
            fragment.audioTrackerStop()
        }else if(typeNo=="G") {
            val fragment = fragmentList[vpPosition] as NewAnalysisFragmentJdt
            fragment.pauseAudio()
            fragment.pauseChildAudio()
            fragment.audioTrackerStop()
        }else if(typeNo=="S") {
            val fragment = fragmentList[vpPosition] as NewAnalysisFragmentTkt
            fragment.pauseAudio()
            fragment.pauseChildAudio()
            fragment.audioTrackerStop()
        }else if(typeNo=="f") {
            val fragment = fragmentList[vpPosition] as AnalysisFragmentZw
            fragment.pauseAudio()
            fragment.pauseChildAudio()
            fragment.audioTrackerStop()
        }else if(typeNo=="H") {
            val fragment = fragmentList[vpPosition] as AnalysisFragmentFhxz
            fragment.pauseAudio()
            fragment.pauseChildAudio()
            fragment.audioTrackerStop()
        }
    }

    /**
     * Request code 0 with result 101 marks a returned note. Its NoteID, or null if the extra is
     * absent, is stored on the question shown at vpPosition, so the shared paper data reflects the
     * new note.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==0 && resultCode == 101) {//添加笔记时的返回
            val noteID = data?.getStringExtra("NoteID")
            val info = paperPerAnalysisInfor!!
            val typeListPositionA = AnalysisInforIndexHelp.ParentVpIndex_return_TypeListPosition(info,vpPosition)
            val quesListPositionA = AnalysisInforIndexHelp.ParentVpIndex_return_QuesListPosition(info,vpPosition)
            info.typeList[typeListPositionA].quesList[quesListPositionA].noteID = noteID
        }
    }
}
