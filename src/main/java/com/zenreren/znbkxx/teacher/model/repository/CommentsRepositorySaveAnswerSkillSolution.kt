/*
 * Saves an answer-skill solution by passing the caller-built RequestBody, together with the
 * current user's ID and token, to ProblemService.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.service.ProblemService
import okhttp3.RequestBody

suspend fun saveAnswerSkillSolution(service: ProblemService,jsonObject :RequestBody ) =
    service.saveAnswerSkillSolution(CurrentUser.UserID, CurrentUser.Token, jsonObject)
