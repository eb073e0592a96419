/*
 * Requests the catalog for a user and school through the repository, then hands the response to
 * Ext.executeResponse with GetCatalogSuccess and GetCatalogFailure as its callbacks.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

internal class GetCatalogTask(
    private val viewModel: PaperViewModel,
    private val token: String,
    private val userId: String,
    private val schoolId: String
) {

    suspend fun run() {
        val response = viewModel.repository.getCatalog(
            token,
            userId,
            schoolId
        )

        // Each handler object is built from the same response only when its lambda runs.
        Ext.executeResponse(response, { GetCatalogSuccess(viewModel, response).run() }, { GetCatalogFailure(viewModel, response).run() })
    }
}
