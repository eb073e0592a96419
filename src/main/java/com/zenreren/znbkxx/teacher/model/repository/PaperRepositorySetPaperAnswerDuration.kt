/*
 * Suspending PaperRepository extension that gets a PaperService for Ext.BASE_URL and sends the
 * answer-duration settings through request.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.api.ZnbkRetrofitClient
import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * 设置作答时间
 */
suspend fun PaperRepository.setPaperAnswerDuration(
    PaperID: String,
    CourseClassID: String,
    StartTime: String,
    EndTime: String,
    Token: String,
    SchoolID: String,
    SetID: String,
    GlobalGrade: String,
    UserID: String,
) = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL).let { service ->
    request {
        // Arguments are passed by position, so their order must match the PaperService
        // declaration; swapping two String values such as StartTime and EndTime would still
        // compile.
        service.setPaperAnswerDuration(PaperID, CourseClassID, StartTime, EndTime, Token,SchoolID,SetID,GlobalGrade,UserID)
    }
}
