/*
 * Loads one question's evaluation detail through the host activity once the fragment becomes
 * visible, then shows the question text, its analysis and marked answers over a flowing text
 * layout. setMenuVisibility asks the activity for the detail and sets a listener for the result.
 * On success it calls initAnswerData and then showQuestionView, in that order, because the view
 * reads the lists that initAnswerData fills. showQuestionView binds CorrectMistakesTextAdapter to
 * the flow layout and waits for layout passes before drawArea and drawAnswer stack DrawView
 * overlays in the frame layout.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionGCT

import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.example.library.AutoFlowLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.CorrectMistakesTextAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewGCT.DrawView
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.utils.HtmlUtils

/**
 * Keeps the host activity, the question id and startIndex, which are passed to the activity's
 * detail request.
 */
class QuesEvaluationCorrectMistakesFragment(private val activity : AppCompatActivity,val quesId: String,val startIndex : Int) : KBaseFragment() {

    private lateinit var adapter : CorrectMistakesTextAdapter
    var quesEvaluationDetail : QuesEvaluationDetail? = null
    /**
     * Set to true only in the success callback; while it stays false, each time the menu becomes
     * visible a new request is made.
     */
    private var isGetQuesDetail : Boolean = false

    private var questContent = ""
    private var GenreType : Int = 0
    private var GenreID : Int = 0
    private val textInfoList : MutableList <TextInfo> = ArrayList()		//字段
    private val answerInfoList : MutableList <AnswerInfo> = ArrayList()
    private val answerArea : MutableList <String> = ArrayList() 		//答题区域

    override fun createLayout(): Int {
        return R.layout.fmt_gct
    }

    /**
     * Hides the plain text, answer and image views, because the question is shown through the flow
     * layout instead.
     */
    override fun initView(view: View?) {
        requireView().findViewById<TextView>(R.id.tv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_answer).visibility = View.GONE
        requireView().findViewById<SimpleDraweeView>(R.id.sdv).visibility = View.GONE
    }

    fun getActivity_():AppCompatActivity{
        return activity
    }

    /**
     * Throws if the detail or its genreType is null, and appends to the lists without clearing
     * them first.
     */
    fun initAnswerData(){
        val detail = quesEvaluationDetail!!
        GenreType = detail.genreType!!.toInt()
        GenreID = detail.genreID

        // Genre type 3 adds no answer areas, so drawArea and isFirstPosition find nothing to mark.
        if (GenreType != 3){
            // 得到答题区域的规则
            val modelAnswerAreaList = detail.modelAnswerAreaList
            for (i in 0 until modelAnswerAreaList.size){
                val data = modelAnswerAreaList[i].answerArea
                answerArea.add(data)
            }
        }
        questContent = detail.quesLeaderContent
        textInfoList.addAll(detail.modelTextInfoList)
        answerInfoList.addAll(detail.modelAnswerInfoList)
    }

    fun showQuestionView(quesEvaluationDetail: QuesEvaluationDetail){

        val sourceData = quesEvaluationDetail.resource

        // INVISIBLE hides an empty source label but keeps its space in the layout.
        if (sourceData.isEmpty()){
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.INVISIBLE
        }else{
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.IncludeQuesInformationView).findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $sourceData"
        }

        requireView().findViewById<TextView>(R.id.tv_leader).text = questContent
        //显示答案解析
        val quesEvaluationChildList = quesEvaluationDetail.childList[0].itemList
        val stringBuffer = StringBuffer()
        var hasAnalysis = false
        // If no item has analysis, the numbered buffer is dropped and this text is shown on its
        // own.
        var noAnalysisStr = "...略"
        for (i in quesEvaluationChildList.indices) {
            if (quesEvaluationChildList[i].itemAnalysis.isNotEmpty()) {
                hasAnalysis = true
            }
            // With one item there is no number, giving "text<br>". With several it gives
            // "1.…<br>2.…", and items lacking analysis show "...略".
            stringBuffer.append(
                (if (quesEvaluationChildList.size <= 1) "" else (i + 1).toString() + ".") + quesEvaluationChildList[i].itemAnalysis.ifEmpty { noAnalysisStr } + "<br>"
            )
        }
        requireView().findViewById<TextView>(R.id.tv_analyze).text =
            HtmlUtils.setText(if (hasAnalysis) stringBuffer.toString() else noAnalysisStr)

        adapter = CorrectMistakesTextAdapter(
            0,
            requireContext(),
            textInfoList,
            answerArea
        )
        requireView().findViewById<AutoFlowLayout>(R.id.fl).adapter = adapter

        val answerInfos = quesEvaluationDetail.modelAnswerInfoList

