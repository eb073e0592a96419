/*
 * Hosts the student focus list: once the base fragment passes in its inflated view, a vertical
 * LinearLayoutManager and a LayoutChyf3Adapter built from the same data object and rzId are
 * attached.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyGrammarInfor

/**
 * 作用： 认知诊断界面学生关注Fragment
 */
class LayoutChyf3Fragment(val classVocabularyGrammarInfor: ClassVocabularyGrammarInfor,val rzId:Int): KBaseFragment() {

    var rootView : View? = null

    override fun initView(view: View) {
        rootView = view

        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL

        rootView!!.findViewById<RecyclerView>(R.id.RvChyfFocusOnStudent).layoutManager = manager
        // The adapter gets the hosting activity as its context, so its row taps start activities
        // from there.
        rootView!!.findViewById<RecyclerView>(R.id.RvChyfFocusOnStudent).adapter = LayoutChyf3Adapter(requireActivity(),classVocabularyGrammarInfor,rzId)
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_chyf_3
    }
}
