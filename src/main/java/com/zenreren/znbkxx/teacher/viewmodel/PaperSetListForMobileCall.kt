/*
 * Fetches one page of paper sets through the view model's repository and routes the outcome into
 * that view model's LiveData. The constructor only holds the request arguments, and run does the
 * work, so run must be called from a coroutine.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.Ext

/**
 * Publishes one page of paper sets to mPaperList, or the response message to mErrorMsg.
 */
class PaperSetListForMobileCall(
    private val viewModel: PaperViewModel,
    private val userId: String,
    private val token: String,
    private val schoolId: String,
    private val courseClassId: String,
    private val layer: Int,
    private val pageNumber: Int,
    private val pageSize: Int
) {
    suspend fun run() {
        val response = viewModel.repository.getPaperSetListForMobile(
            userId,
            token,
            schoolId,
            courseClassId,
            layer,
            pageNumber,
            pageSize
        )
        Ext.executeResponse(response, {
            // Setting LiveData.value must happen on the main thread, so run has to resume there
            // after the repository call.
            viewModel.mPaperList.value = response.data
        }, {
            viewModel.mErrorMsg.value = response.message
        })
    }
}
