/*
 * Shows a teacher's review of a test paper. It loads the paper's evaluation data through
 * MarkViewModel and builds one pager page per question, choosing the fragment class from the
 * question type's typeNo code. A header line shows score figures for the type on the current page.
 * paperEvaluationInfor stays null until the load succeeds, and the answer-sheet, export,
 * knowledge-point and error-correction handlers assert it is non-null. The pager position
 * vpQuesPosition is resolved to type and question indexes through PaperEvaluationInforIndexHelp
 * for the header, answer-sheet jumps, audio pausing and question actions, while export posts a
 * JSON request and then downloads and shares the returned archive on a worker thread.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONArray
import com.google.gson.GsonBuilder
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkPublicActivity.ActivityErrorRecovery
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ErrorRecovery
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionDXT.EvaluationFragmentDxt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionFHXZ.EvaluationFragmentFhxz
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionGCT.EvaluationCorrectMistakesFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionJDT.NewEvaluationFragmentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionPPT.NewEvaluationFragmentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionTKT.NewEvaluationFragmentTkt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionWXXZ.EvaluationFragmentWxxz
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionXZT.NewEvaluationFragmentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionYDPP.EvaluationFragmentYdpp
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT.EvaluationFragmentZht
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZW.EvaluationFragmentZw
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.ExportUtil
import com.zenreren.znbkxx.teacher.widget.BamImageView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class AibkPaperEvaluationActivity : KBaseActivity(), View.OnClickListener {
    /**
     * Set only by a successful load in initData and null before that, so handlers that use it with
     * !! must not run until loading ends.
     */
    var paperEvaluationInfor: PaperEvaluationInfor? = null
    /**
     * Index into the current type's quesList, recomputed from vpQuesPosition just before the
     * knowledge-point or error-correction action reads it.
     */
    private var quesListPosition = 0
    /**
     * Index into typeList for the page on screen; only showQuesTitleInfor assigns it, and it is
     * read by the answer sheet, audio pausing and both question actions.
     */
    private var typeListPosition= 0
    /**
     * Current ViewPager page, also used directly as an index into fragmentList because pages and
     * list entries line up one to one.
     */
    private var vpQuesPosition = 0
    /**
     * Header text captured when the header is tapped, passed whole to the overflow dialog.
     */
    private var quesScoreInfor = ""
    /**
     * Koin supplies the view model lazily on first access, which first happens in initData.
     */
    private val mViewModel: MarkViewModel by viewModel()

    /**
     * 缓存的Fragment
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Receiver for getErrorConfig results; it must be set through setConfigListener before
     * getErrorConfig runs, because both callbacks dereference it with !!.
     */
    private var configListener: OnConfigListener? = null

    override fun setLayout(): Int {
        return R.layout.aibk_activity_paper_evaluation
    }

    /**
     * Title, tool bar and header stay hidden until showPaperEvaluationView fills them; the
     * error-correction button is hidden here although its click listener stays registered.
     */
    override fun initView() {
        findViewById<BamImageView>(R.id.BtnBack).setOnClickListener(this)//返回
        findViewById<BamImageView>(R.id.BtnErrorRecovery).setOnClickListener(this)//纠错
        findViewById<BamImageView>(R.id.BtnErrorRecovery).visibility = View.GONE
        findViewById<BamImageView>(R.id.BtnExport).setOnClickListener(this)//导出试卷
        findViewById<BamImageView>(R.id.BtnKnowledge).setOnClickListener(this)//知识点
        findViewById<BamImageView>(R.id.BtnAnswerSheet).setOnClickListener(this)//答题卡
        findViewById<TextView>(R.id.TvPaperName).visibility = View.GONE
        findViewById<LinearLayout>(R.id.LlToolsView).visibility = View.GONE
        findViewById<TextView>(R.id.TvQuesInfor).visibility = View.GONE
        findViewById<TextView>(R.id.TvQuesInfor).setOnClickListener(this)
    }

    /**
     * launch writes the extras "PaperID", "SetID" and "Layer" that initData and exportEvaPaper
     * read back by the same keys, so renaming a key means changing both sides.
     */
    companion object {
        /**
         * 打开试卷讲评页面
         *
         * @param paperId  试卷ID
         * @param setId    套卷ID
         */
        fun launch(context: Activity, paperId: String, setId: String,layer:Int) {
            val intent = Intent(context, AibkPaperEvaluationActivity::class.java)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("SetID", setId)
            intent.putExtra("Layer", layer)
            context.startActivity(intent)
        }
    }

    /**
     * 获取试卷讲评信息
     *
     */
    override fun initData() {
        // Paper ID and layer are stored in the global Ext fields before the request is made, so
        // other code reading Ext.PAPER_ID or Ext.LAYER sees this paper; a missing Layer extra
        // becomes 0.
        val paperId = intent.getStringExtra("PaperID")
        val layer = intent.getIntExtra("Layer",0)
        Ext.PAPER_ID = paperId
        Ext.LAYER = layer
        val setId = intent.getStringExtra("SetID")
        // The loading overlay is shown on subscribe and hidden only on success; on a code other
        // than 1, or on an error, the message is toasted and the activity closes one second later.
        mViewModel.getPaperEvaluationInfor(paperId, setId)
            .doOnSubscribe {
                findViewById<RelativeLayout>(R.id.RlGifLoading).visibility=View.VISIBLE
            }
            .bindLifeCycle(this)
            .subscribe(
                {
                    // Only code 1 counts as success; any other code is handled like a failed
                    // request.
                    if (it.code == 1) {
                        paperEvaluationInfor=it.data
                        // SetID is asserted non-null and copied into the data; launch always
                        // supplies it, so only an intent built without that extra would throw
                        // here.
                        paperEvaluationInfor!!.setID = setId!!
                        showPaperEvaluationView(paperEvaluationInfor!!)
                        findViewById<RelativeLayout>(R.id.RlGifLoading).visibility=View.GONE
                    } else {
                        MyToast.showToast(it.message)
                        Handler().postDelayed({
                              finish()
                        }, 1000)
                    }
                }, {
                    MyToast.showToast(it.message)
                    Handler().postDelayed({
                        finish()
                    }, 1000)
                }
            )
    }

    //展示评阅试卷视图
    fun showPaperEvaluationView(paperEvaluationInfor: PaperEvaluationInfor) {
        // The title is the paper name, then the set name in parentheses, then the fixed suffix.
        val paperName = paperEvaluationInfor.paperName
        val setName = paperEvaluationInfor.setName
        findViewById<TextView>(R.id.TvPaperName).text ="$paperName($setName)"+"的讲评"
        findViewById<TextView>(R.id.TvPaperName).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.LlToolsView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.TvQuesInfor).visibility = View.VISIBLE
        // Clearing first keeps each page index equal to its fragment index if the view is rebuilt.
        fragmentList.clear()
        //按题型为每道大题创建对应的讲评Fragment
        for (a in 0 until paperEvaluationInfor.typeList.size){
            // Questions are flattened in typeList order, then quesList order, so two types holding
            // 3 and 2 questions give pages 0 to 2 for type 0 and pages 3 and 4 for type 1. A
            // typeNo matching no branch adds no page for its questions, and each fragment receives
            // the whole data plus its (a, b) pair.
            val parentTypeNo: String=paperEvaluationInfor.typeList[a].typeNo
            for (b in 0 until paperEvaluationInfor.typeList[a].quesList.size){
                if (parentTypeNo=="A"){
                   val fragmentFeitHotAll=
                       EvaluationFragmentDxt(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentFeitHotAll)
                }else if (parentTypeNo=="C"){
                    val fragmentFeitHotAll=
                        EvaluationFragmentWxxz(this,paperEvaluationInfor,a,b);
                    fragmentList.add(fragmentFeitHotAll)
                }else if (parentTypeNo =="L"||parentTypeNo=="E"||parentTypeNo=="F"||parentTypeNo=="D"){
                    val fragmentListenChoose=
                        NewEvaluationFragmentXzt(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentListenChoose)
                }
                else if (parentTypeNo=="k"){
                    val fragmentAllFillBlank=
                        EvaluationFragmentZht(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentAllFillBlank)
                }
                else if (parentTypeNo=="H"){
                    val fragmentFhxz=
                        EvaluationFragmentFhxz(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentFhxz)
                }
                else if (parentTypeNo=="f"){
                    val fragmentZw=
                        EvaluationFragmentZw(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentZw)
                }
                else if (parentTypeNo=="N"||parentTypeNo=="S"){
                    val fragmentTktAndTb=
                        NewEvaluationFragmentTkt(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentTktAndTb)
                }
                else if (parentTypeNo=="Q"||parentTypeNo=="b"||parentTypeNo=="d"||parentTypeNo=="X"||
                    parentTypeNo=="g"||parentTypeNo=="V"||parentTypeNo=="G"){
                    val fragmentJdt=
                        NewEvaluationFragmentJdt(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentJdt)
                }
                else if (parentTypeNo=="x"||parentTypeNo=="m"){
                    val fragmentSinglePPT=
                        NewEvaluationFragmentPpt(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentSinglePPT)
                }
                else if (parentTypeNo=="U"){
                    //改错题
                    val fragmentZCT=EvaluationCorrectMistakesFragment(this,paperEvaluationInfor,a,b)
                    fragmentList.add(fragmentZCT)
                }
                else if (parentTypeNo=="P"){
                    val fragmentYdpp=
                        EvaluationFragmentYdpp(this,paperEvaluationInfor,a,b);
                    fragmentList.add(fragmentYdpp)
                }
            }
        }
        // The adapter holds the same fragmentList instance, so later casts of
        // fragmentList[position] reach the fragment shown on that page.
        findViewById<ViewPager>(R.id.VpEvaluation).adapter =
            KBaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.VpEvaluation).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled( position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The page must be stored first, because showQuesTitleInfor derives the type from
            // vpQuesPosition; swapping these lines would describe the previous page.
            override fun onPageSelected( position: Int) {
                 vpQuesPosition = position
                showQuesTitleInfor(paperEvaluationInfor)
            }

            override fun onPageScrollStateChanged( state: Int) {

            }


        })
        // onPageSelected does not fire for the initial page, so the header for page 0 is drawn
        // here.
        showQuesTitleInfor(paperEvaluationInfor)
    }
    //展示题目信息，标题头部
    @SuppressLint("StringFormatMatches")
    private fun showQuesTitleInfor(paperEvaluationInfor: PaperEvaluationInfor){
      // Maps the flat page index back to its type; the rest of the header describes that whole
      // type, not just the question on the page.
      typeListPosition=PaperEvaluationInforIndexHelp.QuesPosition_return_TypeListPosition(paperEvaluationInfor,vpQuesPosition)
        val typeIndex:Int=paperEvaluationInfor.typeList[typeListPosition].typeIndex
        val typeIndexCHN=ZenrerenMethod.numberToChinese(typeIndex)
        var genreName:String = paperEvaluationInfor.typeList[typeListPosition].genreName
        val typeName:String = paperEvaluationInfor.typeList[typeListPosition].typeName
        // An empty genre name falls back to the type name.
        if (genreName.length==0){
            genreName=typeName
        }
        // Sums score over every sortScoreRateList entry in the type and counts the entries. For
        // example, questions with entries [0.8] and [0.6, 1.0] give totalScore 2.4 and sortCount
        // 3, which are passed to ZenrerenMethod.getCorrectRateInt.
        var totalScore:Double=0.0
        val quesCount:Int=paperEvaluationInfor.typeList[typeListPosition].quesList.size
        var sortCount=0
        for (i in 0 until quesCount){
            val sortCount1: Int = paperEvaluationInfor.typeList[typeListPosition].quesList[i].sortScoreRateList.size
            sortCount =sortCount+sortCount1
            for (j in 0 until sortCount1){
                totalScore += paperEvaluationInfor.typeList[typeListPosition].quesList[i].sortScoreRateList[j].score
            }
        }
        val  correctRateInt: Double = ZenrerenMethod.getCorrectRateInt(totalScore,sortCount)
        // flag stays true only if every entry's score equals correctRateInt exactly as a Double; a
        // type with no entries keeps flag true and takes the short form with a count of 0.
        var flag=true

        //所有小题得分率都相同时显示简短信息
        loop@ for (i in 0 until quesCount){
            val sortCount1: Int = paperEvaluationInfor.typeList[typeListPosition].quesList[i].sortScoreRateList.size
            for (j in 0 until sortCount1){
                val scoreThis=paperEvaluationInfor.typeList[typeListPosition].quesList[i].sortScoreRateList[j].score
                if (scoreThis!=correctRateInt){
                    flag=false
                    break@loop
                }
            }
        }
        // Short form: one shared value for the whole type, formatted by killlingDouble and
        // rendered through the HTML string resource.
        if (flag){
            val correctRateInt2: String = ZenrerenMethod.killlingDouble(correctRateInt)
            findViewById<TextView>(R.id.TvQuesInfor).text =
                Html.fromHtml(resources.getString(R.string.aibk_practice_ques_infor_short,typeIndexCHN,genreName,quesCount,sortCount,correctRateInt2))
        }else{
            // Long form: each entry fills aibk_single_ques_infor with its sortIndex and formatted
            // score, and entries are joined with commas in list order. Three entries give
            // "s1,s2,s3" with no trailing comma, because the first entry is assigned rather than
            // appended.
            val quesCount1:Int=paperEvaluationInfor.typeList[typeListPosition].quesList.size
            var strAll=""
            for (i in 0 until quesCount1){
                val sortCount1: Int = paperEvaluationInfor.typeList[typeListPosition].quesList[i].sortScoreRateList.size
                for (j in 0 until sortCount1){
                    val indexNumb=paperEvaluationInfor.typeList[typeListPosition].quesList[i].sortScoreRateList[j].sortIndex
                    val scoreThis=paperEvaluationInfor.typeList[typeListPosition].quesList[i].sortScoreRateList[j].score
                    val correctRateInt2: String = ZenrerenMethod.killlingDouble(scoreThis)
                    val strSingle=resources.getString(R.string.aibk_single_ques_infor,indexNumb,correctRateInt2)
                    if (strAll.isEmpty()){
                        strAll=strSingle
                    }else{
                        strAll="$strAll,$strSingle"
                    }
                }
            }
            findViewById<TextView>(R.id.TvQuesInfor).text =
                Html.fromHtml(resources.getString(R.string.aibk_practice_ques_infor_long,typeIndexCHN,genreName,quesCount1,sortCount,strAll))
        }
    }


    //答题卡DialogView
    private fun showAnswerSheetDialog() {
       // The dialog receives the current typeListPosition, and paperEvaluationInfor is asserted
       // non-null, so the answer sheet must not open before loading finishes.
       val dialog = AibkEvaluationAnswerSheetDialog(this, paperEvaluationInfor!!,typeListPosition)
        dialog.show()
        dialog.setClickDialogListener(object :  AibkEvaluationAnswerSheetDialog.OnClickDialogListener {
            override fun onSortIndexClick(sortIndex: String) {
                dialog.dismiss()
                //页面滑动到所选小题所在的ViewPager页
                val vpPosition=PaperEvaluationInforIndexHelp.SortIndex_return_ParentVpPosition(paperEvaluationInfor!!,sortIndex)
                // The page is switched with smooth scrolling before the fragment is told which
                // item to show.
                findViewById<ViewPager>(R.id.VpEvaluation).setCurrentItem(vpPosition,true)
                //让对应题型的fragment跳转到该小题
                val quesIndex= PaperEvaluationInforIndexHelp.SortIndex_return_IndexA(paperEvaluationInfor!!,sortIndex)
                // quesIndex is used as a typeList index to read the typeNo. Each branch casts
                // fragmentList[vpPosition] to the class that showPaperEvaluationView built for
                // that code, so both if-chains must keep the same codes per class or the cast
                // throws ClassCastException. Codes with no branch here, such as "A", "f", "P" and
                // "U", only change the page.
                val typeNo = paperEvaluationInfor!!.typeList[quesIndex].typeNo
                if (typeNo == "k") {

                    val evaluationFragmentZht = fragmentList[vpPosition] as EvaluationFragmentZht
                    evaluationFragmentZht.fragmentJumpToSortIndex(sortIndex)

                }
                else if (typeNo == "x" || typeNo == "m") {

                    val evaluationFragmentPpt = fragmentList[vpPosition] as NewEvaluationFragmentPpt
                    evaluationFragmentPpt.fragmentJumpToSortIndex(sortIndex)

                }
                else if ((typeNo == "L"||typeNo=="E"||typeNo=="F"||typeNo=="D")) {

                    val evaluationFragmentListenChooseAll = fragmentList[vpPosition] as NewEvaluationFragmentXzt
                    evaluationFragmentListenChooseAll.fragmentJumpToSortIndex(sortIndex)

                }
                else if (typeNo == "Q"||typeNo=="b"||typeNo=="d"||typeNo=="X"||
                    typeNo=="g"||typeNo=="V"||typeNo=="G")
                {

                    val evaluationFragmentJdt = fragmentList[vpPosition] as NewEvaluationFragmentJdt
                    evaluationFragmentJdt.fragmentJumpToSortIndex(sortIndex)

                }
                else if (typeNo == "N"|| typeNo == "S")  {

                    val evaluationFragmentTktAndTb = fragmentList[vpPosition] as NewEvaluationFragmentTkt
                    evaluationFragmentTktAndTb.fragmentJumpToSortIndex(sortIndex)

                }
                else if (typeNo == "H") {

                    val evaluationFragmentFhxz = fragmentList[vpPosition] as EvaluationFragmentFhxz
                    evaluationFragmentFhxz.fragmentJumpToSortIndex(sortIndex)
                }
                else if (typeNo == "C") {

                    val evaluationFragmentWxxz = fragmentList[vpPosition] as EvaluationFragmentWxxz
                    evaluationFragmentWxxz.fragmentJumpToSortIndex(sortIndex)
                }
            }

            override fun onDismissClick() {
                dialog.dismiss()
            }

        })
    }

    /**
     * Leaving the foreground stops playback in the visible question's fragment.
     */
    override fun onPause() {
        super.onPause()
        toolPauseAudio()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnBack -> {//返回
                toolPauseAudio()
                finish()
            }
            // Audio is paused before the dialog opens.
            R.id.BtnAnswerSheet -> {//答题卡
                 toolPauseAudio()
                 showAnswerSheetDialog()
            }
            R.id.BtnErrorRecovery -> {//纠错
                //暂停播放音频
                toolPauseAudio()
                val paperEvaluationInfor = paperEvaluationInfor
                // quesID is taken from the current page's type (typeListPosition) and the question
                // index within it, then passed to the error-correction screen.
                quesListPosition=PaperEvaluationInforIndexHelp.QuesPosition_return_QuesListPosition(paperEvaluationInfor!!,vpQuesPosition)
                val quesID= paperEvaluationInfor.typeList[typeListPosition].quesList[quesListPosition].quesID
                ActivityErrorRecovery.launch(this,quesID)
            }
            R.id.TvQuesInfor -> {//题目得分提示
                // Compares the measured text width with the view width minus 20 dp. For example, a
                // 600 px view at density 2 leaves 560 px, so text measuring 580 px opens the
                // full-text dialog and 540 px does nothing.
                quesScoreInfor = findViewById<TextView>(R.id.TvQuesInfor).text.toString()
                val paint = findViewById<TextView>(R.id.TvQuesInfor).paint
                // This is the TextView's own paint, so measurement uses the size the view draws
                // with.
                paint.textSize = findViewById<TextView>(R.id.TvQuesInfor).textSize
                var textWidth = paint.measureText(quesScoreInfor).toInt()
                //文字显示不全时弹窗展示完整信息
                if (textWidth>(findViewById<TextView>(R.id.TvQuesInfor).width-DensityUtils.dp2px(this, 20F))){
                    ShowDialogTools.showQuesScoreInofrDialog(this, quesScoreInfor)
                }
            }
            R.id.BtnExport -> {//导出试卷
                toolPauseAudio()
                exportEvaPaper()
            }
            R.id.BtnKnowledge -> {//知识点
                //暂停播放音频
                toolPauseAudio()
                val paperEvaluationInfor = paperEvaluationInfor
                // The knowledge-point screen receives the data, the type index and the question
                // index for the current page.
                quesListPosition=PaperEvaluationInforIndexHelp.QuesPosition_return_QuesListPosition(paperEvaluationInfor!!,vpQuesPosition)
                JumpActivityHelp.paperEvaluationJumpToKnowledgePointActivity(this,paperEvaluationInfor,typeListPosition,quesListPosition)
            }
            else -> {
            }
        }
    }

    //导出讲评试卷
    @SuppressLint("CheckResult")
    private fun exportEvaPaper(){
        // Paper and set IDs are read again from the launching intent, not from the loaded data.
        val paperID = intent.getStringExtra("PaperID")
        val setID = intent.getStringExtra("SetID")
        val paperName = paperEvaluationInfor!!.paperName
        val setName = paperEvaluationInfor!!.setName
        // Both export page URLs carry the user, school, token, paper, set, course class, stage and
        // grade as query parameters; the audio URL also passes Ext.PLATFORM_URL as httpUrl.
        val exportTabUrl = Ext.COMMENT_URL + "/Print/Expaper/ExportTab.html?userID="+ CurrentUser.UserID+"&schoolID="+ CurrentUser.SchoolID+"&token="+ CurrentUser.Token+"&paperID="+paperID+"&courseClassID="+Ext.COURSE_CLASSID+
                "&setID="+setID+"&courseClassID="+ Ext.COURSE_CLASSID+"&StageNo="+ (Ext.STAGE_NO)+"&GlobalGrade="+ Ext.GLOBAL_GRADE
        val exportListAudioUrl = Ext.COMMENT_URL + "/Print/Expaper/LisExport.html?userID="+ CurrentUser.UserID+"&schoolID="+ CurrentUser.SchoolID+"&token="+ CurrentUser.Token+"&paperID="+paperID+"&courseClassID="+Ext.COURSE_CLASSID+
                "&setID="+setID+"&courseClassID="+ Ext.COURSE_CLASSID+"&StageNo="+ (Ext.STAGE_NO)+"&httpUrl="+ Ext.PLATFORM_URL+"&GlobalGrade="+ Ext.GLOBAL_GRADE
        // Collects every non-empty question audio path from each type's quesDetailList in type
        // order; duplicate paths are kept.
        val audios= JSONArray()
        for (i in 0 until paperEvaluationInfor!!.typeList.size){
            for (j in 0 until paperEvaluationInfor!!.typeList[i].quesDetailList.size){//题目音频
                val audioStr = paperEvaluationInfor!!.typeList[i].quesDetailList[j].quesAudio.path
                if (audioStr.isNotEmpty()){
                    audios.add(audioStr)
                }
            }
        }
        val localAllEvaPath: String
        // With no audio, AudioUrl is sent as an empty string instead of the audio export page URL.
        if(audios.isEmpty()){//没有音频
            localAllEvaPath=""
        }else{
            localAllEvaPath = exportListAudioUrl
        }
        Log.e("HHHFFHH", "==audios==" + audios)
        //导出请求参数
        val treeInfor=HashMap<String, Any>()
        treeInfor["PaperID"]=paperID
        treeInfor["PackName"]= "$setName·$paperName"
        treeInfor["SchoolID"]= CurrentUser.SchoolID
        treeInfor["PaperUrl"]= exportTabUrl
        treeInfor["AudioUrl"]= localAllEvaPath
        treeInfor["Audios"]=audios
        treeInfor["StageNo"]=Ext.STAGE_NO
        treeInfor["CourseClassID"]=Ext.COURSE_CLASSID
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val dataParameter = gson.toJson(treeInfor)
        mViewModel.exportPaperInfo(dataParameter)
            .doOnSubscribe {
                // startExport runs on subscribe and stopExport runs in both callbacks; on success
                // it runs right after the download thread starts, not when the download ends.
                startExport()
            }
            .bindLifeCycle(this)
            .subscribe(
                {
                    if (it.code == 1) {
                        // The download uses blocking HttpURLConnection I/O, so it runs off the
                        // main thread, and a false result is reported through runOnUiThread.
                        // it.data is used as the archive URL, saved under the app's external files
                        // directory in aibk/EvaZip.
                        Thread {
                            val evaPaperPath = getExternalFilesDir("")?.absolutePath + "/aibk/EvaZip/"
                            if (!DownLoadEvaZip(it.data,localEvaPath = evaPaperPath)) {
                                runOnUiThread { MyToast.showToast("导出异常") }
                            }
                        }.start()
                    } else {
                        MyToast.showToast("导出异常")
                    }
                    stopExport()
                }, {
                    MyToast.showToast(it.message)
                    stopExport()
                }
            )
    }

    //获取错题纠错配置
    fun getErrorConfig(){
        // Results go straight to configListener, and nothing is shown on subscribe.
        mViewModel.getErrorConfig()
            .doOnSubscribe {

            }
            .bindLifeCycle(this)
            .subscribe(
                {
                    configListener!!.getErrorRecoverySuccess(it.data)
                }, {
                    configListener!!.getErrorRecoveryFaile(it.message.toString())
                }
            )

    }

    /**
     * Callback pair for getErrorConfig: success delivers the ErrorRecovery list, and failure
     * delivers the throwable's message as text.
     */
    interface OnConfigListener{
        fun getErrorRecoverySuccess(errorRecovery: List<ErrorRecovery>)
        fun getErrorRecoveryFaile(errorMessage: String)

    }

    /**
     * Passing null clears the listener, after which getErrorConfig callbacks would throw.
     */
    fun setConfigListener(onConfigListener: OnConfigListener?){
        this.configListener = onConfigListener
    }

    /**
     * Calls pauseAudio, pauseChildAudio and audioTrackerStop on the visible page's fragment,
     * chosen by the current type's typeNo; only "x", "L", "E", "F", "G", "S", "f" and "H" are
     * handled, and other types are left alone.
     */
    private fun toolPauseAudio(){
        //数据尚未加载完成时没有可暂停的音频
        val paperEvaluationInfor = paperEvaluationInfor ?: return
        // Relies on typeListPosition and vpQuesPosition both describing the page on screen, so the
        // cast targets the fragment class built for that typeNo.
        val typeNo = paperEvaluationInfor.typeList[typeListPosition].typeNo
        if ( typeNo=="x"){
            val evaluationFragmentPpt = fragmentList[vpQuesPosition] as NewEvaluationFragmentPpt
            evaluationFragmentPpt.pauseAudio()
            evaluationFragmentPpt.pauseChildAudio()
            evaluationFragmentPpt.audioTrackerStop()
        }else if (typeNo=="L"||typeNo=="E"||typeNo=="F"){

            val evaluationFragmentListenChooseAll = fragmentList[vpQuesPosition] as NewEvaluationFragmentXzt
            evaluationFragmentListenChooseAll.pauseAudio()
            evaluationFragmentListenChooseAll.pauseChildAudio()
            evaluationFragmentListenChooseAll.audioTrackerStop()
        }else if (typeNo=="G"){
            val evaluationFragmentJdt = fragmentList[vpQuesPosition] as NewEvaluationFragmentJdt
            evaluationFragmentJdt.pauseAudio()
            evaluationFragmentJdt.pauseChildAudio()
            evaluationFragmentJdt.audioTrackerStop()
        }else if (typeNo=="S"){
            val evaluationFragmentTktAndTb = fragmentList[vpQuesPosition] as NewEvaluationFragmentTkt
            evaluationFragmentTktAndTb.pauseAudio()
            evaluationFragmentTktAndTb.pauseChildAudio()
            evaluationFragmentTktAndTb.audioTrackerStop()
        }else if (typeNo=="f"){
            val evaluationFragmentZwAll = fragmentList[vpQuesPosition] as EvaluationFragmentZw
            evaluationFragmentZwAll.pauseAudio()
            evaluationFragmentZwAll.pauseChildAudio()
            evaluationFragmentZwAll.audioTrackerStop()
        }else if (typeNo=="H"){

            val evaluationFragmentFhxzAll = fragmentList[vpQuesPosition] as EvaluationFragmentFhxz
            evaluationFragmentFhxzAll.pauseAudio()
            evaluationFragmentFhxzAll.pauseChildAudio()
            evaluationFragmentFhxzAll.audioTrackerStop()
        }

    }

    /**
     * 下载导出的讲评压缩包并分享
     */
    fun DownLoadEvaZip( downLoadPath: String, localEvaPath: String): Boolean {
        // The return is false when storage is not mounted, the server does not answer 200 or an
        // exception is thrown, and true otherwise.
        var input: InputStream? = null
        // These are declared outside the try so the finally block can close whichever of them were
        // opened.
        var fos: FileOutputStream? = null
        var conn: HttpURLConnection? = null
        // 判断 SD 卡是否已挂载
        val storageState = Environment.getExternalStorageState()
        // Only the mounted external storage state proceeds; any other state logs and returns
        // false.
        if (storageState == Environment.MEDIA_MOUNTED) {
            val saveFile = File(localEvaPath)

            Log.i("下载Audio压缩文件", "文件保存的真正目录： " + saveFile)

            // aftersavaFile is the path given to shareFile; it appends the URL's last segment
            // together with its leading slash.
            val aftersavaFile = "$saveFile/${downLoadPath.substring(downLoadPath.lastIndexOf("/"))}"
            if (!saveFile.exists()) {
                Log.i("下载Audio压缩文件", "创建 存储文件夹")
                saveFile.mkdirs()
            }
            // saveName is the text after the last '/', e.g. ".../exp/pack.zip" gives "pack.zip"; a
            // URL with no '/' has lastIndexOf -1, which yields the whole string.
            val saveName =downLoadPath.substring(downLoadPath.lastIndexOf("/") + 1)
            val file = File(saveFile, saveName)
            Log.i("下载Audio压缩文件", "file: $file")
            // The empty file is created before connecting, and an IOException here is only
            // printed; opening the FileOutputStream later creates or truncates the file anyway.
            if (!file.exists()) {
                try {
                    Log.i("下载Audio压缩文件", "创建文件")
                    file.createNewFile()

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            try {
                val url = URL(downLoadPath)
                conn = url.openConnection() as HttpURLConnection
                conn.connect()

                // Any status other than 200 returns false after the toast, and the finally block
                // still disconnects.
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    MyToast.showToast("网络异常，导出试卷失败")
                    return false
                }

                // 根据响应获取文件大小
                val max = conn.contentLength
                Log.i("下载Audio压缩文件", "文件大小： $max")
                // 输入流
                 input = conn.inputStream
                // 输出流
                 fos = FileOutputStream(file)

                // 设置缓冲区
                val buffer = ByteArray(1024)
                // 每次读取到的数量
                var len: Int
                // Copies in 1024-byte chunks and writes exactly len bytes each time, so the final
                // partial chunk is not padded.
                while (input.read(buffer)
                        .also { len = it } != -1
                ) { //读到结尾的标志+len表示读到长度
                    fos.write(buffer, 0, len)
                    Log.i("下载Audio压缩文件", "文件下载进度=======" + 1024)
                }
                Log.i("下载Audio压缩文件", "文件下载 成功")
                // Sharing starts only after the whole stream has been written, and it runs on the
                // calling worker thread.
                ExportUtil.shareFile(this, aftersavaFile)

            } catch (e: MalformedURLException) {
                e.printStackTrace()
                return false
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            } finally {
                // Streams are closed and the connection is disconnected on every path out of the
                // try, including the early return.
                try {
                    input?.close()
                    fos?.close()
                    conn?.disconnect()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        } else {
            Log.i("下载Audio压缩文件",  " 未安装 SD 卡")
            return false
        }
        // Reached only after a full copy and the share call.
        return true
    }

}
