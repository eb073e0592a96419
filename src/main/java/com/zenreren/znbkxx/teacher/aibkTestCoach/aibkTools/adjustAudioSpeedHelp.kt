/*
 * Sends the given audio speed for one question, identified by paper, question, layer and set ids,
 * through the view model and subscribes to the result tied to the given activity.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools

import androidx.appcompat.app.AppCompatActivity

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel

object adjustAudioSpeedHelp {
    fun adjustAudioSpeed(
        activity: AppCompatActivity,
        mViewModel: MarkViewModel,
        audioSpeed: Double,
        paperId: String,
        quesId: String,
        layer: Int,
        setId: String
    ) {
        // The doOnSubscribe hook is empty, so subscribing adds no side effect before the request
        // runs.
        val single = mViewModel.adjustAudioSpeed(audioSpeed, paperId, quesId, layer, setId)
            .doOnSubscribe { }
        // Success has no effect here; a failure is shown to the user.
        single.bindLifeCycle(activity)
            .subscribe({},{ MyToast.showToast(it.message) })
    }
}
