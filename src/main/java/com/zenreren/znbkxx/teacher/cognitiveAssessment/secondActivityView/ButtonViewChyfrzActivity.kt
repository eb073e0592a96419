/*
 * Shows a class-level cognition report in one of two modes, chosen by the "RzID" intent extra: 0
 * for vocabulary and 1 for grammar. launch puts the mode into the intent, and initData reads it
 * into rzId and starts the matching MarkViewModel request. A successful response goes to
 * showFragmentView, which fills up to five frame containers with fragments built from the same
 * data. initView labels the title and diagnosis button by indexing two string arrays with rzId, so
 * it needs rzId already set to 0 or 1. The diagnosis button opens the vocabulary or grammar report
 * screen for the same mode.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyGrammarInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutChyf1Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutChyf2Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutChyf3Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutChyf4Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutChyf5Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView.ButtonViewGrammarReportActivity
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView.ButtonViewVocabularyReportActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import kotlinx.android.synthetic.main.aibk_activity_button_view_chyfrz.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ButtonViewChyfrzActivity : KBaseActivity(), View.OnClickListener {
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Mode selector, where 0 is vocabulary and 1 is grammar; it stays -1 until initData reads the
     * intent extra.
     */
    private var rzId = -1
    /**
     * This array and the next are indexed by rzId: index 0 serves mode 0 and index 1 serves mode
     * 1.
     */
    private val arrayTitle = arrayOf("词汇认知","语法认知")
    private val arrayButtonWeak = arrayOf("薄弱词汇诊断","薄弱语法诊断")
    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_chyfrz
    }

    override fun initView() {

        BtnBack.setOnClickListener(this)
        ZenrerenMethod.addClickScale(BtnBack)
        // Both lookups need rzId in 0..1; any other value makes the array access throw.
        TvTitle.text = arrayTitle[rzId]
        BtnWeakChyfDiagnosis.text = arrayButtonWeak[rzId]

        BtnWeakChyfDiagnosis.setOnClickListener(this)
        ZenrerenMethod.addClickScale(BtnWeakChyfDiagnosis)

    }

    override fun initData() {

        // A missing extra defaults to 0, which selects vocabulary mode; values other than 0 or 1
        // start no request and leave every frame empty.
        rzId = intent.getIntExtra("RzID", 0)
        if (rzId == 0) {
            mViewModel.getClassVocabularyApp(Ext.ZSD_AREA)
                .doOnSubscribe {
                    // Shows the loading indicator once the request is subscribed; the success and
                    // error callbacks both call stopLoad, so it is dismissed on either outcome.
                    startLoad()
                }
                .bindLifeCycle(this)
                .subscribe({
                    // Only code 1 counts as success; any other code shows the server message and
                    // adds no fragments.
                    if (it.code == 1) {
                        classVocabularyGrammarInfor = it.data
                        // The !! throws if a successful response carries null data.
                        showFragmentView(classVocabularyGrammarInfor!!)
                    } else {
                        MyToast.showToast(it.message)
                    }
                    stopLoad()
                }, {
                    MyToast.showToast(it.message)
                    stopLoad()
                })
        } else if (rzId == 1) {
            // Follows the same flow as the vocabulary branch, but against the grammar request.
            mViewModel.getClassGrammerApp(Ext.ZSD_AREA)
                .doOnSubscribe {
                    startLoad()
                }
                .bindLifeCycle(this)
                .subscribe({
                    if (it.code == 1) {
                        classVocabularyGrammarInfor = it.data
                        showFragmentView(classVocabularyGrammarInfor!!)
                    } else {
                        MyToast.showToast(it.message)
                    }
                    stopLoad()
                }, {
                    MyToast.showToast(it.message)
                    stopLoad()
                })
        }

    }



    override fun onClick(v: View?) {
        // v is nullable, so a null view matches no branch and the click is ignored.
        when (v?.id) {
            R.id.BtnBack -> {
                finish()
            }
            // Opens the report screen for the current mode; if rzId is outside 0..1, nothing
            // happens.
            R.id.BtnWeakChyfDiagnosis -> {
                if (rzId == 0) {//-------词汇诊断
                    ButtonViewVocabularyReportActivity.launch(this)
                } else if (rzId == 1) {
                    ButtonViewGrammarReportActivity.launch(this)
                }
            }
        }
    }



    /**
     * Holds the data of the last successful response; it is null until a request succeeds.
     */
    private var classVocabularyGrammarInfor:ClassVocabularyGrammarInfor?=null
    /**
     * Each frame gets its fragment through a separate add-and-commit transaction; fragments 1 to 4
     * receive the data and rzId, while fragment 5 receives only the data.
     */
    private fun showFragmentView(classVocabularyGrammarInfor: ClassVocabularyGrammarInfor) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.FlChYf1,
                LayoutChyf1Fragment(classVocabularyGrammarInfor,rzId)
            )
            .commit()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.FlChYf2,
                LayoutChyf2Fragment(classVocabularyGrammarInfor,rzId)
            )
            .commit()
        // Frame 3 is shown and filled only when the student focus list has at least one entry; an
        // empty list hides it with GONE so it takes no space.
        if (classVocabularyGrammarInfor.stuFocusInfoList.size > 0) {
            FlChYf3.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.FlChYf3,
                    LayoutChyf3Fragment(classVocabularyGrammarInfor,rzId)
                )
                .commit()
        } else {
            FlChYf3.visibility = View.GONE
        }
        supportFragmentManager.beginTransaction()
            .add(
                R.id.FlChYf4,
                LayoutChyf4Fragment(classVocabularyGrammarInfor,rzId)
            )
            .commit()
        // Frame 4 gets a 60dp bottom margin in vocabulary mode, where frame 5 is hidden, and 20dp
        // in grammar mode, where frame 5 follows; the cast requires FlChYf4's parent to be a
        // LinearLayoutCompat.
        if (rzId == 0) {
            val layoutParamsFlChYf4 = FlChYf4.layoutParams as LinearLayoutCompat.LayoutParams
            layoutParamsFlChYf4.bottomMargin = DensityUtils.dp2px(60f)
            // Assigning layoutParams back is what makes the view apply the changed margin.
            FlChYf4.layoutParams = layoutParamsFlChYf4
        } else if (rzId == 1) {
            val layoutParamsFlChYf4 = FlChYf4.layoutParams as LinearLayoutCompat.LayoutParams
            layoutParamsFlChYf4.bottomMargin = DensityUtils.dp2px(20f)
            FlChYf4.layoutParams = layoutParamsFlChYf4
        }
        // Frame 5 is used only in grammar mode.
        if (rzId == 0) {
            FlChYf5.visibility = View.GONE
        } else if (rzId == 1) {
            FlChYf5.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.FlChYf5,
                    LayoutChyf5Fragment(
                        classVocabularyGrammarInfor
                    )
                )
                .commit()
        }
    }

    companion object {
        /**
         * Callers pass 0 or 1; the "RzID" key must match the one read in initData.
         */
        fun launch(activity: Activity,rzId:Int) {
            val intent = Intent(activity, ButtonViewChyfrzActivity::class.java)
            intent.putExtra("RzID", rzId)
            activity.startActivity(intent)
        }
    }
}
