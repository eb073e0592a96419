/*
 * Fills a fragment layout with either a vocabulary or a grammar mastery summary for one class,
 * chosen by rzId, from the ClassVocabularyGrammarInfor passed to the constructor. initView does
 * all the work: it stores the root view, sets title texts and the mastery icon, and calls
 * showTypefaceText for count-up numbers and showProgressView for animated bars with scales. Only
 * rzId 0 shows the LlView1 block with vocabulary counts, while both cases show the score-rate bar
 * in Pb2.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyGrammarInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomLineLayoutWithScale

/**
 * rzId must be 0 or 1 because it indexes arrayModel; 0 selects the vocabulary fields and 1 selects
 * the grammar score rate.
 */
class LayoutChyf1Fragment(val classVocabularyGrammarInfor: ClassVocabularyGrammarInfor,
                          val rzId:Int) : KBaseFragment() {
    private val arrayModel = arrayOf("词汇","语法")
    /**
     * Mastery icons are indexed by conclusion, so conclusion must be 0 to 3 or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private val arrayMastery1 = arrayOf(R.mipmap.aibk_icon_mastery_0,R.mipmap.aibk_icon_mastery_1,R.mipmap.aibk_icon_mastery_2,R.mipmap.aibk_icon_mastery_3)
    private var rootView: View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_chyf_1
    }
    override fun initView(v: View) {
        // Must be stored first, since every lookup below goes through rootView!!.
        rootView = v
        val courseClassName = classVocabularyGrammarInfor.courseClassName
        // Set by whichever branch runs, then drives both TvChyfTitle7 and the Pb2 bar.
        var scoreRate = 0.00
        if (rzId == 0) {
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlView1).visibility = View.VISIBLE
            // The percentage below is 0 when vocabularyTotalCount is zero; otherwise it divides by
            // it in Int arithmetic, which truncates (37 of 120 gives 30).
            val vocabularyTotalCount = classVocabularyGrammarInfor.vocabularyTotalCount
            val masteredCount = classVocabularyGrammarInfor.masteredCount
            rootView!!.findViewById<AppCompatTextView>(R.id.TvChyfTitle3).text = requireActivity().resources.getString(R.string.tv_chyf_title_b2,vocabularyTotalCount.toString())
            // mastered vocabulary as a percentage of the total
            val vestTpye = if (vocabularyTotalCount == 0) 0 else masteredCount*100/vocabularyTotalCount
            showTypefaceText(rootView!!.findViewById(R.id.TvChyfTitle4),masteredCount)
            // Pb1 animates to the percentage, while its scale is given 0 to vocabularyTotalCount
            // with scaleCount 5 and no unit.
            showProgressView(rootView!!.findViewById(R.id.Pb1),rootView!!.findViewById(R.id.RlScale1),vestTpye,"#999999",0,vocabularyTotalCount,5,"")
            scoreRate = classVocabularyGrammarInfor.vocabularyScoreRate
        } else {
            // For grammar the vocabulary block is hidden and only the grammar score rate is used.
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlView1).visibility = View.GONE
            scoreRate = classVocabularyGrammarInfor.grammarScoreRate
        }
        val tvChyfTitle1 = requireActivity().getString(R.string.tv_chyf_title_a,arrayModel[rzId])
        val tvChyfTitle6 = requireActivity().getString(R.string.tv_chyf_title_c,arrayModel[rzId])

        val tvMasteryResult = classVocabularyGrammarInfor.conclusion
        if (rzId == 0){
            rootView!!.findViewById<AppCompatImageView>(R.id.IvMasteryIcon).setImageResource(arrayMastery1[tvMasteryResult])
        }else if (rzId == 1){
            rootView!!.findViewById<AppCompatImageView>(R.id.IvMasteryIcon).setImageResource(arrayMastery1[tvMasteryResult])
        }

        rootView!!.findViewById<AppCompatTextView>(R.id.TvChyfTitle1).text = tvChyfTitle1
        rootView!!.findViewById<AppCompatTextView>(R.id.TvChyfTitle6).text = tvChyfTitle6
        // A rate of 0.85 becomes 85.0 before roundInt, and the text counts up from 0 to the
        // result.
        showTypefaceText(rootView!!.findViewById(R.id.TvChyfTitle7),ZenrerenMethod.roundInt(scoreRate.toFloat()*100,0))
        // This view gets the font here but no text from this code.
        rootView!!.findViewById<AppCompatTextView>(R.id.TvChyfTitle8).typeface =
            Typeface.createFromAsset(
                requireActivity().assets,
                "fonts/DIN Condensed Bold.ttf"
            )
        // Same percentage as TvChyfTitle7, shown on a fixed 0 to 100 scale with a "%" unit.
        showProgressView(rootView!!.findViewById(R.id.Pb2),rootView!!.findViewById(R.id.RlScale2),
            ZenrerenMethod.roundInt(scoreRate.toFloat()*100,0),"#999999",0,100,5,"%")
    }

    /**
     * Animates the bar's progress from 0 to progress over one second, then builds a
     * CustomLineLayoutWithScale for rlScale with the given colour, range, count and unit; the
     * created object is not stored.
     */
    private fun showProgressView(pb:ProgressBar, rlScale:RelativeLayout,progress:Int,colorString:String,
                                 startValue:Int,endValue:Int,scaleCount:Int,unit:String){
        val animator = ObjectAnimator.ofInt(pb, "progress", 0, progress)
        animator.duration = 1000L
        animator.startDelay = 0L
        animator.start()
        CustomLineLayoutWithScale(requireContext(),rlScale,colorString,startValue,endValue,scaleCount,unit)
    }
    /**
     * Loads the condensed font from assets on every call and animates the text from 0 to number
     * over one second, so a negative number counts down.
     */
    private fun showTypefaceText(tv:AppCompatTextView,number:Int){
        tv.typeface = Typeface.createFromAsset(
            requireActivity().assets,
            "fonts/DIN Condensed Bold.ttf"
        )
        val valueAnimator = ValueAnimator.ofInt(0,number)
        valueAnimator.duration = 1000L
        valueAnimator.addUpdateListener {
            tv.text = valueAnimator.animatedValue.toString()
        }
        valueAnimator.start()
    }
}
