/*
 * Forwards a paged paper base-info query to PaperService, passing the caller's eight arguments in
 * order.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * Always passes true as the last service argument.
 */
suspend fun getPaperBaseInfoList(
    service: PaperService,
    token: String,
    userID: String,
    stuID: String,
    schoolID: String,
    layer: Int,
    pageIndex: Int,
    pageSize: Int,
    state: Int,
) = service.getPaperBaseInfoList(
    token,
    userID,
    stuID,
    schoolID,
    layer,
    pageIndex,
    pageSize,
    state,
    true
)
