package com.zenreren.znbkxx.teacher.model.data

/**
 * List holds the SchoolPaper items of the page given by PageIndex and PageSize.
 */
data class PaperLibrary(val Count: Int,
                        val List: List<SchoolPaper>,
                        val PageIndex: Int,
                        val PageSize: Int)
