/*
 * Shows three fixed rows, each summarising one entry of the second `lVList` element of a
 * `ClassVocablaryDiagnosisInfor`: a label, a colour, the entry's `subsetName`, a student count and
 * a horizontal bar sized against `maxStuNum`. Row order reverses the `vocabMap` order, so row 0
 * shows `vocabMap[2]` and row 2 shows `vocabMap[0]`. Tapping a row with at least one student
 * reports that row's `vocabMap` index through the listener given to `setClickListener`, which must
 * be set before any row can be tapped.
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

class AibkReadVocabularyCountAdapter(val activity: ComponentActivity?,
                                     val maxStuNum: Int,
                                     val classVocablaryDiagnosisInfor: ClassVocablaryDiagnosisInfor)
    : KBaseRecyclerAdapter() {
    /**
     * Set through `setClickListener`; clicks dereference it with `!!`, so it has to be assigned
     * before the first counted click.
     */
    private var clickListener: OnClickListener? = null

    /**
     * The row count is fixed at three whatever `vocabMap` holds, so `lVList` needs at least two
     * elements and `vocabMap[1]`'s `vocabMap` at least three entries, or binding throws.
     */
    override fun getItemCount() = 3

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position is its own view type, so a holder is only ever reused for the same row.
     */
    override fun getItemViewType(position: Int) = position

    override fun getHolderView(parent: ViewGroup?, viewType: Int)
            = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_read_vocabulary_count, parent, false)

    /**
     * Picks the `vocabMap` entry and colours for the row, then fills the shared text, bar and
     * click handling from the two locals set in the `when`.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        var masterStuNum=0
        var bottomTitle2Text=""
        when(position){
            0->{
                // Row 0 takes the last of the three `vocabMap` entries; rows 1 and 2 walk back to
                // index 1 and 0.
                bottomTitle2Text = classVocablaryDiagnosisInfor.lVList[1].vocabMap[2].subsetName
                masterStuNum = classVocablaryDiagnosisInfor.lVList[1].vocabMap[2].masterStuNum
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle1).text ="掌握较好"
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle1).setTextColor(Color.parseColor("#00afff"))
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle2).setTextColor(Color.parseColor("#00afff"))
            }
            1->{
                bottomTitle2Text = classVocablaryDiagnosisInfor.lVList[1].vocabMap[1].subsetName
                masterStuNum = classVocablaryDiagnosisInfor.lVList[1].vocabMap[1].masterStuNum
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle1).text ="掌握一般"
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle1).setTextColor(Color.parseColor("#22d7bb"))
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle2).setTextColor(Color.parseColor("#22d7bb"))

            }
            2->{
                bottomTitle2Text = classVocablaryDiagnosisInfor.lVList[1].vocabMap[0].subsetName
                masterStuNum = classVocablaryDiagnosisInfor.lVList[1].vocabMap[0].masterStuNum
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle1).text ="掌握较差"
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle1).setTextColor(Color.parseColor("#f9ad4f"))
                holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle2).setTextColor(Color.parseColor("#f9ad4f"))
            }
        }
        holder.convertView.findViewById<TextView>(R.id.TvReadBottomTitle2).text =bottomTitle2Text
        holder.convertView.findViewById<TextView>(R.id.TvReadVocabularyCount).text ="${masterStuNum}人"
        // The bar width is proportional to this row's count, scaled by the adapter-wide
        // `maxStuNum`.
        showIvData(holder.convertView.findViewById<ImageView>(R.id.IvReadVocabularyCount),masterStuNum)
        holder.convertView.findViewById<LinearLayout>(R.id.LlReadAbilityView).setOnClickListener(View.OnClickListener {

            // Rows with no students do nothing when tapped.
            if(masterStuNum==0){
                return@OnClickListener
            }
            // The debounce is keyed on a fixed id, not on the tapped view, so fast taps across
            // different rows also count as repeats.
            if (ButtonUtils.isFastDoubleClick(R.id.TvReadAbilityHitButton)) {    //判断是否在时间间隔内多次点击同一按钮
                return@OnClickListener
            }
            // Maps the row back to the `vocabMap` index it was bound from: 0 gives 2, 1 gives 1, 2
            // gives 0.
            clickListener!!.onClick(if(position==0) 2
                            else if(position==1) 1
                            else 0
            )
        })
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        fun onClick(flag:Int)
    }

    /**
     * Sets the bar width to at most 70 dp when `data` equals `maxStuNum`; for example 10 of 40
     * students gives 17.5 dp, converted to pixels by `DensityUtils.dp2px`.
     */
    private fun showIvData(view: ImageView, data: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = DensityUtils.dp2px(activity, data.toFloat()*70/maxStuNum)
        view.layoutParams = layoutParams
    }
}
