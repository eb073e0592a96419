package com.zenreren.znbkxx.teacher.model.data

/**
 * Every nested section and both URL strings are non-null, so a complete instance needs all eight.
 */
data class StudyAdviceInfo(
    val GramURL: String,
    val Grammar: Grammar,
    val MethodOfStudy: MethodOfStudy,
    val QType: QType,
    val Vocabulary: Vocabulary,
    val WeakSkill: WeakSkill,
    val WrongQues: WrongQues,
    val WrongURL: String
)
