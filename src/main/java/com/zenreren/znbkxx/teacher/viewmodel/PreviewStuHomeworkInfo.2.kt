package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取学生作答信息
 */
internal suspend fun PaperViewModel.previewStuHomeworkInfo(Token: String, UserID: String, StuID: String, SchoolID: String, Layer: Int): Unit {
    val response = repository.previewStuHomeworkInfo(Token, UserID, StuID, SchoolID, Layer)
    // executeResponse picks whether the data goes to previewStuHomeworkInfo or the message to
    // mErrorMsg.
    Ext.executeResponse(
        response,
        { previewStuHomeworkInfo.value = response.data },
        { mErrorMsg.value = response.message }
    )
}
