/*
 * Shows a screen that requests one exercise-trait record for the area in Ext.ZSD_AREA and, on a
 * successful reply, places three fragments into three containers. Each fragment is built from that
 * one record. initView hooks up the back button. initData drives the request, wraps it in a
 * loading state, and calls showFragmentView once the data is in hand. Errors and non-success codes
 * end in a toast, with nothing added to the layout.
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassExerciseTraitInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutZttd1Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutZttd2Fragment
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView.LayoutZttd3Fragment

import kotlinx.android.synthetic.main.aibk_activity_button_view_zttd.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ButtonViewZttdActivity : KBaseActivity(), View.OnClickListener {
    /**
     * Resolved lazily by Koin's viewModel delegate and scoped to this activity.
     */
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Null until a reply with code 1 sets it to that reply's data.
     */
    private var classExerciseTraitInfor: ClassExerciseTraitInfor? = null
    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, ButtonViewZttdActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun initView() {
        BtnBack.setOnClickListener(this)
        ZenrerenMethod.addClickScale(BtnBack)
    }

    override fun initData() {
        // doOnSubscribe calls startLoad as soon as the subscription starts, ahead of any result.
        mViewModel.getClassExerciseTraitApp(Ext.ZSD_AREA).doOnSubscribe {
            startLoad()
        }.bindLifeCycle(this).subscribe({
            // A code of 1 is treated as success; any other value keeps the field as it was and
            // only shows the message.
            if (it.code == 1) {
                classExerciseTraitInfor = it.data
                showFragmentView(classExerciseTraitInfor)
            } else {
                MyToast.showToast(it.message)
            }
            // stopLoad also runs in the error handler, so both the reply path and the failure path
            // undo startLoad.
            stopLoad()
        }, {
            // A stream error shows the exception's message and adds no fragments.
            MyToast.showToast(it.message)
            stopLoad()
        })
    }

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
     * Three separate transactions each add one fragment to a different container, and all of them
     * share the same, possibly null, record.
     */
    private fun showFragmentView(classExerciseTraitInfor: ClassExerciseTraitInfor?) {
        supportFragmentManager.beginTransaction()
            .add(R.id.FlZttd1, LayoutZttd1Fragment(classExerciseTraitInfor)).commit()

        supportFragmentManager.beginTransaction()
            .add(R.id.FlZttd2, LayoutZttd2Fragment(classExerciseTraitInfor)).commit()

        supportFragmentManager.beginTransaction()
            .add(R.id.FlZttd3, LayoutZttd3Fragment(classExerciseTraitInfor)).commit()
    }

    /**
     * Must name the layout that holds BtnBack and the FlZttd1 to FlZttd3 containers used above.
     */
    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_zttd
    }

}
