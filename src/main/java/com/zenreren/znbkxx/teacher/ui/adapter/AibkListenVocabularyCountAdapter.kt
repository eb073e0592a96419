/*
 * Shows three fixed rows for the first entry of `lVList`, each reading one entry of its `vocabMap`
 * in reverse order. Each row sets a mastery label and color, the subset name and the number of
 * students who mastered it, and a horizontal bar whose width is scaled against `maxStuNum`.
 * Tapping a row with students hands `clickListener` the `vocabMap` index that row was built from.
 * The listener must be set through `setClickListener` before such a tap.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocablaryDiagnosisInfor
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import com.zenreren.znbkxx.teacher.utils.DensityUtils

/**
 * `maxStuNum` is the student count that fills the full 70dp bar width; `lVList` must be non-empty
 * and its first `vocabMap` must hold at least three entries.
 */
class AibkListenVocabularyCountAdapter(val activity: ComponentActivity?, val maxStuNum:Int,
                                       val classVocablaryDiagnosisInfor: ClassVocablaryDiagnosisInfor)
    : KBaseRecyclerAdapter() {


    /**
     * Receives the `vocabMap` index of the tapped row, not the adapter position; it stays null
     * until `setClickListener` is called.
     */
    private var clickListener: AibkListenVocabularyCountAdapter.OnClickListener? = null


    fun setClickListener(clickListener: AibkListenVocabularyCountAdapter.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_listen_vocabulary_count, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {

        val masterStuNum:Int
        // Rows read `vocabMap` backwards: position 0 uses index 2, position 1 uses index 1,
        // position 2 uses index 0, so the entry at index 2 is listed first.
        val subsetName:String?
        if(position == 0){
            //听力词汇量较好的小项目含义
            subsetName = classVocablaryDiagnosisInfor.lVList[0].vocabMap[2].subsetName
            masterStuNum = classVocablaryDiagnosisInfor.lVList[0].vocabMap[2].masterStuNum

            val tvListenBottomTitle1 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle1)
            tvListenBottomTitle1.text = "掌握较好"

            // This looks up `TvListenBottomTitle1` again, so the first title gets both the label
            // and the color, and the second title only gets the color on the next step.
            val tvListenBottomTitle2 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle1)
            tvListenBottomTitle2.setTextColor(Color.parseColor("#00afff"))

            val tvListenBottomTitle3 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle2)
            tvListenBottomTitle3.setTextColor(Color.parseColor("#00afff"))

        }else if(position == 1){
            subsetName = classVocablaryDiagnosisInfor.lVList[0].vocabMap[1].subsetName
            masterStuNum = classVocablaryDiagnosisInfor.lVList[0].vocabMap[1].masterStuNum

            val tvListenBottomTitle1 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle1)
            tvListenBottomTitle1.text = "掌握一般"

            val tvListenBottomTitle2 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle1)
            tvListenBottomTitle2.setTextColor(Color.parseColor("#22d7bb"))

            val tvListenBottomTitle3 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle2)
            tvListenBottomTitle3.setTextColor(Color.parseColor("#22d7bb"))

        }else if(position == 2){
            //听力词汇量较差的小项目含义
            subsetName = classVocablaryDiagnosisInfor.lVList[0].vocabMap[0].subsetName
            masterStuNum = classVocablaryDiagnosisInfor.lVList[0].vocabMap[0].masterStuNum

            val tvListenBottomTitle1 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle1)
            tvListenBottomTitle1.text = "掌握较差"

            val tvListenBottomTitle2 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle1)
            tvListenBottomTitle2.setTextColor(Color.parseColor("#f9ad4f"))

            val tvListenBottomTitle3 = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle2)
            tvListenBottomTitle3.setTextColor(Color.parseColor("#f9ad4f"))

        }else{
            subsetName = ""
            // Only reached for positions above 2, which `getItemCount` never produces; the row
            // would show an empty name, "0人" and a zero-width bar.
            masterStuNum = 0
        }

        // The second title is shared by every branch, so its text is set once here from whichever
        // subset name was selected.
        val tvListenBottomTitle = holder.getConvertView().findViewById<TextView>(R.id.TvListenBottomTitle2)
        tvListenBottomTitle.text = subsetName
        
        //听力词汇量
        val tvListenVocabularyCount = holder.getConvertView().findViewById<TextView>(R.id.TvListenVocabularyCount)
        tvListenVocabularyCount.text = "${masterStuNum}人"

        //听力词汇量柱
        val ivListenVocabularyCount = holder.getConvertView().findViewById<ImageView>(R.id.IvListenVocabularyCount)
        showIvData(ivListenVocabularyCount, masterStuNum)

        //听力整体能力
        val llListenAbilityView = holder.getConvertView().findViewById<LinearLayout>(R.id.LlListenAbilityView)
        llListenAbilityView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                // Rows with no students ignore taps entirely.
                if(masterStuNum == 0){
                    return
                }
                // Reverses the row mapping back to the `vocabMap` index: position 0 sends 2, 1
                // sends 1, and 2 sends 0.
                val clickFlag:Int
                if(position == 0){
                    clickFlag =2
                }else if(position == 1){
                    clickFlag =1
                }else{
                    clickFlag =0
                }


                // Repeats flagged by `ButtonUtils.isFastDoubleClick` for this view id are dropped;
                // otherwise a null listener makes the tap throw `NullPointerException`.
                if (ButtonUtils.isFastDoubleClick(R.id.LlListenAbilityView)) {
                    return
                } else {
                    if (clickListener != null) {
                        clickListener!!.onClick(clickFlag)
                    } else {
                        throw NullPointerException()
                    }
                }
            }
        })

    }

    /**
     * Width is computed in float as `70 × masterStuNum / maxStuNum` before `DensityUtils.dp2px`;
     * for example, 6 of 30 students gives 14dp.
     */
    private fun showIvData(ivListenVocabularyCount: ImageView, masterStuNum: Int) {

        val layoutParams = ivListenVocabularyCount.layoutParams
        layoutParams.width = DensityUtils.dp2px(activity, 70F * masterStuNum/maxStuNum)
        ivListenVocabularyCount.layoutParams = layoutParams
    }

    override fun getItemCount(): Int {

        // Matches the three `vocabMap` entries read in `onBindViewHolder`.
        return 3
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * `flag` is the `vocabMap` index of the tapped row, 0 to 2.
     */
    interface OnClickListener {
        fun onClick(flag:Int)
    }
}
