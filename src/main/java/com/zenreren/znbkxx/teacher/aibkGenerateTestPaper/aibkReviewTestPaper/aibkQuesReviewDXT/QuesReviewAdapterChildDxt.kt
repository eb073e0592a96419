/*
 * Shows one single-choice question in review form: a list of its options followed by one final row
 * with the question's analysis. Every value comes from the child bean that
 * QuesReviewInforIndexHelp.getChildListBean returns for index_A, index_B and child 0, and nothing
 * is cached between calls. The option count fixes where the analysis row sits. An option whose
 * index equals the first item's answer gets a green badge with white text, and every other option
 * gets a white badge.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewDXT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.QuesReviewInforIndexHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/** 简单单选题 */
class QuesReviewAdapterChildDxt(val activity: AppCompatActivity, val testPaperReviewInfor: TestPaperReviewInfor, val index_A: Int, val index_B: Int) : KBaseRecyclerAdapter() {

    /**
     * The option count decides the layout: with 4 options, positions 0–3 inflate the option layout
     * and position 4 inflates the analysis layout.
     */
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        return if (position == getChoiceTotalSize()) {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else {
            LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        /** BtnOptionIndex选项题号, TvOptionContent选项内容 */
        if (position == getChoiceTotalSize()) {
            // The analysis text goes through ZenrerenMethod.getNewItemAnalysis before
            // CustomTextViewToPicture renders it into TvItemAnalysis.
            val mItemAnalysis = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).childAnalysis
            CustomTextViewToPicture(activity, holder.convertView.findViewById(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(mItemAnalysis))//解析
        } else {
            // Here position is below the option count, so it indexes childOptionList directly;
            // each of the three lookups fetches the same bean again.
            val mChoiceIndex = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).childOptionList[position].optionIndex   //选项序号
            val mChoiceContent = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).childOptionList[position].option   //选项内容
            val mChoiceType = QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).childOptionList[position].showType   //选项类型 0文字，1是图片
            // showType 0 is text; any other value is treated as a picture, whose content goes in
            // the content view beside the option letter on the index button.
            if (mChoiceType == 0) {//选项(文字)
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = mChoiceIndex //选项
                CustomTextViewToPicture(activity, holder.convertView.findViewById(R.id.TvOptionContent), mChoiceContent)
            } else {//选项（图片）
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = mChoiceIndex
                CustomTextViewToPicture(activity, holder.convertView.findViewById(R.id.TvOptionContent), mChoiceContent)
            }
            // Only itemList[0].itemAnswer is compared, as a single answer: if it is "B", only
            // option B is marked. BtnDuiGou is hidden in both branches.
            if (mChoiceIndex == QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).itemList[0].itemAnswer) {   //选对啦
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_green)
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnDuiGou).visibility = View.GONE
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.textColor))
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)
            }
        }
    }

    /**
     * Used both for the row count and to find the analysis row, so both always agree.
     */
    private fun getChoiceTotalSize(): Int {
        return QuesReviewInforIndexHelp.getChildListBean(testPaperReviewInfor, index_A, index_B, 0).childOptionList.size
    }

    override fun getItemCount(): Int {
        // The extra row is the analysis, so an empty option list still shows the analysis alone at
        // position 0.
        return getChoiceTotalSize() + 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a row view for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
