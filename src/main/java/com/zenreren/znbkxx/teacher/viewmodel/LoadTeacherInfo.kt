/*
 * Loads the teacher's info using the token and user ID, then routes the repository response to the
 * view model's teacher-info or error field.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取老师信息：成功时写入 mTeacherInfo，失败时写入 mErrorMsg
 */
internal suspend fun PaperViewModel.loadTeacherInfo(token: String, userId: String) {
    val response = repository.getTeacherInfo(token, userId)
    // Same main-thread rule applies.
    Ext.executeResponse(response, {
        mTeacherInfo.value = response.data
    }, {
        mErrorMsg.value = response.message
    })
}
