/*
 * Gson builds this class from a JSON object, reading each property from the PascalCase key in its
 * SerializedName annotation.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Each of the six keys holds a single nested object, not an array.
 */
data class ClassStudyAdviceInfor(
    @SerializedName("ClassGrammar") val classGrammar: ClassGrammar,
    @SerializedName("ClassMethodOfStudy") val classMethodOfStudy: ClassMethodOfStudy,
    @SerializedName("ClassQType") val classQType: ClassQType,
    @SerializedName("ClassVocabulary") val classVocabulary: ClassVocabulary,
    @SerializedName("ClassWeakSkill") val classWeakSkill: ClassWeakSkill,
    @SerializedName("ClassWrongQues") val classWrongQues: ClassWrongQues
)
