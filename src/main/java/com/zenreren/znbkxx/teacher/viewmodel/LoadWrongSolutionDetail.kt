/*
 * Fetches one question's detail by quesId, then hands the response to Ext.executeResponse with
 * wrongSolutionDetailSuccess and wrongSolutionDetailError.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取题目详情
 */
internal suspend fun HardSolutionViewModel.loadWrongSolutionDetail(quesId: String) {
    val response = repository.getWrongSolutionDetail(quesId)
    Ext.executeResponse(response, { wrongSolutionDetailSuccess(response) },
        { wrongSolutionDetailError(response) })
}
