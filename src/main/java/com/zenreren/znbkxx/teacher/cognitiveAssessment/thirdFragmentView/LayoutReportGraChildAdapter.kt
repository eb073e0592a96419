/*
 * Shows the knowledge-point rows of one grammar entry in a class report as a RecyclerView list.
 * The constructor picks a grammar list through listIndex and an entry in it through itemIndex.
 * getItemCount and onBindViewHolder both go down the same path into that entry's grammerZsdList.
 * Each row shows a title, test rate, class score and a colored score percentage.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarListInfor

/**
 * classGrammarListInfor is nullable, but every branch for listIndex 1 to 4 dereferences it with
 * !!. It must therefore be non-null, or binding and counting throw NullPointerException. itemIndex
 * must be a valid index into whichever list listIndex selects.
 */
class LayoutReportGraChildAdapter(val context:Context,val listIndex: Int, val classGrammarListInfor: ClassGrammarListInfor?, val itemIndex: Int): KBaseRecyclerAdapter() {

    /**
     * Every row is inflated from the same child layout, whatever its position. attachToRoot is
     * false because the RecyclerView attaches the view itself.
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_report_grammar_child_a,parent,false)
    }


    /**
     * Each position returns its own view type. A recycled holder is therefore only reused for the
     * same position, never shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
       return position
    }

    /**
     * The row's values are read from the selected entry, then written into the four text views of
     * the inflated layout.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // If listIndex matches none of the four branches, these defaults stay as they are. The row
        // then shows an empty title and zeroed numbers.
        var title=""
        var scoreRate=0.0f
        var testRate=0.0f
        var classScore= 0.0f
        var classMasteredLevel = ""

        // listIndex selects which grammar list of the report the item belongs to
        if (listIndex == 1)
        {
            // Each field looks up the same entry again. itemIndex and position must be in range,
            // or the index throws.
            title=classGrammarListInfor!!.grammarRecommendList[itemIndex ].grammerZsdList[position].zsdString

            scoreRate=classGrammarListInfor!!.grammarRecommendList[itemIndex ].grammerZsdList[position].scoreRate
            testRate=classGrammarListInfor!!.grammarRecommendList[itemIndex ].grammerZsdList[position].testRate
            classScore=classGrammarListInfor!!.grammarRecommendList[itemIndex ].grammerZsdList[position].classScore
            classMasteredLevel=classGrammarListInfor!!.grammarRecommendList[itemIndex ].grammerZsdList[position].classMasteredLevel
        }else if(listIndex == 2)
        {
            title=classGrammarListInfor!!.firstSubsetGrammerList[itemIndex ].grammerZsdList[position].zsdString

            scoreRate=classGrammarListInfor!!.firstSubsetGrammerList[itemIndex ].grammerZsdList[position].scoreRate
            testRate=classGrammarListInfor!!.firstSubsetGrammerList[itemIndex ].grammerZsdList[position].testRate
            classScore=classGrammarListInfor!!.firstSubsetGrammerList[itemIndex ].grammerZsdList[position].classScore
            classMasteredLevel=classGrammarListInfor!!.firstSubsetGrammerList[itemIndex ].grammerZsdList[position].classMasteredLevel

        }else if(listIndex == 3)
        {
            title=classGrammarListInfor!!.secondSubsetGrammerList[itemIndex ].grammerZsdList[position].zsdString

            scoreRate=classGrammarListInfor!!.secondSubsetGrammerList[itemIndex ].grammerZsdList[position].scoreRate
            testRate=classGrammarListInfor!!.secondSubsetGrammerList[itemIndex ].grammerZsdList[position].testRate
            classScore=classGrammarListInfor!!.secondSubsetGrammerList[itemIndex ].grammerZsdList[position].classScore
            classMasteredLevel=classGrammarListInfor!!.secondSubsetGrammerList[itemIndex ].grammerZsdList[position].classMasteredLevel

        }else if(listIndex == 4)
        {
            title=classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex ].grammerZsdList[position].zsdString

            scoreRate=classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex ].grammerZsdList[position].scoreRate
            testRate=classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex ].grammerZsdList[position].testRate
            classScore=classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex ].grammerZsdList[position].classScore
            classMasteredLevel=classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex ].grammerZsdList[position].classMasteredLevel

        }




        // The text views are looked up again on every bind rather than cached in the holder.
        val TvCa1=holder.convertView.findViewById<AppCompatTextView>(R.id.TvCa1)
        TvCa1.text=title

        val TvCa2=holder.convertView.findViewById<AppCompatTextView>(R.id.TvCa2)
        // The test rate is rounded by ZenrerenMethod.roundInt with argument 1 and shown without a
        // unit.
        TvCa2.text=ZenrerenMethod.roundInt(testRate,1).toString()

        val TvCa3=holder.convertView.findViewById<AppCompatTextView>(R.id.TvCa3)
        // The class score gets the same rounding call as the test rate, followed by the 分 (points)
        // unit.
        TvCa3.text=ZenrerenMethod.roundInt(classScore,1).toString()+"分"

        val TvCa4=holder.convertView.findViewById<AppCompatTextView>(R.id.TvCa4)
        // scoreRate is stored as a fraction, so it is scaled by 100 before rounding. For example,
        // 0.853 becomes 85.3, goes through roundFloat with argument 2 and then gets a % suffix.
        TvCa4.text=ZenrerenMethod.roundFloat(scoreRate*100,2).toString()+"%"

        // The three known mastery levels each set their own percentage color. Any other level
        // string leaves the layout's text color unchanged.
        if (classMasteredLevel== "薄弱"){
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvCa4).setTextColor(Color.parseColor("#ff6565"))
        }else if(classMasteredLevel=="一般"){
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvCa4).setTextColor(Color.parseColor("#00aa00"))
        }else if(classMasteredLevel=="较好"){
            holder.convertView.findViewById<AppCompatTextView>(R.id.TvCa4).setTextColor(Color.parseColor("#0099ff"))
        }

    }

    /**
     * The row count is the size of the same grammerZsdList that onBindViewHolder reads. This keeps
     * every bound position inside that list.
     */
    override fun getItemCount(): Int {

        // The branch order matches onBindViewHolder, so both methods read the same list for a
        // given listIndex.
        if (listIndex == 1)
        {
            return classGrammarListInfor!!.grammarRecommendList[itemIndex ].grammerZsdList.size
        }else if(listIndex == 2)
        {
            return classGrammarListInfor!!.firstSubsetGrammerList[itemIndex ].grammerZsdList.size
        }else if(listIndex == 3)
        {
            return classGrammarListInfor!!.secondSubsetGrammerList[itemIndex ].grammerZsdList.size
        }else if(listIndex == 4)
        {
            return classGrammarListInfor!!.thirdSubsetGrammerList[itemIndex ].grammerZsdList.size
        }else
            return -1

    }

    /**
     * The item id is just the position, so ids follow row order rather than the data.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
