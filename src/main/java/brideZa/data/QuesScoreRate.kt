package brideZa.data

/**
 * Scores and rate are held as text; parse them before arithmetic.
 */
data class QuesScoreRate(
    val AnswerLength: String,
    val AvgScore: String,
    val QuesID: String,
    val ScoreRate: String,
    val SortIndex: String,
    val TotalScore: String
)
