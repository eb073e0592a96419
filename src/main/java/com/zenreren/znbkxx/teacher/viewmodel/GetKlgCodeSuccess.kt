package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * 把知识点code写入 klgCode
 */
internal suspend fun HardSolutionViewModel.onKlgCodeSuccess(response: ZnbkResponse<*>) {
    (klgCode as MutableLiveData<Any?>).value = response.data
}
