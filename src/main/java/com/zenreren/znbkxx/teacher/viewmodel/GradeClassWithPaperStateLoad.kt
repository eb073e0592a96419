/*
 * Fetches grade classes with paper state from the view model's repository. It passes that one
 * response to Ext.executeResponse, with lambdas that run GradeClassSuccessBlock or
 * GradeClassErrorBlock on it.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

class GradeClassWithPaperStateLoad(
    private val viewModel: PaperViewModel,
    private val globalGrade: String,
    private val schoolId: String,
    private val setId: String,
    private val paperId: String,
    private val token: String,
    private val userId: String
) {
    suspend fun load() {
        // The repository takes token and userId last here.
        val gradeClass = viewModel.repository.getGradeClassWithPaperState(globalGrade, schoolId, setId, paperId, token, userId)
        Ext.executeResponse(gradeClass, {
            GradeClassSuccessBlock(viewModel, gradeClass)()
        }, {
            GradeClassErrorBlock(viewModel, gradeClass)()
        })
    }
}
