/*
 * Bottom dialog that analyses one grammar topic or one of its sub-topics. indexA picks the topic
 * in templetGrammarSpecificListInfor, and indexB picks a sub-topic only when isAllAnalysis is
 * false. onCreate sizes the window to full width. Then initView fills three views: a star rating
 * from the chosen recommendationIndex, a horizontal AibkSpecificAnalysisAdapter list built from
 * the same indexes, and a line chart drawn by GrammarLineChartManager from topicGrammarKlgInfor.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkLineChart.GrammarLineChartManager
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicGrammarKlgInfor
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils

class DialogSpecificGrammarAnalysis(
    context: Context?,
    val activity: AppCompatActivity,
    val templetGrammarSpecificListInfor: TempletGrammarSpecificListInfor,
    val indexA: Int,
    val indexB: Int,
    val isAllAnalysis: Boolean,
    val topicGrammarKlgInfor: TopicGrammarKlgInfor
) : Dialog(context!!, R.style.CustomDialog) {


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_specific_grammar_analysis)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        // Full width and content height are passed back through onWindowAttributesChanged so the
        // bottom-anchored window spans the screen.
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        onWindowAttributesChanged(params)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        // Comes from topic indexA itself when isAllAnalysis is true, and otherwise from sub-topic
        // indexB of that topic; both indexes must be in range.
        var recommendationIndex: Number
        if (isAllAnalysis) {
            recommendationIndex = templetGrammarSpecificListInfor[indexA].recommendationIndex
        } else {
            recommendationIndex =
                templetGrammarSpecificListInfor[indexA].subTopicList[indexB].recommendationIndex
        }
        findViewById<RatingBar>(R.id.RecommendStarBar).isClickable = false
       // numStars is recommendationIndex rounded up. For example, 3.5 gives 4 stars with a rating
       // of 3.5, while 3.0 gives 3 full stars.
       if (recommendationIndex.toFloat() > recommendationIndex.toInt()) {
           findViewById<RatingBar>(R.id.RecommendStarBar).numStars = (recommendationIndex.toInt()+1)
       } else {
           findViewById<RatingBar>(R.id.RecommendStarBar).numStars = (recommendationIndex.toInt())
       }
        findViewById<RatingBar>(R.id.RecommendStarBar).rating = (recommendationIndex.toFloat())
        val linearLayoutManager =  LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.RvSpecificAnalysis).layoutManager = linearLayoutManager
        val adapter = AibkSpecificAnalysisAdapter(
            activity,
            templetGrammarSpecificListInfor,
            indexA,
            indexB,
            isAllAnalysis
        )
        findViewById<RecyclerView>(R.id.RvSpecificAnalysis).adapter = (adapter)
        // Adds 6dp of spacing, converted to pixels for this screen, between the analysis items.
        findViewById<RecyclerView>(R.id.RvSpecificAnalysis).addItemDecoration(
            GridSpacingItemDecoration(
                3, ScreenUtils.dip2px(
                    activity,
                    6f
                ), false)
        )
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener {
            this@DialogSpecificGrammarAnalysis.dismiss()
        }

        // The line colour comes from lineChartLineGreen, and the title passed in labels the chart
        // as an analysis of the topic's knowledge points.
        val manager = GrammarLineChartManager(findViewById(R.id.LineChartAnalysis))
        manager.showLineChart(
            topicGrammarKlgInfor,
            "专题对应知识点认知分析",
            activity.resources.getColor(R.color.lineChartLineGreen)
        )
        //设置渐变区域颜色
        val fade_green = activity.resources.getDrawable(R.drawable.aibk_fade_green)
        manager.setChartFillDrawable(fade_green)
        // The marker view is built from the same topicGrammarKlgInfor that supplies the chart
        // data.
        manager.setMarkerView(activity, topicGrammarKlgInfor)


    }

}
