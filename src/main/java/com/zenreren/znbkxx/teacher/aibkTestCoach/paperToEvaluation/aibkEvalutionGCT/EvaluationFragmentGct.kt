/*
 * Shows one question of an evaluated paper, chosen by index_A into typeList and index_B into that
 * type's question lists, as a flow of word tokens with the teacher's corrections drawn over them.
 * onCreate copies the question's tokens and decodes its encoded answer strings onto them, setting
 * each marked token's correction type and text. onViewCreated fills the header and binds the
 * tokens to an AutoFlowLayout. Once each token view has been laid out, it places index badges and
 * correction labels in an overlay FrameLayout at that token's position. The comment button passes
 * the same paper and indices on to a detail screen.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionGCT

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.adapter.TextFlowAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemEva
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.example.library.AutoFlowLayout
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionGCT.QuesGctAdapter
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.ToolsUtils

/**
 * Everything shown is derived from paperEvaluationInfor at the two indices. Both must be in range
 * for typeList and for both quesDetailList and quesList at that type, or the list lookups throw.
 */
class EvaluationFragmentGct(
    val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int,
) :
    KBaseFragment(), View.OnClickListener {

    /**
     * Set only in initView and dereferenced with !! in initView and onViewCreated, so initView
     * must have run before onViewCreated reads it.
     */
    private var rootView: View? = null
    private lateinit var adapter:TextFlowAdapter
    private  var analysisAdapter: QuesGctAdapter?=null
    /**
     * The question's genre. When it is 3, answer areas are not collected. When it is 1, only
     * answer-area tokens are bolded and underlined. When it is 2, numbered badges are drawn. Every
     * value other than 1 bolds all tokens.
     */
    private var GenreType:Int=0
    private var questContent: String=""
    /**
     * One entry per token shown in the flow layout. onCreate overwrites type, answer and color on
     * the entries named by the answers, and drawAnswer reads them back.
     */
    private val textInfoList: MutableList<TextInfo> = ArrayList()
    private val answerInfoList:MutableList<AnswerInfo> = ArrayList()
    /**
     * Token positions, kept as strings, taken from the part of each model answer area before the
     * first "-". For example, "7-9" stores "7". The list stays empty when GenreType is 3.
     */
    private val answerArea: MutableList<String> = ArrayList()



    override fun createLayout(): Int {
        return R.layout.fmt_gct
    }

    override fun initView(view: View?) {

        rootView = view
        val rl_btn_evaluation = view!!.findViewById<RelativeLayout>(R.id.RlEvaluationButtonView)
        rl_btn_evaluation.visibility = View.VISIBLE
        /*  评论按钮跳转  */
        rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues).setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView!!.findViewById<AppCompatButton>(R.id.BtnEvaluationQues))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GenreType =paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].genreType.toInt()
        if (GenreType!=3){
            val modelAnswerAreaInfoList =
                paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].modelAnswerAreaList
            for (i in modelAnswerAreaInfoList.indices) {
                val answerArea = modelAnswerAreaInfoList[i].answerArea
                val indexStr = answerArea.split("-")
                this.answerArea.add(indexStr[0])
            }
        }
         questContent=
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesLeaderContent
        textInfoList.addAll(paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].modelTextInfoList)
        answerInfoList.addAll(paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList)
        // Each answer string holds entries separated by the literal "$|", each entry written as
        // index*|type with an optional *|explanation. For example, "3*|1*|was$|5*|0" marks token 3
        // with type 1 and text "was", and token 5 with type 0 and no text.
        for (i in 0 until answerInfoList.size) {
            val answer = answerInfoList[i].answer
            val dots: List<String> = answer.split("\$|")
            for (j in dots.indices) {
                val dot: List<String> = dots[j].split("*|")
                val index: Int = dot[0].toInt()

                //老师答案
                var explain = ""
                // The explanation is read only when the type is not "0", so a type-0 entry may
                // have just two fields. Any other type needs a third field, or the indexing
                // throws.
                if ("0" != dot[1]) {
                    explain = dot[2]
                }
                // Index 0 is always applied. Indices 1 to size-2 are applied only when neither
                // neighbour already has the same explanation with a type differing by exactly 1,
                // and the last token only when its left neighbour has not. Any index outside the
                // list is never marked.
                if (index == 0) {
                    textInfoList[index].type = dot[1].toInt()
                    textInfoList[index].answer = explain
                    textInfoList[index].color = 0
                } else if (index > 0 && index < textInfoList.size - 1) {
                    // For example, if the left neighbour already holds type 1 with "the" and this
                    // entry is type 2 with "the", this token is left unchanged, so the same
                    // correction is not drawn twice.
                    if (!isSameAnswer(textInfoList[index - 1], dot)
                        && !isSameAnswer(textInfoList[index + 1], dot)
                    ) {
                        textInfoList[index].type = dot[1].toInt()
                        textInfoList[index].answer = explain
                        textInfoList[index].color = 0
                    }
                } else if (index > 0 && index == textInfoList.size - 1) {
                    if (!isSameAnswer(textInfoList[index - 1], dot)) {
                        textInfoList[index].type = dot[1].toInt()
                        textInfoList[index].answer = explain
                        textInfoList[index].color = 0
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //来源
        val resource: String =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source hides the label with INVISIBLE, so it still takes up its space in the
        // header.
        if (resource.isEmpty()) {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        } else {
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
                .findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
        }

        //得分率
        var scoreRate: String = paperEvaluationInfor.typeList[index_A].quesList[index_B].scoreRate
        //空值判空
        if (scoreRate != "--")
            // The rate is read from quesList, while the other fields come from quesDetailList at
            // the same index_B. The placeholder "--" is shown as is; any other value gets a
            // percent sign, so "85" is shown as "得分率: 85%".
            scoreRate = "$scoreRate%"
        rootView!!.findViewById<View>(R.id.IncludeQuesInformationView)
            .findViewById<TextView>(R.id.TvScoreRate).text = "得分率: $scoreRate"

        requireView().findViewById<TextView>(R.id.tv_leader).text = questContent
        // Only the first child is read, so childList must not be empty.
        val streamList: List<ItemEva> =
            paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList[0].itemList
        analysisAdapter = QuesGctAdapter(streamList)
        val map: MutableMap<String, Int> = HashMap()
        map[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(context, 10f)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        adapter = TextFlowAdapter(textInfoList, inflater)
        requireView().findViewById<AutoFlowLayout>(R.id.fl).adapter = adapter
        // The loop reads child i with getChildAt(i) and treats it as the view for textInfoList[i],
        // so the children must exist as soon as the adapter is set.
        for (i in 0 until (textInfoList.size)) {
            val info = textInfoList[i]
            val childAt = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            val tvItemView: TextView = childAt.findViewById(R.id.tv_item)
            // For genre 1, only tokens whose index appears in answerArea are bolded and
            // underlined; every other genre bolds all tokens.
            if(GenreType!=1){
                tvItemView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }else{
                for (index in answerArea.indices) {
                    if (i == answerArea[index].toInt()) {
                        tvItemView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        val paint: TextPaint = tvItemView.paint
                        // 设置下划线
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    }
                }
            }
            val tvType: TextView = childAt.findViewById(R.id.tv_type)
            // A token's position is known only after layout, so each child registers its own
            // listener. The listener draws once from that child's x, y and width, then removes
            // itself so later layout passes do not add overlay views again.
            childAt.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val width: Int = ToolsUtils.getViewWidth(childAt)
                    val x = childAt.x
                    val y = childAt.y
                    drawIndex(i, requireView().findViewById<FrameLayout>(R.id.fl_layout), x, y, width)
                    drawAnswer(requireView().findViewById<FrameLayout>(R.id.fl_layout), i, x, y, width, tvType, info, childAt)
                    childAt.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
        }
    }

    /**
     * Returns true only when neither side is -1, the two types differ by exactly 1, and the
     * neighbour's answer equals the entry's explanation (taken as "" when the entry has no third
     * field). For example, types 1 and 2 with matching text give true; types 1 and 3 give false.
     */
    private fun isSameAnswer(textInfo: TextInfo, itemAnswerInfo: List<String>): Boolean {
        val type = textInfo.type
        val anwser: Int = itemAnswerInfo[1].toInt()
        return if (type == -1 || anwser == -1) {
            false
        } else Math.abs(type!! - anwser) == 1 && textInfo.answer == itemAnswerInfo.getOrElse(2) { "" }
    }

    /**
     * Only genre 2 draws badges. The badge number is the 1-based place of the position in
     * answerArea, so with answerArea ["4","9"] token 9 gets badge "2". A position listed twice
     * gets two badges.
     */
    private fun drawIndex(position: Int, ll: ViewGroup, x: Float, y: Float, width: Int) {

        if (GenreType==2){
        for ((index, value) in answerArea.withIndex()){
            val i = index+1
                if (value.toInt() == position) {
                    val tvIndexView = TextView(getActivity())
                    tvIndexView.layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dp2px(getActivity(), 12f),
                        DensityUtils.dp2px(getActivity(), 12f)
                    )
                    tvIndexView.textSize = 11f
                    tvIndexView.text = i.toString()
                    tvIndexView.includeFontPadding = false
                    tvIndexView.setTextColor(Color.WHITE)
                    tvIndexView.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_gctindex
                    )
                    tvIndexView.gravity = Gravity.CENTER
                    ll.addView(tvIndexView)
                    // The badge sits 10dp right of and 18dp below the top-left corner given by x
                    // and y.
                    tvIndexView.x = x + DensityUtils.dp2px(getActivity(), 10f)
                    tvIndexView.y = y + DensityUtils.dp2px(getActivity(), 18f)
                }
        }
        }
    }

    /**
     * Draws one token's correction according to textInfo.type. Type 0 shows the v_line marker and
     * -1 draws nothing. Types 1, 2 and 3 place the green answer text centred on, to the left of or
     * to the right of the token, and set the slash in tvType to match.
     */
    private fun drawAnswer(
        ll: ViewGroup,
        finalI: Int,
        x: Float,
        y: Float,
        width: Int,
        tvType: TextView,
        textInfo: TextInfo,
        view: View,
    ) {
        val type = textInfo.type
        val answer = textInfo.answer
        val tvAnswerView = TextView(getActivity())
        val layuoutparams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        tvAnswerView.layoutParams = layuoutparams
        tvAnswerView.textSize = 11f
        // A label is added to the overlay for every token, including types 0 and -1, where it
        // stays empty.
        ll.addView(tvAnswerView)
        val layuoutparams1 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tvType.layoutParams = layuoutparams1
        val viewV: View = view.findViewById(R.id.v_line)
        // tvType and v_line are both coloured green before the type decides which of them is
        // shown.
        tvType.setTextColor(Color.parseColor("#1ab600"))
        viewV.setBackgroundColor(Color.parseColor("#1ab600"))
        if (type == 0) {
            tvType.visibility = View.INVISIBLE
            viewV.visibility = View.VISIBLE
        } else if (type == -1) {
        } else {
            tvAnswerView.text = HtmlUtils.setText("<font color= '#1ab600'>$answer</font>")
            tvType.visibility = View.VISIBLE
            if (type == 1) {
                val w: Int = ToolsUtils.getViewWidth(tvAnswerView)
                // Centres the label on the token, then shifts it 20dp right. For example, x = 100,
                // width = 40 and w = 30 give f = 100 + 20 - 15 = 105 before the shift. If the
                // shifted value is still below 0, the label is pinned at 10px.
                val f = x + width / 2 - (w shr 1)
                if (f + DensityUtils.dp2px(requireActivity(), 20f) < 0) {
                    tvAnswerView.x = 10f
                } else {
                    tvAnswerView.x = f + DensityUtils.dp2px(requireActivity(), 20f)
                }
                tvAnswerView.y = y + DensityUtils.dp2px(getActivity(), 5f)
                tvType.gravity = Gravity.CENTER
                tvType.text = "/"
            } else if (type == 2) {
                val w: Int = ToolsUtils.getViewWidth(tvAnswerView)
                val paint: TextPaint = tvAnswerView.paint
                // 设置下划线
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                // Places the label so it ends near the token's left edge. For example, x = 100 and
                // w = 60 give f = 40 plus 20dp. A negative result pins it at 10px.
                val f = x - w + DensityUtils.dp2px(requireActivity(), 20f)
                if (f < 0) {
                    tvAnswerView.x = 10f
                } else {
                    tvAnswerView.x = f
                }
                tvAnswerView.y = y + DensityUtils.dp2px(getActivity(), 5f)
                tvType.gravity = Gravity.START
                tvType.text = "\\"
            } else if (type == 3) {
                val w: Int = ToolsUtils.getViewWidth(tvAnswerView)
                val viewNsv =
                    requireView().findViewById<NestedScrollView>(R.id.dsv)
                val widthN = viewNsv.width
                val paint: TextPaint = tvAnswerView.paint
                // 设置下划线
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                // Starts the label 20dp past the token's right edge. If it would run past the
                // scroll view's width, it is set 10px inside the right edge instead; for example,
                // widthN = 300 and w = 80 give x = 210.
                val f = x + width + DensityUtils.dp2px(requireActivity(), 20f)
                if (f + w > widthN) {
                    tvAnswerView.x = (widthN - w).toFloat() - 10
                } else {
                    tvAnswerView.x = f
                }
                tvAnswerView.y = y + DensityUtils.dp2px(getActivity(), 5f)
                tvType.gravity = Gravity.END
                tvType.text = "/"
            }
        }
    }



    override fun onClick(v: View?) {
        /*  评论按钮跳转  */when (v?.id) {
            // Only the comment button is handled. It uses the activity passed to the constructor
            // together with the same paper and indices.
            R.id.BtnEvaluationQues -> JumpActivityHelp.goToCommentDetailActivity(
                activity,
                paperEvaluationInfor,
                index_A,
                index_B
            )
        }
    }
}
