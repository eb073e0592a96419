/*
 * Forwards the seven strings, in the same order, to repository.doHastenCall and suspends for its
 * result. Ext.executeResponse then routes that result into PaperViewModel state.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

internal suspend fun PaperViewModel.doHastenCallBlock(
    token: String,
    userId: String,
    paperId: String,
    setId: String,
    courseClassId: String,
    paperName: String,
    schoolId: String
) {
    val result = repository.doHastenCall(
        token,
        userId,
        paperId,
        setId,
        courseClassId,
        paperName,
        schoolId
    )
    // Only one of the two lambdas runs.
    Ext.executeResponse(result, { mHastenCall.value = result.data }, {
        mErrorMsg.value = result.message
    })
}
