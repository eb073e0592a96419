/*
 * Releases an audit paper by passing the arguments to repository.releaseAuditPaper, then hands the
 * response to Ext.executeResponse with two callbacks: one stores response.data in success and, for
 * school papers, adds a released record; the other stores response.message in mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.ClassFlag

/**
 * 发布审核试卷
 */
internal suspend fun PaperViewModel.releaseAuditPaper(
    SetID: String,
    GlobalGrade: String,
    Token: String,
    PaperList: List<String>,
    StartTime: String,
    EndTime: String,
    ClassList: List<ClassFlag>,
    UserID: String,
    SchoolID: String,
    Layer: Int,
    PaperLibraryType: Int,
    TeacherName: String,
    isSchoolPaper: Boolean,
    PaperNameList: List<String>,
): Unit {
    // isSchoolPaper and PaperNameList are not sent to the repository; they are used only for the
    // local record added afterwards.
    val response = repository.releaseAuditPaper(
        SetID, GlobalGrade, Token, PaperList, StartTime, EndTime, ClassList, UserID, SchoolID, Layer, PaperLibraryType, TeacherName
    )
    Ext.executeResponse(
        response,
        {
            success.value = response.data
            // The record is added after success.value is set, and only when isSchoolPaper is true.
            if (isSchoolPaper) {
                addReleasedRecord(PaperList, PaperNameList, ClassList)
            }
        },
        { mErrorMsg.value = response.message })
}
