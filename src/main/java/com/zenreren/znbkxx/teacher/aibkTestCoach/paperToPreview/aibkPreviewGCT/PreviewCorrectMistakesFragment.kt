/*
 * Shows a read-only preview of one correct-mistakes question from a paper: the source, the
 * evaluation values, the leader text, the analysis and a flow of text tokens with answer marks
 * drawn over them. In onCreate, initAnswerData copies the question's genre values, answer areas,
 * tokens and model answers into fields. initView then fills the views, binds the tokens to the
 * AutoFlowLayout through an adapter, and registers global layout listeners. After layout, those
 * listeners add DrawView overlays to the FrameLayout, each built from a flow-layout child.
 * drawArea, drawAnswer and isFirstPosition all read GenreType, GenreID and answerArea, so they
 * rely on initAnswerData having run first.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.example.library.AutoFlowLayout
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * index_A picks an entry of paperPreviewInfo.typeList and index_B a question in its
 * quesDetailList; every lookup in the class uses this same pair.
 */
class PreviewCorrectMistakesFragment(private val activity: AppCompatActivity, private val paperPreviewInfo: PaperPreviewInfor,val index_A:Int,val index_B:Int) :
    KBaseFragment() {

    private var questContent = ""
    /**
     * The value 2 turns on area numbering in drawArea, and the value 3 makes initAnswerData skip
     * the answer areas.
     */
    private var GenreType = 0
    private var GenreID = 0
    private val textInfoList = mutableListOf<TextInfo>()
    private val answerInfoList = mutableListOf<AnswerInfo>()
    /**
     * Each entry is a "start-end" string whose first number is a child index in the flow layout,
     * so "3-5" starts at child 3.
     */
    private val answerArea = mutableListOf<String>()
    private lateinit var adapter: CorrectMistakesTextAdapter

    override fun createLayout(): Int {
        return R.layout.fmt_gct_preview
    }

    override fun initView(view: View) {
        var quesDetailInfo=paperPreviewInfo.typeList[index_A].quesDetailList[index_B]
        val sourceFrom = quesDetailInfo.resource
        // With an empty resource the whole information block is hidden; otherwise it shows the
        // source and always hides the score-rate text.
        if (sourceFrom.isEmpty()) {
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $sourceFrom"
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
        showEvaluationCoefficient()
        // questContent was set by initAnswerData in onCreate, which the fragment lifecycle runs
        // before the view exists.
        requireView().findViewById<TextView>(R.id.tv_leader).text = questContent

        // Only the first child entry's items feed the analysis text.
        val childItemBeanList = quesDetailInfo.childList[0].itemList
        val sbFen = StringBuffer()
        // tag becomes true if any item has analysis; if none does, the view shows a single "...略"
        // instead of one numbered placeholder per item.
        var tag=false
        // A number prefix is used only when there are several items. Two items give
        // "1.text<br>2....略<br>", while one item gives "text<br>".
        for (i in childItemBeanList.indices) {
            if((childItemBeanList[i]).itemAnalysis.isNotEmpty()){
                tag=true
            }
            sbFen.append(
                (if (childItemBeanList.size <= 1) "" else (i + 1).toString() + ".")
                        + (childItemBeanList[i]).itemAnalysis.ifEmpty { "...略" }
                        + "<br>"
            )

        }
        requireView().findViewById<TextView>(R.id.tv_analyze).text = HtmlUtils.setText(if(tag) sbFen.toString() else "...略")
        // The adapter receives the same textInfoList and answerArea lists that initAnswerData
        // filled.
        adapter = CorrectMistakesTextAdapter(0,requireContext(), textInfoList, answerArea)
        requireView().findViewById<AutoFlowLayout>(R.id.fl).adapter = adapter
        val subChildItemBeanXList = (quesDetailInfo).modelAnswerInfoList
        for (i in 0 until textInfoList.size) {
            val child = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            val index = i;
            // Each token child gets its own listener, which removes itself after the first layout,
            // so drawArea runs once per child and only after that child has a measured position.
            child.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    drawArea(index)
                    child.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // This listener draws the model answers once after the flow layout has been laid out, then
        // removes itself.
        requireView().findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                subChildItemBeanXList.forEachIndexed { indexi, answerInfo ->
                    // Items are separated by "$|"; each item is "position or start-end*|type*|text"
                    answerInfo.answer.split("$|").forEach { answerItem ->
                        val rangeIndex = answerItem.split("*|")[0]
                        // The middle field is the status that drawAnswer branches on; a
                        // non-numeric value throws NumberFormatException.
                        val stuAnswer = answerItem.split("*|")[1].toInt()
                        val inputText = answerItem.split("*|")[2]
                        // A range such as "2-4*|4*|" collects children 2, 3 and 4 (inclusive) and
                        // draws from child 2 with no text, so any input text in a range item is
                        // dropped. A single index such as "5*|1*|abc" draws on child 5 with the
                        // text "abc".
                        if (rangeIndex.contains("-")) {
                            val childList = mutableListOf<View>()
                            val startIndex = rangeIndex.split("-")[0].toInt()
                            val endIndex = rangeIndex.split("-")[1].toInt()
                            for (i in startIndex..endIndex) {
                                val child =
                                    requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
                                childList.add(child)
                            }
                            val child = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(startIndex)
                            drawAnswer(stuAnswer, 0, "", "", startIndex, child, childList)
                        } else {
                            val child = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(rangeIndex.toInt())
                            drawAnswer(stuAnswer, 0, inputText, "", rangeIndex.toInt(), child, mutableListOf())
                        }
                    }
                }
                requireView().findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Loading the data here fills the fields before initView reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAnswerData()
    }

    private fun showEvaluationCoefficient() {
        requireView().findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvNanDu).text = paperPreviewInfo.typeList[index_A].quesDetailList[index_B].HVAL
        requireView().findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvQuFenDu).text = paperPreviewInfo.typeList[index_A].quesDetailList[index_B].DVAL
        requireView().findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvBaoGuangDu).text = paperPreviewInfo.typeList[index_A].quesDetailList[index_B].EXVAL
    }

    /**
     * Only runs for GenreType 2 with more than one area. It numbers each area whose start equals
     * position with its one-based order. For example, with answerArea ["0-1","4-6"], position 4
     * adds a label "2" over child 4.
     */
    private fun drawArea(position: Int) {
        if (GenreType == 2) {
            answerArea.forEachIndexed { index, rangeItem ->
                val rangeIndex = rangeItem.split("-")
                if (rangeIndex[0].toInt() == position) {
                    if (answerArea.size > 1) {
                        val child = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(position)
                        val view = DrawView(
                            false,
                            false,
                            child,
                            (index + 1).toString(),
                            "",
                            -1,
                            1,
                            requireContext()
                        )
                        requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(view)
                    }
                }
            }
        }
    }

    private fun initAnswerData() {
        GenreType = paperPreviewInfo.typeList[index_A].quesDetailList[index_B].genreType.toInt()
        GenreID = paperPreviewInfo.typeList[index_A].quesDetailList[index_B].genreID
        // With GenreType 3, answerArea stays empty, so drawArea and isFirstPosition find no
        // matching area.
        if (GenreType != 3) {
            val answerAreaList = paperPreviewInfo.typeList[index_A].quesDetailList[index_B].modelAnswerAreaList
            for (i in answerAreaList.indices) {
                val area = answerAreaList[i].answerArea
                answerArea.add(area)
            }
        }
        questContent = paperPreviewInfo.typeList[index_A].quesDetailList[index_B].quesLeaderContent
        // addAll appends to the lists the adapter also uses, so these lists are the adapter's
        // data.
        textInfoList.addAll(paperPreviewInfo.typeList[index_A].quesDetailList[index_B].modelTextInfoList)
        answerInfoList.addAll(paperPreviewInfo.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList)
    }

    private fun drawAnswer(
        answerStatus: Int,
        color: Int,
        input: String,
        answer: String,
        position: Int,
        child: View,
        childList: List<View>
    ) {
        val isFirstPosition = isFirstPosition(position)
        // Statuses 0 to 3 draw over one child with text. Status 4 draws over the collected child
        // list. Any other status adds nothing.
        when (answerStatus) {
            0, 1, 2, 3 -> {
                val view = DrawView(
                    false,
                    isFirstPosition,
                    child,
                    input,
                    answer,
                    answerStatus,
                    color,
                    requireContext()
                )
                requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(view)
            }

            4 -> {
                val view = DrawView(false, childList, answerStatus, color, requireContext())
                requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(view)
            }
        }
    }

    /**
     * Returns true only when GenreID is 48, GenreType is 2, and position is the start index of
     * some answer area; in every other case it returns false.
     */
    private fun isFirstPosition(position: Int): Boolean {
        var isFirstPosition = false
        if (GenreID == 48 && GenreType == 2) {
            answerArea.forEach { area ->
                val rangeIndex = area.split("-")
                if (position == rangeIndex[0].toInt()) {
                    isFirstPosition = true
                }
            }
        }
        return isFirstPosition
    }
}
