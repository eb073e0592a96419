/*
 * Shows a bottom-anchored dialog that charts the knowledge points of one TopicLanguageKlgInfor in
 * three groups, by importCode "A", "B" and "C". Only entries whose isstudy is true are charted.
 * onCreate sets up the window and then calls initView. initView wires the close button, fills the
 * groups, gives each group its own LanguageLineChartManager and writes the group sizes into the
 * section headers. The bottom message reports how many entries of klgList were left out of all
 * three groups.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.github.mikephil.charting.charts.LineChart
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkLineChart.LanguageLineChartManager
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Klg
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicLanguageKlgInfor
import com.zenreren.znbkxx.teacher.widget.BamImageView

import java.util.ArrayList

/**
 *自动组卷中的专项语言考点解析的弹窗
 */
class DialogSpecificLanguageAnalysis(context: Context?, val activity: AppCompatActivity, val pos:Int, val topicLanguageKlgInfor: TopicLanguageKlgInfor):Dialog(context!!,R.style.CustomDialog){

    /**
     * setContentView has to run first, because initView looks its views up in this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_specific_language_analysis)
        //修改对话框位置
        window!!.setGravity(Gravity.BOTTOM)
        //动画
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        //获取对话框属性
        val lp = window!!.attributes
        //修改window属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Width MATCH_PARENT with WRAP_CONTENT height makes the bottom-anchored dialog span the
        // screen, with its height set by the layout's content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        //设置属性
        onWindowAttributesChanged(lp)
        //点击外部不消失
        setCanceledOnTouchOutside(false)

        initView()
    }

    private fun initView(){
        //1.关闭
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The qualified this is needed here: inside the anonymous listener object, a plain
                // this refers to the listener, not to the dialog.
                this@DialogSpecificLanguageAnalysis.dismiss()
            }
        })
        //2.显示
        var tvTitle = findViewById<TextView>(R.id.TvAbilityPart)

        // countList gathers every entry that lands in any group: first the A entries, then B, then
        // C. aList, bList and cList each hold one group and feed one chart.
        var countList = ArrayList<Klg>()
        var aList = ArrayList<Klg>()
        var bList = ArrayList<Klg>()
        var cList = ArrayList<Klg>()

        // totalSize counts every entry in klgList, whatever its isstudy flag or importCode.
        var totalSize:Int = topicLanguageKlgInfor.klgList.size

        // Three separate passes keep each group in klgList order. An entry whose isstudy is false,
        // or whose importCode is anything other than "A", "B" or "C", goes into no list.
        for (p in 0 until topicLanguageKlgInfor.klgList.size){
            if (topicLanguageKlgInfor.klgList[p].importCode == "A" && topicLanguageKlgInfor.klgList[p].isstudy){
                aList.add(topicLanguageKlgInfor.klgList[p])
                countList.add(topicLanguageKlgInfor.klgList[p])
            }
        }

        for (p in 0 until topicLanguageKlgInfor.klgList.size){
            if (topicLanguageKlgInfor.klgList[p].importCode == "B" && topicLanguageKlgInfor.klgList[p].isstudy){
                bList.add(topicLanguageKlgInfor.klgList[p])
                countList.add(topicLanguageKlgInfor.klgList[p])
            }
        }

        for (p in 0 until topicLanguageKlgInfor.klgList.size){
            if (topicLanguageKlgInfor.klgList[p].importCode == "C" && topicLanguageKlgInfor.klgList[p].isstudy){
                cList.add(topicLanguageKlgInfor.klgList[p])
                countList.add(topicLanguageKlgInfor.klgList[p])
            }
        }

        Log.e("aavvccbb", "==AAA===importCodeSize========"+aList.size)
        Log.e("aavvccbb", "==BBB===importCodeSize========"+bList.size)
        Log.e("aavvccbb", "==CCCC===importCodeSize========"+cList.size)
        //A-线
        var languageLineChartManager = LanguageLineChartManager(findViewById<LineChart>(R.id.LineChartAnalysis1))//传递LineChart对象
        // Each chart receives its group list twice. showLineChart draws the "我的分数" series in the
        // group's colour, then addLine adds a "系统及格线" series, always green.
        languageLineChartManager.showLineChart(aList,"我的分数",activity.resources.getColor(R.color.lineChartLineBlue))//显示一条折线图
        languageLineChartManager.addLine(aList,"系统及格线",activity.resources.getColor(R.color.lineChartLineGreen))
        languageLineChartManager.setChartFillDrawable(activity.resources.getDrawable(R.drawable.aibk_fade_blue))
        // The three charts differ only in their view id, group list, colours, fade drawable and
        // this last argument, which is 1, 2 or 3.
        languageLineChartManager.setMarkerView(activity,aList,1)
        //B-线
        var languageLineChartManager2 = LanguageLineChartManager(findViewById<LineChart>(R.id.LineChartAnalysis2))//传递LineChart对象
        languageLineChartManager2.showLineChart(bList,"我的分数",activity.resources.getColor(R.color.lineChartLineOrange))//显示一条折线图
        languageLineChartManager2.addLine(bList,"系统及格线",activity.resources.getColor(R.color.lineChartLineGreen))
        languageLineChartManager2.setChartFillDrawable(activity.resources.getDrawable(R.drawable.aibk_fade_orange))
        languageLineChartManager2.setMarkerView(activity,bList,2)
        //C-线
        var languageLineChartManager3 = LanguageLineChartManager(findViewById<LineChart>(R.id.LineChartAnalysis3))//传递LineChart对象
        languageLineChartManager3.showLineChart(cList,"我的分数",activity.resources.getColor(R.color.lineChartLineRed))//显示一条折线图
        languageLineChartManager3.addLine(cList,"系统及格线",activity.resources.getColor(R.color.lineChartLineGreen))
        languageLineChartManager3.setChartFillDrawable(activity.resources.getDrawable(R.drawable.aibk_fade_red))
        languageLineChartManager3.setMarkerView(activity,cList,3)

        // Each header shows its group's size in brackets: for example, 3 studied A entries give
        // "常考知识点(3)".
        findViewById<TextView>(R.id.TvCkzsd).text = """常考知识点(${aList.size})"""
        findViewById<TextView>(R.id.TvCckzsd).text = """次常考知识点(${bList.size})"""
        findViewById<TextView>(R.id.TvBckzsd).text = """不常考知识点(${cList.size})"""
        // Unshown count is totalSize minus the three group sizes. Example: 10 entries with 3
        // studied A, 2 studied B and 1 studied C give 10-3-2-1 = 4. That count includes unstudied
        // entries and entries with any other importCode.
        findViewById<TextView>(R.id.TvBottomMessage).text = "上图显示已复习知识点，剩余未复习知识点"+(totalSize-aList.size-bList.size-cList.size)+"个未展示。"

    }

}
