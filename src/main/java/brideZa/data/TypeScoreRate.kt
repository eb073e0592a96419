package brideZa.data

/**
 * All figures are strings except TypeIndex; GenreName may be null.
 */
data class TypeScoreRate(
    val AnswerLength: String,
    val AvgScore: String,
    val GenreID: String,
    val GenreName: String?,
    val Proportion: String,
    val QuesScoreRateList: List<QuesScoreRate>,
    val ScoreRate: String,
    val TotalScore: String,
    val TypeIndex: Int,
    val TypeName: String,
    val TypeNo: String,
)
