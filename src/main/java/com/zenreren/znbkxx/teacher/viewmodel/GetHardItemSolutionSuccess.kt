package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 把难题解析写入 hardSolution
 */
internal suspend fun HardSolutionViewModel.onHardItemSolutionSuccess(response: ZnbkResponse<*>) {
    (hardSolution as MutableLiveData<Any?>).value = response.data
}
