/*
 * Puts a response's data payload into the view model's successZsd, cast to MutableLiveData.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

fun HardSolutionViewModel.publishSuccessZsd(result: ZnbkResponse<*>) {
    (successZsd as MutableLiveData<Any?>).value = result.data
}
