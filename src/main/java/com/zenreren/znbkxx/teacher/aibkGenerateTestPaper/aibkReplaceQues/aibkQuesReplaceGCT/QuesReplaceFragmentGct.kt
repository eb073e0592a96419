/*
 * Sets up a split-layout question preview whose only content work is hiding the audio player and
 * article panels and filling the three coefficient TextViews from entry index_A of
 * testPaperReplaceQuesInfor.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceGCT

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor

class QuesReplaceFragmentGct : KBaseFragment {
    /**
     * The caller supplies the activity, the question list and the index of the entry to show.
     */
    constructor(
        activity: AppCompatActivity,
        testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor,
        index: Int
    ){
        this.activity = activity
        this.testPaperReplaceQuesInfor = testPaperReplaceQuesInfor
        index_A  = index
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }
    private val activity: AppCompatActivity
    val index_A: Int
    val testPaperReplaceQuesInfor:TestPaperReplaceQuesInfor
    fun getActivity_2():AppCompatActivity{
        return activity
    }

    /**
     * Set in initView; showEvaluationCoefficient dereferences it, so it must run after initView
     * has stored the root.
     */
    private var rootView:View? = null
    override fun initView(view: View?) {
        rootView = view
        rootView!!.findViewById<RelativeLayout>(R.id.RlAudioPlayer).setVisibility(View.GONE)
        rootView!!.findViewById<RelativeLayout>(R.id.RlArticleView).setVisibility(View.GONE)

        showEvaluationCoefficient()
    }
    /**
     * 显示题目系数
     */
    private fun showEvaluationCoefficient() {
        // These TextViews are found directly under the root view;
        // QuesReplaceCorrectMistakesFragment looks them up inside its include view instead.
        rootView!!.findViewById<TextView>(R.id.TvNanDu).text = testPaperReplaceQuesInfor.get(index_A).HVAL
        rootView!!.findViewById<TextView>(R.id.TvQuFenDu).text = testPaperReplaceQuesInfor.get(index_A).DVAL
        rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu).text = testPaperReplaceQuesInfor.get(index_A).EXVAL
    }
}
