/*
 * Shows a student's predicted exam score, read from the fragment arguments, and how it compares
 * with last week, the class average and high, and the grade average and high. createLayout
 * supplies the layout id and initView fills every view; initView is the first reader of the lazy
 * data property, so a missing argument surfaces there. Each comparison is split into below-zero,
 * zero and above-zero cases, which pick the arrow, the text color and whether the magnitude is
 * printed.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.PredictedScoreInfo
import kotlinx.android.synthetic.main.fmt_predict_score.*
import java.math.RoundingMode
import kotlin.math.absoluteValue

/**
 * Description: 预测成绩分析
 */
class PredictedScoreFragment : BaseFragment() {

    override fun createLayout(): Int {
        return R.layout.fmt_predict_score
    }

    /**
     * 预测分数data对象
     * */
    val data by lazy {
        // requireArguments() throws when the fragment has no arguments, and !! throws when the
        // "predictedScoreInfo" entry is absent, so whoever creates the fragment must put that
        // parcelable; being lazy, the lookup runs once on first access and is cached.
        requireArguments().getParcelable<PredictedScoreInfo>("predictedScoreInfo")!!
    }

    override fun initView(saveInstanceState: View) {
        tv_predict_score.text = data.personScore.toString()
        // The font is loaded from assets on every call; createFromAsset throws if the file is not
        // present under assets/fonts.
        tv_predict_score.typeface =
            Typeface.createFromAsset(requireActivity().assets, "fonts/DIN Condensed Bold.ttf")
        tv_full_score.text = "总分：${data.fullScore}分"
        // Only study level "B" gets the 中考 title; every other value, null included, gets the 高考
        // title.
        tv_title.text = if (CurrentUser.getStudyLevel() == "B")
            "中考预估成绩" else "高考预估成绩"

        // 与上周对比
        if (data.scoreChange.toFloat() < 0) {
            // scoreChange is rounded half-up to whole points only for display, while the sign is
            // tested on the unrounded value: -2.5 shows ↓3分, 1.4 shows ↑1分, and 0.3 takes the
            // positive branch yet shows ↑0分.
            tv_last_week.setTextColor(Color.parseColor("#ee4a4a"))
            tv_last_week.text =
                "↓"+data.scoreChange.setScale(0, RoundingMode.HALF_UP).abs()+"分"
        } else if (data.scoreChange.toFloat() == 0f) {
            tv_last_week.setTextColor(Color.parseColor("#666666"))
            tv_last_week.text = "↑0分"
        } else {
            tv_last_week.setTextColor(Color.parseColor("#00aa00"))
            tv_last_week.text =
                "↑"+data.scoreChange.setScale(0, RoundingMode.HALF_UP) + "分"
        }
        /**
         * 班级平均提分对比
         * */
        if (data.trastClassAvgScore < 0) {
            tv_class_avg.setTextColor(Color.parseColor("#ee4a4a"))
            // These four comparisons are whole numbers; the arrow carries the sign, so only the
            // magnitude is printed, e.g. -4 shows ↓4分.
            tv_class_avg.text = "↓${data.trastClassAvgScore.absoluteValue}分"

        } else if (data.trastClassAvgScore == 0) {
            tv_class_avg.setTextColor(Color.parseColor("#666666"))
            // Zero gets the same upward arrow as a gain, told apart only by its neutral color.
            tv_class_avg.text = "↑0分"
        } else {
            tv_class_avg.setTextColor(Color.parseColor("#00aa00"))
            tv_class_avg.text = "↑${data.trastClassAvgScore}分"
        }
        /**
         * 班级高分
         * */
        if (data.trastClassMaxScore < 0) {
            tv_class_high.setTextColor(Color.parseColor("#ee4a4a"))
            tv_class_high.text = "↓${data.trastClassMaxScore.absoluteValue}分"

        } else if (data.trastClassMaxScore == 0) {
            tv_class_high.setTextColor(Color.parseColor("#666666"))
            tv_class_high.text = "↑0分"
        } else {
            tv_class_high.setTextColor(Color.parseColor("#00aa00"))
            tv_class_high.text = "↑${data.trastClassMaxScore}分"
        }
        // 年级平均
        if (data.trastGradeAvgScore < 0) {
            tv_grade_avg.setTextColor(Color.parseColor("#ee4a4a"))
            tv_grade_avg.text = "↓${data.trastGradeAvgScore.absoluteValue}分"

        } else if (data.trastGradeAvgScore == 0) {
            tv_grade_avg.setTextColor(Color.parseColor("#666666"))
            tv_grade_avg.text = "↑0分"
        } else {
            tv_grade_avg.setTextColor(Color.parseColor("#00aa00"))
            tv_grade_avg.text = "↑${data.trastGradeAvgScore}分"
        }
        // 年级高分
        if (data.trastGradeMaxScore < 0) {
            tv_grade_high.setTextColor(Color.parseColor("#ee4a4a"))
            tv_grade_high.text = "↓${data.trastGradeMaxScore.absoluteValue}分"

        } else if (data.trastGradeMaxScore == 0) {
            tv_grade_high.setTextColor(Color.parseColor("#666666"))
            tv_grade_high.text = "↑0分"
        } else {
            tv_grade_high.setTextColor(Color.parseColor("#00aa00"))
            tv_grade_high.text = "↑${data.trastGradeMaxScore}分"
        }

    }
}
