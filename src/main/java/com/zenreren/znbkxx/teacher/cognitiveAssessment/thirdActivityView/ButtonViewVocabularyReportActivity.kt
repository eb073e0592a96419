/*
 * Shows a class weak-vocabulary diagnosis report. initData requests vocabulary list data for
 * Ext.ZSD_AREA through MarkViewModel. On a code of 1 it stores the data and adds two fragments: a
 * header, and a vocabulary list that receives the data. Every request shows the loading indicator
 * when it is subscribed, hides it on success or error, and is bound to this activity's lifecycle.
 * goToStudyZsdView fetches courseware for one id, sets the global stage from the grade, and hands
 * off to KlgCourseWareManager. A non-1 code or an error only shows its message as a toast.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView

import android.app.Activity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView.LayoutReport1Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView.LayoutReportVocabulary2Fragment

import android.content.Intent

import org.koin.androidx.viewmodel.ext.android.viewModel

class ButtonViewVocabularyReportActivity : KBaseActivity(), View.OnClickListener {
    //region =========Vars========

    private val mViewModel: MarkViewModel by viewModel()
    private var classVocabularyListInfor: ClassVocabularyListInfor? = null

    companion object {
        /**
         * Starts this screen from the given activity with no extras, since the report loads its
         * own data in initData.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, ButtonViewVocabularyReportActivity::class.java)
            activity.startActivity(intent)
        }
    }

    //endregion
    //region =========LifeCycle=========

    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_study_report
    }

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.TvTopName).text = "薄弱词汇诊断报告"
        findViewById<AppCompatImageView>(R.id.BtnBack).setOnClickListener(this)
        ZenrerenMethod.addClickScale(findViewById<AppCompatImageView>(R.id.BtnBack))
    }

    override fun initData() {
        // startLoad runs when the subscription begins, so the indicator is up before the request
        // goes out. Both result branches below call stopLoad.
        mViewModel.getClassVocabInfoListApp(Ext.ZSD_AREA).doOnSubscribe { startLoad() }
            .bindLifeCycle(this).subscribe(
                {
                    // Code 1 means success. The data is passed on even if null, because
                    // showFragmentView and the vocabulary fragment take a nullable value.
                    if (it.code == 1) {
                        classVocabularyListInfor = it.data
                        showFragmentView(it.data)
                    } else {
                        MyToast.showToast(it.message)
                    }
                    stopLoad()
                }, {
                    MyToast.showToast(it.message)
                    stopLoad()
                }
            )

    }

    //endregion
    //region =========Action=========

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnBack -> finish()
        }
    }

    /**
     * Adds the fragments in two separate commits. LayoutReport1Fragment with index 1 goes into
     * FlReport1 and shows the tv_chyf_title_x heading. The vocabulary fragment goes into
     * FlReport2.
     */
    private fun showFragmentView(classVocabularyListInfor: ClassVocabularyListInfor?) {
        val fragment = LayoutReport1Fragment(1)
        supportFragmentManager.beginTransaction().add(R.id.FlReport1, fragment).commit()
        val fragment2 = LayoutReportVocabulary2Fragment(classVocabularyListInfor)
        supportFragmentManager.beginTransaction().add(R.id.FlReport2, fragment2).commit()
    }

    /**
     * Precondition: Ext.CoursewareOBSInfo must already be set, or the !! below throws when
     * launching. The loader is hidden before the code check, so it also disappears for non-1
     * codes.
     */
    fun goToStudyZsdView(uniqueID: String) {
        mViewModel.getZSDCourseware(uniqueID).doOnSubscribe { startLoad() }.bindLifeCycle(this).subscribe(
            {
                stopLoad()
                if (it.code == 1) {
                    // Example: grade "K8" sets STAGE_NO to "B", and "K11" sets it to "C". Any
                    // other grade leaves whatever STAGE_NO was set before.
                    if (Ext.GLOBAL_GRADE == "K6" || Ext.GLOBAL_GRADE == "K7" || Ext.GLOBAL_GRADE == "K8" || Ext.GLOBAL_GRADE == "K9") {
                        Ext.STAGE_NO = "B"
                    } else if (Ext.GLOBAL_GRADE == "K10" || Ext.GLOBAL_GRADE == "K11" || Ext.GLOBAL_GRADE == "K12") {
                        Ext.STAGE_NO = "C"
                    }
                    // The courseware data is passed as its toString form. The base path joins
                    // serverWithBucket and sysOBSRelativePath directly, with no separator added.
                    KlgCourseWareManager.getInstance().launchCourseWareKlg(
                        this,
                        it.data.toString(),
                        Ext.KNOWLEDGEPOINT_URL,
                        Ext.CoursewareOBSInfo!!.serverWithBucket + Ext.CoursewareOBSInfo!!.sysOBSRelativePath,
                        false,
                        Ext.STAGE_NO
                    )
                } else {
                    MyToast.showToast(it.message)
                }
            }, {
                MyToast.showToast(it.message)
                stopLoad()
            }
        )

    }

    //endregion
}
