/*
 * Saves the teacher's marked knowledge points by taking the current user's ID and token from
 * CurrentUser and sending them with the body.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.service.ProblemService

import okhttp3.RequestBody

/**
 * 保存老师标记知识点的接口
 */
suspend fun ProblemService.saveTeacherWeakZsdRequest(requestBody: RequestBody): Any? {
    val userId = CurrentUser.getUserID()
    val token = CurrentUser.getToken()
    return saveTeacherWeakZsd(userId, token, requestBody)
}
