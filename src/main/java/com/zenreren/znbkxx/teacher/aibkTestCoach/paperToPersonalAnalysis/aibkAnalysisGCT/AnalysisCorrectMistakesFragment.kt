/*
 * Shows one question of a student's paper analysis: its source, stem text, the student's answer as
 * an image or numbered text lines, the analysis, and a flow layout `fl` of text tokens. Marks are
 * drawn as `DrawView` overlays in `fl_layout` over those tokens. `onCreate` fills the answer-area
 * and token lists from `paperAnalysisInfo[index_A][index_B]` before `initView` builds the adapter
 * from them. Marks are added inside one-shot global layout listeners, because they need the token
 * views already laid out. Answer strings are parsed by splitting on "$|", "*|", "@|" and "-".
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisGCT

import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.zenreren.bubledialog.DensityUtil
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.CorrectMistakesTextAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.DrawView
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import kotlinx.android.synthetic.main.fmt_gct.*

/**
 * 个人数据分析--勾出答案
 */
class AnalysisCorrectMistakesFragment(val activity: AppCompatActivity, val paperAnalysisInfo: PaperPerAnalysisInfor, val index_A:Int, val index_B:Int) : KBaseFragment() {
    // Set in initAnswerData from genreType; 2 turns on the numbered area markers in drawArea, 3
    // skips loading answer areas, and isFirstPosition also checks it.
    private var GenreType: Int = 0 //答题类型
    // Only compared with 48 in isFirstPosition.
    private var GenreID: Int = 0 //题目类型（专用以判断特殊位置答案）
    private var questContent="" //题目内容
    // Filled once in initAnswerData and handed to the adapter; initView treats index i here as
    // child i of fl.
    private val textInfoList = mutableListOf<TextInfo>()
    // Each entry is a single position or a "start-end" range; drawArea and isFirstPosition read
    // only the number before "-".
    private val answerArea = mutableListOf<String>()
    private lateinit var adapter:CorrectMistakesTextAdapter
    // Read on first use in initView; chooses between comparing the student's picks with the model
    // answer and showing only the model answer.
    private val isScanAnswer:Boolean by lazy {//是否拍照

        paperAnalysisInfo.typeList[index_A].quesAnswerList[index_B].isScanAnswer
    }

    override fun createLayout() = R.layout.fmt_gct

