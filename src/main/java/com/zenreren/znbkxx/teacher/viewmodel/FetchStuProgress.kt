/*
 * Suspending extension that asks the repository for progress data for one paper, course class and
 * school.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

suspend fun PaperViewModel.getStuProgress(
    PaperID: String,
    CourseClassID: String,
    SchoolID: String,
    Token: String,
    UserID: String,
) {
    val response =
        repository.getStuProgress(PaperID, CourseClassID, SchoolID, Token, UserID)
    // On success, response.data goes to mSubmittedInfo; on failure, response.message goes to
    // mErrorMsg.
    Ext.executeResponse(response, { mSubmittedInfo.value = response.data },
        { mErrorMsg.value = response.message })
}
