/*
 * Suspending extension that asks the repository for one page of a user's new tasks.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

suspend fun PaperViewModel.getStuNewTask(
    Token: String,
    UserID: String,
    PageIndex: Int,
    PageSize: Int
) {
    val response = repository.getStuNewTask(Token, UserID, PageIndex, PageSize)
    // On success, response.data goes to mNewTask; on failure, response.message goes to mErrorMsg.
    Ext.executeResponse(response, { mNewTask.value = response.data },
        { mErrorMsg.value = response.message })
}
