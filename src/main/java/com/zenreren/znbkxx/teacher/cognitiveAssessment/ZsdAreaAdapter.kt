/*
 * A RecyclerView adapter that shows each ClassZsdAreaInfor entry as a row with a name, two
 * explanation lines and a selection icon. Tapping an entry's icon makes it the only selected
 * entry. It does this by editing the entries in place, so any holder of the same object sees the
 * change. It then reports the position and rebinds every row. The list is read through get and
 * size.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassZsdAreaInfor

class ZsdAreaAdapter (val context: Context, val classZsdAreaInfor: ClassZsdAreaInfor?): KBaseRecyclerAdapter(){

    interface OnClickListener { fun onClickWhich(pos: Int) }
    private var  clickListener : OnClickListener?=null

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_zsd_area,parent,false)
    }

    /**
     * The icon's click handler is set again on each bind and captures that bind's position. This
     * stays correct because every tap rebinds all rows.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // A null classZsdAreaInfor throws here, and also in getItemCount.
        val name =classZsdAreaInfor!!.get(position).name
        val firstExplain=classZsdAreaInfor.get(position).firstExplain
        val sccondExplain=classZsdAreaInfor.get(position).sccondExplain
        val isSelected=classZsdAreaInfor.get(position).isSelected

        holder.convertView.findViewById<AppCompatTextView>(R.id.TvZsdAreaName).text=name
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvFirstExplain).text=firstExplain
        holder.convertView.findViewById<AppCompatTextView>(R.id.TvSccondExplain).text=sccondExplain
        holder.convertView.findViewById<AppCompatImageView>(R.id.IvSelectedState).isSelected=isSelected

        ZenrerenMethod.addClickScale(holder.convertView.findViewById(R.id.IvSelectedState))
        holder.convertView.findViewById<AppCompatImageView>(R.id.IvSelectedState).setOnClickListener {
            // Keeps exactly one entry selected. For example, with three entries, a tap at position
            // 1 leaves false, true, false.
            for (i in 0 until classZsdAreaInfor.size){
                if (i==position) classZsdAreaInfor.get(i).isSelected=true
                else classZsdAreaInfor.get(i).isSelected=false
            }
            // The listener hears the tap before the rows are redrawn; it throws if no listener was
            // set.
            clickListener!!.onClickWhich(position)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
      return  classZsdAreaInfor!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a recycled row view is only reused at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
