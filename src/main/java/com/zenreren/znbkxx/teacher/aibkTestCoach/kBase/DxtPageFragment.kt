package com.zenreren.znbkxx.teacher.aibkTestCoach.kBase

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.testComponent.AudioComponent
import com.zenreren.znbkxx.teacher.utils.WebStyleUtils

/**
 * 单选题的一页：来源与题干在上，下面一页是该题的选项与解析（[answerPage]）。
 * The paper viewers' single-choice pages (preview, class evaluation, student analysis, AI paper
 * review, question replacement and single-question evaluation) differ only in where they read
 * these from.
 */
abstract class DxtPageFragment(private val hostActivity: AppCompatActivity) : KBaseFragment() {

    protected abstract val resource: String
    protected abstract val quesBody: String
    /** The ask of the question's one child: a single choice's stem. */
    protected abstract val childAsk: String

    /** The question's *FragmentParentDxt: its options and analysis. */
    protected abstract fun answerPage(): Fragment

    override fun createLayout(): Int = R.layout.aibk_fragment_common

    override fun initView(view: View) = showQuestion(view)

    /** Fills [view] (this page's layout) with the source, the body and ask, and the answer page. */
    protected fun showQuestion(view: View) {
        showQuesInformation(view.findViewById(R.id.IncludeQuesInformationView))
        view.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.GONE
        // A single-choice question has one child, so no child counter is shown.
        view.findViewById<RelativeLayout>(R.id.RlChildAnswerTitle).visibility = View.GONE
        val audio = view.findViewById<AudioComponent>(R.id.comp_audio)
        audio.audioVisible(View.GONE)
        // 题干: the body, then the child's ask on a line of its own
        var quesContent = quesBody
        if (childAsk.isNotEmpty()) {
            quesContent += "<br>$childAsk"
        }
        audio.setAsk(hostActivity, quesContent, !WebStyleUtils.hasTable(quesContent))
        view.findViewById<ViewPager>(R.id.VpAnswer).adapter =
            KBaseFragmentPagerAdapter(childFragmentManager, listOf(answerPage()))
    }

    /** An empty resource hides the whole source block; the score rate is not shown. */
    protected open fun showQuesInformation(infoView: View) {
        if (resource.isEmpty()) {
            infoView.visibility = View.GONE
        } else {
            infoView.visibility = View.VISIBLE
            infoView.findViewById<TextView>(R.id.TvSourceFrom).text = "来源: $resource"
            infoView.findViewById<TextView>(R.id.TvScoreRate).visibility = View.GONE
        }
    }

    /** 显示评价系数：难度系数、区分度、曝光度 */
    protected fun showEvaluationCoefficient(view: View, hval: String?, dval: String?, exval: String?) {
        view.findViewById<RelativeLayout>(R.id.RlQuesAssessment).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.TvNanDu).text = hval
        view.findViewById<TextView>(R.id.TvQuFenDu).text = dval
        view.findViewById<TextView>(R.id.TvBaoGuangDu).text = exval
    }
}
