/*
 * Handles a successful question-info response by casting tkModels to MutableLiveData<Any?>, so a
 * payload of any type can be assigned to it.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

suspend
internal
fun HardSolutionViewModel.onResourceQuesInfoSuccess(response: ZnbkResponse<*>) {
    (tkModels as MutableLiveData<Any?>).value = response.data
}
