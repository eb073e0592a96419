/*
 * Shows one child question's choice options as a vertical list whose final row holds the combined
 * analysis of every child under the same parent question. Each option row and the option count are
 * read afresh from PreviewInforIndexHelp.getChildListBean with the three indexes on each call, so
 * the adapter keeps no copy of the data. The analysis row instead walks all sibling children by
 * varying the third index. getItemCount, getHolderView and onBindViewHolder all rely on
 * getChoiceTotalSize to decide which position is the analysis row.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.PreviewInforIndexHelp
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A and index_B pick the parent question as typeList[index_A].quesDetailList[index_B], and
 * index_C sits where getHtmlAnalysisAll passes a child position; all three are reused on every
 * lookup, so they must stay in range for the data given.
 */
class PreviewAdapterChildPpt(
    val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor, val index_A: Int, val index_B: Int, val index_C: Int
) : KBaseRecyclerAdapter() {

    /**
     * With N options, positions 0 to N-1 inflate the option layout and position N, the extra row
     * counted by getItemCount, inflates the analysis layout.
     */
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return if (position == getChoiceTotalSize()) {
            LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else {
            LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == getChoiceTotalSize()) {
            // The analysis HTML comes from getHtmlAnalysisAll and passes through
            // ZenrerenMethod.getNewItemAnalysis before it is rendered.
            CustomTextViewToPicture(
                activity,
                holder.convertView.findViewById(R.id.TvItemAnalysis),
                ZenrerenMethod.getNewItemAnalysis(getHtmlAnalysisAll())
            )
        } else {
            // Here position is below N, so it indexes childOptionList directly; the bean is looked
            // up again for each field read.
            val optionIndex = PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor, index_A, index_B, index_C
            ).childOptionList[position].optionIndex
            val option = PreviewInforIndexHelp.getChildListBean(
                paperPreviewInfor, index_A, index_B, index_C
            ).childOptionList[position].option
            holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
            CustomTextViewToPicture(
                activity,
                holder.convertView.findViewById(R.id.TvOptionContent),
                option
            )
        }
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView does not hand a
     * view from one position to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        //最后一项为解析
        return getChoiceTotalSize() + 1
    }

    private fun getChoiceTotalSize(): Int {
        return PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, index_C)
            .childOptionList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    //拼接所有小题的解析，全部没有解析时显示暂无解析
    private fun getHtmlAnalysisAll(): String {
        // Example: a type-0 child with analysis "A", then a type-1 child with one item of
        // sortIndex 3 and empty itemAnalysis, gives A<br><b>3. </b> followed by the no-analysis
        // string; children with any other sortIndexType add nothing.
        var htmlAnalysisAll = ""
        var isAnalysis = false
        // Children are counted from the parent question's childList, and child i is fetched with i
        // in place of index_C, so every option list of that question shows the same analysis.
        val childCount: Int = paperPreviewInfor.typeList[index_A].quesDetailList
            .get(index_B).childList.size
        for (i in 0 until childCount) {
            val bean = PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, i)
            val sortIndexType =
                PreviewInforIndexHelp.getChildListBean(paperPreviewInfor, index_A, index_B, i).sortIndexType
            // sortIndexType 0 adds one analysis for the whole child; 1 adds one numbered entry per
            // element of itemList.
            if (sortIndexType == 0) {
                var childAnalysis = bean.childAnalysis
                // An empty analysis is shown as the placeholder string but leaves isAnalysis
                // false, so the whole result can still collapse to one placeholder below.
                if (childAnalysis.isEmpty()) {
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    isAnalysis = true
                }
                // Entries are joined with <br>, and only the first entry is written without a
                // separator.
                if (htmlAnalysisAll.isEmpty()) {
                    htmlAnalysisAll = childAnalysis
                } else {
                    htmlAnalysisAll = htmlAnalysisAll + "<br>" + childAnalysis
                }
            } else if (sortIndexType == 1) {
                val itemSize: Int = bean.itemList.size
                for (j in 0 until itemSize) {
                    val itemSortIndex = bean.itemList[j].sortIndex
                    var itemAnalysis = bean.itemList[j].itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        isAnalysis = true
                    }
                    if (htmlAnalysisAll.isEmpty()) htmlAnalysisAll =
                        "<b>" + itemSortIndex + ". </b>" + itemAnalysis
                    else htmlAnalysisAll =
                        htmlAnalysisAll + "<br>" + "<b>" + itemSortIndex + ". </b>" + itemAnalysis
                }
            }
        }
        // This runs once after all children, so placeholders collapse to one only when no child
        // has real text.
        if (!isAnalysis && childCount > 0) {
            htmlAnalysisAll = activity.getString(R.string.aibk_no_analyze)
        }
        // With zero children the loop never runs and the empty string is returned as it is.
        return htmlAnalysisAll
    }
}
