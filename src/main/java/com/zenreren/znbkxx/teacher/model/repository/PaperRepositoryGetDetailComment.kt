/*
 * Fetches the detail comment for one student's answer to a question on a paper.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * CurrentUser fills in token, user and school, and the school ID sits between paperId and quesId.
 */
suspend fun PaperService.getDetailComment(
    paperId: String,
    quesId: String,
    stuId: String,
) = getDetailComment(CurrentUser.getToken(), CurrentUser.getUserID(), paperId, CurrentUser.getSchoolID(), quesId, stuId)
