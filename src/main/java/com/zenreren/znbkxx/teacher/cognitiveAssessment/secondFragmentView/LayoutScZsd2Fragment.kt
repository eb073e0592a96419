/*
 * Shows the overview row of the time/speed analysis: three figures (class average, grade average
 * and grade excellent) plus three captions that embed rzName. The rzName match against two string
 * resources chooses the data source. Study time figures are rounded with roundFloat to one place
 * and get an "h" suffix, while speeds go through roundInt with 0 and get no unit. The three
 * figures are drawn in a condensed font loaded from the app assets.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.graphics.Typeface
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyTimeSpeedInfor

/**
 * Describe: 时长速度分析 整体情况
 *
 * rzName==tv_sc_zsd_array_1 取 studyTimeOverView
 * rzName==tv_sc_zsd_array_2 取 zsdSpeedOverView
 **/
class LayoutScZsd2Fragment(
    rzName: String,
    classStudyTimeSpeedInfor: ClassStudyTimeSpeedInfor?
) : KBaseFragment() {
    val rzName = rzName
    val classStudyTimeSpeedInfor = classStudyTimeSpeedInfor
    var rootView: View? = null

    override fun initView(view: View?) {
        rootView = view
        val tvTitle = rootView!!.findViewById<AppCompatTextView>(R.id.TvTitle)
        tvTitle.text = requireActivity().getString(R.string.tv_sc_zsd_title_b, rzName)
        showOverview()
    }

    private fun showOverview() {

        // Each of these is assigned in only one branch and read only within that branch, which
        // Kotlin accepts for a val.
        val classAvgStudyTime: Float
        val gradeAvgStudyTime: Float
        val gradeExcellentStudyTime: Float

        val classAvgSpeed: Float
        val gradeAvgSpeed: Float
        val gradeExcellentSpeed: Float

        // These stay empty when rzName matches neither resource, so the three figure views show
        // blank text, but the captions are still set.
        var classAvg: String = ""
        var gradeAvg: String = ""
        var gradeExcellent: String = ""
        if (rzName == requireActivity().getString(R.string.tv_sc_zsd_array_1)) {
            // The !! throws if the fragment was built with null data.
            classAvgStudyTime = classStudyTimeSpeedInfor!!.studyTimeOverView.classAvgStudyTime
            gradeAvgStudyTime = classStudyTimeSpeedInfor!!.studyTimeOverView.gradeAvgStudyTime
            gradeExcellentStudyTime =
                classStudyTimeSpeedInfor!!.studyTimeOverView.gradeExcellentStudyTime

            // The rounded value is turned into text and followed by "h", for example "2.5h".
            classAvg = "${ZenrerenMethod.roundFloat(classAvgStudyTime, 1)}h"
            gradeAvg = "${ZenrerenMethod.roundFloat(gradeAvgStudyTime, 1)}h"
            gradeExcellent = "${ZenrerenMethod.roundFloat(gradeExcellentStudyTime, 1)}h"

        } else if (rzName == requireActivity().getString(R.string.tv_sc_zsd_array_2)) {
            classAvgSpeed = classStudyTimeSpeedInfor!!.zsdSpeedOverView.classAvgSpeed
            gradeAvgSpeed = classStudyTimeSpeedInfor!!.zsdSpeedOverView.gradeAvgSpeed
            gradeExcellentSpeed =
                classStudyTimeSpeedInfor!!.zsdSpeedOverView.gradeExcellentSpeed

            classAvg = "${ZenrerenMethod.roundInt(classAvgSpeed, 0)}"
            gradeAvg = "${ZenrerenMethod.roundInt(gradeAvgSpeed, 0)}"
            gradeExcellent = "${ZenrerenMethod.roundInt(gradeExcellentSpeed, 0)}"
        }

        val TvA1 = rootView!!.findViewById<AppCompatTextView>(R.id.TvA1)
        showTypefaceText(TvA1, classAvg)
        val TvA2 = rootView!!.findViewById<AppCompatTextView>(R.id.TvA2)
        showTypefaceText(TvA2, gradeAvg)
        val TvA3 = rootView!!.findViewById<AppCompatTextView>(R.id.TvA3)
        showTypefaceText(TvA3, gradeExcellent)
        val TvB1 = rootView!!.findViewById<AppCompatTextView>(R.id.TvB1)
        // The captions are set whichever branch ran, with rzName formatted into each string
        // resource.
        TvB1.text = requireActivity().getString(R.string.tv_sc_zsd_title_b1, rzName)
        val TvB2 = rootView!!.findViewById<AppCompatTextView>(R.id.TvB2)
        TvB2.text = requireActivity().getString(R.string.tv_sc_zsd_title_b2, rzName)
        val TvB3 = rootView!!.findViewById<AppCompatTextView>(R.id.TvB3)
        TvB3.text = requireActivity().getString(R.string.tv_sc_zsd_title_b3, rzName)
    }

    private fun showTypefaceText(tv: AppCompatTextView, str: String) {
        // The font is loaded again on every call, three times per showOverview. createFromAsset
        // throws if the asset file is missing, so the file name must match the asset exactly,
        // including its spaces.
        val mType = Typeface.createFromAsset(
            requireActivity().assets, "fonts/DIN Condensed Bold.ttf"
        )
        tv.typeface = mType
        tv.text = str
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_sczsd_2
    }
}
