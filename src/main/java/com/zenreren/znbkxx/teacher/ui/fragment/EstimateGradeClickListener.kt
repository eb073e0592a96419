/*
 * Passes each click from an AibkEstimateGradeAdapter to its fragment, calling
 * showDialogStuScoreDistre with the clicked position unchanged.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import com.zenreren.znbkxx.teacher.ui.adapter.AibkEstimateGradeAdapter

class EstimateGradeClickListener(private val fragment: CognitiveDiagnosisFragment) :
        AibkEstimateGradeAdapter.OnClickListener {
    override fun onClick(pos: Int) {
        fragment.showDialogStuScoreDistre(pos)
    }
}
