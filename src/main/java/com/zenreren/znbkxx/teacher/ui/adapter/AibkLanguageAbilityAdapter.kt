/*
 * Renders four fixed rows, one per ability in `ClassLanguageAbilityInfor`: hearing, language,
 * reading and writing, in that order. Each row shows an assessment label chosen by the ability's
 * conclusion code, plus three bars sized from its good, general and bad student counts.
 * `onBindViewHolder` picks the ability by position and sets either the label or the empty-data
 * image. It then hands the counts to `showIvData`, which scales them against `maxDistreNum`. Taps
 * on a row that has data are forwarded by position to the `OnClickListener`, which must be set
 * through `setClickListener` before any such row is tapped.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.ComponentActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageAbilityInfor
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * `maxDistreNum` is the student count that maps to the full 200dp bar height, so it should be at
 * least the largest total of good, general and bad students among the four abilities.
 */
class AibkLanguageAbilityAdapter(val activity: ComponentActivity?,
                                 val classLanguageAbilityInfor: ClassLanguageAbilityInfor,
                                 val maxDistreNum:Int)
    : KBaseRecyclerAdapter() {

    /**
     * Receives the tapped row position (0 to 3); it stays null until `setClickListener` is called.
     */
    private var clickListener: AibkLanguageAbilityAdapter.OnClickListener? = null


    fun setClickListener(clickListener: AibkLanguageAbilityAdapter.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_english_ability, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {

        val conclusion:Int
        val goodStuNum:Int
        val generalStuNum:Int
        val badStuNum:Int
        // Position selects the ability and its title text: 0 hearing, 1 language, 2 reading, 3
        // writing.
        if(position == 0){

            conclusion = classLanguageAbilityInfor.hearing.conclusion
            goodStuNum = classLanguageAbilityInfor.hearing.goodStuNum
            generalStuNum = classLanguageAbilityInfor.hearing.generalStuNum
            badStuNum = classLanguageAbilityInfor.hearing.badStuNum

            val tvAbilityName = holder.getConvertView().findViewById<TextView>(R.id.TvAbilityName)
            tvAbilityName.text = "听力能力"

        }else if(position ==1){
            conclusion = classLanguageAbilityInfor.language.conclusion
            goodStuNum = classLanguageAbilityInfor.language.goodStuNum
            generalStuNum = classLanguageAbilityInfor.language.generalStuNum
            badStuNum = classLanguageAbilityInfor.language.badStuNum

            val tvAbilityName = holder.getConvertView().findViewById<TextView>(R.id.TvAbilityName)
            tvAbilityName.text = "口语能力"

        }else if(position ==2){
            conclusion = classLanguageAbilityInfor.reading.conclusion
            goodStuNum = classLanguageAbilityInfor.reading.goodStuNum
            generalStuNum = classLanguageAbilityInfor.reading.generalStuNum
            badStuNum = classLanguageAbilityInfor.reading.badStuNum

            val tvAbilityName = holder.getConvertView().findViewById<TextView>(R.id.TvAbilityName)
            tvAbilityName.text = "阅读能力"

        }else if(position ==3){
            conclusion = classLanguageAbilityInfor.writing.conclusion
            goodStuNum = classLanguageAbilityInfor.writing.goodStuNum
            generalStuNum = classLanguageAbilityInfor.writing.generalStuNum
            badStuNum = classLanguageAbilityInfor.writing.badStuNum

            val tvAbilityName = holder.getConvertView().findViewById<TextView>(R.id.TvAbilityName)
            tvAbilityName.text = "写作能力"

        }else{
            // Only reachable for positions above 3; zeroing everything routes the row into the
            // empty-data branch below with zero-height bars.
            conclusion =0
            goodStuNum = 0
            generalStuNum = 0
            badStuNum = 0
        }


        // A conclusion of 0 means the ability has no assessment, so the text is hidden and the
        // empty-data image is shown instead; the click handler below also ignores taps on such
        // rows.
        if(conclusion == 0){

            val tvAssessment = holder.getConvertView().findViewById<TextView>(R.id.TvAssessment)
            tvAssessment.visibility = View.GONE

            val ivEmptyData = holder.getConvertView().findViewById<ImageView>(R.id.IvEmptyData)
            ivEmptyData.visibility = View.VISIBLE

        }else{

            val tvAssessment = holder.getConvertView().findViewById<TextView>(R.id.TvAssessment)
            tvAssessment.visibility = View.VISIBLE

            val ivEmptyData = holder.getConvertView().findViewById<ImageView>(R.id.IvEmptyData)
            ivEmptyData.visibility = View.GONE

            // Codes 1, 2 and 3 each set their own label and text color. Any other non-zero code
            // shows the assessment view but leaves its text and color as the layout or an earlier
            // bind set them.
            if(conclusion ==1) {
                //较差
                val tvAssessment = holder.getConvertView().findViewById<TextView>(R.id.TvAssessment)
                tvAssessment.text = "整体较差"

                val tvAssessment2 = holder.getConvertView().findViewById<TextView>(R.id.TvAssessment)
                tvAssessment2.setTextColor(Color.parseColor("#f9ad4f"))
            }else if(conclusion ==2){
                //一般
                val tvAssessment = holder.getConvertView().findViewById<TextView>(R.id.TvAssessment)
                tvAssessment.text = "整体一般"

                val tvAssessment2 = holder.getConvertView().findViewById<TextView>(R.id.TvAssessment)
                tvAssessment2.setTextColor(Color.parseColor("#22d7bb"))
            }else if(conclusion ==3){
                //较好
                val tvAssessment = holder.getConvertView().findViewById<TextView>(R.id.TvAssessment)
                tvAssessment.text = "整体较好"

                val tvAssessment2 = holder.getConvertView().findViewById<TextView>(R.id.TvAssessment)
                tvAssessment2.setTextColor(Color.parseColor("#00afff"))
            }
        }

        //柱状图
        val ivGood = holder.getConvertView().findViewById<ImageView>(R.id.IvGood)
        val ivGeneral = holder.getConvertView().findViewById<ImageView>(R.id.IvGeneral)
        val ivBad = holder.getConvertView().findViewById<ImageView>(R.id.IvBad)


        // The bars are built from running totals, so with good 5, general 3, bad 2 and
        // `maxDistreNum` 20, the bars get 50dp, 80dp and 100dp.
        showIvData(ivGood, ivGeneral, ivBad, goodStuNum, generalStuNum, badStuNum)



        val rlEnglishAbailityView = holder.getConvertView().findViewById<RelativeLayout>(R.id.RlAbailityView)
        // The listener captures this bind's `conclusion` and `position`. Taps are dropped for
        // empty rows and for repeats flagged by `ButtonUtils.isFastDoubleClick` on this view id.
        // Otherwise the position goes to `clickListener`, and a null listener makes the tap throw
        // `NullPointerException`.
        rlEnglishAbailityView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                if(conclusion == 0){
                    return
                }
                if (ButtonUtils.isFastDoubleClick(R.id.RlAbailityView)) {
                    return
                } else {
                    if (clickListener != null) {
                        clickListener!!.onClick(position)
                    } else {
                        throw NullPointerException()
                    }
                }
            }
        })

    }

    /**
     * Heights are computed in float as `200 × count / maxDistreNum` before `DensityUtils.dp2px`,
     * so integer truncation of the ratio does not occur; each later bar adds the previous counts
     * to its own.
     */
    private fun showIvData(ivGood: ImageView, ivGeneral: ImageView, ivBad: ImageView, goodStuNum: Int, generalStuNum: Int,
                           badStuNum: Int) {

        val gradeParamsGood = ivGood.layoutParams
        gradeParamsGood.height = DensityUtils.dp2px(activity, 200F * goodStuNum/maxDistreNum)
        ivGood.layoutParams = gradeParamsGood

        val gradeParamsGeneral = ivGeneral.layoutParams
        gradeParamsGeneral.height = DensityUtils.dp2px(activity, 200F * (goodStuNum+generalStuNum)/maxDistreNum)
        ivGeneral.layoutParams = gradeParamsGeneral

        val gradeParamsBad = ivBad.layoutParams
        gradeParamsBad.height = DensityUtils.dp2px(activity, 200F * (goodStuNum+generalStuNum+badStuNum)/maxDistreNum)
        ivBad.layoutParams = gradeParamsBad
    }



    override fun getItemCount(): Int {
        // Fixed at the four abilities handled in `onBindViewHolder`, regardless of the data.
        return 4
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so the four ability rows are never treated as
     * interchangeable layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * `pos` is the adapter position, 0 to 3, matching the ability order used in
     * `onBindViewHolder`.
     */
    interface OnClickListener {
        fun onClick(pos: Int)
    }
}
