/*
 * Handles a failed question-info response by publishing its message to mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

suspend
internal
fun HardSolutionViewModel.onResourceQuesInfoError(response: ZnbkResponse<*>) {
    mErrorMsg.value = response.message
}
