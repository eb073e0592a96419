/*
 * Holds a question's score-rate figures, each kept as a String.
 */
package brideZa.data

import com.google.gson.annotations.SerializedName

data class QuesScoreRate(
    @SerializedName("AnswerLength") val answerLength: String,
    @SerializedName("AvgScore") val avgScore: String,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("ScoreRate") val scoreRate: String,
    @SerializedName("SortIndex") val sortIndex: String,
    @SerializedName("TotalScore") val totalScore: String
)
