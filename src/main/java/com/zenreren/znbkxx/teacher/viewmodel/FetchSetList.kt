/*
 * Suspending view-model extension that asks the repository for one filtered page of paper sets.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

suspend fun PaperViewModel.getSetList(
    IsCompleted: Int,
    Layer: Int,
    PageNumber: Int,
    PageSize: Int,
    SearchInfo: String,
    TimeSlot: Int
) {
    val response = repository.getSetList(
        IsCompleted, Layer, PageNumber, PageSize, SearchInfo, TimeSlot
    )
    // On success, PaperSetListUpdate runs with this view model and the response; on failure,
    // response.message goes to mErrorMsg.
    Ext.executeResponse(response, { PaperSetListUpdate(this@getSetList, response).run() }, { mErrorMsg.value = response.message })
}
