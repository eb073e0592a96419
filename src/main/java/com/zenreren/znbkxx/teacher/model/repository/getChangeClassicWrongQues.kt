/*
 * Asks ProblemService to change a classic wrong question for one student, adding the current
 * user's token and ID and Ext's stage and school IDs.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

/**
 * The positional order is token, user, stage, school, student, TypeNo, GenreID.
 */
suspend fun getChangeClassicWrongQues(service: ProblemService,StuID:String,TypeNo: String,GenreID: String) =
    service.getChangeClassicWrongQues(
        CurrentUser.Token,
        CurrentUser.UserID,
        Ext.STAGE_NO,
        Ext.SCHOOLID,
        StuID,
        TypeNo,
        GenreID
    )
