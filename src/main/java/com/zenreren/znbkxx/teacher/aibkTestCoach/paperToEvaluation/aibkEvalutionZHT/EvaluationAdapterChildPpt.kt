/*
 * Shows one question's option statistics in a list: a header row with the item's sort index, one
 * row per option with its letter, text, student count and rate, and a final row with the combined
 * analysis. Every value is fetched again through PaperEvaluationInforIndexHelp.getChildListBean
 * with the stored indices on each access, so each bind reads the data object as it is then. The
 * row count comes from the child's childOptionList, while genre 17 reads option data from
 * itemList[index_D].itemOptionList, so that list must be at least as long. The analysis row
 * gathers text from every child of the question, not only the one at index_C.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * index_A selects the entry in typeList, index_B the question in its quesDetailList, index_C the
 * child position passed to getChildListBean and index_D the item inside that child's itemList;
 * out-of-range values make the lookups throw.
 */
class EvaluationAdapterChildPpt(
    val activity: AppCompatActivity,
    val paperEvaluationInfor: PaperEvaluationInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int,
    val index_D: Int
) : KBaseRecyclerAdapter() {
    /**
     * With n options the list has n + 2 rows: header at 0, options at 1..n, analysis at n + 1; a
     * child with no options still shows the header and analysis rows.
     */
    override fun getItemCount(): Int {
        return getChoiceTotalSize() + 2
    }

    // Row 0 shows the question index, rows 1..n the options, the last row the analysis
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        val view: View = if (position == getChoiceTotalSize() + 1) {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else if (position == 0) {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_ppt_question_index, parent, false)
        } else {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
        return view
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // The analysis built across all children is passed through
        // ZenrerenMethod.getNewItemAnalysis before CustomTextViewToPicture renders it into
        // TvItemAnalysis.
        if (position == getChoiceTotalSize() + 1) {
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(getHtmlAnalysisAll()))
        } else if (position == 0) {
            // The header shows itemSortIndex followed by a dot and a space, so 7 becomes "7. ".
            val ItemSortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[index_D].itemSortIndex
            val TvQuesIndex = holder.convertView.findViewById<TextView>(R.id.TvQuesIndex)
            TvQuesIndex.text = "${ItemSortIndex}. "
        } else {
            // Genre 17 takes option data from the item's own itemOptionList; any other genre uses
            // the child's childOptionList. Row p maps to option p - 1, so row 1 is the first
            // option.
            val genreID = paperEvaluationInfor.typeList[index_A].genreID
            val optionIndex: String = if (genreID == 17) {
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[index_D].itemOptionList[position - 1].optionIndex
            } else {
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].optionIndex
            }
            val option: String = if (genreID == 17) {
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[index_D].itemOptionList[position - 1].option
            } else {
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].option
            }
            val stuCount = if (genreID == 17) {
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[index_D].itemOptionList[position - 1].stuCount
            } else {
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].stuCount
            }
            val rate = if (genreID == 17) {
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[index_D].itemOptionList[position - 1].rate
            } else {
                PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList[position - 1].rate
            }
            val BtnOptionIndex = holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
            BtnOptionIndex.text = "$optionIndex"
            val TvOptionContent = holder.convertView.findViewById<TextView>(R.id.TvOptionContent)
            // Count and rate follow in parentheses, e.g. option "Paris" with stuCount 12 and rate
            // 40 renders as "Paris(12,40)".
            CustomTextViewToPicture(activity, TvOptionContent, "$option($stuCount,$rate)")
            // For every genre the answer is matched against itemList[index_D].itemAnswer. Both
            // branches set the same three properties, so a rebound row never keeps an earlier
            // highlight.
            if (optionIndex == PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).itemList[index_D].itemAnswer) {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.getResources().getColor(R.color.lancoooWhite))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_green)
                holder.convertView.findViewById<TextView>(R.id.TvOptionContent).setTextColor(activity.getResources().getColor(R.color.lancoooGreen))
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.getResources().getColor(R.color.textColor))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)
                holder.convertView.findViewById<TextView>(R.id.TvOptionContent).setTextColor(activity.getResources().getColor(R.color.textColor))
            }
        }
    }

    /**
     * This one count fixes the row count and the header and analysis positions, even for genre 17.
     */
    private fun getChoiceTotalSize(): Int {
        return PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, index_C).childOptionList.size
    }

    /**
     * Every position is its own view type and id, matching the per-position layout choice in
     * getHolderView.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Joins the analyses of every child of question index_B. sortIndexType 0 adds the child's
     * childAnalysis, 1 adds item analyses, and any other value adds nothing. Empty texts become
     * the aibk_no_analyze string, and isAnalysis records whether any real text was seen. With no
     * children the result is an empty string.
     */
    private fun getHtmlAnalysisAll(): String {
        var htmlAnalysisAll = ""
        var isAnalysis = false
        val ChildListSize = paperEvaluationInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (ELEMENT in 0 until ChildListSize) {
            val SortIndexType = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, ELEMENT).sortIndexType
            if (SortIndexType == 0) {
                var childAnalysis = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, ELEMENT).childAnalysis
                if (childAnalysis.length == 0) {
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    isAnalysis = true
                }
                // The "<br>" separator goes only between entries, so the result never starts with
                // one.
                if (htmlAnalysisAll.length == 0) {
                    htmlAnalysisAll = childAnalysis
                } else {
                    htmlAnalysisAll = htmlAnalysisAll + "<br>" + childAnalysis
                }
            } else if (SortIndexType == 1) {
                val ItemListSize = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, ELEMENT).itemList.size
                val pTypeID = paperEvaluationInfor.typeList[index_A].genreID
                // For genre 17 only item index_D of each child is taken, so every sortIndexType 1
                // child needs at least index_D + 1 items; the empty <b></b> adds no number.
                if (pTypeID == 17) {
                    val sortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, ELEMENT).itemList[index_D].sortIndex
                    var itemAnalysis = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, ELEMENT).itemList[index_D].itemAnalysis
                    if (itemAnalysis.length == 0) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        isAnalysis = true
                    }
                    if (htmlAnalysisAll.length == 0) {
                        htmlAnalysisAll = "<b></b>$itemAnalysis"
                    } else {
                        htmlAnalysisAll = htmlAnalysisAll + "<br>" + "<b></b>$itemAnalysis"
                    }
                } else {
                    // Other genres list every item with a bold number, e.g. sortIndex 3 and 4 with
                    // texts a and b give "<b>3. </b>a<br><b>4. </b>b".
                    for (ITEM in 0 until ItemListSize) {
                        val sortIndex = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, ELEMENT).itemList[ITEM].sortIndex
                        var itemAnalysis = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, ELEMENT).itemList[ITEM].itemAnalysis
                        if (itemAnalysis.length == 0) {
                            itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                        } else {
                            isAnalysis = true
                        }
                        if (htmlAnalysisAll.length == 0) {
                            htmlAnalysisAll = "<b>${sortIndex}. </b>$itemAnalysis"
                        } else {
                            htmlAnalysisAll = htmlAnalysisAll + "<br>" + "<b>${sortIndex}. </b>$itemAnalysis"
                        }
                    }
                }
            }
        }
        // This runs once after all children: only if every analysis is empty does the text
        // collapse to a single placeholder.
        if (!isAnalysis && ChildListSize > 0) {
            // Two empty type 0 children would otherwise read placeholder, "<br>", placeholder;
            // here that shrinks to one placeholder. Children with only other sortIndexType values
            // also end here.
            htmlAnalysisAll = activity.getString(R.string.aibk_no_analyze)
        }
        return htmlAnalysisAll
    }

}
