/*
 * Stores a successful grade-class response's data in mClassFlag, cast to MutableLiveData<T>. Only
 * the MutableLiveData part of that cast is checked at runtime.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class GradeClassSuccessBlock<T : Any>(private val viewModel: PaperViewModel, private val result: ZnbkResponse<T>) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        (viewModel.mClassFlag as MutableLiveData<T>).value = result.data
    }
}
