/*
 * A RecyclerView adapter that always shows exactly one row: the empty-view layout with a fixed
 * message. It is used in place of a real list when there is nothing to show, and on each bind it
 * sets the message text and applies a font loaded from the app's assets.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.checkKnowledgePoint

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder

class AibkAdapterEmptyView : KBaseRecyclerAdapter {
    val context:Context

    /**
     * The text shown in the single row; it is set once in the constructor.
     */
    val emptyInfor: String

    constructor(context: Context, emptyInfor:String):super(){
        this.context=context
        this.emptyInfor= emptyInfor
    }

    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.aibk_adapter_item_empty_view, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        holder.convertView!!.findViewById<TextView>(R.id.TvEmptyKnowledgeMessage).text=emptyInfor
        // The typeface is read from the asset file on every bind of the row.
        holder.convertView!!.findViewById<TextView>(R.id.TvEmptyKnowledgeMessage).typeface = Typeface.createFromAsset(context.assets, "fonts/happy.ttf")
    }

    override fun getItemCount(): Int {
        // A count of 1 makes the message appear as one row, whatever data the screen has.
        return 1
    }

}
