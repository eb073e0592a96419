/*
 * Requests the classical list from the repository and passes the response to Ext.executeResponse
 * along with a success callback and an error callback.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.Classical

import com.zenreren.znbkxx.teacher.Ext

/**
 * 请求 getClassicalList，并把结果交给成功或失败的回调
 */
internal suspend fun HardSolutionViewModel.getClassicalList(
    token: String,
    schoolId: String,
    quesId: String,
    stageNo: String,
    selectedList: List<Classical>,
    tid: String
) {
    repository.getClassicalList(token, schoolId, quesId, stageNo, selectedList, tid).let {
        // Success data goes into hardSolution, which also holds getHardItemSolution's result.
        Ext.executeResponse(it, { onClassicalListSuccess(it) }, { onClassicalListError(it) })
    }
}
