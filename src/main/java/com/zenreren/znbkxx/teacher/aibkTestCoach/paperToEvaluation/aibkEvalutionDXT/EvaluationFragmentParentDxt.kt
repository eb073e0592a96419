/*
 * Hosts the option list for one child question. initView finds RvChoice in the given view and
 * gives it a vertical LinearLayoutManager. It then attaches an EvaluationAdapterChildDxt built
 * from the activity, paperEvaluationInfor, index_A and index_B that the fragment was constructed
 * with. createLayout names aibk_adapter_parent_xzt, the layout expected to hold RvChoice.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class EvaluationFragmentParentDxt(activity: AppCompatActivity, paperEvaluationInfor: PaperEvaluationInfor, index_A: Int, index_B: Int) : KBaseFragment() {
    val activity_2: AppCompatActivity = activity
    val paperEvaluationInfor: PaperEvaluationInfor = paperEvaluationInfor
    val index_A: Int = index_A
    val index_B: Int = index_B
    private var rootView: View? = null
    override fun initView(view: View) {
        rootView = view
        val mLayoutManagerParentXzt = LinearLayoutManager(activity_2)
        mLayoutManagerParentXzt.setOrientation(LinearLayoutManager.VERTICAL)
        // The layout manager is attached before the adapter; rootView!! depends on the assignment
        // just above.
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).setLayoutManager(mLayoutManagerParentXzt)
        var adapter = EvaluationAdapterChildDxt(activity_2,paperEvaluationInfor, index_A, index_B)
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).setAdapter(adapter)
    }
    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }
}
