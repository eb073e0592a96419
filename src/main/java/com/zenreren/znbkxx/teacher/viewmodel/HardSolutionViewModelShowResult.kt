package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 处理保存成功结果
 *
 * 当保存一对一答疑数据成功时调用此方法
 * 更新UI显示保存成功后的响应数据
 *
 * @param result 服务器返回的数据响应
 */
suspend fun HardSolutionViewModel.showResult(result: ZnbkResponse<*>) {
    (resultInfo as MutableLiveData<Any?>).value = result.data
}
