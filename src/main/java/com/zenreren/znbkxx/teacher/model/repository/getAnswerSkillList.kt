/*
 * Forwards a skill-list query to ProblemService, adding the signed-in user's token and ID and
 * Ext.STAGE_NO.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

/**
 * The caller supplies only TypeNo and GenreID.
 */
suspend fun getAnswerSkillList(service: ProblemService, TypeNo: String, GenreID: String) =
    service.getAnswerSkillList(
        CurrentUser.Token,
        CurrentUser.UserID,
        Ext.STAGE_NO,
        TypeNo,
        GenreID
    )
