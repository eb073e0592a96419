/*
 * Saves the edited classical case by taking the current user's ID and token from CurrentUser and
 * passing them with the body to saveClassicalCase.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.service.ProblemService

import okhttp3.RequestBody

/**
 * 修改classicalCase的信息
 */
suspend fun ProblemService.saveClassicalCaseRequest(requestBody: RequestBody): Any? {
    val userId = CurrentUser.getUserID()
    val token = CurrentUser.getToken()
    return this.saveClassicalCase(userId, token, requestBody)
}
