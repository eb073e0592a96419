/*
 * Holds one question's scoring statistics as an immutable value with generated equals, hashCode,
 * copy and componentN functions.
 */
package brideZa.data

data class QuesScore(
    val AnswerLength: String,
    val AvgAnswerCount: Double,
    val AvgDuration: Double,
    val AvgScore: String,
    val GenreID: String,
    val GenreName: String?,
    val Index: Int,
    val Proportion: Any,
    val QuesID: String,
    val ScoreRate: String,
    val SortIndex: String,
    val State: Int,
    val TotalCount: Double,
    val TotalScore: String,
    val TypeIndex: Int,
    val TypeName: String,
    val TypeNo: String
)
