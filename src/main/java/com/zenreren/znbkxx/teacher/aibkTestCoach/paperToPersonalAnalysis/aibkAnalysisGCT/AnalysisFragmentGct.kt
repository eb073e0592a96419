/*
 * Shows the marked-up answer for one question of a paper analysis: the question text is laid out
 * word by word, and the standard and student changes (replace, insert before, insert after,
 * delete) are drawn as floating labels over the words. onCreate reads the question at
 * typeList[index_A], position index_B, and decodes the "$|", "@|" and "*|" delimited answer
 * strings into per-word TextInfo fields (answer, type, stuAnswer, stuType, color). onViewCreated
 * gives textInfoList to a TextFlowAdapter and styles each word. It then waits for each word's
 * first layout before drawIndex and drawAnswer add overlay views to fl_layout, using the word's x,
 * y and width. Drawing only reads the fields onCreate wrote, so decoding must finish before the
 * view is built.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisGCT

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.adapter.TextFlowAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.example.library.AutoFlowLayout
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.ToolsUtils

import java.util.ArrayList
import java.util.HashMap

/**
 * index_A selects the entry of paperPerAnalysisInfor.typeList and index_B the question inside its
 * quesDetailList, quesAnswerList and quesList; every lookup in this class uses the same pair, so
 * both must be valid for all of those lists.
 */
