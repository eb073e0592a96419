/*
 * Requests resource question info for the given question IDs from ProblemService, adding the stage
 * constant and a fixed final argument of 1.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

suspend fun getResourceQuesInfo(service: ProblemService,quesIds: String, startIndex: Int, isSerial: Boolean, isReplace: Boolean) =
    service.getResourceQuesInfo(quesIds, Ext.STAGE_NO,startIndex,isSerial,isReplace,1)
