/*
 * Fetches the paper count for one layer through the view model's repository, then hands the
 * response to Ext.executeResponse with success and failure handlers.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

internal class ClassLayerPaperCountTask(
    private val viewModel: PaperViewModel,
    private val layer: Int

) {


    suspend fun run() {
        val response = viewModel.repository.getClassLayerPaperCount(
            layer
        )

        Ext.executeResponse(response, { ClassLayerPaperCountSuccess(viewModel, response).run() }, { ClassLayerPaperCountFailure(viewModel, response).run() })
    }
}