        // Each text child gets a listener that runs once, so drawArea reads the child's position
        // only after the child has been laid out; this expects the adapter to have created
        // children in textInfoList order.
        for (i in 0 until textInfoList.size){
            val child = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(i)
            child.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    drawArea(i)
                    child.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // Answers are drawn after the whole flow layout has been laid out, when every child's
        // position is known.
        requireView().findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                for (i in 0 until answerInfos.size) {
                    // Records are split on the literal "$|" and fields on "*|". For example,
                    // "7*|1*|abc" draws "abc" on child 7, and "3-5*|4*|x" gathers children 3, 4
                    // and 5.
                    val data = answerInfos[i].answer.split("$|")
                    for (element in data) {
                        val position = element.split("*|")[0]
                        val type = element.split("*|")[1].toInt()
                        val stuAnswer = element.split("*|")[2]

                        if (position.contains("-")){
                            val start = position.split("-")[0].toInt()
                            val end = position.split("-")[1].toInt()
                            val drawViewList : MutableList <View> = ArrayList()
                            // When start is greater than end the list stays empty, but the start
                            // child is still passed on.
                            if (start <= end) {
                                for (j in start..end) {
                                    val drawView = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(j)
                                    drawViewList.add(drawView)
                                }
                            }
                            val drawView = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(start)
                            // A ranged answer is drawn without its student answer text.
                            drawAnswer(type, 0, "", "", start, drawView,drawViewList)
                        }else{
                            val drawView = requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(position.toInt())
                            drawAnswer(type, 0, stuAnswer, "", position.toInt(), drawView, ArrayList())
                        }
                    }
                }

                // Removing the listener stops later layout passes from stacking duplicate
                // overlays.
                requireView().findViewById<AutoFlowLayout>(R.id.fl).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Types 0 to 3 draw over one child with the answer text, type 4 draws across the gathered
     * children, and any other type adds nothing. Callers here always pass 0 for type2 and an empty
     * firstAnswer.
     */
    private fun drawAnswer(type : Int, type2 : Int, stuAnswer : String, firstAnswer : String, position : Int,
                           drawView: View, drawViewList : MutableList <View>){
        val isFirstPosition = isFirstPosition(position)

        when (type) {
            0, 1, 2, 3 -> {
                requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(DrawView(false, isFirstPosition, drawView, stuAnswer, firstAnswer, type, type2,requireContext()))
            }
            4 -> {
                requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(DrawView(false, drawViewList, type, type2,requireContext()))
            }
        }
    }

    /**
     * Returns true only when GenreID is 48, GenreType is 2 and the child index equals the start of
     * some answer area. For example, with areas ["2-4","6-6"], position 6 gives true.
     */
    private fun isFirstPosition(positionOfChild: Int) : Boolean{
        var isFirstPosition = false
        if (GenreID == 48 && GenreType == 2){
            for (i in answerArea.indices) {
                val data = answerArea[i]
                val position = data.split("-")[0].toInt()
                if (positionOfChild == position) {
                    isFirstPosition = true
                }
            }
        }
        return isFirstPosition
    }

    // 绘制作答视图
    private fun drawArea(position : Int){
        // Only for GenreType 2 with more than one area, this puts a label with the area's 1-based
        // rank on the child where the area starts. With areas ["0-2","5-7"], position 5 gets "2";
        // a single area gets no label.
        if (GenreType == 2){
            for (i in answerArea.indices) {
                val data = answerArea[i]
                val rank = i + 1
                val point1 = data.split("-")[0].toInt()
                if (point1 == position && answerArea.size > 1){
                    requireView().findViewById<FrameLayout>(R.id.fl_layout).addView(DrawView(false, false, requireView().findViewById<AutoFlowLayout>(R.id.fl).getChildAt(position), "$rank", "", -1, 1, requireContext()))
                }
            }
        }
    }

    /**
     * Menu visibility is the signal used here to start loading, and only while no detail has been
     * received.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!isGetQuesDetail && menuVisible){
            // The request runs 500 ms later on the thread's Handler.
            Handler().postDelayed({
                val activity: AibkSingleQuesEvaluationActivity?
                activity = getActivity() as AibkSingleQuesEvaluationActivity?
                if (activity != null){
                    activity.getSingleQuesEvaluation(quesId, startIndex)
                }
                // The listener is registered on the activity right after the request is issued.
                activity?.setDetailListener(object : AibkSingleQuesEvaluationActivity.OnDetailListener{
                    override fun getQuesDetailSuccess(quesEvaluationDetailX: QuesEvaluationDetail) {
                        // The detail is stored before initAnswerData, which reads it through the
                        // property.
                        this@QuesEvaluationCorrectMistakesFragment.quesEvaluationDetail = quesEvaluationDetailX
                        initAnswerData()
                        isGetQuesDetail = true
                        showQuestionView(this@QuesEvaluationCorrectMistakesFragment.quesEvaluationDetail!!)
                    }

                    // A failed request is ignored; isGetQuesDetail stays false, so the next time
                    // the menu becomes visible the request is made again.
                    override fun getQuesDetailFaile() {
                    }
                })
            },500)
        }
    }

}
