/*
 * Shows one child question, picked by index_A and index_B, as a vertical list in RvShotAnswer
 * inside layout aibk_adapter_parent_jdt. initView keeps the root view, sets a vertical
 * LinearLayoutManager and then attaches a QuesReplaceAdapterChildJdt built from the same data and
 * indices. The activity comes in through the constructor and is returned by getActivity_2.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

class QuesReplaceFragmentParentJdt(
    private val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int,
    val index_B: Int
) : KBaseFragment() {
    /**
     * Null until initView runs; the !! uses below rely on that order.
     */
    var rootView: View? = null
    override fun initView(view: View) {
        rootView = view
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).layoutManager = layoutManager
        val adapter =
            QuesReplaceAdapterChildJdt(activity, testPaperReplaceQuesInfor, index_A, index_B)

        rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).adapter = adapter
    }


    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_jdt
    }

    /**
     * Returns the activity given to the constructor, which is separate from the Fragment's own
     * getActivity.
     */
    fun getActivity_2(): AppCompatActivity {
        return activity;
    }
}
