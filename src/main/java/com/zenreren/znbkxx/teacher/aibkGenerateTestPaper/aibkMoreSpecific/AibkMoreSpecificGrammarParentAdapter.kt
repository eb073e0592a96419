/*
 * Lists the topics of a TempletGrammarSpecificListInfor, and each topic row holds a nested list
 * driven by its own AibkMoreSpecificGrammarChildAdapter for that topic's index. Both adapters read
 * and write the same data object, so a check-all tap here and a single-row tap in the child act on
 * the same isChecked flags. The child reports back through its listener, and this adapter updates
 * the topic's check-all toggle or forwards analysis taps to its own OnClickListener.
 * setClickParentListener must be called before any analysis control is tapped.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkMoreSpecific

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor
import com.zenreren.znbkxx.teacher.widget.BamTextView

class AibkMoreSpecificGrammarParentAdapter(val activity: AppCompatActivity, val templetGrammarSpecificListInfor: TempletGrammarSpecificListInfor) :
    KBaseRecyclerAdapter() {

    /**
     * Set through setClickParentListener; the analysis handlers dereference it with !!.
     */
    private var clickListener: OnClickListener? = null

    override fun getHolderView(parent: ViewGroup, position: Int): View =
        LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_more_specific_parent, parent, false)

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val topicName = templetGrammarSpecificListInfor[position].topicName
        holder.convertView.findViewById<TextView>(R.id.TvTopicGrammarName).text = topicName

        // Discards views cached in the nested list's pool before a new child adapter is attached
        // to it.
        holder.convertView.findViewById<RecyclerView>(R.id.RvSpecificParent).recycledViewPool.clear()
        // A fresh child adapter is created on every bind, bound to this row's position as its
        // topic index.
        val adapter = AibkMoreSpecificGrammarChildAdapter(activity, templetGrammarSpecificListInfor, position)

        adapter.setClickListener(object : AibkMoreSpecificGrammarChildAdapter.OnClickListener {
            override fun onClickSingleAnalysis(indexA: Int, indexB: Int) {
                // Forwards the tap with this row's position as the topic index and the child's row
                // as the sub-topic index.
                clickListener!!.onClickSingleAnalysis(position,indexB)
            }

            override fun onClickAllCheck(isAllSelected: Boolean) {
                // Keeps the topic's check-all toggle in step when a single sub-topic tap checks or
                // unchecks the last remaining one.
                holder.convertView.findViewById<BamTextView>(R.id.TvCheckAllSpecific).isSelected=isAllSelected
            }
        })

        holder.convertView.findViewById<RecyclerView>(R.id.RvSpecificParent).adapter = adapter
        // The toggle's starting state is derived from the data, so it is selected only when every
        // sub-topic of this topic is checked.
        holder.convertView.findViewById<BamTextView>(R.id.TvCheckAllSpecific).isSelected = adapter.getIsAllSelected(position)
        holder.convertView.findViewById<BamTextView>(R.id.TvCheckAllSpecific).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Flips the toggle first, then pushes its new state to every sub-topic through the
                // child adapter, which also rebinds the nested rows.
                holder.convertView.findViewById<BamTextView>(R.id.TvCheckAllSpecific).isSelected = !holder.convertView.findViewById<BamTextView>(R.id.TvCheckAllSpecific).isSelected
                adapter.checkAllParent(position, holder.convertView.findViewById<BamTextView>(R.id.TvCheckAllSpecific).isSelected)
            }
        })

        holder.convertView.findViewById<BamTextView>(R.id.TvCheckAnalysis).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The topic-wide analysis always passes 0 as the second index.
                clickListener!!.onClickAllAnalysis(position,0)
            }

        })

    }

    override fun getItemCount() = templetGrammarSpecificListInfor.size

    interface OnClickListener {
        fun onClickSingleAnalysis(indexA: Int, indexB: Int)
        fun onClickAllAnalysis(indexA: Int, indexB: Int)
    }

    fun setClickParentListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }

}
