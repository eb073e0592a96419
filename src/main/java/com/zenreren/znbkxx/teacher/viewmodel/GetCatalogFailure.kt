/*
 * Copies a failed catalog response's message into the view model's shared error LiveData.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal class GetCatalogFailure(private val viewModel: PaperViewModel, private val result: ZnbkResponse<*>) {

    fun run() {
        viewModel.mErrorMsg.value = result.message
    }
}
