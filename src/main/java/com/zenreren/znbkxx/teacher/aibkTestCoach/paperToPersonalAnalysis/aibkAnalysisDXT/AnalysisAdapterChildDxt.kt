/*
 * Shows one choice question of a student's paper analysis as a list: one row per option of the
 * first child of question index_B in type index_A, fetched through
 * AnalysisInforIndexHelp.getChildListBean, then a single row holding that child's analysis text.
 * getItemCount, getHolderView and onBindViewHolder all depend on getChoiceTotalSize, so the
 * position equal to the option count is the analysis row. Each option is coloured by comparing its
 * letter with the correct answer and with the student's answer.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisDXT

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
 * 选择题选项及小题解析的Adapter，最后一项为小题解析
 */
class AnalysisAdapterChildDxt(
    val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        val convertView: View
        // With 4 options getItemCount is 5, so positions 0 to 3 inflate the option layout and
        // position 4, equal to the option count, inflates the analysis layout.
        if (position == this.getChoiceTotalSize()) {
            convertView = LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else {
            convertView = LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }

        return convertView
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        //设置内容
        //如果是ItemAnalysis
        if (position == this.getChoiceTotalSize()) {
            // Child index 0 is always used, so only the first child of the question is shown.
            val childAnalysis =
                AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0)
                    .childAnalysis
            // The analysis text goes through ZenrerenMethod.getNewItemAnalysis before
            // CustomTextViewToPicture renders it into TvItemAnalysis.
            CustomTextViewToPicture(
                activity,
                holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis),
                ZenrerenMethod.getNewItemAnalysis(childAnalysis)
            )
        } else {//如果是Option  上面是选项的序号  下面是选项的内容
            // Each lookup walks the data again through getChildListBean; indexing childOptionList
            // by position holds because this branch runs only for positions below its size.
            val optionIndex =
                AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0)
                    .childOptionList[position].optionIndex
            val option =
                AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0)
                    .childOptionList[position].option
            // The button shows the option letter and the text view shows the option content, text
            // with showType 0 and a picture with any other showType.
            if (AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0)
                    .childOptionList[position].showType == 0
            ) {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                CustomTextViewToPicture(
                    activity,
                    holder.convertView.findViewById<TextView>(R.id.TvOptionContent),
                    option
                )
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                CustomTextViewToPicture(
                    activity,
                    holder.convertView.findViewById<TextView>(R.id.TvOptionContent),
                    option
                )
            }
            // The student answer is read directly from the first child and first item of the raw
            // lists, while the correct answer comes through getChildListBean. Both are compared as
            // whole values with the option letter, so an answer that is not exactly equal to one
            // letter, such as an empty one, marks no option.
            val stuAnswer = paperPerAnalysisInfor.typeList[index_A].quesAnswerList[index_B]
                .childAnswerList[0].itemList[0].stuAnswer//当前题目 当前小题  学生作答
            val itemAnswer = AnalysisInforIndexHelp.getChildListBean(
                paperPerAnalysisInfor,
                index_A,
                index_B,
                0
            ).itemList[0].itemAnswer//当前题目 当前小题 题目答案
            // Example: correct answer B and student answer C give B the green icon with white text
            // and no tick, C the red icon with white text, and every other option the white icon
            // with the normal text colour.
            if (optionIndex == itemAnswer) {//选项是系统识别的正确答案
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                    .setBackgroundResource(R.mipmap.aibk_icon_choice_green)
                //学生作答是对的 显示对勾
                if (itemAnswer == stuAnswer) {
                    // When the student picked the correct option, the tick stands in for the
                    // letter, which a transparent text colour hides.
                    holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.VISIBLE
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setTextColor(activity.resources.getColor(R.color.transparent))
                } else {//学生作答是错的 显示白色
                    holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                }
            } else {//选项不是系统识别的正确答案  隐藏对勾
                // Every path sets the tick visibility, the background and the text colour, so a
                // row's look never depends on an earlier bind of the same view.
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                if (optionIndex == stuAnswer) {//选项是学生选择的答案
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setBackgroundResource(R.mipmap.aibk_icon_choice_red)
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                } else {
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setBackgroundResource(R.mipmap.aibk_icon_choice_white)
                    holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex)
                        .setTextColor(activity.resources.getColor(R.color.textColor))
                }
            }
        }
    }

    /**
     * 当前大题索引 当前小题索引  选择题选项总数
     */
    private fun getChoiceTotalSize(): Int {
        return AnalysisInforIndexHelp.getChildListBean(paperPerAnalysisInfor, index_A, index_B, 0).childOptionList.size
    }

    override fun getItemCount(): Int {
        // The extra one is the analysis row after the options; with no options the list holds only
        // that row.
        return getChoiceTotalSize() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as view type gives every row its own type, so RecyclerView reuses a
        // view only at the position it was built for, which keeps option and analysis layouts
        // apart.
        return position
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they stay stable only while the option list is unchanged.
        return position.toLong()
    }
}
