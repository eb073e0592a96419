package com.zenreren.znbkxx.teacher.model.data

/**
 * One page of paper sets, with paging values Count, PageIndex and PageSize.
 */
data class PaperList(val List: List<PaperSet>,
                     val Count: Int,
                     val PageIndex: Int,
                     val PageSize: Int)
