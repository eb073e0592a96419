/*
 * Lists the options of one question entry, then one analysis row after them. The question is
 * childList[0] of entry index_A. getChoiceTotalSize gives both the row count and the position of
 * the analysis row. Since the view type equals the position, getHolderView can pick a layout from
 * the view type alone. Each option row shows its letter and content (text or picture). The letter
 * is marked green when it equals the first item's itemAnswer.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceDXT

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.CustomTextViewToPicture

/**
 * index_A picks the entry, and every bind reads only childList[0] of that entry. That child must
 * have a non-empty childOptionList and itemList.
 */
class QuesReplaceAdapterChildDxt(val activity: AppCompatActivity, val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor, val index_A:Int) : KBaseRecyclerAdapter() {
    override fun getHolderView(parent: ViewGroup, viewType: Int): View {
        // The view type is the position, so only the last position gets the analysis layout. For
        // example, with 4 options, types 0–3 inflate the option layout and type 4 inflates the
        // analysis layout.
        return if (viewType == getChoiceTotalSize()){
            LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        }else{
            LayoutInflater.from(activity)
                .inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }

    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        if (position == getChoiceTotalSize()){//解析控件
            // The analysis goes through ZenrerenMethod.getNewItemAnalysis before it is rendered
            // into TvItemAnalysis.
            val childAnalysis = testPaperReplaceQuesInfor[index_A].childList[0].childAnalysis
            CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvItemAnalysis), ZenrerenMethod.getNewItemAnalysis(childAnalysis))
        }else{//选项控件
            val optionIndex = testPaperReplaceQuesInfor[index_A].childList[0].childOptionList[position].optionIndex//获取选项字母
            val optionContent = testPaperReplaceQuesInfor[index_A].childList[0].childOptionList[position].option//获取选项内容

            // The letter goes on the button and the content (text, or a picture when showType is
            // not 0) beside it.
            if (testPaperReplaceQuesInfor[index_A].childList[0].childOptionList[position].showType == 0) {//替代选项字母
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionContent), optionContent)
            } else {
                holder.convertView.findViewById<BamButton>(R.id.BtnOptionIndex).text = optionIndex
                CustomTextViewToPicture(activity, holder.convertView.findViewById<TextView>(R.id.TvOptionContent), optionContent)
            }

            // Example: if itemAnswer is "B", option B gets white text on the green icon, and A, C
            // and D get textColor on the white icon. BtnDuiGou is hidden in both branches. Each
            // branch sets all three properties, so a row never keeps the look of the other case.
            if (optionIndex == testPaperReplaceQuesInfor[index_A].childList[0].itemList[0].itemAnswer) {//判断选项字母和答案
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

    private fun getChoiceTotalSize(): Int {
        // Throws if the entry has no children, because the count and every bind read childList[0].
        return testPaperReplaceQuesInfor[index_A].childList[0].childOptionList.size
    }

    override fun getItemCount(): Int {
        // One extra row for the analysis, which always comes after the last option.
        return getChoiceTotalSize() + 1
    }

    override fun getItemId(position: Int): Long {
        // Ids come straight from positions, so they stay stable only while the option list keeps
        // its size and order.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position has its own view type, so a holder is never reused at another position.
        // This is what lets getHolderView tell the analysis row from the option rows.
        return position
    }

}
