/*
 * A fragment that shows one choice question of a previewed paper as a vertical list, with the rows
 * supplied by PreviewAdapterChildDxt. It passes along the activity, paper data and two indices it
 * was constructed with.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewDXT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor

class PreviewFragmentParentDxt(private val activity: AppCompatActivity, val paperPreviewInfor:PaperPreviewInfor, val index_A:Int, val index_B:Int) : KBaseFragment() {
    private var rootView: View? = null

    /**
     * Returns the activity given to the constructor, not the one the Fragment's own getActivity
     * reports.
     */
    fun getActivity_2(): AppCompatActivity {
        return activity
    }

    /**
     * The view is kept in rootView, and RvChoice gets its layout manager before its adapter.
     */
    override fun initView(view: View) {
        rootView = view

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = layoutManager

        val adapter = PreviewAdapterChildDxt(activity,paperPreviewInfor,index_A, index_B)
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = adapter
    }

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }
}
