/*
 * Shows a generated test paper for review as a swipeable pager with one page per question, and
 * lets the reviewer jump to questions, replace them, report errors, and publish or discard the
 * paper. initData loads the paper through MarkViewModel, and showPreviewPaperView flattens its
 * type list into fragmentList and wires the ViewPager. Each page change stores vpQuesPosition and
 * recomputes typeListPosition and the header text in showQuesTitleInfor. The replace,
 * error-recovery and audio-pause actions all read these two positions, so they act on the page
 * last selected. A return with request code 1 and result 303 reloads the paper and rebuilds the
 * pages at the same position.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Html
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.hl.popmenu.ActionItem
import cn.hl.popmenu.PopMenu

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.AibkTestPaperReplaceQuesActivity
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewDXT.QuesReviewFragmentDxt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewFHXZ.QuesReviewFragmentFhxz
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewGCT.QuesReviewCorrectMistakesFragment
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewJDT.NewQuesReviewFragmentJdt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewPPT.NewQuesReviewFragmentPpt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewTKT.NewQuesReviewFragmentTkt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewWXXZ.QuesReviewFragmentWxxz
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewXZT.NewQuesReviewFragmentXzt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewYDPP.QuesReviewFragmentYdpp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZHT.QuesReviewFragmentZht
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewZW.QuesReviewFragmentZw
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkPublicActivity.ActivityErrorRecovery
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.MyRefreshFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ErrorRecovery
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import kotlinx.android.synthetic.main.aibk_activity_testpaper_review_question.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also serves as the click listener for the back, error-recovery, replace and answer-sheet buttons
 * and for the header text; onClick dispatches on the view id.
 */
class AibkTestPaperReviewActvity : KBaseActivity(), View.OnClickListener {
    /**
     * Null until the first successful load. Methods that use it with !! assume a loaded paper;
     * toolPauseAudio checks for null first.
     */
    private var testPaperReviewInfor: TestPaperReviewInfor?=null
    /**
     * Taken from the Layer extra and passed unchanged to publishPaper and deletePaper.
     */
    private var layer=0
    /**
     * Read once from the intent extras, then reused for every reload, publish and delete request,
     * together with stuId.
     */
    private var paperId=""
    private var stuId=""

    /**
     * Index into the current type's quesList and quesDetailList, recomputed from vpQuesPosition
     * right before each use.
     */
    private var quesListPosition=0
    /**
     * Index into typeList for the selected page, set only by showQuesTitleInfor; the click
     * handlers rely on it already matching vpQuesPosition.
     */
    private var typeListPosition=0
    /**
     * Selected pager position; it survives a reload so onActivityResult can return to the same
     * page.
     */
    private var vpQuesPosition=0
    /**
     * Copy of the header text taken when the header is tapped, shown whole in a dialog if it does
     * not fit.
     */
    private var quesScoreInfor=""
    private var mPopMenu: PopMenu?=null
    /**
     * Set to false when the header shows a short summary and to true when it lists each item's
     * score.
     */
    private var isFullOneLine=false

    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Holds one fragment per question in typeList then quesList order, so an index here equals a
     * pager position; toolPauseAudio and the answer-sheet jump cast the entry at that position.
     */
    private var fragmentList= mutableListOf<Fragment>()
    /**
     * Kept so that a rebuild can remove the old listener before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener?=null

    /**
     * Must be set through setConfigListener before getErrorConfig runs, because both result paths
     * dereference it with !!.
     */
    private var configListener: OnConfigListener?=null

    /**
     * Receives the outcome of getErrorConfig: either a failure message or the loaded ErrorRecovery
     * list.
     */
    interface OnConfigListener{
        fun getErrorRecoveryFaile(errorMessage: String)
        fun getErrorRecoverySuccess(errorRecovery: List<ErrorRecovery>)
    }

    override fun setLayout(): Int {
        return R.layout.aibk_activity_testpaper_review_question
    }

    /**
     * Hides the toolbar and the header until the paper loads; showPreviewPaperView makes them
     * visible again.
     */
    override fun initView() {
        SBtnBack.setOnClickListener(this)
        SBtnErrorRecovery.setOnClickListener(this)
        SBtnReplaceQues.setOnClickListener(this)
        SBtnAnswerSheet.setOnClickListener(this)

        LlToolsView.visibility=View.GONE
        TvQuesInfor.visibility=View.GONE

        TvQuesInfor.setOnClickListener(this)

        initPopMenu()
    }

