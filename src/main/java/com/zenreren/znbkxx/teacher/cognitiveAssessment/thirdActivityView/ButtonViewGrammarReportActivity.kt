/*
 * Shows the weak-grammar diagnosis report for a class. The base activity takes the layout from
 * setLayout, initView sets the title and the back button, and initData requests the class grammar
 * list for Ext.ZSD_AREA. Only a response with code 1 stores the data and fills the two report
 * containers with fragments. Any other code, or an error, shows a toast instead.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView.LayoutReport1Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView.LayoutReportGrammar2Fragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class ButtonViewGrammarReportActivity : KBaseActivity(), View.OnClickListener {
    /**
     * Holds the last grammar list that loaded with code 1. It stays null until then and is passed
     * on to the second report fragment.
     */
    private var classGrammarListInfor: ClassGrammarListInfor? = null
    private val mViewModel: MarkViewModel by viewModel()    //基于Koin注入

    companion object{
        fun launch(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    ButtonViewGrammarReportActivity::class.java
                )
            )
        }
    }
    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_study_report
    }

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.TvTopName).text = "薄弱语法诊断报告"
        // The activity itself is the click listener and onClick routes by view id, so BtnBack must
        // keep this id for the back press to finish the screen.
        findViewById<AppCompatImageView>(R.id.BtnBack).setOnClickListener(this)
        ZenrerenMethod.addClickScale(findViewById<AppCompatImageView>(R.id.BtnBack))
    }

    override fun initData() {
        //获取班级语法列表
        mViewModel.getClassGrammerListApp(Ext.ZSD_AREA)
            .doOnSubscribe { startLoad() }
            .bindLifeCycle(this)
            .subscribe({ baseEntity ->
                if (baseEntity.code == 1) {
                    classGrammarListInfor = baseEntity.data
                    showFragmentView(classGrammarListInfor)
                } else {
                    MyToast.showToast(baseEntity.message)
                }
                // stopLoad runs after both branches, so the indicator started in doOnSubscribe is
                // cleared whether or not the code was 1.
                stopLoad()
            }) { throwable ->
                MyToast.showToast(throwable.message)
                stopLoad()
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnBack -> finish()
        }
    }

    /**
     * Uses add rather than replace, so every call puts new fragments into FlReport1 and FlReport2.
     * It is reached only from the code-1 branch of initData, once per load. The grammar list may
     * still be null, because baseEntity.data is passed through without a null check.
     */
    private fun showFragmentView(classGrammarListInfor: ClassGrammarListInfor?) {
        supportFragmentManager.beginTransaction().add(
            R.id.FlReport1,
            LayoutReport1Fragment(2)
        )
            .commit()
        supportFragmentManager.beginTransaction().add(
            R.id.FlReport2,
            LayoutReportGrammar2Fragment(classGrammarListInfor)
        )
            .commit()
    }
}
