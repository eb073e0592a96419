/*
 * Writes the courseware data into knowledgeInfo through an unchecked MutableLiveData<Any?> cast,
 * since the data is untyped.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

internal fun HardSolutionViewModel.zsdCoursewareSuccess(response: ZnbkResponse<*>) {
    (knowledgeInfo as MutableLiveData<Any?>).value = response.data
}
