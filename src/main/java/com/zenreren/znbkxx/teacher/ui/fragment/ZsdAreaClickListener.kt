/*
 * Applies a knowledge area choice from DialogChangeKnowledgeArea. It derives the stage from the
 * global grade, sets the fragment's zsdArea and zsdNumber for the chosen position and updates the
 * adapter's heading text. It then calls the four show methods in order, reaching the fragment and
 * adapter through the KnowledgeAreaClickListener.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.ui.dialog.DialogChangeKnowledgeArea

class ZsdAreaClickListener(private val knowledgeAreaListener: KnowledgeAreaClickListener?) :
    DialogChangeKnowledgeArea.OnClickListener {
    override fun onClickWhich(position: Int) {
        var gradeWhich = ""
        // Grades K6 to K9 set STAGE_NO to B and K10 to K12 set C; any other grade leaves the
        // global stage unchanged.
        if (Ext.GLOBAL_GRADE_STU == "K6" || Ext.GLOBAL_GRADE_STU == "K7" || Ext.GLOBAL_GRADE_STU == "K8" || Ext.GLOBAL_GRADE_STU == "K9") {
            Ext.STAGE_NO = "B"
        } else if (Ext.GLOBAL_GRADE_STU == "K10" || Ext.GLOBAL_GRADE_STU == "K11" || Ext.GLOBAL_GRADE_STU == "K12") {
            Ext.STAGE_NO = "C"
        }

        // Positions 0, 1 and 2 map to areas A, B and C; stage B picks the first wording and any
        // other stage the second. Other positions leave gradeWhich empty and zsdArea unchanged.
        if (position == 0) {
            gradeWhich = if (Ext.STAGE_NO == "B") {
                "以下诊断报告基于中考教材及大纲的"
            } else {
                "以下诊断报告基于高考教材及大纲的"
            }
            knowledgeAreaListener!!.fragment.zsdArea = "A"
        } else if (position == 1) {
            gradeWhich = if (Ext.STAGE_NO == "B") {
                "以下诊断报告基于中考较常考的"
            } else {
                "以下诊断报告基于高考较常考的"
            }
            knowledgeAreaListener!!.fragment.zsdArea = "B"
        } else if (position == 2) {
            gradeWhich = if (Ext.STAGE_NO == "B") {
                "以下诊断报告基于中考历年考试的所有"
            } else {
                "以下诊断报告基于高考历年考试的所有"
            }
            knowledgeAreaListener!!.fragment.zsdArea = "C"
        }

        // zsdNumber comes from classKnowledgeAreaInfor at the same position, so that list must be
        // set and hold that index.
        knowledgeAreaListener!!.fragment
            .classKnowledgeAreaInfor!!.get(position).number
            .let { knowledgeAreaListener!!.fragment.zsdNumber = it }

        knowledgeAreaListener!!.adapter.changeKnowledgeAreaCount(
            gradeWhich,
            knowledgeAreaListener!!.fragment.zsdNumber.toString()
        )

        // 选择不同知识点区间后重新加载数据
        knowledgeAreaListener!!.fragment.showCognitiveDiagnosisView()
        knowledgeAreaListener!!.fragment.showVocablaryDiagnosisView()
        knowledgeAreaListener!!.fragment.showGrammarDiagnosisView()
        knowledgeAreaListener!!.fragment.showStudyAdviceView()

    }
}
