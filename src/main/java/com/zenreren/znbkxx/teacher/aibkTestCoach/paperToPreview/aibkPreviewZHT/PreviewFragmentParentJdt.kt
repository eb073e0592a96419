/*
 * Hosts a vertical RecyclerView, found by id RvShotAnswer in layout aibk_adapter_parent_jdt, and
 * fills it with a PreviewAdapterChildJdt built from the same paper data and three indexes the
 * fragment was constructed with.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZHT

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor

class PreviewFragmentParentJdt(
    val activity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int,
    val index_B: Int,
    val index_C: Int
) : KBaseFragment() {

    var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_adapter_parent_jdt
    }

    /**
     * rootView is set only here, so it stays null until initView runs; the RecyclerView is looked
     * up twice, once to set the layout manager and once to attach the adapter.
     */
    override fun initView(view: View?) {
        rootView = view
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).layoutManager = manager
        val adapter = PreviewAdapterChildJdt(activity, paperPreviewInfor, index_A, index_B, index_C)
        rootView!!.findViewById<RecyclerView>(R.id.RvShotAnswer).adapter = adapter
    }
}
