/*
 * Asks ProblemService to change an expand-practice question for one student, adding the current
 * user's token and ID and Ext's stage and school IDs.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

/**
 * StuID goes between the school ID and TypeNo in the positional call.
 */
suspend fun getChangeExpandPracticeQues(service: ProblemService,StuID:String,TypeNo: String,GenreID: String) =
    service.getChangeExpandPracticeQues(
        CurrentUser.Token,
        CurrentUser.UserID,
        Ext.STAGE_NO,
        Ext.SCHOOLID,
        StuID,
        TypeNo,
        GenreID
    )
