/*
 * Loads one student's RZ info and routes the repository response to the view model's fields.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取学生RZ信息：成功时写入 mRZInfo，失败时写入 mErrorMsg
 */
internal suspend fun PaperViewModel.loadStuRZInfo(token: String, userId: String, stuId: String, schoolId: String) {
    val response = repository.getStuRZInfo(token, userId, stuId, schoolId)
    // Both lambdas read from the same captured response.
    Ext.executeResponse(response, {
        mRZInfo.value = response.data
    }, {
        mErrorMsg.value = response.message
    })
}
