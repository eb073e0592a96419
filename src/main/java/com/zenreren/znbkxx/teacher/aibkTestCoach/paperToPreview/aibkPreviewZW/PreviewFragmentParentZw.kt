/*
 * Hosts the composition preview. Once its view is set up, it adds a PreviewChildFragmentWord,
 * built with the same data and indices, into the R.id.Fragment container of its own layout.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewZW

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor

/*
* 作文父Fragment，加载作文小题视图
* */
class PreviewFragmentParentZw constructor(
    val parentActivity: AppCompatActivity,
    val paperPreviewInfor: PaperPreviewInfor,
    val index_A: Int, val index_B: Int, val index_C: Int
) :
    KBaseFragment() {

    override fun createLayout(): Int {
        return R.layout.aibk_include_preview_answer_zw_view
    }

    override fun initView(view: View) {
        val previewChildFragmentWord = PreviewChildFragmentWord(parentActivity, paperPreviewInfor, index_A, index_B, index_C)
        // commit() schedules the add rather than running it at once; because it goes through
        // childFragmentManager, the child's lifecycle follows this fragment's.
        childFragmentManager.beginTransaction().add(R.id.Fragment, previewChildFragmentWord).commit()
    }

}
