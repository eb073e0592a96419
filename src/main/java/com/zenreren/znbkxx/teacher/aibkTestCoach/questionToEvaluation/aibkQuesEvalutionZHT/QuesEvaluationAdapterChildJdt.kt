/*
 * Builds the list for one child question, childList[index_A], of an evaluation detail. Row 0 is a
 * header with the child's ask text and its number, and each later row shows one item's answer and
 * analysis, so row n reads itemList[n - 1]. getItemViewType returns the position itself, so
 * getHolderView inflates the childask layout for type 0 only and the jdt item layout for every
 * other type. Text is rendered through CustomTextViewToPicture, and ZenrerenMethod reworks the
 * answer and analysis text first.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A selects the childList entry that every count and row reads, so it must be a valid index
 * whenever the list binds or counts.
 */
class QuesEvaluationAdapterChildJdt constructor(val activity: AppCompatActivity, val quesEvaluationDetail: QuesEvaluationDetail, var index_A: Int): KBaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // In the header row, typeNo, genreID and childAnswerType decide whether the ask and its
        // number show; a typeNo that no branch matches leaves both views as they were last set.
        if (position == 0){
            val imageView = holder.getConvertView().findViewById<ImageView>(com.zenreren.znbkxx.teacher.R.id.IvChildAudioPlayA)
            imageView.visibility = View.GONE
            // Declared var because the translation branch swaps in fixed instruction text.
            var childAsk = quesEvaluationDetail.childList[index_A].childAsk
            val genreID = quesEvaluationDetail.genreID
            // The header number comes from the first item; a child with no items gets none.
            val sortIndex = quesEvaluationDetail.childList[index_A].itemList.firstOrNull()?.sortIndex ?: ""
            val childAnswerType = quesEvaluationDetail.childList[index_A].childAnswerType
            when (quesEvaluationDetail.typeNo) {
                "Q" -> {
                    // A "Q" question with a single child hides both the number and the ask; with
                    // two or more children both are shown.
                    if (quesEvaluationDetail.childList.size == 1) {
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionX).visibility = View.GONE
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.GONE
                    } else {
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionX).visibility = View.VISIBLE
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.VISIBLE
                    }
                }
                "X",
                "G" -> {
                    holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.VISIBLE
                }
                "k" -> {
                    // Only childAnswerType 32 hides the ask; any other value shows it.
                    if (childAnswerType == 32){
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.GONE
                    }else{
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.VISIBLE
                    }
                }
                "b",
                "V",
                "d" -> {
                    // For these types the number shows only when quesChildNum is exactly 1, and
                    // the ask is always hidden.
                    if (quesEvaluationDetail.quesChildNum == 1) {
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionX).visibility = View.VISIBLE
                    } else {
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionX).visibility = View.GONE
                    }
                    holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.GONE
                }
                "g" -> {
                    if (genreID == 39 || genreID == 41) {//如果是翻译题
                        if (genreID == 39) {
                            childAsk = "请将上面的英文篇章翻译成中文"
                        } else if (genreID == 41) {
                            childAsk = "请将上面的中文篇章翻译成英文"
                        }
                        holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.VISIBLE
                    } else {
                        // Other "g" genres hide the ask when quesBody is empty.
                        if (quesEvaluationDetail.quesBody.length == 0) {
                            holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.GONE
                        } else {
                            holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk).visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Set for every typeNo: a sortIndex of "3" gives "3. ", and a child with no items
            // gives just ". ".
            holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionX).text = "$sortIndex. "
            // No reference to the created object is kept; it receives the TextView and the text to
            // show.
            CustomTextViewToPicture(activity, holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAsk), childAsk)
            val ivChildAudioPlayA = holder.getConvertView().findViewById<ImageView>(com.zenreren.znbkxx.teacher.R.id.IvChildAudioPlayA)
            ivChildAudioPlayA.visibility = View.GONE
        }else{
            // Item rows are offset by the header: for a child with 3 items, getItemCount is 4 and
            // positions 1 to 3 read itemList[0] to itemList[2].
            val genreID = quesEvaluationDetail.genreID
            val sortIndexType = quesEvaluationDetail.childList[index_A].sortIndexType
            val itemList = quesEvaluationDetail.childList[index_A].itemList
            val sortIndex = itemList[position - 1].sortIndex
            val itemAnswer = itemList[position - 1].itemAnswer
            val itemAnalysis = itemList[position - 1].itemAnalysis
            // Translation genres 39 and 41 never show an item number. Otherwise sortIndexType 0
            // hides it, and any other value shows sortIndex followed by ". ".
            if (genreID == 39 || genreID == 41) {
                holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionY).visibility = View.GONE
            } else {
                if (sortIndexType == 0) {
                    holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionY).visibility = View.GONE
                } else {
                    holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionY).visibility = View.VISIBLE
                    holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvChildAskPositionY).text = sortIndex + ". "
                }
            }
            // The answer passes through getNewItemAnswer with false, and the analysis through
            // getNewItemAnalysis, before each is rendered into its own TextView.
            CustomTextViewToPicture(activity, holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvItemAnswer), ZenrerenMethod.getNewItemAnswer(itemAnswer, false))
            CustomTextViewToPicture(activity, holder.getConvertView().findViewById<TextView>(com.zenreren.znbkxx.teacher.R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(itemAnalysis))
        }
    }

    override fun getHolderView(parent: ViewGroup?, viewType: Int): View? {
        // Only view type 0, that is position 0, gets the header layout.
        return if (viewType == 0){
            LayoutInflater.from(activity).inflate(com.zenreren.znbkxx.teacher.R.layout.aibk_adapter_item_childask, parent, false)
        }else{
            LayoutInflater.from(activity).inflate(com.zenreren.znbkxx.teacher.R.layout.aibk_adapter_item_child_jdt, parent, false)
        }
    }
    /**
     * Using the position as the view type means no two rows share a type, so views made for one
     * position are not handed to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids are just positions, so an id follows a row's place in the list, not its content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private fun getItemTotalSize(): Int{
        return quesEvaluationDetail.childList[index_A].itemList.size
    }

    /**
     * One extra row for the header, so a child with no items still shows its header.
     */
    override fun getItemCount(): Int {
        return getItemTotalSize() + 1
    }
}
