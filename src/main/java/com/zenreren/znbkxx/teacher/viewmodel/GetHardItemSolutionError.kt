/*
 * Stores a failed hard-item-solution response's message in mErrorMsg and overwrites any earlier
 * error.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 把错误信息写入 mErrorMsg
 */
internal suspend fun HardSolutionViewModel.onHardItemSolutionError(response: ZnbkResponse<*>) {
    mErrorMsg.value = response.message
}
