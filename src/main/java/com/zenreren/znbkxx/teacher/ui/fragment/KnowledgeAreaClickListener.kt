/*
 * Handles the two click callbacks of AibkKnowledgeAreaCountAdapter for CognitiveDiagnosisFragment.
 * onClick opens DialogChangeKnowledgeArea over the fragment's class knowledge-area list and passes
 * its selections to a ZsdAreaClickListener built from this listener. onClickAnother starts
 * StudyAnalysisActivity.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent

import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis.StudyAnalysisActivity
import com.zenreren.znbkxx.teacher.ui.adapter.AibkKnowledgeAreaCountAdapter
import com.zenreren.znbkxx.teacher.ui.dialog.DialogChangeKnowledgeArea

/**
 * 知识点域点击跳转
 */
class KnowledgeAreaClickListener(val fragment: CognitiveDiagnosisFragment, val adapter: AibkKnowledgeAreaCountAdapter): AibkKnowledgeAreaCountAdapter.OnClickListener{
    override fun onClick() {


        // The !! throws if the list is null, and an empty list shows the retry toast instead of
        // the dialog.
        if (fragment.classKnowledgeAreaInfor!!.size>0){
            var dialog = DialogChangeKnowledgeArea(
                fragment.activity,fragment.classKnowledgeAreaInfor!!)
            dialog.setClickListener(ZsdAreaClickListener(this))
            dialog.show()
        }else{
            MyToast.showToast("未获取到知识点域相关信息,请稍后重试!")
        }
    }

    override fun onClickAnother() {
       // The intent is built from requireContext, which throws if the fragment is not attached.
       fragment.startActivity(Intent(fragment.requireContext(),StudyAnalysisActivity::class.java))
    }
}
