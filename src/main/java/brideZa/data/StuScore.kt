/*
 * Holds one student's score row read with Gson, whose @SerializedName keys map the capitalized
 * JSON names onto camelCase properties.
 */
package brideZa.data

import com.google.gson.annotations.SerializedName

/**
 * Only the six Cognition, Grammer and Vocabulary scores are nullable; Gson sets fields by
 * reflection, so a missing key for a non-null field can still leave it null.
 */
data class StuScore(
    @SerializedName("AnswerLength") val answerLength: String,
    @SerializedName("CognitionChangeScore") val cognitionChangeScore: String?,
    @SerializedName("CognitionScore") val cognitionScore: String?,
    @SerializedName("GrammerChangeScore") val grammerChangeScore: String?,
    @SerializedName("GrammerScore") val grammerScore: String?,
    @SerializedName("VocabularyChangeScore") val vocabularyChangeScore: String?,
    @SerializedName("VocabularyScore") val vocabularyScore: String?,
    @SerializedName("ObjectiveScore") val objectiveScore: String,
    @SerializedName("Rank") val rank: String,
    @SerializedName("Score") val score: String,
    @SerializedName("ScoreRate") val scoreRate: String,
    @SerializedName("Section") val section: String,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("SubjectiveScore") val subjectiveScore: String
)
