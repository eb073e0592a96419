/*
 * Turns a BaseData reply carrying ClassEstimateGradeInfor into the fragment's estimated-grade
 * card, and does nothing when the reply code is not 1. The reply's data is stored on the fragment
 * first, and every later read goes back through that field, so the fragment's rootView must
 * already be inflated when the callback runs. When isOpen is true the card gets a medal icon, the
 * average and full scores, a progress bar, the score change and the up/down summaries. It then
 * sizes a five-label y axis and hands the distribution to a horizontal AibkEstimateGradeAdapter;
 * otherwise it switches to the empty state.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassEstimateGradeInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.adapter.AibkEstimateGradeAdapter

import io.reactivex.functions.Consumer

import java.math.BigDecimal

/**
 * 预估成绩的请求数据后的数据处理类
 */
internal class EstimateGradeConsumer(
    private val fragment: CognitiveDiagnosisFragment
) : Consumer<BaseData<ClassEstimateGradeInfor>> {

    /**
     * Runs as an RxJava Consumer; a code other than 1 leaves every view exactly as it was and
     * shows no message.
     */
    override fun accept(classEstimateGradeInforBaseData: BaseData<ClassEstimateGradeInfor>) {
        if (classEstimateGradeInforBaseData.code == 1) {

            // Stored on the fragment before any view is touched; a null data here fails at the
            // next !! below.
            fragment.classEstimateGradeInfor = classEstimateGradeInforBaseData.data

            // Both branches set the same three containers: the open branch shows progress and
            // chart and hides the empty title, the closed branch does the reverse.
            if (fragment.classEstimateGradeInfor!!.isOpen) {

                fragment.rootView!!.findViewById<LinearLayout>(R.id.LlYgcjProgressView)
                    .visibility = View.VISIBLE
                fragment.rootView!!.findViewById<TextView>(R.id.TvTitleEmptyYgcj).visibility =
                    View.GONE
                fragment.rootView!!.findViewById<LinearLayout>(R.id.LlYgcjChartView).visibility =
                    View.VISIBLE

                // Both scores are rounded half up to whole numbers before the rate is taken, so
                // rate, medal and bar all come from the rounded values, e.g. 78.5 over 100.0
                // becomes 79 over 100.
                val averageScore: Double = BigDecimal(
                    fragment.classEstimateGradeInfor!!.avgClassScore
                ).setScale(0, BigDecimal.ROUND_HALF_UP).toDouble()

                val fullScore: Double =
                    BigDecimal(fragment.classEstimateGradeInfor!!.fullScore).setScale(0, BigDecimal.ROUND_HALF_UP).toDouble()
                val rate: Double = ZenrerenMethod.getCorrectRate(averageScore, fullScore)

                // The rate becomes a whole percentage for the bar, e.g. 0.856 gives 85.6 and then
                // 86.
                val progressValue: Int = BigDecimal(rate * 100).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()

                // Thresholds are tested from the top and the first match wins: 0.85 fails 0.9,
                // passes 0.8 and picks medals_b, while anything under 0.6, or a NaN rate, falls to
                // medals_e.
                when {
                    rate >= 0.9 -> {
                        fragment.rootView!!.findViewById<ImageView>(R.id.IvIconYgcj).setImageResource(R.mipmap.aibk_icon_medals_a)
                    }
                    rate >= 0.8 -> {
                        fragment.rootView!!.findViewById<ImageView>(R.id.IvIconYgcj).setImageResource(R.mipmap.aibk_icon_medals_b)
                    }
                    rate >= 0.7 -> {
                        fragment.rootView!!.findViewById<ImageView>(R.id.IvIconYgcj).setImageResource(R.mipmap.aibk_icon_medals_c)
                    }
                    rate >= 0.6 -> {
                        fragment.rootView!!.findViewById<ImageView>(R.id.IvIconYgcj).setImageResource(R.mipmap.aibk_icon_medals_d)
                    }
                    else -> {
                        fragment.rootView!!.findViewById<ImageView>(R.id.IvIconYgcj).setImageResource(R.mipmap.aibk_icon_medals_e)
                    }
                }

                // The formatted string resources go through Html.fromHtml, so markup inside them
                // is rendered rather than shown as text.
                fragment.rootView!!.findViewById<TextView>(R.id.TvAverageGrade).text = Html.fromHtml(
                    fragment.resources.getString(
                        R.string.aibk_class_estimate_grade_average_score,
                        ZenrerenMethod.killlingDouble(averageScore)
                    )
                )

                fragment.rootView!!.findViewById<TextView>(R.id.TvFullGrade).text = Html.fromHtml(
                    fragment.resources.getString(
                        R.string.aibk_class_estimate_grade_full_score,
                        ZenrerenMethod.killlingDouble(fullScore)
                    )
                )

                fragment.rootView!!.findViewById<ProgressBar>(R.id.PbAverageGrade).progress = progressValue

                val changeTextStr: String
                val scoreChange = fragment.classEstimateGradeInfor!!.changeScore

                // A drop is shown as the absolute value, e.g. -3.5 gives 下降, the formatted 3.5 and
                // 分; the empty-string arm is reached only for NaN, since every other value is
                // below, equal to or above zero.
                changeTextStr = when {
                    scoreChange < 0 -> {
                        "下降" +
                                ZenrerenMethod.killlingDouble(Math.abs(scoreChange)) +
                                "分"
                    }
                    scoreChange == 0.0 -> {
                        "无变化"
                    }
                    scoreChange > 0 -> {
                        "提升" +
                                ZenrerenMethod.killlingDouble(scoreChange) +
                                "分"
                    }
                    else -> {
                        ""
                    }
                }

                with(fragment.rootView!!.findViewById<TextView>(R.id.TvAverageGradeChange)) {
                    text = changeTextStr
                    // The custom font is loaded from assets anew for each of the three styled
                    // labels in this method.
                    typeface = Typeface.createFromAsset(fragment.requireContext().assets, "fonts/cool_black.TTF")
                }

                val upTotalNum = fragment.classEstimateGradeInfor!!.upTotalNum
                val avgUpScore = fragment.classEstimateGradeInfor!!.avgUpScore
                // upTotalNum is passed as the format argument of the up-count resource and then
                // rendered through Html.fromHtml; the down count below is built the same way.
                fragment.rootView!!.findViewById<TextView>(R.id.TvAverageGradeChangeUpNum).text = Html.fromHtml(
                    fragment.resources.getString(R.string.aibk_class_estimate_grade_up_num, upTotalNum)
                )

                with(fragment.rootView!!.findViewById<TextView>(R.id.TvAverageGradeChangeUpScore)) {
                    text = "平均提升${ZenrerenMethod.killlingDouble(avgUpScore)}分"
                    typeface = Typeface.createFromAsset(fragment.requireContext().assets, "fonts/cool_black.TTF")
                }

                val downTotalNum = fragment.classEstimateGradeInfor!!.downTotalNum
                val avgDownScore = fragment.classEstimateGradeInfor!!.avgDownScore

                fragment.rootView!!.findViewById<TextView>(R.id.TvAverageGradeChangeDownNum).text =
                    Html.fromHtml(
                        fragment.resources.getString(
                            R.string.aibk_class_estimate_grade_down_num,
                            downTotalNum
                        )
                    )
                with(fragment.rootView!!.findViewById<TextView>(R.id.TvAverageGradeChangeDownScore)) {
                    text = "平均降低${ZenrerenMethod.killlingDouble(avgDownScore)}分"
                    typeface = Typeface.createFromAsset(fragment.requireContext().assets, "fonts/cool_black.TTF")
                }

                // Starts at 0, so an empty scoreIndexMap yields 0 and the smallest axis of 4.
                var maxDistreNum = 0

                for (i in 0 until fragment.classEstimateGradeInfor!!.scoreIndexMap.size) {
                    if (maxDistreNum < fragment.classEstimateGradeInfor!!.scoreIndexMap[i].distreNum) {
                        maxDistreNum = fragment.classEstimateGradeInfor!!.scoreIndexMap[i].distreNum
                    }
                }
                val maxY: Int

                // 纵轴上限取大于最大人数的4的倍数，至少为4
                if (maxDistreNum <= 4) {
                    maxY = 4
                } else {
                    // Integer division rounds down to a multiple of 4 and one more step of 4 is
                    // added: 9 gives 8 + 4 = 12, and 8 also gives 12.
                    maxY = maxDistreNum / 4 * 4 + 4
                }

                // A quarter of maxY is the label step; maxY 12 gives axisY 3 and labels 0, 3, 6, 9
                // and 12, exact because maxY is always a multiple of 4.
                val axisY: Int = maxY / 4

                fragment.rootView!!.findViewById<TextView>(R.id.TvGradeScore0).text = (axisY * 0).toString()
                fragment.rootView!!.findViewById<TextView>(R.id.TvGradeScore1).text = (axisY * 1).toString()
                fragment.rootView!!.findViewById<TextView>(R.id.TvGradeScore2).text = (axisY * 2).toString()
                fragment.rootView!!.findViewById<TextView>(R.id.TvGradeScore3).text = (axisY * 3).toString()
                fragment.rootView!!.findViewById<TextView>(R.id.TvGradeScore4).text = (axisY * 4).toString()

                val linearLayoutManager = LinearLayoutManager(fragment.activity)
                // Horizontal orientation lays the distribution items out side by side in a row.
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                fragment.rootView!!.findViewById<RecyclerView>(R.id.RvEstimateGrade).layoutManager = linearLayoutManager

                // The adapter receives the same maxY the axis labels were built from, together
                // with the whole info object.
                val rvEstimateGradeAdapter = AibkEstimateGradeAdapter(
                    fragment.activity,
                    fragment.classEstimateGradeInfor!!,
                    maxY
                )
                // Item clicks go to an EstimateGradeClickListener that holds the fragment.
                rvEstimateGradeAdapter.setClickListener(EstimateGradeClickListener(fragment))
                fragment.rootView!!.findViewById<RecyclerView>(R.id.RvEstimateGrade).adapter = rvEstimateGradeAdapter

            } else {
                // Closed state: the icon is replaced with the empty picture, and the progress and
                // chart containers are hidden in favour of the empty title.
                fragment.rootView!!.findViewById<ImageView>(R.id.IvIconYgcj).setImageResource(R.mipmap.aibk_icon_class_empty_ygcj)
                fragment.rootView!!.findViewById<LinearLayout>(R.id.LlYgcjProgressView).visibility = View.GONE
                fragment.rootView!!.findViewById<TextView>(R.id.TvTitleEmptyYgcj).visibility = View.VISIBLE
                fragment.rootView!!.findViewById<LinearLayout>(R.id.LlYgcjChartView).visibility = View.GONE
            }
        }
    }
}
