package com.zenreren.znbkxx.teacher.model.data

/**学校试卷库分类*/
data class PaperLibraryCatalog(var isSelected: Boolean = false,
                               var hasChild: Boolean = true,
                               var catalog: String,
                               var paperType: String,
                               var catalogChild: List<PaperLibraryCatalog>)
