/*
 * Copies a failed paper-count response's message into the view model's shared error LiveData.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal class ClassLayerPaperCountFailure(private val viewModel: PaperViewModel, private val result: ZnbkResponse<*>) {

    fun run() {
        viewModel.mErrorMsg.value = result.message
    }
}
