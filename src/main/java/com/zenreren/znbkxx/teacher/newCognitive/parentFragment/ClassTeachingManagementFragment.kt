/*
 * Lays out three child fragments in the containers of its own layout and forwards a refresh to all
 * of them. initView creates and attaches the children and stores them in lateinit fields.
 * refreshDataView then calls showDataView on each one, in the order A1, A2, A3.
 */
package com.zenreren.znbkxx.teacher.newCognitive.parentFragment

import android.view.View

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentA.StatisticsHistoryAnswerFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentA.StudentCognitiveReportFragment
import com.zenreren.znbkxx.teacher.newCognitive.childFragmentA.StudentsFocusOnFragment

class ClassTeachingManagementFragment : KBaseFragment() {
    private lateinit var fragmentA1: StudentsFocusOnFragment
    private lateinit var fragmentA2: StudentCognitiveReportFragment
    private lateinit var fragmentA3: StatisticsHistoryAnswerFragment
    override fun initView(view: View) {

        //加载第一个子Fragment
        // Each child goes into this fragment's view through its child fragment manager (childIn).
        fragmentA1 = childIn(R.id.LeftLayoutA1) { StudentsFocusOnFragment() }

        //加载第二个子Fragment
        fragmentA2 = childIn(R.id.LeftLayoutA2) { StudentCognitiveReportFragment() }

        //加载第三个子Fragment
        fragmentA3 = childIn(R.id.LeftLayoutA3) { StatisticsHistoryAnswerFragment() }
    }

    override fun createLayout(): Int {
        return R.layout.tt_fragment_class_teaching_management
    }

    /**
     * Must run after initView. Before then the lateinit fields are unset, and reading one throws
     * UninitializedPropertyAccessException.
     */
    fun refreshDataView() {
        fragmentA1.showDataView()
        fragmentA2.showDataView()
        fragmentA3.showDataView()
    }
}
