/*
 * Suspend extension on SystemService that passes token, user and school IDs through unchanged.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.SystemService

suspend fun SystemService.getCatalog(
    token: String,
    userId: String,
    schoolId: String,
) = getCatalog(token, userId, schoolId)
