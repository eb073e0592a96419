/*
 * Relays a hard-item solution list request, appending Ext.STAGE_NO after the caller's token, TID,
 * course class and school.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.ProblemService

suspend fun getHardItemSolutionList(service: ProblemService,Token: String,TID: String,CourseClassID: String,
                                SchoolID: String) =
    service.getHardItemSolutionList(
        Token,
        TID,
        CourseClassID,
        SchoolID,
        Ext.STAGE_NO
    )
