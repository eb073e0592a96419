/*
 * Shows one question as a row of word views with corrections drawn over them. The fragment first
 * asks the host AibkSingleQuesEvaluationActivity for the question detail, and only when it first
 * becomes visible; the success callback passes the detail to showQuestionView. That method merges
 * the per-word corrections packed in each answer string into textInfoList, lays the words out
 * through TextFlowAdapter in an AutoFlowLayout, and styles them by genre type. Once each word view
 * is laid out, drawIndex and drawAnswer add TextViews to the fl_layout FrameLayout at that word's
 * coordinates. They read GenreType and answerArea, which showQuestionView fills first.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionGCT

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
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

import com.example.library.AutoFlowLayout
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.adapter.TextFlowAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.ToolsUtils

/**
 * The activity passed in is what getActivity_2 returns; quesId and startIndex are only forwarded
 * to the host's getSingleQuesEvaluation request.
 */
class QuesEvaluationFragmentGct(
    private val activity: AppCompatActivity,
    val quesId: String,
    val startIndex: Int
) : KBaseFragment() {
    override fun createLayout(): Int {
        return R.layout.fmt_gct
    }
    /**
     * Set only in the success callback, so a failed fetch leaves it false and the request is sent
     * again the next time the menu becomes visible.
     */
    private var isGetQuesDetail = false
    var quesEvaluationDetail: QuesEvaluationDetail? = null
    private var rootView: View? = null
    private var analysisAdapter: QuesGctAdapter? = null
    fun getActivity_2(): AppCompatActivity {
        return activity
    }

    private var questContent = ""
    private val textInfoList: MutableList<TextInfo> = ArrayList()
    private val answerInfoList: MutableList<AnswerInfo> = ArrayList()
    /**
     * Start word index of each answer area, kept as text and parsed with toInt where used; filled
     * only when GenreType is not 3.
     */
    private val answerArea: MutableList<String> = ArrayList()
    /**
     * Genre 1 bolds and underlines only the answer-area start words; every other value bolds all
     * words, and genre 2 also gets numbered badges from drawIndex.
     */
    private var GenreType = 0
    override fun initView(view: View?) {
        rootView = view
    }

    /**
     * Needs rootView from initView and an attached view; it appends to textInfoList,
     * answerInfoList and answerArea without clearing them, so a second call would add every word
     * and area again.
     */
    fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail) {
        // An empty source hides the whole information block; otherwise the source label is shown
        // and the score-rate field is always hidden.
        if (quesEvaluationDetail.resource.length == 0) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            (rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<View>(R.id.TvSourceFrom) as TextView)
                .text =
                "来源: " + quesEvaluationDetail.resource
            (rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<View>(R.id.TvScoreRate) as TextView)
                .visibility = View.GONE
        }
        GenreType = quesEvaluationDetail.genreType.toInt()
        if (GenreType != 3) {
            for (i in quesEvaluationDetail.modelAnswerAreaList.indices) {
                val answerArea0 = quesEvaluationDetail.modelAnswerAreaList[i].answerArea
                // Only the part before the first hyphen is kept, so an area of "4-7" records start
                // word 4.
                val s = answerArea0.split("-").toTypedArray()[0]
                answerArea.add(s)
            }
        }
        questContent = quesEvaluationDetail.quesLeaderContent
        textInfoList.addAll(quesEvaluationDetail.modelTextInfoList)
        answerInfoList.addAll(quesEvaluationDetail.modelAnswerInfoList)
        val answerSize = answerInfoList.size
        for (i in 0 until answerSize) {
            val answer = answerInfoList[i].answer
            // 每组格式为 序号*|类型*|答案，组之间以 $| 分隔
            val answerStrings = answer.split("$|").toTypedArray()
            val answerStringsSize = answerStrings.size
            for (j in 0 until answerStringsSize) {
                // 题目中对应的问题的序号
                val indexAnswer = answerStrings[j]
                val answerInfo = indexAnswer.split("*|").toTypedArray()
                // Position in textInfoList of the word this group rewrites; a non-numeric field
                // makes toInt throw.
                val index = answerInfo[0].toInt()
                val tempAnswer: String
                // Type 0 clears the answer without reading a third field, so "5*|0*|" is valid;
                // any other type takes the text after the second separator.
                tempAnswer = if (answerInfo[1] == "0") {
                    ""
                } else {
                    answerInfo[2]
                }
                // Index 0 has no left neighbour and is applied without the duplicate check. Any
                // out-of-range index is never applied.
                if (index == 0) {
                    with(textInfoList[index]) {
                        type = answerInfo[1].toInt()
                        this.answer = tempAnswer
                        color = 0
                    }
                } else if (index > 0 && index < textInfoList.size - 1) {
                    if (isSameAnswer(textInfoList[index - 1], answerInfo)
                        || isSameAnswer(textInfoList[index + 1], answerInfo)
                    ) {
                        continue
                    }
                    with(textInfoList[index]) {
                        type = answerInfo[1].toInt()
                        this.answer = tempAnswer
                        color = 0
                    }
                } else if (index == textInfoList.size - 1) {
                    // The last word has no right neighbour, so only the left one is checked.
                    if (isSameAnswer(textInfoList[index - 1], answerInfo)) {
                        continue
                    }
                    with(textInfoList[index]) {
                        type = answerInfo[1].toInt()
                        this.answer = tempAnswer
                        color = 0
                    }
                }
            }
        }
        getView()!!.findViewById<TextView>(R.id.tv_leader).text = questContent
        // Only the first child's items go to the analysis adapter.
        val itemList = quesEvaluationDetail.childList[0].itemList
        analysisAdapter = QuesGctAdapter(itemList)
        val stringSpacesItemDecorationHashMap = HashMap<String?, Int?>()
        stringSpacesItemDecorationHashMap[SpacesItemDecoration.TOP_SPACE] =
            DensityUtils.dp2px(context, 10f)
        val inflater = LayoutInflater.from(context)
        val tfa = TextFlowAdapter(textInfoList, inflater)
        getView()!!.findViewById<AutoFlowLayout>(R.id.fl).setAdapter(tfa)
        for (i in textInfoList.indices) {
            val tInfo = textInfoList[i]
            // Relies on setAdapter having created one child per word in list order, so child i
            // shows textInfoList[i].
            val view = getView()!!.findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            val tvType = view.findViewById<TextView>(R.id.tv)
            when (GenreType) {
                1 -> {
                    for (j in answerArea.indices) {
                        // With answerArea ["2", "6"], only word views 2 and 6 get bold and
                        // underline; assigning flags replaces the paint's existing flags.
                        if (i == answerArea[j].toInt()) {
                            tvType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            val paint = tvType.paint
                            paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        }
                    }
                }
                else -> tvType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            val topbgLine = view.findViewById<TextView>(R.id.tv_topbgline)
            // 子视图布局完成后才能取得位置与宽度
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val w = ToolsUtils.getViewWidth(view)
                    drawIndex(
                        i,
                        (getView()!!.findViewById<FrameLayout>(R.id.fl_layout)),
                        view.x, view.y, w
                    )
                    drawAnswer(
                        (getView()!!.findViewById<FrameLayout>(R.id.fl_layout)),
                        i, view.x, view.y,
                        w, topbgLine, tInfo, view
                    )
                    // Removing the listener limits the overlays to one set; each later layout pass
                    // would otherwise add another badge and answer TextView.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * The fetch waits until the fragment is shown, so pages that are never viewed send no request;
     * the request and listener setup run 500 ms later on the main thread.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!isGetQuesDetail && menuVisible) {
            Handler().postDelayed({
                val aibkSingleQuesActivity =
                    getActivity() as AibkSingleQuesEvaluationActivity?
                if (aibkSingleQuesActivity != null) {
                    aibkSingleQuesActivity.getSingleQuesEvaluation(quesId, startIndex)
                }
                if (aibkSingleQuesActivity != null) {
                    // The listener is registered after the request call; on success it stores the
                    // detail, sets the flag and builds the view, and a failure does nothing.
                    aibkSingleQuesActivity.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener {
                        override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                            quesEvaluationDetail = quesEvaluationDetailX
                            isGetQuesDetail = true
                            showQuestionView(quesEvaluationDetail!!)
                        }

                        override fun getQuesDetailFaile() {}
                    })
                }
            }, 500)
        }
    }

    /**
     * True only when neither type is -1, the types differ by exactly 1, and the answer texts
     * match. For example, a neighbour of type 1 with "a" against "x*|2*|a" gives true. A missing
     * third field counts as an empty answer.
     */
    private fun isSameAnswer(textInfo: TextInfo, itemAnswerInfo: Array<String>): Boolean {
        val type = textInfo.type
        val answerTag = itemAnswerInfo[1].toInt()
        if (type != null && type == -1) {
            return false
        }
        if (answerTag == -1) {
            return false
        }
        if (Math.abs(type!! - answerTag) != 1) {
            return false
        }
        if (textInfo.answer != itemAnswerInfo.getOrElse(2) { "" }) {
            return false
        }
        return true
    }

    /**
     * Only for genre 2: each answer area that starts at this word gets a 12 dp badge numbered from
     * 1 in answerArea order. The badge is placed 10 dp right of and 18 dp below the word's
     * top-left corner in the FrameLayout.
     */
    private fun drawIndex(position: Int, ll: ViewGroup, x: Float, y: Float, width: Int) {
        if (GenreType == 2) {
            for ((i, item) in answerArea.withIndex()) {
                if (item.toInt() == position) {
                    val tvType = TextView(getActivity())
                    val params = LinearLayout.LayoutParams(
                        DensityUtils.dp2px(getActivity(), 12f),
                        DensityUtils.dp2px(getActivity(), 12f)
                    )
                    tvType.layoutParams = params
                    tvType.textSize = 11f
                    tvType.text = "${i + 1}"
                    tvType.includeFontPadding = false
                    tvType.setTextColor(Color.WHITE)
                    tvType.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gctindex)
                    tvType.gravity = Gravity.CENTER
                    ll.addView(tvType)
                    tvType.setX(x + DensityUtils.dp2px(getActivity(), 10f))
                    tvType.setY(y + DensityUtils.dp2px(getActivity(), 18f))
                }
            }
        }
    }

    /**
     * Adds one answer TextView to ll for every word, even for types 0 and -1, where it stays
     * empty, and colours the word's top line and v_text bar green. Type 0 shows the bar and hides
     * the line, and type -1 leaves both as they are.
     */
    private fun drawAnswer(
        ll: ViewGroup,
        position: Int,
        x: Float,
        y: Float,
        width: Int,
        tvType: TextView,
        textInfo: TextInfo,
        child: View?
    ) {
        val type = textInfo.type
        val answer = textInfo.answer
        val tvAnswer = TextView(getActivity())
        val textLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tvAnswer.layoutParams = textLayoutParams
        tvAnswer.textSize = 11f
        ll.addView(tvAnswer)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The line view spans the word's full width so its gravity below can place the mark at the
        // centre, start or end.
        tvType.layoutParams = layoutParams
        val view = child!!.findViewById<View>(R.id.v_text)
        tvType.setTextColor(Color.parseColor("#1ab600"))
        view.setBackgroundColor(Color.parseColor("#1ab600"))
        when (type) {
            0 -> {
                tvType.visibility = View.INVISIBLE
                view.visibility = View.VISIBLE
            }
            -1 -> {}
            else -> {
                // Types other than 1 to 3 get their text and a visible line but no position, so
                // the answer stays at the FrameLayout's origin.
                tvAnswer.text = HtmlUtils.setText("<font color= '#1ab600'>$answer</font>")
                tvType.visibility = View.VISIBLE
                // 按类型把答案放在文字的上方居中、左侧或右侧
                when (type) {
                    1 -> {
                        val w = ToolsUtils.getViewWidth(tvAnswer)
                        // Centres the answer over the word, shifted 20 dp right: x = 100, width =
                        // 60, w = 40 and 20 dp = 40 px give 100 + 30 - 20 + 40 = 150. Both halves
                        // use integer division, and a negative result is moved to 10 px.
                        var startPosition =
                            x + width / 2 - (w shr 1) + DensityUtils.dp2px(
                                requireActivity(),
                                20f
                            )
                        if (startPosition < 0) {
                            startPosition = 10f
                        }
                        tvAnswer.setX(startPosition)
                        tvAnswer.setY(y + DensityUtils.dp2px(getActivity(), 5f))
                        tvType.gravity = Gravity.CENTER
                        tvType.text = "/"
                    }
                    2 -> {
                        val widthAnswer = ToolsUtils.getViewWidth(tvAnswer)
                        val paint = tvAnswer.paint
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        // Ends the answer at the word's left edge plus 20 dp, so x = 200,
                        // widthAnswer = 90 and 20 dp = 40 px start it at 150; a negative result
                        // becomes 10 px.
                        var leftX =
                            x - widthAnswer + DensityUtils.dp2px(requireActivity(), 20f)
                        if (leftX < 0) {
                            leftX = 10f
                        }
                        tvAnswer.setX(leftX)
                        tvAnswer.setY(y + DensityUtils.dp2px(getActivity(), 5f))
                        tvType.gravity = Gravity.START
                        tvType.text = "\\"
                    }
                    3 -> {
                        val wAna = ToolsUtils.getViewWidth(tvAnswer)
                        val dsv =
                            getView()!!.findViewById<NestedScrollView>(R.id.dsv)
                        val dsvWidth = dsv.width
                        val paint = tvAnswer.paint
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        // Starts the answer 20 dp past the word's right edge, and if it would
                        // cross the scroll view it is pulled in to end 10 px before its edge. For
                        // example, x = 300, width = 80, 20 dp = 40 px, wAna = 100 and dsvWidth =
                        // 480 give 420, which overflows, so the answer moves to 370.
                        var leftX =
                            x + width + DensityUtils.dp2px(requireActivity(), 20f)
                        if (leftX + wAna > dsvWidth) {
                            leftX = (dsvWidth - wAna).toFloat()
                            leftX = leftX - 10
                        }
                        tvAnswer.setX(leftX)
                        tvAnswer.setY(y + DensityUtils.dp2px(getActivity(), 5f))
                        tvType.gravity = Gravity.END
                        tvType.text = "/"
                    }
                }
            }
        }
    }
}
