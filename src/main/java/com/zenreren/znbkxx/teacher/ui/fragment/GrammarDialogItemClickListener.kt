/*
 * Handles clicks in the grammar-mastery list dialog by opening StuDiagnosisActivity for the chosen
 * student, and redraws the fragment's pie chart when the dialog closes. All data comes from the
 * fragment held by the GrammarDialogResultConsumer that created this listener, so
 * classGrammarMasterDistribInfor must already be set.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent

import com.zenreren.znbkxx.teacher.diagnosis.StuDiagnosisActivity
import com.zenreren.znbkxx.teacher.ui.dialog.DialogGrammarMasterDistribList

/**
 * 语法掌握程度点击的点
 */
class GrammarDialogItemClickListener(private val consumer: GrammarDialogResultConsumer) :
    DialogGrammarMasterDistribList.OnClickListener {
    override fun onClick(pos: Int) {
        val intent = Intent(consumer.fragment.requireContext(), StuDiagnosisActivity::class.java)
        intent.putExtra("zsdarea", consumer.fragment.zsdArea)
        intent.putExtra(
            "number",
            consumer.fragment.zsdNumber.toString()
        )
        // pos is taken as 1-based, so pos 1 reads classTopicTable[0] and pos 0 would index -1 and
        // throw.
        intent.putExtra(
            "stuId",
            consumer.fragment.classGrammarMasterDistribInfor!!.classTopicTable[pos - 1].stuID
        )
        intent.putExtra("moveTo", 1)
        consumer.fragment.startActivity(intent)
    }

    override fun onDialogDismiss() {
        consumer.fragment.pieChartEntity!!.refreshPie()
    }

}
