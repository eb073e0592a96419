/*
 * Sends a one-on-one hasten call for a student and paper through the repository, passing the
 * token, user, student, paper and school identifiers in that order.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

internal class DoHastenCallOneOnOneTask(
    private val viewModel: PaperViewModel,
    private val token: String,
    private val userId: String,
    private val stuId: String,
    private val paperId: String,
    private val schoolId: String
) {


    suspend fun run() {
        val response = viewModel.repository.doHastenCallOneOnOne(
            token,
            userId,
            stuId,
            paperId,
            schoolId
        )

        // Unlike the sibling tasks, results go straight to the view model's own
        // doHastenCallOneOnOneSuccess and doHastenCallOneOnOneError methods.
        Ext.executeResponse(response, { viewModel.doHastenCallOneOnOneSuccess(response) }, { viewModel.doHastenCallOneOnOneError(response) })
    }
}
