package com.zenreren.znbkxx.teacher.model.data

/**
 * Both lists use the same element type, ImportKlg, despite their different names.
 */
data class KnowledgeInfo(
    val ImportKlgList: List<ImportKlg>,
    val MainKlgList: List<ImportKlg>
)
