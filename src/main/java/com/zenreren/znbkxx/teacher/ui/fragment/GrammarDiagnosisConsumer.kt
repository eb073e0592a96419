/*
 * Fills the fragment's grammar-mastery section from a BaseData reply. On code 1 it stores the data
 * on the fragment, picks icon, title and subtitle by conclusion, builds a pie of mastered-student
 * counts per group and shows the section; on any other code it toasts the reply message and shows
 * the empty view. The pie is wrapped in a PieChartView stored on the fragment, whose slice clicks
 * go to a GrammarPieItemClickListener that reaches the fragment through this consumer. The
 * companion object serves as the subscribe callback of the same request, and
 * fragment.initPieViewData is called only after pieChartEntity has been set.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.PieChartView

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 班级学生分组各个知识点掌握程度数据. The class handles the reply; its companion object is the
 * on-subscribe hook of the same request.
 */
class GrammarDiagnosisConsumer(internal val fragment: CognitiveDiagnosisFragment) :
    Consumer<BaseData<ClassGrammarDiagnosisInfor>> {

    /**
     * 语法诊断请求订阅时的处理类: nothing is done on subscribe, and the Disposable is not kept.
     */
    companion object : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
        }
    }

    override fun accept(classGrammarDiagnosisInforBaseData: BaseData<ClassGrammarDiagnosisInfor>) {
        if (classGrammarDiagnosisInforBaseData.code == 1) {
            fragment.classGrammarDiagnosisInfor = classGrammarDiagnosisInforBaseData.data
            // Conclusion 0 shows the empty icon and fixed texts; 1, 2 and 3 pick the c, b and a
            // icons; any other value leaves icon, title and subtitle as they were.
            if (fragment.classGrammarDiagnosisInfor!!.conclusion == 0) {
                //全白
                fragment.rootView!!.findViewById<ImageView>(R.id.IvGrammarMasterIcon)
                    .setImageResource(R.mipmap.aibk_icon_yfrz_empty)
                //标题
                fragment.rootView!!.findViewById<TextView>(R.id.TvTitleGrammarMaster).text =
                    Html.fromHtml(
                        fragment.resources.getString(
                            R.string.aibk_class_grammar_master_rate_empty,
                            "暂无诊断结果"
                        )
                    )
                //副标题
                fragment.rootView!!.findViewById<TextView>(R.id.TvSubHeadGrammar).text =
                    "班级学生语法学习量较少,请督促学生抓紧学习"
            } else {
                // Read only when conclusion is not 0: grammarMin feeds the level-1 subtitle,
                // grammarMax the level-2 and level-3 subtitles, and grammarMedium is not shown in
                // any branch.
                val grammarMax: Double = fragment.classGrammarDiagnosisInfor!!.grammarMix.toDouble()
                val grammarMedium: Double =
                    fragment.classGrammarDiagnosisInfor!!.grammarMedium.toDouble()
                val grammarMin: Double = fragment.classGrammarDiagnosisInfor!!.grammarMin.toDouble()
                // In each subtitle the ratio passes through formatDouble with 2, is multiplied by
                // 100 and is then formatted into the resource; levels 2 and 3 share title and
                // subtitle resources and differ only in icon.
                if (fragment.classGrammarDiagnosisInfor!!.conclusion == 1) {
                    //C等级
                    fragment.rootView!!.findViewById<ImageView>(R.id.IvGrammarMasterIcon)
                        .setImageResource(R.mipmap.aibk_icon_yfrz_c)
                    //标题
                    fragment.rootView!!.findViewById<TextView>(R.id.TvTitleGrammarMaster).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_grammar_master_rate_bad,
                                "较差"
                            )
                        )
                    //副标题
                    fragment.rootView!!.findViewById<TextView>(R.id.TvSubHeadGrammar).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_grammar_master_small,
                                ZenrerenMethod.killlingDouble(ZenrerenMethod.formatDouble(grammarMin, 2) * 100)
                            )
                        )
                } else if (fragment.classGrammarDiagnosisInfor!!.conclusion == 2) {
                    //B等级
                    fragment.rootView!!.findViewById<ImageView>(R.id.IvGrammarMasterIcon)
                        .setImageResource(R.mipmap.aibk_icon_yfrz_b)
                    //标题
                    fragment.rootView!!.findViewById<TextView>(R.id.TvTitleGrammarMaster).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_grammar_master_rate_good,
                                "较好"
                            )
                        )
                    //副标题
                    fragment.rootView!!.findViewById<TextView>(R.id.TvSubHeadGrammar).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_grammar_master_big,
                                ZenrerenMethod.killlingDouble(ZenrerenMethod.formatDouble(grammarMax, 2) * 100)
                            )
                        )
                } else if (fragment.classGrammarDiagnosisInfor!!.conclusion == 3) {
                    //A等级
                    fragment.rootView!!.findViewById<ImageView>(R.id.IvGrammarMasterIcon)
                        .setImageResource(R.mipmap.aibk_icon_yfrz_a)
                    //标题
                    fragment.rootView!!.findViewById<TextView>(R.id.TvTitleGrammarMaster).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_grammar_master_rate_good,
                                "较好"
                            )
                        )
                    //副标题
                    fragment.rootView!!.findViewById<TextView>(R.id.TvSubHeadGrammar).text =
                        Html.fromHtml(
                            fragment.resources.getString(
                                R.string.aibk_class_grammar_master_big,
                                ZenrerenMethod.killlingDouble(ZenrerenMethod.formatDouble(grammarMax, 2) * 100)
                            )
                        )
                }
            }

            //初始化饼图数据
            val colors = intArrayOf(
                Color.parseColor("#f9ad4f"),
                Color.parseColor("#22d7bb"),
                Color.parseColor("#00afff"),
                Color.parseColor("#ffffff"),
            )
            // colors keeps one fixed slot per group plus white, matching the three name arrays
            // given to PieChartView, while colors1 and entries1 grow together so each slice color
            // lines up with its entry.
            val colors1 = ArrayList<Int>()
            val entries1 = ArrayList<PieEntry>()
            // grammarMap is indexed 0, 1 and 2 directly, so it needs at least three elements; a
            // group with zero mastered students gets no slice, e.g. counts 5, 0, 7 give slices 5人
            // and 7人 with the first and third colors.
            val stuNum0: Int = fragment.classGrammarDiagnosisInfor!!.grammarMap[0].masterStuNum
            if (stuNum0 != 0) {
                colors[0] = Color.parseColor("#f9ad4f")
                colors1.add(Color.parseColor("#f9ad4f"))
                entries1.add(PieEntry(stuNum0.toFloat(), "${stuNum0}人"))
            }
            val stuNum1: Int = fragment.classGrammarDiagnosisInfor!!.grammarMap[1].masterStuNum
            if (stuNum1 != 0) {
                colors[1] = Color.parseColor("#22d7bb")
                colors1.add(Color.parseColor("#22d7bb"))
                entries1.add(PieEntry(stuNum1.toFloat(), "${stuNum1}人"))
            }
            val stuNum2: Int = fragment.classGrammarDiagnosisInfor!!.grammarMap[2].masterStuNum
            if (stuNum2 != 0) {
                colors[2] = Color.parseColor("#00afff")
                colors1.add(Color.parseColor("#00afff"))
                entries1.add(PieEntry(stuNum2.toFloat(), "${stuNum2}人"))
            }
            // A white 0.01 slice with an empty label is always appended last, so the chart
            // receives at least one entry even when all three counts are 0.
            colors[3] = Color.parseColor("#ffffff")
            colors1.add(Color.parseColor("#ffffff"))
            entries1.add(PieEntry(0.01f, ""))
            if (entries1.size != 0) {
                // Names and subset names of the first three groups are passed as two parallel
                // arrays in group order, whether or not each group got a slice.
                val leftTop1 = fragment.classGrammarDiagnosisInfor!!.grammarMap[0].masterName
                val leftTopStuNum1 = fragment.classGrammarDiagnosisInfor!!.grammarMap[0].subsetName
                val leftTop2 = fragment.classGrammarDiagnosisInfor!!.grammarMap[1].masterName
                val leftTopStuNum2 = fragment.classGrammarDiagnosisInfor!!.grammarMap[1].subsetName
                val leftTop3 = fragment.classGrammarDiagnosisInfor!!.grammarMap[2].masterName
                val leftTopStuNum3 = fragment.classGrammarDiagnosisInfor!!.grammarMap[2].subsetName
                fragment.pieChartEntity = PieChartView(
                    fragment.rootView!!.findViewById<PieChart>(R.id.PieChart),
                    entries1,
                    arrayOf(
                        leftTop1,
                        leftTop2,
                        leftTop3
                    ),
                    arrayOf(
                        leftTopStuNum1,
                        leftTopStuNum2,
                        leftTopStuNum3
                    ),
                    colors,
                    colors1,
                    8f,
                    PieDataSet.ValuePosition.OUTSIDE_SLICE
                )
                // The chart then gets a white hole, no legend, percentage values and the click
                // listener, which is given this consumer so it can reach the fragment.
                fragment.pieChartEntity!!.setHoleEnabled(Color.WHITE, 75f, Color.WHITE, 80f)
                fragment.pieChartEntity!!.setLegendEnabled(false)
                fragment.pieChartEntity!!.setPercentValues(true)
                fragment.pieChartEntity!!.setOnItemClickListener(GrammarPieItemClickListener(this))
            }

            // Called after pieChartEntity is set, so the fragment sees the new chart.
            fragment.initPieViewData()

            //显示布局
            fragment.view!!.findViewById<LinearLayout>(R.id.LlGrammarMasterView).visibility =
                View.VISIBLE
            fragment.view!!
                .findViewById<LinearLayout>(R.id.LlGrammarMasterEmptyView).visibility = View.GONE
        } else {
            // Any code other than 1 shows the server message and the empty view without clearing
            // fragment.classGrammarDiagnosisInfor or the chart, so data from an earlier successful
            // reply stays on the fragment.
            MyToast.showToast(classGrammarDiagnosisInforBaseData.message)
            fragment.view!!.findViewById<LinearLayout>(R.id.LlGrammarMasterView).visibility =
                View.GONE
            fragment.view!!
                .findViewById<LinearLayout>(R.id.LlGrammarMasterEmptyView).visibility = View.VISIBLE
        }
    }

}
