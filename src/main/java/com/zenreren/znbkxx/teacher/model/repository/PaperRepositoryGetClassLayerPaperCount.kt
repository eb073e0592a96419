/*
 * Requests the paper count for one layer of the current class; token, user and school come from
 * CurrentUser and the class from Ext.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * These values are read again on each call, so a change to CurrentUser or Ext affects the next
 * request.
 */
suspend fun PaperService.getClassLayerPaperCount(
    layer: Int,
) = getClassLayerPaperCount(
    CurrentUser.getToken(),
    CurrentUser.getUserID(),
    Ext.COURSE_CLASSID,
    CurrentUser.getSchoolID(),
    layer,
)
