package com.zenreren.znbkxx.teacher.model.data

/**
 * Plain value holder; equality, hashCode and copy cover all fourteen fields.
 */
data class VocabularyInfo(
    val Conclusion: Int,
    val LSGraspWord: Int,
    val LSUnAssessWord: Int,
    val LSUnGraspWord: Int,
    val LSWord: Int,
    val MasterRate: Double,
    val RWGraspWord: Int,
    val RWUnAssessWord: Int,
    val RWUnGraspWord: Int,
    val RWWord: Int,
    val TotalGraspWord: Int,
    val TotalUnAssessWord: Int,
    val TotalUnGraspWord: Int,
    val TotalWord: Int
)
