/*
 * Shows the evaluation of one question on a paper. launch packs the paper id, question id, type
 * code and display name into an intent, initData reads them back, and LoadPaperView picks one
 * fragment for the type code and hands it to a view pager. Each fragment is built with this
 * activity, the question id and 1. Detail requests go through getSingleQuesEvaluation, which
 * fetches from MarkViewModel using the stored paperId and reports to whichever listener
 * setDetailListener last registered, while a loading overlay covers the screen.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionDXT.QuesEvaluationFragmentDxt
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionFhxz.QuesEvaluationFragmentFhxz
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionGCT.QuesEvaluationCorrectMistakesFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionJDT.NewQuesEvaluationFragmentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionPPT.NewQuesEvaluationFragmentPpt
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionTKT.NewQuesEvaluationFragmentTkt
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionWXXZ.QuesEvaluationFragmentWxxz
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionXZT.NewQuesEvaluationFragmentXzt
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionYDPP.QuesEvaluationFragmentYdpp
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZHT.QuesEvaluationFragmentZht
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.aibkQuesEvalutionZW.QuesEvaluationFragmentZw

import kotlinx.android.synthetic.main.aibk_activity_single_ques_evaluation.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class AibkSingleQuesEvaluationActivity : KBaseActivity(), View.OnClickListener {
    /**
     * Receives the outcome of getSingleQuesEvaluation. It stays null until setDetailListener is
     * called, and each later call replaces the previous listener rather than adding to it.
     */
    private var detailListener: OnDetailListener? = null
    private val mViewModel: MarkViewModel by viewModel()

    /**
     * These are filled by initData from the intent extras. LoadPaperView reads typeNo, quesId and
     * genreName, so they must be set before it runs.
     */
    private var paperId = ""
    private var quesId = ""
    private var typeNo = ""
    private var genreName = ""

    override fun setLayout(): Int = R.layout.aibk_activity_single_ques_evaluation


    override fun initView() {
        BtnBack.setOnClickListener(this)
        LoadPaperView()

    }

    override fun initData() {
        // The keys match the ones launch writes, so an activity started through launch finds all
        // four extras.
        paperId = intent.getStringExtra(PARAMS_PAPER_ID)
        quesId = intent.getStringExtra(PARAMS_QUES_ID)
        typeNo = intent.getStringExtra(PARAMS_TYPE_NO)
        genreName = intent.getStringExtra(PARAMS_GENRE_NAME)

    }

    /**
     * Holds at most one fragment, and it is the list the pager adapter is built from.
     */
    private val mFragmentList = mutableListOf<Fragment>()
    private fun LoadPaperView() {
        STvQuesName.text = genreName
        // Cleared first so a second call does not leave the earlier fragment beside the new one.
        mFragmentList.clear()

        // Codes are case-sensitive: "F" opens NewQuesEvaluationFragmentXzt but "f" opens
        // QuesEvaluationFragmentZw. A code with no branch, such as "Z", adds nothing, and the
        // pager is then given an empty list.
        when (typeNo) {
            "A" -> mFragmentList.add(QuesEvaluationFragmentDxt(this, quesId, 1))//单选题
            "C" -> mFragmentList.add(QuesEvaluationFragmentWxxz(this, quesId, 1)) //完形填空
            "L", "E", "F", "D" -> mFragmentList.add(NewQuesEvaluationFragmentXzt(this, quesId, 1)) //选择题
            "k" -> mFragmentList.add(QuesEvaluationFragmentZht(this, quesId, 1))  //组合题
            "H" -> mFragmentList.add(QuesEvaluationFragmentFhxz(this, quesId, 1))
            "f" -> mFragmentList.add(QuesEvaluationFragmentZw(this, quesId, 1))
            "N", "S" -> mFragmentList.add(NewQuesEvaluationFragmentTkt(this, quesId, 1)) //填空题
            "Q", "b", "d", "X", "g", "V", "G" -> mFragmentList.add(NewQuesEvaluationFragmentJdt(this,quesId,1)) //解答题
            "x", "m" -> mFragmentList.add(NewQuesEvaluationFragmentPpt(this,quesId,1))
            "U" -> mFragmentList.add(QuesEvaluationCorrectMistakesFragment(this, quesId, 1))
            "P" -> mFragmentList.add(QuesEvaluationFragmentYdpp(this, quesId, 1))
        }

        val mSingleQuesEvaluationPagerAdapter = KBaseFragmentPagerAdapter(supportFragmentManager, mFragmentList)
        VpSingleQuesEvaluation.adapter = mSingleQuesEvaluationPagerAdapter

    }

    fun getSingleQuesEvaluation(quesId: String, startIndex: Int) {
        // paperId comes from the intent, while quesId and startIndex come from the caller. The
        // overlay is shown as soon as the request is subscribed.
        mViewModel.getQuesEvaluationDeatil(paperId, quesId, startIndex).doOnSubscribe {
            RlGifLoading.visibility = View.VISIBLE
        }.bindLifeCycle(this).subscribe({
            // The overlay is hidden on both the success and the error path, so it does not stay up
            // once the request has ended.
            RlGifLoading.visibility = View.GONE
            // The !! means a listener must be registered before a successful result arrives. An
            // error, by contrast, is silently dropped when no listener is set.
            detailListener!!.getQuesDetailSuccess(it.data)
        }, {
            RlGifLoading.visibility = View.GONE
            detailListener?.getQuesDetailFaile()
        })
    }

    /**
     * Registered through setDetailListener; this activity calls getQuesDetailSuccess or getQuesDetailFaile.
     */
    interface OnDetailListener {
        fun getQuesDetailSuccess(quesEvaluationDetail: QuesEvaluationDetail)
        fun getQuesDetailFaile()
    }

    /**
     * Passing null removes the current listener.
     */
    fun setDetailListener(onDetailListener: OnDetailListener?) {
        this.detailListener = onDetailListener
    }


    override fun onClick(v: View?) {
        // Only the back button is handled, and it closes the activity.
        when (v?.id) {
            R.id.BtnBack -> finish()
        }
    }


    companion object {
        private const val PARAMS_PAPER_ID = "PaperID"
        private const val PARAMS_QUES_ID = "QuesID"
        private const val PARAMS_TYPE_NO = "TypeNo"
        private const val PARAMS_GENRE_NAME = "GenreName"
        /**
         * Starts the activity with the four extras that initData reads back under the same keys.
         */
        fun launch(activity: Activity, paperId: String, quesId: String, typeNo: String, genreName: String) {
            val intent = Intent(activity, AibkSingleQuesEvaluationActivity::class.java)
            intent.putExtra(PARAMS_PAPER_ID, paperId)
            intent.putExtra(PARAMS_QUES_ID, quesId)
            intent.putExtra(PARAMS_TYPE_NO, typeNo)
            intent.putExtra(PARAMS_GENRE_NAME, genreName)
            activity.startActivity(intent)
        }
    }
}
