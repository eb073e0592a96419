package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Carries only Code, unlike sibling ImportKlg types that also hold Name and UniqueCode.
 */
data class ImportKlg(
    val Code: String
)
