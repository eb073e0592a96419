/*
 * Lists a grade's classes with their state for a paper; globalGrade leads, and the token and user
 * ID come last.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

suspend fun PaperService.getGradeClassWithPaperState(
    globalGrade: String,
    schoolId: String,
    setId: String,
    paperId: String,
    token: String,
    userID: String
) = getGradeClassWithPaperState(globalGrade,schoolId,setId,paperId,token, userID)
