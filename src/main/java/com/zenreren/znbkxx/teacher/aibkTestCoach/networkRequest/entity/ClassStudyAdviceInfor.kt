package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All six parts are non-null with no defaults, so each must be supplied.
 */
data class ClassStudyAdviceInfor(
    val ClassGrammar: ClassGrammar,
    val ClassMethodOfStudy: ClassMethodOfStudy,
    val ClassQType: ClassQType,
    val ClassVocabulary: ClassVocabulary,
    val ClassWeakSkill: ClassWeakSkill,
    val ClassWrongQues: ClassWrongQues
)
