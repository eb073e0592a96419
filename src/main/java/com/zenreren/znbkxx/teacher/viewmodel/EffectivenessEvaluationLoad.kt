/*
 * Loads the effectiveness evaluation for one course class from the view model's repository, then
 * hands that single response to Ext.executeResponse.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

class EffectivenessEvaluationLoad(
    private val viewModel: PaperViewModel,
    private val token: String,
    private val userId: String,
    private val courseClassId: String,
    private val globalGrade: String
) {
    suspend fun load() {
        val result = viewModel.repository.getEffectivenessEvaluation(token, userId, courseClassId, globalGrade)
        // One lambda wraps the response in an EffectivenessSuccessBlock and the other in an
        // EffectivenessErrorBlock, and each invokes its block at once.
        Ext.executeResponse(result, {
            EffectivenessSuccessBlock(viewModel, result)()
        }, {
            EffectivenessErrorBlock(viewModel, result)()
        })
    }
}
