/*
 * Fragment that shows three evaluation texts for one question of a previewed paper. The question
 * is chosen by index_A and index_B into paperPreviewInfor. When initView runs, it stores the root
 * view and then fills the TextViews TvNanDu, TvQuFenDu and TvBaoGuangDu. These views come from the
 * layout that createLayout names. The texts are read once and never updated after that.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.aibkPreviewYDPP

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor

//预览界面诊断评价中间内容布局
class PreviewFragmentYdpp(private val activity: AppCompatActivity, val paperPreviewInfor: PaperPreviewInfor, val index_A: Int,val index_B:Int) :
    KBaseFragment() {
    //根视图
    private var rootView: View? = null

    /**
     * Public read-only view of the constructor's private activity; it returns the same instance on
     * every call.
     */
    val activity_2: AppCompatActivity
        get() = activity

    /**
     * #############################################################
     * 初始化视图
     * #############################################################
     *
     * @param rootView 根视图
     */
    override fun initView(rootView: View) {
        // This must come before showEvaluationCoefficient, because that method dereferences
        // rootView with !!. It would throw a NullPointerException if rootView were still null.
        this.rootView = rootView
        showEvaluationCoefficient()

    }

    /**
     * #############################################################
     * 显示试题评价信息中的文字
     * #############################################################
     *
     */
    private fun showEvaluationCoefficient() {
        // The three lookups walk the same path each time: typeList[index_A], then
        // quesDetailList[index_B].
        val TvNanDu = rootView!!.findViewById<TextView>(R.id.TvNanDu)
        // index_A picks the question type and index_B the question within it. HVAL, DVAL and
        // EXVAL fill the three evaluation fields.
        TvNanDu.text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].HVAL
        val TvQuFenDu = rootView!!.findViewById<TextView>(R.id.TvQuFenDu)
        TvQuFenDu.text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].DVAL
        val TvBaoGuangDu = rootView!!.findViewById<TextView>(R.id.TvBaoGuangDu)
        TvBaoGuangDu.text = paperPreviewInfor.typeList[index_A].quesDetailList[index_B].EXVAL

    }

    /**
     * The layout named here must contain the three TextView ids that showEvaluationCoefficient
     * looks up.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_model_splitlayout
    }
}
