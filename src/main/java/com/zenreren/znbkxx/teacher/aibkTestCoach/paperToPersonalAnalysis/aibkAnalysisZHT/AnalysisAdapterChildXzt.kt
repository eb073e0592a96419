/*
 * Fills the review list for one choice sub-question, picked by index_A, index_B and index_C. Row 0
 * holds the sub-question stem with its number and an optional audio button, rows 1 to n hold the n
 * options, and row n+1 holds the analysis. Every count and bind looks the sub-question up again
 * through AnalysisInforIndexHelp.getChildListBean, while the student's answer is read straight
 * from typeList with the same three indices. setChildAudioListener must be called before a stem
 * with an audio path is bound, because the listener is dereferenced with !! at that point.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * 选择题子题讲评：第0行为子题题干（可带音频），其后为选项，最后一行为解析。
 * The correct option is green; the student's wrong pick is red; a right pick shows the tick.
 */
class AnalysisAdapterChildXzt(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseRecyclerAdapter() {

    private var childAudioListener: OnChildAudioListener? = null

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        // With four options the rows are 0 stem, 1 to 4 options and 5 analysis. The analysis test
        // comes first, so with zero options position 1 is the analysis and never an option.
        return if (position == getChoiceTotalSize() + 1) {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else if (position == 0) {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_childask, parent, false)
        } else {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val child = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C)
        if (position == getChoiceTotalSize() + 1) {
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis),
                ZenrerenMethod.getNewItemAnalysis(child.childAnalysis))
        } else if (position == 0) {
            // The number printed before the stem comes from the first item's itemSortIndex, so 7
            // gives "7. ".
            holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).text = "${child.itemList[0].itemSortIndex}. "
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvChildAsk), child.childAsk)
            val childAudioUrl = child.childAudio.path
            // An empty path hides the play icon, so the listener is only called when there is
            // audio to play.
            if (childAudioUrl.isEmpty()) {
                holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = View.GONE
            } else {
                holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = View.VISIBLE
                childAudioListener!!.onInitChildAudioPlayerA(childAudioUrl, holder.convertView.findViewById(R.id.IvChildAudioPlayA))
            }
        } else {
            // Option rows are offset by the stem row, so position 1 shows childOptionList[0].
            val childOption = child.childOptionList[position - 1]
            val optionIndex = childOption.optionIndex
            val btnOptionIndex = holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
            val tvOptionContent = holder.convertView.findViewById<TextView>(R.id.TvOptionContent)
            if (childOption.showType == 0) {
                btnOptionIndex.text = optionIndex
                CustomTextViewToPicture(activity, tvOptionContent, childOption.option)
            } else {
                btnOptionIndex.text = optionIndex
                CustomTextViewToPicture(activity, tvOptionContent, childOption.option)
            }
            // Only the first item's correct answer and student answer are compared, each by
            // equality with this option's index.
            val itemAnswer = child.itemList[0].itemAnswer
            val stuAnswer = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                .childAnswerList[index_C].itemList[0].stuAnswer
            val btnDuiGou = holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou)
            // There are four outcomes. A correct option the student chose is green, with the tick
            // and a transparent letter. A correct option not chosen is green with a white letter.
            // A wrong choice is red with a white letter. Any other option is white with the normal
            // text colour.
            if (optionIndex == itemAnswer) {
                btnOptionIndex.setBackgroundResource(R.mipmap.aibk_icon_choice_green)
                if (itemAnswer == stuAnswer) {
                    btnDuiGou.visibility = View.VISIBLE
                    btnOptionIndex.setTextColor(activity.resources.getColor(R.color.transparent))
                } else {
                    btnDuiGou.visibility = View.GONE
                    btnOptionIndex.setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                }
            } else {
                btnDuiGou.visibility = View.GONE
                if (optionIndex == stuAnswer) {
                    btnOptionIndex.setBackgroundResource(R.mipmap.aibk_icon_choice_red)
                    btnOptionIndex.setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                } else {
                    btnOptionIndex.setBackgroundResource(R.mipmap.aibk_icon_choice_white)
                    btnOptionIndex.setTextColor(activity.resources.getColor(R.color.textColor))
                }
            }
        }
    }

    /**
     * This is recomputed from the current data on each call, so getItemCount and the row tests in
     * getHolderView and onBindViewHolder follow any change in the option list.
     */
    private fun getChoiceTotalSize(): Int =
        AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childOptionList.size

    override fun getItemCount(): Int = getChoiceTotalSize() + 2

    /**
     * Each position is its own view type, so a holder inflated for the stem, an option or the
     * analysis is never rebound to a row of another layout.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    /**
     * This is called on each bind of a stem row that has audio, with the audio path and the row's
     * play icon.
     */
    interface OnChildAudioListener {
        fun onInitChildAudioPlayerA(path: String, ivPlay: ImageView)
    }
}
