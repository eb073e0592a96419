/*
 * Fetches a page of answer skill data for a student from the view model's repository, then lets
 * Ext.executeResponse run the success or error handler with that response.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

class GetAnswerSkillCoroutine(val viewModel: HardSolutionViewModel,private val stuId:String,private val pageIndex: Int,private val pageNum: Int) {
    suspend fun execute() {
        val result = viewModel.repository.getAnswerSkill(stuId, pageIndex, pageNum)
        Ext.executeResponse(result, { GetAnswerSkillSuccess(this@GetAnswerSkillCoroutine,result).execute() },
            { GetAnswerSkillError(this@GetAnswerSkillCoroutine,result).execute() })
    }
}
