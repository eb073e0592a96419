/*
 * Shows a screen that requests one record for the area in Ext.ZSD_AREA and, when the reply
 * succeeds, fills three containers with one fragment each. All three fragments are given that same
 * record. initView wires the back button. initData starts the request, shows a loading state while
 * it runs, and passes the data to showFragmentView. A failed request or a non-success code only
 * produces a toast.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView

import android.app.Activity
import android.content.Intent
import android.view.View

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutYynl1Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutYynl2Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutYynl3Fragment

import kotlinx.android.synthetic.main.aibk_activity_button_view_yynl.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ButtonViewYynlActivity : KBaseActivity(), View.OnClickListener {
    /**
     * Obtained lazily through Koin's viewModel delegate, so the instance is tied to this activity.
     */
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Stays null until a reply with code 1 arrives, then holds that reply's data.
     */
    private var classLanguageInfor: ClassLanguageInfor? = null
    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, ButtonViewYynlActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun initView() {
        BtnBack.setOnClickListener(this)
        ZenrerenMethod.addClickScale(BtnBack)
    }

    override fun initData() {
        // startLoad runs when the subscription begins, so the loading state appears before any
        // reply.
        mViewModel.getClassLanguageApp(Ext.ZSD_AREA).doOnSubscribe {
            startLoad()
        }.bindLifeCycle(this).subscribe({
            // Only code 1 counts as success; any other code leaves the field unchanged and shows
            // the server's message instead.
            if (it.code == 1) {
                classLanguageInfor = it.data
                showFragmentView(classLanguageInfor)
            } else {
                MyToast.showToast(it.message)
            }
            // The loading state is cleared on both reply branches here and again in the error
            // handler, so each way the request ends undoes startLoad.
            stopLoad()
        }, {
            MyToast.showToast(it.message)
            stopLoad()
        })
    }

    /**
     * The back button is the only view with a case here; clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                R.id.BtnBack -> {
                    finish()
                }
            }
        }
    }

    /**
     * Each fragment goes into its own container in a separate transaction, and each receives the
     * same record, which the type allows to be null.
     */
    private fun showFragmentView(layoutYynlInfo: ClassLanguageInfor?) {
        supportFragmentManager.beginTransaction()
            .add(R.id.FlYynl1, LayoutYynl1Fragment(layoutYynlInfo)).commit()

        supportFragmentManager.beginTransaction()
            .add(R.id.FlYynl2, LayoutYynl2Fragment(layoutYynlInfo)).commit()

        supportFragmentManager.beginTransaction()
            .add(R.id.FlYynl3, LayoutYynl3Fragment(layoutYynlInfo)).commit()
    }

    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_yynl
    }
}
