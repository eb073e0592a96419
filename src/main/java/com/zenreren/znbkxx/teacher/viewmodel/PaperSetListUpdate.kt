/*
 * Writes a response's data straight into paperSetList, without checking whether the response
 * succeeded.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class PaperSetListUpdate(
    private val viewModel: PaperViewModel,
    private val result: ZnbkResponse<*>
) {
    fun run() {
        (viewModel.paperSetList as MutableLiveData<Any?>).value = result.data
    }
}
