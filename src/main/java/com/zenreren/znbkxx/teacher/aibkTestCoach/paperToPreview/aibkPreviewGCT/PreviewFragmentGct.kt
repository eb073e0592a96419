/*
 * Shows one question of a paper preview as a row of words, with answer marks drawn over them. The
 * question is picked by index_A into paperPreviewInfor.typeList and by index_B into its
 * quesDetailList. onCreate parses the answer areas and answer strings into answerArea and the
 * shared textInfoList before any view exists. onViewCreated then fills the source and coefficient
 * rows and binds textInfoList to an AutoFlowLayout. It waits for each word view's first layout
 * before placing number badges and answer labels in the fl_layout frame, and GenreType decides how
 * words are bolded and whether badges appear.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT

import android.annotation.SuppressLint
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.example.library.AutoFlowLayout
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionGCT.QuesGctAdapter
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.utils.ToolsUtils

import kotlin.math.abs

@SuppressLint("SetTextI18n")
class PreviewFragmentGct(
    val hostActivity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A:Int,
    val index_B:Int,
                            ) : KBaseFragment() {
    /**
     * Kept from initView; the methods below dereference it with !!, so initView has to run before
     * them.
     */
    private var rootView: View? = null
    private var questContent: String = ""
    private lateinit var adapter: TextFlowAdapter
    private var analysisAdapter: QuesGctAdapter? = null
    /**
     * Genre of the question as an int: 3 skips reading answer areas, 1 bolds and underlines only
     * answer-area words, 2 adds numbered badges, and any other value bolds every word.
     */
    private var GenreType:Int = 0
    /**
     * One entry per word. onCreate writes answer type, text and color into it, and the same
     * entries are later passed to TextFlowAdapter and drawAnswer.
     */
    private val textInfoList = mutableListOf<TextInfo>()
    private val answerInfoList = mutableListOf<AnswerInfo>()
    /**
     * Word indexes kept as strings, each the part of an answer area before the first '-'. They are
     * parsed with toInt later, so a non-numeric value fails there.
     */
    private val answerArea = mutableListOf<String>()



    override fun createLayout() = R.layout.fmt_gct_preview
    override fun initView(view: View) {
        rootView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // typeList[index_A] and quesDetailList[index_B] must be in range, since every lookup in
        // this class indexes them the same way.
        GenreType = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].genreType.toInt()

        if(GenreType!=3){
            val modelAnswerAreaList=paperPreviewInfor.typeList[index_A].quesDetailList[index_B].modelAnswerAreaList
            for(item in 0 until modelAnswerAreaList.size){
                // For "5-7" this keeps "5"; a value with no '-' is kept whole.
                val answer = modelAnswerAreaList[item].answerArea.split("-")[0]
                answerArea.add(answer)
            }
        }

        questContent = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].quesLeaderContent

        textInfoList.addAll(paperPreviewInfor.typeList[index_A].quesDetailList[index_B].modelTextInfoList)

        answerInfoList.addAll(paperPreviewInfor.typeList[index_A].quesDetailList[index_B].modelAnswerInfoList)

        // Each answer string holds entries split by "$|", and each entry is textId, type and
        // answer split by "*|". For "3*|1*|went", word 3 gets type 1 and answer "went". Both
        // delimiters are plain strings, not regular expressions.
        for(item in 0 until answerInfoList.size){
            val answers = answerInfoList[item].answer
            val answerList = answers.split("$|")
            for(i in 0 until answerList.size){
                val itemAnswerInfo = answerList[i].split("*|")
                val textId = itemAnswerInfo[0].toInt()
                // Type "0" carries no answer text, so the third field isn't read for it.
                val answer = if(itemAnswerInfo[1]=="0") "" else itemAnswerInfo[2]
                when {
                    // The first word has no left neighbour and is written without any neighbour
                    // check.
                    textId==0 -> {
                        textInfoList[textId].type = itemAnswerInfo[1].toInt()
                        textInfoList[textId].answer = answer
                        textInfoList[textId].color = 0
                    }
                    // Only words that have both neighbours are updated here. With 10 words,
                    // indexes 1 to 8 are applied here, while anything out of range is
                    // ignored.
                    textId>0&&textId<textInfoList.size-1 -> {
                        // A correction is dropped when a neighbour already holds the same answer
                        // with a type one step away, as isSameAnswer decides.
                        if(!(isSameAnswer(textInfoList[textId-1],itemAnswerInfo)||isSameAnswer(textInfoList[textId+1],itemAnswerInfo))){
                            textInfoList[textId].type = itemAnswerInfo[1].toInt()
                            textInfoList[textId].answer = answer
                            textInfoList[textId].color = 0
                        }
                    }
                    // The last word has no right neighbour, so only the left one is checked.
                    textId==textInfoList.size-1 -> {
                        if(!isSameAnswer(textInfoList[textId-1],itemAnswerInfo)){
                            textInfoList[textId].type = itemAnswerInfo[1].toInt()
                            textInfoList[textId].answer = answer
                            textInfoList[textId].color = 0
                        }
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resource = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].resource
        // An empty source hides the whole information row; otherwise the source is shown and the
        // score rate is hidden.
        if(resource.isEmpty()){
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.GONE
        }else{
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).visibility = View.VISIBLE
            // 来源
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text="来源: ${resource}"
            // 得分率
            rootView!!.findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvScoreRate).visibility=View.GONE
        }
        showEvaluationCoefficient()
        requireView().findViewById<TextView>(R.id.tv_leader).text = questContent
        // childList must have at least one entry; its first itemList feeds the analysis adapter.
        val itemList = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].childList[0].itemList
        analysisAdapter = QuesGctAdapter(itemList)
        HashMap<String, Any>().put(SpacesItemDecoration.TOP_SPACE, DensityUtils.dp2px(context, 10F))
        adapter = TextFlowAdapter(textInfoList, LayoutInflater.from(context))
        requireView().findViewById<AutoFlowLayout>(R.id.fl).setAdapter(adapter)
        // Child i of the flow layout is read as the view for textInfoList[i], so the adapter has
        // to create one child per entry, in order.
        for ((i, info) in textInfoList.withIndex()) {
            val childAt = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            val tv = childAt.findViewById<TextView>(R.id.tvItem)
            if(GenreType==1){
                // With answerArea ["2","6"], only words 2 and 6 get bold text and an underline.
                for(index in 0 until answerArea.size){
                    if(i==answerArea[index].toInt()) {
                        tv.typeface= Typeface.defaultFromStyle(Typeface.BOLD);
                        val paint = tv.paint
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    }
                }
            }else
            {
                tv!!.typeface= Typeface.defaultFromStyle(Typeface.BOLD);
            }
            val tvType = childAt.findViewById<TextView>(R.id.tvType)
            // A child's position and width are only known after layout, so drawing waits for its
            // first global layout. The listener then removes itself, so each word is drawn once.
            childAt.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val width = ToolsUtils.getViewWidth(childAt)
                    val x: Float = childAt.getX()
                    val y: Float = childAt.getY()
                    // 画序号
                    drawIndex(i, requireView().findViewById<FrameLayout>(R.id.fl_layout), x, y, width)
                    // 画答案
                    drawAnswer(requireView().findViewById<FrameLayout>(R.id.fl_layout), i, x, y, width, tvType, info, childAt!!)
                    childAt.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        }
    }

    /**
     * Copies the HVAL, DVAL and EXVAL strings of the question into the include row as they are.
     */
    private fun showEvaluationCoefficient() {
        // 难度
        rootView!!.findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvNanDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        // 区分度
        rootView!!.findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvQuFenDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        // 曝光度
        rootView!!.findViewById<View>(R.id.include).findViewById<TextView>(R.id.TvBaoGuangDu).text =
            paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }


    /**
     * Returns false if either type is -1. Otherwise it is true only when the types differ by
     * exactly one and the answers match, with a missing third field read as empty. A neighbour of
     * type 2 with answer "the" matches the entry "4*|3*|the".
     */
    private fun isSameAnswer(textInfo: TextInfo, itemAnswerInfo: List<String>):Boolean{
        val type = textInfo.type
        val itemType = itemAnswerInfo[1].toInt()

        val typeCondition1 = type != null && type == -1
        val itemTypeCondition1 = itemType == -1

        return if (typeCondition1 || itemTypeCondition1) {
            false
        } else {
            abs(type!! - itemType) == 1 && textInfo.answer == itemAnswerInfo.getOrElse(2) { "" }
        }
    }



    /**
     * Runs only for GenreType 2. Each answer-area entry equal to position adds a 12dp badge
     * numbered by its place in answerArea, set 10dp right of and 18dp below the word's origin.
     * With answerArea ["4","9"], position 9 gets the badge "2".
     */
    private fun drawIndex(position: Int, ll: ViewGroup, x: Float, y: Float, width: Int) {

        if(GenreType==2) {
            for((index,item) in answerArea.withIndex()){
                if(item.toInt()== position){
                    val valId = index+1
                    val father = TextView(activity)
                    father.layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(activity, 12f), DensityUtils.dp2px(activity, 12f))

                    father.textSize = 11F
                    father.text = valId.toString()
                    father.includeFontPadding =false
                    father.setTextColor(-1)
                    father.background= ContextCompat.getDrawable(requireContext(), R.drawable.bg_gctindex)
                    father!!.gravity = Gravity.CENTER
                    ll.addView(father)
                    father.x = x + DensityUtils.dp2px(activity, 10F)
                    father.y = y + DensityUtils.dp2px(activity, 18F)
                }
            }
        }

    }


    /**
     * The label view is added to ll before the type is checked, and tvType and the underline are
     * turned green for every type.
     */
    private fun drawAnswer(ll: ViewGroup, finalI: Int, x: Float, y: Float, width: Int, tvType: TextView, textInfo: TextInfo, child: View?) {
        val type = textInfo.type
        val text = textInfo.answer
        val father = TextView(activity)
        father.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        father.textSize = 11F
        ll.addView(father)
        tvType.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val underline = child?.findViewById<View>(R.id.v_underline)
        tvType.setTextColor(Color.parseColor("#1ab600"))
        underline!!.setBackgroundColor(Color.parseColor("#1ab600"))
        when {
            // Type 0 shows only the underline and hides the mark. Type -1 returns with the empty
            // label already added.
            type != null && type==0 -> {
                tvType.visibility = View.INVISIBLE
                underline.visibility = View.VISIBLE
            }
            type != null && type==-1 -> {
                return
            }
            else -> {
                father.text = HtmlUtils.setText("<font color= '#1ab600'>${text}</font>")
                tvType.visibility = View.VISIBLE
                when {
                    type != null && type==1 -> {
                        val father_nums =  ToolsUtils.getViewWidth(father)
                        // Centers the label over the word, then shifts it 20dp right. With density
                        // 1, x 100, width 60 and a 40px label, this gives 100+30-20+20 = 130. A
                        // negative result is clamped to 10.
                        var x = x + width / 2 - (father_nums shr 1) + DensityUtils.dp2px(requireActivity(), 20F)
                        if (x < 0) x = 10F
                        father.x = x
                        father.y = y + DensityUtils.dp2px(activity, 5F)
                        tvType.gravity = Gravity.CENTER
                        tvType.text = "/"
                    }
                    type != null && type==2 -> {
                        val father_nums =  ToolsUtils.getViewWidth(father)
                        val paint = father.paint
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        // Puts the label's right edge 20dp past the word's left edge, clamped to
                        // 10 if it would start off screen.
                        var x = x - (father_nums) + DensityUtils.dp2px(requireActivity(), 20F)
                        if (x < 0) x = 10F
                        father.x = x
                        father.y = y + DensityUtils.dp2px(activity, 5F)
                        tvType.gravity = Gravity.START
                        tvType.text = "\\"
                    }
                    type != null && type==3 -> {
                        val father_nums =  ToolsUtils.getViewWidth(father)
                        val scrollView = requireView().findViewById<NestedScrollView>(R.id.dsv)
                        val scrollViewWidth = scrollView.width
                        val paint = father.paint
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        // Starts 20dp right of the word. If the label would pass the scroll view's
                        // right edge, it is pulled back to end 10px before it. With scroll width
                        // 1000 and an 80px label starting at 1000, x becomes 910.
                        var x = x + width + DensityUtils.dp2px(requireActivity(), 20F)
                        if (x + father_nums > scrollViewWidth) father.x = scrollViewWidth - father_nums.toFloat() - 10
                        else father.x = x
                        father.y = y + DensityUtils.dp2px(activity, 5F)
                        tvType.gravity = Gravity.END
                        tvType.text = "/"
                    }
                }
            }
        }
    }

}
