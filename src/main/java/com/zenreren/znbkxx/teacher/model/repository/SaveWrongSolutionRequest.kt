/*
 * Passes the given tid, token and body to saveWrongSolution unchanged, returning whatever that
 * call yields.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.ProblemService

import okhttp3.RequestBody

/**
 * 保存错因数据
 */
suspend fun ProblemService.saveWrongSolutionRequest(
    tid: String,
    token: String,
    requestBody: RequestBody
): Any? {
    return saveWrongSolution(tid, token, requestBody)
}
