/*
 * Fragment that lists the child at index_A of a question evaluation in a vertical RecyclerView.
 * createLayout supplies the layout. initView keeps the given view in rootView, then wires
 * RvShotAnswer to a LinearLayoutManager and to a QuesEvaluationAdapterChildJdt built from the
 * constructor arguments.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail

class QuesEvaluationFragmentParentJdt(activity_1: AppCompatActivity, quesEvaluationDetail_1: QuesEvaluationDetail, index_A_1: Int) : KBaseFragment() {
    private val activity = activity_1
    var quesEvaluationDetail = quesEvaluationDetail_1
    var index_A = index_A_1
    var rootView: View? = null


    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_jdt
    }

    /**
     * Returns the activity given to the constructor, which is also the one used for the layout
     * manager and adapter.
     */
    fun getActivity_2(): AppCompatActivity {
        return activity
    }

    override fun initView(view: View) {
        rootView = view

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).layoutManager = layoutManager
        // The adapter is built once here, so later reassignment of quesEvaluationDetail or index_A
        // does not reach it through this method.
        val adapter = QuesEvaluationAdapterChildJdt(activity, quesEvaluationDetail, index_A)
        rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).adapter = adapter
    }
}
