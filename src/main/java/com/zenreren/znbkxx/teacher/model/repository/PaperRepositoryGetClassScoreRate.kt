/*
 * Requests the score rate for one layer of the current class; only the layer comes from the
 * caller.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * The forwarded order is token, user, class, school, then layer.
 */
suspend fun PaperService.getClassScoreRate(
    layer: Int,
) = getClassScoreRate(
    CurrentUser.getToken(),
    CurrentUser.getUserID(),
    Ext.COURSE_CLASSID,
    CurrentUser.getSchoolID(),
    layer,
)
