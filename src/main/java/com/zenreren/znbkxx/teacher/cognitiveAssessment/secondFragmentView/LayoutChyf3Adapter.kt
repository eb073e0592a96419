/*
 * Binds each entry of the data object's stuFocusInfoList to one row showing photo, name, cognitive
 * index and score rate as a percentage. Tapping a row saves that student's ID and name in shared
 * Ext fields, then opens the vocabulary or grammar screen chosen by rzId. The list size sets the
 * row count, and each position gets its own view type.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyGrammarInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuFocusInfo
import com.zenreren.znbkxx.teacher.cognitivediagnosis.GrammarCognitiveActivity
import com.zenreren.znbkxx.teacher.cognitivediagnosis.VocabCognitiveActivity

/**
 * 作用： 认知诊断学生关注适配器
 */
class LayoutChyf3Adapter(val context : Context, val classVocabularyGrammarInfor: ClassVocabularyGrammarInfor,val rzId:Int) : KBaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_chyf_student, parent, false)
    }

    /**
     * Every value is read from the list at this position; cognitiveIndex is shown in TvScoreRate
     * and stuScoreRate in TvMasteryRank.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val photoPath = classVocabularyGrammarInfor.stuFocusInfoList[position].photoPath
        val stuName = classVocabularyGrammarInfor.stuFocusInfoList[position].stuName
        val cognitiveIndex = classVocabularyGrammarInfor.stuFocusInfoList[position].cognitiveIndex
        val stuScoreRate = classVocabularyGrammarInfor.stuFocusInfoList[position].stuScoreRate
        val stuMasteredLevel = classVocabularyGrammarInfor.stuFocusInfoList[position].stuMasteredLevel

        ZenrerenMethod.loadRoundImage(context, holder.getConvertView().findViewById<AppCompatImageView>(R.id.IvStudentHeadShot), photoPath)
        holder.getConvertView().findViewById<AppCompatTextView>(R.id.TvStudentName).text = stuName
        holder.getConvertView().findViewById<AppCompatTextView>(R.id.TvScoreRate).text = cognitiveIndex.toString()
        // stuScoreRate is taken as a fraction: 0.856 becomes 85.6, is rounded by roundInt with
        // zero digits, and gets a percent sign appended.
        holder.getConvertView().findViewById<AppCompatTextView>(R.id.TvMasteryRank).text = ZenrerenMethod.roundInt(stuScoreRate.toFloat()*100,0).toString() + "%"

        ZenrerenMethod.addClickScale(holder.getConvertView().findViewById<LinearLayoutCompat>(R.id.LlStuItemView))
        holder.getConvertView().findViewById<LinearLayoutCompat>(R.id.LlStuItemView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The intents carry no extras, so these shared fields are the only hand-off of the
                // student and must be set before startActivity.
                Ext.STU_ID = classVocabularyGrammarInfor.stuFocusInfoList[position].stuID
                Ext.STU_NAME = classVocabularyGrammarInfor.stuFocusInfoList[position].stuName
                // rzId 0 opens the vocabulary screen and 1 the grammar screen; any other value
                // makes the tap do nothing.
                if (rzId==0){
                    val intent = Intent(context, VocabCognitiveActivity::class.java)
                    context.startActivity(intent)
                }
                else if (rzId==1){
                    val intent = Intent(context, GrammarCognitiveActivity::class.java)
                    context.startActivity(intent)
                }
            }
        })
        // The last row hides its divider; the else branch shows it again so a rebound holder never
        // keeps a hidden divider.
        if (position==getStudentCount() - 1)holder.getConvertView().findViewById<View>(R.id.ViewDividingLine).visibility = View.GONE
        else holder.getConvertView().findViewById<View>(R.id.ViewDividingLine).visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return getStudentCount()
    }

    private fun getStudentCount():Int{
        return classVocabularyGrammarInfor.stuFocusInfoList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so holders are never reused across
     * different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
