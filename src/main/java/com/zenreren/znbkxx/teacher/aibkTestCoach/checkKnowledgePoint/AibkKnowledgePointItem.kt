/*
 * An adapter that shows one row per knowledge point name and reports row taps by position to a
 * listener. The activity uses that position to look up the matching code in its own parallel list.
 * setClickListener must be called before any row is tapped.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.checkKnowledgePoint

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder

import java.util.ArrayList

class AibkKnowledgePointItem:KBaseRecyclerAdapter {

    interface OnClickListener {
        fun onClick(position: Int)
    }

    val context:Context

    val listName: ArrayList<String>

    /**
     * This stays null until setClickListener is called; a tap before then throws when the listener
     * is dereferenced.
     */
    private var clickListener: OnClickListener? = null


    constructor(context: Context, listName: ArrayList<String>):super(){
        this.context=context
        this.listName=listName
    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aibk_adapter_item_knowledgepoint, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        holder.convertView.findViewById<TextView>(R.id.TvKnowledgePoint).text=listName[position]
        // The handler captures the position the row was bound with and passes it to the listener.
        holder.convertView!!.findViewById<LinearLayout>(R.id.LlKnowledgePoint)
            .setOnClickListener { clickListener!!.onClick(position) }
    }

    override fun getItemCount(): Int {
        // One row is shown per entry in listName.
        return listName.size
    }

    fun setClickListener(clickChildListener: OnClickListener) {
        clickListener = clickChildListener
    }

    override fun getItemId(position: Int): Long {
        // Each row's stable id is simply its position.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // does not reuse a holder from one position at another.
        return position
    }
}
