package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 处理保存失败结果
 *
 * 当保存一对一答疑数据失败时调用此方法
 * 设置错误信息以显示给用户
 *
 * @param result 服务器返回的响应包含错误信息
 */
suspend fun HardSolutionViewModel.showError(result: ZnbkResponse<*>) {
    // setValue on LiveData must run on the main thread.
    mErrorMsg.value = result.message
}
