/*
 * Stores the question-detail response data in hardSolution, cast to MutableLiveData so it can be
 * written.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal fun HardSolutionViewModel.wrongSolutionDetailSuccess(response: ZnbkResponse<*>) {
    (hardSolution as MutableLiveData<Any?>).value = response.data
}
