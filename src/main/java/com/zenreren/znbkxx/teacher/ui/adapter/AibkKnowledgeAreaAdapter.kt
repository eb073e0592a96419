/*
 * Lists knowledge areas, each with a selection icon, and keeps one area selected after any tap.
 * Tapping a row's IvSelectedState marks that index selected and every other index unselected in
 * classKnowledgeAreaInfor. It then reports the index through OnClickListener.onClickWhich and
 * rebinds all rows so each icon shows the new state. setClickListener has to be called before the
 * first tap.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassKnowledgeAreaInfor

class AibkKnowledgeAreaAdapter(
    val context: Context,
    val classKnowledgeAreaInfor: ClassKnowledgeAreaInfor
) : KBaseRecyclerAdapter() {

    /**
     * Null until setClickListener is called; a tap while it is still null throws
     * NullPointerException.
     */
    private var clickListener: OnClickListener? = null

    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aibk_adapter_item_zsd_area, parent, false)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val areaName = classKnowledgeAreaInfor[position].name
        val firstExplain = classKnowledgeAreaInfor[position].firstExplain
        val sccondExplain = classKnowledgeAreaInfor[position].sccondExplain
        val isSelected = classKnowledgeAreaInfor[position].isSelected
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsdAreaName).text = areaName
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvFirstExplain).text = firstExplain
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvSccondExplain).text =
            sccondExplain
        // The icon's selected state is set from the stored flag on every bind, so the data is the
        // only source of which row looks selected.
        holder.convertView.findViewById<AppCompatImageView>(R.id.IvSelectedState).isSelected =
            isSelected

        holder.convertView.findViewById<AppCompatImageView>(R.id.IvSelectedState)
            .setOnClickListener {
                // This loop runs before the listener check, so the flags change even when the
                // throw below follows, and the rows are then not rebound.
                for (i in 0 until classKnowledgeAreaInfor.size) {
                    classKnowledgeAreaInfor[i].isSelected = (i == position)
                }
                if (clickListener == null) {
                    throw NullPointerException()
                }
                clickListener!!.onClickWhich(position)
                // A full rebind is needed because the previously selected row, elsewhere in the
                // list, has to lose its selected state too.
                notifyDataSetChanged()
            }
    }

    override fun getItemCount(): Int {
        return classKnowledgeAreaInfor.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnClickListener {
        fun onClickWhich(pos: Int)
    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }
}
