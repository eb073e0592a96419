/*
 * Sets mErrorMsg, also written by wrongCommentError and zsdCoursewareError, to this response's
 * message.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal fun HardSolutionViewModel.wrongSolutionDetailError(response: ZnbkResponse<*>) {
    mErrorMsg.value = response.message
}
