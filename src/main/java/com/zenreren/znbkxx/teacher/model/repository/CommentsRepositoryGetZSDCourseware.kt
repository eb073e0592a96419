/*
 * Sends a caller-built RequestBody to ProblemService for courseware, together with the current
 * user's ID and token read through getter calls.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.service.ProblemService
import okhttp3.RequestBody

suspend fun getZSDCourseware(service: ProblemService,jsonObject :RequestBody) =
    service.getZSDCourseware(CurrentUser.getUserID(), CurrentUser.getToken(), jsonObject)
