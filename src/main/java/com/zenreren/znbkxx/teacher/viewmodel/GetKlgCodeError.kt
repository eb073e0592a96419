/*
 * Stores a failed getKlgCode response's message in mErrorMsg and replaces whatever message was
 * there.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 把错误信息写入 mErrorMsg
 */
internal suspend fun HardSolutionViewModel.onKlgCodeError(response: ZnbkResponse<*>) {
    mErrorMsg.value = response.message
}
