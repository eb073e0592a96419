/*
 * Fetches student answers for one question; the two Ext.executeResponse branches set answerDetail
 * from the data or mErrorMsg from the message.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取学生作答详情
 */
internal suspend fun HardSolutionViewModel.fetchStuAnswerList(quesID: String) {
    val responseQue = repository.getStuAnswerList(quesID)
    Ext.executeResponse(responseQue, {
        answerDetail.value = responseQue.data
    }, { mErrorMsg.value = responseQue.message })
}
