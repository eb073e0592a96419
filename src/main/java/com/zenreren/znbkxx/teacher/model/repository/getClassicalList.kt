/*
 * Passes a prebuilt OkHttp request body unchanged to ProblemService's classical-list call.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.ProblemService
import okhttp3.RequestBody

suspend fun getClassicalList(service: ProblemService,requestBody: RequestBody) =
    service.getClassicalList(requestBody)
