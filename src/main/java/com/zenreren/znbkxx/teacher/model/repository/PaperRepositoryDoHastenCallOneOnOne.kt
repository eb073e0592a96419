/*
 * Suspend extension on PaperService that sends a hasten-call request for one student on one paper,
 * passing every argument through in order.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.PaperService

suspend fun PaperService.doHastenCallOneOnOne(
    token: String,
    userId: String,
    stuId: String,
    paperId: String,
    schoolId: String,
) = doHastenCallOneOnOne(
    token,
    userId,
    stuId,
    paperId,
    schoolId
)
