/*
 * Writes a successful response's data into classScoreRateInfo; the cast to MutableLiveData throws
 * if that property holds a different LiveData type.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal class ClassScoreRateSuccess(
    private val viewModel: PaperViewModel,
    private val result: ZnbkResponse<*>
) {


    fun run() {
        (viewModel.classScoreRateInfo as MutableLiveData<Any?>).value = result.data
    }
}
