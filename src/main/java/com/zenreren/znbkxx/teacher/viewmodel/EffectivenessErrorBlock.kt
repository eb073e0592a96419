/*
 * Copies a failed response's message into the view model's mErrorMsg LiveData when invoked.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class EffectivenessErrorBlock<T : Any>(private val viewModel: PaperViewModel, private val result: ZnbkResponse<T>) {
    suspend operator fun invoke() {
        viewModel.mErrorMsg.value = result.message
    }
}
