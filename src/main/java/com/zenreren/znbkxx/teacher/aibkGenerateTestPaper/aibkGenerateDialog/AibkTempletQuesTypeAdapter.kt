/*
 * Shows each entry of a TempletSelectedTypeListInfor as a selectable text label and keeps at most
 * one entry checked. Binding reads genreName, falling back to typeName when it is empty, and
 * copies isChecked into the label's selected state. A tap, or a call to perClickWhichButton,
 * rewrites isChecked on every entry so that only the given position is true, then redraws the
 * whole list. A tap also reports the position to the listener registered through
 * setClickDialogListener.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletSelectedTypeListInfor
import com.zenreren.znbkxx.teacher.widget.BamTextView

class AibkTempletQuesTypeAdapter(
    val activity: AppCompatActivity,
    val templetSelectedTypeListInfor: TempletSelectedTypeListInfor
) :
    KBaseRecyclerAdapter() {

    /**
     * Must be set before the first tap, because the click handler dereferences it with !!.
     */
    private var clickQuesTypeListener: OnClickQuesTypeListener? = null

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(
            R.layout.aibk_adapter_item_questype_rank,
            parent, false
        )
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val quesTypeName = templetSelectedTypeListInfor[position].genreName
        val quesTypeNameTwo = templetSelectedTypeListInfor[position].typeName
        // An empty genreName shows typeName instead, so genreName "" with typeName "Reading"
        // displays "Reading".
        val quesTypeNameResult = if (quesTypeName.isEmpty()) quesTypeNameTwo else quesTypeName
        val isChecked = templetSelectedTypeListInfor[position].isChecked
        holder.convertView.findViewById<BamTextView>(R.id.TvQuesTypeName).text =
            quesTypeNameResult
        holder.convertView.findViewById<BamTextView>(R.id.TvQuesTypeName).isSelected = isChecked
        holder.convertView.findViewById<BamTextView>(R.id.TvQuesTypeName)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    holder.convertView.findViewById<BamTextView>(R.id.TvQuesTypeName).isSelected =
                        !holder.convertView.findViewById<BamTextView>(R.id.TvQuesTypeName).isSelected
                    // Single-choice rule: tapping position 2 in a list of 4 leaves isChecked as
                    // false, false, true, false.
                    for (i in 0 until templetSelectedTypeListInfor.size) {
                        templetSelectedTypeListInfor[i].isChecked = (i == position)
                    }
                    notifyDataSetChanged()
                    clickQuesTypeListener!!.onClickQuesType(position)
                }
            })
    }

    override fun getItemCount(): Int {
        return templetSelectedTypeListInfor.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Selects a position from code without calling the listener; a pos outside the list clears
     * every entry.
     */
    fun perClickWhichButton(pos: Int) {
        for (i in 0 until templetSelectedTypeListInfor.size) {
            templetSelectedTypeListInfor[i].isChecked = (i == pos)
        }
        notifyDataSetChanged()
    }

    fun setClickDialogListener(onClickQuesTypeListener: OnClickQuesTypeListener?) {
        clickQuesTypeListener = onClickQuesTypeListener
    }

    interface OnClickQuesTypeListener {
        fun onClickQuesType(pos: Int)
    }

}
