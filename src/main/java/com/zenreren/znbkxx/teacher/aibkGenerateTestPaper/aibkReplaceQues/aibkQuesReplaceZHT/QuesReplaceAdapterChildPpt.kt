/*
 * Lists the answer options of one child question, picked by index_A and index_B from
 * testPaperReplaceQuesInfor, followed by one final analysis row. getItemCount adds that one row to
 * the option count. getHolderView and onBindViewHolder both treat the position equal to the option
 * count as the analysis row and every lower position as an option. Option rows read
 * childOptionList[position] directly. The analysis row is built by getHtmlAnalysisAll, which walks
 * every child of entry index_A, not only child index_B. All text is rendered through
 * CustomTextViewToPicture.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A selects the entry in testPaperReplaceQuesInfor and index_B the child in its childList;
 * every lookup below throws if either is out of range.
 */
class QuesReplaceAdapterChildPpt(
    val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        val view: View
        // With 3 options, positions 0 to 2 inflate the option layout and position 3 inflates the
        // analysis layout.
        if (position == getChoiceTotalSize()) {
            view = LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else {
            view = LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
        return view
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // The early return keeps the analysis row away from the option lookup, where
        // childOptionList[position] would be out of range.
        if (position == getChoiceTotalSize()) {
            activity?.let {
                CustomTextViewToPicture(
                    it,
                    holder.convertView.findViewById(R.id.TvItemAnalysis),
                    ZenrerenMethod.getNewItemAnalysis(getHtmlAnalysisAll())
                )
            }
            return
        } else {
            //选项
            val optionIndex = testPaperReplaceQuesInfor[index_A].childList[index_B].childOptionList[position].optionIndex
            val option = testPaperReplaceQuesInfor[index_A].childList[index_B].childOptionList[position].option

            holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setText(optionIndex)
            activity?.let {
                CustomTextViewToPicture(
                    it,
                    holder.convertView.findViewById(R.id.TvOptionContent),
                    option
                )
            }
        }
    }

    /**
     * 答案选项总数，不包含“解析”
     */
    private fun getChoiceTotalSize(): Int {
        // The list is read on each call, so the row count follows the current size of
        // childOptionList.
        return testPaperReplaceQuesInfor[index_A].childList[index_B].childOptionList.size
    }

    override fun getItemCount(): Int {
        // The +1 is the analysis row; an empty option list still yields one row, the analysis at
        // position 0.
        return getChoiceTotalSize() + 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position has its own view type, so a recycled view only returns to the same
        // position and never switches between the option and analysis layouts.
        return position
    }

    /**
     * Joins the analysis of every child under index_A with <br>. A child with sortIndexType 0 adds
     * its childAnalysis, and one with type 1 adds each item's itemAnalysis after a bold sortIndex.
     * Any other type adds nothing, and each empty analysis is replaced by the no-analysis string.
     */
    private fun getHtmlAnalysisAll(): String {
        val size = testPaperReplaceQuesInfor[index_A].childList.size
        var htmlAnalysisAll = ""
        var canShowAll = false
        for (i in 0 until size) {
            when (testPaperReplaceQuesInfor[index_A].childList[i].sortIndexType) {
                0 -> {
                    var itemAnalysis = testPaperReplaceQuesInfor[index_A].childList[i].childAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        canShowAll = true
                    }
                    // Only the first piece goes in without a leading <br>.
                    htmlAnalysisAll = if (htmlAnalysisAll.isEmpty()) {
                        "${itemAnalysis}"
                    } else {
                        "${htmlAnalysisAll}<br>${itemAnalysis}"
                    }

                }

                1 -> {
                    val itemSize =
                        testPaperReplaceQuesInfor[index_A].childList[i].itemList.size
                    for (j in 0 until itemSize) {
                        val index =
                            testPaperReplaceQuesInfor[index_A].childList[i].itemList[j].sortIndex
                        var itemAnalysis =
                            testPaperReplaceQuesInfor[index_A].childList[i].itemList[j].itemAnalysis
                        if (itemAnalysis.isEmpty()) {
                            itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                        } else {
                            canShowAll = true
                        }
                        // For items with sortIndex 1 and 2 and analyses "A" and "", this gives
                        // "<b>1. </b>A<br><b>2. </b>" followed by the no-analysis string.
                        htmlAnalysisAll = if (htmlAnalysisAll.isEmpty()) {
                            "<b>${index}. </b>${itemAnalysis}"
                        } else {
                            "${htmlAnalysisAll}<br><b>${index}. </b>${itemAnalysis}"
                        }
                    }
                }
            }
        }
        // Only when no non-empty analysis has been met is the text reset to the single
        // no-analysis string, once after all children.
        if (!canShowAll && size > 0) {
            htmlAnalysisAll = activity.getString(R.string.aibk_no_analyze)
        }
        // With an empty childList the loop adds nothing and the reset above is skipped, so an
        // empty string is returned.
        return htmlAnalysisAll
    }
}
