/*
 * Suspending PaperRepository extension that builds a PaperService on Ext.BASE_URL and sends the
 * release-audit arguments through request.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.api.ZnbkRetrofitClient
import com.zenreren.znbkxx.teacher.service.PaperService

import okhttp3.RequestBody

suspend fun PaperRepository.releaseAuditPaper(
    Token: String,
    UserID: String,
    requestBody: RequestBody
) = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL).let { service ->
    request {
        // The request body is passed through as given, and no fields are added here.
        service.releaseAuditPaper(Token, UserID, requestBody)
    }
}
