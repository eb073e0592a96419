/*
 * Lists the options of child index_C of question index_B in type index_A, followed by one last row
 * with the analysis of all the question's children. The row count is the option count plus one,
 * and the view type equals the position, so only the last position gets the analysis layout. Each
 * option row compares its option index with the child's first item answer and with the student's
 * first item answer, taken from the parallel quesAnswerList, to choose the icon, the tick and the
 * text colour.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * 图文组合题子题讲评：各选项，最后一行为该题全部子题的解析。
 * The correct option is green; the student's wrong pick is red; a right pick shows the tick.
 */
class AnalysisAdapterChildPpt(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseRecyclerAdapter() {

    /**
     * The second argument is the view type, which getItemViewType sets to the position. For
     * example, with four options, position 4 gets the analysis layout and positions 0 to 3 get the
     * option layout.
     */
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return if (position == getChoiceTotalSize()) {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // The last row shows the combined analysis and skips the option logic below.
        if (position == getChoiceTotalSize()) {
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis),
                ZenrerenMethod.getNewItemAnalysis(getHtmlAnalysisAll()))
            return
        }
        // The child is looked up again on each bind, with the same indexes that getChoiceTotalSize
        // uses.
        val child = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C)
        val optionIndex = child.childOptionList[position].optionIndex
        val btnOptionIndex = holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
        btnOptionIndex.text = optionIndex
        CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionContent),
            child.childOptionList[position].option)

        // Only the first item of the child and of the student's answer is compared. For example,
        // with answer "B" and student pick "C": B is green with no tick and white text, C is red,
        // and the rest are white.
        val itemAnswer = child.itemList[0].itemAnswer
        val stuAnswer = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
            .childAnswerList[index_C].itemList[0].stuAnswer
        val btnDuiGou = holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou)
        if (optionIndex == itemAnswer) {
            btnOptionIndex.setBackgroundResource(R.mipmap.aibk_icon_choice_green)
            // A right pick shows the tick and makes the letter transparent, so only the tick shows
            // on the green icon.
            if (itemAnswer == stuAnswer) {
                btnDuiGou.visibility = View.VISIBLE
                btnOptionIndex.setTextColor(activity.resources.getColor(R.color.transparent))
            } else {
                btnDuiGou.visibility = View.GONE
                btnOptionIndex.setTextColor(activity.resources.getColor(R.color.lancoooWhite))
            }
        } else {
            // Every branch sets the tick visibility and the text colour explicitly, so no bound
            // row keeps a state from an earlier bind.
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

    /**
     * This is read on every call, so both getItemCount and the last-row checks follow the current
     * data object.
     */
    private fun getChoiceTotalSize(): Int =
        AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, index_C).childOptionList.size

    override fun getItemCount(): Int = getChoiceTotalSize() + 1

    /**
     * Each position is its own view type, which lets getHolderView recognise the last row; it also
     * means no row view is reused for a different position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

    // 拼接所有子题的解析，全部没有解析时显示暂无解析
    private fun getHtmlAnalysisAll(): String {
        var htmlAnalysisAll = ""
        var isAnalysis = false
        // This walks every child of the question, not only index_C, so each child's page shows the
        // same combined text.
        val childCount = paperPerAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList.size
        for (i in 0 until childCount) {
            val bean = AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, i)
            // sortIndexType 0 adds the child's own analysis as one line; 1 adds one line per item,
            // led by its bold sort index; any other value adds nothing.
            if (bean.sortIndexType == 0) {
                var childAnalysis = bean.childAnalysis
                if (childAnalysis.isEmpty()) {
                    childAnalysis = activity.getString(R.string.aibk_no_analyze)
                } else {
                    isAnalysis = true
                }
                // Lines are joined with <br> and none is placed before the first.
                htmlAnalysisAll = if (htmlAnalysisAll.isEmpty()) childAnalysis else "$htmlAnalysisAll<br>$childAnalysis"
            } else if (bean.sortIndexType == 1) {
                for (item in bean.itemList) {
                    var itemAnalysis = item.itemAnalysis
                    if (itemAnalysis.isEmpty()) {
                        itemAnalysis = activity.getString(R.string.aibk_no_analyze)
                    } else {
                        isAnalysis = true
                    }
                    val line = "<b>${item.sortIndex}. </b>$itemAnalysis"
                    htmlAnalysisAll = if (htmlAnalysisAll.isEmpty()) line else "$htmlAnalysisAll<br>$line"
                }
            }
        }
        // If no child or item had analysis text, the joined placeholders are replaced by a single
        // one. For example, two empty children give one no-analysis text, not two. With no
        // children the result stays empty.
        if (!isAnalysis && childCount > 0) {
            htmlAnalysisAll = activity.getString(R.string.aibk_no_analyze)
        }
        return htmlAnalysisAll
    }
}
