/*
 * Publishes search response data to mSearchPaperList; the cast fails unless that is a
 * MutableLiveData.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class PaperForMobileSearchSuccess(
    private val viewModel: PaperViewModel,
    private val result: ZnbkResponse<*>
) {

    operator fun invoke() {
        (viewModel.mSearchPaperList as MutableLiveData<Any?>).value = result.data
    }
}
