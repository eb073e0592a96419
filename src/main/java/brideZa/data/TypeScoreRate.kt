/*
 * Carries one type's scoring figures as Gson reads them, with SerializedName mapping the
 * capitalized JSON keys onto these properties and a nested list of per-question rates.
 */
package brideZa.data

import com.google.gson.annotations.SerializedName

/**
 * Most figures are strings and need parsing before any arithmetic; typeIndex is the only Int and
 * genreName the only nullable field.
 */
data class TypeScoreRate(
    @SerializedName("AnswerLength") val answerLength: String,
    @SerializedName("AvgScore") val avgScore: String,
    @SerializedName("GenreID") val genreID: String,
    @SerializedName("GenreName") val genreName: String?,
    @SerializedName("Proportion") val proportion: String,
    @SerializedName("QuesScoreRateList") val quesScoreRateList: MutableList<QuesScoreRate>,
    @SerializedName("ScoreRate") val scoreRate: String,
    @SerializedName("TotalScore") val totalScore: String,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
)
