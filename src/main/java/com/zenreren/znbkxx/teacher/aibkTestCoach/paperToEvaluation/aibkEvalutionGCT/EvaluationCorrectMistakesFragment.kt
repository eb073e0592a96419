/*
 * Shows one question of a paper evaluation, chosen by index_A (the type in typeList) and index_B
 * (the question within that type), as a flow of text pieces in an AutoFlowLayout with DrawView
 * overlays on top. onCreate copies the question's genre values, answer areas, leader content, text
 * pieces and answer info into fields. initView then fills the source, score rate, leader and
 * analysis views, binds the adapter, and registers one-shot global layout listeners. Those
 * listeners run once the flow children are laid out: first drawArea for each text piece, then
 * drawAnswer for every entry parsed from the model answers. The button opens a comment detail
 * screen with the same indices.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionGCT

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.facebook.drawee.view.SimpleDraweeView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesDetailEval
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeEval
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.CorrectMistakesTextAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.DrawView
import com.example.library.AutoFlowLayout
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

class EvaluationCorrectMistakesFragment(
    val activity_2: AppCompatActivity,
    val paperEvaluationInfo: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment(), View.OnClickListener {


    /*题干的文字信息List*/
    private val textInfoList = mutableListOf<TextInfo>()


    /*题干的答题位置的List*/
    private val answerInfoList = mutableListOf<AnswerInfo>()


    /**
     * Value 3 skips collecting answer areas; value 2 enables the numbered area overlays in
     * drawArea and, together with GenreID, the check in isFirstPosition.
     */
    private var GenreType = 0

    /**
     * Read only by isFirstPosition, where it is compared with 48.
     */
    private var GenreID = 0

    /*作答区域位置*/
    private val answerArea = mutableListOf<String>()


    /*病句修改方式的题干内容*/
    private var questContent = ""

    override fun createLayout(): Int {
        return R.layout.fmt_gct
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lists that initView passes to the adapter, so it has to run before initView.
        initAnswerData()
    }

    /*初始化题型、作答区域、题干及答案信息*/
    private fun initAnswerData() {

        GenreType = paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].genreType.toInt()
        GenreID = paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].genreID

        // For GenreType 3, answerArea stays empty, so drawArea and isFirstPosition match nothing
        // and the adapter gets an empty area list.
        if (GenreType != 3) {
            val AnswerArea = paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].modelAnswerAreaList
            AnswerArea.forEach {
                answerArea.add(it.answerArea)
            }
        }

        val ques = paperEvaluationInfo.typeList[index_A].quesDetailList[index_B]
        questContent = ques.quesLeaderContent

        /*题干的文字信息List*/
        textInfoList.addAll(paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].modelTextInfoList)

        /*题干的答题位置的List*/
        answerInfoList.addAll(paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList)

    }

    private lateinit var adapter: CorrectMistakesTextAdapter

    override fun initView(view: View?) {
        // INVISIBLE rather than GONE keeps the source label's space in the layout when there is no
        // source.
        if (paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].resource.isEmpty()) {
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: " + paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].resource
        }

        /*此题的分析得分率*/
        val scoreRate = paperEvaluationInfo.typeList[index_A].quesList[index_B].scoreRate
        // The value "--" is shown as is; any other value gets a percent sign, so "85" becomes
        // "85%".
        val scoreRateString: String = if (scoreRate != "--") "$scoreRate%" else scoreRate

        requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).text = "得分率: $scoreRateString"
        requireView().findViewById<RelativeLayout>(R.id.RlEvaluationButtonView).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)
        ZenrerenMethod.addClickScale(requireView().findViewById<AppCompatButton>(R.id.BtnEvaluationQues))
        requireView().findViewById<TextView>(R.id.tv_leader).text = questContent


        // Only the first child's items feed the analysis text, so childList must not be empty or
        // [0] throws.
        val list = paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].childList[0].itemList

        val buffer = StringBuffer()
        var flag = false

        // Items are numbered only when there are several: two items give "1.text<br>2....略<br>",
        // while a single item gives ".text<br>". flag notes whether any item has analysis text; if
        // none does, the whole text becomes "...略".
        list.forEachIndexed { index, itemBeanX ->
            if (itemBeanX.itemAnalysis.isNotEmpty()) {
                flag = true
            }
            buffer.append(if (list.size > 1) (index + 1).toString() else "").append('.').append(itemBeanX.itemAnalysis.ifEmpty { "...略" }).append("<br>")
        }
        requireView().findViewById<TextView>(R.id.tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_answer).visibility = View.GONE
        requireView().findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.GONE
        val analysisText = if (flag) buffer.toString() else "...略"
        requireView().findViewById<TextView>(R.id.tv_analyze).text = HtmlUtils.setText(analysisText)

        // The loops below treat child i of the flow layout as the view for textInfoList[i] and the
        // answer positions as child indices, so the adapter is expected to create one child per
        // text piece.
        adapter = CorrectMistakesTextAdapter(
            0,
            requireContext(),
            textInfoList, answerArea
        )
        requireView().findViewById<AutoFlowLayout>(R.id.fl).setAdapter(adapter)


        val subChildItemBeanXList = paperEvaluationInfo.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList

        /*画作答区域*/
        for (i in textInfoList.indices) {
            /*拿到作答区域的View*/
            val child = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            /*布局完成后再画，只画一次*/
            child.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    drawArea(i)
                    child.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        /*画响应作答区域*/
        requireView().findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                for (subIndex in 0 until subChildItemBeanXList.size) {
                    for (string in subChildItemBeanXList[subIndex].answer!!.split("$|")) {
                        /*答题位置*/
                        val num = string.split("*|")[0]
                        /*作答类型*/
                        val type = string.split("*|")[1].toInt()
                        /*文本作答内容*/
                        val text = string.split("*|")[2]
                        // A ranged position such as "3-5" collects children 3, 4 and 5 and anchors
                        // the drawing on child 3. The text field is dropped, so only the list of
                        // views is used. A single position such as "7" draws on child 7 with its
                        // text.
                        if (num.contains("-")) {
                            val start = num.split("-")[0].toInt()
                            val end = num.split("-")[1].toInt()
                            var list = mutableListOf<View>()
                            for (j in start..end) {
                                val child = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(j)
                                list.add(child)
                            }
                            drawAnswer(
                                type, 0,
                                "",
                                "", start, requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(start), list
                            )
                        } else {
                            drawAnswer(
                                type, 0,
                                text,
                                "", num.toInt(), requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(num.toInt()),
                                mutableListOf<View>()
                            )
                        }
                    }
                }
                // Removed after the first pass so that later layouts don't add the same overlays
                // again.
                requireView().findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }


    /**
     * Acts only for GenreType 2 and only when there is more than one area. Every area whose part
     * before "-" equals location gets a DrawView labelled with its 1-based order. For example,
     * with areas ["2-4","6-6"], location 6 is labelled "2". Two areas starting at the same child
     * each add a view.
     */
    private fun drawArea(location: Int) {
        if (GenreType == 2) {
            answerArea.forEachIndexed { index, area ->
                val number = index + 1
                /*去掉题目中的第几题的标识  获取到响应的位置*/
                val position = area.split("-")
                /*找到自己的位置*/
                if (position[0].toInt() == location) {
                    if (answerArea.size > 1) {
                        /*拿到作答区域的View*/
                        val child = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(location)
                        /*新建画板*/
                        val mView = DrawView(false, false, child, number.toString(), "", -1, 1, requireContext())
                        requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(mView)
                    }
                }
            }
        }
    }

    /**
     * Types 0 to 3 use the single-view DrawView with the first-position flag and text, type 4 uses
     * the list-of-views form, and any other type adds nothing. The only caller passes color 0 and
     * an empty answer.
     */
    private fun drawAnswer(type: Int, color: Int, stuAnswer: String, answer: String, position: Int, child: View, list: MutableList<View>) {
        val flag = isFirstPosition(position)

        when (type) {
            0, 1, 2, 3 -> {
                val mView = DrawView(false, flag, child, stuAnswer, answer, type, color, requireContext())
                requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(mView)
            }
            4 -> {
                val mView = DrawView(false, list, type, color, requireContext())
                requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(mView)
            }
        }

    }


    /*判断该位置是否为某个作答区域的首位*/
    private fun isFirstPosition(position: Int): Boolean {
        // Returns true only for GenreID 48 with GenreType 2 when some area starts at position. For
        // areas ["3-5"], position 3 gives true and position 4 gives false.
        var flag = false
        if (GenreID == 48 && GenreType == 2) {
            answerArea.forEach {
                val pos = it.split("-")
                if (pos[0].toInt() == position) {
                    flag = true
                }
            }
        } else {
            flag = false
        }
        return flag
    }

    /**
     * Passes the host activity and the same paper and indices, so the detail screen opens on this
     * question.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnEvaluationQues -> {
                JumpActivityHelp.goToCommentDetailActivity(activity_2, paperEvaluationInfo, index_A, index_B)
            }
            else -> {
            }
        }
    }
}
