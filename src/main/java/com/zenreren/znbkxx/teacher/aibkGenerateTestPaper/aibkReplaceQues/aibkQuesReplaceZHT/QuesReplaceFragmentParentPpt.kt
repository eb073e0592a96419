/*
 * Shows one replacement-question entry as a vertical list. initView attaches a LinearLayoutManager
 * and a QuesReplaceAdapterChildPpt to the RvChoice RecyclerView of the inflated layout, building
 * the adapter from the given activity, question data and both indexes.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

class QuesReplaceFragmentParentPpt(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int,
    val index_B: Int,
    ) : KBaseFragment() {

    private var Rootview: View? = null
    private var mAdapter: QuesReplaceAdapterChildPpt? = null

    override fun createLayout(): Int {
        // Uses the same layout as the Xzt fragment. It must contain a RecyclerView with id
        // RvChoice, or the non-null accesses in initView throw.
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View) {
        Rootview = view
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        Rootview!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = layoutManager
        mAdapter = QuesReplaceAdapterChildPpt(
            activity, testPaperReplaceQuesInfor , index_A, index_B)


        Rootview!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = mAdapter
    }

    /**
     * Returns the activity passed to the constructor, not one looked up from the fragment's host.
     */
    fun getActivity_2(): AppCompatActivity {
        return activity
    }


}
