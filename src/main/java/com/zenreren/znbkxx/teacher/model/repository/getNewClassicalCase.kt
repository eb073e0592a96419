/*
 * Builds a classical-case request from one QuesID, reading the user ID, token and school from
 * CurrentUser and the stage and course class from Ext.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

/**
 * The user ID fills both the first and third arguments.
 */
suspend fun getNewClassicalCase(service: ProblemService,QuesID: String) =
    service.getNewClassicalCase(
        CurrentUser.getUserID(),
        CurrentUser.getToken(),
        CurrentUser.getUserID(),
        Ext.STAGE_NO,
        QuesID,
        Ext.COURSE_CLASSID,
        CurrentUser.getSchoolID()
    )
