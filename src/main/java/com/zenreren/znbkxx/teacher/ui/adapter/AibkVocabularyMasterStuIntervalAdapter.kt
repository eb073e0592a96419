/*
 * Lists each student's vocabulary size and its change since last week below a header row. Position
 * 0 is the header, and each later position `p` shows `classVocabTable[p - 1]`. The header clears
 * the change icon and hides the arrow. Student rows fill in name, ID, count and a signed change
 * with an up or down icon, and report taps to the listener set through `setClickListener`.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyMasterDistribInfor

import kotlin.math.abs

class AibkVocabularyMasterStuIntervalAdapter(val context: Context?,
                            val classVocabularyMasterDistribInfor: ClassVocabularyMasterDistribInfor)
    : KBaseRecyclerAdapter() {
    /**
     * Assigned by `setClickListener` and dereferenced with `!!` when a student row is tapped.
     */
    private var clickListener: OnClickListener? = null

    /**
     * One row per table entry plus the header; an empty table still shows the header.
     */
    override fun getItemCount() = classVocabularyMasterDistribInfor.classVocabTable.size+1

    override fun getItemId(position: Int)= position.toLong()

    /**
     * View type equals position, so header and student holders are never swapped for each other.
     */
    override fun getItemViewType(position: Int) = position

    override fun getHolderView(parent: ViewGroup?, viewType: Int) = LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_project_distribution, parent, false)

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // The header reuses the student row layout but only overwrites the project and change
        // columns, leaving name and ID as the layout gives them.
        if(position==0){
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange).setCompoundDrawables(null, null, null, null)
            holder.convertView.findViewById<TextView>(R.id.TvProject).text ="词汇量"
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text ="词汇量较上周变化"
            holder.convertView.findViewById<ImageView>(R.id.IvCheckArrow).visibility =View.INVISIBLE
        }else {
            // Offsets by one because position 0 is taken by the header.
            val stuName = classVocabularyMasterDistribInfor.classVocabTable[position-1].stuName
            val stuID = classVocabularyMasterDistribInfor.classVocabTable[position-1].stuID
            val vocabNum = classVocabularyMasterDistribInfor.classVocabTable[position - 1].vocabNum
            val vocabNumChange = classVocabularyMasterDistribInfor.classVocabTable[position - 1].vocabNumChange

            holder.convertView.findViewById<TextView>(R.id.TvStuName).text = stuName
            holder.convertView.findViewById<TextView>(R.id.TvStuID).text = stuID
            holder.convertView.findViewById<TextView>(R.id.TvProject).text = vocabNum.toString()
            // Builds the sign by hand from `abs`: +5 shows "+ 5", -3 shows "- 3" and 0 shows the
            // number after two spaces, so the three cases line up.
            if (vocabNumChange > 0)
                holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text =
                    "+ ${abs(vocabNumChange)}"
            else if (vocabNumChange == 0)
                holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text =
                    "  ${abs(vocabNumChange)}"
            else
                holder.convertView.findViewById<TextView>(R.id.TvProjectChange).text =
                    "- ${abs(vocabNumChange)}"
            holder.convertView.findViewById<TextView>(R.id.TvStuName)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvStuID)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvProject)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange)
                .setTextColor(context!!.resources.getColor(R.color.textColor2))
            // Stays null when the change is zero, so that row shows no icon.
            var iconDrawable: Drawable? = null
            if (vocabNumChange > 0) {
                iconDrawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_up)
                // `setCompoundDrawables` draws only within the bounds already set on the drawable,
                // so these are set to its minimum size before it is attached.
                iconDrawable.setBounds(
                    0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight
                )
            } else if (vocabNumChange != 0) {
                iconDrawable = context.resources.getDrawable(R.mipmap.aibk_icon_score_down)
                iconDrawable.setBounds(
                    0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight
                )
            }
            holder.convertView.findViewById<TextView>(R.id.TvProjectChange).setCompoundDrawables(null, null, iconDrawable, null)
            holder.convertView.findViewById<ImageView>(R.id.IvCheckArrow).visibility =View.VISIBLE
            holder.convertView.findViewById<LinearLayout>(R.id.LlStuDiagnosisInforView).setOnClickListener(View.OnClickListener {
                // Passes the adapter position, which is one more than the index in
                // `classVocabTable`; the listener has to subtract one to find the student.
                clickListener!!.onClick(position)
            })
        }

    }

    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        /**
         * Receives the tapped row's adapter position; position 0, the header, never calls it.
         */
        fun onClick(pos:Int)
    }
}
