/*
 * Hosts the option list for one question entry. It inflates aibk_adapter_parent_xzt, and initView
 * then sets up the RvChoice RecyclerView as a vertical list. Its adapter is a
 * QuesReplaceAdapterChildDxt built from the same activity, data and index_A.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

class QuesReplaceFragmentParentDxt(private val activity: AppCompatActivity, val testPaperReplaceQuesInfor:TestPaperReplaceQuesInfor, val index_A:Int) : KBaseFragment() {
    private var rootView: View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View) {
        // Must run first, because the lines below read rootView with !!.
        rootView = view
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = linearLayoutManager
        // The adapter gets the data and index_A unchanged, so index_A must point to an entry that
        // has at least one child.
        val QuesReplaceAdapterChildDXT = QuesReplaceAdapterChildDxt(activity,testPaperReplaceQuesInfor, index_A)
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = QuesReplaceAdapterChildDXT
    }
}
