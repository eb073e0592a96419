/*
 * Passes the caller-built RequestBody straight to ProblemService with no user ID or token. As a
 * suspend function, it must be called from a coroutine.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.ProblemService
import okhttp3.RequestBody

suspend fun getSelectedClassicalList(service: ProblemService,jsonObject :RequestBody) =
     service.getSelectedClassicalList(jsonObject)
