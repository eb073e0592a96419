/*
 * Puts EvaluationAdapterChildPpt into a vertical list and passes it a fourth index, index_D, along
 * with the three indices the sibling fragments use. It reuses the aibk_adapter_parent_xzt layout
 * and its RvChoice list, the same layout that EvaluationFragmentParentXzt inflates.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.aibkEvalutionZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor

class EvaluationFragmentParentPpt(val activity: AppCompatActivity, val paperEvaluationInfor: PaperEvaluationInfor, val index_A:Int, val index_B:Int, val index_C:Int, val index_D:Int) : KBaseFragment() {

    private var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View?) {
        // rootView keeps the view given to initView, and that view must be non-null or rootView!!
        // throws.
        rootView = view

        // Despite its name, this is a plain vertical LinearLayoutManager.
        val staggeredGridLayoutManager = LinearLayoutManager(activity)
        staggeredGridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).run {
            layoutManager = staggeredGridLayoutManager
            adapter = EvaluationAdapterChildPpt(activity, paperEvaluationInfor, index_A, index_B, index_C, index_D)
        }
    }
}
