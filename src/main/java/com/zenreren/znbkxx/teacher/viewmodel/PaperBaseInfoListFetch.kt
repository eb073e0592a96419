/*
 * Loads one page of paper base info for a student from the repository. It then hands the response
 * to Ext.executeResponse, with handlers that publish either its data or its message.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

class PaperBaseInfoListFetch(
    private val viewModel: PaperViewModel,
    private val token: String,
    private val userId: String,
    private val stuId: String,
    private val schoolId: String,
    private val layer: Int,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val state: Int
) {

    suspend operator fun invoke() {
        // The four Int arguments (layer, pageIndex, pageSize, state) pass by position, so a swap
        // still compiles.
        val result = viewModel.repository.getPaperBaseInfoList(
            token,
            userId,
            stuId,
            schoolId,
            layer,
            pageIndex,
            pageSize,
            state
        )
        Ext.executeResponse(result, { PaperBaseInfoListSuccess(viewModel, result).invoke() }, {
            PaperBaseInfoListError(
                viewModel,
                result
            ).invoke()
        })
    }

}
