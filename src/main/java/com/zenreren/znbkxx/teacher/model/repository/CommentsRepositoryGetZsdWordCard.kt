/*
 * Fetches a word card by uniqueCode from ProblemService, sending the current user's ID and token
 * along with the stage constant.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

suspend fun getZsdWordCard(service: ProblemService,uniqueCode: String) =
    service.getZsdWordCard(
        CurrentUser.getUserID(),
        CurrentUser.getToken(),
        uniqueCode,
        Ext.STAGE_NO
    )
