/*
 * Publishes a save response's data to the view model's successClassical, which must be a
 * MutableLiveData for the cast to succeed.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class SaveClassicalSuccess(
    private val viewModel: HardSolutionViewModel,
    private val result: ZnbkResponse<*>
) {
    fun run() {
        (viewModel.successClassical as MutableLiveData<Any?>).value = result.data
    }
}
