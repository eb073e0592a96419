/*
 * Shows one row per entry in the itemList that PaperEvaluationInforIndexHelp.getChildListBean
 * finds under index_A, index_B and index_C. Each row holds a sort number and a horizontal nested
 * list of that row's itemAnswer, built by EvaluationAdapterChildTable. The lookup is repeated on
 * every count and bind rather than cached, so the rows follow the current contents of
 * paperEvaluationInfor.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT

import ralleNo.quesWrongTutor.aibkTutorPPT.EvaluationAdapterChildTable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp

class EvaluationAdapterParentTable(val activity: AppCompatActivity, val paperEvaluationInfor: PaperEvaluationInfor, val index_A:Int, val index_B:Int, val index_C:Int) :KBaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_parent_table,parent,false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // getItemCount reads the same list, so position stays in range.
        var itemListBean = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[position]

        // This is the same lookup that gave itemListBean. An itemSortIndex of 3 renders as "3. ",
        // with a trailing space before the table.
        holder.convertView.findViewById<TextView>(R.id.TvItemIndex).text = "${PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[position].itemSortIndex}. "

        // A fresh layout manager is made on every bind, since one LinearLayoutManager cannot be
        // attached to two RecyclerViews at once.
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.convertView.findViewById<RecyclerView>(R.id.RvTableViewParent).run {
            layoutManager = linearLayoutManager
            // The child adapter gets the same three indices plus only this row's itemAnswer.
            adapter = EvaluationAdapterChildTable(activity, paperEvaluationInfor, index_A,index_B,index_C,itemListBean.itemAnswer )
        }
    }

    override fun getItemCount(): Int {
        return PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList.size
    }

    /**
     * Ids equal positions, so they stay stable only while rows keep their order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is reused only for the row it was created
     * for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