class AnalysisFragmentGct(
    val activity_2: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) :
    KBaseFragment() {

    /**
     * Holds one child view per entry of textInfoList in the AutoFlowLayout fl; onViewCreated reads
     * child i of fl as the view for textInfoList[i].
     */
    private lateinit var adapter: TextFlowAdapter
    /**
     * Value 1 bolds and underlines only the words listed in answerArea, and any other value bolds
     * every word. Value 2 also numbers the answerArea words with badges, and value 3 leaves
     * answerArea empty.
     */
    private var genreType = 0
    private var questContent = ""
    /**
     * One entry per word of the question text; onCreate writes the decoded standard and student
     * marks into these entries in place, and the TextFlowAdapter and drawAnswer both read them.
     */
    private val textInfoList: MutableList<TextInfo> = ArrayList()
    /**
     * Standard answers, one per item; entry i is paired with itemList[i] of the student's answers,
     * so that list needs at least as many items.
     */
    private val answerInfoList: MutableList<AnswerInfo> = ArrayList()
    /**
     * Word positions kept as strings, each being the part before the first "-" of a
     * modelAnswerAreaList entry, e.g. "7-9" gives "7"; an entry without "-" is kept whole. Their
     * order sets the number drawIndex shows.
     */
    private val answerArea: MutableList<String> = ArrayList()
    /**
     * Built in onViewCreated from the student and detail item lists of the first child.
     */
    private var analysisAdapter: AnalysisGctAdapter? = null
    //判断答案是否为扫描答案
    private val isScanAnswer: Boolean by lazy {
         paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].isScanAnswer
    }

    override fun createLayout(): Int = R.layout.fmt_gct

    override fun initView(view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read first because it decides whether answerArea is filled below.
        genreType =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].genreType.toInt()
        if (genreType != 3) {
            val ArrayList_answerArea = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].modelAnswerAreaList
            for (i in ArrayList_answerArea.indices) {
                val answerArea = ArrayList_answerArea[i].answerArea
                val array_answerArea = answerArea.split("-".toRegex()).toTypedArray()
                this.answerArea.add(array_answerArea[0])
            }
        }

        questContent = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].quesLeaderContent
        textInfoList.addAll(paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].modelTextInfoList)
        answerInfoList.addAll(paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList)

        // Student answers of the first child only; itemList[i] is matched with answerInfoList[i]
        // in the loop below.
        val itemList =
            paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].itemList

        /*
        获取标准答案和学生答案
         */
        for (i in answerInfoList.indices) {
            val answer = answerInfoList[i].answer
            // A standard answer is a "$|" separated list of entries in the form
            // "position*|type*|text", where the text part is only read when type is not "0".
            val array_answer: Array<String?> = answer.split("\\$\\|".toRegex()).toTypedArray()
            // Only a student answer that splits into exactly two parts on "@|" counts as answered;
            // just its first part, in the same "position*|type*|text" form, is used.
            val array_stuAnswer: Array<String?> = itemList[i].stuAnswer.split("@\\|".toRegex()).toTypedArray()
            if (array_stuAnswer.size == 2) {
                val array_stuAnswer2: Array<String?> =
                    array_stuAnswer[0]!!.split("\\*\\|".toRegex())
                    .toTypedArray()
                val answerPosition = array_stuAnswer2[0]
                val stuType = array_stuAnswer2[1]
                val position = answerPosition!!.toInt()
                // An exact match of the student's entry with any standard entry is correct: the
                // word gets the student's text and type and color 1, drawn green. Example:
                // standard "3*|1*|went$|8*|2*|the" and student entry "3*|1*|went" mark word 3
                // green with "went".
                if (array_answer.contains(array_stuAnswer[0])) {
                    textInfoList[position].stuAnswer =
                        if (stuType != "0") array_stuAnswer2[2] ?: "" else ""
                    textInfoList[position].stuType = stuType?.toInt()
                    textInfoList[position].color = 1
                } else {
                    // Otherwise only the first standard entry is compared, and its position and
                    // type say where the correct mark belongs.
                    val array_answer2 =
                        array_answer[0]!!.split("\\*\\|".toRegex()).toTypedArray()
                    val answerposition_stuAns = array_answer2[0]!!.toInt()

                    // 获取删除的值
                    val stuAnswer_del: String =
                        if (array_stuAnswer2[1] != "0") {
                            array_stuAnswer2[2]  ?: ""
                        } else {
                            "删除" + textInfoList[position].text
                        }

                    // 是前后增加还是修改（在标准答案上）还是加在其他(不在标准答案的答案上)
                    if (position == answerposition_stuAns && stuType == array_answer2[1]) {
                        textInfoList[position].answer =
                            if (array_answer2[1] != "0") array_answer2[2] ?: "" else ""
                        textInfoList[position].type = array_answer2[1]?.toInt()
                        textInfoList[position].stuType = stuType?.toInt()
                        textInfoList[position].stuAnswer = stuAnswer_del
                        textInfoList[position].color = 0
                    } else {
                        // Different word or different kind of change: the student's word is marked
                        // with color 2 (blue), and the standard position is marked separately with
                        // color 0.
                        textInfoList[position].stuAnswer = stuAnswer_del
                        textInfoList[position].stuType = stuType?.toInt()
                        textInfoList[position].color = 2
                        if (answerposition_stuAns > 0) {
                            // When the word before the standard position already has type 3, the
                            // standard mark is not written for this item.
                            if ((textInfoList[answerposition_stuAns - 1].getType() != null) && (textInfoList[answerposition_stuAns - 1].getType() == 3)) {
                                continue
                            } else {
                                textInfoList[answerposition_stuAns].answer =
                                    if (array_answer2[1] != "0") array_answer2[2] ?: "" else ""
                                textInfoList[answerposition_stuAns].type    = array_answer2[1]?.toInt()
                                textInfoList[answerposition_stuAns].color = 0
                            }
                        } else if (answerposition_stuAns == 0) {
                            textInfoList[answerposition_stuAns].answer =
                                if (array_answer2[1] != "0") array_answer2[2] ?: "" else ""
                            textInfoList[answerposition_stuAns].type =array_answer2[1]?.toInt()
                            textInfoList[answerposition_stuAns].color = 0
                        }
                    }
                }
            } else {
                // An item without a usable "@|" pair gets every standard entry drawn as color 0,
                // and stuAnswer is left untouched. Position 0 is always marked. Interior positions
                // are marked only when no neighbour already carries the same line, and the last
                // position only when its left neighbour does not. Positions beyond it are left
                // unmarked here.
                for (answer1 in array_answer) {
                    val itemAnswerInfo = answer1!!.split("\\*\\|".toRegex()).toTypedArray()
                    val answerposition_stuAns = itemAnswerInfo[0].toInt()
                    val answerStr = if (itemAnswerInfo[1] != "0") itemAnswerInfo[2] else ""
                    if (answerposition_stuAns == 0) {
                        textInfoList[answerposition_stuAns].type = itemAnswerInfo[1].toInt()
                        textInfoList[answerposition_stuAns].answer = answerStr
                        textInfoList[answerposition_stuAns].color = 0
                    } else if (answerposition_stuAns > 0 && answerposition_stuAns < textInfoList.size - 1) {
                        // 判断是否一样答案下划线紧邻
                        val previousInfo = textInfoList[answerposition_stuAns - 1]
                        val nextInfo = textInfoList[answerposition_stuAns + 1]
                        // Example: entry "5*|2*|the" while word 4 already has type 3 and answer
                        // "the" gives |3 - 2| = 1 and equal text, so word 5 stays unmarked.
                        if (!isSameAnswer(previousInfo, itemAnswerInfo) && !isSameAnswer(nextInfo, itemAnswerInfo)) {
                            textInfoList[answerposition_stuAns].type = itemAnswerInfo[1].toInt()
                            textInfoList[answerposition_stuAns].answer = answerStr
                            textInfoList[answerposition_stuAns].color = 0
                        }
                    } else if (answerposition_stuAns > 0 && answerposition_stuAns == textInfoList.size - 1) {
                        if (!isSameAnswer(textInfoList[answerposition_stuAns - 1], itemAnswerInfo)) {
                            textInfoList[answerposition_stuAns].type = itemAnswerInfo[1].toInt()
                            textInfoList[answerposition_stuAns].answer = answerStr
                            textInfoList[answerposition_stuAns].color = 0
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断下划线是否为同一条
     */
    private fun isSameAnswer(textInfo: TextInfo, itemAnswerInfo: Array<String>):Boolean {
        // True only when both types differ from -1, differ from each other by exactly one, and the
        // word's answer equals the entry's text, a missing text counting as "". Example: a word of
        // type 3 with "the" against "5*|2*|the" is true; against "5*|1*|the" the gap is 2, so
        // false.
        val type = textInfo.type
        val beforeType = itemAnswerInfo[1].toInt()
        return type != -1 && beforeType != -1 && Math.abs(type!! - beforeType) == 1 && (textInfo.answer == itemAnswerInfo.getOrElse(2) { "" })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 如果试题来源为空则不显示view
        val sourceFrom =
            paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty resource hides the whole source block; otherwise the block shows "来源: " plus
        // the source, and the score-rate text is always hidden.
        if (sourceFrom.isEmpty()){
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        }else{
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $sourceFrom"
            requireView().findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }

        //设置标题
        requireView().findViewById<TextView>(R.id.tv_leader).text = questContent


        //配置解析适配器
        val itemAnalysisList = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].itemList
        // Only the first child of the question is used here too, so both childList and
        // childAnswerList need at least one entry.
        val itemXAnalysisList = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList[0].itemList
        val rightAnswer = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList[0].stuAnswer
        val sortIndexList = paperPerAnalysisInfor.typeList[index_A].quesList[index_B].sortIndexList
        val genreID = paperPerAnalysisInfor.typeList[index_A].genreID
        analysisAdapter = AnalysisGctAdapter(isScanAnswer,genreID,rightAnswer,sortIndexList,itemXAnalysisList,itemAnalysisList)


        //分割线间距
        val keyList = HashMap<String,Int>()
        // A 10dp top spacing, converted to pixels, stored under the SpacesItemDecoration top-space
        // key.
        keyList[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(context,10f)

        val mlayoutInflater: LayoutInflater = LayoutInflater.from(context)
        //刷题布局
        adapter = TextFlowAdapter(textInfoList, mlayoutInflater)

        //设置适配器
        requireView().findViewById<AutoFlowLayout>(R.id.fl).adapter = adapter



        for (i in textInfoList.indices) {
            val info = textInfoList[i]

            //获取绘制下划线的xy坐标
            val childAt = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            val textView = childAt.findViewById<TextView>(R.id.tv)


            //标准答案绘制
            if (genreType == 1) {
                val size = answerArea.size
                for (j in 0 until size) {
                    // Each answerArea string is parsed and compared with the word index, e.g.
                    // answerArea ["2","5"] bolds and underlines words 2 and 5; a non-numeric entry
                    // throws here.
                    if (i == Integer.valueOf(answerArea[j])) {
                        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        val paint = textView.paint
                        // Assigning flags replaces all earlier paint flags with underlining alone.
                        paint.flags  = Paint.UNDERLINE_TEXT_FLAG
                    }
                }
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            // Scanned answers get no overlays: badges and answer labels are drawn only when
            // isScanAnswer is false.
            if (!isScanAnswer){

                //学生答案绘制
                val label: TextView = childAt.findViewById<View>(R.id.tv_p) as TextView
                // A word's x, y and width are known only after layout, so drawing waits for the
                // first global layout of the word's view.
                childAt.viewTreeObserver
                    .addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The word's position within its parent and its width are the anchor
                            // for every offset in drawIndex and drawAnswer.
                            val width = ToolsUtils.getViewWidth(childAt)
                            val x = childAt.x
                            val y = childAt.y

                            /**
                             * 绘制选择题索引
                             */
                            drawIndex(i, requireView().findViewById<FrameLayout>(R.id.fl_layout), x, y, width)

                            /**
                             * 绘制标准答案和学生答案
                             */
                            drawAnswer(requireView().findViewById<FrameLayout>(R.id.fl_layout), i, x, y, width, label, info, childAt)
                            // Removing the listener after the first pass matters because each pass
                            // adds new TextViews to fl_layout, so later layouts would add
                            // duplicates.
                            childAt.viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                        }
                    })
            }
        }
    }

    /**
     * 绘制选择题索引
     */
    private fun drawIndex(
        position: Int,
        ll: ViewGroup,
        x: Float,
        y: Float,
        width: Int
    ) {
        // Only type 2 draws badges. The counter rises for every answerArea entry, so the badge
        // shows the entry's 1-based place in the list: answerArea ["4","9"] and position 9 give
        // badge "2". A position listed twice gets two badges at one spot.
        if (genreType == 2) {
            val arrayList = answerArea
            var i = 0
            for (answerArea in arrayList) {
                i++
                if (Integer.parseInt(answerArea) == position) {
                    val textView = TextView(activity)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dp2px(activity, 12f),
                        DensityUtils.dp2px(activity, 12f)
                    )
                    textView.textSize = 11f
                    textView.text = i.toString() + ""
                    textView.includeFontPadding = false
                    textView.setTextColor(Color.WHITE)
                    textView.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_gctindex
                        )
                    textView.gravity = Gravity.CENTER
                    ll.addView(textView)
                    // The 12dp badge is placed 10dp right of and 18dp below the word's top-left
                    // corner.
                    textView.x = x + DensityUtils.dp2px(activity, 10f)
                    textView.y = y + DensityUtils.dp2px(activity, 18f)
                }
            }
        }
    }

    /**
     * 绘制标准答案和学生答案
     */
    private fun drawAnswer(
        ll: ViewGroup,
        finalI: Int,
        x: Float,
        y: Float,
        width: Int,
        tvType: TextView,
        textInfo: TextInfo,
        child: View
    ) {
        // Each call adds one new TextView to ll and restyles the word's own tv_p label and
        // under_line bar, in one of three cases: a standard mark with no student text, color 0, or
        // any other color. A mark type of 0 shows only the bar; 1 centres the text over the word
        // with "/"; 2 ends it near the word's left edge with "\"; 3 puts it after the word with
        // "/".
        val type = textInfo.type
        val stuType = textInfo.stuType
        val answer_del: String = textInfo.answer
        val stuAns_del: String = textInfo.stuAnswer
        val color = textInfo.color
        val tvAnswer = TextView(activity)
        val widths = ViewGroup.LayoutParams.WRAP_CONTENT
        val heights = ViewGroup.LayoutParams.WRAP_CONTENT
        val answerParams = LinearLayout.LayoutParams(widths, heights)
        tvAnswer.layoutParams = answerParams
        tvAnswer.textSize = 11f
        // The label is added before its text is set and is then placed through x and y, not
        // through layout params.
        ll.addView(tvAnswer)
        val typeParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // tvType spans the word's full width, so its gravity can put the slash at the centre,
        // start or end of the word.
        tvType.layoutParams = typeParams
        val correct_wrong = child.findViewById<View>(R.id.under_line)
        // First case: a standard answer exists but no student text was recorded at this word;
        // label and bar turn red.
        if (stuAns_del.isEmpty() && answer_del.isNotEmpty()) {
            tvType.setTextColor(Color.parseColor("#ff0000"))
            correct_wrong.setBackgroundColor(Color.parseColor("#ff0000"))
            // 文字需先设置，之后测量的宽度才准确
            if (type != 0) {
                tvAnswer.text = HtmlUtils.setText(
                    "<font color= '#ff0000'>$answer_del</font><font color= '#c0c0c0'>(未找出)</font>"
                )
                tvType.visibility = View.VISIBLE
            }
            if (type != null) {
                when (type) {
                    0 -> {
                        tvType.visibility = View.INVISIBLE
                        correct_wrong.visibility = View.VISIBLE
                    }
                    1 -> {
                        val w_del = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        // Centred over the word, then shifted 20dp right. Example: x = 100, width
                        // = 60, text width 40 and 20dp = 40px give 100 + 30 - 20 + 40 = 150. Only
                        // a negative result is clamped, to 10.
                        tvAnswer.x =
                            x + width / 2 - (w_del shr 1) + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        if (tvAnswer.x < 0) {
                            tvAnswer.x = 10f
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.CENTER
                        tvType.text = "/"
                    }
                    2 -> {
                        val w_del = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        tvAnswer.paint!!.flags = Paint.UNDERLINE_TEXT_FLAG
                        // The text ends 20dp right of the word's left edge, so most of it sits
                        // before the word; e.g. x = 100, text width 80 and 20dp = 40px give 60.
                        tvAnswer.x =
                            x - w_del + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        if (tvAnswer.x < 0) {
                            tvAnswer.x = 10f
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.START
                        tvType.text = "\\"
                    }
                    3 -> {
                        val w_del = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        val dsv =
                            requireView().findViewById<View>(R.id.dsv) as NestedScrollView
                        // The scroll view's width is the right bound: text running past it is
                        // moved to end 10px inside. Example: width 700, x = 600, word width 60,
                        // 20dp = 40px and text width 50 give 750 > 700, so x becomes 700 - 50 - 10
                        // = 640.
                        val dsv_w = dsv.width
                        tvAnswer.x =
                            x + width + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        tvAnswer.paint!!.flags = Paint.UNDERLINE_TEXT_FLAG
                        if (tvAnswer.x + w_del > dsv_w) {
                            tvAnswer.x = (dsv_w - w_del - 10).toFloat()
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.END
                        tvType.text = "/"
                    }
                }
            }
        } else if (color == 0) {
            tvType.setTextColor(Color.parseColor("#ff0000"))
            correct_wrong.setBackgroundColor(Color.parseColor("#ff0000"))
            if (type != null) {
                when (type) {
                    0 -> {
                        tvType.visibility = View.INVISIBLE
                        correct_wrong.visibility = View.VISIBLE
                    }
                    1 -> {
                        // Text is set before measuring so that the width used for centring matches
                        // what is shown.
                        tvAnswer.text = HtmlUtils.setText(
                            "<font color= '#ff0000'>$answer_del</font><font color= '#c0c0c0'>($stuAns_del)</font>"
                        )
                        val w_del = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        tvAnswer.x =
                            x + width / 2 - (w_del shr 1) + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        if (tvAnswer.x < 0) {
                            tvAnswer.x = 10f
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.CENTER
                        tvType.text = "/"
                    }
                    2 -> {
                        tvAnswer.text = HtmlUtils.setText(
                            "<font color= '#ff0000'>$answer_del</font><font color= '#c0c0c0'>(前增加$stuAns_del)</font>"
                        )
                        val w_del = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        tvAnswer.paint!!.flags = Paint.UNDERLINE_TEXT_FLAG
                        tvAnswer.x =
                            x - w_del + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        if (tvAnswer.x < 0) {
                            tvAnswer.x = 10f
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.START
                        tvType.text = "\\"
                    }
                    3 -> {
                        tvAnswer.text = HtmlUtils.setText(
                            "<font color= '#ff0000'>$answer_del</font><font color= '#c0c0c0'>(后增加$stuAns_del)</font>"
                        )
                        val w_del = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        val dsv =
                            requireView().findViewById<View>(R.id.dsv) as NestedScrollView
                        val dsv_w = dsv.width
                        tvAnswer.paint!!.flags = Paint.UNDERLINE_TEXT_FLAG
                        // This after-insert label is offset 26dp, while every other placement in
                        // this method uses 20dp.
                        tvAnswer.x =
                            x + width + DensityUtils.dp2px(
                                requireActivity(),
                                26f
                            )
                        if (tvAnswer.x + w_del > dsv_w) {
                            tvAnswer.x = (dsv_w - w_del - 10).toFloat()
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.END
                        tvType.text = "/"
                    }
                }
            }
        } else {
            // Third case: the student's own mark, green for color 1 and blue for color 2; any
            // other color keeps default colors. Placement follows stuType here, not type.
            if (color == 1) {
                tvType.setTextColor(Color.parseColor("#1ab600"))
                tvAnswer.setTextColor(Color.parseColor("#1ab600"))
                correct_wrong.setBackgroundColor(Color.parseColor("#1ab600"))
            } else if (color == 2) {
                tvType.setTextColor(Color.parseColor("#00afff"))
                tvAnswer.setTextColor(Color.parseColor("#00afff"))
                correct_wrong.setBackgroundColor(Color.parseColor("#00afff"))
            }
            if (stuType != null) {
                when (stuType) {
                    0 -> {
                        tvType.visibility = View.INVISIBLE
                        correct_wrong.visibility = View.VISIBLE
                    }
                    1 -> {
                        // Plain student text, with no standard answer and no bracketed note.
                        tvAnswer.text = stuAns_del
                        val w_stu = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        tvAnswer.x =
                            x + width / 2 - (w_stu shr 1) + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        if (tvAnswer.x < 0) {
                            tvAnswer.x = 10f
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.CENTER
                        tvType.text = "/"
                    }
                    2 -> {
                        tvAnswer.text = stuAns_del
                        val w_stu = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        tvAnswer.paint!!.flags = Paint.UNDERLINE_TEXT_FLAG
                        tvAnswer.x =
                            x - w_stu + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        if (tvAnswer.x < 0) {
                            tvAnswer.x = 10f
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.START
                        tvType.text = "\\"
                    }
                    3 -> {
                        tvAnswer.text = stuAns_del
                        // Measured after the text is set, so the right-edge check below uses the
                        // shown width.
                        val w_stu = ToolsUtils.getViewWidth(tvAnswer).toInt()
                        val dsv =
                            requireView().findViewById<View>(R.id.dsv) as NestedScrollView
                        val dsv_w = dsv.width
                        tvAnswer.x =
                            x + width + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        tvAnswer.paint!!.flags = Paint.UNDERLINE_TEXT_FLAG
                        if (tvAnswer.x + w_stu > dsv_w) {
                            tvAnswer.x = (dsv_w - w_stu - 10).toFloat()
                        } else {
                            tvAnswer.x = tvAnswer.x
                        }
                        tvAnswer.y = y + DensityUtils.dp2px(activity, 5f)
                        tvType.gravity = Gravity.END
                        tvType.text = "/"
                    }
                }
            }
        }
    }
}
