/*
 * Shows one question from a test paper review, chosen by index_A into typeList and index_B into
 * that type's quesDetailList, with its source, three coefficient values, leader text, analysis and
 * drawn answer marks. onCreate copies the question's text items, answer areas and leader text into
 * fields. initView then fills the text views and hands textInfoList and answerArea to
 * CorrectMistakesTextAdapter in the AutoFlowLayout. Overlays need the children's positions, so
 * drawArea and drawAnswer run inside one-shot global layout listeners rather than directly in
 * initView. Every overlay is a DrawView added to the fl_layout FrameLayout.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewGCT

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemReview
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.CorrectMistakesTextAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.DrawView
import com.example.library.AutoFlowLayout
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * index_A and index_B must be valid indices into typeList and the chosen type's quesDetailList,
 * because every lookup uses them without checks.
 */
class QuesReviewCorrectMistakesFragment(val activity: AppCompatActivity,val testPaperReviewInfo: TestPaperReviewInfor, val index_A: Int,val index_B: Int)
    :KBaseFragment(){
    /**
     * Both are read from the question in initAnswerData. GenreType 2 turns on the area labels in
     * drawArea, and together with GenreID 48 it turns on the first-item flag in isFirstPosition.
     */
    private var GenreID = 0
    private var GenreType = 0
    private lateinit var adapter: CorrectMistakesTextAdapter
    private var questContent: String = ""
    /**
     * Filled once in onCreate and handed by reference to the adapter; its size sets how many
     * children get a drawArea listener.
     */
    private val textInfoList: MutableList<TextInfo> = ArrayList()
    private val answerInfoList: MutableList<AnswerInfo> = ArrayList()
    /**
     * Entries are "start-end" child index ranges, for example "5-8"; the list stays empty when
     * GenreType is 3.
     */
    private val answerArea: MutableList<String> = ArrayList()

    override fun createLayout() = R.layout.fmt_gct_preview


    /**
     * Relies on initAnswerData having run first: requireView only succeeds once the view exists,
     * which is after onCreate, so questContent and the lists are already filled here.
     */
    override fun initView(view: View?) {
            val resource = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].resource
            // An empty source hides the whole information block; otherwise the source is shown
            // with its label and the score-rate field is hidden.
            if (resource.isEmpty()) {
                requireView().findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
            } else {
                // 资源不为空时就显示
                requireView().findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: "+resource
                requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
            }
            showEvaluationCoefficient()
            requireView().findViewById<TextView>(R.id.tv_leader).text = questContent
            //设置题目解析性
            val analysis = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].childList[0].itemList
            // Set to 1 if any item has analysis text; if none does, the block shows one
            // placeholder instead of one line per item.
            var have_analysis = 0
            var text = ""
            analysis.forEachIndexed{index: Int, a: ItemReview ->
                if(a.itemAnalysis.isNotEmpty()){
                    have_analysis = 1
                }
                    // Items are numbered only when there are several: items "A" and "" give
                    // "1.A<br>2....略<br>", while a single item "A" gives ".A<br>".
                    var number = if(analysis.size>1) index+1 else ""
                    text += "${number}.${if(a.itemAnalysis.isEmpty()) "...略" else a.itemAnalysis}<br>"
                }
            requireView().findViewById<TextView>(R.id.tv_analyze).text = if(have_analysis==1){
                HtmlUtils.setText(text)
            } else{
                HtmlUtils.setText("...略")
            }

        adapter = CorrectMistakesTextAdapter(0, requireContext(),textInfoList,answerArea)
        requireView().findViewById<AutoFlowLayout>(R.id.fl).adapter = adapter
        val modelAnswerInfoList = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList
        // Each child gets its own listener that captures its index i, so drawArea receives that
        // child's position once it has been laid out.
        for (i in this.textInfoList.indices) {
            val child: View = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            child.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    drawArea(i)
                    // Removed after the first call so each label overlay is added once rather than
                    // on every later layout pass.
                    child.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            })
        }
            requireView().findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    (0 until modelAnswerInfoList.size).forEach { index ->
                        val answerItem = modelAnswerInfoList[index]
                        // Entries are separated by "$|", and each entry splits on "*|" into a
                        // target, a draw type and a third field; for example, "3-5*|4*|c" targets
                        // children 3 to 5 with type 4.
                        val answerItems = answerItem.answer.split("$|")
                        (0 until answerItems.size).forEach {
                            val answer = answerItems[it]
                            val answerStr = answer.split("*|")[0]
                            // The draw type passed to drawAnswer.
                            val lineType = answer.split("*|")[1].toInt()
                            var lineColor = answer.split("*|")[2]
                            // A "start-end" target collects every child in the inclusive range for
                            // list-based drawing; the third field is not passed on in this branch.
                            if (answerStr.contains("-")) {
                                val start_view = answerStr.split("-")[0].toInt()
                                val end_view = answerStr.split("-")[1].toInt()
                                val viewList = arrayListOf<View>()
                                for (i in start_view..end_view) {
                                    val view: View = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(
                                            i
                                    )
                                    viewList.add(view)
                                }
                                drawAnswer(
                                        lineType,
                                        0,
                                        "",
                                        "",
                                        start_view,
                                        requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(start_view),
                                        viewList
                                )
                            } else {
                                // A single index draws on that one child and passes the third
                                // field as the stuAnswer argument.
                                val position: Int = answerStr.toInt()
                                val view: View = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(position)
                                drawAnswer(
                                    lineType,
                                    0,
                                    lineColor,
                                    "",
                                    answerStr.toInt(),
                                    view,
                                    ArrayList()
                                )
                            }
                        }
                    }
                    // Removed so the answer marks are drawn only once.
                    requireView().findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Copies the question data here, before the view is built, so initView and the adapter see
     * filled lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAnswerData()
    }

    /**
     * Copies HVAL, DVAL and EXVAL of the selected question, unchanged, into the three text views
     * of the include block.
     */
    private fun showEvaluationCoefficient() {
        requireView().findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvNanDu).text = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].HVAL
        requireView().findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].DVAL
        requireView().findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    private fun initAnswerData() {
        GenreType = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].genreType.toInt()
        GenreID = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].genreID

        // Areas are collected only when GenreType is not 3. For type 3, answerArea stays empty, so
        // drawArea and isFirstPosition find nothing to match.
        if (GenreType != 3)
        {
            val itemBeans = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].modelAnswerAreaList
            for (i in itemBeans.indices) {
                val answerArea = itemBeans[i].answerArea
                this.answerArea.add(answerArea)
            }
        }
        questContent = testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].quesLeaderContent
        textInfoList.addAll(testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].modelTextInfoList)
        answerInfoList.addAll(testPaperReviewInfo.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList)
    }


    /**
     * Adds a numbered label only for GenreType 2 and only when there are at least two areas. With
     * areas "0-2" and "5-8", position 5 gets label "2" (the 1-based area index) and position 1
     * gets none.
     */
    private fun drawArea(position: Int) {
        if (GenreType == 2) {
            for ((i, area) in answerArea.withIndex())  {
                val start = area.split("-")[0].toInt()
                if (start == position && answerArea.size >1) {
                       val selectStr = (i + 1).toString()
                       val drawView = DrawView(false, false, requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(position), selectStr, "", -1, 1, requireContext())
                       requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(drawView)
                }
            }
        }
    }

    /**
     * Types 0 to 3 draw on the single view and pass the first-item flag from isFirstPosition; type
     * 4 draws across viewList; any other type adds nothing.
     */
    private fun drawAnswer(
            type: Int,
            show_drawable: Int,
            stuAnswer: String,
            answer: String,
            position: Int,
            view: View,
            viewList: List<View>
    ) {
        val isQuesFirstItem = isFirstPosition(position)
        if (type == 0 || type == 1 || type == 2 || type == 3) {
            val drawView = DrawView(false, isQuesFirstItem, view, stuAnswer, answer, type, show_drawable, requireContext())
            requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(drawView)
        } else if (type == 4) {
            val drawView = DrawView(false, viewList, type, show_drawable, requireContext())
            requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(drawView)
        }
    }

    /**
     * True only when GenreID is 48, GenreType is 2 and position is the start index of some answer
     * area, for example position 0 with area "0-2".
     */
    private fun isFirstPosition(position: Int): Boolean {
        var isQuesFirstItem = false
        if (GenreID == 48) {
            if (GenreType == 2) {
                for (area in answerArea) {
                    if (position == area.split("-")[0].toInt()) {
                        isQuesFirstItem = true
                    }
                }
            }
        }
        return isQuesFirstItem
    }
}
