/*
 * Reports a failed paper-list response by copying its message into the view model's mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class MobilePaperListError(
    private val viewModel: PaperViewModel,
    private val result: ZnbkResponse<*>
) {

    operator fun invoke() {
        viewModel.mErrorMsg.value = result.message
    }
}
