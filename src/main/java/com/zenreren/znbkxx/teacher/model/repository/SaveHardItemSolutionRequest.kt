/*
 * Passes the caller's user ID, token and body straight to saveHardItemSolution and returns its
 * untyped result.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.ProblemService

import okhttp3.RequestBody

suspend fun ProblemService.saveHardItemSolutionRequest(
    userId: String,
    token: String,
    requestBody: RequestBody
): Any? {
    return saveHardItemSolution(userId, token, requestBody)
}
