/*
 * Builds a vertical list in the RecyclerView RvShotAnswer of the aibk_adapter_parent_jdt layout.
 * The list is backed by an AnalysisAdapterChildJdt, which receives the activity, the paper data
 * and the three indexes exactly as this fragment was given them.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.aibkAnalysisZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor

class AnalysisFragmentParentJdt(
    @get:JvmName("getActivity_2") val activity: AppCompatActivity,
    val paperPerAnalysisInfor: PaperPerAnalysisInfor,
    val index_A: Int,//大题对应列表的索引
    val index_B: Int,//小题对应列表的索引
    val index_C: Int//小题中题组的索引

) : KBaseFragment() {

    /**
     * Holds the view passed to initView and stays null until that call.
     */
    var rootView: View? = null

    /**
     * Expects a non-null view, since the !! throws NullPointerException otherwise.
     */
    override fun initView(view: View?) {
        rootView = view
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).layoutManager = linearLayoutManager
        val adapterChildShotAnswer = AnalysisAdapterChildJdt(
            activity,
            paperPerAnalysisInfor,
            index_A,
            index_B,
            index_C
        )

       rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).adapter = adapterChildShotAnswer
    }


    /**
     * The returned layout must contain a RecyclerView with id RvShotAnswer, because initView looks
     * it up by that id.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_jdt
    }
}
