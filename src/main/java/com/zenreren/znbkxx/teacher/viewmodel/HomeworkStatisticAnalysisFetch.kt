/*
 * Fetches the homework statistic analysis through the view model's repository, then hands the
 * response to Ext.executeResponse with two handlers: one that publishes its data, one that
 * publishes its message.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

class HomeworkStatisticAnalysisFetch(
    private val viewModel: PaperViewModel,
    private val token: String,
    private val userId: String,
    private val stuId: String,
    private val schoolId: String
) {

    suspend operator fun invoke() {
        val result = viewModel.repository.getHomeworkStatisticAnalysis(
            token,
            userId,
            stuId,
            schoolId
        )
        // Both handlers are built from the same result object.
        Ext.executeResponse(result, { HomeworkStatisticAnalysisSuccess(viewModel, result).invoke() }, {
            HomeworkStatisticAnalysisError(
                viewModel,
                result
            ).invoke()
        })
    }

}
