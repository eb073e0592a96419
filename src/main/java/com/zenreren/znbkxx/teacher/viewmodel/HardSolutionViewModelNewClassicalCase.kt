/*
 * Fetches a question's new classical case and publishes either its data to classicalInfo or the
 * error message to mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

suspend
internal
fun HardSolutionViewModel.loadNewClassicalCase(quesId: String) {
    val response = repository.getNewClassicalCase(quesId)
    Ext.executeResponse(response,
        { classicalInfo.value = response.data },
        { mErrorMsg.value = response.message })
}
