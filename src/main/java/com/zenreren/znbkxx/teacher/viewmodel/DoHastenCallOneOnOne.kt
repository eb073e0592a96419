/*
 * Two non-suspending handlers write a ZnbkResponse into PaperViewModel: the data goes to
 * mHastenCall and the message to mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * The cast lets result.data of any type be assigned. mHastenCall must be a MutableLiveData at
 * runtime, or a ClassCastException is thrown.
 */
internal fun PaperViewModel.doHastenCallOneOnOneSuccess(
    result: ZnbkResponse<*>
) {
    (mHastenCall as MutableLiveData<Any?>).value = result.data
}

internal fun PaperViewModel.doHastenCallOneOnOneError(
    result: ZnbkResponse<*>
) {
    mErrorMsg.value = result.message
}
