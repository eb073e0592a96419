/*
 * Fills a fixed three-row list describing one grammar item: row 0 shows test likelihood, row 1 the
 * score share and row 2 the mastery level. Every row reads from
 * templetGrammarSpecificListInfor[indexA] when isAllAnalysis is true, and otherwise from that
 * entry's subTopicList[indexB], so both indices must be in range for the chosen mode.
 * onBindViewHolder turns the numeric levels into a label and a color. The adapter keeps no state
 * of its own and only reads the data.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor

/**
 * 专项分析适配器（测试概率、分值占比、掌握程度）
 */
class AibkSpecificAnalysisAdapter(val activity: AppCompatActivity, val templetGrammarSpecificListInfor: TempletGrammarSpecificListInfor, val indexA: Int,val indexB: Int,val isAllAnalysis:Boolean) : KBaseRecyclerAdapter() {

    /**
     * 返回用于 RecyclerView 的条目布局
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_specific_analysis, parent, false)
    }


    /**
     * The row's content is chosen by its position, not by the data. Only positions 0 to 2 are
     * handled, which matches the fixed count in getItemCount.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {

        if (position==0){//测试概率
            // All three rows pick their source the same way: the whole entry when isAllAnalysis is
            // true, the sub-topic at indexB otherwise.
            val testLevel= if (isAllAnalysis){
                templetGrammarSpecificListInfor[indexA].testLevel
            }else{
                templetGrammarSpecificListInfor[indexA].subTopicList[indexB].testLevel
            }
            // Levels 1, 2 and 3 map to green, blue and red labels. Any other value sets neither
            // text nor color, so the assessment view keeps whatever it showed before.
            if (testLevel==1){
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).text="常考"//等级
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).setTextColor(activity.resources.getColor(R.color.lancoooGreen))
            }else if (testLevel==2){
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).text="次常考"//等级
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).setTextColor(activity.resources.getColor(R.color.lancoooBlue))
            }else if (testLevel==3){
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).text="一般"//等级
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).setTextColor(activity.resources.getColor(R.color.lancoooRed))
            }
            holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisTitle).text="测试概率"//标题
        }else if (position==1){//分值占比
            val scoreRate= if (isAllAnalysis){
                templetGrammarSpecificListInfor[indexA].scoreRate
            }else{
                templetGrammarSpecificListInfor[indexA].subTopicList[indexB].scoreRate
            }
            // The raw scoreRate is passed to ZenrerenMethod.getScoreRate with 2 as its second
            // argument, and the returned text is shown unchanged in orange.
            val scoreValue= ZenrerenMethod.getScoreRate(scoreRate,2)
            holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).text=scoreValue//占比
            holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).setTextColor(activity.resources.getColor(R.color.lancoooOrange))
            holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisTitle).text="分值占比"//标题
        }else if(position==2){//掌握程度
            val masteryLevel= if (isAllAnalysis){
                templetGrammarSpecificListInfor[indexA].masteryLevel
            }else{
                templetGrammarSpecificListInfor[indexA].subTopicList[indexB].masteryLevel
            }
            // Mastery uses the same 1/2/3 to green/blue/red scheme as test likelihood but with its
            // own labels. Other values again leave the view untouched.
            if (masteryLevel==1){
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).text="扎实"//等级
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).setTextColor(activity.resources.getColor(R.color.lancoooGreen))
            }else if (masteryLevel==2){
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).text="一般"//等级
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).setTextColor(activity.resources.getColor(R.color.lancoooBlue))
            }else if (masteryLevel==3){
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).text="较差"//等级
                holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisAssessment).setTextColor(activity.resources.getColor(R.color.lancoooRed))
            }
            holder.convertView.findViewById<TextView>(R.id.SpecificAnalysisTitle).text="掌握程度"//标题
        }

    }

    /**
     * Always three rows, one for each position branch in onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return 3
    }

}
