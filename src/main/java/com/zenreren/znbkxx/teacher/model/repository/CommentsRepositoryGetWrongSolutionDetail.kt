/*
 * Fetches the wrong-solution detail for one question. Only quesId comes from the caller.
 * Ext.STU_ID, the course class, the school and the stage come from Ext, and the identity comes
 * from CurrentUser.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

suspend fun getWrongSolutionDetail(service: ProblemService,quesId: String) =
    service.getWrongSolutionDetail(
        CurrentUser.UserID,
        CurrentUser.UserID,
        Ext.STU_ID,
        Ext.COURSE_CLASSID,
        Ext.SCHOOLID,
        CurrentUser.Token,
        quesId,
        Ext.STAGE_NO
    )
