/*
 * Publishes a response's data through wrongCommentInfo.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * With ZnbkResponse<*>, data is Any?, so casting to MutableLiveData<Any?> allows assigning it.
 */
internal fun HardSolutionViewModel.showWrongComment(responseQue: ZnbkResponse<*>) {
    (wrongCommentInfo as MutableLiveData<Any?>).value = responseQue.data
}
