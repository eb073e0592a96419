/*
 * Handles a successful class cognitive diagnosis response by storing it on the fragment and
 * filling that fragment's views from it. Only a response with code 1 is used; any other code
 * leaves the views and the stored data as they were, and a null response throws. Values are read
 * back from the fragment's stored copy, so the assignment must come first. The step for the axis
 * labels is computed here, and the same rounded maximum is handed to the adapter, so labels and
 * bars share one scale; the adapter also gets a click listener bound to the same fragment.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Html
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassCognitiveDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.ui.adapter.AibkCognitiveDiagnosisAdapter
import com.zenreren.znbkxx.teacher.widget.BamImageView
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Subscription callback that needs the fragment's rootView to be set, since every view lookup
 * below force-unwraps it.
 */
class CognitiveDiagnosisLoadConsumer(val fragment: CognitiveDiagnosisFragment) : Consumer<BaseData<ClassCognitiveDiagnosisInfor>?> {
    @SuppressLint("SetTextI18n")
    override fun accept(t: BaseData<ClassCognitiveDiagnosisInfor>?) {
        // Only code 1 is handled; other codes do nothing and show no message.
        if (t!!.code == 1) {
            fragment.classCognitiveDiagnosisInfor = t.data
            val isHonorRollOpen = fragment.classCognitiveDiagnosisInfor!!.honorIsOpen
            val fullScore = fragment.classCognitiveDiagnosisInfor!!.fullIndex
            val averageScore = fragment.classCognitiveDiagnosisInfor!!.classIndex
            // zzl is the rate getCorrectRate gives for the class score against the full score, and
            // it drives both the medal and the progress bar.
            val zzl = ZenrerenMethod.getCorrectRate(averageScore, fullScore)
            // Percent for the progress bar, rounded half up: a rate of 0.756 becomes 75.6 and is
            // stored as 76.
            val zzl2 = BigDecimal(zzl * 100)
                .setScale(0, BigDecimal.ROUND_HALF_UP)
                .toInt()
            //光荣榜是否开放
            if (isHonorRollOpen) {
                // Image and clickability are set together, so a closed honor roll both looks off
                // and ignores taps.
                fragment.rootView!!.findViewById<BamImageView>(R.id.IvHonorRoll)
                    .setImageResource(R.mipmap.aibk_button_class_honor_roll_on)
                fragment.rootView!!.findViewById<BamImageView>(R.id.IvHonorRoll)
                    .setClickable(true)
            } else {
                fragment.rootView!!.findViewById<BamImageView>(R.id.IvHonorRoll)
                    .setImageResource(R.mipmap.aibk_button_class_honor_roll_off)
                fragment.rootView!!.findViewById<BamImageView>(R.id.IvHonorRoll)
                    .setClickable(false)
            }
            //认知诊断-认知正答率
            if (zzl >= 0.8) {
                // Medal bands are checked from the top: 0.8 and above gives a, 0.6 up to 0.8 gives
                // b, 0.4 up to 0.6 gives c, and anything lower gives d, so a rate of 0.65 shows
                // medal b.
                fragment.rootView!!.findViewById<ImageView>(R.id.IvIconRzzs)
                    .setImageResource(R.mipmap.aibk_icon_medals_a)
            } else if (zzl >= 0.6) {
                fragment.rootView!!.findViewById<ImageView>(R.id.IvIconRzzs)
                    .setImageResource(R.mipmap.aibk_icon_medals_b)
            } else if (zzl >= 0.4) {
                fragment.rootView!!.findViewById<ImageView>(R.id.IvIconRzzs)
                    .setImageResource(R.mipmap.aibk_icon_medals_c)
            } else {
                fragment.rootView!!.findViewById<ImageView>(R.id.IvIconRzzs)
                    .setImageResource(R.mipmap.aibk_icon_medals_d)
            }
            //本班测试的知识点班级平均得分 知识点满分
            fragment.rootView!!.findViewById<TextView>(R.id.TvAverageRzzs).setText(
                Html.fromHtml(
                    fragment.getResources().getString(
                        R.string.aibk_class_estimate_grade_average_score,
                        ZenrerenMethod.killlingDouble(averageScore)
                    )
                )
            )
            fragment.rootView!!.findViewById<TextView>(R.id.TvFullRzzs).setText(
                Html.fromHtml(
                    fragment.getResources().getString(
                        R.string.aibk_class_estimate_grade_full_score,
                        ZenrerenMethod.killlingDouble(fullScore)
                    )
                )
            )
            //设置正答率进度条
            fragment.rootView!!.findViewById<ProgressBar>(R.id.PbAverageRzzs).setProgress(zzl2)
            //环比变化
            val change = fragment.classCognitiveDiagnosisInfor!!.classScoreUp
            //设置认知变化结果（环比）
            var str = ""
            // The sign picks the wording: -1.5 is shown as a drop using its absolute value 1.5,
            // 0.0 as no change, and 2 as a rise of 2; a NaN value matches no branch and leaves the
            // text empty.
            if (change < 0.0) {
                str = "下降${ZenrerenMethod.killlingDouble(abs(change))}分"
            } else if (change == 0.0) {
                str = "无变化"
            } else if (change > 0.0) {
                str = "提升${ZenrerenMethod.killlingDouble(change)}分"
            }
            fragment.rootView!!.findViewById<TextView>(R.id.TvCognitionChange).text = str
            // The font is loaded from assets again for each of the three texts styled here.
            fragment.rootView!!.findViewById<TextView>(R.id.TvCognitionChange).typeface =
                Typeface.createFromAsset(
                    fragment.requireContext().getAssets(),
                    "fonts/cool_black.TTF"
                )
            //设置上升的学生个数，下降的学生个数，平均变化
            val upNum = fragment.classCognitiveDiagnosisInfor!!.improveNum
            val upScore = fragment.classCognitiveDiagnosisInfor!!.improveScore
            val downNum = fragment.classCognitiveDiagnosisInfor!!.fallNum
            val downScore = fragment.classCognitiveDiagnosisInfor!!.fallScore
            // Counts of students who rose and fell go through string resources and Html.fromHtml,
            // while the average rise and fall amounts are plain text drawn in the custom font.
            fragment.rootView!!.findViewById<TextView>(R.id.TvCognitionChangeUpNum).text =
                Html.fromHtml(
                    fragment.getResources().getString(
                        R.string.aibk_class_estimate_grade_up_num,
                        upNum
                    )
                )
            fragment.rootView!!.findViewById<TextView>(R.id.TvCognitionChangeUpScore).text =
                "平均提升" + ZenrerenMethod.killlingDouble(upScore) + "分"
            fragment.rootView!!.findViewById<TextView>(R.id.TvCognitionChangeUpScore).typeface =
                Typeface.createFromAsset(
                    fragment.requireContext().getAssets(),
                    "fonts/cool_black.TTF"
                )
            fragment.rootView!!.findViewById<TextView>(R.id.TvCognitionChangeDownNum).text =
                Html.fromHtml(
                    fragment.getResources().getString(
                        R.string.aibk_class_estimate_grade_down_num,
                        downNum
                    )
                )
            fragment.rootView!!.findViewById<TextView>(R.id.TvCognitionChangeDownScore).text =
                "平均降低" + ZenrerenMethod.killlingDouble(downScore) + "分"
            fragment.rootView!!.findViewById<TextView>(R.id.TvCognitionChangeDownScore).typeface =
                Typeface.createFromAsset(
                    fragment.requireContext().getAssets(),
                    "fonts/cool_black.TTF"
                )
            // Finds the largest distreNum in classIndexMap; because the search starts from 0, an
            // empty map or all-zero counts leave maxValue at 0.
            val size = fragment.classCognitiveDiagnosisInfor!!.classIndexMap.size
            var maxValue = 0
            for (i in 0 until size) {
                val dataA = fragment.classCognitiveDiagnosisInfor!!.classIndexMap[i]
                if (maxValue < dataA.distreNum) {
                    maxValue = dataA.distreNum
                }
            }
            //当最大人数没有到4时，设当前的4个等级的人数分别为1,2,3,4
            var newMax = maxValue
            // Any maximum up to 4, including 0, is shown on a scale of 4.
            if (newMax <= 4) {
                newMax = 4
            } else if (newMax > 4) {
                // Above 4 the scale moves to the next multiple of 4 strictly above the maximum: 5
                // gives 8, 8 gives 12 and 9 gives 12.
                newMax = newMax / 4 * 4 + 4
            }
            //分数等级
            val zslx = newMax / 4
            // Five evenly spaced axis labels from 0 to newMax; with newMax 12 the step is 3 and
            // the labels read 0, 3, 6, 9, 12.
            val zslx0 = zslx * 0
            val zslx1 = zslx * 1
            val zslx2 = zslx * 2
            val zslx3 = zslx * 3
            val zslx4 = zslx * 4
            fragment.rootView!!.findViewById<TextView>(R.id.TvDiagnosisScore0).text = "$zslx0"
            fragment.rootView!!.findViewById<TextView>(R.id.TvDiagnosisScore1).text = "$zslx1"
            fragment.rootView!!.findViewById<TextView>(R.id.TvDiagnosisScore2).text = "$zslx2"
            fragment.rootView!!.findViewById<TextView>(R.id.TvDiagnosisScore3).text = "$zslx3"
            fragment.rootView!!.findViewById<TextView>(R.id.TvDiagnosisScore4).text = "$zslx4"
            // The chart list scrolls horizontally, and a new layout manager and adapter are set on
            // every successful load.
            val manager = LinearLayoutManager(fragment.activity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvCognitiveDiagnosis)
                .layoutManager =
                manager
            // newMax is passed so the adapter's bars use the same scale as the labels above;
            // fragment.activity must be a ComponentActivity or the cast throws.
            val adapter =
                AibkCognitiveDiagnosisAdapter(
                    fragment.activity as ComponentActivity,
                    fragment.classCognitiveDiagnosisInfor!!,
                    newMax
                )
            // Item clicks go to CognitiveDiagnosisClickListener, bound to the same fragment.
            adapter.setClickListener(CognitiveDiagnosisClickListener(fragment))
            fragment.rootView!!.findViewById<RecyclerView>(R.id.RvCognitiveDiagnosis)
                .adapter =
                adapter
        }
    }
}
