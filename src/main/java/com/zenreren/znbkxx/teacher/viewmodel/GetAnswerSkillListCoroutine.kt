package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

/**
 * Unlike GetAnswerSkillCoroutine, this fetches nothing; the caller passes the finished response to
 * execute.
 */
class GetAnswerSkillListCoroutine(val viewModel: HardSolutionViewModel) {
    // Runs the success block or the error block depending on the response
    suspend fun execute(result:ZnbkResponse<Any>) {
        Ext.executeResponse(result, { GetAnswerSkillListSuccess(this@GetAnswerSkillListCoroutine,result).execute() },
            { GetAnswerSkillListError(this@GetAnswerSkillListCoroutine,result).execute() })
    }
}
