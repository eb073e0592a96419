/*
 * Shows the class distribution data as a vertical list: initView finds RvCjxqFocusOnStudent in the
 * view it is given, gives it a vertical LinearLayoutManager and attaches a LayoutCjxq2Adapter
 * built from the host activity and classIndexDistributeInfor.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassIndexDistributeInfor

class LayoutCjxq2Fragment(classIndexDistributeInfor: ClassIndexDistributeInfor) :
    KBaseFragment() {
    val classIndexDistributeInfor: ClassIndexDistributeInfor = classIndexDistributeInfor
    var rootView: View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_cjxq_2
    }

    override fun initView(view: View?) {
        rootView = view
        val rvPaperBarList = activity
        val manager = LinearLayoutManager(rvPaperBarList)
        manager.orientation = RecyclerView.VERTICAL
        // rootView!! throws if initView was handed a null view, so the layout must contain
        // RvCjxqFocusOnStudent.
        val RvCjxqFocusOnStudent = rootView!!.findViewById<RecyclerView>(R.id.RvCjxqFocusOnStudent)
        RvCjxqFocusOnStudent.layoutManager = manager
        val layoutCjxqFocusOnStudentAdapter = LayoutCjxq2Adapter(
            requireActivity(), classIndexDistributeInfor
        )
        // This repeats the lookup done for the layout manager and returns the same RecyclerView,
        // so the manager and the adapter end up on one view.
        rootView!!.findViewById<RecyclerView>(R.id.RvCjxqFocusOnStudent).adapter =
            layoutCjxqFocusOnStudentAdapter
    }


}
