/*
 * Holds a name, a list of old codes, a source number and a unique code.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class KnlgMappingEva(
    val KnlgName: String,
    val KnlgOldCodes: List<String>,
    val KnlgSource: Int,
    val KnlgUniqueCode: String
)
