/*
 * Fetches a hard item's solution and routes the response through Ext.executeResponse to its
 * success and error handlers.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取难题解析
 */
internal suspend fun HardSolutionViewModel.getHardItemSolution(
    tid: String,
    courseClassId: String,
    schoolId: String,
    token: String,
    quesId: String,
    paperId: String
) {
    repository.getHardItemSolution(tid, courseClassId, schoolId, token, quesId, paperId).let {
        // Success writes into hardSolution and replaces any classical list stored there.
        Ext.executeResponse(it, { onHardItemSolutionSuccess(it) }, { onHardItemSolutionError(it) })
    }
}
