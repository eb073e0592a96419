/*
 * Forwards a paged paper-set query to PaperService, passing all twelve arguments unchanged and in
 * order.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * The parameters match the key-based search, except that layer is an Int here rather than a
 * String.
 */
suspend fun getPaperSetForMobileTerminal(
    service: PaperService,
    key: String,
    subjectID: String,
    globalGrade: String,
    courseClassID: String,
    tid: String,
    schoolID: String,
    layer: Int,
    searchInfo: String,
    state: String,
    dateField: String,
    pageNumber: Int,
    pageSize: Int,
) = service.getPaperSetForMobileTerminal(
    key,
    subjectID,
    globalGrade,
    courseClassID,
    tid,
    schoolID,
    layer,
    searchInfo,
    state,
    dateField,
    pageNumber,
    pageSize
)
