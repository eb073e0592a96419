package brideZa.data

/**
 * Scores and rates are strings and counts are Int; both lists are non-null, so give an empty list
 * when there is no data.
 */
data class PaperAnalysisInfo(
    val AvgScore: String,
    val BestRate: String,
    val CompleteEvalCount: Int,
    val NoSubmitCount: Int,
    val PaperID: String,
    val PaperName: String,
    val SetName: String,
    val SetID: String,
    val PassRate: String,
    val StuScoreList: List<StuScore>,
    val SubmitCount: Int,
    val TopScore: String,
    val TotalStuNum: Int,
    val TypeScoreRateList: List<TypeScoreRate>
)
