/*
 * Copies a failed homework-analysis response's message into the view model's mErrorMsg LiveData.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class HomeworkAnalysisErrorBlock<T : Any>(private val viewModel: PaperViewModel, private val result: ZnbkResponse<T>) {
    suspend operator fun invoke() {
        viewModel.mErrorMsg.value = result.message
    }
}
