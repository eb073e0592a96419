/*
 * Shows one child question, picked by index_A and index_B, as a list. Row 0 is the child stem,
 * rows 1 to n are its options, and row n+1 is its own childAnalysis. The stem row shows the number
 * of the first item and an audio icon when an audio path exists. Playback setup for that icon goes
 * to the OnChildAudioListener, which must be set before row 0 binds. Each option row marks the
 * option whose optionIndex equals the first item's itemAnswer.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

class QuesReplaceAdapterChildXzt(
    val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseRecyclerAdapter() {
    /**
     * Used only while binding the stem row with a non-empty audio path; setChildAudioListener must
     * be called before then, or the !! below throws.
     */
    private var childAudioListener: OnChildAudioListener? = null
    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    override fun getHolderView(parent: ViewGroup, position: Int): View {
        val view: View
        // With 4 options, position 0 is the stem, positions 1 to 4 are options and position 5 is
        // the analysis. With no options, the analysis is at position 1.
        if (position == getChoiceTotalSize() + 1) {
            view = LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else if (position == 0) {
            view = LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_childask, parent, false)
        } else {
            view = LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
        return view
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // Only this child's own childAnalysis is shown, not a combined text across children.
        if (position == getChoiceTotalSize() + 1) {
            val itemAnalysis =
                testPaperReplaceQuesInfor[index_A].childList[index_B].childAnalysis
            activity?.let {
                CustomTextViewToPicture(
                    it,
                    holder.convertView.findViewById(R.id.TvItemAnalysis),
                    ZenrerenMethod.getNewItemAnalysis(itemAnalysis)
                )
            }
        } else if (position == 0) {
            //第0项为小题干区域
            val itemSortIndex =
                testPaperReplaceQuesInfor[index_A].childList[index_B].itemList[0].itemSortIndex
            val childAsk = testPaperReplaceQuesInfor[index_A].childList[index_B].childAsk
            holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX)
                .setText(itemSortIndex + ". ")
            activity?.let {
                CustomTextViewToPicture(
                    it,
                    holder.convertView.findViewById(R.id.TvChildAsk),
                    childAsk
                )
            }
            //显示小题干音频控件
            val audioPath =
                testPaperReplaceQuesInfor[index_A].childList[index_B].childAudio.path
            // An empty path hides the play icon. Otherwise the icon is shown and handed to the
            // listener together with the path.
            if (audioPath.isEmpty()) {
                holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility =
                    View.GONE
            } else {
                holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility =
                    View.VISIBLE
                // Throws NullPointerException when audio exists but no listener was set.
                childAudioListener!!.onInitChildAudioPlayer(
                    audioPath,
                    holder.convertView.findViewById(R.id.IvChildAudioPlayA)
                )
            }
        } else {
            //选项
            val optionIndex =
                testPaperReplaceQuesInfor[index_A].childList[index_B].childOptionList[position - 1].optionIndex
            val option =
                testPaperReplaceQuesInfor[index_A].childList[index_B].childOptionList[position - 1].option
            val showType =
                testPaperReplaceQuesInfor[index_A].childList[index_B].childOptionList[position - 1].showType

            // Index and content are shown apart; with a showType other than 0 the content is a
            // picture.
            if (showType == 0) {
                //序号与选项内容分开显示
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setText(optionIndex)
                activity?.let {
                    CustomTextViewToPicture(
                        it,
                        holder.convertView.findViewById(R.id.TvOptionContent),
                        option
                    )
                }

            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setText(optionIndex)
                activity?.let {
                    CustomTextViewToPicture(
                        it,
                        holder.convertView.findViewById(R.id.TvOptionContent),
                        option
                    )
                }

            }

            // Compared as a whole value with each option's optionIndex; for an answer of "B", only
            // the option whose optionIndex is "B" is marked.
            val answer =
                testPaperReplaceQuesInfor[index_A].childList[index_B].itemList[0].itemAnswer


            // Both branches set visibility, text colour and background, so a reused row never
            // keeps the marking of another option. BtnDuiGou is hidden either way; the match gets
            // white text on the green icon, and the others get textColor on the white icon.
            if (optionIndex == answer) {
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setBackgroundResource(R.mipmap.aibk_icon_choice_green)
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setTextColor(activity.resources.getColor(R.color.textColor))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setBackgroundResource(R.mipmap.aibk_icon_choice_white)
            }

        }
    }

    /**
     * 答案选项总数，不包含“解析”
     */
    private fun getChoiceTotalSize(): Int {
        return testPaperReplaceQuesInfor[index_A].childList[index_B].childOptionList.size
    }

    override fun getItemCount(): Int {
        // The +2 covers the stem row and the analysis row.
        return getChoiceTotalSize() + 2
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Implemented by the host, which receives the stem audio path and the play ImageView to set up
     * playback.
     */
    interface OnChildAudioListener {
        fun onInitChildAudioPlayer(path: String, ivPlay: ImageView)
    }
}
