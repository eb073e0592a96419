/*
 * Hosts CognitiveDiagnosisFragment_new in the container fcv and reports that no toolbar is needed.
 * The fragment is added only when the container is empty, so a recreated activity keeps the
 * restored instance instead of stacking a second one.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseActivity

class DiagnosisStuActivity : BaseActivity() {
    override fun setLayout(): Int {
        return R.layout.activity_diagnosis_stu
    }

    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun initView() {

        if (supportFragmentManager.findFragmentById(R.id.fcv) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fcv,CognitiveDiagnosisFragment_new()).commit()
        }
    }
}