    // initAnswerData must run here so that textInfoList and answerArea are already filled when
    // initView creates the adapter.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAnswerData()
    }
    override fun initView(view: View) {
        //来源
        val resource = paperAnalysisInfo.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole source row instead of showing an empty label.
        if (resource.isEmpty()) {
            IncludeQuesInformationView.visibility = View.GONE
        } else {
            IncludeQuesInformationView.visibility = View.VISIBLE
            IncludeQuesInformationView.findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
        }
        //题目内容
        tv_leader.text = questContent
        //学生答案及解析
        showAnswerAnalysis()
        // Receives the same list instances filled in initAnswerData.
        adapter = CorrectMistakesTextAdapter(
            1,
            requireContext(),
            textInfoList,
            answerArea
        )
        fl.setAdapter(adapter)
        //draw the student's answer
        val stuAnswerList =
            paperAnalysisInfo.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList
        val answerList =
            paperAnalysisInfo.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].itemList
        // One listener per child, because drawArea needs the child's final position; each listener
        // removes itself, so a marker is added only once, not on every later layout pass.
        for(index in textInfoList.indices){
            val child: View = fl.getChildAt(index)
            if(!isScanAnswer){
                child.viewTreeObserver
                    .addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            drawArea(index)
                            child.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                })
            }
        }
        // This listener runs once after fl is laid out and removes itself at the end, so overlays
        // are not stacked again on relayout.
        if(!isScanAnswer){//比对学生答案与标准答案
            fl.viewTreeObserver
                .addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // stuAnswerList is indexed with the same i as answerList, so it must hold
                        // at least as many entries.
                        for(i in answerList.indices){
                            // Model sections for this item, each shaped "pos*|type*|text"; pos is
                            // either one index or a "first-last" range.
                            val arr = stuAnswerList[i].answer.split("$|")
                            // Only the part before "@|" holds the pick; e.g. "5*|1*|abc@|xyz"
                            // gives "5*|1*|abc", so stuPos="5", areaType=1,
                            // wrongStudentAnswer="abc".
                            val stuSectionInfo = answerList[i].stuAnswer.split("@|")[0]
                            if(stuSectionInfo.isNotEmpty()){//学生有作答
                                val stuParts = stuSectionInfo.split("*|")
                                val stuPos = stuParts[0]
                                val areaType = stuParts[1].toInt()
                                val wrongStudentAnswer = stuParts[2]
                                // Only an exact string match with one model section counts as
                                // correct, and it is drawn with status 0; a range passes all its
                                // views, which drawAnswer uses only when the type is 4.
                                if(arr.contains(stuSectionInfo)){//完全答对了
                                    if (stuPos.contains("-")) {//多个位置
                                        val firstPosition = stuPos.split("-")[0].toInt()
                                        val lastPosition = stuPos.split("-")[1].toInt()
                                        val multiArr = mutableListOf<View>()
                                        for (j in firstPosition..lastPosition) {
                                            multiArr.add(fl.getChildAt(j))
                                        }
                                        drawAnswer(areaType,0, "","",firstPosition,fl.getChildAt(firstPosition),multiArr)
                                    }else{
                                        drawAnswer(areaType,0, wrongStudentAnswer,"",stuPos.toInt(), fl.getChildAt(stuPos.toInt()),arrayListOf())
                                    }
                                }else{//与标准答案不一致
                                    // The student's single section is compared with every model
                                    // section in turn, so the student's mark is added again for
                                    // each model section.
                                    for(stuSection in arr){
                                        val itemPos = stuSection.split("*|")[0]
                                        val section = stuSection.split("*|")[1].toInt()
                                        val stuAnswer = stuSection.split("*|")[2]
                                        // When the model range is drawn, the student's mark goes
                                        // beside it with status 2, as a range or a single view
                                        // depending on stuPos.
                                        if (itemPos.contains("-")) {//标准答案为多个位置
                                            val firstPosition = itemPos.split("-")[0].toInt()
                                            val lastPosition = itemPos.split("-")[1].toInt()
                                            val multiArr = mutableListOf<View>()
                                            for (j in firstPosition..lastPosition) {
                                                multiArr.add(fl.getChildAt(j))
                                            }
                                            drawAnswer(section,0, "","",firstPosition,fl.getChildAt(firstPosition),multiArr)
                                            if (stuPos.contains("-")) {//学生作答也为多个位置
                                                val stuFirst = stuPos.split("-")[0].toInt()
                                                val stuLast = stuPos.split("-")[1].toInt()
                                                drawAnswer(areaType,2, "","",stuFirst,fl.getChildAt(stuFirst),(stuFirst..stuLast).map { fl.getChildAt(it) })
                                            } else {
                                                drawAnswer(areaType,2, wrongStudentAnswer,"",stuPos.toInt(), fl.getChildAt(stuPos.toInt()),arrayListOf())
                                            }
                                        }else if(stuPos.contains("-")){//学生作答为多个位置
                                            val firstPosition = stuPos.split("-")[0].toInt()
                                            val lastPosition = stuPos.split("-")[1].toInt()
                                            val multiArr = mutableListOf<View>()
                                            for (j in firstPosition..lastPosition) {
                                                multiArr.add(fl.getChildAt(j))
                                            }
                                            drawAnswer(areaType,2, "","",firstPosition,fl.getChildAt(firstPosition),multiArr)
                                            drawAnswer(section,2, "未找出",stuAnswer,itemPos.toInt(),fl.getChildAt(itemPos.toInt()),arrayListOf())
                                        }else if(stuPos == itemPos){//位置相同
                                            if(areaType == section){
                                                drawAnswer(areaType,2, wrongStudentAnswer,stuAnswer,stuPos.toInt(),fl.getChildAt(stuPos.toInt()),arrayListOf())
                                            }else{
                                                drawAnswer(section,0, stuAnswer,"",itemPos.toInt(),fl.getChildAt(itemPos.toInt()),arrayListOf())
                                                drawAnswer(areaType,2, wrongStudentAnswer,"",stuPos.toInt(),fl.getChildAt(stuPos.toInt()),arrayListOf())
                                            }
                                        }else{//答错了位置
                                            // Different positions: the missed model spot is
                                            // labelled "未找出", with status 0 only when its type is
                                            // 0.
                                            drawAnswer(section,if(section==0) 0 else 2, "未找出", stuAnswer,itemPos.toInt(),fl.getChildAt(itemPos.toInt()),arrayListOf())
                                            drawAnswer(areaType,2, wrongStudentAnswer,"",stuPos.toInt(),fl.getChildAt(stuPos.toInt()),arrayListOf())
                                        }
                                    }
                                }
                            }else{//学生未作答
                                // With no pick, every model section is shown: ranges with status
                                // 0, single spots labelled "未找出" with status 0 for type 0 and 2
                                // otherwise.
                                for(modelAnswerAreaItem in arr) {
                                    val stuPos = modelAnswerAreaItem.split("*|")[0]
                                    val areaType = modelAnswerAreaItem.split("*|")[1].toInt()
                                    val modelAnswer = modelAnswerAreaItem.split("*|")[2]
                                    if(stuPos.contains("-")){
                                        val firstPosition = stuPos.split("-")[0].toInt()
                                        val lastPosition = stuPos.split("-")[1].toInt()
                                        val multiArr = mutableListOf<View>()
                                        for (j in firstPosition..lastPosition) {
                                            multiArr.add(fl.getChildAt(j))
                                        }
                                        drawAnswer(areaType,0, "","",firstPosition,fl.getChildAt(firstPosition),multiArr)
                                        continue
                                    }
                                    drawAnswer(areaType,if(areaType==0) 0 else 2, "未找出", modelAnswer,stuPos.toInt(), fl.getChildAt(stuPos.toInt()),arrayListOf())
                                }
                            }
                        }
                        fl.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }else{//扫描答案 直接显示正确答案
            // Scanned answers are not compared; each model section is drawn with status 0, and its
            // third field, though held in stuPos, is the text shown.
            fl.viewTreeObserver
                .addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        for(i in answerList.indices){
                            for(stuAnswerAreaIndex in stuAnswerList[i].answer.split("$|")){
                                val stuAnswerArea = stuAnswerAreaIndex.split("*|")[0]
                                val areaType = stuAnswerAreaIndex.split("*|")[1].toInt()
                                val stuPos = stuAnswerAreaIndex.split("*|")[2]
                                if (stuAnswerArea.contains("-")) {
                                    val firstPosition = stuAnswerArea.split("-")[0].toInt()
                                    val lastPosition = stuAnswerArea.split("-")[1].toInt()
                                    val multiArr = mutableListOf<View>()
                                    for (j in firstPosition..lastPosition) {
                                        multiArr.add(fl.getChildAt(j))
                                    }
                                    drawAnswer(areaType,0, "","",firstPosition,fl.getChildAt(firstPosition),multiArr)
                                    continue
                                }
                                drawAnswer(areaType,0, stuPos,"",stuAnswerArea.toInt(),fl.getChildAt(stuAnswerArea.toInt()),arrayListOf())
                            }
                        }
                        fl.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }
    // Builds the analysis text and the student's answer area; the analysis is numbered only when
    // childList has more than one item.
    private fun showAnswerAnalysis(){
        val childList =   paperAnalysisInfo.typeList[index_A].quesDetailList[index_B].childList[0].itemList
        val answerList =   paperAnalysisInfo.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].itemList
        val analyizeContent = StringBuffer()
        val answerBuffer = StringBuffer()
        var isHaveAnalyze = false
        for( i in childList.indices){
            // Items with no analysis show "...略" in the numbered list.
            analyizeContent.append("${if(childList.size<=1) "" else "${i+1}."}${childList[i].itemAnalysis.ifEmpty { "...略" }}<br>")
            if ((childList[i].itemAnalysis as CharSequence).isNotEmpty()) {
                isHaveAnalyze = true
            }
        }
        // If the first answer has an image path, the image is loaded from the OBS
        // server-with-bucket prefix and the text answer is hidden.
        if(answerList[0].imagePath.isNotEmpty()){
            val controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(object:BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        //动态计算宽高
                        val screenWidth = DensityUtil.getScreenWidth(context) -DensityUtils.dp2px(context,40.0f)//显示器宽  屏幕宽
                        val params = sdv.layoutParams
                        params.height = imageInfo!!.height*screenWidth/imageInfo.width
                        params.width = screenWidth
                        sdv.layoutParams = params
                    }
                })
                .setUri(Uri.parse(Ext.OBSINFO?.serverWithBucket + answerList[0].imagePath))
                .build()
            sdv.visibility= View.VISIBLE
            sdv.controller = controller
            tv_answer.visibility = View.GONE

        }else{
            sdv.visibility= View.GONE
            // Each line is "n." plus the text after "@|", or "√" when that text is empty;
            // "5*|1*|abc@|" at index 0 gives "1.√".
            for((index,answer) in answerList.withIndex()){
                val nextLine =  "${index+1}.${answer.stuAnswer.split("@|")[1].ifEmpty { "√" }}\n"
                answerBuffer.append(nextLine)
            }
            tv_answer.visibility = View.VISIBLE
            tv_answer.text = answerBuffer
        }
        // If no item had an analysis, one "...略" replaces the numbered list.
        tv_analyze.text = HtmlUtils.setText(if(isHaveAnalyze)analyizeContent.toString() else "...略")
    }
    // Only for GenreType 2 with more than one area: adds a numbered marker at the child whose
    // index equals an area's start. With answerArea ["3-5","9"], position 9 gets "2".
    private fun drawArea(position: Int) {//绘制竖线的地方
        if (GenreType == 2) {//多填空
            for((index,location) in answerArea.withIndex()){
                val startPosition = location.split("-")[0].toInt()
                if (startPosition != position) {
                    continue
                }
                if(answerArea.size>1){//两个空以上 才加竖线
                    val child = fl.getChildAt(position)
                    val drawView= DrawView(true, false, child, (index+1).toString(), "", -1, 1, requireContext())
                    fl_layout.addView(drawView)
                }
            }
        }
    }
    // Copies type ids, answer areas, stem text and tokens from the selected question into the
    // fields.
    private fun initAnswerData(){/*数据集合*/
        GenreType = paperAnalysisInfo.typeList[index_A].quesDetailList[index_B].genreType.toInt()/*答题类型*/
        GenreID =   paperAnalysisInfo.typeList[index_A].quesDetailList[index_B].genreID /*题目类型（专用以判断特殊位置答案）*/
        // GenreType 3 leaves answerArea empty, so drawArea and isFirstPosition find no areas.
        if(GenreType != 3){//画线题不需要答题区域
            val modelAnswerAreaList = paperAnalysisInfo.typeList[index_A].quesDetailList[index_B].modelAnswerAreaList
            for (i in modelAnswerAreaList.indices) {
                val area: String = modelAnswerAreaList[i].answerArea
                answerArea.add(area)
            }
        }
        questContent = paperAnalysisInfo.typeList[index_A].quesDetailList[index_B].quesLeaderContent
        textInfoList.addAll(paperAnalysisInfo.typeList[index_A].quesDetailList[index_B].modelTextInfoList)
    }
    // Types 0 to 3 draw one overlay on view, with both texts and the first-position flag; type 4
    // draws one overlay over the children list; any other type draws nothing.
    private fun drawAnswer(area: Int, analysisStatus:Int,
                           stuAnswer: String,//学生答案
                           answer:String,//正确答案
                           pointLocation: Int,
                           view:View,
                           children:List<View>) {//children为多填空使用
        val isFirst = isFirstPosition(pointLocation)
        if (area == 0 || area == 1 || area == 2 || area == 3) {//一个空
            val drawView= DrawView(true, isFirst, view, stuAnswer, answer, area, analysisStatus, requireContext())
            fl_layout.addView(drawView)
        } else if (area == 4) {
            val drawView= DrawView(true, children, area, analysisStatus, requireContext())
            fl_layout.addView(drawView)
        }
    }
    // True only when GenreID is 48, GenreType is 2, and position equals the start of some answer
    // area; otherwise false.
    private fun isFirstPosition(position: Int):Boolean {
        var isFirstPosition = false//判断是不是多个空的第一个空（以判断是否出在格子的第一位）
        if (GenreID == 48 && GenreType == 2) {//多个位置每个位置一个空
            for (i in answerArea) {
                if (position == i.split("-")[0].toInt()) {
                    isFirstPosition = true
                }
            }
        }
        return isFirstPosition
    }
}
