/*
 * Searches the personal paper library without a paper type and writes into the same paperLibrary
 * that PersonalPaperListCall fills, so the later write wins.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

class PersonalPaperSearchCall(
    private val viewModel: PaperViewModel,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val searchText: String
) {
    suspend fun run() {
        // Calls the three-argument getPersonalPaperList overload, which takes no paper type.
        val response: ZnbkResponse<*> =
            viewModel.repository.getPersonalPaperList(pageIndex, pageSize, searchText)
        Ext.executeResponse(response, {
            (viewModel.paperLibrary as MutableLiveData<Any?>).value = response.data
        }, {
            viewModel.mErrorMsg.value = response.message
        })

    }
}
