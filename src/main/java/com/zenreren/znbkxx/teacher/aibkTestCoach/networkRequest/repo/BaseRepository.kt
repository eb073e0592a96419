/*
 * Provides a suspend helper that runs a call on the IO dispatcher and resumes the caller with its
 * result.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {
    suspend fun <T : Any> request(call: suspend () -> T): T {
        return withContext(Dispatchers.IO) { call() }
    }
}
