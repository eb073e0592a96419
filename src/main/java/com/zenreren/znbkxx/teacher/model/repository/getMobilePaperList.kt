/*
 * Forwards a mobile paper-list query to the service that the caller passes in, with all ten query
 * arguments unchanged and in the same order.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * Adds no checks or defaults of its own.
 */
suspend fun getMobilePaperList(
    service: PaperService,
    courseClassID: String,
    isRelease: Int,
    isCompleted: Int,
    layer: Int,
    pageNumber: Int,
    pageSize: Int,
    schoolID: String,
    token: String,
    userID: String,
    searchInfo: String,
) =service.getMobilePaperList(
    courseClassID,
    isRelease,
    isCompleted,
    layer,
    pageNumber,
    pageSize,
    schoolID,
    token,
    userID,
    searchInfo,
)
