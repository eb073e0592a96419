/*
 * Shows a class's average score rate and the names of its highest- and lowest-rate types in a
 * fragment. initView receives the inflated layout, reads the exercise data held from the
 * constructor and looks up the views. It then hands them to three helpers: one counts the
 * percentage up in a custom font, one animates a progress bar and builds a scale beside it, and
 * one wraps long type names. Every access to the data uses !!, so it must be non-null by the time
 * initView runs.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassExerciseTraitInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomLineLayoutWithScale

class LayoutZttd1Fragment(classExerciseTraitInfor: ClassExerciseTraitInfor?) : KBaseFragment() {

     var rootView: View? = null
     val classExerciseTraitInfor = classExerciseTraitInfor
     override fun createLayout(): Int {
          return R.layout.aibk_fragment_layout_zttd_1
     }

     override fun initView(inflate: View) {
          rootView = inflate
          val typeInfoAvgScore =
               classExerciseTraitInfor!!.typeInfoAvgScore
          val maxRateGenreName =
               classExerciseTraitInfor!!.maxRateGenreName.size
          val minRateGenreName =
               classExerciseTraitInfor!!.minRateGenreName.size
          // This placeholder stays when a name list is empty; otherwise only the first entry of
          // each list is shown.
          var optimalTypeName = "无"
          var notOptimalTypeName = "无"
          if (maxRateGenreName > 0) {
               optimalTypeName = classExerciseTraitInfor!!.maxRateGenreName[0]
          }
          if (minRateGenreName > 0) {
               notOptimalTypeName = classExerciseTraitInfor!!.minRateGenreName[0]
          }
          val mTvClassAvgScoreRate =
               rootView!!.findViewById<AppCompatTextView>(
                    R.id.TvClassAvgScoreRate
               )
          val mTvUnit =
               rootView!!.findViewById<AppCompatTextView>(R.id.TvUnit)
          mTvUnit.typeface = Typeface.createFromAsset(
               requireActivity().assets,
               "fonts/DIN Condensed Bold.ttf"
          )
          val mPb =
               rootView!!.findViewById<ProgressBar>(R.id.Pb)
          val mRlScale =
               rootView!!.findViewById<RelativeLayout>(R.id.RlScale)
          val mTvTypeName1 =
               rootView!!.findViewById<AppCompatTextView>(
                    R.id.TvTypeName1
               )
          val mTvTypeName2 =
               rootView!!.findViewById<AppCompatTextView>(
                    R.id.TvTypeName2
               )
          // The score is multiplied by 100 before rounding, so 0.87 becomes 87.0 and then the Int
          // 87. The same value drives the progress bar, so the number and the bar agree.
          showTypefaceText(mTvClassAvgScoreRate, ZenrerenMethod.roundInt(typeInfoAvgScore * 100, 0))
          // The scale runs from 0 to 100 in grey (#999999), with 5 as the count argument and "%"
          // as the unit label.
          showProgressView(
               mPb,
               mRlScale,
               ZenrerenMethod.roundInt(typeInfoAvgScore * 100, 0),
               "#999999",
               0,
               100,
               5,
               "%"
          )
          showTypeName(mTvTypeName1, optimalTypeName)
          showTypeName(mTvTypeName2, notOptimalTypeName)
     }

     private fun showProgressView(
          pb: ProgressBar,
          rlScale: RelativeLayout,
          progress: Int,
          colorString: String,
          startValue: Int,
          endValue: Int,
          scaleCount: Int,
          unit: String
     ) {
          // Animates the bar's progress property from 0 to the target over 1000 ms, starting at
          // once.
          val progressAnimator =
               ObjectAnimator.ofInt(pb, "progress", 0, progress)
          progressAnimator.duration = 1000
          progressAnimator.startDelay = 0
          progressAnimator.start()
          // The new object is not kept; only the constructor call with rlScale and the range,
          // colour, count and unit is made here.
          CustomLineLayoutWithScale(
               requireContext(),
               rlScale,
               colorString,
               startValue,
               endValue,
               scaleCount,
               unit
          )
     }

     private fun showTypefaceText(tv: AppCompatTextView, number: Int) {
          tv.typeface = Typeface.createFromAsset(
               requireActivity().assets,
               "fonts/DIN Condensed Bold.ttf"
          )
          // Each animation frame writes the current integer into the text, so the label counts
          // from 0 up to number over one second.
          val animator = ValueAnimator.ofInt(0, number)
          animator.duration = 1000
          animator.addUpdateListener {
               tv.text = animator.animatedValue.toString()
          }
          animator.start()
     }

     private fun showTypeName(tv: AppCompatTextView, typeName: String) {
          // For "ABCDEF", a newline is inserted at index 4, giving "ABCD\nEF"; names of four
          // characters or fewer are shown unchanged.
          var typeName = typeName
          // Break long type names after the fourth character
          if (typeName.length > 4) {
               val sb = StringBuilder(typeName)
               sb.insert(4, "\n")
               typeName = sb.toString()
          }
          tv.text = typeName
     }
}
