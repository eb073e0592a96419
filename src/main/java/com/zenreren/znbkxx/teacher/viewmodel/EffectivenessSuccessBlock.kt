/*
 * Publishes a successful effectiveness response by storing its data in mEffectiveInfo. It then
 * sets mProgressValue from the response's effective string.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.model.data.PaperEffectiveInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class EffectivenessSuccessBlock<T : Any>(private val viewModel: PaperViewModel, private val result: ZnbkResponse<T>) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        (viewModel.mEffectiveInfo as MutableLiveData<T>).value = result.data
        // An empty effectiveness value shows as zero progress
        viewModel.mProgressValue.value = if ((result.data as PaperEffectiveInfo).effective.isEmpty())
            0f
        else
            (result.data as PaperEffectiveInfo).effective.toFloat()
    }
}
