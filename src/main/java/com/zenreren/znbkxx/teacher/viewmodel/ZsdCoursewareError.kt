/*
 * Reports a failed courseware load by setting mErrorMsg to its message.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal fun HardSolutionViewModel.zsdCoursewareError(response: ZnbkResponse<*>) {
    mErrorMsg.value = response.message
}
