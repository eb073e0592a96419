/*
 * Requests homework statistics for one student, passing token, user, student and school IDs
 * through in this order.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

suspend fun PaperService.getHomeworkStatisticAnalysis(
    token: String,
    userId: String,
    stuID: String,
    schoolId: String,
) = getHomeworkStatisticAnalysis(
    token,
    userId,
    stuID,
    schoolId,
)
