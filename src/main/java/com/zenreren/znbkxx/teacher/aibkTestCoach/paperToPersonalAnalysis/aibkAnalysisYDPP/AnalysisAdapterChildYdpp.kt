/*
 * Shows the option buttons of one child question, picked from paperAnalysisInfor by index_A,
 * index_B and index_C, and highlights the options the student chose. getItemCount and
 * onBindViewHolder each look the child up again through AnalysisInforIndexHelp.getChildListBean,
 * so the count and the bound labels come from the same childOptionList. A label counts as selected
 * when it equals a stored stuAnswer, and genreID 42 reads those answers differently from other
 * genres.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisYDPP

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ChildAnalysis
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AnalysisInforIndexHelp

/**
 * The three indices select the type, the question and the child inside paperAnalysisInfor, and
 * they must stay valid for every call below.
 */
class AnalysisAdapterChildYdpp(val activity: AppCompatActivity, val paperAnalysisInfor: PaperPerAnalysisInfor,
                               val index_A:Int, val index_B:Int, val index_C:Int):
    KBaseRecyclerAdapter() {

    //获得布局文件
    override fun getHolderView(parent: ViewGroup, position: Int): View {
        // attachToRoot is false because the list attaches the item view itself.
        val childView = LayoutInflater.from(activity).inflate(R.layout.aibk_adapter_item_child_ydpp, parent, false)
        return childView
    }


    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        // The child is looked up on each bind rather than cached, so the bind reads the current
        // state of paperAnalysisInfor.
        val childListBean:ChildAnalysis= AnalysisInforIndexHelp.getChildListBean(paperAnalysisInfor, index_A, index_B, index_C)

        val optionIndex = (childListBean.childOptionList[position]).optionIndex  //每一个选择题选项的标号

        val optionBtn=holder.convertView.findViewById<AppCompatButton>(R.id.BtnOptionIndex)
        optionBtn.text=optionIndex

        //判断该选项是否被学生选中
        var optionIsSelect=false
        // For genreID 42 the first item of every child answer is compared, so answers "A" and "B"
        // select option "B" when i is 1.
        if(paperAnalysisInfor.typeList[index_A].genreID==42)
        {
            val studentAnswerList=paperAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList
            for(i in studentAnswerList.indices)
            {
                if(studentAnswerList[i].itemList[0].stuAnswer==optionIndex)
                {
                    optionIsSelect=true
                    break
                }
            }
        }
        else
        {
            // Otherwise items are matched by position: the i-th item of the first detail child is
            // paired with the i-th item of the first answer child, which must hold at least as
            // many items.
            val itemList=paperAnalysisInfor.typeList[index_A].quesDetailList[index_B].childList[0].itemList
            val childAnswerAnalysisList=paperAnalysisInfor.typeList[index_A].quesAnswerList[index_B].childAnswerList
            for(i in itemList.indices)
            {

                val stuAnswer=childAnswerAnalysisList[0].itemList[i].stuAnswer
                if(stuAnswer==optionIndex)
                {
                    optionIsSelect=true
                    break
                }
            }

        }
        // Both branches set the background and the text colour, so a reused button never keeps the
        // look of an earlier option.
        if(optionIsSelect)
        {
            holder.convertView.findViewById<AppCompatButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_blue)
            holder.convertView.findViewById<AppCompatButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.lancoooWhite))
        }
        else
        {
            holder.convertView.findViewById<AppCompatButton>(R.id.BtnOptionIndex).setBackgroundResource(R.mipmap.aibk_icon_choice_white)
            holder.convertView.findViewById<AppCompatButton>(R.id.BtnOptionIndex).setTextColor(activity.resources.getColor(R.color.textColor))
        }

    }

    override fun getItemCount(): Int {
        val childListBean:ChildAnalysis=AnalysisInforIndexHelp.getChildListBean(paperAnalysisInfor, index_A, index_B, index_C)
        // This uses the same lookup as binding, so each position indexes a real option.
        return childListBean.childOptionList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
