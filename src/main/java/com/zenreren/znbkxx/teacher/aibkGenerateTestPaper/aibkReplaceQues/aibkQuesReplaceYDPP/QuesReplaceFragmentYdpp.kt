/*
 * Shows the HVAL, DVAL and EXVAL values of the entry at index_A of testPaperReplaceQuesInfor in
 * three TextViews of the aibk_fragment_model_splitlayout layout. initView stores the inflated view
 * first and only then fills the labels, because showEvaluationCoefficient reads rootView with !!
 * and would throw if it ran earlier.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceYDPP

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

class QuesReplaceFragmentYdpp(
    val activity: AppCompatActivity,
    val testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
    val index_A: Int
) : KBaseFragment() {
    private var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }

    override fun initView(view: View) {
        rootView = view
        showEvaluationCoefficient()
    }

    /**
     * Indexes testPaperReplaceQuesInfor with index_A for each of the three labels, so an index_A
     * out of range fails here.
     */
    private fun showEvaluationCoefficient() {
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReplaceQuesInfor[index_A].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReplaceQuesInfor[index_A].DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReplaceQuesInfor[index_A].EXVAL
    }

}
