/*
 * Requests the effectiveness evaluation for a class and grade, forwarding the caller's token and
 * user ID unchanged.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

suspend fun PaperService.getEffectivenessEvaluation(
    token: String,
    userId: String,
    courseClassId: String,
    globalGrade: String,
) = getEffectivenessEvaluation(token, userId, courseClassId, globalGrade)
