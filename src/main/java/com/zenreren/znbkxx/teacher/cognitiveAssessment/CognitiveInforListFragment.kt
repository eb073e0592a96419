/*
 * Shows one class's cognitive overview as a vertical list. When the base fragment hands over its
 * inflated view, initView attaches a linear layout manager and a CognitiveInforItemAdapter. The
 * adapter is built from the overview passed to the constructor.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassRzzdOverviewAppInfor

class CognitiveInforListFragment(val classRzzdOverviewAppInfor: ClassRzzdOverviewAppInfor) :
    KBaseFragment() {

    var rootView: View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_cognitive_infor_list
    }

    override fun initView(view :View) {
        rootView=view
        val ItemManager = LinearLayoutManager(activity)
        ItemManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvCognitiveInforList).layoutManager = ItemManager
        // The adapter gets requireActivity() because it launches detail activities from it and
        // reads its resources.
        val ItemAdapter = CognitiveInforItemAdapter(requireActivity(),classRzzdOverviewAppInfor)
        rootView!!.findViewById<RecyclerView>(R.id.RvCognitiveInforList).adapter = ItemAdapter
    }

}
