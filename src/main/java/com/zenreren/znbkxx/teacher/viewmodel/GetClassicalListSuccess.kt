package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 把返回的数据写入 hardSolution
 */
internal suspend fun HardSolutionViewModel.onClassicalListSuccess(response: ZnbkResponse<*>) {
    (hardSolution as MutableLiveData<Any?>).value = response.data
}
