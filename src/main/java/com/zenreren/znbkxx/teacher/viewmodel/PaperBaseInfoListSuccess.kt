/*
 * Publishes the base-info list response data to mPaperBaseInfoList through an unchecked
 * MutableLiveData<Any?> cast that accepts data of any type.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class PaperBaseInfoListSuccess(
    private val viewModel: PaperViewModel,
    private val result: ZnbkResponse<*>
) {

    operator fun invoke() {
        (viewModel.mPaperBaseInfoList as MutableLiveData<Any?>).value = result.data
    }
}
