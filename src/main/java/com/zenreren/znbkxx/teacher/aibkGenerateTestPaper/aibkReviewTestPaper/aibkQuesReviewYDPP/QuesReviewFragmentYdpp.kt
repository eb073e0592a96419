/*
 * Shows three indicator values (HVAL, DVAL and EXVAL) of one question, picked from the review info
 * by index_A in typeList and index_B in that type's quesDetailList. initView keeps the root view
 * and then fills three TextViews from the aibk_fragment_model_splitlayout layout.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.aibkQuesReviewYDPP

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor

class QuesReviewFragmentYdpp(
    private val activity: AppCompatActivity,
    val testPaperReviewInfor: TestPaperReviewInfor,
    val index_A:Int,
    val index_B:Int
) : KBaseFragment() {


    /**
     * Assigned only in initView, and showEvaluationCoefficient dereferences it with !!, so that
     * method must not run before initView.
     */
    private var rootView: View? = null



    // Fragment.getActivity() is final, so the constructor activity is exposed under another name
    fun getHostActivity():AppCompatActivity{
        return activity
    }

    override fun initView(view: View) {
        rootView = view
        // The root view is stored first because showEvaluationCoefficient reads it.
        showEvaluationCoefficient()
    }



    //显示指标系数
    private fun showEvaluationCoefficient() {
        // index_A and index_B must be valid positions in typeList and quesDetailList, or the
        // lookup throws. Each value is put into its TextView unchanged.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text =
         testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
         rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text =
            testPaperReviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL
    }





    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }
}
