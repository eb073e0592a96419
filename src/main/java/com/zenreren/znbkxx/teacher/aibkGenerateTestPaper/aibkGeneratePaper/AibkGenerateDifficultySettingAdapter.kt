/*
 * Shows each TempletExceedList entry as a BamButton with its name and its isChecked state, and
 * makes the buttons a single choice. A tap marks only the tapped position as checked, reports that
 * entry's level through the listener, and rebinds every row. The selection lives in the isChecked
 * flags of the list passed in, so the caller holding that list sees the change.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletExceedList
import com.zenreren.znbkxx.teacher.widget.BamButton

//难度设置
class AibkGenerateDifficultySettingAdapter(
    val activity: AppCompatActivity,
    val templetExceedList: TempletExceedList
    ) : KBaseRecyclerAdapter() {

    /**
     * Forced with !! on every tap, so setOnClickListener must be called before the user taps.
     */
    private var onClickListener:OnClickListener?=null

    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(activity).inflate(
                R.layout.aibk_adapter_item_difficulty_rank,
            parent,
            false
        )
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        holder.convertView.findViewById<BamButton>(R.id.BtnDifficultySetting).text = templetExceedList[position].name
        holder.convertView.findViewById<BamButton>(R.id.BtnDifficultySetting).isSelected = templetExceedList[position].isChecked

        holder.convertView.findViewById<BamButton>(R.id.BtnDifficultySetting).setOnClickListener {
            holder.convertView.findViewById<BamButton>(R.id.BtnDifficultySetting).isSelected =
                !holder.convertView.findViewById<BamButton>(R.id.BtnDifficultySetting).isSelected

          // Three entries with position 1 tapped give the flags false, true, false and call
          // onCheckLevel with entry 1's level; position is the one captured when this row was
          // bound.
          for(i in 0 until  templetExceedList.size){
              templetExceedList[i].isChecked = i ==position
              if(i ==position){
                  val level =templetExceedList[i].level
                  onClickListener!!.onCheckLevel(level)
              }
          }
            // Rebinding sets each button's selected state from the new isChecked flags.
            notifyDataSetChanged()

        }


    }

    override fun getItemCount(): Int {
        return templetExceedList.size
    }

    fun setOnClickListener(mOnClickListener: OnClickListener?) {
        onClickListener = mOnClickListener
    }

    interface OnClickListener {
        fun onCheckLevel(level:Int)
    }
}
