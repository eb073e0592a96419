/*
 * Fills the layout's RvShotAnswer list with EvaluationAdapterChildJdt, shown as a vertical list
 * for the question located by index_A, index_B and index_C in paperEvaluationInfor. The fragment
 * only wires up the layout manager and adapter, and the adapter decides what the rows show.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class EvaluationFragmentParentJdt(val activity: AppCompatActivity, val paperEvaluationInfor: PaperEvaluationInfor, val index_A:Int, val index_B:Int, val index_C:Int) : KBaseFragment() {

    var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_jdt
    }

    override fun initView(view: View?) {
        // initView needs a non-null view inflated from the createLayout layout, because both
        // rootView!! and the RvShotAnswer lookup depend on it.
        rootView = view
        // Despite its name, this is a plain vertical LinearLayoutManager.
        val staggeredGridLayoutManager = LinearLayoutManager(activity)
        staggeredGridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).run {
            layoutManager = staggeredGridLayoutManager
            adapter = EvaluationAdapterChildJdt(activity,paperEvaluationInfor,index_A,index_B,index_C)
        }
    }
}
