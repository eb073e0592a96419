/*
 * Passes the caller's seven arguments unchanged and in the same order to ProblemService's
 * passed-or-failed-student query for one hard question.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.ProblemService

/**
 * Token and UserID come from the caller here, not from CurrentUser.
 */
suspend fun getHardQuesPassedOrFailedStu(service: ProblemService,CourseClassID: String,Key: String,QueID: String,SchoolID: String,
                                         SubjectID: String,
                                         Token: String,
                                         UserID: String) =
    service.getHardQuesPassedOrFailedStu(
        CourseClassID,
        Key,
        QueID,
        SchoolID,
        SubjectID,
        Token,
        UserID
    )
