/*
 * Sets a paper's answer time window for a course class by passing all arguments to the repository,
 * then hands the response to Ext.executeResponse with callbacks that store response.data in
 * mEditDurationInfo or response.message in mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 试卷时长设置
 */
internal suspend fun PaperViewModel.setPaperAnswerDuration(PaperID: String, CourseClassID: String, StartTime: String, EndTime: String, Token: String, SchoolID: String, SetID: String, GlobalGrade: String, UserID: String): Unit {
    val response = repository.setPaperAnswerDuration(PaperID, CourseClassID, StartTime, EndTime, Token, SchoolID, SetID, GlobalGrade, UserID)
    Ext.executeResponse(
        response,
        { mEditDurationInfo.value = response.data },
        { mErrorMsg.value = response.message })
}
