/*
 * Hosts the option list of one child question: initView sets a vertical LinearLayoutManager on
 * RvChoice in layout aibk_adapter_parent_xzt and attaches a PreviewAdapterChildPpt built from the
 * paper data and the three indexes the fragment was constructed with.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor

class PreviewFragmentParentPpt(
    val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor, val index_A: Int, val index_B: Int, val index_C: Int
) : KBaseFragment() {

    /**
     * Assigned in initView and kept in a field; it stays null until then.
     */
    private var mAdapter: PreviewAdapterChildPpt? = null
    private var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_xzt
    }

    override fun initView(view: View?) {
        // rootView stays null until this point, so any use of it before initView would fail at the
        // !! dereferences below.
        rootView = view
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).layoutManager = manager
        mAdapter = PreviewAdapterChildPpt(activity, paperPreviewInfor, index_A, index_B, index_C)
        rootView!!.findViewById<RecyclerView>(R.id.RvChoice).adapter = mAdapter
    }
}
