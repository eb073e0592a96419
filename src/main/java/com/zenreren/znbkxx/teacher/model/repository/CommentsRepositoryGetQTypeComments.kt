/*
 * Forwards a question-type comment request for one student to ProblemService, adding the signed-in
 * user's token and ID plus the stage and school constants.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

suspend fun getQTypeComments(service: ProblemService, stuId: String, typeNo: String, genreId: String) =
    service.getQTypeComments(CurrentUser.Token, CurrentUser.UserID, Ext.STAGE_NO, Ext.SCHOOLID, stuId, typeNo, genreId)
