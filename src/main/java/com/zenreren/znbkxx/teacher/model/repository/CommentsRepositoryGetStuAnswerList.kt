/*
 * Loads the student answers for one question by passing the stage, the course class and the
 * current user's ID, school and token to ProblemService.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

suspend fun getStuAnswerList(service: ProblemService,quesId: String) =
    service.getStuAnswerList(Ext.STAGE_NO, CurrentUser.UserID, Ext.COURSE_CLASSID, CurrentUser.SchoolID, CurrentUser.Token,quesId)
