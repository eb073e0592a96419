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
        val single = mViewModel.adjustAudioSpeed(audioSpeed, paperId, quesId, layer, setId)
            .doOnSubscribe { }
        // Both handlers are empty, so neither the success nor the failure of the speed change has
        // any effect here.
        single.bindLifeCycle(activity)
            .subscribe({},{})
    }
}