    /**
     * Reads the extras that launch writes and requests the paper; the loading view appears on
     * subscription.
     */
    override fun initData() {
        layer = intent.getIntExtra("Layer",0)
        paperId = intent.getStringExtra("PaperID")
        stuId = intent.getStringExtra("StuID")
        mViewModel.getReviewPaperInfo_1v1(paperId, stuId)
                .doOnSubscribe {
                    RlGifLoading.visibility=View.VISIBLE
                }
                .bindLifeCycle(this)
                .subscribe ({
                    // Only code 1 counts as success and hides the loading view. Any other code, or
                    // a request error, shows the message and closes the screen 500 ms later.
                    if (it.code==1){
                        RlGifLoading.visibility=View.GONE

                        testPaperReviewInfor=it.data
                        showPreviewPaperView(testPaperReviewInfor!!)

                    }else{
                        MyToast.showToast(it.message)
                        Handler().postDelayed({
                            finish()
                        },500)
                    }
                },{
                    MyToast.showToast(it.message)
                    Handler().postDelayed({
                        finish()
                    },500)
                })

    }

    /**
     * Rebuilds the pager from scratch. fragmentList is cleared, then refilled with one fragment
     * per question, with the fragment class chosen by the type's typeNo, and handed to a new
     * adapter. Each fragment receives this activity, the whole paper and its (type index, question
     * index) pair. A typeNo that matches none of the branches adds no page for any of its
     * questions.
     */
    internal fun showPreviewPaperView(testPaperReviewInfor: TestPaperReviewInfor) {
        LlToolsView.visibility=View.VISIBLE
        TvPaperName.text="试卷审核"
        TvQuesInfor.visibility=View.VISIBLE
        fragmentList.clear()
        var typeList=testPaperReviewInfor.typeList
        var typeListSize=typeList.size
        // Example: types holding 2 and 3 questions yield pages 0–1 for type 0 and pages 2–4 for
        // type 1.
        for (indexB in 0 until typeListSize) {
            var quesType=typeList[indexB].typeNo
            var quesList=typeList[indexB].quesList
            var quesListSize=quesList.size
            for (indexC in 0 until quesListSize) {
                if (quesType=="A"){
                    fragmentList.add(QuesReviewFragmentDxt(this,testPaperReviewInfor,indexB,indexC))
                }else if(quesType=="C"){
                    fragmentList.add(QuesReviewFragmentWxxz(this,testPaperReviewInfor,indexB,indexC))
                }else if(quesType=="L"||quesType=="E"||quesType=="F"||quesType=="D"){
                    fragmentList.add(NewQuesReviewFragmentXzt(this,testPaperReviewInfor,indexB,indexC))
                }else if (quesType=="k"){
                    fragmentList.add(QuesReviewFragmentZht(this,testPaperReviewInfor,indexB,indexC))
                }else if (quesType=="H"){
                    fragmentList.add(QuesReviewFragmentFhxz(this,testPaperReviewInfor,indexB,indexC))
                }else if (quesType=="f"){
                    fragmentList.add(QuesReviewFragmentZw(this,testPaperReviewInfor,indexB,indexC))
                }else if (quesType=="N"||quesType=="S"){
                    fragmentList.add(NewQuesReviewFragmentTkt(this,testPaperReviewInfor,indexB,indexC))
                }else if (quesType=="Q"||quesType=="b"||quesType=="d"||quesType=="X"||quesType=="g"||quesType=="V"||quesType=="G"){
                    fragmentList.add(NewQuesReviewFragmentJdt(this,testPaperReviewInfor,indexB,indexC))
                }else if (quesType=="x"||quesType=="m"){
                    fragmentList.add(NewQuesReviewFragmentPpt(this,testPaperReviewInfor,indexB,indexC))
                }else if(quesType=="U"){
                    fragmentList.add(QuesReviewCorrectMistakesFragment(this,testPaperReviewInfor,indexB,indexC))
                }else if (quesType=="P"){
                    fragmentList.add(QuesReviewFragmentYdpp(this,testPaperReviewInfor,indexB,indexC))
                }
            }
        }
        var adapter=MyRefreshFragmentPagerAdapter(supportFragmentManager, fragmentList)
        VpReviewQues.adapter=adapter
        // Removing the listener left by an earlier load keeps page changes from being handled
        // twice after a reload.
        pageChangeListener?.let { VpReviewQues.removeOnPageChangeListener(it) }
        pageChangeListener=object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The position is stored first because showQuesTitleInfor derives typeListPosition
            // from vpQuesPosition.
            override fun onPageSelected(position: Int) {
                vpQuesPosition=position

                    showQuesTitleInfor(testPaperReviewInfor)
            }

        }
        VpReviewQues.addOnPageChangeListener(pageChangeListener!!)
        // Fills the header for the current position without waiting for a page change.
        showQuesTitleInfor(testPaperReviewInfor)
    }

    /**
     * Builds the header for the selected page's type. It uses typeIndex converted by
     * ZenrerenMethod.numberToChinese, and genreName, falling back to typeName when genreName is
     * empty. It also uses the question count, the sub-item count and the scores, where the
     * sub-items are the sortIndexList entries of each question.
     */
    private fun showQuesTitleInfor(testPaperReviewInfor: TestPaperReviewInfor) {
        // Maps the pager position to a type-list index through QuesReviewInforIndexHelp; every
        // later lookup in this method uses that index.
        typeListPosition = QuesReviewInforIndexHelp.QuesPosition_return_TypeListPosition(testPaperReviewInfor,vpQuesPosition)

        var rootIndex= testPaperReviewInfor.typeList[typeListPosition].typeIndex
        var rootIndexString=ZenrerenMethod.numberToChinese(rootIndex)

        var quesType= testPaperReviewInfor.typeList[typeListPosition].genreName
        if (quesType.isEmpty()){
            quesType=testPaperReviewInfor.typeList[typeListPosition].typeName
        }

        // Sums every sub-item score and counts the sub-items. For example, 2 questions with 3 and
        // 2 sub-items give quesNumber 2 and quesSubNumber 5.
        var quesTotalScore:Double=0.0
        var quesNumber= testPaperReviewInfor.typeList[typeListPosition].quesList.size
        var quesSubNumber=0
        var quesNum= testPaperReviewInfor.typeList[typeListPosition].quesList.size
        for(indexA in 0..quesNum-1){
            var quesSubNum= testPaperReviewInfor.typeList[typeListPosition].quesList[indexA].sortIndexList.size
            quesSubNumber+=quesSubNum
            for (indexB in 0..quesSubNum-1){
                 var quesScore= testPaperReviewInfor.typeList[typeListPosition].quesList[indexA].sortIndexList[indexB].score
                quesTotalScore+=quesScore
            }
        }
        // averageScore comes from ZenrerenMethod.getCorrectRateInt on the total and the count, and
        // each score is then compared against it exactly.
        var averageScore=ZenrerenMethod.getCorrectRateInt(quesTotalScore,quesSubNumber)

        // Stays true only if every sub-item score equals averageScore. The break leaves only the
        // inner loop, but the flag is never reset once it is false. For example, with averageScore
        // 2.0, scores of 2, 2 and 3 give false.
        var isAverageScore=true
        var quesSize= testPaperReviewInfor.typeList[typeListPosition].quesList.size
        for(indexA in 0..quesSize-1){
            var quesOneSize= testPaperReviewInfor.typeList[typeListPosition].quesList[indexA].sortIndexList.size
            for(indexB in 0..quesOneSize-1){
                var quesOneScore= testPaperReviewInfor.typeList[typeListPosition].quesList[indexA].sortIndexList[indexB].score
                if (quesOneScore!=averageScore){
                    isAverageScore=false
                    break
                }
            }
        }
        if (isAverageScore){
            isFullOneLine=false
            // When each question has exactly one sub-item (for example 5 questions and 5
            // sub-items), the format without a separate sub-item count is used. Otherwise both
            // counts are shown.
            if (quesNumber==quesSubNumber){
                TvQuesInfor.text=Html.fromHtml(resources.getString(R.string.aibk_practice_ques_infor_short_x,rootIndexString,quesType,quesNumber,ZenrerenMethod.killlingDouble(averageScore)))
            }else{
                TvQuesInfor.text=Html.fromHtml(resources.getString(R.string.aibk_practice_ques_infor_short,rootIndexString,quesType,quesNumber,quesSubNumber,ZenrerenMethod.killlingDouble(averageScore)))
            }
        }else{
            isFullOneLine=true
            // Builds a comma-separated list with one aibk_single_ques_infor entry per sub-item in
            // question order. For example, three sub-items produce e1,e2,e3 with no leading comma.
            var formatString=""
            var quesNum= testPaperReviewInfor.typeList[typeListPosition].quesList.size
            for(indexA in 0..quesNum-1){
                var quesSubNum= testPaperReviewInfor.typeList[typeListPosition].quesList[indexA].sortIndexList.size
                for ( indexB in 0..quesSubNum-1){
                    var sortIndex= testPaperReviewInfor.typeList[typeListPosition].quesList[indexA].sortIndexList[indexB].sortIndex
                    var score= testPaperReviewInfor.typeList[typeListPosition].quesList[indexA].sortIndexList[indexB].score
                    var formatString1=resources.getString(R.string.aibk_single_ques_infor,sortIndex,ZenrerenMethod.killlingDouble(score))
                    if (formatString.isEmpty()){
                        formatString=formatString1
                    }else{
                        formatString+=","+formatString1
                    }
                }
            }

            // The long format carries the per-item list in place of a single score.
            TvQuesInfor.text=Html.fromHtml(resources.getString(R.string.aibk_practice_ques_infor_long,rootIndexString,quesType,quesNumber,quesSubNumber,formatString))
        }
    }

    /**
     * Opens the answer-sheet dialog for the loaded paper and the current type index; the paper
     * must already be loaded.
     */
    private fun showAnswerSheetDialog() {
        var dialog=AibkTestPaperReviewAnswerSheetDialog(this,this,testPaperReviewInfor!!,typeListPosition)
        dialog.show()
        dialog.setClickDialogListener(object : AibkTestPaperReviewAnswerSheetDialog.OnClickDialogListener{
            // Jumps in two steps. The pager first moves to the page holding sortIndex, then that
            // page's fragment is told to scroll to the item. Each cast must match the class that
            // showPreviewPaperView created for the same typeNo. Only the type codes listed here
            // receive the inner jump; for the others the jump stops at the page change.
            override fun onSortIndexClick(sortIndex: String) {
                dialog.dismiss()
                var parentVpPosition=QuesReviewInforIndexHelp.SortIndex_return_ParentVpPosition(testPaperReviewInfor!!,sortIndex)
                VpReviewQues.setCurrentItem(parentVpPosition,true)

                // The type is looked up from sortIndex itself rather than from typeListPosition,
                // which may still reflect the page shown before the jump.
                var indexA= QuesReviewInforIndexHelp.SortIndex_return_IndexA(testPaperReviewInfor!!,sortIndex)
                var quesTypeNo= testPaperReviewInfor!!.typeList[indexA].typeNo

                if (quesTypeNo == "x"||quesTypeNo=="m") {
                    (fragmentList[parentVpPosition] as NewQuesReviewFragmentPpt).fragmentJumpToSortIndex(sortIndex)
                } else if (quesTypeNo == "k") {
                    (fragmentList[parentVpPosition] as QuesReviewFragmentZht).jumpToSortIndex(sortIndex)
                } else if (quesTypeNo == "L"||quesTypeNo == "E"||quesTypeNo == "F"||quesTypeNo == "D") {
                    (fragmentList[parentVpPosition] as NewQuesReviewFragmentXzt).fragmentJumpToSortIndex(sortIndex)
                } else if (quesTypeNo == "H") {
                    (fragmentList[parentVpPosition] as QuesReviewFragmentFhxz).fragmentJumpToSortIndex(sortIndex)
                } else if (quesTypeNo == "C") {
                    (fragmentList[parentVpPosition] as QuesReviewFragmentWxxz).fragmentJumpToSortIndex(sortIndex)
                } else if (quesTypeNo == "N"||quesTypeNo == "S") {
                    (fragmentList[parentVpPosition] as NewQuesReviewFragmentTkt).fragmentJumpToSortIndex(sortIndex)
                } else if (quesTypeNo == "Q"||quesTypeNo == "b"||quesTypeNo == "d"||quesTypeNo == "X"
                        ||quesTypeNo == "g"||quesTypeNo == "V"||quesTypeNo == "G") {
                    (fragmentList[parentVpPosition] as NewQuesReviewFragmentJdt).fragmentJumpToSortIndex(sortIndex)
                }
            }

            override fun onDismissClick() {
                dialog.dismiss()
            }

            // Publishing and discarding receive the dialog so that it is dismissed only when the
            // request succeeds.
            override fun onPutOutPaper() {
                publishPaper(dialog)
            }

            override fun onGiveUpPaper() {
                deletePaper(dialog)
            }

        })
    }

    /**
     * Stops playback on the current page whenever the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        toolPauseAudio()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.SBtnBack -> {
                toolPauseAudio()
                finish()
            }
            R.id.SBtnAnswerSheet -> {
                toolPauseAudio()
                showAnswerSheetDialog()
            }
            R.id.TvQuesInfor ->{
                // Measures the header text with the view's own paint and text size. If it is wider
                // than the view minus 20 dp, the full text opens in a dialog. For example, in a
                // 1000 px view at 3x density the limit is 940 px, so 1000 px of text opens the
                // dialog and 900 px does not.
                quesScoreInfor=TvQuesInfor.text.toString()
                var paint=TvQuesInfor.paint
                paint.setTextSize(TvQuesInfor.getTextSize())
                var allow=paint.measureText(quesScoreInfor)
                if (allow.toInt()>TvQuesInfor.width-DensityUtils.dp2px(this,20f)){
                    ShowDialogTools.showQuesScoreInofrDialog(this, quesScoreInfor)
                }
            }
            R.id.SBtnErrorRecovery ->{
                toolPauseAudio()
                // Recomputes the question index from the current page and opens error recovery for
                // its quesID, using the typeListPosition from the last header update.
                quesListPosition=QuesReviewInforIndexHelp.QuesPosition_return_QuesListPosition(testPaperReviewInfor!!,vpQuesPosition)
                var quesId=testPaperReviewInfor!!.typeList[typeListPosition].quesList[quesListPosition].quesID
                ActivityErrorRecovery.launch(this,quesId)
            }
            R.id.SBtnReplaceQues ->{

                // If the type has themes, the popup offers both replacement modes with the current
                // question's theme; otherwise replacement starts directly without a theme.
                if(testPaperReviewInfor!!.typeList[typeListPosition].isThemeExist){

                    quesListPosition=QuesReviewInforIndexHelp.QuesPosition_return_QuesListPosition(testPaperReviewInfor!!,vpQuesPosition)
                    var theme=testPaperReviewInfor!!.typeList[typeListPosition].quesDetailList[quesListPosition].theme
                    showPopMenu(mPopMenu!!,SBtnReplaceQues,theme)
                }else{
                    jumpToRepalceQuesActivity(false,"")
                }
            }
        }
    }

    /**
     * Requests the error configuration and forwards the result to configListener; both paths throw
     * if no listener has been set.
     */
    fun getErrorConfig(){
        mViewModel.getErrorConfig()
                .doOnSubscribe {

                }
                .bindLifeCycle(this)
                .subscribe( {
                    configListener!!.getErrorRecoverySuccess(it.data)
                },{
                    configListener!!.getErrorRecoveryFaile(it.message.toString())
                })
    }

    /**
     * Call this before getErrorConfig; passing null makes the next result throw.
     */
    fun setConfigListener(configListener: OnConfigListener?){
        this.configListener = configListener
    }

    /**
     * Pauses and stops audio in the current page's fragment, but only for the type codes listed
     * here. It does nothing before the paper has loaded. Each cast assumes
     * fragmentList[vpQuesPosition] is the class that showPreviewPaperView created for that typeNo.
     */
    private fun toolPauseAudio(){
        if (testPaperReviewInfor!=null){
            var typeNo=testPaperReviewInfor!!.typeList[typeListPosition].typeNo
            if (typeNo=="x"){
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentPpt).pauseAudio()
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentPpt).pauseChildAudio()
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentPpt).audioTrackerStop()
            }else if (typeNo=="L"||typeNo=="E"||typeNo=="F"){
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentXzt).pauseAudio()
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentXzt).pauseChildAudio()
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentXzt).audioTrackerStop()
            }else if (typeNo=="G"){
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentJdt).pauseAudio()
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentJdt).pauseChildAudio()
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentJdt).audioTrackerStop()
            }else if (typeNo=="S"){
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentTkt).pauseAudio()
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentTkt).pauseChildAudio()
                (fragmentList[vpQuesPosition] as NewQuesReviewFragmentTkt).audioTrackerStop()
            }else if (typeNo=="f"){
                (fragmentList[vpQuesPosition] as QuesReviewFragmentZw).pauseAudio()
                (fragmentList[vpQuesPosition] as QuesReviewFragmentZw).pauseChildAudio()
                (fragmentList[vpQuesPosition] as QuesReviewFragmentZw).audioTrackerStop()
            }else if (typeNo=="H"){
                (fragmentList[vpQuesPosition] as QuesReviewFragmentFhxz).pauseAudio()
                (fragmentList[vpQuesPosition] as QuesReviewFragmentFhxz).pauseChildAudio()
                (fragmentList[vpQuesPosition] as QuesReviewFragmentFhxz).audioTrackerStop()
            }
        }
    }

    /**
     * Creates two items with tags 0 and 1; showPopMenu dispatches on these tags, so both places
     * must stay in sync.
     */
    private fun initPopMenu(){
        var list= mutableListOf<ActionItem>()
        list.add(ActionItem(0,"智能替换"))
        list.add(ActionItem(1,"主题搜索"))
        mPopMenu= PopMenu.Builder(this)
                .addData(list)
                .setCornerRadius(10f)
                .build()
    }

    /**
     * Toggles the popup, so a tap while it is showing closes it. Each show installs a new item
     * listener that captures the theme passed for that tap. Tag 0 replaces without a theme and tag
     * 1 searches with it.
     */
    private fun showPopMenu(popMenu: PopMenu, v: View?, theme: String) {
        if (popMenu.isShowing) {
            popMenu.dismiss()
        } else {
            popMenu.show(v)
            popMenu.setOnItemClickListener(object : PopMenu.OnItemClickListener {
                override fun onItemClickListener(item: ActionItem?, position: Int) {
                    when(item!!.tag){
                        0 ->{
                            jumpToRepalceQuesActivity(false,"")
                        }
                        1 ->{
                            jumpToRepalceQuesActivity(true,theme)
                        }
                    }
                }
            })
        }
    }

    /**
     * Gathers the current question's identifiers, its type data and the uniqueCode lists, then
     * opens AibkTestPaperReplaceQuesActivity. quesListPosition is recomputed from the current page
     * so that every argument refers to the question on screen.
     */
    private fun jumpToRepalceQuesActivity(isTheme: Boolean, theme: String) {
        quesListPosition = QuesReviewInforIndexHelp.QuesPosition_return_QuesListPosition(testPaperReviewInfor!!,vpQuesPosition)
        var quesId=testPaperReviewInfor!!.typeList[typeListPosition].quesList[quesListPosition].quesID
        var paperId= testPaperReviewInfor!!.paperID
        var paperType=testPaperReviewInfor!!.paperType
        var quesType= testPaperReviewInfor!!.typeList[typeListPosition].typeNo
        var quesGenreType= testPaperReviewInfor!!.typeList[typeListPosition].genreID
        var quesTypedetailFeatureCode=testPaperReviewInfor!!.typeList[typeListPosition].quesDetailList[quesListPosition].specialFeatureCodes
        var quesChildrenNumber=testPaperReviewInfor!!.typeList[typeListPosition].quesDetailList[quesListPosition].quesChildNum
        var typeListSize=testPaperReviewInfor!!.typeList.size
        //同题型下所有试题ID，以|分隔
        var quesAnotherParent=""
        // quesAnotherParent joins the quesID of every quesDetailList entry, across all types whose
        // typeNo equals the current one, with | between them (for example a|b|c). The current
        // question is included.
        for (indexA in 0 until typeListSize){
            var typeNo1= testPaperReviewInfor!!.typeList[indexA].typeNo
            var quesDetailListSize=testPaperReviewInfor!!.typeList[indexA].quesDetailList.size
            for (indexB in 0 until quesDetailListSize){
                if (quesType==typeNo1){
                    var quesId1=testPaperReviewInfor!!.typeList[indexA].quesDetailList[indexB].quesID
                    if (quesAnotherParent.isEmpty()){
                        quesAnotherParent=quesId1
                    }else{
                        quesAnotherParent+="|"+quesId1
                    }
                }
            }
        }
        var importantLandScapesList=testPaperReviewInfor!!.
                typeList[typeListPosition].quesDetailList[quesListPosition].
                importKlgList
        var mainLandScapesList=testPaperReviewInfor!!.typeList[typeListPosition].quesDetailList[quesListPosition].mainKlgList
        // Takes the first item of the first child, so the question must have at least one child
        // with at least one item, and its sortIndex must parse for toInt().
        var sortIndex=testPaperReviewInfor!!.typeList[typeListPosition].quesDetailList[quesListPosition].childList[0].itemList[0].sortIndex

        // Copies only the uniqueCode of each entry of importKlgList and mainKlgList, keeping the
        // list order.
        var importantLandScapesSet: ArrayList<String>
        importantLandScapesSet= ArrayList<String>()
        var isize= importantLandScapesList.size
        for (index in 0 until isize){
            importantLandScapesSet.add(importantLandScapesList[index].uniqueCode)
        }
        var mainLandScapesSet: ArrayList<String>
        mainLandScapesSet= ArrayList<String>()
        var jsize= mainLandScapesList.size
        for (index in 0 until jsize){
            mainLandScapesSet.add(mainLandScapesList[index].uniqueCode)
        }
        AibkTestPaperReplaceQuesActivity.launch(this,
                quesId,
                paperId,
                paperType,
                stuId,
                quesType,
                quesGenreType,
                quesTypedetailFeatureCode,
                quesChildrenNumber, quesAnotherParent,"", importantLandScapesSet,
                mainLandScapesSet,isTheme, theme,sortIndex.toInt())
    }

    /**
     * Only request code 1 with result code 303 triggers a refetch. The pages are then rebuilt and
     * the earlier vpQuesPosition is reapplied. Unlike initData, a failure here only shows a toast
     * and keeps the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==1){
            if (resultCode==303){
                mViewModel.getReviewPaperInfo_1v1(paperId, stuId)
                        .doOnSubscribe {
                            RlGifLoading.visibility=View.VISIBLE
                        }
                        .bindLifeCycle(this)
                        .subscribe ({
                            if (it.code==1){
                                RlGifLoading.visibility=View.GONE

                                testPaperReviewInfor=it.data
                                showPreviewPaperView(testPaperReviewInfor!!)
                                VpReviewQues.setCurrentItem(vpQuesPosition)
                            }else{
                                MyToast.showToast(it.message)
                            }
                        },{
                            MyToast.showToast(it.message)
                        })

            }
        }
    }

    /**
     * Sends paperId, stuId and layer. On code 1 it shows the message, dismisses the dialog and
     * closes the screen; any other code only shows the message. stopLoad runs on both success and
     * error, balancing the startLoad made on subscription.
     */
    private fun publishPaper(dialog: AibkTestPaperReviewAnswerSheetDialog) {
        mViewModel.publishPaper(paperId, stuId,layer)
                .doOnSubscribe {
                    startLoad()
                }
                .bindLifeCycle(this)
                .subscribe ({
                    if (it.code==1){
                        MyToast.showToast(it.message)
                        dialog.dismiss()
                        finish()
                    }else{
                        MyToast.showToast(it.message)
                    }
                    stopLoad()
                },{
                    MyToast.showToast(it.message)
                    stopLoad()
                })
    }

    /**
     * Follows the same flow as publishPaper, but through delPaper; on code 1 the screen closes.
     */
    private fun deletePaper(dialog: AibkTestPaperReviewAnswerSheetDialog) {
        mViewModel.delPaper(paperId, stuId,layer)
                .doOnSubscribe {
                    startLoad()
                }
                .bindLifeCycle(this)
                .subscribe ({
                    if (it.code==1){
                        MyToast.showToast(it.message)
                        dialog.dismiss()
                        finish()
                    }else{
                        MyToast.showToast(it.message)
                    }
                    stopLoad()
                },{
                    MyToast.showToast(it.message)
                    stopLoad()
                })
    }

    companion object{
        /**
         * Starts this screen with the three extras that initData reads; the key strings must match
         * exactly on both sides.
         */
        fun launch(context: Context, layer: Int, paperId: String, stuId: String) {
            var intent=Intent(context,AibkTestPaperReviewActvity::class.java)
            intent.putExtra("Layer",layer)
            intent.putExtra("PaperID",paperId)
            intent.putExtra("StuID",stuId)
            context.startActivity(intent)
        }
    }

}
