/*
 * Passes the data-analysis arguments straight through with the same order, taking token and user
 * ID from the caller.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

suspend fun PaperService.getDataAnalyze(
    courseClassId: String,
    key: String,
    schoolId: String,
    token: String,
    userId: String
) = getDataAnalyze(courseClassId, key, schoolId, token, userId)
