/*
 * Shows the sub-topics of one topic, chosen by indexA from the shared
 * TempletGrammarSpecificListInfor, as checkable rows with a name, test-level label, score rate and
 * mastery label. The check state lives in each sub-topic's isChecked field, so a row tap writes
 * back into the same data the parent adapter reads. After each toggle the adapter reports whether
 * every sibling is now checked through OnClickListener, and the parent uses that to drive its
 * check-all control. checkAllParent goes the other way, setting every sub-topic at once and
 * rebinding. setClickListener must be called before any row or analysis button is tapped.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkMoreSpecific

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

class AibkMoreSpecificGrammarChildAdapter(
    val activity: AppCompatActivity, val templetGrammarSpecificListInfor: TempletGrammarSpecificListInfor, val indexA: Int
) :
    KBaseRecyclerAdapter() {

    /**
     * Set through setClickListener; the click handlers dereference it with !!, so a tap while it
     * is null throws.
     */
    private var clickListener: OnClickListener? = null

    override fun getHolderView(parent: ViewGroup, position: Int): View =
        LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_specific_grammar, parent, false)

    /**
     * Each view is looked up from the model on every bind, so selection and labels come from
     * isChecked and the level fields rather than from any state left on a recycled view.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val subTopicName =templetGrammarSpecificListInfor[indexA].subTopicList[position].subTopicName 
        val isChecked=templetGrammarSpecificListInfor[indexA].subTopicList[position].isChecked 
        val testLevel =templetGrammarSpecificListInfor[indexA].subTopicList[position].testLevel 
        val masteryLevel =templetGrammarSpecificListInfor[indexA].subTopicList[position].masteryLevel 
        val scoreRate =templetGrammarSpecificListInfor[indexA].subTopicList[position].scoreRate
        holder.convertView.findViewById<TextView>(R.id.TvGrammarName).text = subTopicName
        // The row container and the analysis button share the checked state, so both render as
        // selected together.
        holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected = isChecked
        holder.convertView.findViewById<BamButton>(R.id.BtnAnalysis).isSelected = isChecked

        // Test levels 1, 2 and 3 map to green, blue and red labels respectively.
        if(testLevel==1){
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).text ="常考"
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).setTextColor( activity.resources.getColor(R.color.lancoooGreen))
        }else if(testLevel==2){
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).text ="次常考"
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).setTextColor( activity.resources.getColor(R.color.lancoooBlue))
        }else if(testLevel==3){
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).text ="一般"
            holder.convertView.findViewById<TextView>(R.id.TvTestLevel).setTextColor( activity.resources.getColor(R.color.lancoooRed))
        }

        // The stored rate is multiplied by 100 before formatting, so 0.85 is passed on as 85.0.
        val scoreRateText = ZenrerenMethod.getScoreRate(scoreRate * 100, 4)
        holder.convertView.findViewById<TextView>(R.id.TvScoreRate).text = scoreRateText

        // Mastery levels 1, 2 and 3 use the same green, blue and red colour order as the test
        // level.
        if(masteryLevel==1){
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).text ="扎实"
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).setTextColor( activity.resources.getColor(R.color.lancoooGreen))
        }else if(masteryLevel==2){
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).text ="一般"
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).setTextColor( activity.resources.getColor(R.color.lancoooBlue))
        }else if(masteryLevel==3){
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).text ="较差"
            holder.convertView.findViewById<TextView>(R.id.TvMasteryLevel).setTextColor( activity.resources.getColor(R.color.lancoooRed))
        }

        // A tap flips the container, copies the new state to the button, stores it in the model so
        // it survives rebinding, then tells the listener whether the whole topic is now checked.
        holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected=!holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected
                holder.convertView.findViewById<BamButton>(R.id.BtnAnalysis).isSelected=holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected
                templetGrammarSpecificListInfor[indexA].subTopicList[position].isChecked= holder.convertView.findViewById<LinearLayout>(R.id.LlGrammarSpecifiView).isSelected
                clickListener!!.onClickAllCheck(getIsAllSelected(indexA))

            }
        })

        // Reports the topic index and this row's position so the listener can find the sub-topic
        // in the shared data.
        holder.convertView.findViewById<BamButton>(R.id.BtnAnalysis).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickListener!!.onClickSingleAnalysis(indexA,position)

            }
        })
    }

    /**
     * The row count is the size of the selected topic's sub-topic list.
     */
    override fun getItemCount() =templetGrammarSpecificListInfor[indexA].subTopicList.size

    interface OnClickListener {
        fun onClickSingleAnalysis(indexA: Int, indexB: Int)
        fun onClickAllCheck(isAllSelected:Boolean)
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Writes the same flag into every sub-topic of the given topic, then rebinds all rows so their
     * selected state matches the model; an empty list changes nothing.
     */
    fun checkAllParent(parentIndex: Int, isSelected: Boolean) {
        for (i in 0..templetGrammarSpecificListInfor[parentIndex].subTopicList.size-1) {
            templetGrammarSpecificListInfor[parentIndex].subTopicList[i].isChecked = isSelected
        }
        notifyDataSetChanged()
    }

    /**
     * Stops at the first unchecked sub-topic and returns false; if the list is empty the loop
     * never runs and the result is true.
     */
    fun getIsAllSelected(parentPosition:Int):Boolean{
        for (i in 0..templetGrammarSpecificListInfor[parentPosition].subTopicList.size-1) {
            if( !templetGrammarSpecificListInfor[parentPosition].subTopicList[i].isChecked){
                return false
            }
        }
        return true
    }




}
