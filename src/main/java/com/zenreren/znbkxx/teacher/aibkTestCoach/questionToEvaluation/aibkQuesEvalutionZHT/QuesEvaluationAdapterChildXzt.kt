/*
 * Shows the choice statistics of the child at index_A. Row 0 holds the child's question text, sort
 * number and an optional audio icon, rows 1 to n hold the n options with counts and rates, and row
 * n+1 holds that child's own analysis. The view type equals the position, and every row boundary
 * comes from getChoiceTotalSize(). Audio playback is handed off: when the child has an audio path,
 * the bind passes the path and the icon to childAudioListener, which therefore has to be set
 * before row 0 is bound.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A is a var read on every call, so reassigning it makes later counts and binds refer to
 * another child. It must be in range, and that child needs at least one item, since itemList[0] is
 * read directly.
 */
class QuesEvaluationAdapterChildXzt(activity_1: AppCompatActivity, quesEvaluationDetail_1: QuesEvaluationDetail, index_A_1: Int) : KBaseRecyclerAdapter() {
    val activity = activity_1
    val quesEvaluationDetail = quesEvaluationDetail_1
    var index_A = index_A_1
    /**
     * Must be assigned before row 0 binds with a non-empty audio path, because the !! in that bind
     * throws a NullPointerException otherwise.
     */
    var childAudioListener: OnChildAudioListener? = null


    override fun getHolderView(viewGroup: ViewGroup, viewType: Int): View {
        when {
            // With 3 options, type 4 is the analysis, type 0 is the question and types 1 to 3 are
            // options.
            viewType == getChoiceTotalSize() + 1 -> {
                return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, viewGroup, false)
            }
            viewType == 0 -> {
                return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_childask, viewGroup, false)
            }
            else -> {
                return LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, viewGroup, false)
            }
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        when (position) {
            getChoiceTotalSize() + 1 -> {
                // Only the selected child's childAnalysis is shown here, unlike
                // QuesEvaluationAdapterChildPpt, which gathers every child.
                val childAnalysis = quesEvaluationDetail.childList[index_A].childAnalysis
                CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(childAnalysis))
            }
            0 -> {
                // The number shown is the first item's itemSortIndex, regardless of how many items
                // the child has.
                val itemSortIndex = quesEvaluationDetail.childList[index_A].itemList[0].itemSortIndex
                val childAsk = quesEvaluationDetail.childList[index_A].childAsk
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).text = "${itemSortIndex}. "
                CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvChildAsk), childAsk)
                val audioUrl = quesEvaluationDetail.childList[index_A].childAudio.path
                // An empty path hides the icon, and the other branch makes it visible again, so a
                // rebound holder never keeps a stale state. The listener is called on every bind
                // of this row, not just once.
                if (audioUrl.length == 0) {
                    holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = View.GONE
                } else {
                    holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = View.VISIBLE
                    childAudioListener!!.onInitChildAudioPlayer(audioUrl, holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA))
                }
            }
            else -> {
                // Position p shows option p - 1.
                val optionIndex = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].optionIndex
                val option = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].option
                val showType = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].showType
                val stuCount = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].stuCount
                val rate = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].rate

                // The count and rate are formatted through the aibk_evaluation_percent string
                // resource and appended directly after the option text.
                val rateStrBuilder = activity.resources.getString(R.string.aibk_evaluation_percent, stuCount, rate)
                // optionIndex goes on the button and the option plus rate beside it; with a showType
                // other than 0 the option is a picture.
                if (showType == 0) {
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setText(optionIndex)
                    CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionContent), "$option$rateStrBuilder")
                } else {
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setText(optionIndex)
                    CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionContent), "$option$rateStrBuilder")
                }
                // Only the first item's itemAnswer is compared, using Kotlin's == on the two
                // values. BtnDuiGou is hidden in both branches, so the correct option is marked
                // only by the green background and white text.
                if (optionIndex == quesEvaluationDetail.childList[index_A].itemList[0].itemAnswer) {

                    holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.getResources().getColor(R.color.lancoooWhite))
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_green)

                } else {
                    holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.getResources().getColor(R.color.textColor))
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)
                }
            }
        }
    }

    /**
     * Option count of the child at index_A; the item count is always this plus 2.
     */
    private fun getChoiceTotalSize(): Int {
        return quesEvaluationDetail.childList[index_A].childOptionList.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return getChoiceTotalSize() + 2
    }

    /**
     * Receives the audio path and the row's icon view so that the implementer can attach playback
     * to that icon.
     */
    interface OnChildAudioListener {
        fun onInitChildAudioPlayer(path_url: String, ivChildAudioPlay: ImageView)
    }

}
