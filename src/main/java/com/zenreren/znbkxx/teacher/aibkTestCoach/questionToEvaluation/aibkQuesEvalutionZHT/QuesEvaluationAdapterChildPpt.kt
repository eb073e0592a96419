/*
 * Shows one sub-question's choice statistics as a vertical list. Row 0 holds the item's sort
 * number, rows 1 to n hold the n options of child index_A with their student counts and rates, and
 * row n+1 holds one analysis block built from every child of the detail. getItemViewType returns
 * the position itself, so getHolderView and onBindViewHolder both pick the row kind by comparing
 * the position with getChoiceTotalSize(). The correct option is highlighted by matching it against
 * the answer of item index_B within child index_A.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * index_A selects the child in quesEvaluationDetail.childList and index_B selects the item in that
 * child's itemList. Both must be in range, because every lookup indexes those lists directly.
 */
class QuesEvaluationAdapterChildPpt(
    activity_1: AppCompatActivity,
    quesEvaluationDetail_1: QuesEvaluationDetail,
    index_A_1: Int,
    index_B_1: Int
) : KBaseRecyclerAdapter() {
    val activity = activity_1
    val quesEvaluationDetail = quesEvaluationDetail_1
    val index_A = index_A_1
    val index_B = index_B_1


    /**
     * Because the view type equals the position, type 0 is the header and getChoiceTotalSize() + 1
     * is the last row. With 4 options that last row is type 5, and types 1 to 4 get the option
     * layout.
     */
    override fun getHolderView(viewGroup: ViewGroup, viewType: Int): View {
        if (viewType == 0) {
            return LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_ppt_question_index, viewGroup, false)
        } else if (viewType == getChoiceTotalSize() + 1) {
            return LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_itemanalysis, viewGroup, false)
        } else {
            return LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_child_xzt, viewGroup, false)
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == 0) {
            // The header number comes from item index_B rather than from the child, so adapters
            // for the same child with different index_B show different numbers.
            val itemSortIndex = quesEvaluationDetail.childList[index_A].itemList[index_B].itemSortIndex

            holder.convertView.findViewById<TextView>(R.id.TvQuesIndex).text = "${itemSortIndex}. "
        } else if (position == getChoiceTotalSize() + 1) {

            // Unlike the option rows, this row does not depend on index_A, because
            // getHtmlAnalysisAll walks the whole childList. Its HTML passes through
            // ZenrerenMethod.getNewItemAnalysis before CustomTextViewToPicture puts it into
            // TvItemAnalysis.
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(getHtmlAnalysisAll(quesEvaluationDetail)))
        } else {
            // Position p maps to option p - 1, so position 1 shows the first option.
            val optionIndex = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].optionIndex
            val option = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].option
            val stuCount = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].stuCount
            val rate = quesEvaluationDetail.childList[index_A].childOptionList[position - 1].rate

            holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setText(optionIndex)
            // The count and rate are appended in parentheses after the option text; option "A"
            // with stuCount 12 and rate r reads "A(12,r)".
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionContent), "$option($stuCount,${rate})")

            // The match is an exact equals comparison with the item's itemAnswer. Both branches
            // set the same three properties, so a holder that is bound again never keeps the
            // colours of an earlier bind.
            if (optionIndex.equals(quesEvaluationDetail.childList[index_A].itemList[index_B].itemAnswer)) {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setTextColor(activity.getResources().getColor(R.color.lancoooWhite))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setBackgroundResource(R.mipmap.aibk_icon_choice_green)
                holder.convertView.findViewById<TextView>(R.id.TvOptionContent)
                    .setTextColor(activity.getResources().getColor(R.color.lancoooGreen))
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setTextColor(activity.getResources().getColor(R.color.textColor))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setBackgroundResource(R.mipmap.aibk_icon_choice_white)
                holder.convertView.findViewById<TextView>(R.id.TvOptionContent)
                    .setTextColor(activity.getResources().getColor(R.color.textColor))
            }
        }
    }


    /**
     * Option count of the selected child. Every row boundary derives from it, and the item count
     * is always this plus 2.
     */
    private fun getChoiceTotalSize(): Int {
        return quesEvaluationDetail.childList[index_A].childOptionList.size
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return getChoiceTotalSize() + 2
    }

    //获取解析合集
    private fun getHtmlAnalysisAll(quesEvaluationDetail: QuesEvaluationDetail): String {
        // Children with sortIndexType 0 add their childAnalysis, and children with type 1 add each
        // item's itemAnalysis behind its bold sortIndex. Other types add nothing, and the parts
        // are joined with <br>. For example, a type 0 child "X" followed by a type 1 child whose
        // items 2 and 3 hold "" and "Y" gives "X<br><b>2. </b>", then the placeholder, then
        // "<br><b>3. </b>Y".
        var htmlAnalysisAll = ""
        var isGetAnalyse = false//判断是否有解析 没有则值显示 暂无解析
        val count = quesEvaluationDetail.childList.size
        for (i in 0 until count) {
            if (quesEvaluationDetail.childList[i].sortIndexType == 0) {//判断题型
                var childAnalysis = quesEvaluationDetail.childList[i].childAnalysis
                if (childAnalysis.length == 0) {//若无解析 则显示"暂无解析"
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    isGetAnalyse = true
                }
                // The first part is stored without a leading <br>, so the joined string never
                // starts with a break.
                htmlAnalysisAll = if (htmlAnalysisAll.length == 0) {
                    childAnalysis
                } else {
                    "${htmlAnalysisAll}<br>${childAnalysis}"
                }

            } else if (quesEvaluationDetail.childList[i].sortIndexType == 1) {//小题解析合集
                val itemCount = quesEvaluationDetail.childList[i].itemList.size
                for (j in 0 until itemCount) {
                    val sortIndex = quesEvaluationDetail.childList[i].itemList[j].sortIndex
                    var itemAnalysis = quesEvaluationDetail.childList[i].itemList[j].itemAnalysis
                    if (itemAnalysis.length == 0) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        isGetAnalyse = true
                    }
                    htmlAnalysisAll = if (htmlAnalysisAll.length == 0) {
                        "<b>${sortIndex}. </b>${itemAnalysis}"
                    } else {
                        "${htmlAnalysisAll}<br><b>${sortIndex}. </b>${itemAnalysis}"
                    }
                }
            }
        }
        // Checked once after all children, so the placeholder alone is used only when no part had
        // real text.
        if (!isGetAnalyse && count > 0) {
            htmlAnalysisAll = activity.getString(R.string.aibk_no_analyze)
        }
        // An empty childList skips the replacement above and returns an empty string.
        return htmlAnalysisAll
    }
}
