/*
 * Fetches a page of papers, filling in the token, user ID and school ID from CurrentUser when
 * called.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * Ext.STAGE_NO is always sent as the last argument.
 */
suspend fun getPaperList(
    service: PaperService,
    paperType: String,
    pageIndex: Int,
    pageSize: Int,
    searchText: String,
) = service.getPaperList(
    CurrentUser.getToken(),
    CurrentUser.getUserID(),
    paperType,
    CurrentUser.getSchoolID(),
    pageIndex,
    pageSize,
    searchText,
    Ext.STAGE_NO
)
