/*
 * Binds each entry of a vocabulary search result to a row of the
 * aibk_adapter_item_search_vocabulary_zsd layout. The name is passed to
 * ZenrerenMethod.matcherSearchText together with searchText, and three numeric values are rounded
 * and shown beside it. A tap on a row hands that entry's klgUniqueID to the registered
 * OnClickListener. The host must supply a non-null classSearchVocabListInfor and call
 * setClickListener before any row can be tapped.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassSearchVocabListInfor

class LayoutSearchVocAdapter(val context:Context,val classSearchVocabListInfor: ClassSearchVocabListInfor?, val searchText:String) : KBaseRecyclerAdapter(){
    /**
     * Null until setClickListener runs; the row click handler dereferences it with !!, so a tap
     * before registration throws.
     */
    private var clickListener: OnClickListener? = null

    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_search_vocabulary_zsd, parent, false)//获取子布局
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // 获取当前项的数据
        val klgUniqueID = classSearchVocabListInfor!![position].klgUniqueID
        val zsdString = classSearchVocabListInfor!![position].zsdString
        val testRate = classSearchVocabListInfor!![position].testRate
        val classScore = classSearchVocabListInfor!![position].classScore
        val classMasteredLevel = classSearchVocabListInfor!![position].classMasteredLevel
        val scoreRate = classSearchVocabListInfor!![position].scoreRate
        ZenrerenMethod.addClickScale(holder.convertView.findViewById<LinearLayoutCompat>(R.id.LlItemView))

        holder.convertView.findViewById<LinearLayoutCompat>(R.id.LlItemView).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                clickListener!!.goToStudyZsd(klgUniqueID)
            }
        })
        holder.convertView.findViewById<AppCompatTextView>(R.id.Tv1).text = ZenrerenMethod.matcherSearchText(context,zsdString,searchText)
        holder.convertView.findViewById<AppCompatTextView>(R.id.Tv2).text = ZenrerenMethod.roundInt(testRate,1).toString()
        holder.convertView.findViewById<AppCompatTextView>(R.id.Tv3).text = ZenrerenMethod.roundInt(classScore,1).toString()+"分"
        // scoreRate is scaled by 100 before roundInt with 0 places, so 0.856 is passed as 85.6,
        // and a percent sign is appended.
        holder.convertView.findViewById<AppCompatTextView>(R.id.Tv4).text = ZenrerenMethod.roundInt(scoreRate*100,0).toString()+"%"
    }

    override fun getItemCount(): Int {
        // The count is the size of classSearchVocabListInfor, which must be non-null here because
        // of the !!.
        return classSearchVocabListInfor!!.size
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for that same position.
        return position
    }

    fun setClickListener(listener: OnClickListener?) {
        this.clickListener = listener
    }

    interface OnClickListener {
        fun goToStudyZsd(uniqueID: String)
    }
}
