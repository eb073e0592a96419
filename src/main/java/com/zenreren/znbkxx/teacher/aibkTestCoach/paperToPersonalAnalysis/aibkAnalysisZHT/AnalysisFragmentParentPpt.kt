/*
 * Builds a vertical list in the RecyclerView RvChoice backed by an AnalysisAdapterChildPpt. The
 * adapter receives the paper data and the three indexes unchanged. The layout it uses is the same
 * one as AnalysisFragmentParentXzt.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor

/**
 * Exposed under the JVM getter name getActivity_2 so it does not clash with the Fragment's own
 * getActivity().
 */
class AnalysisFragmentParentPpt(
    @get:JvmName("getActivity_2") val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,//大题对应列表的索引
    val index_B: Int,//小题对应列表的索引
    val index_C: Int//小题中题组的索引

) : KBaseFragment() {

    private var rootView: View? = null

    /**
     * Expects a non-null view, since the !! throws NullPointerException otherwise.
     */
    override fun initView(view: View?) {
        rootView = view

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = linearLayoutManager
        val adapterChildChoice = AnalysisAdapterChildPpt(activity,paperPerAnalysisInfor,index_A,index_B,index_C)
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = adapterChildChoice
    }


    /**
     * The returned layout must contain a RecyclerView with id RvChoice for initView's lookup.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

}
