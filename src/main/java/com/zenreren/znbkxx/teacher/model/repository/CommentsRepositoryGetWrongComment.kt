/*
 * Fetches one page of a student's wrong-question comments. pageIndex and pageNum go to
 * ProblemService unchanged, and the credentials come from CurrentUser.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

suspend fun getWrongComment(service: ProblemService,stuId: String, pageIndex: Int, pageNum: Int) =
    service.getWrongComment(CurrentUser.Token, CurrentUser.UserID,CurrentUser.UserID, stuId, Ext.STAGE_NO, Ext.SCHOOLID, pageIndex, pageNum)
