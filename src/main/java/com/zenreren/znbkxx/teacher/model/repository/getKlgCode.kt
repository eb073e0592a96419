/*
 * Calls ProblemService.getKlgCode with one UniqueCode, adding the current token, user ID and
 * Ext.STAGE_NO.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

suspend fun getKlgCode(service: ProblemService,UniqueCode: String) =
    service.getKlgCode(
       CurrentUser.Token,
        CurrentUser.UserID,
        Ext.STAGE_NO,
        UniqueCode
    )
