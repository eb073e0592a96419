/*
 * Forwards a key-based paper search to PaperService, passing all twelve arguments unchanged and in
 * order.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * Shares its name with the date-range getPaperForMobileSearch but takes no Long arguments, so
 * calls resolve by parameter types.
 */
suspend fun getPaperForMobileSearch(
    service: PaperService,
    key: String,
    subjectID: String,
    globalGrade: String,
    courseClassID: String,
    tid: String,
    schoolID: String,
    layer: String,
    searchInfo: String,
    state: String,
    dateField: String,
    pageNumber: Int, pageSize: Int
) = service.getPaperForMobileSearch(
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
    pageNumber, pageSize
)
