/*
 * Reports a failed wrong-comment load by posting its message to mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal fun HardSolutionViewModel.wrongCommentError(response: ZnbkResponse<*>) {
    mErrorMsg.value = response.message
}
