/*
 * Stores a failed classical-list response's message in mErrorMsg, which every error handler here
 * shares.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 把错误信息写入 mErrorMsg
 */
internal suspend fun HardSolutionViewModel.onClassicalListError(response: ZnbkResponse<*>) {
    mErrorMsg.value = response.message
}
