/*
 * Shows one child question of an evaluation paper as a list: row 0 is a header with the child's
 * number and ask text, and each later row shows one item's number, answer and analysis. index_A,
 * index_B and index_C pick the child, which each bind and count call looks up again through
 * PaperEvaluationInforIndexHelp.getChildListBean. getItemViewType returns the position itself, so
 * getHolderView's viewType check amounts to a position check. getItemCount adds one row for the
 * header, which keeps the item lookup at position - 1 in range.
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
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A, index_B and index_C select the type, question and child.
 */
class EvaluationAdapterChildJdt(val activity: AppCompatActivity, val paperEvaluationInfor: PaperEvaluationInfor, val index_A: Int, val index_B: Int, val index_C: Int) : KBaseRecyclerAdapter() {

    // Row 0 shows the child question, the following rows show one item each
    override fun getHolderView(parent: ViewGroup?, viewType: Int): View {
        // Because viewType equals the position, only position 0 gets the ask layout and every
        // later position gets the item layout.
        return if (viewType == 0)
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_childask, parent, false)
        else
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_jdt, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == 0) {
            holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = View.GONE
            // This is a var because the "g" branch can replace it with a fixed instruction for
            // genres 39 and 41.
            var childAsk = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childAsk

            val genreId = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].genreID

            // The header reads the first item's number; a child with no items gets none.
            val sortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList.firstOrNull()?.sortIndex ?: ""

            val childAnswerType = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childAnswerType

            val typeNo = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].typeNo

            // Only these typeNo values change the header's visibility. Any other value leaves
            // TvChildAsk and TvChildAskPositionX visible or hidden as they already were.
            when (typeNo) {
                "Q" -> {
                    // For "Q", a question with exactly one child hides both its number and its ask
                    // text. With two or more children, both are shown.
                    if (paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size == 1) {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility = View.GONE
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.GONE
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility = View.VISIBLE
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                    }
                }
                "X", "G" -> {
                    holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                }
                "k" -> {
                    // For "k", the ask text is hidden only when childAnswerType is 32.
                    if (childAnswerType == 32) {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.GONE
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                    }
                }
                "b", "V", "d" -> {
                    // For "b", "V" and "d", the number appears only when quesChildNum is 1, and
                    // the ask text is always hidden.
                    if (paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesChildNum == 1) {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility = View.VISIBLE
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).visibility = View.GONE
                    }
                    holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.GONE
                }
                "g" -> {
                    // Genres 39 and 41 always show the ask text, which becomes a fixed Chinese
                    // instruction in place of childAsk. For other genres, the ask text is shown
                    // only when the question's quesBody is not empty.
                    if (genreId == 39 || genreId == 41) {
                        holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                        if (genreId == 39) childAsk = "请将上面的英文篇章翻译成中文"
                        else if (genreId == 41) childAsk = "请将上面的中文篇章翻译成英文"
                    } else {
                        if (paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].quesBody.isEmpty()) {
                            holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.GONE
                        } else {
                            holder.convertView.findViewById<TextView>(R.id.TvChildAsk).visibility = View.VISIBLE
                        }
                    }
                }
            }

            // The number text is set even when the view is hidden. For a child with no items,
            // sortIndex is "", so the text becomes ". ".
            holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionX).text = "$sortIndex. "
            // childAsk, including any replacement made above, is passed with the TvChildAsk view
            // to CustomTextViewToPicture.
            CustomTextViewToPicture(activity, holder.convertView.findViewById(R.id.TvChildAsk), childAsk)
            holder.convertView.findViewById<ImageView>(R.id.IvChildAudioPlayA).visibility = View.GONE
        } else {
            val genreID = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].genreID
            val sortIndexType = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).sortIndexType
            val itemList = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList
            // Item rows are offset by the header, so position 1 reads itemList[0] and position 3
            // reads itemList[2].
            val sortIndex = itemList[position - 1].sortIndex

            val itemAnswer = (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[position - 1]).itemAnswer
            val itemAnalysis = (PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[position - 1]).itemAnalysis

            // Genres 39 and 41 never show a per-item number. For other genres, sortIndexType 0
            // hides it, and any other value shows it as "<sortIndex>. ".
            if (genreID == 39 || genreID == 41) {
                holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility = View.GONE
            } else {
                if (sortIndexType == 0) {
                    holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility = View.GONE
                } else {
                    holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).visibility = View.VISIBLE
                    holder.convertView.findViewById<TextView>(R.id.TvChildAskPositionY).text = "$sortIndex. "

                }
            }
            // Before rendering, the answer passes through getNewItemAnswer with false, and the
            // analysis passes through getNewItemAnalysis.
            CustomTextViewToPicture(activity, holder.convertView.findViewById(R.id.TvItemAnswer), ZenrerenMethod.getNewItemAnswer(itemAnswer, false))
            CustomTextViewToPicture(activity, holder.convertView.findViewById(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(itemAnalysis))
        }
    }

    /**
     * Counts the items of the child selected by the three indices.
     */
    private fun getItemTotalSize(): Int {
        return PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList.size
    }

    override fun getItemCount(): Int {
        // One extra row for the header. A child with two items gives 3 rows, and a child with no
        // items shows only the header.
        return getItemTotalSize() + 1
    }

    override fun getItemId(position: Int): Long

    {
        // Each row's id is its position, so position 2 has id 2.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, and getHolderView relies on this to tell the
        // header at 0 from the item rows.
        return position
    }

}
