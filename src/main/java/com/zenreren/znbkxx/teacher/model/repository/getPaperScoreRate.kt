/*
 * Requests paper score rates, taking the credentials and school from CurrentUser and the class
 * from Ext.COURSE_CLASSID.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * Only layer comes from the caller.
 */
suspend fun getPaperScoreRate(
    service: PaperService,
    layer: Int,
) = service.getPaperScoreRate(
    CurrentUser.getToken(),
    CurrentUser.getUserID(),
    Ext.COURSE_CLASSID,
    CurrentUser.getSchoolID(),
    layer,
)
