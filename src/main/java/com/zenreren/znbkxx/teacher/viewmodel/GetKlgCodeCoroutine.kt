/*
 * Fetches the code for uniqueCode; success data goes to klgCode and a failure message goes to
 * mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

/**
 * 获取知识点code
 */
internal suspend fun HardSolutionViewModel.getKlgCode(uniqueCode: String) {
    repository.getKlgCode(uniqueCode).let {
        Ext.executeResponse(it, { onKlgCodeSuccess(it) }, { onKlgCodeError(it) })
    }
}
