/*
 * Forwards a tap in the cognitive diagnosis adapter to the fragment, passing the tapped position
 * to showDialogStuDiagnosisDistre.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.ui.adapter.AibkCognitiveDiagnosisAdapter

class CognitiveDiagnosisClickListener(private val fragment: CognitiveDiagnosisFragment) :AibkCognitiveDiagnosisAdapter.OnClickListener {
    override fun onClick(pos: Int) {
        fragment.showDialogStuDiagnosisDistre(pos)
    }
}
