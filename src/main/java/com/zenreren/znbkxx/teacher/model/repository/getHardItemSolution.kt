/*
 * Forwards every hard-item-solution argument to ProblemService in the same order, reading no
 * CurrentUser or Ext state.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.znbkxx.teacher.service.ProblemService

/**
 * The caller must supply the token and school ID itself.
 */
suspend fun getHardItemSolution(service: ProblemService,TID: String,CourseClassID: String,SchoolID: String,
                                Token: String,
                                QuesID: String,
                                PaperID: String) =
    service.getHardItemSolution(
        TID,
        CourseClassID,
        SchoolID,
        Token,
        QuesID,
        PaperID
    )
