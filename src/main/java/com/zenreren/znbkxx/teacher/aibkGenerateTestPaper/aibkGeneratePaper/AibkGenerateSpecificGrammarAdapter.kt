/*
 * Shows the sub-topics of a nested grammar list as flat rows: each adapter position is turned into
 * a group index and a sub-topic index by walking the groups in order, and that pair drives both
 * binding and callbacks. Binding fills the name, test level, score rate and mastery level, and
 * restores the row's checked state from the model. Tapping a row toggles its selection and writes
 * it back to the model's isChecked. Tapping the analysis button reports the pair to the listener
 * given to setClickAnalysisListener, which must be set before any such tap.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor
import com.zenreren.znbkxx.teacher.widget.BamButton

class AibkGenerateSpecificGrammarAdapter(val activity: AppCompatActivity, val templetGrammarSpecificListInfor: TempletGrammarSpecificListInfor) :
        KBaseRecyclerAdapter() {
    /**
     * Null until setClickAnalysisListener is called; the analysis button's handler dereferences it
     * with !!, so a tap before that throws.
     */
    private var clickListener: OnClickListener? = null
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_specific_grammar, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // Both indices come from a fresh scan of the nested list, so each bind costs time in
        // proportion to the sub-topics that come before this position.
        val indexA=positionReturnIndexA(position)
        val indexB=positionReturnIndexB(position)
        val subTopicName=templetGrammarSpecificListInfor[indexA].subTopicList[indexB].subTopicName
        val isChecked=templetGrammarSpecificListInfor[indexA].subTopicList[indexB].isChecked
        val testLevel=templetGrammarSpecificListInfor[indexA].subTopicList[indexB].testLevel
        val masteryLevel=templetGrammarSpecificListInfor[indexA].subTopicList[indexB].masteryLevel
        val scoreRate=templetGrammarSpecificListInfor[indexA].subTopicList[indexB].scoreRate
        holder.convertView.findViewById<TextView>(R.id.TvGrammarName).text = subTopicName
        // The row and the button both mirror the model's isChecked, so a rebound row shows the
        // state the user last set.
        holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected = isChecked
        holder.convertView.findViewById<BamButton>(R.id.BtnAnalysis).isSelected = isChecked
        // Levels 1, 2 and 3 each set a label and a color; any other value leaves the label's text
        // and color as they were.
        if (testLevel == 1) {
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).text = "常考"
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).setTextColor(activity.resources.getColor(R.color.lancoooGreen))
        }
        else if (testLevel == 2) {
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).text = "次常考"
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).setTextColor(activity.resources.getColor(R.color.lancoooBlue))
        }
        else if (testLevel == 3) {
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).text = "一般"
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).setTextColor(activity.resources.getColor(R.color.lancoooRed))
        }
        val scoreRateString=ZenrerenMethod.getScoreRate(scoreRate,2)
        holder.convertView.findViewById<TextView>(R.id.TvScoreRate).text = scoreRateString
        // Mastery level uses the same 1 to 3 mapping to green, blue and red; other values leave
        // this label untouched.
        if (masteryLevel==1){
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).text = "扎实"
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).setTextColor(activity.resources.getColor(R.color.lancoooGreen))
        }
        else if (masteryLevel==2){
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).text = "一般"
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).setTextColor(activity.resources.getColor(R.color.lancoooBlue))
        }
        else if (masteryLevel==3){
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).text = "较差"
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).setTextColor(activity.resources.getColor(R.color.lancoooRed))
        }
        holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Flips the row's selection, copies it to the button and stores it in the model,
                // so later binds and any reader of isChecked see the user's choice.
                holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected=!holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected
                holder.convertView.findViewById<BamButton>(R.id.BtnAnalysis).isSelected= holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected
                (templetGrammarSpecificListInfor[indexA].subTopicList[indexB].isChecked)=holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected
            }
        })
        holder.convertView.findViewById<BamButton>(R.id.BtnAnalysis).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Always passes false for isAllAnalysis.
                clickListener!!.onClickAnalysis(indexA,indexB,false)
            }
        })
    }

    /**
     * 查看对应知识点异常情况详情
     */
    interface OnClickListener{
        fun onClickAnalysis(indexA:Int,indexB:Int,isAllAnalysis: Boolean)
    }

    fun setClickAnalysisListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Counts a flat position from 0 across groups and their sub-topics in order, and returns the
     * group index of the entry whose count equals position. With group sizes [2, 3], positions 0
     * and 1 give 0 and positions 2 to 4 give 1. A position past the total returns 0.
     */
    private fun positionReturnIndexA(position: Int):Int{
        val size = templetGrammarSpecificListInfor.size
        var flatPosition = -1
        for (indexA in 0 until size) {
            val size1 = templetGrammarSpecificListInfor[indexA].subTopicList.size
            for (indexB in 0 until size1) {
                flatPosition++
                if (flatPosition == position) {
                    return indexA
                }
            }
        }
        return 0
    }
    /**
     * Same walk as positionReturnIndexA, but returns the index within the group: with sizes [2,
     * 3], position 3 gives 1, the second item of group 1. Both walks must stay in step or the pair
     * points at unrelated entries. A position past the total returns 0.
     */
    private fun positionReturnIndexB(position: Int):Int{
        val size = templetGrammarSpecificListInfor.size
        var flatPosition = -1
        for (indexA in 0 until size) {
            val size1 = templetGrammarSpecificListInfor[indexA].subTopicList.size
            for (indexB in 0 until size1) {
                flatPosition++
                if (flatPosition == position) {
                    return indexB
                }
            }
        }
        return 0
    }

    /**
     * The count is fixed at three whatever the data holds, so only flat positions 0 to 2 are
     * bound, and any of them past the data map to group 0, sub-topic 0.
     */
    override fun getItemCount(): Int {
        return 3
    }
    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
