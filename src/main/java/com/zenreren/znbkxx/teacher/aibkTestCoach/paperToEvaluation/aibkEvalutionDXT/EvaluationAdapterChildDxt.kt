/*
 * Shows the answer statistics for one multiple-choice child question as a list, with one row per
 * option and a final analysis row. Every lookup finds the same child question through
 * PaperEvaluationInforIndexHelp.getChildListBean with index_A, index_B and 0. So the row count,
 * the layouts and the bound data all come from that question's childOptionList. getItemViewType
 * returns the position itself. getHolderView compares that type with the option count to pick a
 * layout, and onBindViewHolder makes the same comparison to decide what to fill in.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionDXT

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

class EvaluationAdapterChildDxt(activity: AppCompatActivity, paperEvaluationInfor: PaperEvaluationInfor, index_A: Int, index_B: Int) : KBaseRecyclerAdapter() {
    val activity: AppCompatActivity = activity
    val paperEvaluationInfor: PaperEvaluationInfor = paperEvaluationInfor
    val index_A: Int = index_A
    val index_B: Int = index_B

    // 定义一个getHolderView的通用方法，告知父类获取ViewHolder需要渲染的布局。参数partType表示布局类型
    override fun getHolderView(parent: ViewGroup?, partType: Int): View? {
        lateinit var itemView: View
        // View type equals position, so only the last row gets the analysis layout; with three
        // options, types 0–2 inflate the option layout and type 3 the analysis one.
        if (partType==getChoiceTotalSize()) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_itemanalysis, parent, false)
        } else {
            itemView = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_xzt, parent, false)
        }
        return itemView
    }
    // 第一个参数为view持有者；第二个参数为某个具体的位置；
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, index: Int) {
        // Same split as in getHolderView: the position equal to the option count is the analysis
        // row, and every lower position indexes into childOptionList.
        if (index==getChoiceTotalSize()) {
            var tvItemAnalysis = holder.getConvertView().findViewById(R.id.TvItemAnalysis) as TextView
            // The analysis text passes through ZenrerenMethod.getNewItemAnalysis before
            // CustomTextViewToPicture renders it into the TextView.
            CustomTextViewToPicture(activity,tvItemAnalysis, ZenrerenMethod.getNewItemAnalysis(PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childAnalysis))
        } else {
            var indexTv = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childOptionList.get(index).optionIndex
            var optionTv = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childOptionList.get(index).option
            var optionTvType = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childOptionList.get(index).showType
            var stuCount = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childOptionList.get(index).stuCount
            var rate = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childOptionList.get(index).rate
            // The student count and rate fill the aibk_evaluation_percent format string, which is
            // appended after the option text in the content view.
            var rateCount = activity.resources.getString(R.string.aibk_evaluation_percent,stuCount,rate)
            // optionIndex goes on the button and the option plus counts in the content; with a
            // show type other than 0 the option is a picture.
            if (optionTvType==0) {
                var indexBut = holder.getConvertView().findViewById(R.id.BtnOptionIndex) as BamButton
                indexBut.setText(indexTv)
                var optionContent = holder.getConvertView().findViewById(R.id.TvOptionContent) as TextView
                CustomTextViewToPicture(activity,optionContent,optionTv+rateCount)
            } else {
                var indexBut = holder.getConvertView().findViewById(R.id.BtnOptionIndex) as BamButton
                indexBut.setText(indexTv)
                var optionContent = holder.getConvertView().findViewById(R.id.TvOptionContent) as TextView
                CustomTextViewToPicture(activity,optionContent,optionTv+rateCount)
            }
            // 正确答案选项高亮显示
            if (indexTv==(PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).itemList.get(0).itemAnswer)) {
                var BtnDuiGou = holder.getConvertView().findViewById(R.id.BtnDuiGou) as BamButton
                BtnDuiGou.setVisibility(View.GONE)
                var indexBut = holder.getConvertView().findViewById(R.id.BtnOptionIndex) as BamButton
                // Both branches set text colour and background and hide BtnDuiGou, so a rebound
                // view keeps none of the styling from an earlier bind.
                indexBut.setTextColor(activity.resources.getColor(R.color.lancoooWhite))
                indexBut.setBackgroundResource(R.mipmap.aibk_icon_choice_green)
            } else {
                var BtnDuiGou = holder.getConvertView().findViewById(R.id.BtnDuiGou) as BamButton
                BtnDuiGou.setVisibility(View.GONE)
                var indexBut = holder.getConvertView().findViewById(R.id.BtnOptionIndex) as BamButton
                indexBut.setTextColor(activity.resources.getColor(R.color.textColor))
                indexBut.setBackgroundResource(R.mipmap.aibk_icon_choice_white)
            }
        }
    }
    // 子题的选项个数
    private fun getChoiceTotalSize(): Int {
        // Read fresh on each call, so the row count and the analysis position follow the current
        // contents of childOptionList.
        var childOptionListSize = PaperEvaluationInforIndexHelp.getChildListBean(paperEvaluationInfor, index_A, index_B, 0).childOptionList.size
        return childOptionListSize
    }
    // 选项个数加上最后一项解析
    override fun getItemCount(): Int {
        // The extra row is the analysis; with no options the list holds only that row, at position
        // 0.
        return getChoiceTotalSize()+1
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getItemViewType(position: Int): Int {
        // Gives each position its own view type, which getHolderView relies on to find the
        // analysis row.
        return position
    }
}
