/*
 * Lists the student names under one ability group of a class as buttons, one row per student. The
 * `index` constructor argument picks the group. Only the first class entry in `classAbilityInfo`
 * is ever read. Both the row count and each bound name come from the same student list.
 */
package com.zenreren.znbkxx.teacher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuLanguageAbilityInfor
import com.zenreren.znbkxx.teacher.widget.DrawableLeftCenterButton

class AibkLanguageAbailityStuItemAdapter(val context: Context, val classStuLanguageAbilityInfor: ClassStuLanguageAbilityInfor,
                                         val index:Int)
    : KBaseRecyclerAdapter() {

    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.aibk_adapter_item_student, parent, false)
    }

    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {

        // Walks `classAbilityInfo[0]` → `abilityInfo[index]` → `studentList[position]`. An empty
        // class list or an `index` beyond `abilityInfo` throws an index exception here and in
        // `getItemCount`.
        val studentName = classStuLanguageAbilityInfor.classAbilityInfo[0].abilityInfo[index].studentList[position].stuName

        val button = holder.getConvertView().findViewById<DrawableLeftCenterButton>(R.id.BtnStudentName)
        button.text = studentName


    }

    override fun getItemCount(): Int {
        return classStuLanguageAbilityInfor.classAbilityInfo[0].abilityInfo[index].studentList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
