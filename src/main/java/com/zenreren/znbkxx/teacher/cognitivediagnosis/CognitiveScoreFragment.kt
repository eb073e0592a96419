/*
 * Shows one student's cognitive score card from a CognitiveIndexInfo passed in the fragment
 * arguments: the rounded total score in a bundled DIN font, the full score, a grade badge, class
 * and grade ranks with enlarged numbers, and five signed change figures. The data is read lazily
 * on first use inside initView, so the arguments must be set before the view is built. Each change
 * figure goes through the same three-way sign test, which picks both the text colour and the
 * arrow.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.CognitiveIndexInfo
import java.math.RoundingMode

class CognitiveScoreFragment : BaseFragment() {

    /**
     * Reads the parcelable stored under "cognitiveIndexInfo" on first access and caches it;
     * missing arguments or a missing key make the !! throw a NullPointerException, so the fragment
     * must always be created with that argument.
     */
    val data by lazy {
        requireArguments().getParcelable<CognitiveIndexInfo>("cognitiveIndexInfo")!!
    }

    override fun createLayout(): Int {
        return R.layout.fmt_cognitive_score
    }

    /**
     * Fills every widget from data in one pass. personIndex is rounded half-up to a whole number,
     * then stripTrailingZeros and toPlainString print it without a decimal point or exponent: 85.5
     * becomes "86", and 90 prints as "90" rather than "9E+1". A grade name other than A to E
     * leaves the badge image as the layout set it.
     */
    override fun initView(view: View?) {
        // 认知总分
        requireView().findViewById<TextView>(R.id.tv_cognitive_score).text =
            data.personIndex.setScale(0,RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        // 认知分数字体 DIN Condensed Bold
        requireView().findViewById<TextView>(R.id.tv_cognitive_score).typeface =
            Typeface.createFromAsset(
                requireActivity().assets,
                "fonts/DIN Condensed Bold.ttf"
            )

        // fullIndex is printed through its own string form with no rounding, unlike the total
        // score above.
        requireView().findViewById<TextView>(R.id.tv_full_score).text =
            "总分：" + data.fullIndex + "分"

        // 认知等级
        when (data.cognitiveGradeName) {
            "A" -> requireView().findViewById<ImageView>(R.id.iv_grade).setImageResource(R.mipmap.aibk_icon_ca_level_a)
            "B" -> requireView().findViewById<ImageView>(R.id.iv_grade).setImageResource(R.mipmap.aibk_icon_ca_level_b)
            "C" -> requireView().findViewById<ImageView>(R.id.iv_grade).setImageResource(R.mipmap.aibk_icon_ca_level_c)
            "D" -> requireView().findViewById<ImageView>(R.id.iv_grade).setImageResource(R.mipmap.aibk_icon_ca_level_d)
            "E" -> requireView().findViewById<ImageView>(R.id.iv_grade).setImageResource(R.mipmap.aibk_icon_ca_level_e)
        }

        // 排名
        val rank = SpannableStringBuilder("班级排名${data.classRank},年级排名${data.gradeRank}")
        // Span bounds count UTF-16 chars, and the prefix 班级排名 is 4 chars long. For classRank 12
        // and gradeRank 105 the text is "班级排名12,年级排名105", so this 14dp span covers indices 4 to 6.
        rank.setSpan(
            AbsoluteSizeSpan(14,true),
            4,
            4 + data.classRank.toString().length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The grade rank starts after the class rank and the 5 chars of ",年级排名", hence the offset
        // 9 plus the class rank's digit count. With the example above this span covers 11 to 14,
        // which ends exactly at the text length.
        rank.setSpan(
            AbsoluteSizeSpan(14,true),
            9 + data.classRank.toString().length,
            9 + data.classRank.toString().length + data.gradeRank.toString().length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tv_rank).text = rank

        // The sign test uses the unrounded value, but the text uses the half-up rounded one, so
        // -0.3 takes the red branch and reads "↓0分". A value of -2.5 rounds away from zero to -3,
        // and abs prints "↓3分". Exactly zero is grey with an up arrow, and a positive value is
        // green.
        if (data.indexChange.toFloat() < 0) {
            requireView().findViewById<TextView>(R.id.tv_last_week)
                .setTextColor(Color.parseColor("#ee4a4a"))
            requireView().findViewById<TextView>(R.id.tv_last_week).text =
                "↓" + data.indexChange.setScale(0,RoundingMode.HALF_UP).abs() + "分"
        } else if(data.indexChange.toFloat() == 0f) {
            requireView().findViewById<TextView>(R.id.tv_last_week)
                .setTextColor(Color.parseColor("#666666"))
            requireView().findViewById<TextView>(R.id.tv_last_week).text =
                "↑0分"
        }else{
            requireView().findViewById<TextView>(R.id.tv_last_week)
                .setTextColor(Color.parseColor("#00aa00"))
            requireView().findViewById<TextView>(R.id.tv_last_week).text =
                "↑" + data.indexChange.setScale(0,RoundingMode.HALF_UP) + "分"
        }
        // Same three-way rule, applied to trastClassAvgIndex in tv_class_avg.
        if (data.trastClassAvgIndex.toFloat() < 0) {
            requireView().findViewById<TextView>(R.id.tv_class_avg)
                .setTextColor(Color.parseColor("#ee4a4a"))
            requireView().findViewById<TextView>(R.id.tv_class_avg).text =
                "↓" + data.trastClassAvgIndex.setScale(0,RoundingMode.HALF_UP).abs() + "分"
        } else if(data.trastClassAvgIndex.toFloat() == 0f) {
            requireView().findViewById<TextView>(R.id.tv_class_avg)
                .setTextColor(Color.parseColor("#666666"))
            requireView().findViewById<TextView>(R.id.tv_class_avg).text =
                "↑0分"
        }else{
            requireView().findViewById<TextView>(R.id.tv_class_avg)
                .setTextColor(Color.parseColor("#00aa00"))
            requireView().findViewById<TextView>(R.id.tv_class_avg).text =
                "↑" + data.trastClassAvgIndex.setScale(0,RoundingMode.HALF_UP) + "分"
        }
        // Same rule for trastClassMaxIndex in tv_class_high.
        if (data.trastClassMaxIndex.toFloat() < 0) {
            requireView().findViewById<TextView>(R.id.tv_class_high)
                .setTextColor(Color.parseColor("#ee4a4a"))
            requireView().findViewById<TextView>(R.id.tv_class_high).text =
                "↓" + data.trastClassMaxIndex.setScale(0,RoundingMode.HALF_UP).abs() + "分"
        } else if(data.trastClassMaxIndex.toFloat() == 0f) {
            requireView().findViewById<TextView>(R.id.tv_class_high)
                .setTextColor(Color.parseColor("#666666"))
            requireView().findViewById<TextView>(R.id.tv_class_high).text =
                "↑0分"
        }else{
            requireView().findViewById<TextView>(R.id.tv_class_high)
                .setTextColor(Color.parseColor("#00aa00"))
            requireView().findViewById<TextView>(R.id.tv_class_high).text =
                "↑" + data.trastClassMaxIndex.setScale(0,RoundingMode.HALF_UP) + "分"
        }

        // Same rule for trastGradeAvgIndex in tv_grade_avg.
        if (data.trastGradeAvgIndex.toFloat() < 0) {
            requireView().findViewById<TextView>(R.id.tv_grade_avg)
                .setTextColor(Color.parseColor("#ee4a4a"))
            requireView().findViewById<TextView>(R.id.tv_grade_avg).text =
                "↓" + data.trastGradeAvgIndex.setScale(0,RoundingMode.HALF_UP).abs() + "分"
        } else if(data.trastGradeAvgIndex.toFloat() == 0f) {
            requireView().findViewById<TextView>(R.id.tv_grade_avg)
                .setTextColor(Color.parseColor("#666666"))
            requireView().findViewById<TextView>(R.id.tv_grade_avg).text =
                "↑0分"
        } else{
            requireView().findViewById<TextView>(R.id.tv_grade_avg)
                .setTextColor(Color.parseColor("#00aa00"))
            requireView().findViewById<TextView>(R.id.tv_grade_avg).text =
                "↑" + data.trastGradeAvgIndex.setScale(0,RoundingMode.HALF_UP) + "分"
        }
        // Same rule for trastGradeMaxIndex in tv_grade_high, the last of the five change figures.
        if (data.trastGradeMaxIndex.toFloat() < 0) {
            requireView().findViewById<TextView>(R.id.tv_grade_high)
                .setTextColor(Color.parseColor("#ee4a4a"))
            requireView().findViewById<TextView>(R.id.tv_grade_high).text =
                "↓" + data.trastGradeMaxIndex.setScale(0,RoundingMode.HALF_UP).abs() + "分"
        } else if(data.trastGradeMaxIndex.toFloat() == 0f){
            requireView().findViewById<TextView>(R.id.tv_grade_high)
                .setTextColor(Color.parseColor("#666666"))
            requireView().findViewById<TextView>(R.id.tv_grade_high).text =
                "↑0分"
        }else{
            requireView().findViewById<TextView>(R.id.tv_grade_high)
                .setTextColor(Color.parseColor("#00aa00"))
            requireView().findViewById<TextView>(R.id.tv_grade_high).text =
                "↑" + data.trastGradeMaxIndex.setScale(0,RoundingMode.HALF_UP) + "分"
        }

    }
}
