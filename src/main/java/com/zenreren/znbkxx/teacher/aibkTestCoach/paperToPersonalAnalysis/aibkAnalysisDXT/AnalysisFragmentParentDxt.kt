/*
 * Hosts the option list of one choice question: the layout's RecyclerView RvChoice gets a vertical
 * linear layout and an AnalysisAdapterChildDxt built from the same paper data and indices.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor

class AnalysisFragmentParentDxt(
    private val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,
    val index_B: Int
) :
    KBaseFragment() {
    /**
     * Assigned only in initView and null until it runs.
     */
    var rootView: View? = null

    override fun initView(view: View?) {
        rootView = view
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = linearLayoutManager
        val analysisAdapterChildDxt =
            AnalysisAdapterChildDxt(activity, paperPerAnalysisInfor, index_A, index_B)
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = analysisAdapterChildDxt
    }

    /**
     * This layout must contain a RecyclerView with id RvChoice, since initView looks it up with a
     * non-null assertion on the root.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

}
