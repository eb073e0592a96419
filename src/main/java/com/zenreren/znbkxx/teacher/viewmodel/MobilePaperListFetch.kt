/*
 * Requests one page of the mobile paper list from the view model's repository and passes the
 * response to Ext.executeResponse. That call gets two handlers: MobilePaperListSuccess, which
 * publishes the data, and MobilePaperListError, which publishes the message.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

class MobilePaperListFetch(
    private val viewModel: PaperViewModel,
    private val courseClassId: String,
    private val isRelease: Int,
    private val isCompleted: Int,
    private val layer: Int,
    private val pageNumber: Int,
    private val pageSize: Int,
    private val schoolId: String,
    private val token: String,
    private val userId: String,
    private val searchInfo: String
) {

    suspend operator fun invoke() {
        // The arguments go in by position, in constructor order, so reordering either list alone
        // silently swaps same-typed Strings or Ints.
        val result = viewModel.repository.getMobilePaperList(
            courseClassId,
            isRelease,
            isCompleted,
            layer,
            pageNumber,
            pageSize,
            schoolId,
            token,
            userId,
            searchInfo
        )
        Ext.executeResponse(result, { MobilePaperListSuccess(viewModel, result).invoke() }, {
            MobilePaperListError(
                viewModel,
                result
            ).invoke()
        })
    }

}
