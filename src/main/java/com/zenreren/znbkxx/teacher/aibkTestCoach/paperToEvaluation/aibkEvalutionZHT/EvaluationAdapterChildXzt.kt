/*
 * Lists the option statistics for one child question: a header row with the first item's sort
 * index, the child's question text and an optional audio button, then one row per childOptionList
 * entry with its letter, text and formatted count and rate, and a final row with the child's own
 * analysis. Every value is read through PaperEvaluationInforIndexHelp.getChildListBean with the
 * three stored indices. Audio playback is left to the host, which must register an
 * OnChildAudioListener before rows are bound; the adapter only hands it the audio path and the
 * play icon.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT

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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.PaperEvaluationInforIndexHelp
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * There is no item index here: header number and correct answer always come from itemList[0], so
 * the child needs at least one item.
 */
class EvaluationAdapterChildXzt(
    val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseRecyclerAdapter() {

    /**
     * n options give n + 2 rows; with no options only the header and analysis rows remain.
     */
    override fun getItemCount(): Int {
        return getChoiceTotalSize() + 2
    }

    // Row 0 shows the question, rows 1..n the options, the last row the analysis
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        val view: View
        if (position == getChoiceTotalSize() + 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else if (position == 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_childask, parent, false)
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
        return view
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        val choiceTotalSize = getChoiceTotalSize()
        // Only this child's childAnalysis is shown, with no joining across children and no
        // placeholder for empty text.
        if (position == choiceTotalSize + 1) {
            val htmlAnalysisAll = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childAnalysis
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(htmlAnalysisAll))
        } else if (position == 0) {
            val ItemSortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[0].itemSortIndex
            val ChildAsk = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childAsk
            val TvChildAskPositionX = holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX)
            // itemSortIndex 7 is shown as "7. " ahead of the question text.
            TvChildAskPositionX.text = "${ItemSortIndex}. "
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvChildAsk), ChildAsk)
            val childAudioUrl = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childAudio.path
            // An empty path hides the play icon; otherwise the icon is shown and the listener
            // receives the path and icon. Because of the !!, binding a child with audio before
            // setChildAudioListener has supplied a listener throws.
            if (childAudioUrl.length == 0) {
                holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).setVisibility(View.GONE)
            } else {
                holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).setVisibility(View.VISIBLE)
                childAudioListener!!.onInitChildAudioPlayer(childAudioUrl, holder.convertView.findViewById(R.id.IvChildAudioPlayA))
            }
        } else {
            val optionIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].optionIndex
            val option = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].option
            val showType = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].showType
            val stuCount = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].stuCount
            val rate = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].rate
            // The aibk_evaluation_percent string is formatted with stuCount and rate as its two
            // arguments and appended straight after the option text.
            val percent = activity.getResources().getString(R.string.aibk_evaluation_percent, stuCount, rate)
            // The option letter goes on the button and the option plus percentage beside it; with
            // a showType other than 0 the option is a picture.
            if (showType == 0) {
                val BtnOptionIndex = holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                BtnOptionIndex.text = "$optionIndex"
                val TvOptionContent = holder.convertView.findViewById<TextView>(R.id.TvOptionContent)
                CustomTextViewToPicture(activity, TvOptionContent, "$option$percent")
            } else {
                val BtnOptionIndex = holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                BtnOptionIndex.text = "$optionIndex"
                val TvOptionContent = holder.convertView.findViewById<TextView>(R.id.TvOptionContent)
                CustomTextViewToPicture(activity, TvOptionContent, "$option$percent")
            }
            // The option equal to itemList[0].itemAnswer gets white text on the green icon, others
            // default text on the white icon. BtnDuiGou is hidden either way, and both branches
            // set every property so a rebind keeps no earlier highlight.
            if (optionIndex == PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[0].itemAnswer) {
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).setVisibility(View.GONE)
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.getResources().getColor(R.color.lancoooWhite))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_green)
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).setVisibility(View.GONE)
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.getResources().getColor(R.color.textColor))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)
            }
        }
    }

    /**
     * The number of option rows, read from the child at index_C.
     */
    private fun getChoiceTotalSize(): Int {
        return PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList.size
    }

    /**
     * Each position is its own view type and id, mirroring the per-position layout choice in
     * getHolderView.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Null until setChildAudioListener is called; only the header row of a child with audio reads
     * it.
     */
    private var childAudioListener: OnChildAudioListener? = null

    fun setChildAudioListener(childAudioListener: OnChildAudioListener?) {
        this.childAudioListener = childAudioListener
    }

    /**
     * The host owns playback: the adapter passes only the audio path and the play ImageView to
     * wire up.
     */
    interface OnChildAudioListener {
        fun onInitChildAudioPlayer(path: String, ivPlay: ImageView)
    }
}
